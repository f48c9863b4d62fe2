/*
 * Shows bookmarked questions one at a time, even though the class is an activity and not a
 * fragment. It starts at the "questionindex" extra that the list screen sends. A CustomViewPager
 * holds a single BookmarkAnalysisCardFragment, and the previous, next, preview and bookmark
 * controls all forward to that fragment through cardFragment. The pager adapter fills that field,
 * so every handler checks it for null first. Confirming a bookmark delete sets
 * BookmarkActivity.isBookmarkDeleted, so the list reloads when the user returns to it.
 */
package com.calnovo.Activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.CustomViewPager;

public class BookmarkKeysFragment extends ParentActivity {

    public final static String TAG = BookmarkKeysFragment.class.getSimpleName();

    private BookmarkAnalysisCardFragment cardFragment;
    private CustomViewPager pager;

    TextView btnPrev;
    TextView btnNext;
    TextView tv_test_name;
    TextView tv_test_id;

    public static boolean isCountDownStarted;
    private int questionIndex;
    public TextView noData;
    /**
     * These are the choices offered by the language dialog built in onCreate.
     */
    private final String[] items = {"English", "Hindi"};

    private android.app.AlertDialog languageDialog;

    public static BookmarkKeysFragment newInstance() {
        return new BookmarkKeysFragment();
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.sectionwise_summary1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        //set ActionBar title
        if (getSupportActionBar() != null) {

            getSupportActionBar().setTitle("Bookmarked Questions");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_white);
        }
        // A missing extra gives 0, which opens at the first question.
        questionIndex = getIntent().getIntExtra("questionindex", 0);
        noData = (TextView) findViewById(R.id.nodata);

        // These view fields are declared at the end of the class. They are filled here, before the
        // listeners below that use them are attached.
        buttonLayout = (View) findViewById(R.id.button);
        relativeLayout = (RelativeLayout) findViewById(R.id.relative_top);
        relativeLayout.setVisibility(View.VISIBLE);
        markQuestion = (CheckBox) findViewById(R.id.markquestion);
        status_layout = (RelativeLayout) findViewById(R.id.status_layout);

        // Locate the ViewPager
        pager = (CustomViewPager) findViewById(R.id.pager);
        bookmark_date = (TextView) findViewById(R.id.bookmark);

        btnPrev = (TextView) findViewById(R.id.btnPrev);
        btnNext = (TextView) findViewById(R.id.btnNext);
        View preivewButton = (View) findViewById(R.id.btn_priview);

        tv_test_name = (TextView) findViewById(R.id.test_name);
        tv_test_id = (TextView) findViewById(R.id.test_id);


        isCountDownStarted = false;


        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Choose Language");

        // Passing -1 means no language is preselected. The lambda reads the languageDialog field,
        // which is assigned just below, before any tap on an item can happen.
        builder.setSingleChoiceItems(items, -1, (dialog, item) -> {

            languageDialog.dismiss();
        });

        languageDialog = builder.create();

        // A CheckBox flips its checked state before its click listener runs. So inside this dialog
        // markQuestion.isChecked() already holds the state the tap produced.
        markQuestion.setOnClickListener(view -> {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BookmarkKeysFragment.this);

            // set title
            alertDialogBuilder.setTitle("Alert");

            // set dialog message
            alertDialogBuilder
                    .setMessage("Are you sure you want to delete this bookmark ?")
                    .setPositiveButton("YES",(dialog,id) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The flag is set on YES whether or not a card fragment exists, so the
                        // list reloads on return in either case.
                        BookmarkActivity.isBookmarkDeleted = true;
                        boolean isChecked;
                        isChecked = markQuestion.isChecked();
                        if (cardFragment != null) {
                            cardFragment.setMarkQuestion(isChecked);
                        } else {
                            // With no fragment to act on, the box is forced back to unchecked
                            // instead of keeping the tap's toggle.
                            markQuestion.setChecked(false);
                            Toast.makeText(BookmarkKeysFragment.this, "No Questions to Bookmark!", Toast.LENGTH_SHORT).show();
                        }

                    })
                    .setNegativeButton("NO", (dialog,id) -> {
                        if (dialog != null) {
                            dialog.cancel();

                        }
                    })
                    // NO (through cancel() above) and back both end here: nothing was deleted, so
                    // the tap's toggle is undone.
                    .setOnCancelListener(dialog -> markQuestion.setChecked(!markQuestion.isChecked()));

            // create alert dialog
            android.app.AlertDialog alertDialog = alertDialogBuilder.create();
            // Touching outside does not close the dialog, so only YES, NO or back can end it, and
            // the last two undo the toggle.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();

        });


        // No checked-change listener is attached, so the setChecked calls in the dialog handlers
        // only change what the box shows.
        markQuestion.setOnCheckedChangeListener(null);

        btnNext.setOnClickListener(view -> {
            if (cardFragment != null) {
                // false asks the fragment for the next question, and btnPrev below passes true for
                // the previous one.
                cardFragment.setNextPreviousButton(false);
            }
        });

        btnPrev.setOnClickListener(view -> {
            if (cardFragment != null) {
                cardFragment.setNextPreviousButton(true);
            }
        });


        preivewButton.setOnClickListener(view -> {
            if (cardFragment != null) {
                cardFragment.popUpQuestion();
            }
        });


        // The pager is set up last, after every control that forwards to cardFragment has its
        // listener.
        setSectionList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    public void setSectionList() {

        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

    }


    /**
     * There is exactly one page. getItem caches that page in cardFragment, so the button
     * handlers always reach the same instance.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem can return a fragment the FragmentManager restored without
            // calling getItem. The field is reassigned from whatever comes back, so the buttons
            // act on the page actually shown.
            Object item = super.instantiateItem(container, position);
            cardFragment = (BookmarkAnalysisCardFragment) item;
            return item;
        }

        @Override
        public Fragment getItem(int position) {

            // The fragment is created only once and then reused on later calls.
            if (cardFragment == null) {

                // questionIndex decides which bookmarked question the card opens on.
                cardFragment = BookmarkAnalysisCardFragment.newInstance("0", questionIndex);
            }
            return cardFragment;
        }


    }

    public CheckBox markQuestion;
    RelativeLayout relativeLayout;
    TextView bookmark_date;
    RelativeLayout status_layout;
    View buttonLayout;

}
