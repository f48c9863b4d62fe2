/*
 * Shows the discussion threads of one group, loads more pages as the list scrolls, and lets the
 * user post a new thread with an optional image. onCreate looks up the views, wires three view
 * models and their observers, and requests the first page; ThreadListViewModel results come back
 * through an observer into setAdapterData, which passes the list to the adapter. A post goes from
 * the send button to a ChatRoomViewModel category fetch, then isParentFragObserver, then
 * setFilterDialog for the category and subcategory choice, then an optional Firebase upload, then
 * postReply and ForumViewModel.submitThread, whose type 7 result clears the composer and reloads
 * page 0. The fields pageNo, categoryId, subcategoryId, isReplyFilter, tagId and groupId hold the
 * current filter shared by the filter sheet, the scroll listener and the reloads.
 */
package com.ixnetro.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.EqualSpacingItemDecoration;
import com.ixnetro.adapter.ThreadListNewAdapterCategoryWise;
import com.ixnetro.datamodel.Category_beanNew;
import com.ixnetro.datamodel.SubcategoryChatRoom;
import com.ixnetro.datamodel.Thread_list_Bean;
import com.ixnetro.util.FirebaseUtils;
import com.ixnetro.view.extra.ThreadByGroupIdExtra;
import com.ixnetro.view.fragment.ForwardDialogFragment;
import com.ixnetro.view.widget.BottomSheetDialog;
import com.ixnetro.viewmodel.ChatRoomViewModel;
import com.ixnetro.viewmodel.ForumViewModel;
import com.ixnetro.viewmodel.ThreadListViewModel;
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
import com.zalvitec.util.EndlessRecyclerViewScrollListener;
import com.zalvitec.util.ImagePickerActivity;
import com.zalvitec.util.MovableFloatingActionButton;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements OnCategorySelected so the bottom sheet opened from the filter menu item reports its
 * choice back into onCategorySelected.
 */
public class ThreadsByGroupIdActivity extends ParentActivity implements BottomSheetDialog.OnCategorySelected {


    /**
     * Type code passed to every getRecentThreads call, to the adapter and to the bottom sheet; the
     * list observer renders only results whose type equals it.
     */
    public static int RECENT_THREADS = 1;

    private EndlessRecyclerViewScrollListener scrollListener;
    private ProgressDialog dialog;
    /**
     * Empty strings mean no category or subcategory for paging; onCategorySelected fills them, and
     * the page-0 reloads reset them to "".
     */
    private String categoryId = "", subcategoryId = "";
    private EditText thread_text;
    private ForumViewModel forumViewModel;
    private RecyclerView thread_list;
    private ThreadListViewModel threadListViewModel;
    private String studentID;
    private ArrayList<Thread_list_Bean> threadList_been;
    private ThreadListNewAdapterCategoryWise threadListAdapter;
    private boolean isFromFilter;
    private TextView no_data_text;
    private BottomSheetDialog.OnCategorySelected callback;

    /**
     * Reply filter passed to the loader, -1 until the bottom sheet sets it; loadNextDataFromApi
     * reuses it for later pages.
     */
    private int isReplyFilter = -1;

    private ProgressBar progress_bar;

