/*
 * Shows each QodSelector's count in a round TextView, styled as selected or unselected from its
 * sel_status. A tap on an item reports that item's adapter position to the OnItemClickInterface.
 * onBindViewHolder sets the text, applies setStatus and attaches the click listener.
 */
package com.zenbemex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.dips.R;

import java.util.List;

public class QodCountAdaptor extends RecyclerView.Adapter<QodCountAdaptor.MyViewHolder> {
    /**
     * May be null, in which case taps do nothing.
     */
    private final OnItemClickInterface previousQuestionFragment;
    /**
     * Public and read directly on each bind, so outside changes show only after the adapter is
     * notified.
     */
    public List<QodSelector> qodCountList;
    private final Context context;

    public QodCountAdaptor(Context mContext, List<QodSelector> qodCountList, OnItemClickInterface previousQuestionFragment) {
        this.qodCountList = qodCountList;
        this.context = mContext;
        this.previousQuestionFragment = previousQuestionFragment;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qodcount_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Captured at bind time and used both for styling and in the click callback, while the
        // text reads the bind position.
        final int pos = holder.getAdapterPosition();

        holder.title.setText(qodCountList.get(position).count + "");


        setStatus(pos, holder);


        holder.title.setTag(holder);

        holder.title.setOnClickListener(view -> {
            if (previousQuestionFragment != null) {
                previousQuestionFragment.onItemClick(pos);


            }
        });


    }

    /**
     * A selected entry gets the selected circle, white text and the selected view state; otherwise
     * it gets the unselected circle and black text. A null holder changes nothing.
     */
    public void setStatus(int position, MyViewHolder myViewHolder) {
        if (qodCountList.get(position).sel_status) {
            if (myViewHolder != null) {
                myViewHolder.title.setSelected(true);
                myViewHolder.title.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_shape_tv_qod_selected));
                myViewHolder.title.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            if (myViewHolder != null) {
                myViewHolder.title.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_shape_tv_qod_unsel));
                myViewHolder.title.setTextColor(context.getResources().getColor(R.color.black));
                myViewHolder.title.setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return qodCountList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.count);
        }
    }

    public interface OnItemClickInterface {
        void onItemClick(int position);
    }


}
