/*
 * Shows one previous question in detail: the question, optional group text, the options or the
 * subjective answer, the user's answer, its correctness and the explanation. The question is
 * picked by the position and tab id from the launching intent and fetched through the view model.
 * The previous and next buttons ask the same view model for other questions, and each type 2
 * result is drawn by setQuestionData. Question and explanation HTML go into new WebViews. Group
 * text is rendered with Html.fromHtml, using this activity as the image getter, and LoadImage
 * loads its images off the main thread and draws each one when it is ready.
 */
package com.zenbemex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.dips.R;
import com.tech.imageLoder.FileCache;
import com.tech.imageLoder.Utils;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class Previous_Question extends ParentActivity implements Html.ImageGetter {

    public TextView btnPrev, btnNext, btnSubmit;
    private TextView urAnswer, groupText, questionDate;
    private TextView txt_correctAns;
    /**
     * Id of the question on screen; getDrawable reads it so that cached images are filed under the
     * question that requested them.
     */
    private String QuestionId;
    private View view1;
    private ImageView answer_status;
    private LinearLayout txt_question;
    private LinearLayout txt_explanation, lnr_yourAns;
    private PreviousQODViewModel previousQODViewModel;
    private PreviousQODOptionAdapter optionAdapter;
    private RecyclerView optionRecyclerView;
    public TextView btnPreview;
    private LinearLayout Linear_correct_pre;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous__qestion);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_white);
        mActionBar.setTitle(R.string.previous_question);
        btnPrev = findViewById(R.id.btnPrev);
        btnNext = findViewById(R.id.btnNext);
        view1 = findViewById(R.id.view1);
        btnSubmit = findViewById(R.id.btnSubmit);
        groupText = findViewById(R.id.group_text_question);
        btnPreview=findViewById(R.id.btn_priview);
        btnPreview.setVisibility(View.GONE);
        Linear_correct_pre=findViewById(R.id.Linear_correct_pre);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        urAnswer=findViewById(R.id.urAnswer);
        txt_question = findViewById(R.id.text_question_pre);
        txt_correctAns = findViewById(R.id.txt_correctAns_pre);
        txt_explanation = findViewById(R.id.txt_explation_pre);
        questionDate = findViewById(R.id.question_date);
        lnr_yourAns = findViewById(R.id.Linear_yourAnswer);
        answer_status = findViewById(R.id.answer_status);

        Bundle bundle = getIntent().getExtras();
        // Row index and tab id set by the list adapter; both default to 0 when absent.
        int position=bundle.getInt("position", 0);
        int tabId = bundle.getInt("tabid", 0);

        optionRecyclerView = findViewById(R.id.option_recycler_view);
        optionRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        optionRecyclerView.setLayoutManager(mLayoutManager);
        optionAdapter = new PreviousQODOptionAdapter(this, new ArrayList<>());
        optionRecyclerView.setAdapter(optionAdapter);

        // The listeners read previousQODViewModel only when clicked, so assigning it a few lines
        // later is enough.
        btnPrev.setOnClickListener(view -> {
            previousQODViewModel.onPreviousNextButtonClick(true);
        });
        btnNext.setOnClickListener(view -> {
            previousQODViewModel.onPreviousNextButtonClick(false);
        });

        previousQODViewModel = ViewModelProviders.of(this).get(PreviousQODViewModel.class);

        final Observer<PreviousQODViewModel.PreviousQODViewData> observer = data -> {
            if (null != data) {
                if (data.type == 2) {
                    if (data.questionList_db_bean != null) {
                        setQuestionData(data.questionList_db_bean);
                    }
                } else if (data.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true, "Please wait...");
                } else if (data.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    closeProgressDialog();
                }
            }
        };
        previousQODViewModel.getPreviousQODViewModel().observe(this, observer);
        // Requests the question at the given position; the observer above acts only on type 2
        // results that carry a question.
        previousQODViewModel.new getPreviousQuestionList(tabId, false, position,false).execute();
    }


    /**
     * Runs for each type 2 result and sets the visibility of each section it uses, which matters
     * when the buttons move between subjective and objective questions.
     */
    private void setQuestionData(PreviousList_db_bean questionList_db_bean) {
        // Stored before the group text is parsed, because parsing calls getDrawable, which reads
        // this id.
        QuestionId = "" + questionList_db_bean.QuestionId;
        questionDate.setText(questionList_db_bean.date);
        String html_str = "Q). " + questionList_db_bean.BodyText;
        // The first pattern turns each line break into a space. The second removes a tag at the
        // start, so the "Q). " prefix stays. &nbsp; becomes a space.
        html_str = html_str.replaceAll("\n", " ").replaceFirst("^\\s*<[^>]*>", " ").replaceAll("&nbsp;", " ");
        setWebViewData(html_str, txt_question);

        //group text is here
        if (questionList_db_bean.GroupText != null && questionList_db_bean.GroupText.length() > 9) {
            String groupstr = questionList_db_bean.GroupText;
            groupText.setVisibility(View.VISIBLE);
            groupstr = groupstr.replaceFirst("^\\s*<[^>]*>", " ");
            groupstr = groupstr.replaceAll("&nbsp;", " ");
            String finalGroupstr = groupstr;
            // Html.fromHtml calls getDrawable for each img tag, which starts one LoadImage per
            // image; the placeholders it returns have no size until those tasks finish.
            runOnUiThread(() -> {
                Spanned spanned = Html.fromHtml(finalGroupstr, Previous_Question.this, null);
                groupText.setText(spanned);
            });
        } else {
            groupText.setVisibility(View.GONE);
        }

        //if question type is subjective then that option data should be hide.
        if (questionList_db_bean.QuestionType == QuestionListFragment.QUESTIONTYPE_SUBJECTIVE) {
            optionRecyclerView.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            answer_status.setImageDrawable(null);
            // An AnswerId of "0" is treated as not attempted: the correct-answer block is hidden
            // and only a notice is shown. AnswerId must not be null here.
            if (questionList_db_bean.AnswerId.equalsIgnoreCase("0")) {
                Linear_correct_pre.setVisibility(View.GONE);
                setWebViewData("You have not attempted this question so you can't see correct answer and Explanation", txt_explanation);

            } else {
                // An explanation that is null, blank or the literal text null shows a placeholder
                // instead.
                if (questionList_db_bean.Expl == null || questionList_db_bean.Expl.trim().equalsIgnoreCase("")
                        || questionList_db_bean.Expl.trim().equalsIgnoreCase("null")) {
                    setWebViewData("Not Available.", txt_explanation);
                } else {
                    setWebViewData(questionList_db_bean.Expl, txt_explanation);
                }
                // For subjective questions AnswerId itself is shown as the user's answer.
                urAnswer.setText(""+questionList_db_bean.AnswerId);
                lnr_yourAns.setVisibility(View.VISIBLE);
                txt_correctAns.setText(questionList_db_bean.SubjectiveANS);
                Linear_correct_pre.setVisibility(View.VISIBLE);
            }
        } else {
            optionRecyclerView.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            // Options and AnswerId go to the option adapter, which redraws the list.
            optionAdapter.notifyData(questionList_db_bean.Options, questionList_db_bean.AnswerId);
            lnr_yourAns.setVisibility(View.GONE);
            Linear_correct_pre.setVisibility(View.GONE);
            //set the data on explanation tab
            if (questionList_db_bean.AnswerId.equalsIgnoreCase("0")) {
                setWebViewData("You have not attempted this question so you can't see correct answer and Explanation", txt_explanation);
                answer_status.setImageResource(R.drawable.notattempt);
                urAnswer.setText("You have not Attempted this Question");
            } else {
                if (null != questionList_db_bean.Expl && !questionList_db_bean.Expl.trim().equalsIgnoreCase("") && !questionList_db_bean.Expl.trim().equalsIgnoreCase("null")) {
                    setWebViewData(questionList_db_bean.Expl, txt_explanation);
                } else {
                    setWebViewData("Not Available.", txt_explanation);
                }
                // Only isQuestionCorrect equal to 1 counts as correct; any other value shows the
                // wrong-answer icon.
                if (questionList_db_bean.isQuestionCorrect == 1) {
                    answer_status.setImageResource(R.drawable.correct);
                } else {
                    answer_status.setImageResource(R.drawable.wreong);
                }
            }
        }
        // This runs for both question types, but only objective ones show the result, so the
        // SubjectiveANS text set above is kept. It joins the markers of options whose
        // questionSelected is 1, for example "A,C". Options must not be null.
        String correctAns = "";
        for (int i = 0; i < questionList_db_bean.Options.size(); i++) {
            if (questionList_db_bean.Options.get(i).questionSelected == 1) {
                if (correctAns.equalsIgnoreCase("")) {
                    correctAns = questionList_db_bean.Options.get(i).Marker;
                } else {
                    correctAns = correctAns + "," + questionList_db_bean.Options.get(i).Marker;
                }
            }
        }
        if (questionList_db_bean.QuestionType != QuestionListFragment.QUESTIONTYPE_SUBJECTIVE) {
            txt_correctAns.setText(correctAns);
        }
    }

    /**
     * Returns an empty LevelListDrawable at once and fills it later; its bounds stay zero until
     * LoadImage sets them, so the image takes no space at first.
     */
    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable result = new LevelListDrawable();
        new LoadImage().execute(source, result, QuestionId);
        return result;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {

            finish();

        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Replaces whatever the container held with a new WebView; the question and explanation are
     * redrawn this way each time, so old WebViews are removed, not reused.
     */
    private void setWebViewData(String questionDesc_str, LinearLayout questionDesc) {
        questionDesc.removeAllViews();
        WebView questionDescWebView = new WebView(this);
        WebSettings questionWebSettings = questionDescWebView.getSettings();
        // App cache files go under the path from CommonUtils; file access and JavaScript are off,
        // and images in the HTML load automatically.
        questionWebSettings.setAppCacheEnabled(true);
        questionWebSettings.setAllowFileAccess(false);
        questionWebSettings.setAppCachePath(CommonUtils.getWebviewImageFilePath(this).getAbsolutePath());
        questionWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        questionWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        questionWebSettings.setDefaultFontSize(12);
        questionWebSettings.setLoadsImagesAutomatically(true);
        questionWebSettings.setJavaScriptEnabled(false);
        questionDescWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The empty base URL gives relative links nothing to resolve against; the MIME type also
        // names utf-8.
        questionDescWebView.loadDataWithBaseURL("", questionDesc_str, "text/html; charset=utf-8", "utf-8", null);
        questionDesc.addView(questionDescWebView);

    }

    /**
     * Loads one group-text image in the background, then sizes and shows it in the placeholder
     * made by getDrawable.
     */
    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        /**
         * Assigned in doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible on the main thread.
         */
        private LevelListDrawable mDrawable;


        @Override
        protected Bitmap doInBackground(Object... args) {
            String source = (String) args[0];
            mDrawable = (LevelListDrawable) args[1];
            String questionId = (String) args[2];
            try {
                // The question id is captured when the image is requested. The cache file
                // therefore belongs to the question that asked for it.
                return getBitmap(source, questionId);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Returns null when the file is missing, since opening it throws, or when its content does
         * not decode; getBitmap treats null as a cache miss.
         */
        private Bitmap decodeFile(File f) {
            try {
                // Decode image size
                BitmapFactory.Options o = new BitmapFactory.Options();
                // First pass reads only the dimensions, without allocating pixels.
                o.inJustDecodeBounds = true;
                FileInputStream stream1 = new FileInputStream(f);
                BitmapFactory.decodeStream(stream1, null, o);
                stream1.close();

                // Decode with inSampleSize
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                // Second pass decodes at full size.
                o2.inSampleSize = 1;
                FileInputStream stream2 = new FileInputStream(f);
                Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
                stream2.close();
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Looks in the file cache first and downloads only on a miss; the download is written to
         * the cache file and decoded from there, so the next request for the same url and question
         * id is read from disk.
         */
        private Bitmap getBitmap(String url, String questionId) {
            FileCache fileCache = new FileCache(Previous_Question.this);
            File f = fileCache.getFileWithExtension(url, questionId);

            // from file cache
            Bitmap b = decodeFile(f);
            if (b != null)
                return b;

            // from web
            try {
                URL imageUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                // Each wait is capped at 30 seconds; a timeout throws, is caught below and gives
                // null.
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(true);
                // Both streams close even if copying fails, and the connection is disconnected
                // after them.
                try (InputStream is = conn.getInputStream();
                     OutputStream os = new FileOutputStream(f)) {
                    Utils.CopyStream(is, os);
                } finally {
                    conn.disconnect();
                }
                return decodeFile(f);
            } catch (Throwable ex) {
                ex.printStackTrace();
                return null;
            }

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            // A null bitmap leaves the placeholder at level 0 with no bounds, so nothing is drawn
            // for that image.
            if (bitmap != null) {

                BitmapDrawable d = new BitmapDrawable(bitmap);

                // The bitmap is added as level 1 and selected below; level 0 stays empty.
                mDrawable.addLevel(1, 1, d);

                int height = bitmap.getHeight();
                int width = bitmap.getWidth();

                float scaledFactor = getResources().getConfiguration().fontScale;
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);

                float xdpi = metrics.xdpi; //horizontal dpi
                float ydpi = metrics.ydpi; //vertical dpi

                // The pixel size is multiplied by the screen dpi and the font scale, then divided
                // by IMAGEDIVIDER with integer truncation; for example, 100 pixels at 320 dpi and
                // font scale 1.0 give 32000, then 32000 / IMAGEDIVIDER.
                width = (int) (width * xdpi * scaledFactor);
                width = width / CommonUtils.IMAGEDIVIDER;

                height = (int) (height * ydpi * scaledFactor);
                height = height / CommonUtils.IMAGEDIVIDER;


                this.mDrawable.setBounds(0, 0, width, height);
                mDrawable.setLevel(1);
                // Setting the same text again makes the TextView lay out again with the new
                // drawable bounds.
                groupText.setText(groupText.getText());
            }
        }
    }
}
