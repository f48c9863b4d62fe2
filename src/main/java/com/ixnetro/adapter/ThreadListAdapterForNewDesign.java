/*
 * Binds thread summaries to dashboard cards. Each card shows the poster's name with an optional
 * group, an optional image preview, a profile picture or generated avatar, HTML-decoded content
 * and category names, and relative creation and last-activity times. The adapter holds the list
 * passed to its constructor, and notifyDataSet refills that list in place and redraws every card.
 * Images load asynchronously through Glide. A tap on a card's reply view reports the bind-time
 * position to FilterListItemSelected.
 */
package com.ixnetro.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixnetro.datamodel.Thread_list_Bean;
import com.ixnetro.util.avatargen.AvatarGenerator;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelected;
import com.zalvitec.util.TimeShow;

import java.util.ArrayList;

public class ThreadListAdapterForNewDesign extends RecyclerView.Adapter<ThreadListAdapterForNewDesign.ViewHolder> {

    private final Context mContext;
    private final ArrayList<Thread_list_Bean> mBeans;
    private final FilterListItemSelected filterListItemSelected;

    public interface ProgressDialogListener {
        void showProgress(boolean show);
    }

    public ThreadListAdapterForNewDesign(FragmentActivity activity, ArrayList<Thread_list_Bean> mBeans, FilterListItemSelected filterListItemSelected) {
        this.mContext = activity;
        this.mBeans = mBeans;
        this.filterListItemSelected = filterListItemSelected;

    }

    /**
     * Refills the held list in place. The caller must pass a different list from the one the
     * adapter holds, because clear runs before addAll and would first empty a shared list.
     */
    public void notifyDataSet(ArrayList<Thread_list_Bean> mThreads) {
        this.mBeans.clear();
        this.mBeans.addAll(mThreads);
        notifyDataSetChanged();
    }

    @Override
    public ThreadListAdapterForNewDesign.ViewHolder onCreateViewHolder(
            final ViewGroup viewGroup, final int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.thread_list_new_design_for_dash, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(ThreadListAdapterForNewDesign.ViewHolder viewHolder, final int i) {

        // Items are read by the bind-time index i, which the reply click below also reports.
        final Thread_list_Bean thread_list_bean = mBeans.get(i);


        // With a non-empty GroupName, a FullName of X and a GroupName of Y display as "X (Y)".
        // Otherwise only FullName is shown.
        if (thread_list_bean.GroupName != null && !thread_list_bean.GroupName.isEmpty()) {
            viewHolder.admin_name.setText(thread_list_bean.FullName + " (" + thread_list_bean.GroupName + ")");
        } else {
            viewHolder.admin_name.setText(thread_list_bean.FullName);
        }
        // The image preview is handled only when Content is an empty string. For null or non-empty
        // content, showImageView is hidden.
        if (thread_list_bean.Content != null && thread_list_bean.Content.isEmpty()) {
            // An image name counts only if it is non-null, is not the literal "null", and is not
            // blank after trimming.
            if (thread_list_bean.ImageName != null && !thread_list_bean.ImageName.equalsIgnoreCase("null") &&
                    !thread_list_bean.ImageName.trim().equalsIgnoreCase("")) {
                String imageUrl;
                // A name without "http" is treated as a file name under the attachment path. A
                // name that already contains "http" is used unchanged as the URL.
                if ((thread_list_bean.ImageName != null) && (!thread_list_bean.ImageName.contains("http"))) {
                    imageUrl = "http://media.example/Content/Attachment/" + thread_list_bean.ImageName;
                } else {
                    imageUrl = thread_list_bean.ImageName;
                }

                viewHolder.showImageView.setVisibility(View.VISIBLE);
                // The preview is requested at 35 by 35 pixels. Returning false from both listener
                // methods leaves Glide to set the loaded or failed result on the view in its usual
                // way.
                Glide.with(mContext).load(imageUrl).override(35, 35)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(viewHolder.showImageView);
            } else {
                viewHolder.showImageView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.showImageView.setVisibility(View.GONE);
        }

        // Only a ProfileImage that contains "http" is fetched, and it is circle-cropped with a
        // generated 35-pixel avatar of FullName as both placeholder and error image. Any other
        // value, including null, shows the generated avatar at once.
        if (thread_list_bean.ProfileImage != null
                && thread_list_bean.ProfileImage.contains("http")) {
            if (!thread_list_bean.ProfileImage.isEmpty()
                    && !thread_list_bean.ProfileImage.equals("null")) {
                Glide.with(mContext).load(thread_list_bean.ProfileImage)
                        .circleCrop()
                        .placeholder(AvatarGenerator.avatarImage(mContext, 35, thread_list_bean.FullName))
                        .error(AvatarGenerator.avatarImage(mContext, 35, thread_list_bean.FullName))
                        .into(viewHolder.profile_image);
            }
        } else {
            viewHolder.profile_image.setImageDrawable(AvatarGenerator.avatarImage(mContext, 35, thread_list_bean.FullName));
        }
        // Content is set only when it is non-null; otherwise the view keeps its current text.
        if (thread_list_bean.Content != null) {
            viewHolder.thread_details.setText(Html.fromHtml(thread_list_bean.Content));
        }

        // The category name is written only when the subcategory name is present as well.
        if (thread_list_bean.CategoryName != null &&
                thread_list_bean.SubCategoryName != null) {
            viewHolder.category_name.setText(Html.fromHtml(thread_list_bean.CategoryName));
        }

        if (thread_list_bean.SubCategoryName != null) {
            viewHolder.new_sub_category_name.setText(Html.fromHtml(thread_list_bean.SubCategoryName));
        }

        // Any exception thrown while formatting the times is caught and printed. A failure on
        // CreatedDate therefore also skips the last-activity update for this card.
        try {
            TimeShow timeshow = new TimeShow();

            // Both timestamps are parsed with this pattern, a date and time with milliseconds and
            // no zone.
            String inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
            viewHolder.thread_time.setText(timeshow.parseTime(thread_list_bean.CreatedDate, inputPattern));

            if (thread_list_bean.LastActivity != null) {
                viewHolder.tvLastActivity.setVisibility(View.VISIBLE);
                viewHolder.tvLastActivity.setText("Last activity " + new TimeShow().parseTime(thread_list_bean.LastActivity, inputPattern));
            } else {
                viewHolder.tvLastActivity.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The click reports the index i that this bind received, which is the same index used to
        // read the bean above.
        viewHolder.reply.setOnClickListener(v -> filterListItemSelected.ItemSelected(i));
    }

    @Override
    public int getItemCount() {
        return this.mBeans.size();
    }


    /**
     * Holds the card's views, which are looked up once for each inflated card.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView showImageView;
        ImageView profile_image;

        TextView thread_time;
        TextView thread_details;
        TextView category_name;
        TextView new_sub_category_name;
        TextView admin_name;
        TextView tvLastActivity;
        TextView reply;

        public ViewHolder(View view) {
            super(view);
            showImageView = view.findViewById(R.id.post_image);
            profile_image = view.findViewById(R.id.profile_image);
            thread_time = view.findViewById(R.id.new_thread_time);
            thread_details = view.findViewById(R.id.new_thread_details);
            category_name = view.findViewById(R.id.new_category_name);
            new_sub_category_name = view.findViewById(R.id.new_sub_category_name);
            admin_name = view.findViewById(R.id.admin_name);
            tvLastActivity = view.findViewById(R.id.tv_last_activity);
            reply = view.findViewById(R.id.reply);
        }
    }
}
