/*
 * Shows a vertical list of four fixed entries and opens ChildProgramParentActivity for the entry
 * that is tapped. A boolean argument chooses between the course list and the program list. The
 * click handler builds the same list again to find the tapped entry's name, passes it as "header",
 * and passes "title" to name the section.
 */
package com.zenvinex.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvinex.DashIconClickModel;
import com.zenvinex.adapter.ProgramListAdapter;
import com.tech.dips.R;
import com.zalvitec.Activity.ChildProgramParentActivity;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;

public class CoursesChildFragment extends ParentFragment {

    Button btnSubmit;
    EditText etUser;
    EditText for_desc;
    private SessionManager sessionManager;

    /**
     * Putting the flag in the arguments bundle lets it survive when the framework recreates the
     * fragment, which a constructor parameter would not.
     */
    public static CoursesChildFragment newInstance(boolean isCourse) {
        CoursesChildFragment fragment = new CoursesChildFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCourse", isCourse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.course_list_dash, container, false);
        RecyclerView recyclerView = v.findViewById(R.id.course_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // If there are no arguments, or the flag is false, the program list is shown.
        if (getArguments() != null && getArguments().getBoolean("isCourse")) {
            // The tapped position is looked up in a new list from getCourseList, not in the
            // adapter's list. This works because every call builds the same entries in the same
            // order, so position 1 still gives the second course's name.
            recyclerView.setAdapter(new ProgramListAdapter(getCourseList(), getActivity(), position -> {
                Intent i = new Intent(getActivity(), ChildProgramParentActivity.class);
                i.putExtra("header", getCourseList().get(position).name);
                i.putExtra("title", "Courses");
                startActivity(i);
            }));
        } else {
            // Same lookup for programs: the position indexes a new list from getProgrsmList, and
            // the title is "Programs".
            recyclerView.setAdapter(new ProgramListAdapter(getProgrsmList(), getActivity(), position -> {
                Intent i = new Intent(getActivity(), ChildProgramParentActivity.class);
                i.putExtra("header", getProgrsmList().get(position).name);
                i.putExtra("title", "Programs");
                startActivity(i);
            }));
        }

        return v;
    }


    /**
     * Builds a new list on each call. Each entry has a display name, an id constant and the shared
     * icon; the order here fixes which position maps to which course.
     */
    private ArrayList<DashIconClickModel> getCourseList() {
        ArrayList<DashIconClickModel> courseList = new ArrayList<>();
        courseList.add(new DashIconClickModel("CSIR NET/JRF", ObserverConstants.CoursesClick.csir_net, R.drawable.course_icon_dash));
        courseList.add(new DashIconClickModel("GATE", ObserverConstants.CoursesClick.gate, R.drawable.course_icon_dash));
        courseList.add(new DashIconClickModel("IIT-JAM", ObserverConstants.CoursesClick.iit_jam, R.drawable.course_icon_dash));
        courseList.add(new DashIconClickModel("UPSC", ObserverConstants.CoursesClick.upsc, R.drawable.course_icon_dash));

        return courseList;
    }

    private ArrayList<DashIconClickModel> getProgrsmList() {
        ArrayList<DashIconClickModel> programslist = new ArrayList<>();
        // Program ids are the literals 1 to 4 in list order. The first name ends with a space, and
        // that space is passed on as the header.
        programslist.add(new DashIconClickModel("RCP(Regular Classroom Program) ", 1, R.drawable.course_icon_dash));
        programslist.add(new DashIconClickModel("Weekend Classroom Programmes", 2, R.drawable.course_icon_dash));
        programslist.add(new DashIconClickModel("Distance Learning Programmes", 3, R.drawable.course_icon_dash));
        programslist.add(new DashIconClickModel("Online Test Series", 4, R.drawable.course_icon_dash));

        return programslist;
    }
}
