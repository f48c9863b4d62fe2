/*
 * Full-screen activity with a transparent background that pages through image files for one test
 * id and question id and lets the user delete them. SubjectivePreviewViewModel loads the file list
 * and performs deletions. Its LiveData sends typed events, which the observer here turns into
 * pager refreshes, progress dialog changes or a deleted flag. Once a deletion is reported, closing
 * by cancel, back or an emptied list sets the IMAGE_PREVIEW result.
 */
package com.velvoto.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tech.dips.R;
import com.velvoto.ViewModel.SubjectivePreviewViewModel;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.Bean.FilePathBean;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;

public class PreviewFragmentDialog extends ParentActivity {

    /**
     * Set once the view model reports a deletion, and never cleared; it decides whether closing
     * returns IMAGE_PREVIEW.
     */
    private boolean isPreviewDeleted = false;

    private ViewPager mPager;
    private PreviewAdapter mAdapter;
    private PageIndicator mIndicator;

    /**
     * Latest list from the view model; the delete button indexes it by the pager's current page.
     */
    private ArrayList<FilePathBean> filePathBeans = new ArrayList<>();

    public ArrayList<FilePathBean> getFilePathBeans() {
        return filePathBeans;
    }

    public void setFilePathBeans(ArrayList<FilePathBean> filePathBeans) {
        this.filePathBeans = filePathBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActionBar() != null){
            getActionBar().hide();
        }
        setContentView(R.layout.aa_preview_dialog_fragment);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        String testId = getIntent().getStringExtra("testId");
        int questionId = getIntent().getIntExtra("questionId", 0);

        mPager = findViewById(R.id.preview_pager);
        // Keeps the pager from saving and restoring its own state, so its pages come only from the
        // list loaded after start.
        mPager.setSaveFromParentEnabled(false);
        mIndicator = findViewById(R.id.preview_indicator);
        ((CirclePageIndicator)mIndicator).setSnap(true);
        // The adapter starts with an empty list, so the pager shows nothing until the first
        // getFilePath event.
        mAdapter = new PreviewAdapter(getSupportFragmentManager(),new ArrayList<FilePathBean>());
        mPager.setAdapter(mAdapter);
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        findViewById(R.id.cancel_text_view).setOnClickListener( view -> {
            if (isPreviewDeleted) {
                setResult(SubjectiveTestPaperActivity.IMAGE_PREVIEW);
            }
            finish();
        });

        SubjectivePreviewViewModel model = ViewModelProviders.of(this).get(SubjectivePreviewViewModel.class);
        // Events are told apart by data.type; null data and unknown types are ignored.
        Observer observer = dataObject -> {
            SubjectivePreviewViewModel.SubjectivePreviewData data = (SubjectivePreviewViewModel.SubjectivePreviewData)dataObject;
            if (data != null) {
                if (data.type == ObserverConstants.SubjectivePreviewViewModel.deletePreview) {
                    isPreviewDeleted = true;
                } else if (data.type == ObserverConstants.SubjectivePreviewViewModel.getFilePath) {
                    setFilePathBeans(data.filePathBeans);
                    // An empty list closes the activity. finish only schedules the close, so the
                    // delayed refresh below is still posted.
                    if (getFilePathBeans().size() == 0) {
                        if (isPreviewDeleted) {
                            setResult(SubjectiveTestPaperActivity.IMAGE_PREVIEW);
                        }
                        finish();
                    }
                    Handler handler = new Handler();
                    // After a 100 ms delay, the adapter gets the new list, the indicator is
                    // attached to the pager again and the pager jumps to the page the event names.
                    handler.postDelayed(() -> {
                        mAdapter.notifyData(filePathBeans);
                        mIndicator.setViewPager(mPager);
                        mPager.setCurrentItem(data.viewPagerPosition);
                    }, 100);
                } else if (data.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true, "Please wait...");
                } else if (data.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    closeProgressDialog();
                }
            }
        };

        // The LiveData is keyed by the test id and question id from the intent. The load task then
        // starts with the intent's "position", 0 if absent.
        model.getMutableLiveData(testId, questionId).observe(this, observer);
        model.new GetFilePathList(getIntent().getIntExtra("position", 0)).execute();

        findViewById(R.id.delete_preview).setOnClickListener(view -> {
            int position = mPager.getCurrentItem();
            if (model != null && position < getFilePathBeans().size()) {
                // Deletes the file at the current page's position. Until the pager refreshes, that
                // position may be past the end of this list, and then nothing is deleted.
                model.DeletePreviewFromServer(getFilePathBeans().get(position).getFileID());
            }

        });
    }

    @Override
    public void onBackPressed() {
        // Back acts like cancel: IMAGE_PREVIEW is set only after a deletion.
        if (isPreviewDeleted) {
            setResult(SubjectiveTestPaperActivity.IMAGE_PREVIEW);
        }
        super.onBackPressed();
    }

    /**
     * FragmentStatePagerAdapter creates a new PreviewChildFragment for each page and destroys
     * pages that leave the screen, keeping only their saved state.
     */
    public static class PreviewAdapter extends FragmentStatePagerAdapter {
        private  ArrayList<FilePathBean> filePathBeans;

        private PreviewAdapter(FragmentManager fragmentManager, ArrayList<FilePathBean> filePathBeans) {
            super(fragmentManager);
            this.filePathBeans = filePathBeans;
        }

        /**
         * Copies the entries into a fresh ArrayList, so the pager's page count stays independent
         * of later changes to the list passed in.
         */
        private void notifyData(final ArrayList<FilePathBean> filePathBeans) {
            if (this.filePathBeans != null) {
                this.filePathBeans = new ArrayList<>();
                this.filePathBeans.addAll(filePathBeans);
                notifyDataSetChanged();
            }
        }
        public Fragment getItem(final int position) {
            PreviewChildFragment myFragment=new PreviewChildFragment();
            Bundle bundle=new Bundle();
            // Each page gets the file path and file id of the entry at its position.
            bundle.putString("data",this.filePathBeans.get(position).getFilePath());
            bundle.putInt("fileId",this.filePathBeans.get(position).getFileID());
            myFragment.setArguments(bundle);
            return myFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged discard and rebuild every page, so a
            // deleted image's page is not kept.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return filePathBeans.size();
        }
    }
}
