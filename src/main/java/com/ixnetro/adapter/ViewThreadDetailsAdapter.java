/*
 * Binds the top-level posts of a discussion thread. Each row shows expandable HTML text, author
 * avatar and name, relative time, an optional attachment image, like and reply counts, and a
 * nested list of the post's replies. For a post with replies, a fresh
 * ViewChildThreadDetailsAdapterNew is built over that post's own lstChildPostReply and given the
 * same PostReplyListener, so reply delete taps reach the caller directly. The reply icon and the
 * post option icon report to onAdapterClick, and the attachment opens FullImageActivityForForum. A
 * replies toggle flips the nested list between hidden and shown, animating the reveal.
 */
package com.ixnetro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.common.Extensions;
import com.common.ReadMoreOption;
import com.ixnetro.datamodel.Thread_inner_list_Bean;
import com.ixnetro.util.FullImageActivityForForum;
import com.ixnetro.util.avatargen.AvatarGenerator;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.TimeShow;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ViewThreadDetailsAdapter extends RecyclerView.Adapter<ViewThreadDetailsAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<Thread_inner_list_Bean> mBeans;
    /**
     * Receives row-level actions: onClick with type 3 for the reply icon, and onPostOptionClicked
     * for the post's option icon.
     */
    private final onAdapterClick onAdapterClick;

    /**
     * Passed down unchanged to each nested reply adapter, so taps on a reply's delete icon reach
     * the caller.
     */
    private final ViewChildThreadDetailsAdapterNew.PostReplyListener postReplyListener;

    public ViewThreadDetailsAdapter(boolean isGuest,@NotNull FragmentActivity mContext, ArrayList<Thread_inner_list_Bean> mBeans, String auth, String threadId, String categoryId, onAdapterClick onAdapterClick, ViewChildThreadDetailsAdapterNew.PostReplyListener _postReplyListener) {
        this.mContext = mContext;
        this.mBeans = mBeans;
        this.onAdapterClick = onAdapterClick;
        this.postReplyListener = _postReplyListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.thread_comment_list_item_layout, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The lambdas below capture this post and the bind-time position.
        Thread_inner_list_Bean post = mBeans.get(position);

        // Holders are recycled, so visibility is reset before the per-post checks; the option icon
        // is decided again after the try block.
        holder.leftLayout.setVisibility(View.VISIBLE);
        holder.postOptionImage.setVisibility(View.VISIBLE);
        try {

            // Cleared first so a post with null PostText, or a ReadMoreOption failure, does not
            // show a recycled row's text.
            holder.list_thread_content.setText("");
            if (post.PostText != null) {
                try {
                    // The HTML is turned into spanned text and then flattened by toString into a
                    // trimmed plain string, so the read-more text keeps no links or styling. The
                    // builder is set up with length 100, length type 2, and blue underlined "view
                    // more" / "view less" labels with expand and collapse animation.
                    new ReadMoreOption.Builder(mContext)
                            .textLength(100)
                            .textLengthType(2)
                            .moreLabel("view more")
                            .lessLabel("view less")
                            .moreLabelColor(Color.BLUE)
                            .lessLabelColor(Color.BLUE)
                            .labelUnderLine(true)
                            .expandAnimation(true)
                            .collapseAnimation(true)
                            .build()
                            .addReadMoreTo(holder.list_thread_content, Extensions.INSTANCE.getSpannableHtml(post.PostText).toString().trim());
                    Log.e("message",String.valueOf(Html.fromHtml(post.PostText)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Replies are shown only for a non-empty list. A new LinearLayoutManager and nested
            // adapter are created on every bind, and the list is passed by reference, so the
            // child's addData appends into this post.
            if (post.lstChildPostReply != null && post.lstChildPostReply.size() > 0) {
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.show_replies_tv.setVisibility(View.VISIBLE);
                @SuppressLint("WrongConstant") LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                holder.thread_inner_list.setLayoutManager(layoutManager);
                // The session's DiscussionAddaStudentId is supplied as the child's auth argument.
                holder.thread_inner_list.setAdapter(new ViewChildThreadDetailsAdapterNew(mContext, post.lstChildPostReply, SessionManager.getInstance(mContext).getDiscussionAddaStudentId(), postReplyListener));

            } else {
                holder.dividerView.setVisibility(View.GONE);
                holder.show_replies_tv.setVisibility(View.GONE);
                // Detaching the adapter keeps a recycled row from showing a previous post's
                // replies.
                holder.thread_inner_list.setAdapter(null);
            }
            // Reports type 3 with the post ID, a pointer id of 0 and the bind-time position.
            holder.post_reply_click.setOnClickListener(view -> onAdapterClick.onClick(3, post.ID, 0, position)
            );
            // As in the reply rows, an empty or literal "null" ProfileImage falls back to the
            // generated avatar without a network request.
            if (post.ProfileImage != null && !post.ProfileImage.isEmpty() && !post.ProfileImage.equals("null")) {
                Glide.with(mContext)
                        .load(post.ProfileImage)
                        .circleCrop()
                        .placeholder(AvatarGenerator.avatarImage(mContext, 100, post.FullName))
                        .error(AvatarGenerator.avatarImage(mContext, 100, post.FullName))
                        .into(holder.profile_image);
            } else {
                holder.profile_image.setImageDrawable(AvatarGenerator.avatarImage(mContext, 100, post.FullName));

            }

            // Same attachment test as in the reply rows: present only if non-null, not "null"
            // ignoring case, and not blank after trimming.
            if (post.ImageName != null && !post.ImageName.equalsIgnoreCase("null") && !post.ImageName.trim().equalsIgnoreCase("")) {
                holder.childImageView.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(100);
                // Bare attachment names are resolved against the forum's attachment folder
                String url;
                // A name without "http" is joined to the attachment base URL and a full URL passes
                // through; for example "a.png" becomes the base followed by "a.png".
                if (post.ImageName != null && !post.ImageName.contains("http"))
                    url = "http://media.sample-host.example/Content/Attachment/" + post.ImageName;
                else
                    url = post.ImageName;

                holder.childImageView.setVisibility(View.VISIBLE);
                // Post images are center-cropped to fill the view with 20 px corners, whereas
                // reply rows are fitted inside with 25 px corners.
                RequestOptions  options = new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(20));

                // Decoded at screen width by 300 px; on failure the no_image_found drawable
                // appears.
                Glide.with(mContext)
                        .load(url)
                        .override(Resources.getSystem().getDisplayMetrics().widthPixels, 300)
                        .apply(options)
                        .error(mContext.getResources().getDrawable(R.drawable.no_image_found))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                // Returning false leaves Glide to put the error drawable into the
                                // view; the listener only hides the progress bar.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                // False here too, so Glide still places the loaded drawable
                                // itself.
                                return false;
                            }
                        })
                        .into(holder.childImageView);
            } else {
                holder.childImageView.setVisibility(View.GONE);
            }

            // Attached on every bind, it rebuilds the URL with the same rule; it can only be
            // tapped while the image is visible.
            holder.childImageView.setOnClickListener(v -> {
                String url;
                if (post.ImageName != null && !post.ImageName.contains("http"))
                    url = "http://media.sample-host.example/Content/Attachment/" + post.ImageName;
                else
                    url = post.ImageName;
                Intent intent = new Intent(mContext, FullImageActivityForForum.class);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
            });

            // Name is set before time, so a parseTime failure leaves the name shown and the time
            // unset; nothing later in the outer try depends on it.
            try {
                holder.list_thread_admin.setText(post.FullName);
                // CreatedDate is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss, which carries no
                // time zone.
                holder.list_thread_time.setText(new TimeShow().parseTime(post.CreatedDate, "yyyy-MM-dd'T'HH:mm:ss"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Decided outside the try blocks, so it applies even after a binding failure; the icon is
        // shown only when EncCreatedBy equals the session's DiscussionAddaStudentId.
        if (SessionManager.getInstance(mContext).getDiscussionAddaStudentId().equals(post.EncCreatedBy))
            holder.postOptionImage.setVisibility(View.VISIBLE);
        else
            holder.postOptionImage.setVisibility(View.GONE);
        // The post's numeric ID is handed on as a string, together with the tapped view.
        holder.postOptionImage.setOnClickListener(view -> onAdapterClick.onPostOptionClicked(String.valueOf(post.ID), view));
        // Like state and like count are rendered into totalLikesTv by CommonUtils.setLikeData.
        CommonUtils.setLikeData(mContext,post.Like,holder.totalLikesTv,post.CountLike);

        // The reply count is the size of lstChildPostReply, or 0 when it is null, wrapped in bold
        // black HTML; for 3 replies the text is a bold "3".
        holder.totalCommentTv.setText(Html.fromHtml("<b><font color='black'>" + (post.lstChildPostReply != null ? post.lstChildPostReply.size() : 0) + "</font></b>"), TextView.BufferType.SPANNABLE);


        // The toggle reads the nested list's current visibility, so the first tap's effect depends
        // on the visibility the list was inflated with.
        holder.show_replies_tv.setOnClickListener(view -> {
            if (holder.thread_inner_list.getVisibility() == View.VISIBLE) {
                holder.thread_inner_list.setVisibility(View.GONE);
                holder.show_replies_tv.setText("..show replies");
            }
            else {
                holder.show_replies_tv.setText("..hide replies");
                // A 1000 ms slide from the bottom, targeted at thread_inner_list and begun on
                // leftLayout before the visibility change, so only the list animates in.
                Transition transition = new Slide(Gravity.BOTTOM);
                transition.setDuration(1000);
                    transition.addTarget(R.id.thread_inner_list);

                TransitionManager.beginDelayedTransition(holder.leftLayout, transition);
                holder.thread_inner_list.setVisibility(View.VISIBLE);
                // The toggle is visible only when lstChildPostReply is non-empty, so size()-1 is
                // at least 0; the scroll brings the last reply into view.
                holder.thread_inner_list.smoothScrollToPosition(post.lstChildPostReply.size()-1);



            }
        });
    }



    @Override
    public int getItemCount() {
        return mBeans.size();
    }


    /**
     * Looks up each row's views once, including the nested RecyclerView and leftLayout, which
     * serves as the transition root.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView list_thread_time;
        TextView list_thread_content;
        ImageView post_reply_click;
        TextView list_thread_reply;
        TextView list_thread_admin;
        ImageView profile_image;
        ImageView childImageView;
        RecyclerView thread_inner_list;
        ProgressBar progressBar;
        TextView totalLikesTv;
        ImageView postOptionImage;
        View dividerView;
        RelativeLayout leftLayout;
        TextView totalCommentTv;
        TextView show_replies_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            list_thread_time = itemView.findViewById(R.id.new_thread_time);
            list_thread_content = itemView.findViewById(R.id.new_thread_details);
            post_reply_click = itemView.findViewById(R.id.post_reply_click);
            list_thread_reply = itemView.findViewById(R.id.new_post_reply);
            list_thread_admin = itemView.findViewById(R.id.admin_name);
            childImageView = itemView.findViewById(R.id.show_imageView);
            profile_image = itemView.findViewById(R.id.profile_image);
            thread_inner_list = itemView.findViewById(R.id.thread_inner_list);
            progressBar = itemView.findViewById(R.id.progressBar);
            postOptionImage = itemView.findViewById(R.id.post_option_image);
            dividerView = itemView.findViewById(R.id.view);
            leftLayout = itemView.findViewById(R.id.left_layout);
            totalLikesTv = itemView.findViewById(R.id.comment_like_tv);
            totalCommentTv = itemView.findViewById(R.id.comment_reply_tv);
            show_replies_tv = itemView.findViewById(R.id.show_replies_tv);
        }
    }

    /**
     * onClick carries a type code, the post ID, a pointer id and the adapter position; this
     * adapter sends type 3 with pointer id 0 for the reply icon.
     */
    public interface onAdapterClick {
        void onClick(int type, int id, int pointerId, int position);

        void onPostOptionClicked(String id, View view);
    }
}
