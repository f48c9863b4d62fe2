/*
 * Lists questions as numbered rows and passes the tapped row's position to a
 * FilterListItemSelected callback. Each question body is cut down to a text-only title before it
 * is parsed as HTML. The adapter keeps a reference to the caller's list rather than a copy.
 */
package com.calnovo.Adapter;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.Bean.QuestionAnswerBean;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;

import java.util.ArrayList;

public class FilterRecyclerViewAdapter extends RecyclerView.Adapter<FilterRecyclerViewAdapter.MyViewHolder> {

    private final FilterListItemSelected itemSelected;
    /**
     * This is the caller's own list, not a copy, so a change made to it elsewhere shows up at the
     * next bind.
     */
    private ArrayList<QuestionAnswerBean> filterList;

    public FilterRecyclerViewAdapter(ArrayList<QuestionAnswerBean> filterlist, FilterListItemSelected itemSelected) {
        this.filterList = filterlist;
        this.itemSelected = itemSelected;
    }

    /**
     * Swaps in the given list reference and rebinds every row.
     */
    public void notifyData(ArrayList<QuestionAnswerBean> filterlist) {
        this.filterList = filterlist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FilterRecyclerViewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_list_body, parent, false);
        return new FilterRecyclerViewAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterRecyclerViewAdapter.MyViewHolder holder, int position) {
        // The lambda below captures this position as final, and the row number is built from it.
        final int pos = holder.getAdapterPosition();
        // Newlines become spaces, one leading tag becomes a space, &nbsp; becomes a space and
        // every img tag is removed. For example " <p>Find x<img src=a.png></p>" ends as " Find
        // x</p>", so only text reaches Html.fromHtml.
        String str = filterList.get(pos).getBodytext().replaceAll("\n", " ");
        str = str.replaceFirst("^\\s*<[^>]*>", " ");
        str = str.replaceAll("&nbsp;", " ");
        str = str.replaceAll("<img.+?>", "");
        Spanned title = null;
        // From API 24 the call with a mode flag is used; older versions only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            title = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        } else {
            title = Html.fromHtml(str);
        }
        holder.QuestionName.setText(title);
        // Rows are numbered from 1, so position 0 is shown as "1".
        holder.tvId.setText((pos + 1) + "");
        // Each bind replaces the click listener, so a recycled row reports its new position.
        holder.mainLinearLayout.setOnClickListener(v -> itemSelected.ItemSelected(pos));
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        Button tvId;
        LinearLayout mainLinearLayout;
        TextView QuestionName;

        private MyViewHolder(View parent) {
            super(parent);
            tvId = parent.findViewById(R.id.btn_item);
            mainLinearLayout = parent.findViewById(R.id.linearLayout1);
            QuestionName = parent.findViewById(R.id.txt_QuestionName);
        }
    }
}
