/*
 * A fragment that lists a booklet's chapters, either as plain study chapters or, in assignment
 * mode, as only those chapters that carry a test. Its settings come from the arguments bundle
 * given to newInstance, and its lists arrive from BookletChapterViewModel through an observer tied
 * to the view lifecycle. In assignment mode, the first list is filtered, its count is written to
 * the host BookletChapterListParent's assignment label, and taps open the test screen. Otherwise,
 * taps open the video or readable chapter screen. Offline taps first ask the view model for stored
 * content and wait for its type 4 answer.
 */
package com.daldevo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.assignment.StudyMaterialRevisionAct;
import com.daldevo.Adapter.BookletChapterListAdapter;
import com.daldevo.Bean.ChapterList;
import com.daldevo.ViewModel.BookletChapterViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.sharInstitute.FilterListItemSelected;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

public class BookletChapterListFragment extends ParentFragment implements FilterListItemSelected {

    public static final String TAG = BookletChapterListFragment.class.getSimpleName();
    private BookletChapterListAdapter bookletAdapter;
    private RecyclerView bookletRecyclerView;
    /**
     * Both flags default to false when the arguments are missing. isAssignment switches the
     * filtering, the empty text and the screen opened on tap.
     */
    private boolean isFromVideo,isAssignment;
    private String bookletId, bookletName, actionId;
    private BookletChapterViewModel bookletChapterViewModel;
    private TextView noBookletTextView;
    private List<ChapterList> chapterList;
    /**
     * Indexed by adapter position on tap. In assignment mode after a type 1 event, it holds only
     * the filtered chapters, so positions still line up with the list shown.
     */
    private List<ChapterList> tempList;

    /**
     * Passing the settings through setArguments lets the bundle survive fragment recreation.
     */
    public static BookletChapterListFragment newInstance(Bundle bundle) {
        BookletChapterListFragment bookletFragment = new BookletChapterListFragment();
        bookletFragment.setArguments(bundle);
        return bookletFragment;
    }

