/*
 * Lets the user filter a thread list by category, subcategory, reply status, a tagged flag and,
 * for MY_THREADS, a chat group, then reports the choice through OnCategorySelected. Categories
 * come from the activity-scoped ChatRoomViewModel and groups from a fragment-scoped
 * ChatGroupViewModel. Each fills a spinner whose entry 0 is a placeholder, so a real category sits
 * at its spinner position minus one. SessionManager keeps the last choice between openings:
 * category and subcategory as spinner positions, plus the filter type, tagged flag and group id.
 * The data setters restore these when data arrives; search writes them back, and reset clears
 * them.
 */
package com.ixnetro.view.widget;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.ixnetro.datamodel.Category_beanNew;
import com.ixnetro.datamodel.ChatGroupModel;
import com.ixnetro.datamodel.SubcategoryChatRoom;
import com.ixnetro.view.fragment.MyThreadsFragment;
import com.ixnetro.viewmodel.ChatGroupViewModel;
import com.ixnetro.viewmodel.ChatRoomViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.base.R.id;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;

public class BottomSheetDialog extends BottomSheetDialogFragment {
    public static final String TAG = "BottomSheetDialog";
    /**
     * Receives the chosen filter. It is set by the two-argument constructor or by
     * onAttachFragment, and stays null after a re-creation through the no-argument constructor.
     */
    private OnCategorySelected onCategorySelected;
    private Spinner category_spinner, sub_category_spinner,group_spinner;
    /**
     * Categories in the order received; index i matches category spinner position i + 1.
     */
    private ArrayList<Category_beanNew> category_list_beans;
    private ProgressDialog progressDialog;
    private RadioGroup radioFilter;
    private RadioButton radioFilterButton,replied_cb,not_replied_cb;
    private CheckBox tag_cb;
    /**
     * Compared with MyThreadsFragment.MY_THREADS to decide whether groups are loaded and shown.
     */
    private final int threadType;
    /**
     * The list last given to setGroupData, with its placeholder at 0 and "Open" at the end. The
     * search handler indexes it directly by the group spinner position.
     */
    private ArrayList<ChatGroupModel> chatGroupModels;

    public BottomSheetDialog(OnCategorySelected onCategorySelected, int threadType) {
        this.onCategorySelected = onCategorySelected;
        this.threadType = threadType;
    }

