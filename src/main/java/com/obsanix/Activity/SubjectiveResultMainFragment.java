/*
 * Shows a subjective test result as three tabbed pages: an analysis page, a preview of the
 * original answer-sheet images and a preview of the checked images. A section spinner drives which
 * section is loaded. onCreateView sets up the pager and tabs, then observes view-model events
 * tagged by type: show or hide progress, a section list, a question list, or test data. Each event
 * is routed to the matching child page. The PagerAdapter stores the child fragments it creates or
 * restores in fields, and the setters push data only to pages whose field is non-null.
 */
package com.obsanix.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obsanix.Bean.SectionWise_bean;
import com.obsanix.Bean.SubjectiveResultBean;
import com.obsanix.Bean.SubjectiveTestBean;
import com.obsanix.ViewModel.SubjectivePaperViewModel;
import com.tech.dips.R;
import com.tech.imageLoder.ImageLoadedComplete;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;

public class SubjectiveResultMainFragment extends ParentFragment implements ImageLoadedComplete {

    private SubjectivePaperViewModel subjectivePaperViewModel;
    /**
     * Copy of the latest section list. A spinner position indexes straight into it, so it must
     * keep the same length and order as the names given to the spinner adapter.
     */
    private ArrayList<SectionWise_bean> sectionWise_beans;
    /**
     * These three page references stay null until PagerAdapter creates or restores that page, so
     * every use of them is null-checked.
     */
    private SubjectiveResultChildFragment subjectiveResultChildFragment;
    private OriginalPreviewFragment originalPreviewFragment;
    private CheckedPreviewFragment checkedPreviewFragment;
    public TabLayout tabs;
    private TextView maxMarksTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.aa_subjective_fragment, container, false);

        tabs = v.findViewById(R.id.tabs);
        maxMarksTextView = v.findViewById(R.id.max_marks);
        // The test id comes from the hosting activity's intent and is used only to obtain the
        // LiveData observed at the end of this method.
        String testId = requireActivity().getIntent().getStringExtra("testId");
        final ViewPager pager = v.findViewById(R.id.test_pager);
        final Spinner sectionSpinner = v.findViewById(R.id.section_spinner);
        // With three pages and a limit of 3, no page is ever destroyed once created, so the child
        // fragment fields set in PagerAdapter.instantiateItem keep pointing at live pages.
        pager.setOffscreenPageLimit(3);
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.headercolor));
        tabs.setTabTextColors(getResources().getColor(R.color.tab_text_color), getResources().getColor(R.color.headercolor));
        // The child fragment manager makes the three pages children of this fragment, so they are
        // restored together with it.
        pager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        tabs.setupWithViewPager(pager);
        subjectivePaperViewModel = ViewModelProviders.of(this).get(SubjectivePaperViewModel.class);
        Observer<SubjectivePaperViewModel.SubjectivePaperViewData> subjectivePaperViewDataObserver;
        // Only one branch runs per event, chosen by the event's type constant; a null event is
        // ignored.
        subjectivePaperViewDataObserver = subjectivePaperViewData -> {
            if (subjectivePaperViewData != null) {
                if (subjectivePaperViewData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true);
                } else if (subjectivePaperViewData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    hideProgressDialog();
                } else if (subjectivePaperViewData.type == ObserverConstants.SubjectiveResultViewModel.setQuestionsObserver) {
                    setQuestions(subjectivePaperViewData.questions, subjectivePaperViewData.isImagesToBeShown);
                }else if (subjectivePaperViewData.type == ObserverConstants.SubjectiveResultViewModel.setSectionObserver) {
                    // A new list is built on every section event, so sections from an earlier
                    // event never remain behind.
                    sectionWise_beans = new ArrayList<>();
                    sectionWise_beans.addAll(subjectivePaperViewData.sectionWise_beans);
                    String[] name = new String[subjectivePaperViewData.sectionWise_beans.size()];
                    for (int i = 0; i < subjectivePaperViewData.sectionWise_beans.size(); i++) {
                        name[i] = subjectivePaperViewData.sectionWise_beans.get(i).Name;
                        // A null or blank section name falls back to a numbered label. For
                        // example, a blank third entry (i = 2) is shown as "Section 3".
                        if (name[i] == null || name[i].trim().equalsIgnoreCase("")) {
                            name[i] = "Section " + (i + 1);
                        }
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, name);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sectionSpinner.setAdapter(adapter);
                } else if (subjectivePaperViewData.type == ObserverConstants.SubjectiveResultViewModel.setSubjectiveTestObserver) {
                    setResultTestData(subjectivePaperViewData.subjectiveTestBean);
                }
            }
        };
        // The selection listener is attached only once the user touches the spinner. Selections
        // made while the adapter is being set therefore do not trigger a reload. Returning false
        // leaves the spinner's normal touch handling, such as opening the dropdown, in place.
        sectionSpinner.setOnTouchListener((v1, event) -> {
            sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (subjectivePaperViewModel != null) {
                        // When the section id contains "##", the text after the first "####"
                        // separator is sent. For example, "A####42" splits into ["A", "42"] and
                        // "42" is requested. Any other id is sent unchanged.
                        subjectivePaperViewModel.new getResultQuestions
                                (sectionWise_beans.get(position).SectionId.contains("##") ? sectionWise_beans.get(position).SectionId.split("####")[1]
                                        : sectionWise_beans.get(position).SectionId, false).execute();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            return false;
        });
        // Observing with the view lifecycle owner detaches the observer when this fragment's view
        // is destroyed, while the view model survives.
        subjectivePaperViewModel.getSubjectivePaperLiveData(testId).observe(getViewLifecycleOwner(), subjectivePaperViewDataObserver);
        return v;
    }

    /**
     * Forwards the test data to the analysis page if it exists. It then builds the max-marks label
     * as a dark "Max Marks : " prefix followed by the mark value appended in blue.
     */
    private void setResultTestData(SubjectiveTestBean bean) {
        if(subjectiveResultChildFragment != null)
        {
            subjectiveResultChildFragment.setResultTestData(bean);
        }
        Spannable sp2 = new SpannableString("Max Marks : ");
        sp2.setSpan(new ForegroundColorSpan(Color.parseColor("#182327")), 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        maxMarksTextView.setText(sp2);
        // Concatenating with "" turns the maximum marks into text, whatever type the getter
        // returns.
        Spannable sp1 = new SpannableString(bean.getMaximumMarks() + "");
        sp1.setSpan(new ForegroundColorSpan(Color.parseColor("#0263AD")), 0, sp1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        maxMarksTextView.append(sp1);
    }

    /**
     * Passes the whole question list to the analysis page. When images are enabled, it splits the
     * file paths of the first question only between the two preview pages.
     */
    private void setQuestions(ArrayList<SubjectiveResultBean> questions, boolean isImagesToBeShown) {
        if(subjectiveResultChildFragment != null)
        {
            subjectiveResultChildFragment.setQuestions(questions);
        }
        if (isImagesToBeShown) {
            ArrayList<String> originalImgPaths = new ArrayList<>();
            ArrayList<String> checkedImgPaths = new ArrayList<>();
            for (int i = 0; i < questions.get(0).filePathBeans.size(); i++) {
                // A file id of 1 marks an original image. Every other id counts as a checked
                // image, but only when its path is neither null nor the literal text "null".
                if (questions.get(0).filePathBeans.get(i).getFileID() == 1) {
                    originalImgPaths.add(questions.get(0).filePathBeans.get(i).getFilePath());
                } else {
                    if (questions.get(0).filePathBeans.get(i).getFilePath() != null && !questions.get(0).filePathBeans.get(i).getFilePath().equals("null")) {
                        checkedImgPaths.add(questions.get(0).filePathBeans.get(i).getFilePath());
                    }
                }
            }
            if(originalPreviewFragment != null)
                originalPreviewFragment.setImagePreview(originalImgPaths);
            if(checkedPreviewFragment != null)
                checkedPreviewFragment.setImagePreview(checkedImgPaths);
        }
    }

    /**
     * When this fragment becomes visible it asks the view model for the section list. Before
     * onCreateView the view model is still null, so no request is made then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (subjectivePaperViewModel != null)
                subjectivePaperViewModel.new getSection().execute();
        }
    }



    @Override
    public void loadedComplete(String position) {

    }

    /**
     * Builds the fixed three pages. TITLES supplies both the count and the tab labels, so adding a
     * page needs a title and a new case in getItem.
     */
    class PagerAdapter extends FragmentStatePagerAdapter {
        String[] TITLES = {"Analysis", "Original", "Checked"};

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    // getItem runs only when the fragment manager has no saved instance, so the
                    // field is set here for a fresh page.
                    subjectiveResultChildFragment =  new SubjectiveResultChildFragment();
                    return subjectiveResultChildFragment;
                case 1:
                    originalPreviewFragment = new OriginalPreviewFragment();
                    return originalPreviewFragment;
                case 2:
                    checkedPreviewFragment = new CheckedPreviewFragment();
                    return checkedPreviewFragment;
            }
            // Not reached while getCount returns 3, because positions only run from 0 to 2.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        /**
         * After recreation, the fragment manager hands back restored fragments without calling
         * getItem. Capturing them here keeps the fields pointing at the pages actually on screen.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof SubjectiveResultChildFragment) {
                subjectiveResultChildFragment = (SubjectiveResultChildFragment) item;
            } else if (item instanceof OriginalPreviewFragment) {
                originalPreviewFragment = (OriginalPreviewFragment) item;
            } else if (item instanceof CheckedPreviewFragment) {
                checkedPreviewFragment = (CheckedPreviewFragment) item;
            }
            return item;
        }
    }
}
