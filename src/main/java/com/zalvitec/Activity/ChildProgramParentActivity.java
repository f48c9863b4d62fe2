package com.zalvitec.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tech.dips.R;

/** A course or program picked in the courses screen: "title" names the set, "header" the row. */
public class ChildProgramParentActivity extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_program_parent);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        TextView header = findViewById(R.id.header_name);
        header.setText(getIntent().getStringExtra("header"));
    }
}