    private ImageView addAttachmentButton;
    private ImageView cancelAttachment;
    private MovableFloatingActionButton fab;
    private RelativeLayout ll_send_message;
    private ImageView show_selected_image;
    private AlertDialog categoryDialog;
    private Spinner categorySpinner;
    private Spinner subcategorySpinner;
    /**
     * Image attached to the draft; null means a text-only post. It is set by the picker result or
     * the launch extra, and cleared by the cancel button and after a successful post.
     */
    private Uri uri = null;
    /**
     * Tag filter from the bottom sheet, -1 until one is chosen; reused for later pages.
     */
    private int tagId = -1;
    /**
     * Taken from the "groupid" extra (-1 if absent). onCategorySelected overwrites it with the
     * sheet's batch id, so later pages, uploads and posts use the new value.
     */
    private int groupId;
    /**
     * Page index of the last request; 0 is the first page. onLoadMore sets it, and onResume and
     * the filter menu item reset it to 0. setAdapterData reads it to choose the empty-state and
     * adapter update path.
     */
    private int pageNo = 0;
    /**
     * Page size for every request, and also the minimum list size before another page is
     * requested.
     */
    private final int MAXCOUNT = 20;
    /**
     * Set when the user opens a thread or a delete result arrives; onResume reloads page 0 once
     * when it is set and the device is online.
     */
    private Boolean refreshData = false;
    private int responseSetting;
    private ChatRoomViewModel chatRoomViewModel;
    /**
     * Lets setFilterDialog open only after a send tap. Send sets it true, and the dialog's OK
     * button sets it false.
     */
    private boolean isSendButtonClicked = false;
    /**
     * Assigned later in onCreate and attached to isParentFragLiveData on each valid send tap.
     */
    private Observer<Boolean> isParentFragObserver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thread_list_by_group);
        // Student id sent with every thread fetch and used by the adapter.
        studentID = SessionManager.getInstance(this).getDiscussionAddaStudentId();
        thread_list = findViewById(R.id.thread_list);
        groupId = getIntent().getIntExtra("groupid", -1);

        TextView tread_type = findViewById(R.id.tread_type);

        progress_bar = findViewById(R.id.progress_bar);
        no_data_text = findViewById(R.id.no_data_text);
        // The heading text is set but the view is hidden straight away.
        tread_type.setText("My groups heading");
        tread_type.setVisibility(View.GONE);
        callback = this;
        pageNo = 0;

        // Resets the forum category, subcategory, filter type and tag selections stored in the
        // session to -1 every time the screen is created.
        SessionManager.getInstance(this).setSelectedCategoryIdForum(-1);
        SessionManager.getInstance(this).setSelectedSubCategoryIdForum(-1);
        SessionManager.getInstance(this).setSelectedFilterTypeForum(-1);
        SessionManager.getInstance(this).setTaggedId(-1);

        findViewById(R.id.content_toolbar).setVisibility(View.VISIBLE);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        String title = getIntent().getStringExtra("contenttitle");

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle(title);
            actionbar.setHomeButtonEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeAsUpIndicator(R.drawable.ic_action_white);
        }


        fab = findViewById(R.id.fab_forum);
        ImageView buttonSend = findViewById(R.id.buttonSend);
        thread_text = findViewById(R.id.editMessage);


        ll_send_message = findViewById(R.id.ll_send_message);
        addAttachmentButton = findViewById(R.id.add_attachment_image_view);
        cancelAttachment = findViewById(R.id.cancel_image_view);
        show_selected_image = findViewById(R.id.show_selected_image);

        // Tapping attach first runs the camera and storage permission check in selectImage.
        addAttachmentButton.setOnClickListener(view -> selectImage());
        // Runs after the composer views above are looked up, because it changes their visibility
        // and focus.
        setUpExtra();
        // Cancel drops the attachment: it hides the preview and nulls uri, so the next post goes
        // out without an image.
        cancelAttachment.setOnClickListener(view -> {
            show_selected_image.setVisibility(View.GONE);
            uri = null;
            addAttachmentButton.setVisibility(View.VISIBLE);

        });
        // The floating button opens the composer, shows the attach button, hides itself and brings
        // up the keyboard.
        fab.setOnClickListener(view -> {
            ll_send_message.setVisibility(View.VISIBLE);
            addAttachmentButton.setVisibility(View.VISIBLE);
            show_selected_image.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
            thread_text.requestFocus();
            CommonUtils.showKeyBoard(ThreadsByGroupIdActivity.this);

        });


        buttonSend.setOnClickListener(view -> {
            // A post needs an image or non-blank text; a message of only spaces with no image gets
            // the toast.
            if (uri == null && thread_text.getText().toString().trim().isEmpty()) {
                Toast.makeText(ThreadsByGroupIdActivity.this, "Field Cannot be left Empty", Toast.LENGTH_SHORT).show();
            } else {
                // ViewModelProviders returns the same activity-scoped ChatRoomViewModel on each
                // tap.
                chatRoomViewModel = ViewModelProviders.of(this).get(ChatRoomViewModel.class);
                // isParentFragObserver is assigned further down in onCreate. By the time a click
                // can happen, onCreate has finished, so the field is already set.
                chatRoomViewModel.isParentFragLiveData.observe(this, isParentFragObserver);
                if (Connection.getInstance(this).isOnline()) {
                    SessionManager sessionManager = SessionManager.getInstance(this);
                    // The progress dialog stays up until isParentFragObserver calls
                    // closeProgressDialog.
                    showProgressDialog(true, "Please wait...");
                    isSendButtonClicked = true;
                    // Fetches the category and subcategory list using the session's ids; the
                    // outcome arrives through isParentFragLiveData.
                    chatRoomViewModel.getCategoryAndSubCategory(true, sessionManager.getCategoryIdforAdda(), sessionManager.getSubCategoryIdforAdda());


                } else {
                    Toast.makeText(ThreadsByGroupIdActivity.this, "No Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        forumViewModel = ViewModelProviders.of(this).get(ForumViewModel.class);
        // Handles forum results. The null checks skip events that carry no content.
        forumViewModel.getForumViewModel().observe(this, forumViewDataEvent -> {
            if (forumViewDataEvent != null) {
                ForumViewModel.ForumViewData forumViewData = forumViewDataEvent.getContentIfNotHandled();
                if (forumViewData != null) {
                    // Type 7 is the result of submitThread from postReply.
                    if (forumViewData.type == 7) {

                        // dialog is the ProgressDialog that the category dialog's OK button shows.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (forumViewData.isSuccess) {
                            // On success the draft is reset: no image, empty text, composer
                            // hidden, floating button back.
                            uri = null;
                            thread_text.setText("");
                            fab.setVisibility(View.VISIBLE);
                            ll_send_message.setVisibility(View.GONE);
                            show_selected_image.setImageResource(0);
                            isFromFilter = true;
                            // Reloads the first page of this group with empty category and
                            // subcategory ids and no reply or tag filter, so the new thread
                            // appears.
                            threadListViewModel.getRecentThreads(studentID, MAXCOUNT, 0, false,
                                    RECENT_THREADS, "", "",
                                    -1, groupId, -1, -1);
                        }
                        Toast.makeText(ThreadsByGroupIdActivity.this, forumViewData.message, Toast.LENGTH_LONG).show();
                    } else if (forumViewData.type == ObserverConstants.ProgressDialog.showProgres) {
                        showProgressDialog(true, "Please wait...");
                    } else if (forumViewData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                        closeProgressDialog();
                    }
                }
            }

        });

        // Closes the send progress dialog, then opens the category picker with the cached list
        // when the flag is true. A null list gets the "Category not found" toast.
        isParentFragObserver = isParentFrag -> {
            closeProgressDialog();
            if (isParentFrag) {
                ArrayList<Category_beanNew> category_beans = chatRoomViewModel.getCateSubCateListViewModel().getValue();
                if (category_beans != null)
                    setFilterDialog(category_beans);
                else
                    Toast.makeText(ThreadsByGroupIdActivity.this, "Category not found", Toast.LENGTH_LONG).show();

            }

        };


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Adds 20 spacing between rows plus a vertical divider.
        thread_list.addItemDecoration(new EqualSpacingItemDecoration(20));
        thread_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        thread_list.setLayoutManager(linearLayoutManager);

        thread_list.setHasFixedSize(true);
        threadList_been = new ArrayList<>();
        // The endless listener calls onLoadMore with the next page number. That number is stored
        // in pageNo before loadNextDataFromApi reads it.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                pageNo = page;
                loadNextDataFromApi();

            }
        };
        thread_list.addOnScrollListener(scrollListener);

        // The adapter shares threadList_been and the group id. It talks back through the listener
        // for progress, options and item clicks, and through the lambda below to open the forward
        // dialog.
        threadListAdapter = new ThreadListNewAdapterCategoryWise(groupId, title, responseSetting, this, threadList_been, this.studentID, RECENT_THREADS, new ThreadListNewAdapterCategoryWise.ProgressDialogListener() {
            @Override
            public void showProgress(boolean v) {
                if (v) {
                    showProgressDialog(true, "Please wait...");
                } else {
                    closeProgressDialog();
                }
            }


            @Override
            public void onOptionClicked(int threadId, View view) {
                // The options popup holds one item, Delete, so any tap on it deletes threadId.
                PopupMenu popup = new PopupMenu(ThreadsByGroupIdActivity.this, view);
                popup.getMenu().add("Delete");
                popup.setOnMenuItemClickListener(item -> {


                    if (Connection.getInstance(ThreadsByGroupIdActivity.this).isOnline()) {
                        // The delete outcome comes back on the list observer as type 6.
                        threadListViewModel.doDeleteThread(threadId, ThreadsByGroupIdActivity.this);

                    } else {
                        Toast.makeText(ThreadsByGroupIdActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                    }

                    return true;
                });
                popup.show();
            }

            @Override
            public void onItemClicked(Intent intent) {
                // Makes onResume reload the list when the user returns from the opened thread.
                refreshData = true;
                startActivity(intent);
            }


        }, bundle -> {
            // The forward dialog gets the screen height and width in pixels in its argument
            // bundle.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            bundle.putInt("dialogheight", metrics.heightPixels);
            bundle.putInt("dialogwidth", metrics.widthPixels);
            ForwardDialogFragment forwardDialogFragment = new ForwardDialogFragment();
            forwardDialogFragment.setArguments(bundle);
            forwardDialogFragment.show(getSupportFragmentManager(), "forward_dialog");
        });

        thread_list.setAdapter(threadListAdapter);
        threadListViewModel = ViewModelProviders.of(this).get(ThreadListViewModel.class);
        // Handles every thread list result. Any non-null result hides both the progress dialog and
        // the progress bar.
        threadListViewModel.getThreadListViewModel().observe(this, threadViewData -> {
            if (threadViewData != null) {
                closeProgressDialog();
                progress_bar.setVisibility(View.GONE);
                try {
                    if (threadViewData.type == RECENT_THREADS) {
                        setAdapterData(threadViewData.thread_list_beans);
                    } else if (threadViewData.type == 6) {
                        refreshData = true;
                        Toast.makeText(ThreadsByGroupIdActivity.this, threadViewData.message, Toast.LENGTH_SHORT).show();
                        if (Connection.getInstance(this).isOnline()) {
                            categoryId = "";
                            subcategoryId = "";
                            progress_bar.setVisibility(View.VISIBLE);


                            threadListViewModel.getRecentThreads(studentID, MAXCOUNT, 0, false,
                                    RECENT_THREADS, SessionManager.getInstance(this).getCategoryIdforAdda(), SessionManager.getInstance(this).getSubCategoryIdforAdda(),
                                    -1, groupId, -1, -1);

                        }

                    }
                } catch (Exception e) {
                    // Exceptions while rendering are only printed, so the list keeps its previous
                    // contents.
                    e.printStackTrace();
                }
            }

        });
        // The first page loads only when online. Offline, the progress bar stays hidden and the
        // list stays empty until a later reload.
        if (Connection.getInstance(this).isOnline()) {
            categoryId = "";
            subcategoryId = "";
            progress_bar.setVisibility(View.VISIBLE);


            threadListViewModel.getRecentThreads(studentID, MAXCOUNT, 0, false,
                    RECENT_THREADS, SessionManager.getInstance(this).getCategoryIdforAdda(), SessionManager.getInstance(this).getSubCategoryIdforAdda(),
                    -1, groupId, -1, -1);

        }


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Requests page pageNo with the current filter only when the last result held at least
     * MAXCOUNT items. For example, 13 rows means no further request. isFromFilter false sends
     * later pages to the adapter's notifyDataSet.
     */
    public void loadNextDataFromApi() {
        if (threadList_been.size() >= MAXCOUNT) {
            isFromFilter = false;
            threadListViewModel.getRecentThreads(studentID,
                    MAXCOUNT, pageNo, false, RECENT_THREADS, categoryId, subcategoryId, -1, groupId, isReplyFilter, tagId);

        }
    }

    /**
     * Replaces threadList_been with a copy of the received list, which setData and filterData then
     * work on, and pushes it to the adapter.
     */
    public void setAdapterData(ArrayList<Thread_list_Bean> list) {
        threadList_been = new ArrayList<>();
        threadList_been.addAll(list);
        // The empty-state text is updated only for the first page. For example, pageNo 0 with no
        // rows shows it, while an empty page 3 leaves it as it was.
        if (pageNo < 1) {
            no_data_text.setVisibility(threadList_been.size() != 0 ? View.GONE : View.VISIBLE);
        }
        // When offline, the toast tells the user whether cached rows are shown or none are
        // available.
        if (!Connection.getInstance(this).isOnline()) {
            Toast.makeText(ThreadsByGroupIdActivity.this, threadList_been.size() == 0 ? "No Internet Connection ! try again " : "No Internet Connection ! Showing last synced data", Toast.LENGTH_SHORT).show();

        }
        if (threadListAdapter != null) {
            // Any first-page result goes through notifyDataSetFromFilter, whoever asked for it;
            // later pages use whatever isFromFilter the caller set.
            if (pageNo < 1)
                isFromFilter = true;
            if (isFromFilter) {
                threadListAdapter.notifyDataSetFromFilter(threadList_been);
            } else {
                threadListAdapter.notifyDataSet(threadList_been);
            }
        }
    }

    /**
     * Sorts threadList_been in place with the chosen key and hands the sorted list to the adapter.
     */
    public void setData(String str) {
        if (threadListAdapter != null) {
            Collections.sort(threadList_been, new sortData(str));
            threadListAdapter.notifyDataSet(threadList_been);
        }

    }


    /**
     * Compares threads by a key chosen case-insensitively: "Activity" orders by CreatedDate newest
     * first, "Like" by CountLike highest first, and any other value by TotalPost highest first.
     */
    private static class sortData implements Comparator<Thread_list_Bean> {

        String sortValue;

        private sortData(String sortValue) {
            this.sortValue = sortValue;
        }

        @Override
        public int compare(Thread_list_Bean obj1, Thread_list_Bean obj2) {
            if (sortValue.equalsIgnoreCase("Activity")) {
                // The dates are taken from obj2 then obj1, so the result is reversed. If obj2 is
                // newer it returns 1 and obj2 sorts first, which gives descending order.
                String dStr = obj2.CreatedDate;
                String dStr1 = obj1.CreatedDate;

                // A new formatter is built on every comparison and expects timestamps with
                // milliseconds, for example 2000-01-01T10:00:00.000.
                SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
                Date newDate;
                Date date;
                long newDateMillis = 0, dateMillis = 0;
                try {
                    newDate = postFormater.parse(dStr);
                    date = postFormater.parse(dStr1);
                    newDateMillis = newDate != null ? newDate.getTime() : 0;
                    dateMillis = date != null ? date.getTime() : 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    // If either date cannot be parsed, the pair counts as equal and keeps its
                    // relative order.
                    return 0;
                }

                return newDateMillis > dateMillis ? 1 : (newDateMillis < dateMillis ? -1 : 0);
            } else if (sortValue.equalsIgnoreCase("Like")) {
                // The subtraction gives a descending order. For example, obj1 with 5 likes and
                // obj2 with 9 gives 4, so obj2 comes first.
                return (obj2.CountLike) - (obj1.CountLike);
            } else {
                return (obj2.TotalPost) - (obj1.TotalPost);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the endless scroll listener from the RecyclerView.
        thread_list.removeOnScrollListener(scrollListener);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume sets paging back to the first page.
        pageNo = 0;

        // The flag is cleared before the request, so one open or delete leads to a single reload.
        if (refreshData && Connection.getInstance(this).isOnline()) {
            refreshData = false;
            categoryId = "";
            subcategoryId = "";
            threadListViewModel.getRecentThreads(studentID, MAXCOUNT, 0, false,
                    RECENT_THREADS, SessionManager.getInstance(this).getCategoryIdforAdda(), SessionManager.getInstance(this).getSubCategoryIdforAdda(),
                    -1, groupId, -1, -1);
        }

    }

    @Override
    public void onCategorySelected(int category_id, int subCategory_id, int isReplyFilter, int batchId, int tagId) {
        categoryId = category_id + "";
        subcategoryId = subCategory_id + "";
        if (category_id == -1) {
            categoryId = SessionManager.getInstance(this).getCategoryIdforAdda();
        } else {
            categoryId = category_id + "";
        }
        if (subCategory_id == -1) {
            subcategoryId = SessionManager.getInstance(this).getSubCategoryIdforAdda();
        } else {
            subcategoryId = subCategory_id + "";
        }

        isFromFilter = true;
        this.isReplyFilter = isReplyFilter;
        // For example, batchId 0 becomes -1 and replaces groupId, which also changes the group
        // used for later posts.
        if (batchId == 0)
            batchId = -1;
        groupId = batchId;
        this.tagId = tagId;
        // Uses the current pageNo, which the filter menu item has just reset to 0, so the result
        // replaces the list.
        threadListViewModel.getRecentThreads(studentID,
                MAXCOUNT, pageNo, true, RECENT_THREADS, categoryId, subcategoryId, -1, batchId, isReplyFilter, tagId);
    }

    /**
     * Filters the loaded rows locally without a network call, comparing the arguments against
     * CategoryId and SubCategoryId. Only the adapter gets the subset; threadList_been keeps every
     * row.
     */
    public void filterData(int categoryindex, int subCategoryIndex) {
        if (threadListAdapter != null) {
            ArrayList<Thread_list_Bean> tempList = new ArrayList<>();
            // Both non-zero matches both ids; a category with subcategory 0 matches the category
            // alone; category 0 shows every row. For example, (4, 0) keeps every thread whose
            // CategoryId is 4.
            if (categoryindex != 0 && subCategoryIndex != 0) {
                for (int i = 0; i < threadList_been.size(); i++) {
                    if (threadList_been.get(i).CategoryId == categoryindex && threadList_been.get(i).SubCategoryId == subCategoryIndex)
                        tempList.add(threadList_been.get(i));
                }
            } else if (categoryindex != 0 && subCategoryIndex == 0) {
                for (int i = 0; i < threadList_been.size(); i++) {
                    if (threadList_been.get(i).CategoryId == categoryindex)
                        tempList.add(threadList_been.get(i));
                }
            } else if (categoryindex == 0) {
                tempList.addAll(threadList_been);
            }
            threadListAdapter.notifyDataSet(tempList);
        }
    }

    /**
     * Builds and shows the dialog for choosing a category and subcategory before posting, then
     * posts on OK.
     */
    private void setFilterDialog(ArrayList<Category_beanNew> category_beans) {
        // Returns unless a send tap started this flow, so a delivery without a tap opens no
        // dialog.
        if (!isSendButtonClicked) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(ThreadsByGroupIdActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialog_view = inflater.inflate(R.layout.dialog_spinner_view, null);

        categorySpinner = dialog_view.findViewById(R.id.category_spinner);
        subcategorySpinner = dialog_view.findViewById(R.id.sub_category_spinner);
        Button ok_button = dialog_view.findViewById(R.id.ok_button);
        Button cancel = dialog_view.findViewById(R.id.cancel_dialog_button);
        cancel.setOnClickListener(view -> {
            if (categoryDialog != null && categoryDialog.isShowing()) {
                categoryDialog.cancel();
            }
        });
        // Not cancelable, so only the Cancel and OK buttons close it.
        builder.setCancelable(false);


        // With an empty list the category spinner gets no adapter, and OK then always fails
        // validation.
        if (category_beans.size() > 0) {
            setCategoryData(category_beans);
        }
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 is the placeholder, so list entries sit one position lower. For
                // example, position 3 loads the subcategories of category_beans.get(2).
                if (position == 0) {
                    subcategorySpinner.setSelection(0);
                    subcategorySpinner.setEnabled(false);
                } else {
                    setSubCategorySpinnerData(category_beans.get(position - 1).lstSubCategory);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


        ok_button.setOnClickListener(view -> {
            // Cleared on every OK tap, so a later observer delivery needs a new send tap to reopen
            // the dialog.
            isSendButtonClicked = false;
            // Both spinners must be past their placeholder at position 0.
            if (categorySpinner.getSelectedItemPosition() <= 0 || subcategorySpinner.getSelectedItemPosition() <= 0) {
                Toast.makeText(ThreadsByGroupIdActivity.this, "Please select Category and Subcategory", Toast.LENGTH_LONG).show();
            } else {
                if (categoryDialog != null) {
                    categoryDialog.dismiss();
                }
                // This dialog is closed by the forum observer's type 7 branch or by an upload
                // failure.
                dialog = new ProgressDialog(ThreadsByGroupIdActivity.this);
                dialog.setMessage("please wait ...");
                dialog.show();

                if (uri != null) {
                    // Uploads the image under the partner id and group id first. A null result
                    // means the upload failed; otherwise the returned string is posted as
                    // ImagePath.
                    new FirebaseUtils().uploadFromFile(uri, partnerid.PartnerID, groupId + "", s -> {
                        if (s == null) {
                            dialog.dismiss();
                            Toast.makeText(ThreadsByGroupIdActivity.this, "Image upload failed. Please try again.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Reads the spinner positions when the upload finishes, subtracting 1 on
                        // each to skip the placeholders.
                        postReply(category_beans.get(categorySpinner.getSelectedItemPosition() - 1).CategoryId,
                            category_beans.get(categorySpinner.getSelectedItemPosition() - 1).lstSubCategory.get(subcategorySpinner.getSelectedItemPosition() - 1).SubCategoryId
                            , s);
                    });
                } else {
                    postReply(category_beans.get(categorySpinner.getSelectedItemPosition() - 1).CategoryId,
                            category_beans.get(categorySpinner.getSelectedItemPosition() - 1).lstSubCategory.get(subcategorySpinner.getSelectedItemPosition() - 1).SubCategoryId
                            , "");
                }
            }

        });
        // The view is set on the created dialog, not through the builder.
        categoryDialog = builder.create();
        categoryDialog.setView(dialog_view);
        categoryDialog.show();
    }

    /**
     * Fills the category spinner with a placeholder followed by the names. For example, two
     * categories A and B give ["--SELECT CATEGORY--", A, B].
     */
    private void setCategoryData(ArrayList<Category_beanNew> categories) {
        try {
            String[] catogoryNamesSpinnerArray = new String[categories.size() + 1];
            for (int i = 0; i < categories.size(); i++) {
                // The placeholder is written inside the loop, so the caller passes only non-empty
                // lists.
                if (i == 0) {
                    catogoryNamesSpinnerArray[i] = "--SELECT CATEGORY--";
                }
                catogoryNamesSpinnerArray[i + 1] = categories.get(i).CategoryName;
            }


            ArrayAdapter<String> categoryDataAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, catogoryNamesSpinnerArray);
            categoryDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            categorySpinner.setAdapter(categoryDataAdapter);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills and enables the subcategory spinner the same way. With no subcategories only the
     * placeholder is offered, so OK cannot pass validation.
     */
    private void setSubCategorySpinnerData(ArrayList<SubcategoryChatRoom> sub_categoryNames) {
        try {
            String[] subCategoryNamesSpinnerArray = new String[sub_categoryNames.size() + 1];
            if (sub_categoryNames.size() == 0) subCategoryNamesSpinnerArray[0] = "--SELECT SUBCATEGORY--";
            else {
                for (int i = 0; i < sub_categoryNames.size(); i++) {
                    if (i == 0) {
                        subCategoryNamesSpinnerArray[i] = "--SELECT SUBCATEGORY--";
                    }
                    subCategoryNamesSpinnerArray[i + 1] = sub_categoryNames.get(i).SubCategoryName;
                }
            }
            subcategorySpinner.setEnabled(true);
            ArrayAdapter<String> subcategoryDataAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, subCategoryNamesSpinnerArray);
            subcategoryDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subcategorySpinner.setAdapter(subcategoryDataAdapter);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the thread request from the composer and submits it through ForumViewModel. The
     * outcome arrives as a type 7 event.
     */
    private void postReply(int category_id, int Subcategory_id, String path) {
        String extension = "";

        Map<String, Object> threadMap = new HashMap<>();
        threadMap.put("ImageBinary", "");
        String str = thread_text.getText().toString();
        // The title is limited to the first 99 characters. For example, a 150-character message
        // gives a 99-character title.
        if (str.length() > 99) {
            str = str.substring(0, 99);
        }

        // An image-only post has empty text, so the current time in milliseconds becomes the
        // title.
        threadMap.put("Title", str.isEmpty() ? System.currentTimeMillis() + "" : str);
        // The content is the full text converted to HTML, keeping any spans it holds.
        threadMap.put("Content", Html.toHtml((SpannableStringBuilder) thread_text.getText()));
        threadMap.put("IsActive", true);
        threadMap.put("IsPostPermission", true);
        threadMap.put("IsPostReplyPermission", true);
        threadMap.put("CategoryId", category_id);
        threadMap.put("SubCategoryId", Subcategory_id);
        threadMap.put("CreatedType", 1);
        threadMap.put("CreatedBy", SessionManager.getInstance(this).getDiscussionAddaStudentId());
        threadMap.put("PartnerId", partnerid.PartnerID);
        threadMap.put("extension", extension);
        // This is the uploaded path, or "" when no image is attached.
        threadMap.put("ImagePath", path);
        // The current groupId, which onCategorySelected may have replaced.
        threadMap.put("BatchId", groupId);
        forumViewModel.submitThread(threadMap);
    }

    /**
     * Requesting multiple permissions (storage and camera) at once
     * This uses multiple permission model from dexter
     * On permanent denial opens settings dialog
     */
    private void selectImage() {
        try {
            // Asks for both permissions together. Only a full grant opens the picker, and a
            // permanent denial of either opens the settings dialog. Other denials do nothing.
            Dexter.withActivity(ThreadsByGroupIdActivity.this)
                    .withPermissions(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {
                                showImagePickerOptions();
                            }

                            // check for permanent denial of any permission
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                // show alert dialog navigating to Settings
                                showSettingsDialog();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues the request without showing a custom rationale.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the permission request is shown to the user as a toast.
            Toast.makeText(ThreadsByGroupIdActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showSettingsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.setPositiveButton(getString(R.string.go_to_settings), (dialog, which) -> {
            dialog.cancel();
            // Closes the dialog and then opens this app's system settings page.
            openSettings();
        });
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    private void showImagePickerOptions() {
        // Offers camera and gallery; the document choices do nothing on this screen.
        ImagePickerActivity.showImagePickerOptions(false, ThreadsByGroupIdActivity.this, new ImagePickerActivity.PickerOptionListener() {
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
                //not used
            }

            @Override
            public void onWordDocumentSelected() {
                //not used
            }
        });

    }

    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        // onActivityResult acts only on request code 100, so returning from settings triggers
        // nothing. The user has to tap attach again.
        startActivityForResult(intent, 101);
    }

    /**
     * Launching camera app to request image capture
     */
    private void launchCameraIntent() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        // The camera and gallery launches differ only in this option value.
        intent.putExtra("image_picker_option", 10);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        // The picked image is limited to 720 by 720 pixels, with a free aspect ratio.
        intent.putExtra("max_width", 720);
        intent.putExtra("max_height", 720);

        // Request code 100 is the one onActivityResult looks for.
        startActivityForResult(intent, 100);
    }

    /**
     * Launching gallery app to request image selection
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
     * Shows the picked image as attachment of the new thread
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the image picker is handled.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Get the Uri of data
            uri = data.getParcelableExtra("path");

            // A null uri leaves the preview unchanged, but it still clears any earlier attachment.
            if (uri != null) {
                addAttachmentButton.setVisibility(View.GONE);
                show_selected_image.setVisibility(View.VISIBLE);
                Glide.with(this).load(uri).into(show_selected_image);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the filter item handled below.
        getMenuInflater().inflate(R.menu.filter_menu_for_thread, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            // The filter item resets paging and opens the bottom sheet, which reports to
            // onCategorySelected. This case has no return, so it falls through to super.
            case R.id.chapterback:
                pageNo = 0;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.callback, RECENT_THREADS);
                bottomSheetDialog.show(getSupportFragmentManager(), "BottomSheetDialog");

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When launched with an image extra, opens the composer with that image already attached and
     * previewed, so a send posts it.
     */
    private void setUpExtra() {
        ThreadByGroupIdExtra threadByGroupIdExtra = getIntent().getParcelableExtra("extra");
        if (threadByGroupIdExtra != null) {
            uri = threadByGroupIdExtra.getUri();
            ll_send_message.setVisibility(View.VISIBLE);
            addAttachmentButton.setVisibility(View.GONE);
            show_selected_image.setVisibility(View.VISIBLE);
            fab.setVisibility(View.GONE);
            thread_text.requestFocus();
            show_selected_image.setImageURI(threadByGroupIdExtra.getUri());
            CommonUtils.showKeyBoard(ThreadsByGroupIdActivity.this);
        }
    }
}
