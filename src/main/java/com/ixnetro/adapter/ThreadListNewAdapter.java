/*
 * Shows a list of discussion threads in a RecyclerView and handles what the user does with each
 * row. Each row shows the author, an avatar, counts, collapsible content and an optional
 * attachment. Taps on a row, its image, the forward button or the like button open screens or send
 * requests. The adapter shares its bean list with the caller: it appends to it, replaces its
 * contents, and changes like counts in it after a like request. A caller-supplied
 * ProgressDialogListener shows or hides progress around like requests and gets option-menu clicks.
 */
package com.ixnetro.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.common.Extensions;
import com.common.ReadMoreOption;
import com.common.activity.FullScreenImageActivity;
import com.common.model.FullScreenImageExtra;
import com.ixnetro.datamodel.Thread_list_Bean;
import com.ixnetro.util.MyBounceInterpolator;
import com.ixnetro.util.avatargen.AvatarGenerator;
import com.ixnetro.view.activity.ViewThreadsDetailsNewActivity;
import com.ixnetro.view.fragment.AllThreadsFragment;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.ThreadListItemSelected;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.TimeShow;
import com.zalvitec.util.partnerid;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class ThreadListNewAdapter extends RecyclerView.Adapter<ThreadListNewAdapter.ViewHolder> {
    /**
     * The same list object the constructor received, not a copy, so the notify methods and like
     * responses also change the caller's list.
     */
    private final ArrayList<Thread_list_Bean> mBeans;
    private final Activity mContext;
    private final String studentId;
    private final ThreadListItemSelected filterListItemSelected;
    private final int threadType;
    private final int responseSetting;
    /**
     * Holds the Message text of the latest like response; each response overwrites it before it is
     * read and toasted.
     */
    private  String message;
    /**
     * Gets show/hide calls around like requests and the option-icon clicks.
     */
    private final ProgressDialogListener progressDialogListener;

    public ThreadListNewAdapter(int responseSetting, FragmentActivity context,
                                ArrayList<Thread_list_Bean> mBeans,
                                String studentId, int threadType, ProgressDialogListener progressDialogListener,
                                ThreadListItemSelected filterListItemSelected) {
        this.mContext = context;
        this.mBeans = mBeans;
        this.studentId=studentId;
        this.filterListItemSelected=filterListItemSelected;
        this.threadType=threadType;
        this.responseSetting=responseSetting;
        this.progressDialogListener=progressDialogListener;
    }

    /**
     * Adds the given items after the existing ones and redraws every row; earlier items keep their
     * positions.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyDataSet(ArrayList<Thread_list_Bean> datas) {
        this.mBeans.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list with the given items, for example a filtered result, and redraws
     * every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyDataSetFromFilter(ArrayList<Thread_list_Bean> datas) {
        this.mBeans.clear();
        this.mBeans.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Every row uses the same layout; viewType is ignored.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.thread_list_item_layout, parent, false));
    }

    /**
     * Binds one thread to a recycled row. Every visibility and listener is set again on each bind,
     * because the holder may still carry state from the thread it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Thread_list_Bean viewThreadModel = mBeans.get(position);
        // Ownership compares the creator with the session's discussion student id, not the
        // studentId field. CreatedByUser must be non-null because equals is called on it.
        final boolean isOwnThread = viewThreadModel.CreatedByUser.equals(SessionManager.getInstance(mContext).getDiscussionAddaStudentId());
        if (isOwnThread) {
            holder.forward.setVisibility(View.VISIBLE);
            holder.optionImage.setVisibility(View.VISIBLE);
        } else {
            holder.forward.setVisibility(View.GONE);
            holder.optionImage.setVisibility(View.GONE);
        }

        // Passes the thread id and the clicked view to the listener, which decides what menu to
        // show.
        holder.optionImage.setOnClickListener(v -> progressDialogListener.onOptionClicked(viewThreadModel.ThreadId,v));

        // Forwarding does not start an activity itself. It hands a bundle to
        // filterListItemSelected, which the host handles.
        holder.forward.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("Threadid", viewThreadModel.ThreadId);
            bundle.putString("Title", viewThreadModel.Title);
            bundle.putString("CreatedDate", viewThreadModel.CreatedDate);
            bundle.putString("FullName", viewThreadModel.FullName);
            bundle.putString("CategoryName", viewThreadModel.CategoryName);
            bundle.putString("SubCategoryName", viewThreadModel.SubCategoryName);
            // Counts posts that are not replies; for example TotalPost 12 and TotalReplyPost 5
            // give 7.
            int PostReplyCount = viewThreadModel.TotalPost - viewThreadModel.TotalReplyPost;
            bundle.putString("groupName", viewThreadModel.GroupName);
            bundle.putInt("postReplyCount", PostReplyCount);
            bundle.putBoolean("fromMyThread", false);
            bundle.putInt("threadType", threadType);
            bundle.putInt("responseSetting", 0);
            // The all-threads list sends groupId -1. Other lists send the thread's BatchId. Here
            // it is stored as an int, while the row-click intent sends it as a String.
            if (threadType == AllThreadsFragment.All_THREADS) {
                bundle.putInt("groupId", -1);
            } else {
                bundle.putInt("groupId", viewThreadModel.BatchId);
            }
            filterListItemSelected.ItemSelected(bundle);
        });
        // An attachment counts as present only when the name is non-null, not the literal text
        // "null", and not blank.
        if (viewThreadModel.ImageName != null && !viewThreadModel.ImageName.equalsIgnoreCase("null") && !viewThreadModel.ImageName.trim().equalsIgnoreCase("")) {
            holder.progressBar.setVisibility(View.VISIBLE);
            // The bar is shown at full progress while the image loads; both Glide callbacks hide
            // it.
            holder.progressBar.setProgress(100);
            String imageUrl = viewThreadModel.ImageName;
            // A name without "http" is treated as a file name and prefixed with the attachment
            // base URL. A name that contains "http" is used as given.
            if (viewThreadModel.ImageName != null && !viewThreadModel.ImageName.contains("http")) {
                imageUrl = "http://media.example/Content/Attachment/" + viewThreadModel.ImageName;
            }
            holder.showImageView.setVisibility(View.VISIBLE);
            try {
                // Loads a 250x250 image with a half-size thumbnail first, cached on disk in every
                // form and drawn with 25-pixel rounded corners.
                Glide.with(mContext)
                        .load(imageUrl)
                        .override(250, 250)
                        .thumbnail(0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new RoundedCorners(25))
                        .addListener(new RequestListener<Drawable>() {
                            // On failure, hides both the bar and the image. Returning false lets
                            // Glide carry on with its normal failure handling.
                            @SuppressLint("NotifyDataSetChanged")
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                holder.showImageView.setVisibility(View.GONE);
                                return false;
                            }

                            // Returning true tells Glide the listener has handled the resource, so
                            // the drawable must be set here by hand.
                            @SuppressLint("NotifyDataSetChanged")
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                holder.showImageView.setImageDrawable(resource);
                                return true;
                            }
                        })
                        .into(holder.showImageView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            holder.showImageView.setVisibility(View.GONE);
        }

        // The pattern has no fraction-of-second field, so fractional seconds are cut off before
        // parsing. If parsing fails, the time stays 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        long preTime = 0;
        long createdTime = 0;
        // The first row has no previous row, so preTime stays 0. It also stays 0 when the previous
        // date cannot be parsed.
        if (position > 0) {
            try {
                Thread_list_Bean viewThreadModelPreTime = mBeans.get(position - 1);
                // Keeps only the text before the first dot, removing the fractional seconds so the
                // value fits the pattern.
                if (viewThreadModelPreTime.CreatedDate.contains(".")) {
                    String[] tempStrArr = viewThreadModelPreTime.CreatedDate.split("\\.");
                    preTime = simpleDateFormat.parse(tempStrArr[0]).getTime();
                } else {
                    preTime = simpleDateFormat.parse(viewThreadModelPreTime.CreatedDate).getTime();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Parses the current row's date with the same fraction-stripping as the previous row.
            if (mBeans.get(position).CreatedDate.contains(".")) {
                String[] tempStrArr = mBeans.get(position).CreatedDate.split("\\.");
                createdTime = simpleDateFormat.parse(tempStrArr[0]).getTime();
            } else {
                createdTime = simpleDateFormat.parse(mBeans.get(position).CreatedDate).getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both epoch times go to the shared helper, which sets timeText's visibility from the
        // current and previous rows.
        CommonUtils.setTimeTextVisibility(createdTime, preTime, holder.timeText);
        holder.admin_name.setText(viewThreadModel.FullName);
        // The comment counter shows TotalPost in bold black, through HTML so it can be styled.
        holder.comments.setText(Html.fromHtml("<b><font color='black'>" + viewThreadModel.TotalPost + "</font></b>"), TextView.BufferType.SPANNABLE);
        // The tag counter is shown only for threads whose BatchId is neither -1 nor 0.
        if (viewThreadModel.BatchId != -1 && viewThreadModel.BatchId != 0) {
            holder.tagged_count.setVisibility(View.VISIBLE);
        } else {
            holder.tagged_count.setVisibility(View.GONE);
        }

        // A null or empty tagged-user list shows 0; otherwise the list size is shown.
        if (viewThreadModel.lstTagedUsers != null) {

            if (viewThreadModel.lstTagedUsers.size() == 0) {

                holder.tagged_count.setText(Html.fromHtml("<b><font color='black'>0</font></b>"), TextView.BufferType.SPANNABLE);
            } else {
                try {
                    holder.tagged_count.setText(Html.fromHtml(" <medium><b><font color='black'>" + viewThreadModel.lstTagedUsers.size() + "</font></b></medium>"), TextView.BufferType.SPANNABLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } else {

            holder.tagged_count.setText(Html.fromHtml("<medium><b><font color='black'>0</font></b></medium>"), TextView.BufferType.SPANNABLE);

        }

        // Content is turned from HTML into plain text and trimmed. It is then collapsed with blue
        // underlined "view more"/"view less" labels, set to length 100 and length type 2.
        if (viewThreadModel.Content != null && !viewThreadModel.Content.isEmpty()) {
            try {
                ReadMoreOption readMoreOption = new ReadMoreOption.Builder(mContext)
                        .textLength(100)
                        .textLengthType(2)
                        .moreLabel("view more")
                        .lessLabel("view less")
                        .moreLabelColor(Color.BLUE)
                        .lessLabelColor(Color.BLUE)
                        .labelUnderLine(true)
                        .expandAnimation(true)
                        .collapseAnimation(true)
                        .build();
                readMoreOption.addReadMoreTo(holder.thread_details, Extensions.INSTANCE.getSpannableHtml(viewThreadModel.Content).toString().trim());
                holder.thread_details.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.thread_details.setVisibility(View.GONE);
        }

        // Category and subcategory names may contain HTML, so they are decoded before display.
        if (viewThreadModel.CategoryName != null) {
            holder.category_name.setText(Html.fromHtml(viewThreadModel.CategoryName));
        }
        if (viewThreadModel.SubCategoryName != null) {
            holder.new_sub_category_name.setText(Html.fromHtml(viewThreadModel.SubCategoryName));
        }
        // Like == 1 means the current user has liked the thread: blue text and the filled icon.
        // Any other value shows the outline icon with normal text.
        if (viewThreadModel.Like == 1) {
            holder.like_post.setTextColor(mContext.getResources().getColor(R.color.blue_light));
            holder.like_post.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
            holder.like_post.setText(Html.fromHtml("<b><font color='#00b5e5'>" + viewThreadModel.CountLike + "</font></b><strong></strong>"), TextView.BufferType.SPANNABLE);
        } else {
            holder.like_post.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlike, 0, 0, 0);
            holder.like_post.setTextColor(mContext.getResources().getColor(R.color.login_edit_text));
            holder.like_post.setText(Html.fromHtml("<b><font color='black'>" + viewThreadModel.CountLike + "</font></b>"), TextView.BufferType.SPANNABLE);
        }
        try {
            // This parse expects milliseconds in the pattern. On failure the exception message is
            // shown in a toast.
            holder.thread_time.setText(new TimeShow().parseTime(viewThreadModel.CreatedDate, "yyyy-MM-dd'T'HH:mm:ss.SSS"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Opens the detail screen with the thread fields as extras. It passes the adapter's
        // responseSetting, whereas the forward bundle always passes 0.
        holder.threadListItemLayout.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(mContext, ViewThreadsDetailsNewActivity.class);
                intent.putExtra("Threadid", viewThreadModel.ThreadId);
                intent.putExtra("Title", viewThreadModel.Title);
                intent.putExtra("CreatedDate", viewThreadModel.CreatedDate);
                intent.putExtra("FullName", viewThreadModel.FullName);
                intent.putExtra("CategoryName", viewThreadModel.CategoryName);
                intent.putExtra("SubCategoryName", viewThreadModel.SubCategoryName);
                int PostReplyCount = viewThreadModel.TotalPost - viewThreadModel.TotalReplyPost;
                intent.putExtra("groupName", viewThreadModel.GroupName);
                if (threadType == AllThreadsFragment.All_THREADS) {
                    intent.putExtra("groupId", "-1");
                } else {
                    intent.putExtra("groupId", viewThreadModel.BatchId + "");
                }
                intent.putExtra("postReplyCount", PostReplyCount);
                intent.putExtra("fromMyThread", false);
                intent.putExtra("threadType", threadType);
                intent.putExtra("responseSetting", responseSetting);

                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The remote photo is used only when its value contains "http". A generated 80-pixel
        // avatar from FullName is the placeholder and the fallback on error.
        if (viewThreadModel.ProfileImage != null && viewThreadModel.ProfileImage.contains("http") && (!viewThreadModel.ProfileImage.isEmpty()) && (!viewThreadModel.ProfileImage.equals("null"))) {

            Glide.with(mContext)
                    .load(viewThreadModel.ProfileImage).circleCrop()
                    .placeholder(AvatarGenerator.avatarImage(mContext, 80, viewThreadModel.FullName)).error(AvatarGenerator.avatarImage(mContext, 80, viewThreadModel.FullName))
                    .into(holder.profile_image);
        } else {

            /* if admin profile photo is not available create avatar*/
            holder.profile_image.setImageDrawable(AvatarGenerator.avatarImage(mContext, 80, viewThreadModel.FullName));
        }
        // Like tap: plays a bounce animation, then checks connectivity first. Offline, it shows a
        // centred toast and sends no request.
        holder.like_post.setOnClickListener(v -> {

            Animation myAnim = AnimationUtils.loadAnimation(mContext, R.animator.bounce);

            holder.like_post.startAnimation(myAnim);
            /* apply a bounce interpolator to the like animation and start it again */
            myAnim.setInterpolator(new MyBounceInterpolator(.2, 20));
            holder.like_post.startAnimation(myAnim);

            if (Connection.getInstance(mContext).isOnline()) {


                // The holder is passed along so the response can update this row directly, without
                // rebinding it.
                likePost(viewThreadModel.ThreadId, holder);
            } else {
                Toast toast = Toast.makeText(mContext, "No Internet Connection !try again ", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }
        });


        // Opens the image full screen with a shared-element transition keyed by the image view's
        // transition name. The result comes back to the hosting activity with request code 10001.
        holder.showImageView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, FullScreenImageActivity.class);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mContext,
                    holder.showImageView, ViewCompat.getTransitionName(holder.showImageView));

            // Counts are sent as strings. A null tagged-user list becomes "0". Ownership fills
            // both boolean flags that follow the counts.
            FullScreenImageExtra extra = new FullScreenImageExtra(
                    viewThreadModel.ThreadId,
                    studentId,
                    viewThreadModel.BatchId,
                    viewThreadModel.ImageName,
                    viewThreadModel.Content,
                    String.valueOf(viewThreadModel.CountLike),
                    viewThreadModel.lstTagedUsers == null ? "0" : String.valueOf(viewThreadModel.lstTagedUsers.size()),
                    String.valueOf(viewThreadModel.TotalPost),
                    isOwnThread,
                    isOwnThread,
                    viewThreadModel.Like == 1,
                    true);
            intent.putExtra("extra", extra);

            mContext.startActivityForResult(intent, 10001, options.toBundle());
        });

    }

    /**
     * Sends a like toggle for one thread, as a JSON POST with the partner id, studentId as the
     * poster, the thread id, ActivityType 0 and CreatedType 1. The server's Message decides
     * whether the result was a like or an unlike.
     */
    private void likePost(int threadId, ViewHolder holder) {
        progressDialogListener.showProgress(true);
        RestApiController apiController = RestApiController.getInstance(mContext);
        String likePostUrl = "http://api.example/api/likepost";

        Map<String, Object> infoMap = new HashMap<String, Object>();
        infoMap.put("PartnerId", partnerid.PartnerID);
        infoMap.put("PostedBy", studentId);
        infoMap.put("ActivityId", threadId);
        infoMap.put("ActivityType", 0);
        infoMap.put("CreatedType", 1);
        apiController.postJson(likePostUrl, infoMap, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                try {
                    // Hidden first, so the progress stays hidden even if reading the message
                    // throws.
                    progressDialogListener.showProgress(false);
                    message = response.getString("Message");
                    if (holder !=null && holder.like_post!=null){
                        Thread_list_Bean likedBean = null;
                        // Finds the first bean with this thread id by linear search. If the list
                        // was replaced while the request ran and the thread is gone, no bean
                        // changes.
                        for (Thread_list_Bean bean : mBeans) {
                            if (bean.ThreadId == threadId) {
                                likedBean = bean;
                                break;
                            }
                        }
                        if (likedBean != null) {
                            // A message containing "unlike" in any letter case counts as an
                            // unlike. For example, CountLike 4 becomes 3 and Like becomes 0; any
                            // other message makes it 5 and Like 1.
                            if (message.toLowerCase().contains("unlike")) {
                                likedBean.CountLike = likedBean.CountLike - 1;
                                likedBean.Like = 0;
                            } else {
                                likedBean.CountLike = likedBean.CountLike + 1;
                                likedBean.Like = 1;
                            }
                        }

                        // The holder may have been recycled for another thread while the request
                        // ran. Its views are updated only if its current position still holds this
                        // thread id; otherwise the changed bean shows on the next bind.
                        int likedPosition = holder.getAdapterPosition();
                        if (likedBean != null && likedPosition != RecyclerView.NO_POSITION && mBeans.get(likedPosition).ThreadId == threadId) {
                            // The count is set as plain text, and bold or normal type stands in
                            // for the HTML styling used when binding.
                            holder.like_post.setText(likedBean.CountLike + "");
                            if (likedBean.Like == 1) {
                                holder.like_post.setTextColor(mContext.getResources().getColor(R.color.blue_light));
                                holder.like_post.setTypeface(null, Typeface.BOLD);
                                holder.like_post.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
                            } else {
                                holder.like_post.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unlike_image, 0, 0, 0);
                                holder.like_post.setTextColor(mContext.getResources().getColor(R.color.login_edit_text));
                                holder.like_post.setTypeface(null, Typeface.NORMAL);
                            }
                        }
                    }

                    // The server message is shown whether or not a row was updated.
                    Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String errorString) {
                progressDialogListener.showProgress(false);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * Callbacks the host supplies: showProgress(true) before a like request and
     * showProgress(false) on either response, plus option-icon clicks with the thread id and the
     * tapped view.
     */
    public interface ProgressDialogListener {
        void showProgress(boolean show);
        void onOptionClicked(int threadId, View view);
    }


    /**
     * Looks up each row's views once when the row is inflated, so binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        ImageView showImageView;
        RelativeLayout threadListItemLayout;
        ImageView profile_image;
        TextView thread_time;
        TextView tagged_count;
        TextView thread_details;
        TextView comments;
        TextView category_name;
        TextView like_post;
        TextView admin_name;
        TextView forward;
        TextView new_sub_category_name;
        TextView timeText;
        ImageView optionImage;


        public ViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            showImageView = itemView.findViewById(R.id.thread_list_item_thread_imageview);
            threadListItemLayout = itemView.findViewById(R.id.thread_list_item);
            profile_image = itemView.findViewById(R.id.thread_list_item_user_image);
            thread_time = itemView.findViewById(R.id.thread_list_item_posted_time_tv);
            tagged_count = itemView.findViewById(R.id.thread_list_item_tag_tv);
            thread_details = itemView.findViewById(R.id.thread_list_item_description_tv);
            comments = itemView.findViewById(R.id.thread_list_item_comment_tv);
            category_name = itemView.findViewById(R.id.thread_list_item_sub_category_tv);
            like_post = itemView.findViewById(R.id.thread_list_item_like_tv);
            admin_name = itemView.findViewById(R.id.thread_list_item_user_name_tv);
            forward = itemView.findViewById(R.id.thread_list_item_share_tv);
            new_sub_category_name = itemView.findViewById(R.id.thread_list_item_category_tv);
            timeText = itemView.findViewById(R.id.thread_list_item_day_tv);
            optionImage = itemView.findViewById(R.id.thread_list_item_option_img);
        }
    }
}
