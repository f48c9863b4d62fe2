/*
 * Binds a list of discussion thread records to RecyclerView rows, each showing the author, an
 * avatar, an optional attached image, HTML content with a view more toggle, category labels, and
 * tag, comment and like counts. The list given to the constructor is held by reference, and the
 * two notify methods grow or replace it. onBindViewHolder reads it by position, including the
 * previous row, to compare creation times. Row, option and forward taps are not handled here but
 * passed out as an Intent, a thread id or a Bundle to the two listeners given at construction.
 * Tapping like sends a POST, then updates the cached record and, if the row is still shown, its
 * like view.
 */
package com.ixnetro.adapter;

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
import java.util.Map;

import org.json.JSONObject;

public class ThreadListNewAdapterCategoryWise extends RecyclerView.Adapter<ThreadListNewAdapterCategoryWise.ViewHolder> {

    /**
     * Sent as groupName when a row is opened, in place of the record's own GroupName.
     */
    private final String title;
    /**
     * threadType goes into both the open intent and the forward bundle, responseSetting only into
     * the open intent (the bundle sends 0), and groupId only into the forward bundle.
     */
    private final int threadType, responseSetting, groupId;
    /**
     * The same list object the caller passed in, not a copy, so the adds and clears done by the
     * notify methods also change the caller's list.
     */
    private final ArrayList<Thread_list_Bean> mBeans;
    private final Activity mContext;
    private final ThreadListItemSelected filterListItemSelected;
    /**
     * Called from the click lambdas and from both like request callbacks.
     */
    private final ProgressDialogListener progressDialogListener;
    /**
     * Sent as PostedBy in the like request and passed on to the full screen image screen.
     */
    private final String studentId;
    /**
     * Rewritten on every bind, so it holds the last bound row's value rather than any given row's;
     * the image click listener uses the local copy taken in onBindViewHolder for that reason.
     */
    private Boolean canShare = false;
    /**
     * Last server message from a like request; written only in the success callback.
     */
    private String message;

    public ThreadListNewAdapterCategoryWise(int groupId, String title, int responseSetting, FragmentActivity context, ArrayList<Thread_list_Bean> beans, String studentId, int threadType, ProgressDialogListener progressDialogListener, ThreadListItemSelected filterListItemSelected) {
        mContext = context;
        this.mBeans = beans;
        this.studentId = studentId;
        this.threadType = threadType;
        this.title = title;
        this.groupId = groupId;
        this.filterListItemSelected = filterListItemSelected;
        this.responseSetting = responseSetting;
        this.progressDialogListener = progressDialogListener;
    }

    /**
     * Appends rather than replaces: 20 existing items plus 10 new give 30 rows, with no duplicate
     * filtering. The coarse notifyDataSetChanged rebinds every visible row.
     */
    public void notifyDataSet(ArrayList<Thread_list_Bean> newList) {
        mBeans.addAll(newList);
        notifyDataSetChanged();
    }


