/*
 * Runs the home screen: a bottom bar of tab screens plus modules opened by type. onCreate wires
 * session reactions to the view model's LiveData, registers the device if needed and starts a
 * login check. onPostCreate can jump straight to a module, and onResume uploads tests queued
 * offline. Every screen change goes through show(), which replaces the single container fragment
 * and stacks only module screens. Back unwinds that stack first, then returns to the home tab, and
 * only then leaves.
 */
package com.zenvinex.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.base.activity.BaseBottomNavigationActivity;
import com.calnovo.Activity.BookmarkActivity;
import com.common.AlertHelper;
import com.cytalor.Activity.FeeDetailsActivity;
import com.cytalor.Activity.Profile;
import com.daldevo.Activity.HelpUsParentFrag;
import com.daldevo.Activity.UnsolvedQuesParentFrag;
import com.daldevo.fragment.VideoEbooksFragment;
import com.ixnetro.view.fragment.DiscussionAddaFragment;
import com.jaldanix.DownloadedContentVideos;
import com.notification.Activity.NotificationMasterPage;
import com.obsanix.Activity.Results;
import com.quariDor.QuestionBankPackageList;
import com.renlerel.RenleRelParentFrag;
import com.security.authentication.EncryptionServices;
import com.syvelio.fragment.BuyPackageFragment;
import com.syvelio.fragment.MyPackageChildFragment;
import com.syvelio.fragment.MyPackageFragment;
import com.syvelio.fragment.MyProductContentFragment;
import com.syvelio.fragment.MyProductFragment;
import com.syvelio.fragment.PackageFragment;
import com.tech.dips.R;
import com.velvoto.Activity.TestCenter;
import com.velvoto.Activity.TestList;
import com.zalvitec.Activity.CoursesParentFrag;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zenbemex.QuestionOfTheDayActivity;
import com.zenvinex.util.MyPackageConstants;
import com.zenvinex.viewmodel.BottomNavigationViewModel;
import com.zenvinex.viewmodel.UpdateOfflineTestService;
import com.tech.internetconnection.Connection;
import com.velvoto.util.OfflineTestModal;
import com.zalvitec.prefrence.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Home: bottom tabs (home, test center, study center, forum, buy package) and the drawer's modules.
 * On start it checks the session with the server: forced logout, forced update and fee due.
 */
public class BottomNavigationActivity extends BaseBottomNavigationActivity<BottomNavigationViewModel> {

    /** Unread notifications, raised by the push service. */
    public static MutableLiveData<Integer> notificationCount = new MutableLiveData<>();

