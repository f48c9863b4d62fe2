/*
 * Shows a booklet's chapters and their contents as an expandable list inside a dialog, sized from
 * the arguments and anchored to the start edge. The index comes from the arguments: a serialized
 * index list is pushed straight into the view model's LiveData, and otherwise the view model is
 * asked to load it by booklet id. A single LiveData observer hides the progress bar and either
 * shows the no-data text or builds the list adapter. Picking a content stores its chapter position
 * in a static field, passes the selection to the callback and dismisses the dialog.
 */
package com.daldevo.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixnetro.datamodel.Magzine_Index_List;
import com.daldevo.Adapter.BookletIndexListAdapter;
import com.daldevo.ViewModel.MagzineViewModel;
import com.tech.dips.R;

public class MagzinePopupDialog extends DialogFragment {
    private final OnContentSelected onContentSelected;
    public static final String TAG = "magzine_dialog";
    private ExpandableListView chapterContentList;
    /**
     * Static, so the chosen chapter outlives this dialog instance: the next dialog expands the
     * same group, which is group 0 until a selection has been made.
     */
    public static int chapterPos, contentPos;
    private TextView no_data_found;
    private ProgressBar progressBar;

    public MagzinePopupDialog() {
        this(null);
    }

    public MagzinePopupDialog(OnContentSelected onContentSelected) {
        this.onContentSelected = onContentSelected;
    }

    public interface OnContentSelected {
        void onContentSelected(String bookletName, int bookletId, int chapterId, int chapterPos, int contentPos);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is set to 85% of the passed width and 75% of the passed height; for example
        // dialogwidth 1200 and dialogheight 2000 give a 1020 by 1500 window.
        int width = -1;
        int height = -1;
        Dialog dialog = getDialog();
        if (getArguments() != null) {
            height = getArguments().getInt("dialogheight");
            width = getArguments().getInt("dialogwidth");
        }
        if (dialog != null) {
            dialog.getWindow().setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            dialog.getWindow().setLayout((int) (width * 0.85), (int) (height * 0.75));
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            // Taps outside the window do not close it, so only the cross button or a selection
            // dismisses the dialog.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.magzine_dialog_frag, container, false);
        // With a transparent window background, only the inflated layout's own drawing is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);
        MagzineViewModel magzineViewModel = ViewModelProviders.of(this).get(MagzineViewModel.class);
        // The observer is attached before any value is set further down, so the value set there
        // still reaches it, as LiveData delivers the latest value once the view lifecycle is
        // active.
        magzineViewModel.magzineListMutableLiveData.observe(getViewLifecycleOwner(), indexList -> {
            progressBar.setVisibility(View.GONE);
            if (indexList != null) {
                // A null or empty ChildContent list shows the no-data text; a null index only
                // hides the progress bar.
                if (indexList.ChildContent != null && indexList.ChildContent.size() > 0) {
                    no_data_found.setVisibility(View.GONE);
                    try {
                        BookletIndexListAdapter contentNamesListAdapter = new BookletIndexListAdapter(indexList.ChildContent, getActivity(),
                                (args, questionposition) -> {
                                    if (args != null) {
                                        // The chapter position is saved before dismissing so that
                                        // the next dialog can reopen that group.
                                        chapterPos = args.getInt("chapterposition");
                                        if (onContentSelected != null) {
                                            onContentSelected.onContentSelected(args.getString("contentname"), args.getInt("contentId"), args.getInt("chapterid"), args.getInt("chapterposition"), args.getInt("contentposition"));
                                        }
                                        dismiss();
                                    }
                                });
                        chapterContentList.setAdapter(contentNamesListAdapter);
                        chapterContentList.expandGroup(chapterPos);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } else {
                    no_data_found.setVisibility(View.VISIBLE);
                }
            }
        });

        // With no arguments nothing is loaded, and the progress bar stays as the layout defines
        // it.
        if (getArguments() != null) {
            String bookletID = getArguments().getString("bookletId");
            Magzine_Index_List contentList = (Magzine_Index_List) getArguments().getSerializable("dialogdata");
            progressBar.setVisibility(View.VISIBLE);
            // A passed-in list is shown without a load; without one, the view model loads the
            // index by the booklet id.
            if (contentList != null) {
                magzineViewModel.magzineListMutableLiveData.setValue(contentList);
            } else {
                magzineViewModel.getIndexDetails(bookletID);
            }
        }

        return view;
    }

    private void initView(View view) {
        chapterContentList = view.findViewById(R.id.chapter_content_list);
        ImageView cross_button = (ImageView) view.findViewById(R.id.cross);
        progressBar = (ProgressBar) view.findViewById(R.id.magzine_pb);

        no_data_found = (TextView) view.findViewById(R.id.no_data_found);
        cross_button.setOnClickListener(v -> dismiss());
    }
}