    /**
     * Clears first, so the result holds only newList's items, or no rows at all if newList is
     * empty.
     */
    public void notifyDataSetFromFilter(ArrayList<Thread_list_Bean> newList) {
        mBeans.clear();
        mBeans.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Ignores the view type argument; every row uses the same layout, inflated unattached so
     * RecyclerView can attach it itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.thread_list_item_layout, viewGroup, false));
    }

    /**
     * Falls through to the base class, so rows have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Read by position at bind time; the listeners below close over this record object, so
        // they see later changes made to it, such as like counts.
        final Thread_list_Bean bean = mBeans.get(position);

        // Only the row's author gets the forward view and the option icon. Authorship is a string
        // compare of CreatedByUser against the session's student id, and a null CreatedByUser
        // would throw here.
        if (bean.CreatedByUser.equals(SessionManager.getInstance(mContext).getDiscussionAddaStudentId())) {
            holder.forward.setVisibility(View.VISIBLE);
            canShare = true;
            holder.optionImage.setVisibility(View.VISIBLE);

        } else {
            holder.forward.setVisibility(View.GONE);
            canShare = false;
            holder.optionImage.setVisibility(View.GONE);
        }
        // share permission of this item, kept for its click listener
        final boolean canShareItem = canShare;


        // Forwarding builds a Bundle for the selection listener instead of starting a screen.
        // Unlike the open intent, it uses the record's own GroupName, always sends responseSetting
        // 0 and adds groupId.
        holder.forward.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("Threadid", bean.ThreadId);
            bundle.putString("Title", bean.Title);
            bundle.putString("CreatedDate", bean.CreatedDate);
            bundle.putString("FullName", bean.FullName);
            bundle.putString("CategoryName", bean.CategoryName);
            bundle.putString("SubCategoryName", bean.SubCategoryName);
            // Derived count: TotalPost 10 and TotalReplyPost 4 give 6, sent as postReplyCount.
            int reply_postcount = bean.TotalPost - bean.TotalReplyPost;
            bundle.putString("groupName", bean.GroupName);
            bundle.putInt("postReplyCount", reply_postcount);
            bundle.putBoolean("fromMyThread", false);
            bundle.putInt("threadType", threadType);
            bundle.putInt("responseSetting", 0);
            bundle.putInt("groupId", groupId);

            filterListItemSelected.ItemSelected(bundle);
        });

        // An image is shown only when ImageName is non-null, not the text "null" and not blank;
        // otherwise the image view is hidden.
        if (!(bean.ImageName == null || bean.ImageName.equalsIgnoreCase("null") || bean.ImageName.trim().equalsIgnoreCase(""))) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(100);
            // A name with no "http" anywhere in it is appended to the attachment base path;
            // anything containing it is loaded unchanged.
            String imageUrl = bean.ImageName != null && !bean.ImageName.contains("http") ? "http://files.example/Content/Attachment/" + bean.ImageName : bean.ImageName;
            holder.showImageView.setVisibility(View.VISIBLE);
            try {
                // Loads at 250 by 250 with a one-tenth size thumbnail first, caches source and
                // result on disk, and rounds corners with radius 25.
                Glide.with(mContext)
                        .load(imageUrl)
                        .override(250, 250)
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new RoundedCorners(25))
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure both the spinner and the image view are hidden, so
                                // the row collapses; returning false leaves Glide's own failure
                                // handling in place.
                                holder.progressBar.setVisibility(View.GONE);
                                holder.showImageView.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning true tells Glide the listener has consumed the result,
                                // so the drawable has to be set here by hand.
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

        // Pattern without fractional seconds, parsed in the device's default time zone; a new
        // formatter is made on each bind.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        // Stays 0 for the first row, or when the previous record's date fails to parse.
        long datePrevious = 0L;
        try {
            if (position > 0) {
                Thread_list_Bean beanPrevious = mBeans.get(position - 1);
                // Text from the first dot on is dropped before parsing, so a time part like
                // T10:15:30.123 becomes T10:15:30 and matches the pattern.
                datePrevious = beanPrevious.CreatedDate.contains(".") ? f.parse(beanPrevious.CreatedDate.split("\\.")[0]).getTime() : f.parse(beanPrevious.CreatedDate).getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays 0 if the current record's date cannot be parsed; the error is only logged.
        long currentDate = 0L;
        try {
            currentDate = mBeans.get(position).CreatedDate.contains(".") ? f.parse(mBeans.get(position).CreatedDate.split("\\.")[0]).getTime() : f.parse(mBeans.get(position).CreatedDate).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both millisecond values go, with timeText, to the shared helper; it receives 0 for any
        // missing or unparsable time.
        CommonUtils.setTimeTextVisibility(currentDate, datePrevious, holder.timeText);

        holder.admin_name.setText(bean.FullName);
        // Counts are rendered as bold black HTML spans.
        holder.comments.setText(Html.fromHtml("<b><font color='black'>" + bean.TotalPost + "</font></b>"), TextView.BufferType.SPANNABLE);


        // A null list and an empty list both show 0; otherwise the label shows the list size.
        if (bean.lstTagedUsers != null) {
            if (bean.lstTagedUsers.size() == 0) {
                holder.tagged_count.setText(Html.fromHtml("<b><font color='black'>0</font></b>"), TextView.BufferType.SPANNABLE);
            } else {
                try {
                    holder.tagged_count.setText(Html.fromHtml(" <medium><b><font color='black'>" + bean.lstTagedUsers.size() + "</font></b></medium>"), TextView.BufferType.SPANNABLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            holder.tagged_count.setText(Html.fromHtml("<medium><b><font color='black'>0</font></b></medium> "), TextView.BufferType.SPANNABLE);
        }


        if (bean.Content != null && !bean.Content.isEmpty()) {
            try {
                // The content is converted from HTML to styled text, flattened to a plain trimmed
                // string, then handed to ReadMoreOption with length limit 100 and blue underlined,
                // animated labels; empty or null content hides the view.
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
                readMoreOption.addReadMoreTo(holder.thread_details, Extensions.INSTANCE.getSpannableHtml(bean.Content).toString().trim());
                holder.thread_details.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            holder.thread_details.setVisibility(View.GONE);


        if (bean.CategoryName != null)
            holder.category_name.setText(Html.fromHtml(bean.CategoryName));

        if (bean.SubCategoryName != null)
            holder.new_sub_category_name.setText(Html.fromHtml(bean.SubCategoryName));


        // Like equal to 1 selects blue text with the filled icon; any other value, 0 included,
        // gives the unlike icon and a black count.
        if (bean.Like == 1) {
            holder.like_post.setTextColor(mContext.getResources().getColor(R.color.blue_light));
            holder.like_post.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
            holder.like_post.setText(Html.fromHtml("<b><font color='#00b5e5'>" + bean.CountLike + "</font></b>"), TextView.BufferType.SPANNABLE);
        } else {
            holder.like_post.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlike, 0, 0, 0);
            holder.like_post.setTextColor(mContext.getResources().getColor(R.color.login_edit_text));
            holder.like_post.setText(Html.fromHtml("<b><font color='black'>" + bean.CountLike + "</font></b>"), TextView.BufferType.SPANNABLE);
        }

        try {
            // This pattern requires milliseconds, unlike the header comparison above; a failure is
            // logged and its message also shown as a toast.
            holder.thread_time.setText(new TimeShow().parseTime(bean.CreatedDate, "yyyy-MM-dd'T'HH:mm:ss.SSS"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
        }


        // The option tap reports only the thread id and the tapped view; the listener decides what
        // follows.
        holder.optionImage.setOnClickListener(view -> progressDialogListener.onOptionClicked(bean.ThreadId, view));

        // Builds the detail-screen intent but hands it to the listener instead of starting it, so
        // the host controls the launch.
        holder.threadListItemLayout.setOnClickListener(v -> {
            try {
                Intent mIntent = new Intent(mContext, ViewThreadsDetailsNewActivity.class);
                mIntent.putExtra("Threadid", bean.ThreadId);
                mIntent.putExtra("Title", bean.Title);
                mIntent.putExtra("CreatedDate", bean.CreatedDate);
                mIntent.putExtra("FullName", bean.FullName);
                mIntent.putExtra("CategoryName", bean.CategoryName);
                mIntent.putExtra("SubCategoryName", bean.SubCategoryName);
                int reply_postcount = bean.TotalPost - bean.TotalReplyPost;
                // This is the adapter's title, not the record's GroupName as in the forward
                // bundle.
                mIntent.putExtra("groupName", title);
                mIntent.putExtra("postReplyCount", reply_postcount);
                mIntent.putExtra("threadType", threadType);
                mIntent.putExtra("responseSetting", responseSetting);
                progressDialogListener.onItemClicked(mIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // A size-100 avatar generated from FullName serves as the placeholder, the error image,
        // and the fallback when ProfileImage is null, empty or the text "null".
        if (bean.ProfileImage != null && !bean.ProfileImage.isEmpty() && !bean.ProfileImage.equals("null")) {
            Glide.with(mContext).load(bean.ProfileImage).circleCrop()
                    .placeholder(AvatarGenerator.avatarImage(mContext, 100, bean.FullName))
                    .error(AvatarGenerator.avatarImage(mContext, 100, bean.FullName))
                    .into(holder.profile_image);
        } else {
            holder.profile_image.setImageDrawable(AvatarGenerator.avatarImage(mContext, 100, bean.FullName));
        }

        // The bounce plays on every tap, online or not; the request is sent only when the
        // connection check passes, otherwise a centered toast is shown.
        holder.like_post.setOnClickListener(view -> {
            Animation myAnim = AnimationUtils.loadAnimation(mContext, R.animator.bounce);
            holder.like_post.startAnimation(myAnim);
            myAnim.setInterpolator(new MyBounceInterpolator(0.2, 20));
            holder.like_post.startAnimation(myAnim);
            if (Connection.getInstance(mContext).isOnline()) {
                likePost(bean.ThreadId, holder);
            } else {
                Toast toast = Toast.makeText(mContext, "No Internet Connection !try again ", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        // Opens the full screen viewer with a shared-element transition keyed on the image view's
        // transition name.
        holder.showImageView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, FullScreenImageActivity.class);
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(mContext, holder.showImageView, ViewCompat.getTransitionName(holder.showImageView));
            // The tag count falls back to 0 for a null list, matching the row label.
            int taggedCount = bean.lstTagedUsers != null ? bean.lstTagedUsers.size() : 0;
            // Uses canShareItem, not the canShare field, so the flag belongs to this row even
            // after other rows are bound.
            intent.putExtra("extra", new FullScreenImageExtra(bean.ThreadId, studentId, bean.BatchId, bean.ImageName, bean.Content, String.valueOf(bean.CountLike), String.valueOf(taggedCount), String.valueOf(bean.TotalPost), true, canShareItem, bean.Like == 1, true));
            mContext.startActivity(intent, activityOptionsCompat.toBundle());
        });
    }

    /**
     * Sends a like toggle for threadId and applies the outcome locally. The server decides between
     * like and unlike; the client only reads its message to learn which one happened.
     */
    private void likePost(int threadId, ViewHolder holder) {
        // Shown before the request and hidden first thing in both callbacks.
        progressDialogListener.showProgress(true);
        RestApiController apiController = RestApiController.getInstance(mContext);
        String url = "http://api.example/api/likepost";
        Map<String, Object> map = new HashMap<>();
        map.put("PartnerId", partnerid.PartnerID);
        map.put("PostedBy", studentId);
        map.put("ActivityId", threadId);
        map.put("ActivityType", 0);
        map.put("CreatedType", 1);
        // The record is captured at tap time because, by the time the response arrives, the holder
        // may be showing a different row.
        int likedPosition = holder.getAdapterPosition();
        // At NO_POSITION, such as during a pending layout or a removal, likedBean is null: the
        // request is still sent, but no count changes locally.
        final Thread_list_Bean likedBean = likedPosition != RecyclerView.NO_POSITION ? mBeans.get(likedPosition) : null;
        apiController.postJson(url, map, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                try {
                    progressDialogListener.showProgress(false);
                    message = response.getString("Message");
                    if (likedBean != null) {
                        // A message containing unlike, in any letter case, decrements: CountLike 5
                        // becomes 4 with Like 0. Any other message increments: 5 becomes 6 with
                        // Like 1.
                        if (message.toLowerCase().contains("unlike")) {
                            likedBean.CountLike--;
                            likedBean.Like = 0;
                        } else {
                            likedBean.CountLike++;
                            likedBean.Like = 1;
                        }
                    }
                    // The position is read again because the holder may have been recycled during
                    // the request.
                    int boundPosition = holder != null ? holder.getAdapterPosition() : RecyclerView.NO_POSITION;
                    // Views are touched only if the holder's current position still maps to the
                    // very same record object; otherwise the updated record shows on its next
                    // bind.
                    if (likedBean != null && boundPosition != RecyclerView.NO_POSITION && boundPosition < mBeans.size()
                            && mBeans.get(boundPosition) == likedBean && holder.like_post != null) {
                        // Plain text here, not the bold HTML used at bind time, and the unliked
                        // case uses unlike_image and darker_gray rather than the bind-time
                        // resources.
                        holder.like_post.setText(likedBean.CountLike + "");
                        if (likedBean.Like == 1) {
                            holder.like_post.setTextColor(mContext.getResources().getColor(R.color.blue_light));
                            holder.like_post.setTypeface(null, Typeface.BOLD);
                            holder.like_post.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
                        } else {
                            holder.like_post.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unlike_image, 0, 0, 0);
                            holder.like_post.setTextColor(mContext.getResources().getColor(R.color.darker_gray));
                            holder.like_post.setTypeface(null, Typeface.NORMAL);
                        }
                    }
                    // The server message is shown centered whether or not the row's views were
                    // updated.
                    Toast toast2 = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
                    toast2.setGravity(Gravity.CENTER, 0, 0);
                    toast2.show();
                } catch (Exception e) {
                    // A response without a string Message ends here, after the progress is hidden
                    // and with no count change.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                progressDialogListener.showProgress(false);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly.
        return mBeans.size();
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position index; onCreateViewHolder still inflates one layout for all of them.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Host callbacks: progress visibility around the like request, the detail intent to launch,
     * and the option icon tap with its view.
     */
    public interface ProgressDialogListener {
        void showProgress(boolean showProgress);

        void onItemClicked(Intent intent);

        void onOptionClicked(int threadId, View view);
    }

    /**
     * Looks up each row view by id once, when the holder is created, so binds only set state.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView comments, thread_time, admin_name, like_post, tagged_count, category_name, thread_details, forward, new_sub_category_name, timeText;
        ImageView profile_image, optionImage;
        RelativeLayout threadListItemLayout;
        ImageView showImageView;
        ProgressBar progressBar;

        public ViewHolder(View convertView) {
            super(convertView);
            progressBar = convertView.findViewById(R.id.progressBar);
            showImageView = convertView.findViewById(R.id.thread_list_item_thread_imageview);
            threadListItemLayout = convertView.findViewById(R.id.thread_list_item);
            profile_image = convertView.findViewById(R.id.thread_list_item_user_image);
            thread_time = convertView.findViewById(R.id.thread_list_item_posted_time_tv);
            tagged_count = convertView.findViewById(R.id.thread_list_item_tag_tv);
            thread_details = convertView.findViewById(R.id.thread_list_item_description_tv);
            comments = convertView.findViewById(R.id.thread_list_item_comment_tv);
            // category_name is bound to the sub category view id, and new_sub_category_name below
            // to the category view id.
            category_name = convertView.findViewById(R.id.thread_list_item_sub_category_tv);
            like_post = convertView.findViewById(R.id.thread_list_item_like_tv);
            admin_name = convertView.findViewById(R.id.thread_list_item_user_name_tv);
            forward = convertView.findViewById(R.id.thread_list_item_share_tv);
            new_sub_category_name = convertView.findViewById(R.id.thread_list_item_category_tv);
            timeText = convertView.findViewById(R.id.thread_list_item_day_tv);
            optionImage = convertView.findViewById(R.id.thread_list_item_option_img);
        }
    }


}
