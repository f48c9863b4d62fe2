/*
 * Lists questions for a filter popup. Each row has a numbered button coloured by the question's
 * questionStatus and a preview of its HTML body with the markup flattened. A tap sends the row
 * position and the question's questionIndex to the popup's FilterListItemSelected callback.
 * notifyData swaps in a new list reference and rebinds every row.
 */
package com.velvoto.Adapter;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.dips.R;
import com.velvoto.util.QuestionFilterPopUp;
import com.zalvitec.Bean.Question;

import java.util.ArrayList;

public class QuestionFilterRecyclerViewAdapter extends RecyclerView.Adapter<QuestionFilterRecyclerViewAdapter.MyViewHolder> {

    private final QuestionFilterPopUp.FilterListItemSelected itemSelected;
    private ArrayList<Question> filterList;

    public QuestionFilterRecyclerViewAdapter(ArrayList<Question> items, final QuestionFilterPopUp.FilterListItemSelected itemSelected) {
        filterList = items;
        this.itemSelected = itemSelected;
    }

    /**
     * Stores the given list itself, not a copy, then rebinds all rows.
     */
    public void notifyData(ArrayList<Question> list) {
        filterList = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_list_body, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Read once at bind time and captured by the click lambda below.
        final int pos = holder.getAdapterPosition();
        // Each line break becomes a space. Then a leading tag is dropped, and &nbsp; becomes a
        // space.
        String mergeString = this.filterList.get(pos).getBodyText().replaceAll("\n", " ");
        mergeString = mergeString.replaceFirst("^\\s*<[^>]*>", " ");
        mergeString = mergeString.replaceAll("&nbsp;", " ");
        // The lazy match removes each img tag up to its first ">", so the preview shows no images.
        mergeString = mergeString.replaceAll("<img.+?>", "");
        Spanned result;
        // API 24 and later take the overload with an explicit mode, while older versions use the
        // one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(mergeString, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(mergeString);
        }
        holder.QuestionName.setText(result);
        // Shows questionIndex as stored, not the row position plus one.
        holder.tvId.setText("" + this.filterList.get(pos).questionIndex);
        // White is reset on every bind because the default branch switches a recycled button to
        // black.
        holder.tvId.setTextColor(holder.tvId.getResources().getColor(R.color.white));
        // Background depends on the question status code (0..3), anything else is shown as preview
        switch (this.filterList.get(pos).questionStatus) {
            case 0:
                holder.tvId.setBackground(holder.tvId.getResources().getDrawable(R.drawable.skipped_count_bg));
                break;
            case 1:
                holder.tvId.setBackground(holder.tvId.getResources().getDrawable(R.drawable.unattempet_count_bg));
                break;
            case 2:
                holder.tvId.setBackground(holder.tvId.getResources().getDrawable(R.drawable.marked_count_bg));
                break;
            case 3:
                holder.tvId.setBackground(holder.tvId.getResources().getDrawable(R.drawable.attempet_count_bg));
                break;
            default:
                holder.tvId.setTextColor(holder.tvId.getResources().getColor(R.color.black));
                holder.tvId.setBackground(holder.tvId.getResources().getDrawable(R.drawable.prview_count_bg));
                break;
        }

        // Sends both the adapter position and the question's own questionIndex, which can differ
        // in a filtered list.
        holder.mainLinearLayout.setOnClickListener(view -> itemSelected.ItemSelected(pos, filterList.get(pos).questionIndex));

    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        Button tvId;
        TextView QuestionName;
        LinearLayout mainLinearLayout;

        private MyViewHolder(View v) {
            super(v);

            tvId =  v.findViewById(R.id.btn_item);
            mainLinearLayout =  v.findViewById(R.id.linearLayout1);
            QuestionName =  v.findViewById(R.id.txt_QuestionName);
        }
    }
}
