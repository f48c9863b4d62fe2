/*
 * Runs the discussion forum screen: a four-tab pager (My Doubts, My Groups, Open Forum, Chatroom)
 * with a composer for posting new threads. onCreateView wires the views. It then either builds the
 * pager straight away through setData, when Dashboard.isForumValidated is set, or asks
 * ForumViewModel to authenticate and waits for a type 1 event. Posting follows a chain: the
 * floating button opens the composer, and an image may be picked through Dexter,
 * ImagePickerActivity and onActivityResult into uri. Send fetches categories through
 * ChatRoomViewModel, whose observer opens the category dialog, and OK uploads the image if there
 * is one, then calls postReply. A type 7 event closes the loop by resetting the composer and
 * refetching the two list tabs through the fragment references the pager adapter stores.
 */
package com.ixnetro.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixnetro.datamodel.Category_beanNew;
import com.ixnetro.datamodel.SubcategoryChatRoom;
import com.ixnetro.util.FirebaseUtils;
import com.ixnetro.util.FullImageActivityForForum;
import com.ixnetro.view.activity.extra.BottomNavigationExtra;
import com.ixnetro.view.activity.extra.ShareOptions;
import com.ixnetro.viewmodel.ChatRoomViewModel;
import com.ixnetro.viewmodel.ForumViewModel;
import com.google.android.exoplayer2.util.Log;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zenvinex.view.activity.BottomNavigationActivity;
import com.zenvinex.view.activity.Dashboard;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ImagePickerActivity;
import com.zalvitec.util.MovableFloatingActionButton;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends ParentFragment, which supplies the showProgressDialog and hideProgressDialog calls used
 * around the category fetch.
 */
public class DiscussionAddaFragment extends ParentFragment {
    /**
     * Static, so it is shared by every instance. onResume consumes it once to refetch both thread
     * lists, and onCreateView clears it.
     */
    public static boolean isPageRefresh = false;
    public static int REQUEST_REFRESH_MY_THREAD = 23;
    private ViewPager viewpager_forum_frag;

    private FragmentManager childFragmentManager;
    /**
     * Filled by SectionsPagerAdapter once the pager builds tab 0 or tab 2, and null before that.
     * The null checks where the lists are refreshed rely on this.
     */
    private Fragment myDoubtFrag;
    private Fragment open_forum_frag;
    private TextView retry;
    private ProgressDialog dialog;

    private TextView open_forum_tv, chatroom_tv, my_group_tv, my_doubt_tv;
    private ProgressBar progress_bar;

    private MovableFloatingActionButton fab;
    private EditText thread_text;
    private ImageView addAttachmentButton, show_selected_image;
    private RelativeLayout ll_send_message;

