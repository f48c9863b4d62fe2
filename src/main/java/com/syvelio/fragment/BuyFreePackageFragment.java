/*
 * Shows purchasable packages in a two-column grid and lets the user narrow them by exam, course,
 * subject or a search query. The full list comes from the view model through
 * buyPackageListLiveData, and its observer fills the grid and rebuilds the subject spinner. Search
 * results come through filterListLiveData. The filter dialog stores the chosen exam and course IDs
 * in SessionManager, with -1 meaning all. The subject spinner, the dialog buttons and filterData
 * read those stored IDs back to pick which list to show. Two position fields let a reopened dialog
 * show its previous choice.
 */
package com.syvelio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvelio.adapter.BuyPackageListAdapter;
import com.syvelio.model.BuyPackageModel;
import com.syvelio.viewmodel.BuyFreePackageViewModel;
import com.brilebex.PackageDescription;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.SessionManager;

import java.util.List;

public class BuyFreePackageFragment extends ParentFragment<BuyFreePackageViewModel> {
    TextView txt_noTest;
    RecyclerView testListRecyclerView;
    private Spinner subject;
    private SessionManager sessionManager;
    private TextView exam_name;
    private TextView course_name;
    /**
     * Exam spinner position in the filter dialog: 0 is the all-exams entry, and -1 means nothing
     * has been picked since the view was created.
     */
    private int examSelectedPosition;
    /**
     * Course spinner position, kept only while the same exam stays selected; -1 means no course
     * position to restore.
     */
    private int courseSelectedPosition;

    public static Fragment getInstance() {
        return new BuyFreePackageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.mypackagefragment, container, false);
        testListRecyclerView = root.findViewById(R.id.lvTestList);
        root.findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
        subject = root.findViewById(R.id.subject);
        sessionManager = SessionManager.getInstance(getContext());
        // Each new view starts unfiltered, so the stored IDs are reset to match the "All Courses"
        // and "All Exams" header labels set below.
        sessionManager.setSelectedExamId(-1);
        sessionManager.setSelectedCourseId(-1);
        examSelectedPosition = -1;
        courseSelectedPosition = -1;

        ImageView filter = root.findViewById(R.id.filer_icon);
        filter.setOnClickListener(v -> showFilterDialog());

        course_name = root.findViewById(R.id.course_name);
        exam_name = root.findViewById(R.id.exam_name);
        course_name.setText("All Courses");
        exam_name.setText("All Exams");

        testListRecyclerView.setBackgroundColor(this.getResources().getColor(R.color.buy_package_bg));
        txt_noTest = root.findViewById(R.id.txt_notest);
        txt_noTest.setText("No Package found!");
        viewModel = ViewModelProviders.of(this).get(BuyFreePackageViewModel.class);
        // Each new full list hides the loader, fills the grid and rebuilds the subject spinner
        // with (-1, -1), meaning no exam or course limit. The getFilterExamList result is not used
        // here; showFilterDialog reads viewModel.filterExamList after the same call.
        viewModel.getBuyPackageListLiveData().observe(getViewLifecycleOwner(), packages -> {
            hideProgressDialog();
            setListData(packages);
            viewModel.getFilterExamList();
            setSubjectFilterView(viewModel.getFilterSubjectList(-1, -1));
        });

