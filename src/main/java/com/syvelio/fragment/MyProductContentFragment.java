/*
 * Shows the contents of one product as a vertical list and opens a matching screen when an item is
 * tapped. onCreateView puts the "product" argument into the view model and observes four streams:
 * the full list, filter results, the loader flag and the single-content result. It requests data
 * only when the view model has no list yet. setListData rebuilds the adapter and stores the list
 * in shownList, which navigateToView indexes by the tapped position. Tapping a content item asks
 * the view model for that content, and setContentData then starts a viewer chosen by the content
 * type id.
 */
package com.syvelio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.activity.BaseActivity;
import com.base.activity.BaseBottomNavigationActivity;
import com.syvelio.adapter.MyProductContentListAdapter;
import com.syvelio.model.ProductContentDataModel;
import com.syvelio.model.ProductDetail;
import com.syvelio.viewmodel.MyProductContentViewModel;
import com.zenvinex.util.MyPackageConstants;
import com.player.ExoPlayerActivity;
import com.daldevo.Activity.BookletChapterListParent;
import com.daldevo.Activity.BookletFileContentActivity;
import com.daldevo.Activity.LecturesContentsActivtiy;
import com.daldevo.Activity.VimeoActivity;
import com.daldevo.Activity.WebViewHtmlContentActivityFromProduct;
import com.daldevo.Bean.ContentDataBean;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;

public class MyProductContentFragment extends ParentFragment<MyProductContentViewModel> {


    private RecyclerView testListRecyclerView;
    private TextView txt_noTest;
    /**
     * Item type codes compared with getItemType() in navigateToView; values not listed here are
     * ignored on tap.
     */
    private final int TYPE_TEST = 0;
    private final int TYPE_CONTENT = 3;
    private final int TYPE_CHAPTER = 2;
    private final int TYPE_BOOKLET = 1;
    /**
     * The list the current adapter was built from, full or filtered. It is null until the first
     * list arrives and stays null if a null list is delivered.
     */
    private ArrayList<ProductContentDataModel> shownList;


    /**
     * The bundle must carry a "product" parcelable, read in onCreateView, and a "title" string,
     * read in onResume. Both reads dereference getArguments() without a null check.
     */
    public static Fragment getInstance(Bundle bundle) {
        MyProductContentFragment fragment = new MyProductContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mypackagefragment, container, false);
        testListRecyclerView = view.findViewById(R.id.lvTestList);
        txt_noTest = view.findViewById(R.id.txt_notest);
        txt_noTest.setText("No Content Assigned Yet!");
        // The view model is scoped to this fragment, so its data outlives a recreated view; the
        // emptiness check below depends on this.
        viewModel = ViewModelProviders.of(this).get(MyProductContentViewModel.class);
        Bundle bundle = getArguments();
        viewModel.productDetail = bundle.getParcelable("product");
        // Both data observers hide the progress dialog, whether the loader flag or navigateToView
        // showed it.
        viewModel.getProListMutableLiveData().observe(getViewLifecycleOwner(), proList -> {
            hideProgressDialog();
            setListData(proList);
        });
        viewModel.getContentMutableLiveData().observe(getViewLifecycleOwner(), contentList -> {
            hideProgressDialog();
            setContentData(contentList);
        });

