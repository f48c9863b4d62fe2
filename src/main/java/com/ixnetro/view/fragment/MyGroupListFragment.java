/*
 * Lists the user's chat groups and opens a group's threads when a row is tapped. onCreateView
 * reads an optional parcelable share extra, asks ChatGroupViewModel for the list, and builds a new
 * adapter each time the LiveData delivers. While a share extra is pending, the first tap asks for
 * confirmation. On Yes it passes the extra's URI with the group's id and title to
 * ThreadsByGroupIdActivity. Any answer clears the pending state, so later taps open groups
 * directly. Pull-to-refresh requests the list again when online.
 */
package com.ixnetro.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.AlertHelper;
import com.ixnetro.adapter.ChatGroupListAdapter;
import com.ixnetro.view.activity.ThreadsByGroupIdActivity;
import com.ixnetro.view.activity.extra.BottomNavigationExtra;
import com.ixnetro.view.extra.ThreadByGroupIdExtra;
import com.ixnetro.viewmodel.ChatGroupViewModel;
import com.google.android.exoplayer2.util.Log;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentFragment;

public class MyGroupListFragment extends ParentFragment<ChatGroupViewModel> {
     /**
      * Content handed in for sharing; its URI goes to the chosen group.
      */
     private BottomNavigationExtra extra;
     /**
      * True only while a share extra is waiting for its first group choice.
      */
     private Boolean hasExtra=false;
     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          View view = inflater.inflate(R.layout.forum_group_list, container, false);
          final RecyclerView threadListRV = (RecyclerView) view.findViewById(R.id.thread_list);
          ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
          final TextView noDataTxt = (TextView) view.findViewById(R.id.no_data_text);

          LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
          threadListRV.setLayoutManager(layoutManager);

          Bundle bundle = getArguments();
          if (bundle != null) {
               extra = bundle.getParcelable("extra");
               if (extra != null) {
                    hasExtra = true;
                    Log.e("extras", extra.getUri().toString());
               }
          }

          final SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefresh);
          mSwipeRefreshLayout.setColorSchemeResources(R.color.headercolor);
          mSwipeRefreshLayout.setOnRefreshListener(
                  () -> {
                       // Offline, the refresh indicator is stopped without a request and the shown
                       // list stays.
                       if (Connection.getInstance(getActivity()).isOnline()) {
                            progressBar.setVisibility(View.VISIBLE);
                            // viewModel is assigned further down, but this listener only runs on a
                            // later swipe, after onCreateView has finished.
                            viewModel.getChatGroupList(1);
                       }
                       mSwipeRefreshLayout.setRefreshing(false);
                  }
          );

          // viewModel is the field inherited from ParentFragment; the observer and both list
          // requests use this instance.
          viewModel = new ViewModelProvider(this).get(ChatGroupViewModel.class);

          viewModel.forumGroupModelMutableLiveData.observe(getViewLifecycleOwner(), response -> {
               progressBar.setVisibility(View.GONE);
               // A null or empty response shows the no-data text and leaves the previous adapter
               // in place.
               if (response != null && response.size() > 0) {
                    noDataTxt.setVisibility(View.GONE);
                    threadListRV.setAdapter(new ChatGroupListAdapter(getActivity(), response, position -> {
                         // The intent carries the group's title and id for both the share path and
                         // the plain path.
                         Intent intent = new Intent(getActivity(), ThreadsByGroupIdActivity.class);
                         intent.putExtra("contenttitle", response.get(position).Title);
                         intent.putExtra("groupid",response.get(position).GroupID);
                         if (hasExtra) {
                              // The confirmation callbacks return null because the helper takes
                              // value-returning functions; only the Yes callback starts the
                              // activity.
                              AlertHelper.INSTANCE.showAlert(
                                      requireActivity(), "Share",
                                      "Are you sure you want to share with this group",
                                      true, true, "Yes",
                                      () -> {
                                           if (extra != null) {
                                                // Clearing the flag before starting means a return
                                                // to this screen opens groups without prompting
                                                // again.
                                                hasExtra=false;
                                                Log.e("extra", extra.getUri().toString());
                                                ThreadByGroupIdExtra threadByGroup = new ThreadByGroupIdExtra(response.get(position).GroupID, response.get(position).Title, extra.getUri());
                                                intent.putExtra("extra", threadByGroup);
                                                startActivity(intent);
                                           }
                                           return null;
                                      },

                                      true, "No",
                                      () -> {
                                           // Declining drops the share entirely: nothing starts,
                                           // and the next tap opens the group normally.
                                           hasExtra = false;
                                           return null;
                                      });

                         } else {
                              // hasExtra is already false on this path; the group opens at once.
                              hasExtra = false;
                              startActivity(intent);
                         }

                    }, false));
               } else {
                    noDataTxt.setVisibility(View.VISIBLE);
                    noDataTxt.setText(R.string.no_data_found);
               }
          });

          progressBar.setVisibility(View.VISIBLE);
          // Initial load; the spinner is hidden by the observer when the list arrives.
          viewModel.getChatGroupList(1);
          return view;
     }


}
