/*
 * Shows a two-column grid of purchasable packages loaded through BuyPackageViewModel, with a
 * subject spinner and an exam/course dialog that narrow the grid. Every list to display, full or
 * filtered, passes through setListData, which swaps the grid and an empty-state text and wires
 * item taps to a description screen. Exam and course choices are stored in the session manager as
 * ids, with -1 meaning "all". The fragment also keeps the spinner positions so a reopened dialog
 * shows the last choice. OK or Cancel in the dialog calls setSubjectFilterList, which reads the
 * stored ids to relabel the headers, rebuild the subject spinner and choose which list to show.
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
import com.syvelio.viewmodel.BuyPackageViewModel;
import com.brilebex.PackageDescription;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.SessionManager;

import java.util.List;

public class BuyPackageFragment extends ParentFragment<BuyPackageViewModel> {
    RecyclerView testListRecyclerView;
    TextView txt_noTest;
    private Spinner subject;
    private SessionManager sessionManager;
    private TextView course_name;
    private TextView exam_name;
    /**
     * Dialog spinner positions, where 0 is the "all" entry and -1 means nothing chosen yet; they
     * are fields, so they outlive the dialog and let a reopened dialog restore the last choice.
     */
    private int examSelectedPosition;
    private int courseSelectedPosition;

    public static Fragment getInstance() {
        return new BuyPackageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View newView = inflater.inflate(R.layout.mypackagefragment,
                container, false);
        testListRecyclerView = newView.findViewById(R.id.lvTestList);
        subject = newView.findViewById(R.id.subject);
        sessionManager = SessionManager.getInstance(getContext());

        // Each new view starts unfiltered: the stored exam and course ids and the remembered
        // positions are all reset to -1, so a filter from an earlier visit does not carry over
        // into the headers or lists.
        sessionManager.setSelectedExamId(-1);
        sessionManager.setSelectedCourseId(-1);
        examSelectedPosition = -1;
        courseSelectedPosition = -1;

        ImageView filer_icon = newView.findViewById(R.id.filer_icon);
        filer_icon.setOnClickListener(v -> showFilterDialog());

        course_name = newView.findViewById(R.id.course_name);
        exam_name = newView.findViewById(R.id.exam_name);

        course_name.setText("All Courses");
        exam_name.setText("All Exams");

        testListRecyclerView.setBackgroundColor(getResources().getColor(R.color.buy_package_bg));
        txt_noTest = newView.findViewById(R.id.txt_notest);
        viewModel = ViewModelProviders.of(this).get(BuyPackageViewModel.class);
        // Each time the full list arrives, the grid is refilled and the subject spinner is rebuilt
        // from getFilterSubjectList(-1, -1), the no-exam, no-course case; the return of
        // getFilterExamList is unused, and the dialog later reads viewModel.filterExamList.
        viewModel.getBuyPackageListLiveData().observe(getViewLifecycleOwner(), list -> {
            hideProgressDialog();
            setListData(list);
            viewModel.getFilterExamList();
            setSubjectFilterView(viewModel.getFilterSubjectList(-1, -1));
        });

        viewModel.shouldShowLoader.observe(getViewLifecycleOwner(), show -> {
            if (show != null && show) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });

        // Lists pushed to filterListLiveData replace the grid the same way as the full list, but
        // unlike the observer above they do not rebuild the subject spinner.
        viewModel.filterListLiveData
                .observe(getViewLifecycleOwner(), this::setListData);

        // The loader and list observers are attached before the fetch starts, so its progress and
        // its result both reach them.
        viewModel.fetchPackageData();

        testListRecyclerView.setHasFixedSize(true);
        testListRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        return newView;
    }


    /**
     * A null or empty list hides the grid and shows the empty-state text instead. A new adapter is
     * built on every call rather than updating the old one. A tap opens PackageDescription with
     * the extras the adapter supplies, started from the host activity with request code 301, so
     * the result goes to the activity's onActivityResult and not to this fragment.
     */
    private void setListData(List<BuyPackageModel> list) {
        if (list != null && list.size() > 0) {
            txt_noTest.setVisibility(View.GONE);
            testListRecyclerView.setVisibility(View.VISIBLE);
            BuyPackageListAdapter buyPackageListAdapter = new BuyPackageListAdapter(list,
                    getActivity(), (args, position) -> {
                Intent packageDescIntent = new Intent(getActivity(), PackageDescription.class);
                packageDescIntent.putExtras(args);
                requireActivity().startActivityForResult(packageDescIntent, 301);

            });
            testListRecyclerView.setAdapter(buyPackageListAdapter);
        } else {
            testListRecyclerView.setVisibility(View.GONE);
            txt_noTest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index 0 is the "--All Subject--" entry, so spinner position p maps to list.get(p - 1); for
     * [Physics, Chemistry], position 2 picks Chemistry. A null list leaves the spinner as it was.
     * Choosing index 0 shows the full list when no exam is stored, and otherwise the package list
     * for the stored exam and course. Any other index filters by the stored exam and that
     * subject's id.
     */
    private void setSubjectFilterView(final List<BuyPackageModel> list) {
        if (list != null) {
            final String[] strings = new String[list.size() + 1];
            strings[0] = "--All Subject--";
            int i = 1;
            for (BuyPackageModel s : list) {
                strings[i] = s.getSubjectname();
                i++;
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_item, strings);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subject.setAdapter(adapter);
            subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }

                @Override
                public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                    if (position == 0) {
                        if (sessionManager.getSelectedExamID() == -1) {
                            setListData(viewModel.buyPackageListLiveData.getValue());
                        } else {
                            setListData(viewModel.getFilterPackageList(sessionManager.getSelectedExamID(),
                                    sessionManager.getSelectedCourseId()));
                        }
                    } else {
                        setListData(viewModel.getFilteredSubjectList(sessionManager.getSelectedExamID(), list.get(position - 1).getSubjectID()));
                    }
                }

            });

        }
    }

    /**
     * With clear set, the full list is shown at once. Otherwise the view model filters by the
     * text, using the full list when no exam is stored or its filterPackageList when one is;
     * nothing is drawn here, so the grid changes only through a LiveData observed above.
     */
    public void filterData(String filter, boolean clear) {
        if (clear) {
            setListData(viewModel.buyPackageListLiveData.getValue());
        } else {
            if (sessionManager.getSelectedExamID() == -1) {
                viewModel.filterData(filter, viewModel.buyPackageListLiveData.getValue());
            } else {
                viewModel.filterData(filter, viewModel.filterPackageList);
            }


        }
    }

    /**
     * Builds the exam/course dialog. If viewModel.filterExamList is null, no dialog is shown at
     * all. Exam spinner position p maps to filterExamList.get(p - 1), and 0 is the "all" entry.
     * Choosing an exam stores its id in the session manager right away and rebuilds the course
     * spinner, but the headers and the grid change only when OK or Cancel is pressed.
     */
    private void showFilterDialog() {
        final AlertDialog customDialog = new AlertDialog.Builder(requireActivity()).create();
        LayoutInflater inflater = getLayoutInflater();
        final View dialogLayout = inflater.inflate(R.layout.
                custom_dialog_course_exam_filter, null);
        Spinner course = dialogLayout.findViewById(R.id.course_name);
        Spinner exam = dialogLayout.findViewById(R.id.exam);

        // Called before filterExamList is read below; its return value is not used.
        viewModel.getFilterExamList();

        if (viewModel.filterExamList != null) {
            final String[] strings = new String[viewModel.filterExamList.size() + 1];
            strings[0] = "--All Courses--";
            strings[0] = "--All Exams--";
            int i = 1;
            for (BuyPackageModel s : viewModel.filterExamList) {
                strings[i] = s.getExamname();
                i++;
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_item, strings);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            exam.setAdapter(adapter);
            exam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }

                @Override
                public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                    // Position 0 clears the stored exam and cuts the course spinner down to its
                    // single "all" entry. A different exam than last time forgets the course
                    // position, so a course index from another exam's list is not restored.
                    // Reselecting the same exam, as when the dialog reopens, keeps the course
                    // position.
                    if (position == 0) {
                        courseSelectedPosition = -1;
                        sessionManager.setSelectedExamId(-1);
                        setCourseList(course, -1);
                    } else {
                        if (position != examSelectedPosition) {
                            courseSelectedPosition = -1;
                        }
                        sessionManager.setSelectedExamId(viewModel.filterExamList.get(position - 1).getExamId());
                        setCourseList(course, viewModel.filterExamList.get(position - 1).getExamId());
                    }
                    // Saved only after the comparison above, so that comparison sees the previous
                    // choice.
                    examSelectedPosition = position;
                }

            });
            // Reselects the last exam so the listener above can rebuild that exam's course list
            // and restore the course position.
            if (examSelectedPosition != -1) {
                exam.setSelection(examSelectedPosition, true);
            }

            Button ok = dialogLayout.findViewById(R.id.buttonSubmit);
            Button cancel = dialogLayout.findViewById(R.id.buttonCancel);
            Button reset = dialogLayout.findViewById(R.id.buttonReset);

            // Reset only moves the exam spinner back to "all", which clears the stored exam
            // through its listener; nothing is applied until OK or Cancel.
            reset.setOnClickListener(v -> {
                exam.setSelection(0, true);
            });

            // Cancel does more than close: it drops every filter, clears the stored ids and shows
            // the full list.
            cancel.setOnClickListener(v -> {
                setSubjectFilterList(true, -1, -1);
                customDialog.dismiss();
            });

            ok.setOnClickListener(v -> {
                // Positions minus one become list indexes, with -1 for an "all" entry; exam
                // position 3, for example, becomes filterExamList index 2.
                setSubjectFilterList(false, exam.getSelectedItemPosition() - 1, course.getSelectedItemPosition() - 1);
                customDialog.dismiss();
            });

            customDialog.setView(dialogLayout);
            customDialog.show();
        }
    }

    /**
     * The ids come from the session manager, where the spinner listeners wrote them; exam and
     * course are only indexes used to look up header names. With reset, or with no stored exam,
     * the headers read "All" and the full list is shown. With an exam but course -1, the course
     * header stays "All Courses". Otherwise both names are shown. In the exam cases,
     * getFilterSubjectList's return is discarded, and the subject spinner is rebuilt from
     * viewModel.filterSubjectList.
     */
    private void setSubjectFilterList(boolean reset, int exam, int course) {
        int examId = sessionManager.getSelectedExamID();
        int courseId = sessionManager.getSelectedCourseId();
        if (reset) {
            sessionManager.setSelectedExamId(-1);
            sessionManager.setSelectedCourseId(-1);
            this.course_name.setText("All Courses");
            this.exam_name.setText("All Exams");
            setSubjectFilterView(viewModel.getFilterSubjectList(-1, -1));
            setListData(viewModel.buyPackageListLiveData.getValue());
        } else {
            if (examId == -1) {
                this.course_name.setText("All Courses");
                this.exam_name.setText("All Exams");
                setSubjectFilterView(viewModel.getFilterSubjectList(examId, courseId));
                setListData(viewModel.buyPackageListLiveData.getValue());
                return;
            }
            if (courseId == -1) {
                this.course_name.setText("All Courses");
                // The index and the stored exam id come from the same exam spinner position, so
                // the header names the exam whose id filters the list.
                this.exam_name.setText(viewModel.filterExamList.get(exam).getExamname());
                viewModel.getFilterSubjectList(examId, courseId);
            } else {
                this.course_name.setText(viewModel.filterCourseList.get(course).getCoursename());
                this.exam_name.setText(viewModel.filterExamList.get(exam).getExamname());
                viewModel.getFilterSubjectList(examId, courseId);
            }
            setSubjectFilterView(viewModel.filterSubjectList);
            setListData(viewModel.getFilterPackageList(examId, courseId));
        }
    }

    /**
     * An examId of -1 gives a spinner with only "--All Courses--". Otherwise
     * getFilterCourseList(examId) is called and viewModel.filterCourseList is read, with position
     * p mapping to filterCourseList.get(p - 1). Picking a course stores its id, or -1 for "all",
     * and saves the position.
     */
    private void setCourseList(Spinner course, int examId) {
        String[] strings = new String[1];
        if (examId != -1) {
            viewModel.getFilterCourseList(examId);
            strings = new String[viewModel.filterCourseList.size() + 1];
            strings[0] = "--All Courses--";
            int i = 1;
            for (BuyPackageModel s : viewModel.filterCourseList) {
                strings[i] = s.getCoursename();
                i++;
            }
        } else {
            strings[0] = "--All Courses--";
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, strings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        course.setAdapter(adapter);
        course.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                if (position == 0) {
                    sessionManager.setSelectedCourseId(-1);

                } else {
                    sessionManager.setSelectedCourseId(viewModel.filterCourseList.get(position - 1).getCourseId());
                }
                courseSelectedPosition = position;
            }

        });
        // Restores a saved course position only when an exam is chosen; the exam listener clears
        // that position first whenever the exam changes.
        if (courseSelectedPosition != -1 && examId != -1) {
            course.setSelection(courseSelectedPosition, true);

        }
    }
}
