/*
 * Shows a list of questions as rows, each with a number button and the question body rendered from
 * HTML, and reports a tap on a row to the FilterListItemSelected callback. The list given to the
 * constructor or to notifyData is read directly on every bind and count, so the adapter keeps only
 * a reference to it.
 */
package com.zalvitec.Adapter;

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

import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;
import com.zalvitec.Bean.Question;

import java.util.ArrayList;

public class NewFilterRecyclerViewAdapter extends RecyclerView.Adapter<NewFilterRecyclerViewAdapter.MyViewHolder> {

    /**
     * Read by getItemCount and onBindViewHolder; replaced only through notifyData.
     */
    private ArrayList<Question> filterList;
    /**
     * Receives the position of a tapped row.
     */
    private final FilterListItemSelected itemSelected;

    public NewFilterRecyclerViewAdapter(ArrayList<Question> filterList, FilterListItemSelected itemSelected) {
        this.filterList = filterList;
        this.itemSelected = itemSelected;
    }

    /**
     * Swaps in the new list and redraws every row; notifyDataSetChanged is needed because
     * RecyclerView does not notice a field change on its own.
     */
    public void notifyData(ArrayList<Question> myList) {
        filterList = myList;

        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        Button tvId;
        TextView QuestionName;
        LinearLayout mainLinearLayout;

        private MyViewHolder(View view) {
            super(view);
            tvId = view.findViewById(R.id.btn_item);
            mainLinearLayout = view.findViewById(R.id.linearLayout1);
            QuestionName = view.findViewById(R.id.txt_QuestionName);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_list_body, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The position comes from the holder rather than the parameter, and the same value is
        // captured for the click listener below.
        final int pos = holder.getAdapterPosition();
        Spanned filterQuestion;
        // The cleanup runs in this order before HTML parsing. Each line break becomes a space.
        // Then a leading tag becomes one space, and &nbsp; becomes a space. Img tags go last.
        // Example: "<p>Q&amp;A</p>" becomes " Q&amp;A</p>", which renders as " Q&A".
        String question = filterList.get(pos).getBodyText().replaceAll("\n", " ");
        question = question.replaceFirst("^\\s*<[^>]*>", " ");
        question = question.replaceAll("&nbsp;", " ");
        question = question.replaceAll("<img.+?>", "");

        // From API 24 the overload with flags is used in legacy mode; older versions only have the
        // single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            filterQuestion= Html.fromHtml(question, Html.FROM_HTML_MODE_LEGACY);
        } else {
            filterQuestion= Html.fromHtml(question);
        }

        holder.QuestionName.setText(filterQuestion);

        // Concatenating with an empty string turns the index into text, so setText gets a
        // CharSequence and does not treat the number as a resource id.
        holder.tvId.setText("" + filterList.get(pos).questionIndex);
        holder.mainLinearLayout.setOnClickListener(view -> itemSelected.ItemSelected(pos));
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

}
