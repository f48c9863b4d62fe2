/*
 * Shows a dialog with a thread's tagged people and, for the thread's creator only, a checkable
 * list of users who can be tagged and saved. The arguments supply the thread id, the tagged names
 * and the creator id. The creator id is compared with the session user id to decide whether the
 * admin list is requested or the editing views are hidden. Two LiveData fields of
 * ThreadDetailsViewModel drive the rest: one fills the RecyclerView, the other reports whether a
 * save worked. Check callbacks keep currentSelectedItems in step with the list, and the save
 * button joins their user ids for saveAdminList.
 */
package com.ixnetro.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.adapter.PeopleListAdapterForTagging;
import com.ixnetro.datamodel.Tagged_User_List;
import com.ixnetro.view.activity.ViewThreadsDetailsNewActivity;
import com.ixnetro.viewmodel.ThreadDetailsViewModel;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class TaggedDialogFragment extends DialogFragment {
    /**
     * Fragment tag that display passes to show().
     */
    public static final String TAG="tag_dialog";
    private RecyclerView person_list_for_tagging;
    private TextView tv_tagged,tv_add_tag,save_tagged;
    private int threadId;
    private ProgressBar tag_pb;
    private ThreadDetailsViewModel threadDetailsViewModel;
    private String createdBy;
    /**
     * Users ticked in the adapter. It is created in initView, so it exists before any check
     * callback fires. Unchecking removes through List.remove, which matches items by equals.
     */
    private List<Tagged_User_List> currentSelectedItems;


    /**
     * Attaches the bundle as arguments and shows the dialog under TAG. onCreateView reads the keys
     * "threadId", "taggedPersonName" and "createdby" from that bundle.
     */
    public static TaggedDialogFragment display(
            FragmentManager fragmentManager, Bundle bundle) {
        TaggedDialogFragment dialogFragment = new TaggedDialogFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragmentManager, TAG);
        return dialogFragment;}

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width and a fixed height of 1000 pixels. Tapping outside the dialog does not
            // close it.
            dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, 1000);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View v = inflater.inflate(R.layout.tag_dialog_frag, container, false);
        // A transparent window background lets the inflated layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Must run before any of the view fields below are used.
        initView(v);

        if(getArguments()!=null){
            // Falls back to -1 when the key is absent.
            threadId = getArguments().getInt("threadId",-1);

            String taggedPerson =  getArguments().getString("taggedPersonName");
            createdBy = getArguments().getString("createdby");
            // A missing or empty name shows a placeholder message in the hint colour.
            if (taggedPerson!=null && !taggedPerson.isEmpty()) {
                tv_tagged.setText(taggedPerson);
            }else {
                tv_tagged.setText("No one tagged in this thread.");
                tv_tagged.setTextColor(requireActivity().getResources().getColor(R.color.input_login_hint));
            }
        }

        threadDetailsViewModel = ViewModelProviders.of(this).get(ThreadDetailsViewModel.class);
        // The spinner is shown before the branch; for a user who is not the creator it is hidden
        // again at once.
        tag_pb.setVisibility(View.VISIBLE);
        String userId =  SessionManager.getInstance(getActivity()).getDiscussionAddaStudentId();

        // Only when the creator id string equals the session user id is the taggable list
        // requested. A null createdBy, or any other user, gets a read-only view with extra bottom
        // padding.
        if(createdBy!=null && createdBy.equals(userId)){
            threadDetailsViewModel.getAdminList(threadId,userId);
        }else {
            person_list_for_tagging.setVisibility(View.GONE);
            tag_pb.setVisibility(View.GONE);
            save_tagged.setVisibility(View.GONE);
            tv_add_tag.setVisibility(View.GONE);
            tv_tagged.setPadding(0,0,0,70);
        }
        // Each emission builds a new layout manager and adapter. A null or empty list disables
        // saving and shows a toast instead.
        threadDetailsViewModel.getAdminLiveData.observe(getViewLifecycleOwner(), tagged_user_lists ->
        {
            tag_pb.setVisibility(View.GONE);
            if(tagged_user_lists!=null && tagged_user_lists.size()>0){
                save_tagged.setEnabled(true);
                LinearLayoutManager layoutManagers = new LinearLayoutManager(getActivity());
                person_list_for_tagging.setLayoutManager(layoutManagers);
               PeopleListAdapterForTagging adapterTagging = new PeopleListAdapterForTagging(tagged_user_lists,new PeopleListAdapterForTagging.OnItemCheckListener() {
                    @Override
                    public void onItemCheck(Tagged_User_List tagged_user_list) {
                        currentSelectedItems.add(tagged_user_list);
                    }

                    @Override
                    public void onItemUncheck(Tagged_User_List tagged_user_list) {
                        currentSelectedItems.remove(tagged_user_list);
                    }
                });
                person_list_for_tagging.setAdapter(adapterTagging);
            }
            else {
                save_tagged.setEnabled(false);
                Toast.makeText(getActivity(),"No Faculty available for tagging",Toast.LENGTH_LONG).show();
            }
        });

        // On true, sets the two static refresh flags, dismisses, then calls onResume on the host
        // so it reloads. The cast requires the host to be ViewThreadsDetailsNewActivity. False or
        // null shows an error toast.
        threadDetailsViewModel.isTagged.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean!=null && aBoolean){
                Toast.makeText(getActivity(),"Successfully updated.",Toast.LENGTH_LONG).show();
                DiscussionAddaFragment.isPageRefresh = true;
                ViewThreadsDetailsNewActivity.refreshPage = true;
                dismiss();
                ((ViewThreadsDetailsNewActivity) requireActivity()).onResume();
            }else {
                Toast.makeText(getActivity(),"Something went wrong ! try again",Toast.LENGTH_LONG).show();
            }
        });

        save_tagged.setOnClickListener(v1 -> {
            // Joins the selected user ids with ", ": ids 4, 9 and 12 give "4, 9, 12". With nothing
            // selected, an empty string is passed to saveAdminList.
            StringBuilder sb = new StringBuilder();
            if (currentSelectedItems!=null) {
                for (int i = 0; i < currentSelectedItems.size(); i++) {
                    if (i == currentSelectedItems.size() - 1) {
                        sb.append(currentSelectedItems.get(i).UserId);
                    } else {
                        sb.append(currentSelectedItems.get(i).UserId);
                        sb.append(", ");
                    }
                }
            }
            threadDetailsViewModel.saveAdminList(threadId,sb.toString());
        });
        return  v;
    }

    /**
     * Looks up the views and creates the selection list. The cross only dismisses, without saving.
     */
    private void initView(View v) {
        person_list_for_tagging = v.findViewById(R.id.person_list_for_tagging);
        tv_tagged = v.findViewById(R.id.tv_tagged);
        ImageView close = v.findViewById(R.id.cross);
        tag_pb=v.findViewById(R.id.tag_pb);
        tv_add_tag=v.findViewById(R.id.tv_add_tag);
        save_tagged=v.findViewById(R.id.save_tagged);
        currentSelectedItems = new ArrayList<>();
        close.setOnClickListener(v1 -> {
            dismiss();
        });
    }
}
