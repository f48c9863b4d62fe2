/*
 * Lists chat groups from a fragment-scoped ChatGroupViewModel and opens ForumChatPlayerActivity
 * for a tapped group. When the arguments carry a parcelable "extra", the first tap asks for
 * confirmation, and Yes forwards that extra to the opened group. Either answer clears the pending
 * share, so later taps open groups directly. The list loads on creation and on swipe refresh, and
 * each LiveData emission rebuilds the adapter.
 */
package com.ixnetro.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.AlertHelper;
import com.ixnetro.adapter.ChatGroupListAdapter;
import com.ixnetro.view.activity.ForumChatPlayerActivity;
import com.ixnetro.view.activity.extra.BottomNavigationExtra;
import com.ixnetro.viewmodel.ChatGroupViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentFragment;

public class ChatRoomGroupListFragment extends ParentFragment<ChatGroupViewModel> {
    private BottomNavigationExtra extra;
    /**
     * True while an "extra" from the arguments is still waiting to be shared.
     */
    private Boolean hasExtra = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chatroom_group_list, container, false);

        RecyclerView thread_list = view.findViewById(R.id.thread_list);

        final ProgressBar progress_bar = view.findViewById(R.id.progress_bar);
        TextView no_data_text = view.findViewById(R.id.no_data_text);
        thread_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        Bundle bundle = getArguments();
        if (bundle != null) {
            extra = bundle.getParcelable("extra");
            if (extra != null) {
                hasExtra = true;
            }
        }

        final SwipeRefreshLayout swipeRefreshLayout;
        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.headercolor);

        // The listener reads viewModel only when a swipe happens, after the assignment below has
        // run.
        swipeRefreshLayout.setOnRefreshListener(() -> {         //Reload group list on swipe
            if (Connection.getInstance(getActivity()).isOnline()) {
                progress_bar.setVisibility(View.VISIBLE);

                viewModel.getChatGroupList(0);
            }
            swipeRefreshLayout.setRefreshing(false);
        });

        // ViewModelProvider(this) scopes the ViewModel to this fragment, so the activity's other
        // fragments do not share it.
        viewModel = new ViewModelProvider(this).get(ChatGroupViewModel.class);
        // Each emission builds a new adapter; a null or empty list clears the adapter and shows
        // the no-data text.
        viewModel.chatGroupModelMutableLiveData.observe(getViewLifecycleOwner(), chatGroupList -> {
            progress_bar.setVisibility(View.GONE);
            if (chatGroupList != null && chatGroupList.size() > 0) {
                no_data_text.setVisibility(View.GONE);
                ChatGroupListAdapter adapter = new ChatGroupListAdapter(getActivity(), chatGroupList, position -> {
                    // The click lambda reads the list captured from this emission, so positions
                    // refer to that list.
                    Intent intent = new Intent(getActivity(), ForumChatPlayerActivity.class);
                    intent.putExtra("contenttitle", chatGroupList.get(position).Title);
                    intent.putExtra("contentId", chatGroupList.get(position).GroupID);
                    intent.putExtra("groupdesc", chatGroupList.get(position).Groupdesc);
                    intent.putExtra("EnableChat",chatGroupList.get(position).EnableChat);
                    intent.putExtra("OnlyForAdmin",chatGroupList.get(position).OnlyForAdmin);
                    intent.putExtra("groupname", chatGroupList.get(position).Title);
                    // isAdmin is added only when the role equals "admin" ignoring case; otherwise
                    // the intent carries no such extra.
                    if (chatGroupList.get(position).UserRole.equalsIgnoreCase("admin")){
                        intent.putExtra("isAdmin", true);
                    }

                    if (hasExtra) {
                        if (extra != null) {
                            // The alert callbacks return null because each must return a value.
                            // Choosing No clears the pending share without opening the group.
                            AlertHelper.INSTANCE.showAlert(requireActivity(), "Share" ,
                                    "Are you sure you want to share with this group", true,
                                    true, "Yes", () -> {
                                        intent.putExtra("extra", extra);
                                        hasExtra = false;
                                        startActivity(intent);
                                        return null;
                                    }, true, "No", () -> {
                                        hasExtra = false;
                                        return null;
                                    });
                        }
                    } else {
                        hasExtra = false;
                        startActivity(intent);
                    }
                }, true);
                thread_list.setAdapter(adapter);
            } else {
                thread_list.setAdapter(null);
                no_data_text.setVisibility(View.VISIBLE);
                no_data_text.setText(R.string.no_data_found);
            }
        });

        // The progress bar shows until the observer's first emission hides it.
        progress_bar.setVisibility(View.VISIBLE);
        viewModel.getChatGroupList(0);
        return view;
    }
}
