/*
 * Hosts the day's questions in a ViewPager with a tab strip, one QuestionListFragment per tab row.
 * On creation it observes the QODViewModel LiveData and starts the local tab load for today's
 * date; result type 1 replaces the tab list and builds the pager adapter, type 2 rebuilds it,
 * types 3 to 5 go to the visible fragment's showSubmitDialog, and the progress types open or close
 * a dialog. The position field follows the selected page and is sent with every submit and option
 * update, so the view model acts on the question at that index.
 */
package com.zenbemex;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.zenvinex.view.activity.BottomNavigationActivity;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.tabsliding.ResultPagerSlidingTabStrip;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.Locale;

public class QuestionOfTheDayActivity extends ParentActivity implements QodCountAdaptor.OnItemClickInterface {
 ViewPager qod_pager;
 private ResultPagerSlidingTabStrip tabs;
 /**
  * Index of the selected page, updated by the page listener and passed to onSubmit and
  * updateOptionValue.
  */
 private int position = 0;
 private String currentDate;
 private QODViewModel qodViewModel;
 private ArrayList<TabList_db_bean> tabList_db_been;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  CommonUtils.restrictscreenshot(this);
  setContentView(R.layout.question_list_fragment_parent);
  Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
  tabs = (ResultPagerSlidingTabStrip) findViewById(R.id.tabs);
  setSupportActionBar(toolbar);
  qod_pager = (ViewPager) findViewById(R.id.qod_pager);
  ActionBar actionBar = getSupportActionBar();
  if (actionBar != null) {
   actionBar.setDisplayHomeAsUpEnabled(true);
   actionBar.setDisplayShowHomeEnabled(true);
   actionBar.setHomeButtonEnabled(true);
   actionBar.setHomeAsUpIndicator(R.drawable.ic_action_white);
   actionBar.setTitle(R.string.question_of_the_day);
  }
  setTitle("");
  java.util.Calendar mCal = java.util.Calendar.getInstance();
  @SuppressLint("SimpleDateFormat") java.text.SimpleDateFormat sdfDate =
   new java.text.SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
  sdfDate.format(mCal.getTime());
  // Date key in dd-MMM-yyyy form passed to getLocalTabs and insertQODResponse.
  currentDate = sdfDate.format(mCal.getTime());
  tabList_db_been = new ArrayList<TabList_db_bean>();
  qod_pager.setPageMargin(5);
  qod_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

   }

   @Override
   public void onPageSelected(int pagePosition) {
    position = pagePosition;
   }

   @Override
   public void onPageScrollStateChanged(int state) {

   }
  });
  qodViewModel = ViewModelProviders.of(this).get(QODViewModel.class);
  // Null results are ignored; any other type value not listed here has no effect.
  Observer<QODViewModel.QODViewData> viewDataObserver = resultViewData -> {
   if (resultViewData != null) {
    if (resultViewData.type == 1) {
     tabList_db_been = new ArrayList<>();
     tabList_db_been.addAll(resultViewData.tabList_db_beans);
     setAdaptorData();
    } else if (resultViewData.type == 2) {
     setAdaptorData();
    } else if (resultViewData.type == 3 || resultViewData.type == 4 || resultViewData.type == 5) {
     // The result is routed to the fragment the pager last marked as primary, which is the visible
     // page.
     MyPagerAdapter pagerAdapter = (MyPagerAdapter) qod_pager.getAdapter();
     if (pagerAdapter != null) {
      if (pagerAdapter.getCurrentFragment() != null) {
       if (pagerAdapter.getCurrentFragment() instanceof QuestionListFragment) {
        QuestionListFragment listFragment = (QuestionListFragment) pagerAdapter.getCurrentFragment();
        listFragment.showSubmitDialog(resultViewData);
       }
      }
     }
    } else if (resultViewData.type == ObserverConstants.ProgressDialog.showProgres) {
     showProgressDialog(true, "Please wait...");
    } else if (resultViewData.type == ObserverConstants.ProgressDialog.dismissProgress) {
     closeProgressDialog();
    }
   }
  };
  qodViewModel.getQODViewModel().observe(this, viewDataObserver);
  // Loads tabs in the background; the rows come back through the observer as type 1.
  qodViewModel.new getLocalTabs(currentDate).execute();
 }

 /**
  * Called from the fragment's submit button; the view model saves the response for the question at
  * the current page with the student id and CommonUtils.getUniqueID.
  */
 public void onSubmit() {
  qodViewModel.insertQODResponse(currentDate, position, SessionManager.getInstance(this).getStudentId(),
   CommonUtils.getUniqueID(this));
 }

 public void setAdaptorData() {
  // A new adapter, and so new fragments, is built only when the list is non-empty and its first
  // row has a positive QuestionOfDayId.
  if (tabList_db_been.size() > 0 && tabList_db_been.get(0).QuestionOfDayId > 0) {
   MyPagerAdapter qModuleListAdapter = new MyPagerAdapter(getSupportFragmentManager());
   qod_pager.setAdapter(qModuleListAdapter);
   tabs.setViewPager(qod_pager);
  }
  // With fewer than two tabs the strip is hidden; nothing in this class shows it again.
  if (tabList_db_been.size() < 2) {
   tabs.setVisibility(View.GONE);
  }
 }

 @Override
 public void onItemClick(int position1) {
  qod_pager.setCurrentItem(position1);
 }

 /**
  * Value is 1 for checked and 0 for unchecked, from the fragment's option callback.
  */
 public void updateOptionValue(int value, int optionId) {
  qodViewModel.new updateOptionValue(value, position, optionId).execute();
 }

 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
  // When opened from a notification, any menu item starts BottomNavigationActivity and finishes
  // this screen, before the home check.
  if (getIntent().getBooleanExtra("isFromNotif", false)) {
   Intent i = new Intent(QuestionOfTheDayActivity.this, BottomNavigationActivity.class);
   startActivity(i);
   finish();
  }
  if (item.getItemId() == android.R.id.home) {
   finish();
  }
  return super.onOptionsItemSelected(item);
 }

 @Override
 public void onBackPressed() {
  super.onBackPressed();
 }

 /**
  * State pager adapter over tabList_db_been that also remembers the primary fragment so the
  * observer can reach the visible page.
  */
 public class MyPagerAdapter extends FragmentStatePagerAdapter {
  private Fragment fragment = null;
  FragmentManager fm;

  private Fragment mCurrFragment;

  MyPagerAdapter(FragmentManager fragmentManager) {
   super(fragmentManager);
   this.fm = fragmentManager;
  }

  Fragment getCurrentFragment() {
   return mCurrFragment;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
   if (mCurrFragment != object) {
    mCurrFragment = (Fragment) object;
   }
  }

  @Override
  public Fragment getItem(int pos) {
   // For a pos inside the list a new fragment gets Pos = pos; for any other pos the field keeps
   // whatever it held before.
   for (int i = 0; i < tabList_db_been.size(); i++) {
    if (i == pos) {
     fragment = new QuestionListFragment();
     Bundle args = new Bundle();
     args.putInt("Pos", i);
     fragment.setArguments(args);
     break;
    }
   }
   return fragment;
  }

  @Override
  public int getCount() {
   return tabList_db_been.size();
  }

  @Override
  public CharSequence getPageTitle(int pos) {
   return tabList_db_been.get(pos).TabName;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
   super.destroyItem(container, position, object);
   // After the base class handles the page, the fragment is also removed and the transaction
   // committed at once.
   FragmentTransaction trans = fm.beginTransaction();
   trans.remove((Fragment) object);
   trans.commitNow();
  }


 }
}
