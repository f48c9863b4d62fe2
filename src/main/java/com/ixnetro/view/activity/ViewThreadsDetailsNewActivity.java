/*
 * Shows one discussion thread: a header for the opening post, a list of replies below it, and a
 * composer for posting a reply with an optional image. onCreate reads the thread id, type, group
 * title and category names from the launching intent, wires the composer and registers one
 * observer on the ThreadDetailsViewModel's live data, then starts the first load. Loaded details,
 * failures, posted replies and progress changes all arrive through that observer, which stores the
 * ThreadListDetailBean and calls setData to fill the header and rebuild the reply adapter. An
 * attachment passes through a Dexter permission check, the picker activity and onActivityResult,
 * and is kept as a Uri until a send uploads it and posts the reply with the returned path.
 */
package com.ixnetro.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.common.Extensions;
import com.common.ReadMoreOption;
import com.ixnetro.adapter.ViewThreadDetailsAdapter;
import com.ixnetro.datamodel.ThreadListDetailBean;
import com.ixnetro.datamodel.Thread_inner_list_Bean;
import com.ixnetro.util.FirebaseUtils;
import com.ixnetro.util.FullImageActivityForForum;
import com.ixnetro.util.MyBounceInterpolator;
import com.ixnetro.util.avatargen.AvatarGenerator;
import com.ixnetro.view.fragment.DiscussionAddaFragment;
import com.ixnetro.view.fragment.ForwardDialogFragment;
import com.ixnetro.view.fragment.TaggedDialogFragment;
import com.ixnetro.view.reply_fragment.ReplyCommentBottomSheetFragment;
import com.ixnetro.viewmodel.ThreadDetailsViewModel;
import com.google.android.exoplayer2.util.Log;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ImagePickerActivity;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.TimeShow;
import com.zalvitec.util.partnerid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewThreadsDetailsNewActivity extends ParentActivity {

    /**
     * Request code checked in onActivityResult; a RESULT_OK result with it either reloads the
     * whole thread or replaces one reply in place.
     */
    private static final int CHILDUPDATE = 2;
    private TextView thread_detail_header_share_tv;
    /**
     * Full address of the header attachment, computed in setHeaderData and later passed to the
     * full-image screen when the header image is tapped.
     */
    private String URL;
    private Toolbar toolbar;
    private TextView header_admin_name, header_thread_time, header_thread_details, header_like, header_post, header_tagged;
    private TextView header_thread_category, subcategory;
    private ImageView profile_image, header_imageView;
    private String CategoryText;
    private String subCategoryText;

    /**
     * The id of the thread we are watching.
     */
    private int threadId;

    /**
     * The type of the thread we are watching.
     */
    private int threadType = 0;

    /**
     * Static, so it outlives this instance. onResume reloads the details while it is true. It is
     * set true when a child result asks for a refresh and set back to false after a load, a
     * failure, a posted reply or a case 5 result.
     */
    public static boolean refreshPage = false;

    private EditText editMessage;
    private RecyclerView thread_list;
    private ImageView sendPost, addAttachmentButton, cancelAttachment, show_selected_image;
    private String studentID;
    private ThreadDetailsViewModel threadDetailsViewModel;

    /**
     * Picked attachment waiting to be sent; null means no attachment. It is set by the picker
     * result and cleared by the cancel button or a successful post.
     */
    private Uri uri = null;
    /**
     * Becomes true once details have been loaded and is passed as the first argument to each new
     * reply adapter.
     */
    boolean setting = false;
    private ProgressBar progressBar;

    private ThreadListDetailBean thread_list_bean;
    private ViewThreadDetailsAdapter threadListAdapter;
    public static final int CAMERA_REQUEST = 0;
    private TextView thread_name;
    /**
     * Time of the last accepted tap on the header image, from SystemClock.elapsedRealtime, used to
     * drop repeated taps.
     */
    private long mLastClickTime = 0L;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thread_details_list_new);
        SessionManager session = SessionManager.getInstance(this);
        // Resize the window when the keyboard opens so the reply composer at the bottom stays
        // visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        studentID = session.getDiscussionAddaStudentId();
        // Views must be bound before the intent extras are applied, because thread_name is written
        // a few lines below.
        initViews();
        Intent intent = getIntent();
        // A missing extra defaults to 0 for both the id and the type, and those values are passed
        // to the loader unchanged.
        threadId = intent.getIntExtra("Threadid", 0);
        threadType = intent.getIntExtra("threadType", 0);
        String classTitle = intent.getStringExtra("groupName");
        CategoryText = intent.getStringExtra("CategoryName");
        subCategoryText = intent.getStringExtra("SubCategoryName");
        thread_name.setText(intent.getStringExtra("Title"));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        thread_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        thread_list.setLayoutManager(mLayoutManager);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            // A null or empty group name falls back to the fixed "Open Forum" title.
            if(classTitle!=null && !classTitle.isEmpty()){
                actionBar.setTitle(classTitle);
            } else actionBar.setTitle("Open Forum");
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_white);
        }

        // Opens the pending attachment full screen, passing the local Uri instead of a web
        // address.
        show_selected_image.setOnClickListener(__ ->{
            Intent imageIntent = new Intent(ViewThreadsDetailsNewActivity.this, FullImageActivityForForum.class);
            imageIntent.putExtra("url", uri);
            startActivity(imageIntent);
        });

        sendPost.setOnClickListener(__->{
            // Sending waits until the details are loaded, because postReply reads ThreadId and the
            // upload needs BatchId from the loaded bean.
            if (thread_list_bean == null) return;
            // A reply needs an image, non-blank text, or both. For example, text of "   " with no
            // image trims to length 0 and only shows the empty-field toast.
            if (uri != null || editMessage.getText().toString().trim().length() != 0) {
                if (Connection.getInstance(this).isOnline()) {
                    if (uri != null) {
                        showProgressDialog(true, "Please wait...");
                        // The image is uploaded first, and the reply is posted with the returned
                        // path. A null path means the upload failed, so the dialog is closed here.
                        // On success the dialog stays open until the case 4 result hides it.
                        new FirebaseUtils().uploadFromFile(uri, partnerid.PartnerID, thread_list_bean.BatchId,  path -> {
                            if (path == null) {
                                closeProgressDialog();
                                Toast.makeText(this, "Image upload failed. Please try again.", Toast.LENGTH_SHORT).show();
                            } else {
                                postReply(path);
                            }
                        });
                    } else {
                        // A text-only reply is posted at once with an empty ImagePath.
                        showProgressDialog(true, "Please wait...");
                        postReply("");
                    }

                } else {
                    Toast.makeText(this, "No Internet Connection.", Toast.LENGTH_SHORT).show();
                }

            } else Toast.makeText(getApplicationContext(), "Field Cannot be left Empty", Toast.LENGTH_SHORT).show();
        });

        addAttachmentButton.setOnClickListener(view -> selectImage());

        // Dropping the attachment restores the add button and hides both the preview and the
        // cancel icon, so the next send is text only.
        cancelAttachment.setOnClickListener(v -> {
            cancelAttachment.setVisibility(View.GONE);
            show_selected_image.setVisibility(View.GONE);
            uri = null;
            addAttachmentButton.setVisibility(View.VISIBLE);
        });

       // Taken from ViewModelProviders, so the same view model instance survives a configuration
       // change while the activity is rebuilt.
       threadDetailsViewModel = ViewModelProviders.of(this).get(ThreadDetailsViewModel.class);
        // Each view-model result carries a type code. The cases below pick the UI reaction, and an
        // unknown type or a null value is ignored.
        Observer<ThreadDetailsViewModel.ThreadDetailViewData> observer = data -> {
            if (data != null) {
                switch (data.type) {
                    // thread details loaded
                    case 1:
                        // A fresh load replaces the stored bean, then the header and the whole
                        // reply list are rebuilt from it.
                        this.thread_list_bean = data.threadListDetailBean;
                        refreshPage = false;
                        setData();
                        break;

                    // request failed
                    case 2:
                    // Both failure codes show the server message and then call refreshData, which
                    // asks the view model to load again if the device is online.
                    case 3:
                        Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show();
                        refreshPage = false;
                        refreshData();
                        break;

                    // reply posted
                    case 4:
                        // The message and the hidden progress happen for every post result. The
                        // composer is reset and the thread reloaded only when isSuccess is true,
                        // so a failed post keeps the typed text and the picked image for a retry.
                        Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show();
                        showProgressDialog(false, "Please wait...");
                        if (data.isSuccess) {
                            uri = null;
                            show_selected_image.setVisibility(View.GONE);
                            addAttachmentButton.setVisibility(View.VISIBLE);
                            editMessage.getText().clear();
                            CommonUtils.hidekeyboard(this, thread_list);
                            // Raises the static refresh flag on DiscussionAddaFragment after a
                            // reply is added.
                            DiscussionAddaFragment.isPageRefresh = true;
                            refreshData();
                            refreshPage = false;
                        }
                        break;

                    // Reloads the thread and raises the fragment flag without showing any message.
                    case 5:
                        refreshPage = false;
                        DiscussionAddaFragment.isPageRefresh = true;
                        refreshData();
                        break;

                    // show progress
                    case ObserverConstants.ProgressDialog.showProgres:
                        showProgressDialog(true, "Please wait...");
                        break;

                    // close progress
                    case ObserverConstants.ProgressDialog.dismissProgress:
                        closeProgressDialog();
                        break;
                }
            }
        };


        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // it is started and it is removed on destroy.
        threadDetailsViewModel.getThreadDetailViewModel().observe(this, observer);
        // The first load uses an inner class of the view model, created with the outer-instance
        // syntax and run with execute. onResume uses the same call when refreshPage is set.
        threadDetailsViewModel.new getThreadDetails(threadId,threadType,studentID).execute();
    }

    private void initViews() {
        thread_list = (RecyclerView) findViewById(R.id.thread_list);
        sendPost = (ImageView) findViewById(R.id.buttonSend);
        editMessage = (EditText) findViewById(R.id.editMessage);
        addAttachmentButton = (ImageView) findViewById(R.id.add_attachment_image_view);
        cancelAttachment = (ImageView) findViewById(R.id.cancel_image_view);
        show_selected_image = (ImageView) findViewById(R.id.show_selected_image);
        thread_name = (TextView) findViewById(R.id.thread_name);
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        subcategory = (TextView) findViewById(R.id.thread_detail_header_category_tv);
        profile_image = (ImageView) findViewById(R.id.thread_detail_header_user_image);
        header_imageView = (ImageView) findViewById(R.id.thread_detail_header_thread_imageview);
        progressBar = findViewById(R.id.progressBar);
        header_thread_category = (TextView) findViewById(R.id.thread_detail_header_sub_category_tv);
        header_admin_name=(TextView)findViewById(R.id.thread_detail_header_user_name_tv);
        header_thread_time=(TextView)findViewById(R.id.thread_detail_header_posted_time_tv);
        header_thread_details=findViewById(R.id.thread_detail_header_description_tv);
        header_like=(TextView) findViewById(R.id.thread_detail_header_like_tv);
        header_post=(TextView)findViewById(R.id.thread_detail_header_comment_tv);
        header_tagged=(TextView)findViewById(R.id.thread_detail_header_tag_tv);
        thread_detail_header_share_tv= findViewById(R.id.thread_detail_header_share_tv);
    }


    /**
     * Reloads through the view model's getViewThreadDetails. When offline it only shows a centred
     * toast and requests nothing.
     */
    public void refreshData() {
        if (Connection.getInstance(this).isOnline()) {
            threadDetailsViewModel.getViewThreadDetails(true, threadType, threadId,studentID);
        } else {
            Toast toast = Toast.makeText(this, "No Internet Connection ! try again ", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Builds the field map for a new reply. PostId 0 and ParentId 0 are sent with every reply from
     * this screen, and imagePath is empty for text-only replies.
     */
    private void postReply(String imagePath) {
        Map<String, Object> map = new HashMap<>();
        map.put("ImageBinary", "");
        map.put("PartnerId", partnerid.PartnerID);
        map.put("PostedBy", studentID);
        map.put("PostId", 0);
        map.put("ThreadId", thread_list_bean.ThreadId);
        map.put("ParentId", 0);

        // The editor text is sent as HTML from Html.toHtml, so styling spans in the Editable are
        // kept as markup.
        map.put("PostText", Html.toHtml(editMessage.getText()));
        map.put("IsActive", true);
        map.put("CreatedType", 1);
        map.put("extension", "");
        map.put("ImagePath", imagePath);

        // The outcome comes back to the observer as type 4.
        threadDetailsViewModel.postReply(map);
    }

    /**
     * Called after each successful load. It builds a new adapter over the bean's reply list and
     * replaces the list's current adapter, so the list always shows the latest load.
     */
    private void setData() {
        if (thread_list_bean != null) {
            setting = true;
                setHeaderData(thread_list_bean);
                threadListAdapter = new ViewThreadDetailsAdapter(setting, this, thread_list_bean.lstPostReply, studentID, CategoryText, subCategoryText, new ViewThreadDetailsAdapter.onAdapterClick() {
                    @Override
                    public void onClick(int pick, int id, int active, int position) {
                        // pick selects the action: 1 reports abuse and 2 likes the reply, using
                        // the given id and active value. 3 opens the comment sheet for the reply
                        // at position in lstPostReply.
                        if (pick == 1) {
                            //Report Abuse
                            threadDetailsViewModel.ReportAbuse(id, active, studentID);
                        } else if (pick == 2) {
                            //Like
                            threadDetailsViewModel.postLike(id, active, studentID);
                        } else if (pick == 3) {
                            //Write Comment
                            ReplyCommentBottomSheetFragment.Companion.get(String.valueOf(id), thread_list_bean.BatchId,thread_list_bean.lstPostReply.get(position))
                                    .show(getSupportFragmentManager(), new ReplyCommentBottomSheetFragment(thread_list_bean.BatchId,thread_list_bean.lstPostReply.get(position)).getTag());
                        }
                    }

                    @Override
                    public void onPostOptionClicked(String id, View view) {
                        // The menu has a single Delete entry, so any item click starts the delete.
                        PopupMenu popup = new PopupMenu(ViewThreadsDetailsNewActivity.this, view);
                        popup.getMenu().add("Delete");
                        popup.setOnMenuItemClickListener(item -> {
                            if (Connection.getInstance(ViewThreadsDetailsNewActivity.this).isOnline()) {
                                    // id must be a numeric string, because Integer.parseInt throws
                                    // otherwise. The result of the delete is reported back through
                                    // the view model.
                                    threadDetailsViewModel.doDeletePost(Integer.parseInt(id),ViewThreadsDetailsNewActivity.this);
                            } else {
                                Toast.makeText(ViewThreadsDetailsNewActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                            }
                            return true;
                        });
                        popup.show(); //showing popup menu
                    }
                }, (id, view) -> {
                    // This second listener behaves the same as onPostOptionClicked: a one-item
                    // Delete menu that deletes only when online.
                    PopupMenu popup = new PopupMenu(ViewThreadsDetailsNewActivity.this, view);
                    popup.getMenu().add("Delete");
                    popup.setOnMenuItemClickListener(item -> {
                        if (Connection.getInstance(ViewThreadsDetailsNewActivity.this).isOnline()) {
                            threadDetailsViewModel.doDeletePost(Integer.parseInt(id),ViewThreadsDetailsNewActivity.this);
                        } else {
                            Toast.makeText(ViewThreadsDetailsNewActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    });
                    popup.show(); //showing popup menu
                });
                thread_list.setAdapter(threadListAdapter);

        }

    }

    /**
     * The whole body is wrapped in one try, so an exception partway through skips the remaining
     * header fields and the screen still stays up. The inner try blocks keep image, content and
     * time failures from stopping the rest.
     */
    private void setHeaderData(ThreadListDetailBean thread_list_bean) {

        try{

            CommonUtils.setLikeData(this,thread_list_bean.Like,header_like,thread_list_bean.CountLike);
            // An empty string or the literal text "null" counts as no photo, just like null. A
            // generated avatar from FullName is shown instead, and it also serves as Glide's
            // placeholder and error image.
            if (thread_list_bean.ProfileImage != null && !thread_list_bean.ProfileImage.isEmpty() && !thread_list_bean.ProfileImage.equals("null")) {
                Glide.with(this).load(thread_list_bean.ProfileImage).circleCrop().placeholder(AvatarGenerator.avatarImage(this, 100, thread_list_bean.FullName)).error(AvatarGenerator.avatarImage(this, 100, thread_list_bean.FullName)).into(profile_image);
            } else {
                profile_image.setImageDrawable(AvatarGenerator.avatarImage(this, 100, thread_list_bean.FullName));
            }

            // attachement
            if (thread_list_bean.ImageName != null && !thread_list_bean.ImageName.equalsIgnoreCase("null") && !thread_list_bean.ImageName.trim().equalsIgnoreCase("")) {
                // The bar is shown while the attachment loads and hidden by whichever Glide
                // callback fires first, success or failure.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(100);
                // Values that contain "http" are used as they are. Any other value is treated as a
                // file name and appended to the fixed attachment folder address, so "a.jpg"
                // becomes that folder plus "a.jpg".
                if (thread_list_bean.ImageName != null && !thread_list_bean.ImageName.contains("http"))
                    URL = "http://forum.app.example/Content/Attachment/" + thread_list_bean.ImageName;
                else URL = thread_list_bean.ImageName;
                header_imageView.setVisibility(View.VISIBLE);

                try {
                    // The request is sized to half the system screen width (a 1080 px wide screen
                    // gives 540 px) and rounded with a 25 px corner radius. Both callbacks return
                    // false, so Glide still sets the image or handles the failure itself.
                    Glide.with(this).load(URL).override(Resources.getSystem().getDisplayMetrics().widthPixels / 2).transform(new RoundedCorners(25)).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(header_imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                header_imageView.setVisibility(View.GONE);
            }

            try{
                if (thread_list_bean.Content != null)
                {
                    // The description is cut after 100 units of textLengthType 2, with blue,
                    // underlined "view more" and "view less" labels that animate the expand and
                    // collapse.
                    ReadMoreOption readMoreOption = new ReadMoreOption.Builder(this).textLength(100).textLengthType(2).moreLabel("view more").lessLabel("view less").moreLabelColor(Color.BLUE).lessLabelColor(Color.BLUE).labelUnderLine(true).expandAnimation(true).collapseAnimation(true).build();
                    // The HTML content is converted by getSpannableHtml, then turned into a plain
                    // trimmed String, so span styling is dropped before truncation.
                    readMoreOption.addReadMoreTo(header_thread_details, Extensions.INSTANCE.getSpannableHtml(thread_list_bean.Content).toString().trim());
                }
            } catch (Exception e){e.printStackTrace();
            }

            // Taps less than 1000 ms after the last accepted tap are ignored. For example, with an
            // accepted tap at 5000 ms, a tap at 5600 is dropped and a tap at 6100 opens the
            // viewer. Only accepted taps update mLastClickTime.
            header_imageView.setOnClickListener(view ->{
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                Intent imageIntent = new Intent(ViewThreadsDetailsNewActivity.this, FullImageActivityForForum.class);
                imageIntent.putExtra("url", URL);
                startActivity(imageIntent);
            });

            // The tagged names are joined with ", " and no trailing separator, so A, B and C give
            // "A, B, C". A null or empty list passes an empty string to the dialog.
            header_tagged.setOnClickListener(view -> {
                StringBuilder builder = new StringBuilder();
                if (thread_list_bean.lstTagedUsers!=null && thread_list_bean.lstTagedUsers.size() > 0){
                    for (int i = 0; i< thread_list_bean.lstTagedUsers.size(); i++)
                    {
                        if (i == thread_list_bean.lstTagedUsers.size() -1)
                        builder.append(thread_list_bean.lstTagedUsers.get(i).FullName);
                        else {
                            builder.append(thread_list_bean.lstTagedUsers.get(i).FullName);
                            builder.append(", ");
                        }
                    }
                }

                Bundle bundle=new Bundle();
                bundle.putString("createdby",thread_list_bean.EncCreatedBy);
                bundle.putInt("threadId",thread_list_bean.ThreadId);
                bundle.putString("taggedPersonName",builder.toString());
                TaggedDialogFragment.display(getSupportFragmentManager(),bundle);
            });

            // The bounce is started once, then given a MyBounceInterpolator with 0.2 and 20 and
            // started again. The like always sends the thread id with 0 as its second argument.
            header_like.setOnClickListener(v -> {
                if (Connection.getInstance(this).isOnline()) {
                    Animation myAnim = AnimationUtils.loadAnimation(this, R.animator.bounce);
                    header_like.startAnimation(myAnim);

                    myAnim.setInterpolator(new MyBounceInterpolator(0.2, 20));

                    header_like.startAnimation(myAnim);
                    threadDetailsViewModel.postLike(thread_list_bean.ThreadId, 0,  studentID);
                } else {
                    Toast toast = Toast.makeText(this, "No Internet Connection ! try again ", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });

            // The share/forward action is shown only to the thread's creator, found by comparing
            // EncCreatedBy with the stored student id. A null EncCreatedBy throws here, and the
            // outer catch then skips the rest of the header.
            if (thread_list_bean.EncCreatedBy.equals(SessionManager.getInstance(this).getDiscussionAddaStudentId()))
            {
                thread_detail_header_share_tv.setVisibility(View.VISIBLE);
            }else thread_detail_header_share_tv.setVisibility(View.GONE);

            // The forward dialog gets the current screen height and width, the thread id, and
            // BatchId as an int, so BatchId must be numeric when this is tapped.
            thread_detail_header_share_tv.setOnClickListener(v->{
                Bundle args=new Bundle();
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                args.putInt("dialogheight", metrics.heightPixels);
                args.putInt("dialogwidth", metrics.widthPixels);
                args.putInt("Threadid", thread_list_bean.ThreadId);
                args.putInt("groupId", Integer.parseInt(thread_list_bean.BatchId));
                ForwardDialogFragment dialogFragment = new ForwardDialogFragment();
                dialogFragment.setArguments(args);
                dialogFragment.show(getSupportFragmentManager(), "forward_dialog");
            });


            int totalPost = thread_list_bean.TotalPost;
            header_thread_category.setText(Html.fromHtml(CategoryText));
            subcategory.setText(Html.fromHtml(subCategoryText));
            header_admin_name.setText(thread_list_bean.FullName);
            header_tagged.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tagged, 0, 0, 0);
            // Tagging is shown only for a real group. A BatchId of "-1" or "0" hides it.
            if (!thread_list_bean.BatchId.equals("-1") && !thread_list_bean.BatchId.equals("0"))  header_tagged.setVisibility(View.VISIBLE);
            else header_tagged.setVisibility(View.GONE);

            // Shows only the bold post count. BufferType.SPANNABLE keeps the spans that fromHtml
            // produced.
            header_post.setText(Html.fromHtml("<b><font color='black'>"+totalPost+"</font></b>"), TextView.BufferType.SPANNABLE);

            // Three cases for the tag count: a null list shows a bold 0 followed by "Tagged", an
            // empty list shows only a bold 0, and otherwise the list size is shown in bold.
            if (thread_list_bean.lstTagedUsers==null) {
                header_tagged.setText(Html.fromHtml("<medium><b><font color='black'>0</font></b></medium>  Tagged"), TextView.BufferType.SPANNABLE);
            }
            else if (thread_list_bean.lstTagedUsers.size()==0) {
                header_tagged.setText(Html.fromHtml("<b><font color='black'>0</font></b>"), TextView.BufferType.SPANNABLE);
            }
            else {
                try {
                    // More than one tag adds a leading space before the count. Otherwise the
                    // markup is the same as for a single tag.
                    if (thread_list_bean.lstTagedUsers.size() > 1) {
                        header_tagged.setText(Html.fromHtml(" <medium><b><font color='black'>" + thread_list_bean.lstTagedUsers.size() + "</font></b></medium>"), TextView.BufferType.SPANNABLE);
                    } else {
                        header_tagged.setText(Html.fromHtml("<medium><b><font color='black'>" + thread_list_bean.lstTagedUsers.size() + "</font></b></medium>"), TextView.BufferType.SPANNABLE);
                    }
                }
                catch (Exception e){ e.printStackTrace();}
            }
            // Lets the user tap links inside the description text.
            header_thread_details.setMovementMethod(LinkMovementMethod.getInstance());

            // posted Time
            try{   header_thread_time.setText(new TimeShow().parseTime(thread_list_bean.CreatedDate,"yyyy-MM-dd'T'HH:mm:ss"));
            } catch (Exception e){e.printStackTrace();}

        } catch (Exception e){e.printStackTrace();}
    }

    /**
     * Asks for camera and both storage permissions together. The two report checks are
     * independent: the picker opens only when all three are granted, and the settings dialog shows
     * only when at least one is permanently denied. A partial denial that is not permanent does
     * neither.
     */
    private void selectImage() {
        try {
            Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    if (report.areAllPermissionsGranted())
                        showImagePickerOptions();
                    if (report.isAnyPermissionPermanentlyDenied()) showSettingsDialog();
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                    // Continues straight to the system permission prompt without showing a custom
                    // rationale.
                    token.continuePermissionRequest();
                }
            }).check();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the camera and gallery choices do anything. The document and word-document callbacks
     * are empty, so picking them does nothing.
     */
    private void showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(false, this, new ImagePickerActivity.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                launchCameraIntent();
            }

            @Override
            public void onChooseGallerySelected() {
                launchGalleryIntent();
            }

            @Override
            public void onDocumentSelected() {

            }

            @Override
            public void onWordDocumentSelected() {

            }
        });
    }

    /**
     * Both buttons close the dialog. Only the positive button then opens this app's system
     * settings page, where the permissions can be granted by hand.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.setPositiveButton(getString(R.string.go_to_settings), (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        // The package: URI built from this app's package name makes the settings screen open on
        // this app's own details page. Request code 101 has no branch in onActivityResult, so the
        // return from settings is ignored.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 101);
    }

    /**
     * Opens the image picker in camera mode.
     */
    private void launchCameraIntent() {
        // Option 10 opens the picker in camera mode. Both launchers send a 1:1 aspect that is not
        // locked, a 720×720 maximum bitmap size, and request code 100.
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 10);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 720);
        intent.putExtra("max_height", 720);
        startActivityForResult(intent, 100);
    }

    /**
     * Same settings as the camera launcher except option 1, which opens the gallery. The result
     * also arrives under request code 100.
     */
    private void launchGalleryIntent() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 720);
        intent.putExtra("max_height", 720);
        startActivityForResult(intent, 100);
    }

    /**
     * Two result paths: CHILDUPDATE updates the thread or one reply, and request code 100 delivers
     * a picked image. Non-OK results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == CHILDUPDATE && resultCode == RESULT_OK)
        {
            // A refresh reload runs now, and it also sets refreshPage. onResume follows this
            // callback, sees the flag and starts its own load.
            boolean isrefresh = intent.getBooleanExtra("isRefresh", false);
            if (isrefresh)
            {
                refreshData();
                DiscussionAddaFragment.isPageRefresh = true;
                refreshPage = true;
            }

            else {
                 // Otherwise a single reply is replaced in place. The serialized reply comes from
                 // "json" and its index from "position", which defaults to 0. Out-of-range indexes
                 // are skipped: with 3 replies, position 3 changes nothing.
                 int pos = intent.getIntExtra("position", 0);
                 Thread_inner_list_Bean updatedReply = (Thread_inner_list_Bean) intent.getSerializableExtra("json");
                 if (thread_list_bean.lstPostReply != null && thread_list_bean.lstPostReply.size() > pos)
                 {
                     thread_list_bean.lstPostReply.set(pos, updatedReply);
                     if(threadListAdapter != null ){
                         threadListAdapter.notifyItemChanged(pos);
                     }
                 }
            }
        }

        else if (requestCode == 100 && resultCode == RESULT_OK) {
            // The picker returns the image as a Uri under "path". A non-null Uri replaces the add
            // button with a preview, and the Uri is kept until send or cancel.
            uri = intent.getParcelableExtra("path");
            if (uri != null) {
                Log.e("uri", uri.toString());
                addAttachmentButton.setVisibility(View.GONE);
                show_selected_image.setVisibility(View.VISIBLE);
                Glide.with(this).load(uri).into(show_selected_image);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow just closes this screen.
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshPage){
            closeProgressDialog();
            threadDetailsViewModel.new getThreadDetails(threadId,threadType,studentID).execute();
        }
        else {
            closeProgressDialog();
        }
    }
}
