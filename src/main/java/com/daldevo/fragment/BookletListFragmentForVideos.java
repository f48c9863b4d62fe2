/*
 * Shows a swipe-refreshable list of booklets that have videos, and opens the chapter list for a
 * tapped booklet. The booklets come from the view model's local booklet list and are filtered
 * before display. onCreateView wires three LiveData observers: the local list is filtered into
 * booklet_beans, search results arrive through filterListLiveData, and the loader flag turns on a
 * progress bar that only the local-list observer turns off. Every list change goes through
 * setAdapter, which records shownBeanList so that positions reported by the adapter index the list
 * the user actually sees. filterData and onRefresh pass work to the view model, and ItemSelected
 * is the adapter's tap callback.
 */
package com.daldevo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldevo.Activity.BookletChapterListParent;
import com.daldevo.Adapter.BookletListAdapter;
import com.daldevo.Bean.Booklet_bean;
import com.daldevo.ViewModel.StudyMaterialFragmentViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.sharInstitute.FilterListItemSelected;
import com.zalvitec.Activity.ParentFragment;

import java.util.ArrayList;
import java.util.List;

public class BookletListFragmentForVideos extends ParentFragment<StudyMaterialFragmentViewModel> implements SwipeRefreshLayout.OnRefreshListener, FilterListItemSelected {
    private ArrayList<Booklet_bean> booklet_beans;
    /**
     * Always the list most recently passed to setAdapter, either booklet_beans or a search result,
     * so it is the list that ItemSelected positions refer to.
     */
    private List<Booklet_bean> shownBeanList = new ArrayList<>();
    private BookletListAdapter bookletAdapter;
    private boolean isFromVideo;
    private SwipeRefreshLayout swipeRefreshLayout;

    public static BookletListFragmentForVideos newInstance() {
        return new BookletListFragmentForVideos();
    }

    /**
     * The flag is stored in the arguments bundle under the same key that onCreateView reads, so it
     * is kept when the framework recreates the fragment.
     */
    public static BookletListFragmentForVideos newInstance(boolean isFromVideo) {
        BookletListFragmentForVideos fragment = new BookletListFragmentForVideos();
        Bundle args = new Bundle();
        args.putBoolean("isFromVideo", isFromVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.booklet_studymaterial, container, false);
        RecyclerView listView = view.findViewById(R.id.booklet_listview);
        swipeRefreshLayout = view.findViewById(R.id.booklet_refresh_layout);
        TextView txt_tittle = view.findViewById(R.id.header);
        ProgressBar progress_bar = view.findViewById(R.id.progress_bar);
        txt_tittle.setText("Videos Available");
        swipeRefreshLayout.setOnRefreshListener(this);
        booklet_beans = new ArrayList<>();
        // getArguments() is null for the no-argument newInstance(), and then the flag is false;
        // the flag goes to the adapter and also decides the content count sent on a tap.
        isFromVideo = getArguments() != null && getArguments().getBoolean("isFromVideo", false);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_light, android.R.color.transparent, android.R.color.transparent, android.R.color.transparent);
        // The adapter starts empty and is filled only through setAdapter, once one of the
        // observers below fires.
        bookletAdapter = new BookletListAdapter(new ArrayList<>(), isFromVideo, getActivity(), this);
        listView.setHasFixedSize(true);
        listView.setAdapter(bookletAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);


