/*
 * Home screen with a navigation drawer, shortcut tiles and a toolbar menu. Drawer items, tiles and
 * an optional "position" launch extra all go through displayView. It records menuPosition, hides
 * every toolbar item and checks the drawer entry at that index. Then it swaps in a fragment,
 * starts another activity, reveals the toolbar or asks to log out. The back press and the menu's
 * back item pop the fragment back stack and restore the home look; with an empty stack a second
 * press within two seconds exits.
 */
package com.zenvinex.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.assignment.MyAssignment;
import com.calnovo.Activity.BookmarkKeysFragment;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.login.Activity.MainActivity;
import com.daldevo.Activity.BookletListStudyMaterial;
import com.daldevo.Activity.VideoEbooks;
import com.tech.dips.R;
import com.tech.sharInstitute.CustomPrompt;
import com.velvoto.Activity.TestCenter;
import com.zalvitec.Activity.OpenStoreActivity;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;

import java.io.File;

public class NavigationNewActivity extends ParentActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Window in milliseconds for the second back press that exits; compared against mBackPressed.
     */
    private final static int TIME_INTERVAL = 2000;
    private NavigationView navigationView;
    private Toolbar toolbar;
    private TextView studentNameTextView;
    private TextView studentEmailTextView;
    private ImageView studentImageView;
    private RelativeLayout testCenterLayout;
    private RelativeLayout studyMaterialLayout;
    private RelativeLayout notificationsLayout;
    private RelativeLayout askMeLayout;
    private RelativeLayout resultsLayout;
    private RelativeLayout video;
    private RelativeLayout buy_packages;
    /**
     * Time of the last back press that found an empty back stack; starts at 0, so the first such
     * press only shows the hint.
     */
    private long mBackPressed;
    private String studentID;
    /**
     * Set in onCreateOptionsMenu and null until then, which menuChange checks before touching
     * items.
     */
    private Menu menu;
    /**
     * Last position passed to displayView, 0 before any call; read by the back handler, the search
     * filter and the ask-enquiry extra.
     */
    int menuPosition;
    /**
     * Only position 0 assigns it, with the MyAssignment instance added to the container.
     */
    private Fragment currentFrag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_navigation_new);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // The toolbar starts hidden and is shown only by the displayView positions that keep the
        // user on this screen (0, 3, 4 and 6).
        toolbar.setVisibility(View.GONE);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(com.payu.ui.R.string.app_name);

        SessionManager sessionManager = SessionManager.getInstance(NavigationNewActivity.this);

        // Read once here; onClick reads the user details again on each tap to decide whether to
        // send the user to login.
        studentID = sessionManager.getUserDetail().get("studentID");

        testCenterLayout = findViewById(R.id.test_center_layout);
        studyMaterialLayout = findViewById(R.id.study_material_layout);
        notificationsLayout = findViewById(R.id.notifications_layout);
        askMeLayout = findViewById(R.id.ask_me_layout);
        resultsLayout = findViewById(R.id.results_layout);
        video = findViewById(R.id.video);
        buy_packages = findViewById(R.id.buy_packages);
        askMeLayout.setOnClickListener(this);
        resultsLayout.setOnClickListener(this);
        testCenterLayout.setOnClickListener(this);
        notificationsLayout.setOnClickListener(this);
        studyMaterialLayout.setOnClickListener(this);
        video.setOnClickListener(this);
        buy_packages.setOnClickListener(this);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle is tied to the toolbar; syncState sets its icon to match the drawer's current
        // open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps the drawer icons in their own colours instead of the default
        // tint.
        navigationView.setItemIconTintList(null);
        View header = navigationView.getHeaderView(0);
        studentNameTextView = header.findViewById(R.id.student_name_text_view);
        studentEmailTextView = header.findViewById(R.id.student_email_text_view);
        studentImageView = header.findViewById(R.id.imageView);
        navigationView.setNavigationItemSelectedListener(this);


        if (!sessionManager.getStudentEmail().equalsIgnoreCase("")) {
            studentEmailTextView.setText(sessionManager.getStudentEmail());
        } else {
            studentEmailTextView.setText("");
        }
        studentNameTextView.setText(sessionManager.getStudentName());

        // Glide loads a stored image into a circular crop, with the bundled avatar while loading
        // or on error; with no stored image the avatar itself is cropped.
        if (!sessionManager.getStudentImage().equalsIgnoreCase("")) {
            Glide.with(NavigationNewActivity.this).load(sessionManager.getStudentImage())
                    .placeholder(R.drawable.profile_av)
                    .error(R.drawable.profile_av)
                    .circleCrop()
                    .into(studentImageView);
        } else {
            Glide.with(NavigationNewActivity.this)
                    .load(R.drawable.profile_av)
                    .circleCrop()
                    .into(studentImageView);
        }
        // -1 marks a missing extra; any other value, e.g. 4, opens that screen at start as if
        // chosen from the drawer.
        if (getIntent().getIntExtra("position", -1) != -1) {
            displayView(getIntent().getIntExtra("position", -1));
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the prompt appears each time the activity returns to the
        // foreground while the launch intent carries isFromNotif true.
        if (getIntent().getBooleanExtra("isFromNotif", false)) {
            new CustomPrompt(NavigationNewActivity.this).openDialogMessage(getIntent().getStringExtra("messageText"));
        }
    }

    @Override
    public void onBackPressed() {
        // Hiding the toolbar first means any back press, even one that only closes the drawer,
        // returns the screen to its untitled look.
        toolbar.setVisibility(View.GONE);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);

        } else {
            // After position 5 the header name, email and picture are reloaded from the session,
            // the same way onCreate filled them.
            if (menuPosition == 5) {
                SessionManager sessionManager = SessionManager.getInstance(NavigationNewActivity.this);
                studentNameTextView.setText(sessionManager.getStudentName());
                if (!sessionManager.getStudentEmail().equalsIgnoreCase("")) {
                    studentEmailTextView.setText(sessionManager.getStudentEmail());
                } else {
                    studentEmailTextView.setText("");
                }
                if (!sessionManager.getStudentImage().equalsIgnoreCase("")) {
                    Glide.with(NavigationNewActivity.this).load(sessionManager.getStudentImage())
                            .circleCrop()
                            .error(R.drawable.profile_av)
                            .placeholder(R.drawable.profile_av)
                            .into(studentImageView);
                } else {
                    Glide.with(NavigationNewActivity.this)
                            .load(R.drawable.profile_av)
                            .circleCrop()
                            .into(studentImageView);
                }
            }
            // A pushed fragment, such as the one added for position 0, is removed at once and the
            // home menu and app title come back.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                menuChange(1);
                if (getSupportActionBar() != null)
                    getSupportActionBar().setTitle(com.payu.ui.R.string.app_name);
                toolbar.setVisibility(View.GONE);
                getSupportFragmentManager().popBackStackImmediate();
            } else {
                // Double-press exit: a first press at t=10000 stores 10000; a second at 11500
                // passes (12000 > 11500) and exits, while one at 12500 shows the hint again and
                // restarts the window.
                if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                    super.onBackPressed();
                    return;
                } else {

                    Toast.makeText(getBaseContext(), "Press again to exit.", Toast.LENGTH_SHORT).show();
                }
                mBackPressed = System.currentTimeMillis();

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.navigation_new, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        // All four items begin hidden; after this, only mode 2 of menuChange and the collapse
        // listener below make any of them visible.
        menuChange(1);
        // Opening the search field hides the ask-enquiry and back items; collapsing the action
        // view shows them again.
        searchView.setOnSearchClickListener(view -> {
            menu.findItem(R.id.action_item_ask_enquiry).setVisible(false);
            menu.findItem(R.id.action_item_back).setVisible(false);
        });

        MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                menu.findItem(R.id.action_item_ask_enquiry).setVisible(true);
                menu.findItem(R.id.action_item_back).setVisible(true);

                return true;
            }
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke filters live; returning false leaves default handling to the
                // SearchView.
                displaySearchView(newText);
                return false;
            }
        });
        return true;
    }

    private void displaySearchView(String query) {

        // Only position 0 forwards the query, and only once currentFrag has been set; other
        // positions ignore it.
        switch (menuPosition) {
            case 0:
                if (currentFrag != null)
                    ((TestCenter) currentFrag).filterData(query);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int item_menu = item.getItemId();
        if (item_menu == R.id.action_item_ask_enquiry) {
            Intent intent = new Intent(this, AskMeActivity.class);
            // The page position goes along as a string, e.g. "0" after the test center view.
            intent.putExtra("pagetitle", "" + menuPosition);
            startActivity(intent);
            return true;
        } else if (item_menu == R.id.action_item_call) {
            callButton();
            return true;
        } else if (item_menu == R.id.action_item_back) {

            // Same reset as a back press with a non-empty stack, but the toolbar's visibility and
            // the drawer are left alone.
            menuChange(1);
            getSupportFragmentManager().popBackStackImmediate();
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(com.payu.ui.R.string.app_name);
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Three modes: 1 (home) and 3 (hide all) both hide every item; 2 shows ask-enquiry, back and
     * search but keeps call hidden; any other value changes nothing.
     */
    private void menuChange(int pos) {

        if (menu != null) {
            if (pos == 1) {
//home menu
                menu.findItem(R.id.action_item_ask_enquiry).setVisible(false);
                menu.findItem(R.id.action_item_back).setVisible(false);
                menu.findItem(R.id.action_search).setVisible(false);
                menu.findItem(R.id.action_item_call).setVisible(false);

            } else if (pos == 2) {
                menu.findItem(R.id.action_item_ask_enquiry).setVisible(true);
                menu.findItem(R.id.action_item_back).setVisible(true);
                menu.findItem(R.id.action_search).setVisible(true);
                menu.findItem(R.id.action_item_call).setVisible(false);


            } else if (pos == 3) {
// Hide all menu
                menu.findItem(R.id.action_item_ask_enquiry).setVisible(false);
                menu.findItem(R.id.action_item_back).setVisible(false);
                menu.findItem(R.id.action_search).setVisible(false);
                menu.findItem(R.id.action_item_call).setVisible(false);


            }
        }
    }

    private void setNavigationItemSelected(int pos) {

        // Uses pos as an index into the drawer menu, so each position passed to displayView must
        // have an item at that index, or getItem throws.
        navigationView.getMenu().getItem(pos).setChecked(true);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation item clicks here.
        int id = item.getItemId();

        // Drawer ids map to displayView positions: home 0, my course 1, buy package 2,
        // notification 4, bookmark 5, logout 7; any other id just closes the drawer.
        if (id == com.payu.ui.R.id.home) {

            displayView(0);

        } else if (id == R.id.buy_package) {
            displayView(2);
        } else if (id == R.id.my_course) {
            displayView(1);
        } else if (id == R.id.notification) {
            displayView(4);
        } else if (id == R.id.bookmark) {
            displayView(5);

        } else if (id == R.id.logout) {

            displayView(7);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void displayView(int position) {
        this.menuPosition = position;

        // All toolbar items are hidden before branching, and no case shows them again.
        menuChange(3);
        setNavigationItemSelected(position);
        switch (position) {
            case 0:
                toolbar.setVisibility(View.VISIBLE);
                if (getSupportActionBar() != null)
                    getSupportActionBar().setTitle("Test Center");
                currentFrag = MyAssignment.newInstance(new Bundle());
                // Clears the whole back stack, then adds a fresh MyAssignment recorded under
                // "assignCenter", so one back press removes it and restores the home look.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFrag, MyAssignment.TAG).addToBackStack("assignCenter").commit();

                break;
            case 1:

                // Positions 1, 2 and 5 open separate activities and leave the toolbar hidden;
                // menuPosition still changes, which drives the header refresh on back after 5.
                startActivity(new Intent(NavigationNewActivity.this,BookletListStudyMaterial.class));
                break;
            case 2:
                startActivity(new Intent(NavigationNewActivity.this,VideoEbooks.class));

                break;

            case 3:


                // Positions 3, 4 and 6 only reveal the toolbar, and 4 also sets a title; no
                // fragment is added, so the container keeps its content.
                toolbar.setVisibility(View.VISIBLE);

                break;

            case 4:

                toolbar.setVisibility(View.VISIBLE);
                if (getSupportActionBar() != null)
                    getSupportActionBar().setTitle("Notification");

                break;

            case 5:

                startActivity(new Intent(NavigationNewActivity.this, BookmarkKeysFragment.class));
                break;


            case 6:

                toolbar.setVisibility(View.VISIBLE);
                break;


            case 7:
                // Logout is not done here; the confirmation dialog calls logout only on YES.
                ShowDialog();



                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        SessionManager sessionManager = new SessionManager(NavigationNewActivity.this);
        // Every tile first checks the session: with no studentID the login screen opens and this
        // activity finishes, whichever tile was pressed.
        if (sessionManager.getUserDetail().get("studentID") == null) {
            startActivity(new Intent(NavigationNewActivity.this, MainActivity.class));
            finish();
        } else {

            if (view.getId() == resultsLayout.getId()) {
                // Tiles mostly reuse displayView positions; ask-me and buy-packages open
                // activities directly instead.
                displayView(3);
            } else if (view.getId() == askMeLayout.getId()) {
                startActivity(new Intent(NavigationNewActivity.this, AskMeActivity.class));
            } else if (view.getId() == video.getId()) {
                displayView(2);
            } else if (view.getId() == testCenterLayout.getId()) {
                displayView(0);

            } else if (view.getId() == studyMaterialLayout.getId()) {
                displayView(1);

            } else if (view.getId() == notificationsLayout.getId()) {
                displayView(4);

            } else if (view.getId() == buy_packages.getId()) {
                startActivity(new Intent(NavigationNewActivity.this, OpenStoreActivity.class));
            }
        }
    }

    private void callButton() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the helpline number filled in; the user still has to
        // place the call.
        intent.setData(Uri.parse("tel:" + getString(R.string.helpline)));
        startActivity(intent);
    }

    private void logout() {
        // Files are removed before the session is cleared and the activity finishes.
        deleteTempFolder();
        SessionManager sessionManager = SessionManager.getInstance(NavigationNewActivity.this);
        sessionManager.logoutUser();
        finish();
    }

    private void deleteTempFolder() {

        try {
            // Targets a folder named after the app name string at the external storage root; only
            // its direct entries are deleted, and File.delete does not remove a non-empty
            // subfolder.
            File appFolder = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(com.payu.ui.R.string.app_name));
            if (appFolder.exists() && appFolder.isDirectory()) {
                String[] children = appFolder.list();
                for (String aChildren : children) {
                    new File(appFolder, aChildren).delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ShowDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(NavigationNewActivity.this);
        builder.setTitle("Logout");
        // Not cancelable, so the dialog closes only through YES or NO.
        builder.setCancelable(false);
        builder.setMessage("Are you sure you want to Logout? You will loose all your saved data!");
        builder.setPositiveButton("YES", (dialog, which) -> logout());
        builder.setNegativeButton("NO", (dialog, which) -> dialog.cancel());
        builder.show();
    }
}