        viewModel.shouldShowLoader.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null && aBoolean) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });
        // Search results from filterData land here and replace the grid contents.
        viewModel.filterListLiveData.observe(getViewLifecycleOwner(), this::setListData);
        // The list is fetched only when the view model holds none or an empty one, so a view
        // recreated against the same view model reuses the loaded packages.
        if (viewModel.buyPackageListLiveData.getValue() == null || viewModel.buyPackageListLiveData.getValue().size() < 1) {
            viewModel.fetchPackageData();
        }
        testListRecyclerView.setHasFixedSize(true);
        testListRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        return root;
    }

    /**
     * A new adapter is built on every call. A null or empty list hides the grid and shows the "No
     * Package found!" text instead.
     */
    private void setListData(List<BuyPackageModel> resultList) {
        if (resultList != null && resultList.size() > 0) {
            txt_noTest.setVisibility(View.GONE);
            testListRecyclerView.setVisibility(View.VISIBLE);
            BuyPackageListAdapter adapter = new BuyPackageListAdapter(resultList, getActivity(), (bundle, position) -> {
                Intent packageDesIntent = new Intent(getActivity(), PackageDescription.class);
                packageDesIntent.putExtras(bundle);
                // The request goes through the host activity with code 300, so its result goes to
                // the activity's onActivityResult, not this fragment's.
                requireActivity().startActivityForResult(packageDesIntent, 300);
            });
            testListRecyclerView.setAdapter(adapter);
        } else {
            testListRecyclerView.setVisibility(View.GONE);
            txt_noTest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Slot 0 holds the all-subjects label, so spinner position i maps to subjectList.get(i - 1).
     * With 3 subjects the array has 4 entries, and position 2 picks subjectList.get(1). A null
     * list leaves the spinner as it was.
     */
    private void setSubjectFilterView(List<BuyPackageModel> subjectList) {
        if (subjectList != null) {
            String[] subjectArray = new String[subjectList.size() + 1];
            subjectArray[0] = "--All Subject--";
            int index = 1;
            for (BuyPackageModel subjectModel : subjectList) {
                subjectArray[index++] = subjectModel.getSubjectname();
            }
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, subjectArray);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subject.setAdapter(spinnerArrayAdapter);
            subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The all-subjects entry falls back to the whole list, or to the exam/course
                    // filtered list when an exam is stored.
                    if (i == 0) {
                        if (sessionManager.getSelectedExamID() == -1) {
                            setListData(viewModel.buyPackageListLiveData.getValue());
                        } else {
                            setListData(viewModel.getFilterPackageList(sessionManager.getSelectedExamID(), sessionManager.getSelectedCourseId()));
                        }
                    } else {
                        // Subject filtering passes the stored exam ID and the subject's ID; the
                        // stored course ID is not used in this branch.
                        int selectedExamId = sessionManager.getSelectedExamID();
                        setListData(viewModel.getFilteredSubjectList(selectedExamId, subjectList.get(i - 1).getSubjectID()));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * showAll restores the full list at once and ignores the query. Otherwise the view model
     * filters either the full list or, when an exam is stored, viewModel.filterPackageList.
     */
    public void filterData(String query, boolean showAll) {
        if (showAll) {
            setListData(viewModel.buyPackageListLiveData.getValue());
            return;
        }
        if (sessionManager.getSelectedExamID() == -1) {
            viewModel.filterData(query, viewModel.buyPackageListLiveData.getValue());
        } else {
            viewModel.filterData(query, viewModel.filterPackageList);
        }
    }

    private void showFilterDialog() {
        AlertDialog filterDialog = new AlertDialog.Builder(requireActivity()).create();
        View subjectLayoutView = getLayoutInflater().inflate(R.layout.custom_dialog_course_exam_filter, null);
        Spinner cousreSpinner = subjectLayoutView.findViewById(R.id.course_name);
        Spinner examSpinner = subjectLayoutView.findViewById(R.id.exam);
        viewModel.getFilterExamList();
        // The dialog is built and shown only when the view model has an exam list.
        if (viewModel.filterExamList != null) {
            String[] examArray = new String[viewModel.filterExamList.size() + 1];
            String[] courseArray = new String[1];
            courseArray[0] = "--All Courses--";
            examArray[0] = "--All Exams--";
            int index = 1;
            for (BuyPackageModel examModel : viewModel.filterExamList) {
                examArray[index++] = examModel.getExamname();
            }
            ArrayAdapter<String> spinnerexamArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, examArray);
            spinnerexamArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            examSpinner.setAdapter(spinnerexamArrayAdapter);
            examSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // The all-exams entry clears the stored exam and the course position, and
                    // leaves the course spinner with only its all-courses entry.
                    if (position == 0) {
                        courseSelectedPosition = -1;
                        sessionManager.setSelectedExamId(-1);
                        setCourseList(cousreSpinner, -1);
                    } else {
                        // Course positions index the previous exam's course list, so choosing a
                        // different exam drops the remembered one. Re-selecting the same exam
                        // keeps it so setCourseList can restore it.
                        if (position != examSelectedPosition) {
                            courseSelectedPosition = -1;
                        }
                        // The exam ID is stored as soon as it is picked, before Submit. Cancel is
                        // what resets it.
                        sessionManager.setSelectedExamId(viewModel.filterExamList.get(position - 1).getExamId());
                        setCourseList(cousreSpinner, viewModel.filterExamList.get(position - 1).getExamId());
                    }
                    examSelectedPosition = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Restoring the previous exam runs the listener above, which rebuilds the course
            // spinner and in turn restores the remembered course.
            if (examSelectedPosition != -1) {
                examSpinner.setSelection(examSelectedPosition, true);
            }

            Button buttonSubmit = subjectLayoutView.findViewById(R.id.buttonSubmit);
            Button buttonCancel = subjectLayoutView.findViewById(R.id.buttonCancel);
            buttonCancel.setOnClickListener(v -> {
                setSubjectFilterList(true, -1, -1);
                filterDialog.dismiss();
            });
            buttonSubmit.setOnClickListener(v -> {
                // Spinner positions minus one give list indices, so an all entry becomes -1.
                // Example: exam position 3 gives filterExamList index 2.
                setSubjectFilterList(false, examSpinner.getSelectedItemPosition() - 1, cousreSpinner.getSelectedItemPosition() - 1);
                filterDialog.dismiss();
            });
            filterDialog.setView(subjectLayoutView);
            filterDialog.show();
        }
    }

    /**
     * The exam and course IDs come from SessionManager, where the dialog's spinner listeners
     * already wrote them. The position arguments are used only to look up display names.
     */
    private void setSubjectFilterList(boolean isCancelIntent, int examPosition, int coursePosition) {
        int examID = sessionManager.getSelectedExamID();
        int courseID = sessionManager.getSelectedCourseId();
        if (isCancelIntent) {
            sessionManager.setSelectedExamId(-1);
            sessionManager.setSelectedCourseId(-1);
            course_name.setText("All Courses");
            exam_name.setText("All Exams");
            setSubjectFilterView(viewModel.getFilterSubjectList(-1, -1));
            setListData(viewModel.buyPackageListLiveData.getValue());
            subject.setSelection(0);
        } else {
            // With no exam stored, the course is ignored and the full list is shown, whatever
            // course may be stored.
            if (examID == -1) {
                course_name.setText("All Courses");
                exam_name.setText("All Exams");
                setSubjectFilterView(viewModel.getFilterSubjectList(examID, courseID));
                setListData(viewModel.buyPackageListLiveData.getValue());
                return;
            } else if (courseID == -1) {
                course_name.setText("All Courses");
                exam_name.setText(viewModel.filterExamList.get(examPosition).getExamname());
                // The return value is not used; the subject spinner is rebuilt below from
                // viewModel.filterSubjectList.
                viewModel.getFilterSubjectList(examID, courseID);
            } else {
                // coursePosition is a filterCourseList index: course spinner position 2 arrives as
                // 1.
                course_name.setText(viewModel.filterCourseList.get(coursePosition).getCoursename());
                exam_name.setText(viewModel.filterExamList.get(examPosition).getExamname());
                viewModel.getFilterSubjectList(examID, courseID);
            }
            setSubjectFilterView(viewModel.filterSubjectList);
            setListData(viewModel.getFilterPackageList(examID, courseID));
        }
    }

    /**
     * Fills the dialog's course spinner for one exam; -1 gives only the all-courses entry. The
     * courses are read from viewModel.filterCourseList after getFilterCourseList is called.
     */
    private void setCourseList(Spinner cousreSpinner, int examID) {
        String[] courseArray = new String[1];
        if (examID != -1) {
            viewModel.getFilterCourseList(examID);
            courseArray = new String[viewModel.filterCourseList.size() + 1];
            courseArray[0] = "--All Courses--";
            int courseIndex = 1;
            for (BuyPackageModel courseModel : viewModel.filterCourseList) {
                courseArray[courseIndex++] = courseModel.getCoursename();
            }
        } else {
            courseArray[0] = "--All Courses--";
        }
        ArrayAdapter<String> spinnerCourseArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, courseArray);
        spinnerCourseArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cousreSpinner.setAdapter(spinnerCourseArrayAdapter);
        cousreSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    sessionManager.setSelectedCourseId(-1);
                } else {
                    // Position maps to filterCourseList index position - 1, the same offset the
                    // labels above use.
                    sessionManager.setSelectedCourseId(viewModel.filterCourseList.get(position - 1).getCourseId());
                }
                courseSelectedPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A remembered course position is restored only for a specific exam, since the all-exams
        // list has a single entry.
        if (courseSelectedPosition != -1 && examID != -1) {
            cousreSpinner.setSelection(courseSelectedPosition, true);
        }
    }
}
