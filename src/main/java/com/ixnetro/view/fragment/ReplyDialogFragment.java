/*
 * Shows one forum post in a half-height dialog and lets the user reply to it, with an optional
 * image. The post comes in as a serialized Thread_inner_list_Bean argument; it fills the header
 * and lists the post's child replies. Sending checks the input and the connection, uploads any
 * picked image through FirebaseUtils, then postReply builds a request map for
 * ThreadDetailsViewModel. Results come back through one LiveData observer keyed on data.type,
 * which sets refresh flags on DiscussionAddaFragment and ViewThreadsDetailsNewActivity and may
 * dismiss the dialog. Picking an image goes from the Dexter permission check to the picker
 * options, then to ImagePickerActivity, whose result lands in onActivityResult; the uri field ties
 * the picker, preview, cancel button and send button together.
 */
package com.ixnetro.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixnetro.adapter.ViewChildThreadDetailsAdapterNew;
import com.ixnetro.datamodel.Thread_inner_list_Bean;
import com.ixnetro.util.FirebaseUtils;
import com.ixnetro.util.FullImageActivityForForum;
import com.ixnetro.util.MyBounceInterpolator;
import com.ixnetro.util.avatargen.AvatarGenerator;
import com.ixnetro.view.activity.ViewThreadsDetailsNewActivity;
import com.ixnetro.viewmodel.ThreadDetailsViewModel;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentFragmentForDialog;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ImagePickerActivity;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.TimeShow;
import com.zalvitec.util.partnerid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host activity must be a ViewThreadsDetailsNewActivity, because the observer casts
 * requireActivity() to that type to call onResume after a reply or other result.
 */
public class ReplyDialogFragment extends ParentFragmentForDialog {
    /**
     * Used as the fragment-manager tag in display.
     */
    public static final String TAG = "reply_dialog";
    private RecyclerView thread_list;
    private ThreadDetailsViewModel threadDetailsViewModel;
    private ImageView sendPost, addAttachmentButton, cancelAttachment, show_selected_image;
    private EditText editMessage;
    private String groupId;
    /**
     * Null means no attachment. onActivityResult sets it; the cancel button and a successful post
     * clear it. The send handler branches on it to choose an upload-then-post path or a text-only
     * post.
     */
    private Uri uri = null;
    private ImageView profile_image, header_imageView;
    private ProgressBar progressBar;
    private TextView header_admin_name, header_thread_time, header_thread_details, header_like, header_post,
            header_post_reply;
    /**
     * Header image address built in setHeaderData and read later by the header image click
     * listener when it fires.
     */
    private String URL;
    /**
     * Read from the "replyPost" argument. The header fields, the child reply list, and the reply's
     * ThreadId and ParentId all come from it.
     */
    private Thread_inner_list_Bean thread_inner_list_bean;
    private LinearLayout ll_layout;