    /**
     * Picked image for the next post. It is cleared by the cancel-attachment button, the close
     * button and a successful submit, and set in onActivityResult.
     */
    private Uri uri = null;
    private Spinner categorySpinner, subcategorySpinner;
    private AlertDialog categoryDialog;
    private BottomNavigationExtra extra;
    private ForumViewModel forumViewModel;
    private ChatRoomViewModel chatRoomViewModel;
    /**
     * Set by the send button and cleared by the dialog's OK button. setFilterDialog opens nothing
     * unless it is true, so a category result that arrives without a send click shows no dialog.
     */
    private boolean isSendButtonClicked = false;
    /**
     * Reacts to isParentFragLiveData. It hides the progress shown by the send button and, on true,
     * opens the category dialog from the view model's current list.
     */
    private Observer<Boolean> isParentFragObserver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.discussion_adda_fragment, container, false);

        // Resizing the window for the soft keyboard keeps the bottom composer bar visible while
        // typing.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        viewpager_forum_frag = view.findViewById(R.id.viewpager_forum_frag);
        // Clears a refresh request left by an earlier view, so the first onResume of this view
        // does not refetch on its account.
        isPageRefresh = false;
        if (viewpager_forum_frag != null) {
            viewpager_forum_frag.setPageMargin(5);
        }
        if (viewpager_forum_frag != null) {
            // With four pages, a limit of 4 keeps every page alive. instantiateItem stores the
            // myDoubtFrag and open_forum_frag references, also for pages restored after
            // recreation, so they stay the ones on screen.
            viewpager_forum_frag.setOffscreenPageLimit(4);
        }
        childFragmentManager = getChildFragmentManager();

        open_forum_tv = (TextView) view.findViewById(R.id.open_forum_tv);
        chatroom_tv = (TextView) view.findViewById(R.id.chatroom_tv);
        my_group_tv = (TextView) view.findViewById(R.id.my_group_tv);
        my_doubt_tv = (TextView) view.findViewById(R.id.my_doubt_tv);
        progress_bar = view.findViewById(R.id.progress_bar);
        extra = new Bundle().getParcelable("extra");
        ((BottomNavigationActivity) requireActivity()).isAvailableToShareScreenShot = false;
        retry = (TextView) view.findViewById(R.id.retry_tv);
        retry.setTextColor(Color.WHITE);
        // When online, hides itself and tries authentication again. A failed result (type 1
        // with isSuccess false) makes it visible again.
        retry.setOnClickListener(v -> {
            String studentId = SessionManager.getInstance(getActivity()).getStudentId();
            if (Connection.getInstance(getActivity()).isOnline()) {
                retry.setVisibility(View.GONE);
                forumViewModel.authenticateUserOnDiscussionAdda(studentId);
            } else {
                Toast toast = Toast.makeText(getActivity(), "No Internet Connection ! try again", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
        // Label clicks map to pager positions in TITLES order: 0 My Doubts, 1 My Groups, 2 Open
        // Forum, 3 Chatroom. The label styling follows through onPageSelected.
        open_forum_tv.setOnClickListener(v -> {
            viewpager_forum_frag.setCurrentItem(2, true);

        });

        my_group_tv.setOnClickListener(v -> {
            viewpager_forum_frag.setCurrentItem(1, true);

        });

        my_doubt_tv.setOnClickListener(v -> {
            viewpager_forum_frag.setCurrentItem(0, true);
        });
        chatroom_tv.setOnClickListener(v -> {
            viewpager_forum_frag.setCurrentItem(3, true);
        });

        thread_text = (EditText) view.findViewById(R.id.editMessage);
        ImageView sendButton = (ImageView) view.findViewById(R.id.buttonSend);
        ll_send_message = (RelativeLayout) view.findViewById(R.id.ll_send_message);
        addAttachmentButton = (ImageView) view.findViewById(R.id.add_attachment_image_view);
        cancelAttachment = (ImageView) view.findViewById(R.id.cancel_image_view);
        fab = (MovableFloatingActionButton) view.findViewById(R.id.fab_forum);
        // Needs fab, the four labels and ll_send_message, all of which are looked up above this
        // call.
        setDefaultSelection(0);
        // Reads the "extra" argument before any adapter exists, so getItem can later hand it to
        // the My Groups or Chatroom tab.
        setupExtra();
        show_selected_image = (ImageView) view.findViewById(R.id.show_selected_image);
        // Opens the full-size preview of the picked image, passing uri under "url".
        show_selected_image.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FullImageActivityForForum.class);
            intent.putExtra("url", uri);
            startActivity(intent);
        });
        viewpager_forum_frag.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Runs for swipes and for setCurrentItem calls that change the page, so label
                // styling, fab and composer visibility always follow the visible tab.
                setDefaultSelection(position);


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Fetches categories first; the dialog opens from isParentFragObserver.
        // isParentFragObserver is assigned further down in onCreateView, which has finished before
        // any click. Observing again with the same observer and owner on each click is accepted by
        // LiveData and adds no second callback.
        sendButton.setOnClickListener(v -> {
            // Scoped to the activity, so the category list and the isParentFragLiveData flag are
            // shared with other fragments of the same activity.
            chatRoomViewModel = ViewModelProviders.of(requireActivity()).get(ChatRoomViewModel.class);
            // Observing happens before isSendButtonClicked is set. A value LiveData replays at
            // observe time therefore reaches setFilterDialog while the flag is still false from a
            // previous OK, and opens no dialog.
            chatRoomViewModel.isParentFragLiveData.observe(getViewLifecycleOwner(), isParentFragObserver);
            if (Connection.getInstance(getActivity()).isOnline()) {
                SessionManager manager = SessionManager.getInstance(getActivity());
                showProgressDialog();
                isSendButtonClicked = true;
                // Passes the category and subcategory ids saved in the session for the forum. The
                // reply arrives through isParentFragObserver.
                chatRoomViewModel.getCategoryAndSubCategory(true, manager.getCategoryIdforAdda(), manager.getSubCategoryIdforAdda());
            } else {
                Toast.makeText(getActivity(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            }
        });

        addAttachmentButton.setOnClickListener(v -> selectImage());
        // Drops the picked image and brings back the attach button, so the next post goes out with
        // an empty ImagePath.
        cancelAttachment.setOnClickListener(v -> {
            show_selected_image.setVisibility(View.GONE);
            uri = null;
            addAttachmentButton.setVisibility(View.VISIBLE);
        });
        // Shows the composer in place of the floating button and focuses the text field with the
        // keyboard up.
        fab.setOnClickListener(v -> {
            ll_send_message.setVisibility(View.VISIBLE);
            addAttachmentButton.setVisibility(View.VISIBLE);
            show_selected_image.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
            thread_text.requestFocus();
            CommonUtils.showKeyBoard(requireActivity());
        });
        // Closes the composer. It hides the keyboard, discards text and image, and restores the
        // floating button.
        view.findViewById(com.payu.ui.R.id.image).setOnClickListener(v -> {
            CommonUtils.hidekeyboard(requireActivity(), view);
            ll_send_message.setVisibility(View.GONE);
            fab.setVisibility(View.VISIBLE);
            uri = null;
            thread_text.setText("");
            show_selected_image.setImageResource(0);
        });

        // Observed with the view's lifecycle owner, so the callback stops when this view is
        // destroyed even though the view model outlives it.
        forumViewModel = ViewModelProviders.of(requireActivity()).get(ForumViewModel.class);
        forumViewModel.getForumViewModel().observe(getViewLifecycleOwner(), event -> {
            if (event != null) {
                ForumViewModel.ForumViewData data = event.getContentIfNotHandled();
                if (data != null) {
                    // 1: authentication result, 7: thread submitted, 20/21: show/hide progress
                    if (data.type == 1) {
                        if (data.isSuccess) {
                            setData();
                        } else {
                            retry.setVisibility(View.VISIBLE);
                            fab.setVisibility(View.GONE);
                        }
                    } else if (data.type == 7) {
                        // The ProgressDialog exists only if the OK button of the category dialog
                        // has run. Otherwise this is a no-op.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (data.isSuccess) {
                            uri = null;
                            thread_text.setText("");
                            ll_send_message.setVisibility(View.GONE);
                            show_selected_image.setImageResource(0);
                            if (viewpager_forum_frag != null) {
                                // The floating button comes back only on the Open Forum tab,
                                // matching setDefaultSelection, where position 2 is the only one
                                // that shows it.
                                int pos = viewpager_forum_frag.getCurrentItem();
                                if (pos == 2) {
                                    fab.setVisibility(View.VISIBLE);
                                }
                            }
                            // Both list tabs are refetched so the new thread appears in Open Forum
                            // and in My Doubts. A reference is null only if the pager never built
                            // that tab.
                            if (open_forum_frag != null) {
                                ((AllThreadsFragment) open_forum_frag).fetchListData();
                            }
                            if (myDoubtFrag != null) {
                                ((MyThreadsFragment) myDoubtFrag).fetchListData();
                            }
                        }
                        // The server message is shown for both success and failure.
                        Toast.makeText(getActivity(), data.message, Toast.LENGTH_LONG).show();
                    } else if (data.type == ObserverConstants.ProgressDialog.showProgres) {
                        progress_bar.setVisibility(View.VISIBLE);
                    } else if (data.type == ObserverConstants.ProgressDialog.dismissProgress) {
                        progress_bar.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Assigned here, after the send listener is registered but before any click can run it.
        isParentFragObserver = isParentFragment -> {
            hideProgressDialog();
            if (isParentFragment) {
                // Reads the list the view model already holds rather than fetching again, so a
                // null value means the fetch produced no categories.
                ArrayList<Category_beanNew> mList = chatRoomViewModel.getCateSubCateListViewModel().getValue();
                if (mList != null) {
                    setFilterDialog(mList);
                } else {
                    Toast.makeText(getActivity(), "Category not found", Toast.LENGTH_LONG).show();

                }
            }
        };


        String studentId = SessionManager.getInstance(getActivity()).getStudentId();
        // A validation stored statically by Dashboard skips the authentication round trip. If the
        // device is offline and nothing is validated, the pager stays empty until retry succeeds.
        if (Dashboard.isForumValidated) {
            setData();
        } else if (Connection.getInstance(getActivity()).isOnline()) {
            forumViewModel.authenticateUserOnDiscussionAdda(studentId);
        } else {
            Toast toast = Toast.makeText(getActivity(), "No Internet Connection ! try again", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both stored tab fragments are refreshed once per request, and the flag is cleared first
        // so a second onResume does nothing.
        if (isPageRefresh) {
            isPageRefresh = false;
            if (myDoubtFrag != null) {
                ((MyThreadsFragment) myDoubtFrag).fetchListData();
            }
            if (open_forum_frag != null) {
                ((AllThreadsFragment) open_forum_frag).fetchListData();
            }
        }
    }

    private void setData() {
        // A new adapter is built on each call. This happens on first show and again after each
        // successful retry of authentication.
        viewpager_forum_frag.setAdapter(new SectionsPagerAdapter(childFragmentManager));
        viewpager_forum_frag.setCurrentItem(0, true);
        // The share option in the arguments picks the opening tab: CHAT goes to 3, POST goes to 1
        // and any other option goes to 0. Without arguments the pager stays on 0.
        Bundle extras = getArguments();
        if (extras != null) {
            extra = extras.getParcelable("extra");
            if (extra != null) {
                switch (extra.getShareOption()) {

                    case CHAT: {
                        viewpager_forum_frag.setCurrentItem(3, true);
                        setDefaultSelection(3);
                        break;
                    }
                    case POST: {
                        viewpager_forum_frag.setCurrentItem(1, true);
                        setDefaultSelection(1);
                        break;
                    }
                    default: {
                        viewpager_forum_frag.setCurrentItem(0, true);
                        setDefaultSelection(0);

                    }
                }
            }
        }

    }

    /**
     * Clears the picked image while keeping the composer open; see the listener in onCreateView.
     */
    private ImageView cancelAttachment;

    /**
     * Builds the thread request from the composer text and the chosen ids and hands it to
     * ForumViewModel. The outcome comes back as a type 7 event. path is the uploaded image
     * location, or "" when nothing was attached.
     */
    private void postReply(int categoryId, int sucategoryId, String path) {
        Map<String, Object> params = new HashMap<>();
        String title = thread_text.getText().toString();
        // Title keeps at most the first 99 characters. A 150-character message gives a
        // 99-character title, and a 40-character one is kept whole.
        title = title.length() > 99 ? title.substring(0, 99) : title;
        // An empty message, for example an image-only post, gets the current time in milliseconds
        // as digits for its title.
        title = !title.isEmpty() ? title : System.currentTimeMillis() + "";
        params.put("ImageBinary", "");
        params.put("Title", title);
        // Content is the same text converted to HTML, so any spans in the editor's text are
        // carried into the markup.
        params.put("Content", Html.toHtml(thread_text.getText()));
        params.put("IsActive", true);
        params.put("IsPostPermission", true);
        params.put("IsPostReplyPermission", true);
        params.put("CategoryId", categoryId);
        params.put("SubCategoryId", sucategoryId);
        params.put("CreatedType", 1);
        String studentId = SessionManager.getInstance(getActivity()).getDiscussionAddaStudentId();
        params.put("CreatedBy", studentId);
        params.put("PartnerId", partnerid.PartnerID);
        params.put("extension", "");
        params.put("ImagePath", path);
        // Posting from tab 0 or 1 sends the session batch id, with "-1" when that id is empty.
        // Tabs 2 and 3 always send "-1", and if the pager is missing no BatchId key is added at
        // all.
        if (viewpager_forum_frag != null) {
            if (viewpager_forum_frag.getCurrentItem() == 0 || viewpager_forum_frag.getCurrentItem() == 1) {
                String batchId = SessionManager.getInstance(getActivity()).getBatchId();
                if (batchId.isEmpty()) {
                    params.put("BatchId", "-1");
                } else {
                    params.put("BatchId", SessionManager.getInstance(getActivity()).getBatchId());
                }

            } else {
                params.put("BatchId", "-1");
            }
        }
        forumViewModel.submitThread(params);

    }

    private void selectImage() {
        try {
            // Asks for camera and external storage together. The picker opens only when both are
            // granted.
            Dexter.withActivity(getActivity())
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                showImagePickerOptions();
                            }
                            // A permanent denial can only be undone in system settings, so the
                            // user is offered a route there. A plain denial shows nothing and
                            // leaves the next attach tap to ask again.
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues straight to the system prompt without showing any
                            // rationale first.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    private void showImagePickerOptions() {
        // Only the camera and gallery choices lead anywhere. The two document callbacks do nothing
        // here.
        ImagePickerActivity.showImagePickerOptions(false, getActivity(), new ImagePickerActivity.PickerOptionListener() {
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

    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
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
        // Opens this app's own details page, identified by its package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
        startActivityForResult(intent, 101);
    }

    /**
     * Differs from launchGalleryIntent only in image_picker_option. Both ask for an unlocked 1:1
     * crop capped at 720×720 and return under request code 100.
     */
    private void launchCameraIntent() {
        Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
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

    private void launchGalleryIntent() {
        Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. Any OK result carrying a "path"
        // extra replaces the picked image.
        if (resultCode == Activity.RESULT_OK) {
            uri = data.getParcelableExtra("path");
            if (uri != null) {
                show_selected_image.setVisibility(View.VISIBLE);
                // Glide loads the picked image into the preview thumbnail above the composer.
                Glide.with(requireActivity()).load(uri).into(show_selected_image);

            }

        }
    }

    /**
     * Shows a two-spinner dialog for choosing where the new thread goes, then uploads and posts on
     * OK. Spinner position p refers to categories.get(p - 1), because position 0 is always a
     * placeholder.
     */
    private void setFilterDialog(final ArrayList<Category_beanNew> categories) {
        if (getContext() != null) {
            // Blocks dialogs triggered by observer callbacks that no send click asked for.
            if (!isSendButtonClicked) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_spinner_view, null);
            categorySpinner = dialogView.findViewById(R.id.category_spinner);
            subcategorySpinner = dialogView.findViewById(R.id.sub_category_spinner);

            Button ok_button = dialogView.findViewById(R.id.ok_button);
            Button cancel = dialogView.findViewById(R.id.cancel_dialog_button);
            cancel.setOnClickListener(v -> {
                if (categoryDialog != null && categoryDialog.isShowing()) {
                    categoryDialog.cancel();
                }
            });
            builder.setCancelable(false);
            // With an empty list the category spinner gets no adapter, so OK can only show the
            // selection toast.
            if (categories.size() > 0) {
                setCategoryData(categories);
            }
            categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int selected, long l) {
                    // Choosing the category placeholder resets and disables the subcategory
                    // spinner, so OK is refused until a real category is chosen again.
                    if (selected == 0) {
                        subcategorySpinner.setSelection(0);
                        subcategorySpinner.setEnabled(false);
                    } else {
                        // Spinner position 2, for example, fills the subcategories of
                        // categories.get(1).
                        setSubCategorySpinnerData((categories).get(selected - 1).lstSubCategory);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            ok_button.setOnClickListener(v -> {
                // Cleared on every OK press, including one refused by the check below.
                isSendButtonClicked = false;
                // Both positions must be positive, meaning real entries rather than the
                // placeholders.
                if (categorySpinner.getSelectedItemPosition() > 0 && subcategorySpinner.getSelectedItemPosition() > 0) {
                    if (categoryDialog != null) {
                        categoryDialog.dismiss();
                    }
                    // Dismissed by the type 7 event handler in onCreateView or by an upload
                    // failure below.
                    dialog = new ProgressDialog(getActivity());
                    dialog.setMessage("please wait ...");
                    dialog.show();
                    if (uri != null) {
                        FirebaseUtils firebaseUtils = new FirebaseUtils();
                        // Uploads the image first, and the post is made only from the callback
                        // once a path exists.
                        firebaseUtils.uploadFromFile(
                                uri,
                                partnerid.PartnerID,
                                "-1",
                                path -> {
                                    // A null path means the upload failed. The spinner progress is
                                    // dropped and nothing is posted, while uri stays set so the
                                    // user can retry.
                                    if (path == null) {
                                        dialog.dismiss();
                                        Toast.makeText(getActivity(), "Image upload failed. Please try again.", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The spinner positions are read when the upload finishes.
                                    // They still hold the OK-time choice because the dismissed
                                    // dialog's spinners are not touched again.
                                    postReply(categories.get(categorySpinner.getSelectedItemPosition() - 1).CategoryId,
                                        categories.get(categorySpinner.getSelectedItemPosition() - 1).lstSubCategory.get(subcategorySpinner.getSelectedItemPosition() - 1).SubCategoryId, path);
                                }
                        );
                    } else {
                        postReply(categories.get(categorySpinner.getSelectedItemPosition() - 1).CategoryId, categories.get(categorySpinner.getSelectedItemPosition() - 1).lstSubCategory.get(subcategorySpinner.getSelectedItemPosition() - 1).SubCategoryId, "");
                    }

                } else {
                    Toast.makeText(getActivity(), "Please select Category and Subcategory", Toast.LENGTH_LONG).show();
                }
            });

            // The custom view is attached after create and before show, so the spinners wired
            // above are the ones displayed.
            categoryDialog = builder.create();
            categoryDialog.setView(dialogView);
            categoryDialog.show();
        }
    }

    /**
     * Puts the placeholder at index 0 and shifts each category name up by one. With names A, B and
     * C the spinner shows placeholder, A, B, C. Any exception is printed and leaves the spinner as
     * it was.
     */
    private void setCategoryData(ArrayList<Category_beanNew> list) {
        try {
            String[] categoryNames = new String[list.size() + 1];
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    categoryNames[i] = "--SELECT CATEGORY--";
                }
                categoryNames[i + 1] = list.get(i).CategoryName;
            }
            ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, categoryNames);
            categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            categorySpinner.setAdapter(categoryAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same layout as setCategoryData. An empty subcategory list yields only the placeholder, so OK
     * stays refused for that category.
     */
    private void setSubCategorySpinnerData(ArrayList<SubcategoryChatRoom> lstSubCategoryRoom) {
        try {
            String[] subCategoryNames = new String[lstSubCategoryRoom.size() + 1];
            if (lstSubCategoryRoom.size() != 0) {
                for (int i = 0; i < lstSubCategoryRoom.size(); i++) {
                    if (i == 0) {

                        subCategoryNames[i] = "--SELECT SUBCATEGORY--";
                    }
                    subCategoryNames[i + 1] = lstSubCategoryRoom.get(i).SubCategoryName;
                }
            } else {
                subCategoryNames[0] = "--SELECT SUBCATEGORY--";
            }
            // Re-enables the spinner that choosing the category placeholder disabled.
            subcategorySpinner.setEnabled(true);
            ArrayAdapter<String> subCategoryAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, subCategoryNames);
            subCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subcategorySpinner.setAdapter(subCategoryAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Styles the tab labels for a pager position: the matching label gets the highlight colour and
     * bold, and the rest are white and normal. The composer bar is hidden for every known
     * position, and the floating button shows only for 2 (Open Forum). Positions outside 0 to 3
     * change nothing.
     */
    public void setDefaultSelection(int position) {
        if (position == 0) {
            fab.setVisibility(View.GONE);
            my_group_tv.setTextColor(requireActivity().getResources().getColor(R.color.white));
            chatroom_tv.setTextColor(requireActivity().getResources().getColor(R.color.white));
            open_forum_tv.setTextColor(requireActivity().getResources().getColor(R.color.white));
            my_doubt_tv.setTextColor(requireActivity().getResources().getColor(R.color.test_high_light_color));
            ll_send_message.setVisibility(View.GONE);

            my_doubt_tv.setTypeface(null, Typeface.BOLD);
            my_group_tv.setTypeface(null, Typeface.NORMAL);
            chatroom_tv.setTypeface(null, Typeface.NORMAL);
            open_forum_tv.setTypeface(null, Typeface.NORMAL);
        } else if (position == 1) {
            fab.setVisibility(View.GONE);
            ll_send_message.setVisibility(View.GONE);

            my_doubt_tv.setTextColor(requireActivity().getResources().getColor(R.color.white));
            chatroom_tv.setTextColor(requireActivity().getResources().getColor(R.color.white));
            open_forum_tv.setTextColor(requireActivity().getResources().getColor(R.color.white));
            my_group_tv.setTextColor(requireActivity().getResources().getColor(R.color.test_high_light_color));

            my_doubt_tv.setTypeface(null, Typeface.NORMAL);
            my_group_tv.setTypeface(null, Typeface.BOLD);
            chatroom_tv.setTypeface(null, Typeface.NORMAL);
            open_forum_tv.setTypeface(null, Typeface.NORMAL);
        } else if (position == 2) {
            fab.setVisibility(View.VISIBLE);
            ll_send_message.setVisibility(View.GONE);

            my_group_tv.setTextColor(requireActivity().getResources().getColor(R.color.white));
            chatroom_tv.setTextColor(requireActivity().getResources().getColor(R.color.white));

            my_doubt_tv.setTextColor(requireActivity().getResources().getColor(R.color.white));
            open_forum_tv.setTextColor(requireActivity().getResources().getColor(R.color.test_high_light_color));

            my_doubt_tv.setTypeface(null, Typeface.NORMAL);
            my_group_tv.setTypeface(null, Typeface.NORMAL);
            chatroom_tv.setTypeface(null, Typeface.NORMAL);
            open_forum_tv.setTypeface(null, Typeface.BOLD);
        } else if (position == 3) {
            fab.setVisibility(View.GONE);
            ll_send_message.setVisibility(View.GONE);

            my_group_tv.setTextColor(requireActivity().getResources().getColor(R.color.white));
            my_doubt_tv.setTextColor(requireActivity().getResources().getColor(R.color.white));
            open_forum_tv.setTextColor(requireActivity().getResources().getColor(R.color.white));
            chatroom_tv.setTextColor(requireActivity().getResources().getColor(R.color.test_high_light_color));

            my_doubt_tv.setTypeface(null, Typeface.NORMAL);
            my_group_tv.setTypeface(null, Typeface.NORMAL);
            chatroom_tv.setTypeface(null, Typeface.BOLD);
            open_forum_tv.setTypeface(null, Typeface.NORMAL);

        }
    }

    /**
     * Supplies the four tab fragments and keeps myDoubtFrag and open_forum_frag pointing at the
     * instances actually attached.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {
                "My Doubts",
                "My Groups",
                "Open Forum",
                "Chatroom"

        };

        public SectionsPagerAdapter(FragmentManager fm) {
            // The legacy behaviour keeps all four tabs resumed and tells them about visibility
            // through setUserVisibleHint.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);

        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                myDoubtFrag = new MyThreadsFragment();
                return myDoubtFrag;
            } else if (position == 1) {
                MyGroupListFragment frag = new MyGroupListFragment();
                if (extra != null && extra.getShareOption() == ShareOptions.POST) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("extra", extra);
                    frag.setArguments(bundle);
                }
                return frag;
            } else if (position == 2) {
                open_forum_frag = new AllThreadsFragment();
                return open_forum_frag;

            } else if (position == 3) {
                ChatRoomGroupListFragment frag = new ChatRoomGroupListFragment();
                if (extra!= null && extra.getShareOption()==ShareOptions.CHAT) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("extra", extra);
                    frag.setArguments(bundle);
                }
                return frag;
            }
            // Unreachable while getCount returns 4, since positions run from 0 to 3.
            return null;
        }


        @Override
        public int getCount() {
            return TITLES.length;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes TITLES directly, so only positions 0 to 3 are valid.
            return TITLES[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored fragments skip getItem, so the references are refreshed here from whatever
            // the FragmentManager returns.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                myDoubtFrag = (Fragment) item;
            } else if (position == 2) {
                open_forum_frag = (Fragment) item;
            }
            return item;
        }

    }

    /**
     * Loads the share extra from the arguments and marks the target tab: POST marks 1 and CHAT
     * marks 3. setData applies the same choice again once the adapter is attached.
     */
    private void setupExtra() {

        Bundle extras = getArguments();

        if (extras != null) {
            extra = extras.getParcelable("extra");

            if (extra != null) {
                // Logs the shared item's Uri. extra must carry a Uri here, since toString is
                // called on it directly.
                Log.e("extra", extra.getUri().toString());
                if (extra.getShareOption() == ShareOptions.POST) {
                    viewpager_forum_frag.setCurrentItem(1, true);
                    setDefaultSelection(1);
                } else if (extra.getShareOption() == ShareOptions.CHAT) {
                    viewpager_forum_frag.setCurrentItem(3, true);
                    setDefaultSelection(3);
                }


            }

        }

    }
}