        // This observer only shows the dialog; a false or null value does nothing, and hiding is
        // left to the data callbacks.
        viewModel.shouldShowLoader.observe(getViewLifecycleOwner(), show -> {
            if (show != null && show) {
                showProgressDialog();
            }
        });
        // Filter results go through setListData too, so shownList switches to the filtered list
        // and tap positions index into it.
        viewModel.filterListLiveData.observe(getViewLifecycleOwner(), this::setListData);
        // Fetches only when no list is cached; for example, a view recreated while the view model
        // still holds 5 items reuses them without a new request.
        if (viewModel.proListMutableLiveData.getValue() == null || viewModel.proListMutableLiveData.getValue().size() < 1) {
            viewModel.fetchProductContentData();
        }
        testListRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        testListRecyclerView.setLayoutManager(layoutManager);
        return view;
    }

    /**
     * Only the first bean is used. Null or empty input does nothing, so a null delivery such as
     * the contentData reset below cannot start a second viewer.
     */
    private void setContentData(ArrayList<ContentDataBean> contentList) {
        if (contentList != null && contentList.size() > 0) {
            ContentDataBean bean = contentList.get(0);
            viewModel.contentData.setValue(null);
            // Type 1 opens the HTML viewer, 2 the file viewer, and 3 and 4 the video path; any
            // other id launches nothing.
            switch (bean.getContentTypeId()) {
                case 1:
                    Intent htmlIntent = new Intent(getActivity(), WebViewHtmlContentActivityFromProduct.class);
                    htmlIntent.putExtra("contenttitle", bean.getContentTitle());
                    htmlIntent.putExtra("contentid", bean.getContentId());
                    htmlIntent.putExtra("chapterId", bean.getChapterID());
                    startActivity(htmlIntent);
                    break;
                case 2:
                    Intent fileIntent = new Intent(getActivity(), BookletFileContentActivity.class);
                    fileIntent.putExtra("contenttitle", bean.getContentTitle());
                    fileIntent.putExtra("content", bean.getContent());
                    fileIntent.putExtra("fileNameLink", bean.getFileNames());
                    fileIntent.putExtra("chapterId", bean.getChapterID());
                    startActivity(fileIntent);
                    break;
                case 4:
                case 3:
                    // Tries players in order: the file name if it starts with "http" goes to
                    // ExoPlayerActivity; otherwise an EOAURL starting with "http" goes to
                    // VimeoActivity; if neither qualifies, a toast is shown.
                    boolean isVideoPlayed = false;
                    if (bean.getFileNames() != null) {
                        if (bean.getFileNames().startsWith("http")) {
                            Intent intent = new Intent(getActivity(), ExoPlayerActivity.class);
                            intent.putExtra("contenttitle", bean.getContentTitle());
                            intent.putExtra("content", bean.getContent());
                            intent.putExtra("filenamelink", bean.getFileNames());
                            intent.putExtra("chapterId", bean.getChapterID());
                            startActivity(intent);
                            isVideoPlayed = true;
                        }
                    }
                    if (!isVideoPlayed && bean.getEOAURL() != null) {
                        if (bean.getEOAURL().startsWith("http")) {
                            Intent intent = new Intent(getActivity(), VimeoActivity.class);
                            // The URL gets the student id from SessionManager and then "&Time="
                            // plus the current milliseconds, so each launch produces a different
                            // URL string.
                            intent.putExtra("filenamelink", SessionManager.getInstance(getActivity()).withStudentId(bean.getEOAURL()) + "&Time=" + System.currentTimeMillis());
                            intent.putExtra("orienport", true);
                            startActivity(intent);
                            isVideoPlayed = true;
                        }
                    }
                    if (!isVideoPlayed) {
                        Toast toast = Toast.makeText(getActivity(), "Video file missing ! try again", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the tab title is set again after returning from a launched
        // screen.
        String tabTitle = getArguments().getString("title");
        ((BaseActivity) requireActivity()).setTitle(tabTitle);
    }

    /**
     * Builds a new adapter on every call instead of updating the old one. A null or empty list
     * hides the RecyclerView and shows the "No Content Assigned Yet!" text.
     */
    private void setListData(ArrayList<ProductContentDataModel> products) {
        hideProgressDialog();
        shownList = products;
        if (products != null && products.size() > 0) {
            txt_noTest.setVisibility(View.GONE);
            testListRecyclerView.setVisibility(View.VISIBLE);
            // The adapter passes back its own bundle and the tapped position; the position is
            // looked up in shownList.
            MyProductContentListAdapter adapter = new MyProductContentListAdapter(products, getActivity(), (bundle, position) -> navigateToView(bundle, position));
            testListRecyclerView.setAdapter(adapter);
        } else {
            testListRecyclerView.setVisibility(View.GONE);
            txt_noTest.setVisibility(View.VISIBLE);
        }
    }

    private void navigateToView(Bundle bundle, int position) {
        // The position is looked up in the list currently shown by the adapter.
        ProductContentDataModel productContentDataModel = shownList.get(position);
        String myPackageContent = MyPackageConstants.MY_PRODUCT_CONTENT;
        // 0 asks the host activity for the assignment fragment with the adapter's bundle; 1 opens
        // the booklet's chapter list; 2 opens a chapter's contents; 3 fetches content, and the
        // result comes back through setContentData.
        switch (productContentDataModel.getItemType()) {
            case TYPE_TEST:
                ((BaseBottomNavigationActivity) requireActivity()).getFragment(MyPackageConstants.MY_ASSIGNMENT, myPackageContent, bundle);
                break;
            case TYPE_BOOKLET:
                openChapterListActivity(productContentDataModel);
                break;
            case TYPE_CHAPTER:
                openChapterContentActivity(productContentDataModel);
                break;
            case TYPE_CONTENT:
                // This dialog is hidden when the content observer in onCreateView fires.
                showProgressDialog();
                viewModel.fetchContentData(productContentDataModel.getItemId());
                break;
        }
    }

    private void openChapterContentActivity(ProductContentDataModel productContentDataModel) {
        Intent chapterContent=new Intent(getActivity(), LecturesContentsActivtiy.class);
        chapterContent.putExtra("chapterid", productContentDataModel.getItemId());
        chapterContent.putExtra("chaptername", productContentDataModel.getName());
        chapterContent.putExtra("chapterdesc", productContentDataModel.getDescription());
        startActivity(chapterContent);
    }


    private void openChapterListActivity(ProductContentDataModel productContentDataModel) {
        Intent chapterList = new Intent(getActivity(), BookletChapterListParent.class);
        // The booklet id is sent as a String by joining it to "", whereas the chapter id at the
        // top of openChapterContentActivity is put in its own type; receivers must read the
        // matching type.
        chapterList.putExtra("bookletId", "" + productContentDataModel.getItemId());
        chapterList.putExtra("bookletName", productContentDataModel.getName());
        chapterList.putExtra("bookletdescp", productContentDataModel.getDescription());
        chapterList.putExtra("productId", productContentDataModel.getProductID());
        startActivity(chapterList);
    }

    /**
     * With shouldClear set, the cached full list is shown again without a new request; otherwise
     * the view model filters, and its result arrives through filterListLiveData.
     */
    public void filterData(String data, boolean shouldClear) {

        if (shouldClear) {
            setListData(viewModel.proListMutableLiveData.getValue());
        } else {
            viewModel.filterData(data);
        }
    }

}