    /**
     * The bundle should carry the bean under "replyPost" and a "groupId" string, which
     * onCreateView reads. The fragment is shown under TAG and returned to the caller.
     */
    public static ReplyDialogFragment
    display(FragmentManager fragmentManager, Bundle bundle) {
        final ReplyDialogFragment dialogFragment = new ReplyDialogFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragmentManager, TAG);
        return dialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Half the whole device's display height in pixels, taken from the system resources
            // rather than the activity window; for example, a 1920-pixel-high screen gives a
            // 960-pixel dialog.
            int height = Resources.getSystem().getDisplayMetrics().heightPixels / 2;

            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            // Taps outside do not close the dialog, so the cross button, a send result or the back
            // key are the ways out.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A window feature has to be requested before the window gets content, so this runs before
        // the view is inflated and returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.reply_dialog_frag, container, false);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);
        if (getArguments() != null) {
            thread_inner_list_bean = (Thread_inner_list_Bean) getArguments().getSerializable("replyPost");
        }
        // groupId is passed to the image upload as part of its destination.
        groupId = getArguments().getString("groupId");
        setHeaderData();
        // View.setPadding takes raw pixels, so this 70-pixel indent changes in physical size with
        // screen density.
        ll_layout.setPadding(70, 0, 0, 0);
        // The ViewModel is scoped to this fragment, so it and its LiveData go away when the dialog
        // is destroyed.
        threadDetailsViewModel = ViewModelProviders.of(this).get(ThreadDetailsViewModel.class);
        // Type 1 only marks both screens for refresh and keeps the dialog open. Types 2 and 3 also
        // dismiss and re-run the host's onResume. Type 4 is the outcome of a reply post. The
        // progress constants show or hide the shared progress dialog.
        Observer<ThreadDetailsViewModel.ThreadDetailViewData> observer = data -> {
            if (data != null) {
                if (data.type == 1) {
                    DiscussionAddaFragment.isPageRefresh = true;
                    ViewThreadsDetailsNewActivity.refreshPage = true;
                } else if (data.type == 2 || data.type == 3) {
                    DiscussionAddaFragment.isPageRefresh = true;
                    ViewThreadsDetailsNewActivity.refreshPage = true;
                    dismiss();
                    ((ViewThreadsDetailsNewActivity) requireActivity()).onResume();
                } else if (data.type == 4) {
                    showProgressDialog(false);
                    Toast.makeText(getActivity(), data.message, Toast.LENGTH_SHORT).show();
                    // On failure the typed text and chosen image stay in place so the user can
                    // send again. On success the composer is reset before the dialog closes.
                    if (data.isSuccess) {
                        uri = null;
                        show_selected_image.setVisibility(View.GONE);
                        addAttachmentButton.setVisibility(View.VISIBLE);
                        editMessage.getText().clear();
                        DiscussionAddaFragment.isPageRefresh = true;
                        ViewThreadsDetailsNewActivity.refreshPage = true;
                        dismiss();
                        ((ViewThreadsDetailsNewActivity) requireActivity()).onResume();
                    }
                } else if (data.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog();
                } else if (data.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    hideProgressDialog();
                }
            }
        };
        // Observing with the view lifecycle owner stops delivery once the dialog's view is
        // destroyed, even if the fragment object lives on.
        threadDetailsViewModel.getThreadDetailViewModel().observe(getViewLifecycleOwner(), observer);
        // Opens the picked local image full screen, passing the Uri itself as the "url" extra; any
        // exception is only printed.
        show_selected_image.setOnClickListener(view1 -> {
            try {
                Intent intent = new Intent(getActivity(), FullImageActivityForForum.class);
                intent.putExtra("url", uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        sendPost.setOnClickListener(view1 -> {
            // The field counts as empty only when there is no image and the trimmed text has
            // length 0. For example, "   " with no image is refused, while an image with blank
            // text is allowed.
            if (uri == null && editMessage.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), "Field Cannot be left Empty", Toast.LENGTH_SHORT).show();
            } else if (Connection.getInstance(getActivity()).isOnline()) {
                // With an image, the upload must finish first. A null path in the callback means
                // it failed, so progress is hidden and nothing is posted. Otherwise the returned
                // path becomes the ImagePath of the reply.
                if (uri != null) {
                    showProgressDialog(true);
                    FirebaseUtils firebaseUtils = new FirebaseUtils();
                    firebaseUtils.uploadFromFile(uri, partnerid.PartnerID, groupId, path -> {
                        if (path == null) {
                            hideProgressDialog();
                            Toast.makeText(getActivity(), "Image upload failed. Please try again.", Toast.LENGTH_SHORT).show();
                        } else {
                            postReply(path);
                        }
                    });
                } else {
                    // A text-only reply is sent with an empty ImagePath.
                    showProgressDialog(true);
                    postReply("");
                }
            } else {
                Toast.makeText(getActivity(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            }
        });
        addAttachmentButton.setOnClickListener(view1 -> selectImage());
        // Clearing uri here makes the next send take the text-only branch.
        cancelAttachment.setOnClickListener(view1 -> {
            show_selected_image.setVisibility(View.GONE);
            uri = null;
            addAttachmentButton.setVisibility(View.VISIBLE);
        });
        // The reply list gets a layout manager and adapter only when there is at least one child
        // reply; otherwise the RecyclerView is left without either. The adapter's click callback
        // does nothing.
        if (thread_inner_list_bean.lstChildPostReply != null && thread_inner_list_bean.lstChildPostReply.size() > 0) {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            thread_list.setLayoutManager(mLayoutManager);
            ViewChildThreadDetailsAdapterNew adapter = new ViewChildThreadDetailsAdapterNew(getActivity(),
                    thread_inner_list_bean.lstChildPostReply, SessionManager.getInstance(getActivity())
                    .getDiscussionAddaStudentId(), (text, view1) -> {

            });
            thread_list.setAdapter(adapter);
        }
        return view;
    }

    /**
     * Builds the request map and hands it to the ViewModel, whose result arrives as a type 4
     * event. PostId 0 and ParentId set to the shown post's ID attach the new reply under that post
     * in its thread. The text is sent as HTML from Html.toHtml, which needs the EditText's
     * Editable to be a SpannableStringBuilder, as EditText's default editable is.
     */
    public void postReply(String url) {
        Map<String, Object> body = new HashMap<>();
        body.put("ImageBinary", "");
        body.put("PartnerId", partnerid.PartnerID);
        body.put("PostedBy", SessionManager.getInstance(getActivity()).getDiscussionAddaStudentId());
        body.put("PostId", 0);
        body.put("ThreadId", thread_inner_list_bean.ThreadID);
        body.put("ParentId", thread_inner_list_bean.ID);
        body.put("PostText", Html.toHtml((SpannableStringBuilder) editMessage.getText()));
        body.put("IsActive", true);
        body.put("CreatedType", 1);
        body.put("extension", "");
        body.put("ImagePath", url);
        threadDetailsViewModel.postReply(body);
    }

    /**
     * Must run before setHeaderData and the listener setup in onCreateView, since both dereference
     * these fields.
     */
    private void initView(View view) {
        thread_list = view.findViewById(R.id.thread_reply_list);
        sendPost = view.findViewById(R.id.buttonSend);
        editMessage = view.findViewById(R.id.editMessage);
        addAttachmentButton = view.findViewById(R.id.add_attachment_image_view);
        cancelAttachment = view.findViewById(R.id.cancel_image_view);
        show_selected_image = view.findViewById(R.id.show_selected_image);
        ll_layout = view.findViewById(R.id.ll_layout);
        profile_image = view.findViewById(R.id.profile_image);
        header_imageView = view.findViewById(R.id.show_imageView);
        progressBar = view.findViewById(R.id.progressBar);
        header_admin_name = view.findViewById(R.id.admin_name);
        header_thread_time = view.findViewById(R.id.new_thread_time);
        header_thread_details = view.findViewById(R.id.new_thread_details);
        header_like = view.findViewById(R.id.new_like_post);
        header_post = view.findViewById(R.id.new_comments);
        header_post_reply = view.findViewById(R.id.new_post_reply);
        ImageView crossButton = view.findViewById(R.id.cross);
        // Makes links inside the post's HTML text clickable.
        header_thread_details.setMovementMethod(LinkMovementMethod.getInstance());
        crossButton.setOnClickListener(view1 -> dismiss());
    }


    /**
     * The whole header setup sits in one try, so the first exception skips every later step; only
     * the stack trace is printed.
     */
    private void setHeaderData() {
        try {
            CommonUtils.setLikeData(getActivity(), thread_inner_list_bean.Like,
                    header_like, thread_inner_list_bean.CountLike);
            // The profile URL is used only if it is non-null, non-empty and not the literal text
            // "null". In every other case, and as the Glide placeholder and error image, a 35-size
            // avatar generated from FullName is shown.
            if (thread_inner_list_bean.ProfileImage != null && !thread_inner_list_bean.ProfileImage.isEmpty()
                    && !thread_inner_list_bean.ProfileImage.equals("null")) {
                Glide.with(requireActivity())
                        .load(thread_inner_list_bean.ProfileImage)
                        .placeholder(AvatarGenerator.avatarImage(requireActivity(), 35,
                                thread_inner_list_bean.FullName))
                        .error(AvatarGenerator.avatarImage(requireActivity(), 35, thread_inner_list_bean.FullName))
                        .into(profile_image);
            } else {
                profile_image.setImageDrawable(AvatarGenerator.avatarImage(requireActivity(), 35,
                        thread_inner_list_bean.FullName));
            }
            // A null, "null" (any case) or blank ImageName means the post has no image, so the
            // header image is hidden and URL stays unset.
            if (thread_inner_list_bean.ImageName == null || thread_inner_list_bean.ImageName
                    .equalsIgnoreCase("null")
                    || thread_inner_list_bean.ImageName.trim().equalsIgnoreCase("")) {
                header_imageView.setVisibility(View.GONE);
            } else {
                // The progress bar stays visible until Glide calls either listener method. Both
                // return false so Glide still applies the loaded drawable, or its error handling,
                // to the target.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(100);
                // Names that contain "http" are used as full URLs. Others are treated as file
                // names under the attachment base, so "a.jpg" becomes the base path followed by
                // "a.jpg".
                if (thread_inner_list_bean.ImageName == null || thread_inner_list_bean.ImageName.contains("http")) {
                    URL = thread_inner_list_bean.ImageName;
                } else {
                    URL = "http://forum.example/Content/Attachment/" + thread_inner_list_bean.ImageName;
                }
                header_imageView.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(URL)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable>
                                    target, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(header_imageView);
            }
            // Set even when the image is hidden; the click opens URL in the full-image activity.
            header_imageView.setOnClickListener(view1 -> {
                Intent intent = new Intent(getActivity(), FullImageActivityForForum.class);
                intent.putExtra("url", URL);
                requireActivity().startActivity(intent);
            });
            // Offline, a centered long toast is shown and no request is made. Online, the bounce
            // animation starts, then restarts with MyBounceInterpolator(0.2, 20.0), and a like
            // with value 1 for this post ID is sent for the current student.
            header_like.setOnClickListener(view -> {
                if (Connection.getInstance(getActivity()).isOnline()) {
                    Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.animator.bounce);
                    header_like.startAnimation(myAnim);
                    myAnim.setInterpolator(new MyBounceInterpolator(0.2, 20.0));
                    header_like.startAnimation(myAnim);
                    threadDetailsViewModel.postLike(thread_inner_list_bean.ID, 1, SessionManager
                            .getInstance(getActivity()).getDiscussionAddaStudentId());
                } else {
                    Toast toast = Toast.makeText(getActivity(), "No Internet Connection ! try again ",
                            Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
            header_admin_name.setText(thread_inner_list_bean.FullName);
            header_post.setText(thread_inner_list_bean.TotalPost + " Reply");
            // Replaces the plain text set just above it with the reply count in big, bold black,
            // followed by " Reply".
            header_post.setText(Html.fromHtml("<big><b><font color='black'>" + thread_inner_list_bean.TotalPost +
                    "</font></b></big> Reply"), TextView.BufferType.SPANNABLE);
            header_post_reply.setVisibility(View.GONE);
            header_thread_details.setText(Html.fromHtml(thread_inner_list_bean.PostText));
            // Passes the details view to CommonUtils with a 4-line limit, the label "View More"
            // and the flag true.
            CommonUtils.makeTextViewResizable(header_thread_details,
                    4, "View More", true);
            // The inner try confines a failure to parse CreatedDate with the pattern
            // "yyyy-MM-dd'T'HH:mm:ss" to the time label.
            try {
                header_thread_time.setText(new TimeShow().parseTime(thread_inner_list_bean.CreatedDate,
                        "yyyy-MM-dd'T'HH:mm:ss"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called through the parent dialog base class. It launches the system camera with request code
     * 0, a code that onActivityResult does not handle.
     */
    @Override
    public void onPermissionsGranted(int requestCode, boolean response) {
        proceedAfterPermission();
    }

    private void proceedAfterPermission() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, the code both ImagePickerActivity launches use, is handled, and
        // only with RESULT_OK. The picked Uri is read from the "path" extra. When it is present,
        // the preview replaces the attach button.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            uri = data.getParcelableExtra("path");
            if (uri != null) {
                addAttachmentButton.setVisibility(View.GONE);
                show_selected_image.setVisibility(View.VISIBLE);
                Glide.with(requireActivity()).load(uri).into(show_selected_image);
            }
        }
    }

    /**
     * Asks for CAMERA and WRITE_EXTERNAL_STORAGE together. The two report checks are independent:
     * all granted opens the picker options, and any permanently denied opens the settings dialog.
     * If a permission is denied but not permanently, nothing further happens. Exceptions from
     * Dexter are printed and shown as a toast.
     */
    private void selectImage() {
        try {
            Dexter.withActivity(getActivity())
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                showImagePickerOptions();
                            }
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog();
                            }

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                       PermissionToken token) {
                            // Goes on with the system request without showing any rationale first.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Only the camera and gallery choices act. The two document callbacks are empty, and the first
     * argument is passed as false.
     */
    private void showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(false, getActivity(), new ImagePickerActivity
                .PickerOptionListener() {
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
     * Explains the need for permissions and offers to open the app's system settings. Either
     * button cancels the dialog first.
     */
    private void showSettingsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder
                (requireActivity());
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.setPositiveButton(getString(R.string.go_to_settings),
                (dialog, which) -> {
                    dialog.cancel();
                    openSettings();
                });
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();

    }

    /**
     * Opens this package's app details screen with request code 101, which onActivityResult does
     * not handle.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
        startActivityForResult(intent, 101);
    }

    /**
     * Option 10 selects the camera in ImagePickerActivity. The aspect ratio is left unlocked and
     * the bitmap is capped at 720 by 720. Request code 100 routes the result to onActivityResult.
     */
    private void launchCameraIntent() {
        Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 10);
        intent.putExtra("lock_aspect_ratio", false);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 720);
        intent.putExtra("max_height", 720);
        startActivityForResult(intent, 100);
    }

    /**
     * Same settings as launchCameraIntent except that option 1 selects the gallery. It also uses
     * request code 100, so both sources share one result path.
     */
    private void launchGalleryIntent() {
        Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        intent.putExtra("lock_aspect_ratio", false);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 720);
        intent.putExtra("max_height", 720);
        startActivityForResult(intent, 100);
    }

}
