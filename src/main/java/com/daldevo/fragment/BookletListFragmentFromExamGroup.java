/*
 * Lists the papers of one exam group, chosen by the examid argument, in a swipe-refreshable list,
 * and opens the chapter list for a tapped paper along with the group's header name. onCreateView
 * reads the arguments, builds the adapter, and observes the view model's loader flag and its local
 * list for that exam id. A non-empty list is copied into booklet_beans and shown. onRefresh asks
 * the view model to refresh the same exam id, and ItemSelected looks up the tapped position in
 * booklet_beans. This screen has no search, so the shown list and booklet_beans hold the same
 * booklets in the same order.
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

import com.daldevo.Activity.BookletChapterList;
import com.daldevo.Adapter.BookletListUnsolvedPaper;
import com.daldevo.Bean.Booklet_bean;
import com.daldevo.ViewModel.StudyMaterialExamGroupViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.sharInstitute.FilterListItemSelected;
import com.zalvitec.Activity.ParentFragment;

import java.util.ArrayList;
import java.util.List;

public class BookletListFragmentFromExamGroup extends ParentFragment implements SwipeRefreshLayout.OnRefreshListener, FilterListItemSelected {
    private StudyMaterialExamGroupViewModel viewModel;
    /**
     * A copy of the last non-empty list shown; tap positions from the adapter index this list.
     */
    private ArrayList<Booklet_bean> booklet_beans;
    private BookletListUnsolvedPaper bookletAdapter;
    /**
     * The exam group id is used both to load the local list and to refresh it; it is null when the
     * fragment was made with the no-argument newInstance().
     */
    private String examId;
    private String headerName;
    private boolean isFromVideo;
    private SwipeRefreshLayout swipeRefreshLayout;

    public static BookletListFragmentFromExamGroup newInstance() {
        return new BookletListFragmentFromExamGroup();
    }

    public static BookletListFragmentFromExamGroup newInstance(boolean isFromVideo, String examId, String headerName) {
        BookletListFragmentFromExamGroup fragment = new BookletListFragmentFromExamGroup();
        Bundle args = new Bundle();
        args.putBoolean("isFromVideo", isFromVideo);
        args.putString("examid", examId);
        args.putString("headername", headerName);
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
        txt_tittle.setText("Papers Available :");
        swipeRefreshLayout.setOnRefreshListener(this);
        booklet_beans = new ArrayList<>();
        // With no arguments, an empty bundle is read instead, so examId and headerName become null
        // and isFromVideo becomes false.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        examId = args.getString("examid");
        headerName = args.getString("headername");

        isFromVideo = args.getBoolean("isFromVideo", false);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_light, android.R.color.transparent, android.R.color.transparent, android.R.color.transparent);
        bookletAdapter = new BookletListUnsolvedPaper(new ArrayList<>(), isFromVideo, getActivity(), this);
        listView.setHasFixedSize(true);
        listView.setAdapter(bookletAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);

        viewModel = ViewModelProviders.of(this).get(StudyMaterialExamGroupViewModel.class);
        // This observer only turns the progress bar on; it is hidden when the local list emits.
        viewModel.shouldShowLoader.observe(getViewLifecycleOwner(), show -> {
            if (show)
                progress_bar.setVisibility(View.VISIBLE);
        });
        viewModel.getLocalBookletList(examId).observe(getViewLifecycleOwner(), examGroupBeans -> {
            progress_bar.setVisibility(View.GONE);
            // examGroupBeans wraps the list in its booklet_beans field. A null or empty result
            // only hides the progress bar: the adapter and booklet_beans keep their previous
            // contents, and no offline toast is shown.
            if (examGroupBeans != null && examGroupBeans.booklet_beans.size() > 0) {
                // booklet_beans gets its own copy while the adapter receives the emitted list
                // itself; both hold the same booklets in the same order, so tap positions line up.
                booklet_beans = new ArrayList<>();
                booklet_beans.addAll(examGroupBeans.booklet_beans);
                setAdapter(examGroupBeans.booklet_beans);
            }
        });
        return view;
    }

    /**
     * This keeps no separate record of the shown list, because booklet_beans already matches it;
     * while offline, every call shows a toast.
     */
    private void setAdapter(List<Booklet_bean> beanList) {

        if (bookletAdapter != null)
            bookletAdapter.setList(beanList);

        if (!Connection.getInstance(getActivity()).isOnline())
            Toast.makeText(getActivity(), beanList.size() > 0 ? "No Internet Connection. Showing Last Synced Data." : "No Internet Connection. Try Again?", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onRefresh() {
        // Refreshes the same exam id that was used for the local list; offline, only a toast
        // appears.
        if (Connection.getInstance(getActivity()).isOnline()) {
            if (viewModel != null)
                viewModel.onRefresh(examId);
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        // The swipe indicator stops right away on both paths; loading is shown by progress_bar
        // instead.
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void ItemSelected(int pos) {
        openChapterListActivity(pos);
    }

    //booklet is selected then chapter list is open
    private void openChapterListActivity(int pos) {
        Intent intent = new Intent(getActivity(), BookletChapterList.class);
        if (booklet_beans != null) {
            // Throws IndexOutOfBoundsException if pos is past the end of booklet_beans.
            Booklet_bean bean = booklet_beans.get(pos);
            intent.putExtra("bookletId", bean.EBookletId);
            intent.putExtra("bookletName", bean.BookletName);
            intent.putExtra("bookletdescp", bean.BookletDescription);
            intent.putExtra("image", bean.BookletCoverImage);
            // Video mode sends only the video count; otherwise it sends html + file + video. For
            // example, "3", "0", "2" gives 5. Integer.parseInt throws NumberFormatException for a
            // count that is not an integer.
            intent.putExtra("totoalcontent", !isFromVideo ? Integer.parseInt(bean.EbookletTotalHtml) + Integer.parseInt(bean.EbookletTotalFile) + Integer.parseInt(bean.EbookletTotalVideo) : Integer.parseInt(bean.EbookletTotalVideo));
            intent.putExtra("isformvideo", isFromVideo);
            intent.putExtra("totalAssignment", bean.TotalAssignment);
            intent.putExtra("position", pos);
            // headerName comes from the arguments and may be null.
            intent.putExtra("headerName", headerName);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home finishes the host activity, and the superclass still handles the item afterwards.
        if (item.getItemId() == android.R.id.home)
            requireActivity().finish();
        return super.onOptionsItemSelected(item);
    }
}
