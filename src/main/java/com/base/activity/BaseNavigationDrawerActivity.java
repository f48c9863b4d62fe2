/*
 * Wraps every subclass layout in a navigation drawer shell, links the drawer to the toolbar, fills
 * the drawer header from SessionManager and maps drawer menu picks to displayView with a
 * ModuleType. The drawer is set up inside setContentView(int), so drawer and navigationView stay
 * null until a subclass calls it. The header image reloads whenever the static profile LiveData
 * changes; the value it carries is not used.
 */
package com.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.zenvinex.util.MyPackageConstants;
import com.cytalor.Activity.Profile;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;

public abstract class BaseNavigationDrawerActivity<T extends ParentViewModel> extends BaseActivity<T> implements NavigationView.OnNavigationItemSelectedListener {

    private ImageView studentImageView;
    /**
     * Static, so one LiveData is shared by every drawer activity; setting any value makes every
     * active instance reload its header image from the session. LiveData does not dispatch before
     * a value has been set, so no image is loaded until something sets one.
     */
    public static MutableLiveData<String> profile = new MutableLiveData<String>();
    private DrawerLayout drawer;
    private NavigationView navigationView;

    @Override
    public void setContentView(int resId) {
        // The given layout is placed inside the navigation drawer's content container
        super.setContentView(R.layout.activity_base_navigation);
        // The subclass layout is added to the container before setUpNavigationDrawer runs, so
        // getToolBar can already find a toolbar that lives in that layout.
        FrameLayout frameLayout = findViewById(R.id.base_main_container);

        // Inflating with a null parent drops the layout_ attributes of the subclass layout's root;
        // the FrameLayout's default layout params apply instead.
        View view = getLayoutInflater().inflate(resId, null);
        frameLayout.addView(view);

        setUpNavigationDrawer();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // super runs first so that BaseActivity installs the toolbar and the back arrow, which
        // this method then replaces with the drawer icon.
        super.onPostCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setHomeAsUpIndicator(R.drawable.ic_drawer_new);

        }
    }

    /**
     * When closing, it also unchecks the current menu item so that no entry stays highlighted the
     * next time the drawer opens.
     */
    public void toggleDrawer() {
        if (!drawer.isDrawerOpen(Gravity.START)) {
            drawer.openDrawer(Gravity.START);
        } else {
            MenuItem checkedItem = navigationView.getCheckedItem();
            if (checkedItem != null) checkedItem.setChecked(false);
            drawer.closeDrawer(Gravity.START);
        }
    }

    /**
     * Closes the drawer as a side effect and reports whether it was open.
     */
    public boolean isDrawerOpen() {
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);

            return true;
        } else return false;
    }

    private void setUpNavigationDrawer() {
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        navigationView = (NavigationView) findViewById(R.id.base_nav_drawer_view);

        // The toggle binds the drawer to the toolbar's navigation button; syncState makes the
        // indicator match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, getToolBar(), R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);

        toggle.syncState();

        // A null tint keeps the menu icons in their own colors.
        navigationView.setItemIconTintList(null);

        // setting navigation bar view state
        View headerView = navigationView.getHeaderView(0);

        TextView studentNameTextView = headerView.findViewById(R.id.student_name_text_view);

        TextView studentEmailTextView = headerView.findViewById(R.id.student_email_text_view);

        TextView editIcon = headerView.findViewById(R.id.edit_icon);

        editIcon.setOnClickListener(v -> {
            Intent intent = new Intent(this, Profile.class);
            startActivity(intent);
        });

        studentImageView = headerView.findViewById(R.id.imageView);

        // Tapping the photo reuses the edit icon's click handler, so both open Profile.
        studentImageView.setOnClickListener(view -> {
            editIcon.performClick();
        });

        ImageView cross = headerView.findViewById(R.id.cross);

        cross.setOnClickListener(view -> drawer.closeDrawer(Gravity.LEFT));

        navigationView.setNavigationItemSelectedListener(this);

        SessionManager sessionManager = SessionManager.getInstance(this);

        String studentID = sessionManager.getUserDetail().get("studentID");

        // An empty email hides its row entirely instead of showing blank text.
        if (!sessionManager.getStudentEmail().equalsIgnoreCase(""))
            studentEmailTextView.setText(sessionManager.getStudentEmail());
        else studentEmailTextView.setVisibility(View.GONE);

        // An empty name or the literal string "null" is shown as "NA".
        if (sessionManager.getStudentName().equalsIgnoreCase("") || sessionManager.getStudentName().equalsIgnoreCase("null"))
            studentNameTextView.setText("NA");
        else studentNameTextView.setText(sessionManager.getStudentName());

        profile.observe(this, path -> {
            // A non-empty stored image is loaded with a circle crop, showing profile_av while
            // loading and on failure. An empty value loads the bundled profile_av directly.
            if (!sessionManager.getStudentImage().equalsIgnoreCase("")) {
                Glide.with(this)
                        .load(sessionManager.getStudentImage())
                        .apply(new RequestOptions().circleCrop())
                        .placeholder(R.drawable.profile_av)
                        .error(R.drawable.profile_av)
                        .into(studentImageView);
            } else {
                Glide.with(this)
                        .load(R.drawable.profile_av)
                        .circleCrop()
                        .placeholder(R.drawable.profile_av)
                        .error(R.drawable.profile_av)
                        .into(studentImageView);
            }
        });
    }

    public abstract void displayView(MyPackageConstants.ModuleType moduleType);

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // An id with no match calls no displayView, but the drawer below still closes.
        int id = menuItem.getItemId();

        if (id == R.id.qod) {
            displayView(MyPackageConstants.ModuleType.QUESTION_OF_THE_DAY);
        } else if (id == R.id.test_center) {
            displayView(MyPackageConstants.ModuleType.TEST_CENTER);
        } else if (id == R.id.my_course) {
            displayView(MyPackageConstants.ModuleType.STUDY_MATERIAL);
        } else if (id == R.id.notification) {
            displayView(MyPackageConstants.ModuleType.NOTIFICATION);
        } else if (id == R.id.bookmark) {
            displayView(MyPackageConstants.ModuleType.BOOKMARK);
        } else if (id == R.id.buy_package) {
            displayView(MyPackageConstants.ModuleType.BUYPACKAGE);
        } else if (id == R.id.profile) {
            displayView(MyPackageConstants.ModuleType.PROFILE);
        } else if (id == R.id.iv_share) {
            displayView(MyPackageConstants.ModuleType.SHAREAPP);
        } else if (id == R.id.nav_downloads) {
            displayView(MyPackageConstants.ModuleType.DOWNLOADS);
        } else if (id == R.id.fee_details) {
            displayView(MyPackageConstants.ModuleType.FEE_DETAILS);
        } else if (id == R.id.my_reward) {
            displayView(MyPackageConstants.ModuleType.REWARD);
        } else if (id == R.id.logout) {
            displayView(MyPackageConstants.ModuleType.LOGOUT);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        drawer.closeDrawer(GravityCompat.START);

        // Returning false means the tapped item is not shown as the checked item.
        return false;
    }
}
