/*
 * Binds each child reply of a forum post into a row: HTML post text made expandable and
 * link-tappable, an author avatar loaded by Glide or generated from the name, an optional
 * attachment image with a progress bar, a relative timestamp and the author name. The reply list
 * is held by reference, so rows show the caller's list and addData changes that same list. Taps on
 * the attachment open FullImageActivityForForum with the resolved URL. Taps on the delete icon go
 * to PostReplyListener with the reply ID; the icon is shown only when the reply's EncCreatedBy
 * matches the session's DiscussionAddaStudentId.
 */
package com.ixnetro.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.common.Extensions;
import com.ixnetro.datamodel.Thread_inner_list_Bean;
import com.ixnetro.util.FullImageActivityForForum;
import com.ixnetro.util.avatargen.AvatarGenerator;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.TimeShow;

import java.util.ArrayList;

public class ViewChildThreadDetailsAdapterNew extends RecyclerView.Adapter<ViewChildThreadDetailsAdapterNew.ViewHolder> {
    private final Context mContext;
    /**
     * Stored as the caller's own list, not a copy, so appends through addData land in the caller's
     * list.
     */
    private final ArrayList<Thread_inner_list_Bean> mBeans;
    private final PostReplyListener postReplyListener;

    public ViewChildThreadDetailsAdapterNew(Context mContext, ArrayList<Thread_inner_list_Bean> mBeans, String auth, PostReplyListener _postReplyListener) {
        this.mContext = mContext;
        this.mBeans = mBeans;
        this.postReplyListener = _postReplyListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent lets the XML root's layout params apply, while false leaves attaching
        // the row to RecyclerView itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_thread_details_child_list_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is read at the bind-time position argument.
        Thread_inner_list_Bean reply = mBeans.get(position);
        // This outer try stops a failing binding step from crashing the list; the steps after the
        // failing one are skipped, except the delete-icon code after the block.
        try {
            // A null PostText clears the text explicitly so a recycled row does not keep the
            // previous reply's content.
            if (reply.PostText != null)
                holder.list_thread_content.setText(Extensions.INSTANCE.getSpannableHtml(reply.PostText));
            else
                holder.list_thread_content.setText("");
            CommonUtils.makeTextViewResizable(holder.list_thread_content, 4, "View More", true);
            // LinkMovementMethod makes the link spans from the parsed HTML respond to taps;
            // without it links render but do nothing.
            holder.list_thread_content.setMovementMethod(LinkMovementMethod.getInstance());
            // An empty value or the literal string "null" counts as no image, and the generated
            // avatar is set directly without starting a load.
            if (reply.ProfileImage != null && !reply.ProfileImage.isEmpty() && !reply.ProfileImage.equals("null")) {
                // The generated avatar serves as placeholder while loading and as fallback if the
                // load fails.
                Glide.with(mContext)
                        .load(reply.ProfileImage)
                        .circleCrop()
                        .placeholder(AvatarGenerator.avatarImage(mContext, 100, reply.FullName))
                        .error(AvatarGenerator.avatarImage(mContext, 100, reply.FullName))
                        .into(holder.profile_image);
            } else {
                holder.profile_image.setImageDrawable(AvatarGenerator.avatarImage(mContext, 100, reply.FullName));

            }

            // An attachment counts as present only if ImageName is non-null, is not "null" in any
            // letter case, and is not blank after trimming.
            if (reply.ImageName != null && !reply.ImageName.equalsIgnoreCase("null") && !reply.ImageName.trim().equalsIgnoreCase("")) {

                // The progress bar stays visible for the length of the load; both listener
                // callbacks hide it again.
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(100);
                // Bare attachment names are resolved against the forum's attachment folder
                String url;
                if (reply.ImageName != null && !reply.ImageName.contains("http"))
                    url = "http://media.sample-host.example/Content/Attachment/" + reply.ImageName;
                else
                    url = reply.ImageName;

                holder.childImageView.setVisibility(View.VISIBLE);

                // Requests an image sized to the full screen width by 300 px, fitted inside with
                // 25 px rounded corners; a failed load shows no_image_found.
                Glide.with(mContext)
                        .load(url)
                        .override(Resources.getSystem().getDisplayMetrics().widthPixels, 300)
                        .transform(new CenterInside(), new RoundedCorners(25))
                        .error(mContext.getResources().getDrawable(R.drawable.no_image_found))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                // Returning false lets Glide continue its normal handling, so the
                                // error drawable is still put into the view.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                // Again false, so Glide itself sets the loaded drawable on
                                // childImageView.
                                return false;
                            }
                        })
                        .into(holder.childImageView);

            } else {
                // Clearing cancels any load still pending for this recycled view, so an earlier
                // row's attachment cannot arrive after the view is hidden.
                Glide.with(mContext).clear(holder.childImageView);
                holder.childImageView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            }
            // Attached on every bind; with no attachment the view is GONE and cannot be tapped.
            // The URL is rebuilt with the same rule as above.
            holder.childImageView.setOnClickListener(v -> {
                String url;
                if (reply.ImageName != null && !reply.ImageName.contains("http"))
                    url = "http://media.sample-host.example/Content/Attachment/" + reply.ImageName;
                else
                    url = reply.ImageName;
                Intent intent = new Intent(mContext, FullImageActivityForForum.class);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
            });


            try {
                // A parse failure here, or a null EncCreatedBy in the check below, is caught and
                // leaves the later fields of this block unset.
                holder.list_thread_time.setText(new TimeShow().parseTime(reply.CreatedDate, "yyyy-MM-dd'T'HH:mm:ss"));
                holder.list_thread_admin.setText(reply.FullName);
                if (reply.EncCreatedBy.equals(SessionManager.getInstance(mContext).getDiscussionAddaStudentId()))
                    holder.deleteOptionImage.setVisibility(View.VISIBLE);
                else
                    holder.deleteOptionImage.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs outside both try blocks, so the delete icon's visibility is set even when an
        // earlier binding step threw.
        if (SessionManager.getInstance(mContext).getDiscussionAddaStudentId().equals(reply.EncCreatedBy))
            holder.deleteOptionImage.setVisibility(View.VISIBLE);
        else
            holder.deleteOptionImage.setVisibility(View.GONE);

        // The reply's numeric ID is handed on as a string, together with the tapped view.
        holder.deleteOptionImage.setOnClickListener(view -> postReplyListener.onPostReplyDeleteOptionClicked(String.valueOf(reply.ID), view));

    }



    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * Appends to the shared list and rebinds every row; when the list is a post's
     * lstChildPostReply, that post gains the reply too.
     */
    public void addData(Thread_inner_list_Bean thread_inner_list_bean) {
        mBeans.add(thread_inner_list_bean);
        notifyDataSetChanged();
    }


    /**
     * Looks up each row's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView list_thread_time;
        TextView list_thread_content;
        TextView list_thread_admin;
        ImageView profile_image;
        ImageView childImageView;
        ProgressBar progressBar;
        ImageView deleteOptionImage;
        public ViewHolder(View itemView) {
            super(itemView);
            list_thread_time = itemView.findViewById(R.id.new_thread_time);
            list_thread_content = itemView.findViewById(R.id.new_thread_details);
            list_thread_admin = itemView.findViewById(R.id.admin_name);
            childImageView = itemView.findViewById(R.id.show_imageView);
            profile_image = itemView.findViewById(R.id.profile_image);
            progressBar = itemView.findViewById(R.id.progressBar);
            deleteOptionImage = itemView.findViewById(R.id.option_img);
        }
    }

    public interface PostReplyListener {
        void onPostReplyDeleteOptionClicked(String id, View view);
    }

}
