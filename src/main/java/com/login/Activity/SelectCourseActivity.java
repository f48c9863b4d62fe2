/*
 * Fetches the course list through SelectCourseViewModel on start and shows it in a vertical
 * RecyclerView, with row taps reported back through the FilterListItemSelected callback. The view
 * model's LiveData events show or hide the progress bar, replace the list on type 1, and show a
 * refresh button when the data is empty or a type 2 error arrives. The refresh button requests the
 * list again. Submit passes the chosen course's Courseid to RegisterActivity as the "courseid"
 * extra; until a row is picked, position stays -1 and submit only shows a toast.
 */
package com.login.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.EqualSpacingItemDecoration;
import com.login.Bean.Courselist;
import com.login.ViewModel.SelectCourseViewModel;
import com.obsanix.FilterListItemSelected;
import com.tech.dips.R;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;

public class SelectCourseActivity extends AppCompatActivity implements FilterListItemSelected {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_course);
        getSupportActionBar().hide();
        courseLists = new ArrayList<>();
        refresh_text = findViewById(R.id.refresh_text);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        findViewById(R.id.bt_back).setOnClickListener(view -> {
            startActivity(new Intent(SelectCourseActivity.this, MainActivity.class));
            finish();
        });
        course_list = findViewById(R.id.course_list);
        mProgressBar = findViewById(R.id.progress);
        SelectCourseViewModel selectCourseViewModel = ViewModelProviders.of(this).get(SelectCourseViewModel.class);
        selectCourseViewModel.getCourseList().observe(this, courseDataModelObserver);
        selectCourseViewModel.getCourseListFromServer();
        // The refresh button hides itself once it has asked for the list again, and it reappears
        // only if the next result is empty or an error.
        refresh_text.setOnClickListener(view->{
            selectCourseViewModel.getCourseListFromServer();
            refresh_text.setVisibility(View.GONE);
        });

        findViewById(R.id.submit_course).setOnClickListener(view -> {
            if (position == -1){
                Toast.makeText(SelectCourseActivity.this, "Please select Batch.", Toast.LENGTH_SHORT).show();
            }else {
                Intent intent = new Intent(SelectCourseActivity.this, RegisterActivity.class);
                // position indexes courseLists, the same list the adapter shows, so the id matches
                // the tapped row. position is kept when a new list is loaded.
                intent.putExtra("courseid", courseLists.get(position).Courseid);
                startActivity(intent);
                finish();
            }
        });
    }

    private RecyclerView course_list;
    private ProgressBar mProgressBar;
    private Button refresh_text;
    private ArrayList<Courselist> courseLists;
    /**
     * Index of the tapped row, set by ItemSelected; -1 means no row has been chosen yet.
     */
    private int position = -1;

    /**
     * Events with an unknown type, or null events, change nothing on screen.
     */
    Observer<SelectCourseViewModel.CourseDataModel> courseDataModelObserver = courseDataModel -> {
        if (courseDataModel != null){
            if(courseDataModel.type == ObserverConstants.ProgressDialog.showProgres){
                mProgressBar.setVisibility(View.VISIBLE);
            }else if(courseDataModel.type == ObserverConstants.ProgressDialog.dismissProgress){
                mProgressBar.setVisibility(View.GONE);
            }else if(courseDataModel.type == 1){
                if (courseDataModel.course != null && courseDataModel.course.size() > 0) {
                    // The list is cleared and refilled in place, so courseLists stays the same
                    // instance that submit reads from.
                    courseLists.clear();
                    courseLists.addAll(courseDataModel.course);
                    setCourseData();
                    refresh_text.setVisibility(View.GONE);
                }else{
                    refresh_text.setVisibility(View.VISIBLE);
                    Toast.makeText(SelectCourseActivity.this, "No data found for Course.", Toast.LENGTH_SHORT).show();
                }
            }else if(courseDataModel.type == 2){
                refresh_text.setVisibility(View.VISIBLE);
                Toast.makeText(SelectCourseActivity.this, "Something went wrong ! try again", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Attaches a new adapter over courseLists and a vertical LinearLayoutManager each time data
     * arrives. setHasFixedSize tells RecyclerView that changes to the items do not change its own
     * size.
     */
    private void setCourseData(){
        course_list.setAdapter(new CourseListAdapter(this, courseLists, this));
        course_list.setHasFixedSize(true);
        course_list.addItemDecoration(new EqualSpacingItemDecoration(30));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        course_list.setLayoutManager(layoutManager);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            CommonUtils.fullScreencall(getWindow().getDecorView());
        }
    }

    @Override
    public void ItemSelected(int position) {
        this.position = position;
    }
}
