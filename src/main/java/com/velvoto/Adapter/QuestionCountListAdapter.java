/*
 * Draws numbered question badges from 1 to questionCountSize and highlights the one at index pos.
 * setList moves the highlight by storing a new index and rebinding every badge.
 */
package com.velvoto.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.util.MyBounceInterpolator;
import com.tech.dips.R;

public class QuestionCountListAdapter extends RecyclerView.Adapter<QuestionCountListAdapter.MyViewHolder> {

    private final int questionCountSize;
    private final Context context;
    private int pos;

    /**
     * pos is zero-based, so an index outside 0 to questionCountSize minus 1 highlights no badge.
     */
    public QuestionCountListAdapter(final Context context, final int questionCountSize, final int pos) {
        this.questionCountSize = questionCountSize;
        this.pos = pos;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return questionCountSize;
    }

    /**
     * Rebinding all rows replays the bounce on the newly highlighted badge.
     */
    public void setList(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public QuestionCountListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.count_list_item, parent, false);
        return new QuestionCountListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final QuestionCountListAdapter.MyViewHolder holder, final int position) {
        // Labels are one-based: position 0 shows "1".
        holder.tv_count.setText(String.valueOf(position + 1));
        if (position == pos) {
            // The bounce starts on every bind of the highlighted badge, including rebinds after
            // scrolling.
            final Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.question_number_bounce);
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 15.0);
            myAnim.setInterpolator(interpolator);
            holder.tv_count.startAnimation(myAnim);
            holder.tv_count.setBackground(context.getResources().getDrawable(R.drawable.round_corner_button_25gradient_bottom_top));
            holder.tv_count.setTextColor(Color.WHITE);
        } else {
            // Colour and background are reset here because holders are recycled and may still
            // carry the highlight.
            holder.tv_count.setTextColor(Color.BLACK);
            holder.tv_count.setBackground(context.getResources().getDrawable(R.drawable.rounded_border_item_unselected_count));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_count;

        private MyViewHolder(View v) {
            super(v);
            tv_count = v.findViewById(R.id.tv_count);
        }
    }
}
