/*
 * Shows study-material booklets from the view model's local booklet list in a swipe-refreshable
 * list, supports text search, and opens the chapter list for a tapped booklet. onCreateView wires
 * three observers: the local list is filtered into booklet_beans, search results arrive through
 * filterListLiveData, and the loader flag shows a progress bar that the local-list observer hides.
 * Every list change goes through setAdapter, which records shownBeans so that adapter positions
 * index the visible list. filterData switches between the stored filtered list and a view-model
 * search, and onRefresh asks the view model to reload.
 */
package com.daldevo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

public class BookletListStudyMaterialFragment extends ParentFragment<StudyMaterialFragmentViewModel> implements SwipeRefreshLayout.OnRefreshListener, FilterListItemSelected {
    private ArrayList<Booklet_bean> booklet_beans;
    private BookletListAdapter bookletAdapter;
    /**
     * Null until setAdapter first runs, so a tap before any list has been set opens nothing.
     */
    private List<Booklet_bean> shownBeans;

    private boolean isFromVideo;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progress_bar;

    /**
     * Delegates with false, so both factory methods leave an arguments bundle in place.
     */
    public static BookletListStudyMaterialFragment newInstance() {
        return newInstance(false);
    }

    public static BookletListStudyMaterialFragment newInstance(boolean isFromVideo) {
        BookletListStudyMaterialFragment fragment = new BookletListStudyMaterialFragment();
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
        progress_bar = view.findViewById(R.id.progress_bar);

        swipeRefreshLayout.setOnRefreshListener(this);
        booklet_beans = new ArrayList<>();
        // Arguments are read without a null check; both newInstance methods set a bundle.
        isFromVideo = getArguments().getBoolean("isFromVideo", false);

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_light, android.R.color.transparent, android.R.color.transparent, android.R.color.transparent);
        // isFromVideo goes to the adapter and also decides the content count sent on a tap.
        bookletAdapter = new BookletListAdapter(new ArrayList<>(), isFromVideo, getActivity(), this);
        listView.setHasFixedSize(true);
        listView.setAdapter(bookletAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);


        viewModel = ViewModelProviders.of(this).get(StudyMaterialFragmentViewModel.class);
        // These are search results; a null or empty result shows an empty list, not the full one.
        viewModel.filterListLiveData.observe(getViewLifecycleOwner(), bookletList -> {
            if (bookletList != null && bookletList.size() > 0)
                setAdapter(bookletList);
            else
                setAdapter(new ArrayList<>());
        });
        // This observer only turns the progress bar on; the local-list observer turns it off.
        viewModel.shouldShowLoader.observe(getViewLifecycleOwner(), show -> {
            if (show)
                progress_bar.setVisibility(View.VISIBLE);
        });
        viewModel.getLocalBookletList().observe(getViewLifecycleOwner(), bookletList -> {
            progress_bar.setVisibility(View.GONE);
            // Any non-empty list is accepted here without checking EBookletId; a null or empty
            // list shows an empty list.
            if (bookletList != null && bookletList.size() > 0) {
                try {
                    // A new list is built so that the list held in shownBeans is not changed while
                    // the new one is being assembled.
                    booklet_beans = new ArrayList<>();
                    for (int i = 0; i < bookletList.size(); i++) {
                        // && binds tighter than ||, so a booklet is kept if its EbookletTotalHtml
                        // is not "0", or if its EbookletTotalFile is not "0" and its ExamGroupId
                        // is none of "3", "4", "5", "7". For example, html "2" in group "4" is
                        // kept, html "0" with file "1" in group "4" is dropped, and html "0" with
                        // file "1" in group "2" is kept.
                        if (!bookletList.get(i).EbookletTotalHtml.equals("0") || !bookletList.get(i).EbookletTotalFile.equals("0") &&
                                !bookletList.get(i).ExamGroupId.equals("3") &&
                                !bookletList.get(i).ExamGroupId.equals("4") &&
                                !bookletList.get(i).ExamGroupId.equals("5") &&
                                !bookletList.get(i).ExamGroupId.equals("7"))
                            booklet_beans.add(bookletList.get(i));
                    }

                    // booklet_beans is the filtered local list; item click positions index the list shown.
                    setAdapter(booklet_beans);
                } catch (Exception e) {
                    // An exception while filtering, such as a null count or group field, is only
                    // printed. setAdapter is then skipped and the previous list stays shown, while
                    // booklet_beans already refers to the partly built new list.
                    e.printStackTrace();
                }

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
        // Empty search text restores the list last built by the local-list observer.
        if (isTextEmpty) {
            setAdapter(booklet_beans);
        } else {
            // Non-empty text goes to the view model; the visible list changes only when
            // filterListLiveData emits.
            viewModel.filterData(text);
        }
    }

    /**
     * shownBeans is set before the adapter so taps always index the list just passed in. While
     * offline, each call shows "Showing Last Synced Data" for a non-empty list and "Try Again?"
     * for an empty one.
     */
    private void setAdapter(List<Booklet_bean> beanList) {
        shownBeans = beanList;

        if (bookletAdapter != null)
            bookletAdapter.setList(beanList);

        if (!Connection.getInstance(getActivity()).isOnline())
            Toast.makeText(getActivity(), beanList.size() > 0 ? "No Internet Connection. Showing Last Synced Data." : "No Internet Connection. Try Again?", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onRefresh() {
        // Online, the view model reloads, and any new list arrives only through the observers;
        // offline, only a toast is shown.
        if (Connection.getInstance(getActivity()).isOnline()) {
            if (viewModel != null)
                viewModel.onRefresh();
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        // The swipe indicator is cleared immediately on both paths; progress_bar shows loading
        // instead.
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void ItemSelected(int pos) {
        openChapterListActivity(pos);
    }

    //booklet is selected then chapter list is open
    private void openChapterListActivity(int pos) {
        Intent intent = new Intent(getActivity(), BookletChapterListParent.class);
        if (shownBeans != null) {
            // pos indexes shownBeans, the list last passed to the adapter. A
            // position past its end throws IndexOutOfBoundsException.
            Booklet_bean bean = shownBeans.get(pos);
            intent.putExtra("bookletId", bean.EBookletId);
            intent.putExtra("bookletName", bean.BookletName);
            intent.putExtra("bookletdescp", bean.BookletDescription);
            intent.putExtra("image", bean.BookletCoverImage);
            // Video mode sends only EbookletTotalVideo; otherwise it sends html + file + video.
            // For example, "2", "1", "4" gives 7, or 4 in video mode. Integer.parseInt throws
            // NumberFormatException for a count that is not an integer.
            intent.putExtra("totoalcontent", !isFromVideo ? Integer.parseInt(bean.EbookletTotalHtml) + Integer.parseInt(bean.EbookletTotalFile) + Integer.parseInt(bean.EbookletTotalVideo) : Integer.parseInt(bean.EbookletTotalVideo));
            intent.putExtra("isformvideo", isFromVideo);
            intent.putExtra("totalAssignment", bean.TotalAssignment);
            // After a search this is the index in the search result, not in the full list.
            intent.putExtra("position", pos);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home finishes the host activity, and the superclass still receives the item.
        if (item.getItemId() == android.R.id.home)
            requireActivity().finish();
        return super.onOptionsItemSelected(item);
    }
}
