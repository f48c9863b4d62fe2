/*
 * Shows a list of matrix options as rows of text with a checkbox, where the first row has text
 * only and no checkbox. When the user presses a checkbox, the row's selected flag is updated and
 * the text of every selected row is joined into one comma-separated label. The ids, the new
 * checked state, the outer option position, the row index and that label then go to the
 * SpinnerItemSelected listener.
 */
package com.velvoto.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.dips.R;
import com.velvoto.Bean.MatrixOptionItem;

import java.util.List;

public class MultiSpinnerAdapter extends RecyclerView.Adapter<MultiSpinnerAdapter.MyViewHolder> {
    private final List<MatrixOptionItem> arrayList;
    private final SpinnerItemSelected spinnerItemSelected;
    /**
     * Passed back unchanged in each callback so the listener can tell which list raised it.
     */
    private final int optionPosition;

    public MultiSpinnerAdapter(Context context, List<MatrixOptionItem> arrayList, SpinnerItemSelected spinnerItemSelected, int optionPosition) {
        this.arrayList = arrayList;
        this.spinnerItemSelected = spinnerItemSelected;
        this.optionPosition = optionPosition;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_spinner_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position1) {
        // The lambda below captures this value, so each listener acts on the row it was bound for.
        int position = holder.getAdapterPosition();
        if (position == 0) {
            holder.mCheckBox.setVisibility(View.GONE);
        } else
            holder.mCheckBox.setVisibility(View.VISIBLE);
        holder.mTextView.setText(Html.fromHtml(arrayList.get(position).getOptionText()));
        holder.mCheckBox.setTag(position);
        holder.mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only for a user touch, so the setChecked calls at the end of
            // binding, including those on recycled views, never reach the callback.
            if (buttonView.isPressed()) {
                arrayList.get(position).setIsOptionSelected(isChecked ? 1 : 0);
                String displayText = "";
                // Example: with rows 1 and 3 selected and texts "A" and "C", this builds "A,C,",
                // and the trailing comma is cut below to give "A,C".
                for (int index = 0; index < arrayList.size(); index++) {
                    if (arrayList.get(index).getIsOptionSelected() == 1) {
                        displayText = displayText + Html.fromHtml(arrayList.get(index).getOptionText()) + ",";
                    }
                }
                if (displayText.equalsIgnoreCase(""))
                    displayText = "Select an Option";
                else
                    displayText = displayText.substring(0, displayText.length() - 1);

                // Row 0 has no checkbox, so position - 1 makes the first checkable row report 0.
                spinnerItemSelected.spinnerSelection(arrayList.get(position).getMainOptionId(), arrayList.get(position).getMatrixOptionId(), isChecked, arrayList.get(position).getQuestionId(), optionPosition, (position - 1), displayText);
                arrayList.get(position).setIsOptionSelected(isChecked ? 1 : 0);
            }
        });
        // Restores the box from the model on every bind, since the view may be reused from another
        // row.
        if (arrayList.get(position).getIsOptionSelected() == 1) {
            holder.mCheckBox.setChecked(true);
        } else {
            holder.mCheckBox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextView;
        private final CheckBox mCheckBox;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(com.payu.ui.R.id.text);
            mCheckBox = (CheckBox) itemView.findViewById(com.payu.ui.R.id.checkbox);
        }
    }

    public interface SpinnerItemSelected {
        void spinnerSelection(int mainOptionId, int optionId, boolean isSelected, String questionId, int optionPosition, int userSelection, String answer);
    }
}
