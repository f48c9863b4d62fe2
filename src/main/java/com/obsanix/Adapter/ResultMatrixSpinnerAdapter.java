/*
 * Shows matrix-question options in a spinner as read-only rows, each with the option's HTML text
 * and a check box. The same row view serves both the closed spinner and its drop-down list. With
 * forCorrectAnswer set, a box is ticked for options marked correct; otherwise it is ticked for
 * options the student selected.
 */
package com.obsanix.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tech.dips.R;
import com.velvoto.Bean.MatrixOptionItem;

import java.util.List;

public class ResultMatrixSpinnerAdapter  extends BaseAdapter {
    private final Context context;
    private final boolean forCorrectAnswer;
    /**
     * The caller's list is kept, not copied.
     */
    private final List<MatrixOptionItem> arrayList ;

    public ResultMatrixSpinnerAdapter(Context context, List<MatrixOptionItem> optionsItemList, int selected, boolean forCorrectAnswer) {
        this.context = context;
        this.arrayList = optionsItemList;
        this.forCorrectAnswer = forCorrectAnswer;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }



    @SuppressLint("InflateParams")
    private View getCustomView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A new row is inflated only when there is no view to reuse; its holder is stored as the
        // tag and read back on reuse.
        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            // Inflated without a parent, so the layout params of the row's root are not applied;
            // hence the InflateParams suppression.
            convertView = mInflater.inflate(R.layout.multi_spinner_item, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mTextView = convertView.findViewById(com.payu.ui.R.id.text);
            mViewHolder.mCheckBox = convertView.findViewById(com.payu.ui.R.id.checkbox);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Row 0 has no check box; every later row shows one.
        if(position==0){
            mViewHolder.mCheckBox.setVisibility(View.GONE);
        }else{
            mViewHolder.mCheckBox.setVisibility(View.VISIBLE);
        }

            String sourceString =arrayList.get(position).getOptionText();
            mViewHolder.mTextView.setText(Html.fromHtml(sourceString));

        mViewHolder.mCheckBox.setTag(position);
        // Disabled so the user cannot tick it; only the data sets its state.
        mViewHolder.mCheckBox.setEnabled(false);
        if (forCorrectAnswer) {
            // Ticked only when the value equals 1; any other value leaves the box clear.
            mViewHolder.mCheckBox.setChecked(arrayList.get(position).isCorrectAnswer()==1);
        } else {
            mViewHolder.mCheckBox.setChecked(arrayList.get(position).getIsOptionSelected()==1);
        }
        return convertView;
    }


    private static class ViewHolder {
        private TextView mTextView;
        private CheckBox mCheckBox;
    }

    /**
     * Callback shape for reporting a tick: the parent and child positions, the new state, the
     * option text, and the option and question ids.
     */
    public interface SpinnerItemSelected {
        void spinnerSelection(int parentPos, int childPos, boolean isSelected, String selectedText,
                              int optionID, int questionId);
    }
}