    /**
     * Public no-argument constructor, which the framework needs in order to recreate the fragment.
     */
    public BookletChapterListFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.booklet_chapterlist_frag, container, false);
        bookletRecyclerView = rootView.findViewById(R.id.chapter_listview);

        // Without arguments, the ids and the name stay null and both flags stay false.
        if (getArguments() != null) {
            isFromVideo = getArguments().getBoolean("isFromVideo",false);
            bookletId = getArguments().getString("bookletId");
            isAssignment = getArguments().getBoolean("isAssignment",false);
            bookletName = getArguments().getString("bookletName");
            actionId = getArguments().getString("actionId");

        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeToRefresh);
        noBookletTextView = rootView.findViewById(R.id.no_booklet_text_view);

        // actionId and isAssignment go to the adapter, and this fragment acts as the tap listener.
        bookletAdapter = new BookletChapterListAdapter(actionId, isAssignment, false, isFromVideo, new ArrayList<>(), getActivity(), this);
        bookletRecyclerView.setHasFixedSize(true);
        bookletRecyclerView.setAdapter(bookletAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        bookletRecyclerView.setLayoutManager(layoutManager);


        swipeRefreshLayout.setColorSchemeResources(R.color.headercolor);
        // Refresh follows the same rule as in the activities: it works online only, and the
        // spinner is stopped at once because results come through the observer.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (Connection.getInstance(getActivity()).isOnline()) {
                if (bookletChapterViewModel != null)
                    bookletChapterViewModel.new getLocalData(bookletId, true).execute();
            } else {
                Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
            swipeRefreshLayout.setRefreshing(false);
        });

        bookletChapterViewModel = ViewModelProviders.of(this).get(BookletChapterViewModel.class);

        Observer<BookletChapterViewModel.ChapterListViewData> chapterListObserver = chapterListViewData -> {

            if (chapterListViewData != null) {

                if (chapterListViewData.type == 1) {
                    chapterList = new ArrayList<>();
                    tempList = new ArrayList<>();
                    // Counts the kept chapters. It stays 0 outside assignment mode, so the label
                    // then reads "Assignments : 0". The count is written into the host activity's
                    // total_assign, so the host must be a BookletChapterListParent or the cast
                    // fails.
                    int count = 0;
                    if (isAssignment) {
                        for (int i = 0; i < chapterListViewData.chapterLists.size(); i++) {
                            // A chapter is kept only if its TestId is non-null, non-empty and not
                            // "0". For TestIds "12", "0", "" and null, only "12" survives and
                            // count becomes 1.
                            if (chapterListViewData.chapterLists.get(i).TestId!=null) {
                                if (chapterListViewData.chapterLists.get(i).TestId.isEmpty() || chapterListViewData.chapterLists.get(i).TestId.equals("0")) {

                                } else {
                                    tempList.add(chapterListViewData.chapterLists.get(i));
                                    chapterList.add(chapterListViewData.chapterLists.get(i));
                                    count++;
                                }
                            }
                        }
                    } else {
                        tempList.addAll(chapterListViewData.chapterLists);
                        chapterList.addAll(chapterListViewData.chapterLists);
                    }
                    ((BookletChapterListParent)requireActivity()).total_assign.setText(Html.fromHtml("Assignments : " +
                                    "<font color='#00b5e5'>" + count + "</font>"),
                            TextView.BufferType.SPANNABLE);
                    setData(chapterList, true);
                } else if (chapterListViewData.type == 2) {
                    // Type 2 lists are shown without the TestId filter.
                    tempList = new ArrayList<>();
                    tempList.addAll(chapterListViewData.chapterLists);
                    setData(chapterListViewData.chapterLists, false);
                }else if (chapterListViewData.type == 4) {
                    if (chapterListViewData.isSuccess)
                        openChapterContentActivity(chapterListViewData.position);
                    else
                        Toast.makeText(getActivity(), "No Offline Data Available", Toast.LENGTH_SHORT).show();
                }

                if (chapterListViewData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true);
                } else if (chapterListViewData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    hideProgressDialog();
                }

            }
        };
        // getViewLifecycleOwner ties the observer to this view, so a recreated view does not leave
        // an extra observer bound to the old one.
        bookletChapterViewModel.getLocalChapterList(bookletId).observe(getViewLifecycleOwner(), chapterListObserver);
        bookletChapterViewModel.new getBookletList().execute();

        return rootView;
    }

    @Override
    public void ItemSelected(int position) {
        if (Connection.getInstance(getActivity()).isOnline()) {
            openChapterContentActivity(position);
        }else{
            bookletChapterViewModel.new getChapterContentList(tempList.get(position).ChapterID,position).execute();
        }
    }

    private void setData(List<ChapterList> chapterLists, boolean isOldData) {

        if (bookletAdapter != null) {
            bookletAdapter.setList(chapterLists);
        }

        // Only the text of the empty message changes here, and it is set on every call in
        // assignment mode.
        if (isAssignment) noBookletTextView.setText("Assignment Not Available !");
        bookletRecyclerView.setVisibility(chapterLists.size() == 0 ? View.GONE : View.VISIBLE);

        if (!Connection.getInstance(getActivity()).isOnline() && isOldData) {
            Toast.makeText(getActivity(), (chapterLists.size() == 0 ? "No Internet Connection. " :
                    "No Internet Connection. Showing Last Synced Data."), Toast.LENGTH_SHORT).show();
        }
    }

    private void openChapterContentActivity(int position) {

        if (isAssignment) {
            // The null check comes first, so a tap before any list arrives shows the toast instead
            // of failing. A TestId of "0" is also rejected here, which matters for type 2 lists
            // because they skip the filter.
            if (tempList == null || tempList.get(position).TestId.equals("0")) {
                Toast.makeText(getActivity(), "Test Id is invalid!", Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(getActivity(), StudyMaterialRevisionAct.class);
                intent.putExtra("TestName", tempList.get(position).ChapterName);
                intent.putExtra("bookletName", bookletName);
                // The test id is passed as a String extra.
                intent.putExtra("testId", tempList.get(position).TestId + "");
                startActivity(intent);
            }
        } else {
            Intent intent;
            // Outside assignment mode, the target screen depends on isFromVideo, as in
            // BookletChapterList.
            if (isFromVideo){
                intent = new Intent(getActivity(), BookletChapterContentForVideos.class);
            }else{
                intent = new Intent(getActivity(), BookletChapterContentForReadable.class);
            }
            intent.putExtra("chapterid", tempList.get(position).ChapterID);
            intent.putExtra("bookletId", bookletId);
            intent.putExtra("bookletName", bookletName);
            intent.putExtra("position", position);
            intent.putExtra("chaptername", tempList.get(position).ChapterName);
            intent.putExtra("chaptericon", tempList.get(position).ChapterCoverImage);
            intent.putExtra("chapterdesc", tempList.get(position).ChapterDescription);
            startActivity(intent);
        }
    }
}
