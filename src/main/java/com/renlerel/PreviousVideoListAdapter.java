/*
 * Binds LiveEventBean items to cards that show a thumbnail and a title. Each card is sized to 45%
 * of the RecyclerView's width, and a tap reports the holder's adapter position through
 * FilterListItemSelectedForRenleRel. setList refills the list passed to the constructor in place
 * and redraws everything, so callers and the adapter share one list object.
 */
package com.renlerel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tech.dips.R;

import java.util.ArrayList;
import java.util.List;

public class PreviousVideoListAdapter extends RecyclerView.Adapter<PreviousVideoListAdapter.MyViewHolder> {
    private final Context context;
    private final ArrayList<LiveEventBean> contentList;
    private final FilterListItemSelectedForRenleRel filterListItemSelected;

    public PreviousVideoListAdapter(ArrayList<LiveEventBean> contentList, Context context, FilterListItemSelectedForRenleRel filterListItemSelected) {
        this.contentList = contentList;
        this.context = context;
        this.filterListItemSelected = filterListItemSelected;
    }

    /**
     * Clears the adapter's own list and then copies in the new items. The argument must be a
     * different list object, because if it were the same, clearing would empty it before the copy.
     * Nothing happens if the constructor received null.
     */
    public void setList(List<LiveEventBean> list) {
        if (contentList != null) {
            contentList.clear();
            contentList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.previous_video_item, viewGroup, false);
        // The width comes from the parent's width at inflate time. For example, a 1000 px parent
        // gives 450 px cards, and a parent not yet laid out gives 0.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) ((viewGroup.getWidth() * 0.45));
        view.setLayoutParams(layoutParams);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The holder's adapter position is read here and used for the click callback and all data
        // lookups.
        final int adapterPosition = holder.getAdapterPosition();
        try {

            holder.mainLayout.setOnClickListener(v -> filterListItemSelected.ItemSelected(adapterPosition));
            // Only paths starting with "http", which includes https, are loaded. Null or any other
            // path falls back to the login_head_back drawable, which is also the placeholder and
            // the error image.
            if (contentList.get(adapterPosition).Thumbnailpath != null && contentList.get(adapterPosition).Thumbnailpath.startsWith("http")) {
                Glide.with(context)
                        .load(contentList.get(adapterPosition).Thumbnailpath).placeholder(R.drawable.login_head_back).error(R.drawable.login_head_back)
                        .into(holder.contentImage);
            } else {
                Glide.with(context)
                        .load(R.drawable.login_head_back).placeholder(R.drawable.login_head_back).error(R.drawable.login_head_back)
                        .into(holder.contentImage);
            }
            holder.ebook_name.setText(contentList.get(adapterPosition).Title);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ids equal positions, so they shift whenever setList changes the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView contentImage;
        TextView ebook_name;
        RelativeLayout mainLayout;

        private MyViewHolder(View itemView) {
            super(itemView);
            contentImage = (ImageView) itemView.findViewById(R.id.im_view);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.main_layout);
            ebook_name = (TextView) itemView.findViewById(R.id.ebook_name);

        }

    }


}
