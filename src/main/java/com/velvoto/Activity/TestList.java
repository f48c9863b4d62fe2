/*
 * Shows the tests in a list with a total count and an empty-state label, fed by a view model whose
 * events are handled by type. Type 1 events replace the list kept for searching and may show an
 * offline toast; type 2 events only change what is shown. Swipe-to-refresh checks connectivity,
 * updates the parent test center's offline banner and asks the view model to refresh. Static
 * fields hold state shared with the parent pager, which checks isTestSubmitted before calling
 * getLocalTest, and getLocalTest uses the static TestId.
 */
package com.velvoto.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.velvoto.Adapter.TestListAdapter;
import com.velvoto.Bean.Eaxm_db_bean;
import com.velvoto.ViewModel.TestListViewModel;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * use for displaying test list
 */
public class TestList extends ParentFragment {
	public static HashMap<String, Boolean> testStatus = new HashMap<>();
	/**
	 * Reset to null on each view creation; getLocalTest acts only while it is non-null.
	 */
	public static String TestId = null;
	public RecyclerView testListRecyclerView;
	public static boolean isRunning = false;
	private TestListAdapter adapter;
	/**
	 * Full copy of the last type 1 list, handed to the view model as the source for filterData.
	 */
	private List<Eaxm_db_bean> arrayList;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private TextView txt_noTest,tv_total_test;
	private TestListViewModel testListViewModel;
	/**
	 * Read and cleared by the parent pager when the list page is selected.
	 */
	public static boolean isTestSubmitted;

	public TestList() {
	}
	public static TestList newInstance() {
		return new TestList();
	}

	public static TestList newInstance(Bundle args) {
		TestList fragment = newInstance();
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		@SuppressLint("InflateParams") View view = inflater.inflate(R.layout.test_list, container, false);
		arrayList = new ArrayList<>();
		testListRecyclerView = (RecyclerView) view.findViewById(R.id.lvTestList);
		mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefresh);
		txt_noTest = (TextView) view.findViewById(R.id.txt_notest);
		txt_noTest.setVisibility(View.GONE);
		tv_total_test = view.findViewById(R.id.tv_total_test);
		// The actionid argument is passed to the adapter; it stays null when the fragment has no
		// arguments.
		String actionId = null;
		if(getArguments()!=null)
			actionId = getArguments().getString("actionid");
		TestId = null;
		isRunning = false;
		// The adapter gets two callbacks: one that shows or hides the progress dialog, and one
		// that requests the list again with getTestList(true).
		adapter = new TestListAdapter(actionId, new ArrayList<>(), getActivity(), true, show -> {
			if(show)
				showProgressDialog(true);
			else
				hideProgressDialog();
		},() -> {
			testListViewModel.getTestList(true);
		});

		testListRecyclerView.setHasFixedSize(true);
		testListRecyclerView.setAdapter(adapter);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		testListRecyclerView.setLayoutManager(linearLayoutManager);

		mSwipeRefreshLayout.setColorSchemeResources(R.color.headercolor);
		// The spinner is stopped at once in both branches; the refreshed data arrives later
		// through the observer.
		mSwipeRefreshLayout.setOnRefreshListener(() -> {

			if (Connection.getInstance(getActivity()).isOnline()) {
				// The parent check lets the refresh work when this list is hosted somewhere other
				// than the test center.
				if(getParentFragment() instanceof TestCenter)
				((TestCenter) getParentFragment()).setNoInternetStatus(true);
				testListRefresh();

			} else {
				if(getParentFragment() instanceof TestCenter)
				((TestCenter) getParentFragment()).setNoInternetStatus(false);
				Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
			}
			mSwipeRefreshLayout.setRefreshing(false);
		});

		testListViewModel = ViewModelProviders.of(this).get(TestListViewModel.class);
		Observer<TestListViewModel.TestListData> observer = testListData -> {

			if(testListData != null){

				if(testListData.type == 1){
					// A fresh copy becomes the search source; type 2 lists are shown without
					// replacing it.
					arrayList = new ArrayList<>();
					arrayList.addAll(testListData.arrayList);
					setAdapter(testListData.arrayList,true);
				}else  if(testListData.type == 2){
					setAdapter(testListData.arrayList,false);
				}else  if(testListData.type == ObserverConstants.ProgressDialog.showProgres){
					showProgressDialog(true);
				}else  if(testListData.type == ObserverConstants.ProgressDialog.dismissProgress){
					hideProgressDialog();
				}

			}
		};
		// The view is the lifecycle owner here, so the observer stays attached for this
		// view's lifetime only.
		testListViewModel.getLocalTestList().observe(getViewLifecycleOwner(), observer);
		return view;
	}

	/**
	 * filter data according to search
	 * @param search_string String
	 */
	public void filterData(String search_string) {
		// The cast holds because both assignments to arrayList in this class create an ArrayList.
		testListViewModel.filterData(search_string, (ArrayList<Eaxm_db_bean>) arrayList);
	}


	/**
	 * <p>Refresh the test list when anything change</p>
	 */
	public void testListRefresh() {
		// Does nothing before onCreateView has created the view model.
		if(testListViewModel!=null)
			testListViewModel.onRefresh();
	}

	/**
	 *<p>Set adapter to the list</p>
	 * @param arrayList List
	 */
	private void setAdapter(List<Eaxm_db_bean> arrayList, boolean showToast) {
		if(adapter != null)
			adapter.setList(arrayList);

			// A null list skips the total text, but it is still counted as 0 below, so the empty
			// label shows and the list is hidden.
			if(arrayList!=null)
			tv_total_test.setText(Html.fromHtml("Total Test : <font color='#EAB914'>"+arrayList.size()+"</font>"),TextView.BufferType.SPANNABLE);
			if(getActivity()!=null){
				final int count;
				if(arrayList==null)
					count = 0;
				else
					count = arrayList.size();

				txt_noTest.setVisibility(count > 0 ?  View.GONE:View.VISIBLE);
				testListRecyclerView.setVisibility(count > 0 ?  View.VISIBLE:View.GONE);
				// The offline toast appears only for type 1 updates, and its text depends on
				// whether cached tests exist; for example, 0 tests prompts a retry.
				if(!Connection.getInstance(getActivity()).isOnline() && showToast)
					Toast.makeText(getActivity(),count> 0 ?"No Internet Connection. Showing Last Synced Data." : "No Internet Connection. Try Again?", Toast.LENGTH_SHORT).show();
			}

	}


	
	/**
	 * Removes the local data for TestId through the view model's deleteTest task, then requests
	 * the list again with getTestList(true); does nothing until both TestId and the view model
	 * exist.
	 */
	void getLocalTest() {
		if(TestId!=null && testListViewModel!=null){
			testListViewModel.new deleteTest(TestId).execute();  // remove test data from local db
			testListViewModel.getTestList(true);
		}
	}

	/**
	 * Not a system back callback: the parent test center calls it from onDestroyView to stop the
	 * adapter.
	 */
	public void onBackPressed() {
		if (adapter != null)
			adapter.onStop();// Release resources in adapter
	}

}