    public boolean isAvailableToShareScreenShot = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_navigation);
        // ViewModelProviders keeps the same view model across configuration changes, so these
        // observers reattach to it instead of a fresh one.
        viewModel = ViewModelProviders.of(this).get(BottomNavigationViewModel.class);

        SessionManager sessionManager = SessionManager.getInstance(this);
        // Observers are bound to this activity's lifecycle, so they act only while home is started
        // and get any value already set once it becomes active.
        viewModel.shouldLogout.observe(this, logout -> {
            if (logout) {
                sessionManager.logoutUser();
                finish();
            }
        });
        // The key from the server is passed to EncryptionServices.createAndSave, and the result is
        // stored in the session.
        viewModel.updateEIdKey.observe(this, key ->
                sessionManager.setData(new EncryptionServices(this).createAndSave(key)));
        viewModel.shouldForceUpdate.observe(this, force -> {
            if (force) {
                // The dialog cannot be cancelled and has a single button, so the user can only
                // open the store listing for this package, which also closes home.
                new AlertDialog.Builder(this).setTitle("Update available")
                        .setMessage("A new version of the app is available. Please update to continue.")
                        .setCancelable(false)
                        .setPositiveButton("Update", (dialog, which) -> {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                            finish();
                        }).show();
            }
        });
        viewModel.isFeeDue.observe(this, due -> {
            if (due) {
                // The due flag is saved before the fee screen opens with isForcePayment set.
                sessionManager.setIsFeeDue(true);
                Intent intent = new Intent(this, FeeDetailsActivity.class);
                intent.putExtra("isForcePayment", true);
                startActivity(intent);
            }
        });

        // Registration is requested only while the session lacks the flag; the observer below
        // stores whatever flag comes back, so later launches skip the call.
        if (!sessionManager.getdeviceregistration()) {
            try {
                viewModel.getDeviceRegistered();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        viewModel.getDeviceRegistered.observe(this, sessionManager::setdeviceregistration);
        // The login check runs on every creation of home, after all observers are attached.
        viewModel.getManageAndroidStudentLogin(CommonUtils.getUniqueID(this), sessionManager.getStudentId(), versionCode());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // "moduletype" opens a module at once: 1 tests, 3 results, 4 the forum
        switch (getIntent().getIntExtra("moduletype", 0)) {
            case 1:
                displayView(MyPackageConstants.ModuleType.TEST_LIST);
                break;
            case 3:
                displayView(MyPackageConstants.ModuleType.RESULT);
                break;
            // Any other value, including the default 0 when the extra is absent, opens nothing
            // here.
            case MyPackageConstants.DISCUSSION_ADDA:
                displayView(MyPackageConstants.ModuleType.FORUM);
                break;
        }
    }

    /** Tests submitted without a connection (OfflineTestModal) are sent once home is back with one. */
    @Override
    protected void onResume() {
        super.onResume();
        // While offline the queue stays in the database until a later resume finds a connection.
        if (!Connection.getInstance(this).isOnline()) return;
        // The Room query runs off the main thread, since Room rejects main-thread queries by
        // default.
        AsyncTask.execute(() -> {
            List<OfflineTestModal> queued = DatabaseManager.getInstance(this).getMainDatabase().offlineTestModalDao().fetchAllRecordList();
            // An empty queue starts no service; otherwise the list is copied into an ArrayList,
            // which Intent accepts as a Serializable extra.
            if (!queued.isEmpty())
                startService(new Intent(this, UpdateOfflineTestService.class).putExtra("extra", new ArrayList<>(queued)));
        });
    }

    /**
     * Returns 0 if this app's own package is not found, so the login check still gets a value.
     */
    private int versionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    public Toolbar getToolBar() {
        return findViewById(R.id.toolbar);
    }

    /** The toolbar's search: its text goes to the shown screen's filterData, as the legacy home's does. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bottom_navigation_toolbar, menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false keeps the SearchView's default handling; filtering happens on
                // every text change instead of on submit.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search(newText);
                return false;
            }
        });
        return true;
    }

    /** The packages tab hands the search to its shown page; an empty text brings back the whole list. */
    private void search(String query) {
        // Inside the packages tab, the child page whose menu is visible takes the place of the
        // container fragment.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container);
        if (shown instanceof PackageFragment)
            for (Fragment page : shown.getChildFragmentManager().getFragments())
                if (page.isMenuVisible()) shown = page;
        // An empty query sets clear so the list screens restore their full data; TestCenter takes
        // only the text, and screens of any other type ignore the search.
        boolean clear = query.isEmpty();
        if (shown instanceof TestCenter) ((TestCenter) shown).filterData(query);
        else if (shown instanceof MyPackageFragment) ((MyPackageFragment) shown).filterData(query, clear);
        else if (shown instanceof MyProductFragment) ((MyProductFragment) shown).filterData(query, clear);
        else if (shown instanceof MyProductContentFragment) ((MyProductContentFragment) shown).filterData(query, clear);
        else if (shown instanceof BuyPackageFragment) ((BuyPackageFragment) shown).filterData(query, clear);
        else if (shown instanceof MyPackageChildFragment) ((MyPackageChildFragment) shown).filterData(query, clear);
    }

    public void showBackButton(boolean show) {
        if (getSupportActionBar() != null) {
            // Up is always enabled; only the icon changes, between the back arrow and the drawer
            // icon.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(show ? R.drawable.ic_action_back : R.drawable.ic_drawer_new);
        }
    }

    /**
     * Tab screens are not stacked, so back from a tab falls through to onBackPressed's home step,
     * while stacked module screens pop back to the screen beneath.
     */
    private void show(Fragment fragment, String title, boolean addToBackStack) {
        if (toolbar != null) toolbar.setTitle(title);
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.bottom_nav_container, fragment);
        if (addToBackStack) transaction.addToBackStack(title);
        transaction.commit();
    }

    @Override
    public Fragment getFragment(String fragmentName, String fragmentTitle, Bundle bundle) {
        // Built by class name through the fragment factory, so fragmentName must be a fully
        // qualified Fragment class; an unknown name throws.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentName);
        fragment.setArguments(bundle);
        show(fragment, fragmentTitle, true);
        return fragment;
    }

    /** A tab's screen gets the extras home was opened with ("extra", "fragmentType", "module_type"). */
    private Fragment withExtras(Fragment fragment) {
        // A copy of the launch extras, so a fragment adding arguments does not touch the intent's
        // bundle; without extras it gets an empty bundle.
        fragment.setArguments(getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle());
        return fragment;
    }

    /** A package bought from its description (started for result 301 by BuyPackageFragment) shows under My Package. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 301 is both the request code checked and the value put as the package fragment type.
        if (requestCode == 301 && resultCode == RESULT_OK) {
            Fragment packages = withExtras(new PackageFragment());
            // getArguments is never null here because withExtras always sets a bundle.
            packages.getArguments().putInt(CommonUtils.KEY_PACKAGE_FRAGMENT_TYPE, requestCode);
            show(packages, getString(R.string.buy_package), false);
        }
    }

    @Override
    public void setFragment(int position) {
        // Positions 1, 2, 4 and 9 map to tabs; every other position, 0 included, shows the
        // Dashboard.
        switch (position) {
            case 1:
                show(withExtras(new TestCenter()), getString(R.string.test_center), false);
                break;
            case 2:
                show(withExtras(new MyPackageFragment()), getString(R.string.my_course), false);
                break;
            case 4:
                show(withExtras(new DiscussionAddaFragment()), getString(R.string.discussion_adda), false);
                break;
            case 9:
                show(withExtras(new PackageFragment()), getString(R.string.buy_package), false);
                break;
            default:
                show(withExtras(new Dashboard()), getString(R.string.app_name), false);
        }
    }

    @Override
    public void displayView(MyPackageConstants.ModuleType moduleType) {
        switch (moduleType) {
            case HOME:
                // Tab modules only select a bottom-bar item; the other modules are either stacked
                // as fragments or opened as their own activity.
                bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                break;
            case TEST_CENTER:
                bottomNavigationView.setSelectedItemId(R.id.navigation_test_center);
                break;
            case STUDY_MATERIAL:
            case MYCOURSE:
                bottomNavigationView.setSelectedItemId(R.id.navigation_study_center);
                break;
            case BUYPACKAGE:
                bottomNavigationView.setSelectedItemId(R.id.navigation_buy_package);
                break;
            case FORUM:
                bottomNavigationView.setSelectedItemId(R.id.navigation_myprofile);
                break;
            case TEST_LIST:
                // Module fragments get no launch extras, unlike tab screens, and are stacked so
                // back returns to the tab beneath.
                show(new TestList(), getString(R.string.test_center), true);
                break;
            case RESULT:
                show(new Results(), getString(R.string.results), true);
                break;
            case NOTIFICATION:
                show(new NotificationMasterPage(), getString(R.string.notification), true);
                break;
            case ONLINEVIDEOS:
                show(new RenleRelParentFrag(), getString(R.string.live_classes), true);
                break;
            case UNSOLVED_PAPERS:
                show(new UnsolvedQuesParentFrag(), getString(R.string.unsolved_papers), true);
                break;
            case QUESTION_BANK:
                show(new QuestionBankPackageList(), getString(R.string.question_bank), true);
                break;
            case VIDEO:
                show(new VideoEbooksFragment(), getString(R.string.videos), true);
                break;
            case ASKME:
                show(new HelpUsParentFrag(), getString(R.string.ask_me), true);
                break;
            case COURSES:
                show(new CoursesParentFrag(), getString(R.string.courses), true);
                break;
            case QUESTION_OF_THE_DAY:
                startActivity(new Intent(this, QuestionOfTheDayActivity.class));
                break;
            case BOOKMARK:
                startActivity(new Intent(this, BookmarkActivity.class));
                break;
            case PROFILE:
                startActivity(new Intent(this, Profile.class));
                break;
            case DOWNLOADS:
                startActivity(new Intent(this, DownloadedContentVideos.class));
                break;
            case FEE_DETAILS:
                startActivity(new Intent(this, FeeDetailsActivity.class));
                break;
            case SHAREAPP:
            case REWARD:
                // Sharing and rewards both show the referral alert.
                AlertHelper.INSTANCE.showShareReferralAlert(this);
                break;
            case LOGOUT:
                SessionManager.getInstance(this).logoutUser();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When isDrawerOpen reports true, back does nothing more here.
        if (isDrawerOpen()) return;
        // Order matters: stacked module screens pop first, then any tab other than position 0
        // switches to home, and only home itself leaves the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (selectedPosition != 0) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        } else {
            super.onBackPressed();
        }
    }
}
