/*
 * Shows a dialog in which the user picks a chat group and forwards a thread into it. onCreateView
 * reads the thread id and the current group id from the arguments, requests the group list through
 * ChatGroupViewModel, and fills the list when the LiveData answers. A row tap records the chosen
 * group id and title in batchId and groupName. The save button sends forwardThread with those
 * values, and the threadId LiveData then either opens the forwarded thread and closes the dialog
 * or shows an alert. onStart sizes the window from the screen dimensions passed in the arguments.
 */
package com.ixnetro.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.adapter.ForwardGroupListAdapter;
import com.ixnetro.datamodel.ChatGroupModel;
import com.ixnetro.view.activity.ViewThreadsDetailsNewActivity;
import com.ixnetro.viewmodel.ChatGroupViewModel;
import com.tech.dips.R;

public class ForwardDialogFragment extends DialogFragment {
    public static final String TAG = "forward_dialog";
    private RecyclerView groupList;
    private ProgressBar mpProgressBar;
    private TextView save_tagged, no_group;
    /**
     * batchId holds the group chosen by a row tap, and threadId holds the thread being forwarded,
     * read from the arguments.
     */
    private int batchId = -1, threadId;
    /**
     * Group the thread already belongs to; it is dropped from the offered list.
     */
    private int preGroupId;
    private String groupName;
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        int height = -1,width =-1;
        Bundle bundle = getArguments();
        if(bundle!=null){
            // The caller puts the full screen height and width in pixels here; without arguments
            // both stay -1.
            height = getArguments().getInt("dialogheight");
            width = getArguments().getInt("dialogwidth");
        }
        if (dialog != null) {
            // The window takes 85% of the width and 75% of the height, e.g. a 1080 by 2340 screen
            // gives 918 by 1755 pixels.
            dialog.getWindow().setLayout((int) (width * .85), (int) (height * .75));
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            // Outside touches do not close the dialog; only the cross, the cancel text or the
            // result handling dismiss it.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.forward_dialog_frag, container, false);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);
        if(getArguments()!=null){
            threadId = getArguments().getInt("Threadid",-1);
            // With no groupId argument the default -1 equals the id of the prepended Open Group
            // row, so that row is removed below.
            preGroupId = getArguments().getInt("groupId",-1);
        }
        LinearLayoutManager groupListLayoutManager = new LinearLayoutManager(getActivity());
        groupList.setLayoutManager(groupListLayoutManager);
        ChatGroupViewModel viewModel = new ViewModelProvider(this).get(ChatGroupViewModel.class);

        viewModel.forumGroupModelMutableLiveData.observe(getViewLifecycleOwner(), response -> {
            mpProgressBar.setVisibility(View.GONE);
            if (response != null ) {
                // An Open Group entry with id -1 is put first on each delivery, before the current
                // group is filtered out.
                response.add(0, new ChatGroupModel(-1,"Open Group"));
               for(int i =0;i<response.size();i++){
                   if(response.get(i).GroupID==preGroupId){
                       response.remove(i);
                   }
               }
                // Because Open Group was just added, the list is empty here only if that entry
                // itself was removed and nothing else came back.
                if(response.size()>0){
                    no_group.setVisibility(View.GONE);
                    groupList.setAdapter(new ForwardGroupListAdapter(getActivity(), response, position -> {
                         // batchId stays -1 and groupName stays null until a row is tapped, so
                         // saving without a selection does nothing.
                         batchId = response.get(position).GroupID;
                         groupName = response.get(position).Title;
                    }));
                }else {
                    no_group.setVisibility(View.VISIBLE);
                }

            }
        });
        mpProgressBar.setVisibility(View.VISIBLE);
        // The progress bar shown here is hidden again by the group list observer.
        viewModel.getChatGroupList(1);

        save_tagged.setOnClickListener(v -> {
            if (groupName == null) {
                return;
            }
            mpProgressBar.setVisibility(View.VISIBLE);
            // The spinner is hidden again when the threadId LiveData answers.
            viewModel.forwardThread(threadId,batchId);
        });

        viewModel.threadId.observe(getViewLifecycleOwner(), response -> {
            mpProgressBar.setVisibility(View.GONE);
            // A positive value is passed on as the thread id to open, together with the group
            // title and the group id as a string.
            if(response>0) {
                Intent intent=new Intent(getActivity(), ViewThreadsDetailsNewActivity.class);
                intent.putExtra("Threadid",response);
                intent.putExtra("groupName",groupName);
                intent.putExtra("groupId",""+batchId);
                startActivity(intent);
                dismiss();
            }else {
                // Any value of zero or below is reported as the thread already being in this
                // group; pressing Ok closes both the alert and this dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Alert");
                builder.setIcon(R.drawable.alert);
                builder.setCancelable(false);
                builder.setPositiveButton("Ok", (dialogInterface, i) -> {
                    dialogInterface.cancel();
                    dismiss();
                });
                builder.setMessage("Thread is already forwarded in this group.");
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        return view;
    }

    private void initView(View view) {

        groupList = (RecyclerView) view.findViewById(R.id.person_list_for_tagging);
        ImageView crossButton = (ImageView) view.findViewById(R.id.cross);
        mpProgressBar = (ProgressBar) view.findViewById(R.id.tag_pb);
        save_tagged = (TextView) view.findViewById(R.id.save_tagged);
        no_group = view.findViewById(R.id.no_group);

        // Both the cross icon and the cancel text only dismiss, leaving any selection unsent.
        crossButton.setOnClickListener(v -> dismiss());
        view.findViewById(R.id.cancel_tv).setOnClickListener( v-> dismiss());

    }

}