        viewModel = ViewModelProviders.of(this).get(StudyMaterialFragmentViewModel.class);
        // Emissions here are search results; a null or empty result shows an empty list rather
        // than restoring the full one.
        viewModel.filterListLiveData.observe(getViewLifecycleOwner(), bookletList -> {
            if (bookletList != null && bookletList.size() > 0)
                setAdapter(bookletList);
            else
                setAdapter(new ArrayList<>());
        });
        // This observer only turns the progress bar on; a false value leaves it unchanged, and the
        // local-list observer hides it.
        viewModel.shouldShowLoader.observe(getViewLifecycleOwner(), show -> {
            if (show)
                progress_bar.setVisibility(View.VISIBLE);
        });
        viewModel.getLocalBookletList().observe(getViewLifecycleOwner(), bookletList -> {
            progress_bar.setVisibility(View.GONE);
            // The list counts as usable only when it is non-empty and its first booklet has a
            // non-empty EBookletId; otherwise an empty list is shown, and setAdapter adds the "Try
            // Again?" toast when offline.
            if (bookletList != null && bookletList.size() > 0 && bookletList.get(0).EBookletId != null && !bookletList.get(0).EBookletId.isEmpty()) {
                // A new list is built so that the list held in shownBeanList from the previous
                // setAdapter call is not changed in place.
                booklet_beans = new ArrayList<>();
                for (int i = 0; i < bookletList.size(); i++) {
                    // A booklet is kept only if its EbookletTotalVideo is not "0" and its
                    // ExamGroupId is none of "3", "4", "5" or "7", using exact string comparisons.
                    // For example, 5 videos in group "2" is kept, while 5 videos in group "4", or
                    // 0 videos in any group, is dropped.
                    if (!bookletList.get(i).EbookletTotalVideo.equals("0")) {
                        if (!bookletList.get(i).ExamGroupId.equals("3") &&
                                !bookletList.get(i).ExamGroupId.equals("4") &&
                                !bookletList.get(i).ExamGroupId.equals("5") &&
                                !bookletList.get(i).ExamGroupId.equals("7"))
                            booklet_beans.add(bookletList.get(i));
                    }
                }
                // booklet_beans now holds the filtered list.
                setAdapter(booklet_beans);
            } else {
                setAdapter(new ArrayList<>());
            }

        });
        return view;
    }

    /**
     * Filter current list as per text searched
     *
     * @param text search text
     */
    public void filterData(String text, boolean isTextEmpty) {
        // Empty search text restores the filtered booklet list.
        if (isTextEmpty) {
            // This is the last filtered local list, or an empty list if no local list has arrived
            // yet.
            setAdapter(booklet_beans);
        } else {
            // Non-empty text goes to the view model; the visible list changes only when
            // filterListLiveData emits, through the observer set in onCreateView.
            viewModel.filterData(text);
        }
    }

    /**
     * This is the single entry point for changing the shown list: it updates shownBeanList first,
     * then the adapter, then warns if offline. For example, offline with 3 booklets gives "Showing
     * Last Synced Data" and offline with none gives "Try Again?". The toast runs on every call, so
     * each list change made while offline shows it again.
     */
    private void setAdapter(List<Booklet_bean> beanList) {
        shownBeanList = beanList;

        if (bookletAdapter != null)
            bookletAdapter.setList(beanList);

        if (!Connection.getInstance(getActivity()).isOnline())
            Toast.makeText(getActivity(), beanList.size() > 0 ? "No Internet Connection. Showing Last Synced Data." : "No Internet Connection. Try Again?", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onRefresh() {
        // Online, the view model is asked to refresh, and any new list reaches the screen only
        // through the observers set in onCreateView; offline, only a toast is shown.
        if (Connection.getInstance(getActivity()).isOnline()) {
            if (viewModel != null)
                viewModel.onRefresh();
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        // The swipe indicator is cleared at once on both paths; loading is shown by progress_bar
        // through shouldShowLoader instead.
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void ItemSelected(int pos) {
        openChapterListActivity(pos);
    }

    //booklet is selected then chapter list is open
    private void openChapterListActivity(int pos) {
        Intent intent = new Intent(getActivity(), BookletChapterListParent.class);
        if (shownBeanList != null) {
            // pos indexes shownBeanList, the list last shown in the adapter. A
            // position past its end throws IndexOutOfBoundsException.
            Booklet_bean bean = shownBeanList.get(pos);
            intent.putExtra("bookletId", bean.EBookletId);
            intent.putExtra("bookletName", bean.BookletName);
            intent.putExtra("bookletdescp", bean.BookletDescription);
            // In video mode the count is just EbookletTotalVideo; otherwise it is html + file +
            // video. For example, "2", "1", "4" gives 7, or 4 in video mode. Integer.parseInt
            // throws NumberFormatException if any count it reads is not an integer string.
            intent.putExtra("totoalcontent", !isFromVideo ? Integer.parseInt(bean.EbookletTotalHtml) + Integer.parseInt(bean.EbookletTotalFile) + Integer.parseInt(bean.EbookletTotalVideo) : Integer.parseInt(bean.EbookletTotalVideo));
            intent.putExtra("isformvideo", isFromVideo);
            intent.putExtra("totalAssignment", bean.TotalAssignment);
            intent.putExtra("image", bean.BookletCoverImage);
            // After a search this is the index in the search result, not in the full booklet list.
            intent.putExtra("position", pos);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button finishes the whole host activity, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home)
            requireActivity().finish();
        return super.onOptionsItemSelected(item);
    }
}