    /**
     * Android re-creates a shown sheet through this constructor, after a rotation or a restore.
     * Without its listener the sheet closes.
     */
    public BottomSheetDialog() {
        this(null, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onCategorySelected == null) dismiss();
        // The style is set in onCreate, before the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_layout_new, container, false);
        ProgressBar category_progress = v.findViewById(R.id.category_progress);
        category_spinner = v.findViewById(R.id.category_spinner);
        group_spinner = v.findViewById(R.id.group_spinner);
        sub_category_spinner = v.findViewById(R.id.sub_category_spinner);
        TextView search_button = v.findViewById(id.search_button);
        TextView reset_button = v.findViewById(R.id.reset_button);
        radioFilter = v.findViewById(R.id.radioFilter);
        replied_cb = v.findViewById(R.id.replied_cb);
        not_replied_cb = v.findViewById(R.id.not_replied_cb);
        tag_cb = v.findViewById(R.id.tag_cb);
        chatGroupModels = new ArrayList<>();
        TextView filter_tv = v.findViewById(R.id.filter_tv);
        // On ACTION_UP, a touch inside the view's total right padding dismisses the sheet.
        // Returning true consumes every touch on this view.
        filter_tv.setOnTouchListener((v1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getX() >= (filter_tv.getWidth() - filter_tv.getTotalPaddingRight())) {
                    dismiss();
                }
            }
            return true;
        });
        category_list_beans = new ArrayList<>();

        ChatRoomViewModel chatRoomViewModel = ViewModelProviders.of(getActivity()).get(ChatRoomViewModel.class);
        // Each non-null emission replaces the field, rebuilds the category spinner and restores
        // the saved radio and tag choices. A null list only hides the progress bar.
        chatRoomViewModel.getCateSubCateListViewModel().observe(getViewLifecycleOwner(), category_list_beans -> {
            category_progress.setVisibility(View.GONE);
            if (category_list_beans != null) {
                this.category_list_beans.clear();
                this.category_list_beans = category_list_beans;
                setCategoryData(category_list_beans);

                // A saved filter type of 0 checks "Not Replied" and 1 checks "Replied"; any other
                // value checks neither.
                if (SessionManager.getInstance(getActivity()).getSelectedFilterTypeForum() != -1
                ) {
                    try {
                        int i = SessionManager.getInstance(getActivity()).getSelectedFilterTypeForum();
                        if (i == 0) {
                            not_replied_cb.setChecked(true);
                        }
                        if (i == 1) {
                            replied_cb.setChecked(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Any saved value other than -1 ticks the box; search saves 1 when it is ticked.
                if(SessionManager.getInstance(getActivity()).getTaggedId()!=-1 ){
                    tag_cb.setChecked(true);
                }
            }

        });

        category_progress.setVisibility(View.VISIBLE);
        SessionManager sessionManager = SessionManager.getInstance(getActivity());
        // The saved category and subcategory ids are trimmed before the request; the observer
        // above receives the result.
        chatRoomViewModel.getCategoryAndSubCategory(false, sessionManager.getCategoryIdforAdda().trim(), sessionManager.getSubCategoryIdforAdda().trim());

        category_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is "All", so the subcategory spinner is reset and disabled. Any other
                // position loads the subcategories of the category one index lower: position 3
                // reads category_list_beans.get(2).
                if (position == 0) {
                    sub_category_spinner.setSelection(0);
                    sub_category_spinner.setEnabled(false);
                } else {
                    setSubCategorySpinnerData(category_list_beans.get(position - 1).lstSubCategory);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        reset_button.setOnClickListener(v1 -> {
            // Reports "no filter": -1 for category, subcategory, filter type and tagged, and 0 for
            // the group. It then clears the saved values to match.
            onCategorySelected.onCategorySelected(-1,-1,-1,0,-1);
            SessionManager.getInstance(getActivity()).setSelectedCategoryIdForum(-1);
            SessionManager.getInstance(getActivity()).setSelectedSubCategoryIdForum(-1);
            SessionManager.getInstance(getActivity()).setSelectedFilterTypeForum(-1);
            SessionManager.getInstance(getActivity()).setTaggedId(-1);
            SessionManager.getInstance(getActivity()).setGroupId(0);
            dismiss();
        });
        search_button.setOnClickListener(v1 -> {
            try {
                // Returns -1 when no radio is checked, and filterType then stays -1. Otherwise the
                // button's label maps "Replied" to 1 and "Not Replied" to 0.
                int radioId = radioFilter.getCheckedRadioButtonId();
                radioFilterButton = (RadioButton) v.findViewById(radioId);
                int filterType = radioId;
                if (radioId != -1) {
                    if (radioFilterButton.getText().equals("Replied")) {
                        filterType = 1;
                    } else if (radioFilterButton.getText().equals("Not Replied")) {
                        filterType = 0;
                    }
                }


                // -1 unless the box is ticked, then 1.
                int is_tagged =-1;
                if(tag_cb.isChecked()){
                    is_tagged = 1;
                }

                // Each branch picks one of three cases from the spinner positions. Category at 0
                // sends -1 and -1. Subcategory at 0 sends the category id and -1. Otherwise both
                // ids are sent. For example, category position 2 with subcategory position 3 sends
                // the CategoryId of category_list_beans.get(1) and the SubCategoryId of its
                // lstSubCategory.get(2), and saves positions 2 and 3.
                if (threadType == MyThreadsFragment.MY_THREADS) {
                    if (category_spinner.getSelectedItemPosition() == 0) {
                        onCategorySelected.onCategorySelected(-1, -1, filterType,chatGroupModels.get(group_spinner.getSelectedItemPosition()).GroupID,is_tagged);
                        SessionManager.getInstance(getActivity()).setSelectedCategoryIdForum(-1);
                        SessionManager.getInstance(getActivity()).setSelectedSubCategoryIdForum(-1);
                    } else if (sub_category_spinner.getSelectedItemPosition() == 0) {
                        onCategorySelected.onCategorySelected(category_list_beans.get(category_spinner.getSelectedItemPosition() - 1).CategoryId, -1, filterType,chatGroupModels.get(group_spinner.getSelectedItemPosition()).GroupID,is_tagged);
                        SessionManager.getInstance(getActivity()).setSelectedCategoryIdForum(category_spinner.getSelectedItemPosition());
                        SessionManager.getInstance(getActivity()).setSelectedSubCategoryIdForum(-1);
                    } else {
                        onCategorySelected.onCategorySelected(category_list_beans.get(category_spinner.getSelectedItemPosition() - 1).CategoryId, category_list_beans.get(category_spinner.getSelectedItemPosition() - 1).lstSubCategory.get(sub_category_spinner.getSelectedItemPosition() - 1).SubCategoryId, filterType,chatGroupModels.get(group_spinner.getSelectedItemPosition()).GroupID,is_tagged);
                        SessionManager.getInstance(getActivity()).setSelectedCategoryIdForum(category_spinner.getSelectedItemPosition());
                        SessionManager.getInstance(getActivity()).setSelectedSubCategoryIdForum(sub_category_spinner.getSelectedItemPosition());
                    }
                    // Saved so that the observer and setGroupData can restore them on the next
                    // opening.
                    SessionManager.getInstance(getActivity()).setSelectedFilterTypeForum(filterType);
                    SessionManager.getInstance(getActivity()).setTaggedId(is_tagged);
                    SessionManager.getInstance(getActivity()).setGroupId(chatGroupModels.get(group_spinner.getSelectedItemPosition()).GroupID);
                } else {
                    if (category_spinner.getSelectedItemPosition() == 0) {
                        onCategorySelected.onCategorySelected(-1, -1, filterType,chatGroupModels.get(group_spinner.getSelectedItemPosition()).GroupID,is_tagged);
                        SessionManager.getInstance(getActivity()).setSelectedCategoryIdForum(-1);
                        SessionManager.getInstance(getActivity()).setSelectedSubCategoryIdForum(-1);
                    } else if (sub_category_spinner.getSelectedItemPosition() == 0) {
                        onCategorySelected.onCategorySelected(category_list_beans.get(category_spinner.getSelectedItemPosition() - 1).CategoryId, -1, filterType,chatGroupModels.get(group_spinner.getSelectedItemPosition()).GroupID,is_tagged);
                        SessionManager.getInstance(getActivity()).setSelectedCategoryIdForum(category_spinner.getSelectedItemPosition());
                        SessionManager.getInstance(getActivity()).setSelectedSubCategoryIdForum(-1);
                    } else {
                        // Here the group argument is a literal 0; every other call passes the
                        // selected group's GroupID.
                        onCategorySelected.onCategorySelected(category_list_beans.get(category_spinner.getSelectedItemPosition() - 1).CategoryId, category_list_beans.get(category_spinner.getSelectedItemPosition() - 1).lstSubCategory.get(sub_category_spinner.getSelectedItemPosition() - 1).SubCategoryId, filterType,0,is_tagged);
                        SessionManager.getInstance(getActivity()).setSelectedCategoryIdForum(category_spinner.getSelectedItemPosition());
                        SessionManager.getInstance(getActivity()).setSelectedSubCategoryIdForum(sub_category_spinner.getSelectedItemPosition());
                    }
                    SessionManager.getInstance(getActivity()).setSelectedFilterTypeForum(filterType);
                    SessionManager.getInstance(getActivity()).setTaggedId(is_tagged);
                    SessionManager.getInstance(getActivity()).setGroupId(chatGroupModels.get(group_spinner.getSelectedItemPosition()).GroupID);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even after the try block throws, so the sheet closes whether or not the
            // listener was called.
            dismiss();
        });

        ChatGroupViewModel chatGroupViewModel = new ViewModelProvider(this).get(ChatGroupViewModel.class);
        // A non-null list goes through setGroupData, which inserts its placeholders into that same
        // list.
        chatGroupViewModel.forumGroupModelMutableLiveData.observe(getViewLifecycleOwner(),chatGroupModelArrayList -> {
            if (chatGroupModelArrayList!=null){
                setGroupData(chatGroupModelArrayList);
            }
        });

        // The group list starts with the two placeholders, so index 0 (GroupID 0) is valid in the
        // search handler. Outside MY_THREADS nothing more is fetched and the group views are hidden.
        setGroupData(new ArrayList<>());
        // setGroupData has just run on an empty list, so the group list holds only its two
        // placeholders until a fetch arrives.
        if (threadType == MyThreadsFragment.MY_THREADS) {
            chatGroupViewModel.getChatGroupList(1);
        } else {
            v.findViewById(R.id.frame_3).setVisibility(View.GONE);
            v.findViewById(R.id.group_filter_text).setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * Builds an array of size n + 1 with "--All--" at 0 and the names after it; an empty list
     * gives only "--All--". A saved category position is applied only when categories exist.
     */
    private void setCategoryData(ArrayList<Category_beanNew> category_list) {
        try {
            String[] spinnerData;
            spinnerData = new String[category_list.size() + 1];
            if (category_list.size() == 0) {
                spinnerData[0] = "--All--";
            }
            for (int i = 0; i < category_list.size(); i++) {
                if (i == 0) {
                    spinnerData[i] = "--All--";
                }
                spinnerData[i + 1] = category_list.get(i).CategoryName;
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, spinnerData);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            category_spinner.setAdapter(arrayAdapter);
            if (SessionManager.getInstance(getActivity()).getSelectedCategoryIdForum() != -1) {
                try {

                    if (category_list_beans.size() > 0) {
                        category_spinner.setSelection(SessionManager.getInstance(getActivity()).getSelectedCategoryIdForum());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the given list in place: "--Select Group--" (GroupID 0) goes at the front and "Open"
     * (GroupID -1) at the end, so two fetched groups become four entries. A saved group id other
     * than 0 selects the matching entry, and the last match wins when ids repeat; a saved -1
     * selects "Open".
     */
    private void setGroupData(ArrayList<ChatGroupModel> groupList) {
        if(groupList!=null) {
            try {
                ChatGroupModel selectGroup = new ChatGroupModel();
                selectGroup.Title="--Select Group--";
                selectGroup.GroupID=0;
                groupList.add(0,selectGroup);

                ChatGroupModel openGroup = new ChatGroupModel();
                openGroup.Title="Open";
                openGroup.GroupID=-1;
                groupList.add(groupList.size(),openGroup);

                this.chatGroupModels = groupList;
                String[] spinnerData = new String[groupList.size()];
                for (int i = 0; i < groupList.size(); i++) {
                    spinnerData[i] = groupList.get(i).Title;
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, spinnerData);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                group_spinner.setAdapter(arrayAdapter);
                if (SessionManager.getInstance(getContext()).getGroupId() != 0) {
                    for (int k = 0; k < groupList.size(); k++) {
                        if (groupList.get(k).GroupID == SessionManager.getInstance(getContext()).getGroupId()) {
                            group_spinner.setSelection(k);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same layout as the category spinner: "-- All --" at 0, then subcategories shifted by one. A
     * saved subcategory position is reapplied when one exists for the selected category.
     */
    private void setSubCategorySpinnerData(ArrayList<SubcategoryChatRoom> arraySubCategory) {
        try {
            String[] spinnerData;
            spinnerData = new String[arraySubCategory.size() + 1];
            if (arraySubCategory.size() == 0) {
                spinnerData[0] = "-- All --";
            } else {
                for (int i = 0; i < arraySubCategory.size(); i++) {
                    if (i == 0) {
                        spinnerData[i] = "-- All --";
                    }
                    spinnerData[i + 1] = arraySubCategory.get(i).SubCategoryName;
                }
            }
            // Enabled again, because choosing category position 0 disables it.
            sub_category_spinner.setEnabled(true);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, spinnerData);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sub_category_spinner.setAdapter(arrayAdapter);
            // The saved subcategory position is applied only while the category spinner sits at
            // the saved category position, so any other category starts at "-- All --".
            if (SessionManager.getInstance(getActivity()).getSelectedSubCategoryIdForum() != -1
                    && category_spinner.getSelectedItemPosition() == SessionManager.getInstance(getActivity()).getSelectedCategoryIdForum()) {
                try {
                    if (arraySubCategory.size() > 0) {
                        sub_category_spinner.setSelection(SessionManager.getInstance(getActivity()).getSelectedSubCategoryIdForum());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A child that implements the interface becomes the listener and replaces the constructor's
     * one; any other child fragment causes a RuntimeException.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof OnCategorySelected)
            onCategorySelected = (OnCategorySelected) childFragment;
        else
            throw new RuntimeException(childFragment.toString() + " must implement OnCategorySelected");
    }

    /**
     * Ids are -1 for "all". filterType is 1, 0 or -1, group_id is 0 for none or -1 for "Open", and
     * isTagged is 1 or -1.
     */
    public interface OnCategorySelected {
        void onCategorySelected(int ChatCategoryId, int ChatSubCategoryId, int filterType, int group_id, int isTagged);
    }
}
