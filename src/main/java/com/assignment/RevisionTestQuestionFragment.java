/*
 * Shows one revision-test question, built from a serialized question bean and its answer-status
 * record, as either five checkboxes or a free-text box, and writes each pick back into that
 * record. The question, group text, explanation and options are each drawn twice: as Html.fromHtml
 * text, whose images LoadImage fetches through getDrawable, and as WebViews whose content links
 * are rewritten to the test's local folder. Each pick updates answerselected and question_stat on
 * both the bean and the status record, and the checkbox path then tells the parent
 * RevisionTestFragment. The answer side sits behind a flip card whose state is held in the static
 * isAnswerView. onCreate must run before onCreateView, which renders the only question through
 * setQA(0, 0); onDestroy tears down every WebView.
 */
package com.assignment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calnovo.Bean.QuestionAnswerBean;
import com.tech.dips.R;
import com.tech.imageLoder.FileCache;
import com.tech.imageLoder.ImageLoadedComplete;
import com.tech.imageLoder.Utils;
import com.zalvitec.util.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own Html.ImageGetter: getDrawable hands out placeholders that LoadImage fills later,
 * and the ImageLoadedComplete callback loadedComplete then re-sets the texts so the loaded images
 * show.
 */
public class RevisionTestQuestionFragment extends Fragment implements
        Html.ImageGetter, ImageLoadedComplete {

    /**
     * Joins the question id and the option part in answerselected. The subjective path turns every
     * '-' in the typed text into '_', so in that case the separator appears only once.
     */
    private final String QUES_ANS_SEPARATOR = "-";
    /**
     * Index into both questionAnswerList and questionAnswerStatus, set by setQA. Both lists hold
     * one element, so 0 is the only index that resolves.
     */
    public int questionIndex = 0;
    /**
     * Despite their names these are CheckBoxes, so more than one can be checked unless the
     * single-choice rule in the listeners unchecks the others. Each box's tag holds the OptId of
     * the option it shows.
     */
    private CheckBox quesRadiobutton1, quesRadiobutton2, quesRadiobutton3,
            quesRadiobutton4, quesRadiobutton5;
    private EditText subjectiveType;
    private TextView textOption1, textOption2, textOption3, textOption4,
            textOption5;
    private TextView tvQuestion;

    private TextView groupText;
    private String GroupText;
    private String BodyText;
    /**
     * Option texts held in fields because the runOnUiThread lambdas in setQA read them when they
     * run, not when they are created.
     */
    private String opt1, opt2, opt3, opt4, opt5;
    private String testId;
    private String optionId;
    public ProgressDialog dialog;
    private WebView webView_ques = null, webView_opt1 = null,
            webView_opt2 = null, webView_opt3 = null, webView_opt4 = null,
            webView_opt5 = null, webView_explanation = null;
    private LinearLayout webView_ques_linear = null, webView_opt1_linear = null,
            webView_opt2_linear = null, webView_opt3_linear = null,
            webView_opt4_linear = null, webView_opt5_linear = null,
            webView_explanation_linear = null;
    /**
     * Explanation HTML, read by the explanation lambda in setQA and then rewritten for the
     * explanation WebView.
     */
    String exp = null;
    private TextView explanation;
    FileCache fileCache;
    private LinearLayout relative_5opt;
    private ScrollView scroll1, scroll2;
    /**
     * Comma-joined letters of the correct options, such as "(a),(c)". setQA rebuilds it from empty
     * on every call.
     */
    String correctAnswer = "";
    private TextView correct_answer;
    private TextView tvQuestionCount;
    /**
     * Static, so every instance of this fragment shares one flip state. true means the question
     * side is showing and the next flip asks for confirmation.
     */
    public static boolean isAnswerView = true;
    /**
     * Screen size in pixels, written by onCreate of the latest instance and shared through static
     * fields.
     */
    public static int measuredWidth, measuredHeight;
    AlertDialog alertDialog;

    /**
     * Static text size key for every WebView. setWebViewSetting maps it to a zoom, and the default
     * 17 gives 100%.
     */
    public static int fontType = 17;
    /**
     * Holds one question bean, wrapped in a list so the same index drives it and its status
     * record.
     */
    private ArrayList<QuestionAnswerBean> questionAnswerList;
    /**
     * Parallel to questionAnswerList. Entry i holds the user's picks for question i in
     * checkedIndex1 to checkedIndex5, plus answerselected, question_stat and isMarked.
     */
    private ArrayList<QuestionAnswerStatusData> questionAnswerStatus;

    /**
     * Bundles the question bean, its status record and the test id as fragment arguments, so they
     * come back in onCreate after the system recreates the fragment. Both objects go in as
     * Serializable, so what onCreate reads back after a recreation is a restored copy.
     */
    public static RevisionTestQuestionFragment newInstance(
            QuestionAnswerBean questionAnswerBean,
            QuestionAnswerStatusData questionAnswerStatusBean, String testId) {
        RevisionTestQuestionFragment f = new RevisionTestQuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable("currentquestion", questionAnswerBean);
        args.putSerializable("questionAnswerStatusData", questionAnswerStatusBean);
        args.putString("testId", testId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was made through newInstance. The test
        // id picks the FileCache folder and later the local content path used in setQA.
        testId = getArguments().getString("testId");
        fileCache = new FileCache(getActivity(), testId);
        QuestionAnswerBean questionAnswerBean = (QuestionAnswerBean) getArguments()
                .getSerializable("currentquestion");
        QuestionAnswerStatusData questionAnswerStatusBean = (QuestionAnswerStatusData) getArguments()
                .getSerializable("questionAnswerStatusData");

        // One-element lists keep questionIndex-based lookups uniform, so every listener and setQA
        // use index 0.
        questionAnswerList = new ArrayList<QuestionAnswerBean>();
        questionAnswerList.add(questionAnswerBean);
        questionAnswerStatus = new ArrayList<QuestionAnswerStatusData>();
        questionAnswerStatus.add(questionAnswerStatusBean);

        // Display.getSize reports the display size in pixels. The result lands in the static
        // fields for code outside this class.
        Point size = new Point();
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        display.getSize(size);
        measuredWidth = size.x;
        measuredHeight = size.y;
    }

    /**
     * Prepares every WebView this fragment creates: no copying, file access on but no cross-file
     * or universal access from file URLs, JavaScript on, and a text zoom taken from fontType.
     */
    private void setWebViewSetting(WebView webView) {
        CommonUtils.restrictdatafromcopy(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.setVerticalScrollBarEnabled(false);

        // Five font keys map to zoom levels; for example fontType 20 gives 125% and 13 gives 50%.
        // Any other value matches no case and leaves the WebView's default zoom.
        switch (fontType) {
            case 13:
                webSettings.setTextZoom(50);
                break;
            case 15:
                webSettings.setTextZoom(75);
                break;
            case 17:
                webSettings.setTextZoom(100);
                break;
            case 20:
                webSettings.setTextZoom(125);
                break;
            case 22:
                webSettings.setTextZoom(150);
                break;
        }
        // The 12 default font size is scaled by the text zoom chosen above.
        webSettings.setDefaultFontSize(12);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSaveFormData(false);
        // pauseTimers and resumeTimers act on every WebView in the process, so each newly
        // configured WebView resumes them.
        webView.resumeTimers();
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the layout, binds every view, wires the checkbox, text and flip listeners, then
        // renders question 0. The listeners must be attached before setQA, because setQA's
        // setChecked and setText calls fire them to rebuild answerselected.
        View v = inflater.inflate(R.layout.revisiontestquestionfragment,
                container, false);
        webView_explanation_linear = v.findViewById(R.id.explanation_linear);
        webView_ques_linear = v.findViewById(R.id.webView_ques);
        tvQuestion = v.findViewById(R.id.tvQuestion);
        quesRadiobutton1 = v.findViewById(R.id.RradioAns1);
        quesRadiobutton2 = v.findViewById(R.id.RradioAns2);
        quesRadiobutton3 = v.findViewById(R.id.RradioAns3);
        quesRadiobutton4 = v.findViewById(R.id.RradioAns4);
        quesRadiobutton5 = v.findViewById(R.id.RradioAns5);
        subjectiveType = v.findViewById(R.id.subjective_text);
        textOption1 = v.findViewById(R.id.textoption1);
        textOption2 = v.findViewById(R.id.textoption2);
        textOption3 = v.findViewById(R.id.textoption3);
        textOption4 = v.findViewById(R.id.textoption4);
        textOption5 = v.findViewById(R.id.textoption5);
        webView_opt1_linear = v.findViewById(R.id.webView_opt1);
        webView_opt2_linear = v.findViewById(R.id.webView_opt2);
        webView_opt3_linear = v.findViewById(R.id.webView_opt3);
        webView_opt4_linear = v.findViewById(R.id.webView_opt4);
        webView_opt5_linear = v.findViewById(R.id.webView_opt5);
        scroll1 = v.findViewById(R.id.scroll1);
        // scroll1 holds the question side and scroll2 the answer side. Each new view starts on the
        // question side, even if the static isAnswerView says otherwise.
        scroll1.setVisibility(View.VISIBLE);
        scroll2 = v.findViewById(R.id.scroll2);
        scroll2.setVisibility(View.GONE);
        groupText = v.findViewById(R.id.grouptext);
        relative_5opt = v.findViewById(R.id.relative_5opt);
        tvQuestionCount = v.findViewById(R.id.tvQuestionCount);
        correct_answer = v.findViewById(R.id.correct_answer);
        explanation = v.findViewById(R.id.explanation);
        Button btnanswerflip = v.findViewById(R.id.btnanswerflip);
        // Records option 1. When it is checked on a single-choice question, setDefaultValues
        // unchecks boxes 2 to 5 first, which fires their own listeners and clears their indices.
        // The box then stores its OptId tag, rebuilds answerselected from every checked index, and
        // refreshes the status through setStatusValues.
        quesRadiobutton1
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    String quesId = questionAnswerList.get(questionIndex).getQuestionid();
                    QuestionAnswerBean questionAnswerBean = questionAnswerList
                            .get(questionIndex);

                    if (isChecked) {

                        // Single choice is recognised only by the exact string "false". Any other
                        // value, such as "False", leaves earlier picks checked, so the question
                        // acts as multiple choice.
                        if (questionAnswerBean.getIsMultiChoice().equals("false")) {
                            setDefaultValues(1, questionAnswerStatus.get(questionIndex));
                        }
                        // The stored value is the box's OptId tag, written by setQA, and not its
                        // label.
                        questionAnswerStatus.get(questionIndex).checkedIndex1 = String
                                .valueOf(quesRadiobutton1.getTag());
                    } else {
                        questionAnswerStatus.get(questionIndex).checkedIndex1 = null;
                    }
                    // getConcatValue returns null when nothing is checked, so the empty string
                    // keeps answerselected as "Q7-" rather than "Q7-null".
                    optionId = getConcatValue(questionAnswerStatus.get(questionIndex));
                    if (optionId == null) {
                        optionId = "";
                    }
                    // Example: question id "Q7" with boxes 1 and 3 tagged "11" and "13" gives
                    // "Q7-11,13".
                    questionAnswerStatus.get(questionIndex).answerselected = quesId
                            + QUES_ANS_SEPARATOR + optionId;
                    setStatusValues(questionAnswerStatus.get(questionIndex));
                });
        // Same flow as box 1, for box 2 and checkedIndex2. Only the index passed to
        // setDefaultValues differs.
        quesRadiobutton2
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    String quesId = questionAnswerList.get(questionIndex).getQuestionid();
                    QuestionAnswerBean questionAnswerBean = questionAnswerList
                            .get(questionIndex);
                    if (isChecked) {

                        if (questionAnswerBean.getIsMultiChoice().equals("false")) {
                            setDefaultValues(2, questionAnswerStatus.get(questionIndex));

                        }
                        questionAnswerStatus.get(questionIndex).checkedIndex2 = String
                                .valueOf(quesRadiobutton2.getTag());

                    } else {
                        questionAnswerStatus.get(questionIndex).checkedIndex2 = null;
                    }

                    optionId = getConcatValue(questionAnswerStatus.get(questionIndex));
                    if (optionId == null) {
                        optionId = "";
                    }
                    questionAnswerStatus.get(questionIndex).answerselected = quesId
                            + QUES_ANS_SEPARATOR + optionId;
                    setStatusValues(questionAnswerStatus.get(questionIndex));
                });
        // Same flow as box 1, for box 3 and checkedIndex3.
        quesRadiobutton3
                .setOnCheckedChangeListener((buttonView, isChecked) -> {

                    String quesId = questionAnswerList.get(questionIndex).getQuestionid();
                    QuestionAnswerBean questionAnswerBean = questionAnswerList
                            .get(questionIndex);

                    if (isChecked) {
                        if (questionAnswerBean.getIsMultiChoice().equals("false")) {
                            setDefaultValues(3, questionAnswerStatus.get(questionIndex));
                        }
                        questionAnswerStatus.get(questionIndex).checkedIndex3 = String
                                .valueOf(quesRadiobutton3.getTag());
                    } else {
                        questionAnswerStatus.get(questionIndex).checkedIndex3 = null;
                    }
                    optionId = getConcatValue(questionAnswerStatus.get(questionIndex));
                    if (optionId == null) {
                        optionId = "";
                    }
                    questionAnswerStatus.get(questionIndex).answerselected = quesId
                            + QUES_ANS_SEPARATOR + optionId;
                    setStatusValues(questionAnswerStatus.get(questionIndex));

                });
        // Same flow as box 1, for box 4 and checkedIndex4.
        quesRadiobutton4
                .setOnCheckedChangeListener((buttonView, isChecked) -> {

                    String quesId = questionAnswerList.get(questionIndex).getQuestionid();
                    QuestionAnswerBean questionAnswerBean = questionAnswerList
                            .get(questionIndex);
                    if (isChecked) {

                        if (questionAnswerBean.getIsMultiChoice().equals("false")) {
                            setDefaultValues(4, questionAnswerStatus.get(questionIndex));
                        }
                        questionAnswerStatus.get(questionIndex).checkedIndex4 = String
                                .valueOf(quesRadiobutton4.getTag());
                    } else {
                        questionAnswerStatus.get(questionIndex).checkedIndex4 = null;
                    }
                    optionId = getConcatValue(questionAnswerStatus.get(questionIndex));
                    if (optionId == null) {
                        optionId = "";
                    }
                    questionAnswerStatus.get(questionIndex).answerselected = quesId
                            + QUES_ANS_SEPARATOR + optionId;

                    setStatusValues(questionAnswerStatus.get(questionIndex));

                });
        // Same flow as box 1, for box 5 and checkedIndex5.
        quesRadiobutton5
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    String quesId = questionAnswerList.get(questionIndex).getQuestionid();
                    QuestionAnswerBean questionAnswerBean = questionAnswerList
                            .get(questionIndex);

                    if (isChecked) {

                        if (questionAnswerBean.getIsMultiChoice().equals("false")) {
                            setDefaultValues(5, questionAnswerStatus.get(questionIndex));
                        }
                        questionAnswerStatus.get(questionIndex).checkedIndex5 = String
                                .valueOf(quesRadiobutton5.getTag());
                    } else {
                        questionAnswerStatus.get(questionIndex).checkedIndex5 = null;
                    }
                    optionId = getConcatValue(questionAnswerStatus.get(questionIndex));
                    if (optionId == null) {
                        optionId = "";
                    }
                    questionAnswerStatus.get(questionIndex).answerselected = quesId
                            + QUES_ANS_SEPARATOR + optionId;

                    setStatusValues(questionAnswerStatus.get(questionIndex));

                });

        // For subjective questions the raw text lives in checkedIndex1. Unlike the checkbox path,
        // this watcher sets status 3 or 0 directly and does not call setStatusValues, so the
        // parent fragment is not notified. It also fires when setQA restores the saved text.
        subjectiveType.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String quesId = questionAnswerList.get(questionIndex).getQuestionid();

                questionAnswerStatus.get(questionIndex).checkedIndex1 = s.toString();

                // Swaps characters that would clash with answer delimiters. For example "a-b;c"
                // for question "Q7" gives answerselected "Q7-a_b#c", while checkedIndex1 keeps
                // "a-b;c".
                String optionText = s.toString().replaceAll("-", "_")
                        .replaceAll(";", "#");

                questionAnswerStatus.get(questionIndex).answerselected = quesId
                        + QUES_ANS_SEPARATOR + optionText;
                // Any non-empty text counts as answered (3). Clearing the box sets 0, not the 1
                // that the checkbox path uses for no selection.
                if (questionAnswerStatus.get(questionIndex).checkedIndex1 != null
                        && !questionAnswerStatus.get(questionIndex).checkedIndex1
                        .equalsIgnoreCase("")) {
                    questionAnswerStatus.get(questionIndex).question_stat = 3;
                    questionAnswerList.get(questionIndex).question_stat = 3;

                } else {
                    questionAnswerStatus.get(questionIndex).question_stat = 0;
                    questionAnswerList.get(questionIndex).question_stat = 0;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The flip button passes a listener that ignores the outcome; only a caller such as the
        // parent uses the boolean.
        btnanswerflip.setOnClickListener(view -> performFlip(done -> {
        }));
        // Position 0 with no extra offset, matching the single question held in the lists.
        setQA(0, 0);
        return v;
    }

    /**
     * Toggles between question and answer. Showing the answer needs a Yes in a confirmation
     * dialog, while going back needs none. lis.onDone gets true only when the answer side is
     * revealed.
     */
    public void performFlip(RevisionTestFragment.ISuccessListener lis) {
        try {

            if (getActivity() != null) {
                if (isAnswerView == true) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Are you sure You want to view Answer ?");
                    // The dialog can outlive the fragment, so each button checks getActivity again
                    // before touching views.
                    builder.setPositiveButton("Yes", (dialog, which) -> {
                        if (getActivity() != null) {
                            flip(scroll1, scroll2, 500);
                            isAnswerView = false;
                            lis.onDone(true);
                        }
                    });
                    builder.setNegativeButton("No", (dialog, which) -> {
                        if (getActivity() != null) {
                            dialog.dismiss();
                        }
                        lis.onDone(false);
                    });

                    alertDialog = builder.create();
                    // Not cancelable, so back or an outside tap cannot close the dialog; one of
                    // the two buttons always runs and calls lis.
                    alertDialog.setCancelable(false);
                    alertDialog.show();

                } else {

                    // Returning to the question side flips straight back and reports false.
                    flip(scroll2, scroll1, 500);
                    isAnswerView = true;
                    lis.onDone(false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Flip card in two halves: vi1 turns edge-on to 90 degrees, is hidden, then vi2 starts at -90
     * and turns to face the user. For a duration of 500 each half takes 250 ms.
     */
    public void flip(final View vi1, final View vi2, int duration) {
        try {
            vi1.animate().rotationY(90).setDuration(duration / 2)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            vi1.setVisibility(View.GONE);
                            vi2.setRotationY(-90);
                            vi2.setVisibility(View.VISIBLE);
                            // Clearing the listener keeps the first half's end callback from
                            // firing again when vi2's animator finishes.
                            vi2.animate().rotationY(0).setDuration(duration / 2)
                                    .setListener(null);

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the question status to 1 when no option is selected, otherwise 3,
     * and notifies the parent fragment.
     *
     * @param questionAnswerStatusData
     */

    private void setStatusValues(
            QuestionAnswerStatusData questionAnswerStatusData) {
        // Any non-null index counts as a pick. The result goes to both the status record and the
        // bean so they agree, and the parent then re-reads the statuses.
        if (questionAnswerStatusData.checkedIndex1 == null
                && questionAnswerStatusData.checkedIndex2 == null
                && questionAnswerStatusData.checkedIndex3 == null
                && questionAnswerStatusData.checkedIndex4 == null
                && questionAnswerStatusData.checkedIndex5 == null) {

            questionAnswerStatus.get(questionIndex).question_stat = 1;
            questionAnswerList.get(questionIndex).question_stat = 1;

        } else {
            questionAnswerStatus.get(questionIndex).question_stat = 3;
            questionAnswerList.get(questionIndex).question_stat = 3;

        }

        // The parent must be a RevisionTestFragment when one exists, or the cast throws. When
        // there is no parent fragment the status is still stored.
        if (getParentFragment()!=null)
            ((RevisionTestFragment) getParentFragment()).setStatusValues();
    }

    //Deselect every checkbox except selected
    public void setDefaultValues(int value, QuestionAnswerStatusData fullTestQuestionAnswerInfo) {

        // Each setChecked(false) on a box that was checked fires that box's listener, which also
        // clears its index and rewrites answerselected before the caller stores the new pick. A
        // value outside 1 to 5 changes nothing.
        if (value == 1) {
            quesRadiobutton2.setChecked(false);
            quesRadiobutton3.setChecked(false);
            quesRadiobutton4.setChecked(false);
            quesRadiobutton5.setChecked(false);

            fullTestQuestionAnswerInfo.checkedIndex2 = null;
            fullTestQuestionAnswerInfo.checkedIndex3 = null;
            fullTestQuestionAnswerInfo.checkedIndex4 = null;
            fullTestQuestionAnswerInfo.checkedIndex5 = null;
        } else if (value == 2) {
            quesRadiobutton1.setChecked(false);
            quesRadiobutton3.setChecked(false);
            quesRadiobutton4.setChecked(false);
            quesRadiobutton5.setChecked(false);

            fullTestQuestionAnswerInfo.checkedIndex1 = null;
            fullTestQuestionAnswerInfo.checkedIndex3 = null;
            fullTestQuestionAnswerInfo.checkedIndex4 = null;
            fullTestQuestionAnswerInfo.checkedIndex5 = null;
        } else if (value == 3) {
            quesRadiobutton2.setChecked(false);
            quesRadiobutton1.setChecked(false);
            quesRadiobutton4.setChecked(false);
            quesRadiobutton5.setChecked(false);

            fullTestQuestionAnswerInfo.checkedIndex2 = null;
            fullTestQuestionAnswerInfo.checkedIndex1 = null;
            fullTestQuestionAnswerInfo.checkedIndex4 = null;
            fullTestQuestionAnswerInfo.checkedIndex5 = null;
        } else if (value == 4) {
            quesRadiobutton2.setChecked(false);
            quesRadiobutton3.setChecked(false);
            quesRadiobutton1.setChecked(false);
            quesRadiobutton5.setChecked(false);

            fullTestQuestionAnswerInfo.checkedIndex2 = null;
            fullTestQuestionAnswerInfo.checkedIndex3 = null;
            fullTestQuestionAnswerInfo.checkedIndex1 = null;
            fullTestQuestionAnswerInfo.checkedIndex5 = null;
        } else if (value == 5) {
            quesRadiobutton2.setChecked(false);
            quesRadiobutton3.setChecked(false);
            quesRadiobutton1.setChecked(false);
            quesRadiobutton4.setChecked(false);

            fullTestQuestionAnswerInfo.checkedIndex2 = null;
            fullTestQuestionAnswerInfo.checkedIndex3 = null;
            fullTestQuestionAnswerInfo.checkedIndex1 = null;
            fullTestQuestionAnswerInfo.checkedIndex4 = null;
        }
    }

    /**
     * Joins the non-null checked indices with commas, always in box order 1 to 5 whatever order
     * they were clicked. For example index 2 "21" and index 4 "24" give "21,24". Returns null when
     * none is set.
     */
    public String getConcatValue(
            QuestionAnswerStatusData fullTestQuestionAnswerInfo) {
        String concatString = null;
        if (fullTestQuestionAnswerInfo.checkedIndex1 != null) {
            concatString = fullTestQuestionAnswerInfo.checkedIndex1;
        }
        if (fullTestQuestionAnswerInfo.checkedIndex2 != null) {
            if (concatString == null) {
                concatString = fullTestQuestionAnswerInfo.checkedIndex2;
            } else {
                concatString = concatString + ","
                        + fullTestQuestionAnswerInfo.checkedIndex2;
            }
        }
        if (fullTestQuestionAnswerInfo.checkedIndex3 != null) {
            if (concatString == null) {
                concatString = fullTestQuestionAnswerInfo.checkedIndex3;
            } else {
                concatString = concatString + ","
                        + fullTestQuestionAnswerInfo.checkedIndex3;
            }
        }
        if (fullTestQuestionAnswerInfo.checkedIndex4 != null) {
            if (concatString == null) {
                concatString = fullTestQuestionAnswerInfo.checkedIndex4;
            } else {
                concatString = concatString + ","
                        + fullTestQuestionAnswerInfo.checkedIndex4;
            }
        }
        if (fullTestQuestionAnswerInfo.checkedIndex5 != null) {
            if (concatString == null) {
                concatString = fullTestQuestionAnswerInfo.checkedIndex5;
            } else {
                concatString = concatString + ","
                        + fullTestQuestionAnswerInfo.checkedIndex5;
            }
        }
        return concatString;
    }

    /**
     * Sets the bookmark on both the status record and the bean for the current question, with a
     * toast that confirms the new state.
     */
    public void setMarkQuestion(boolean checked) {
        String s = checked ? "Bookmarked !" : "UnMarked!";
        Toast.makeText(getActivity(), s, Toast.LENGTH_LONG).show();
        questionAnswerStatus.get(questionIndex).isMarked = checked;
        questionAnswerList.get(questionIndex).isMarked = checked;

    }

    /**
     * Renders question i + additionalPageNoForCount: number label, question, explanation, group
     * text, and either the checkboxes or the free-text box. It restores earlier picks and builds
     * the correct-answer line. Returns early when detached, since every step needs the activity.
     */
    public void setQA(int i, int additionalPageNoForCount) {
        if (getActivity() == null) {
            return;
        }
        correctAnswer = "";
        // With one-element lists, only a sum of 0 resolves; any other sum throws
        // IndexOutOfBoundsException.
        int position = i + additionalPageNoForCount;
        relative_5opt.setVisibility(View.GONE);

        QuestionAnswerBean bean = questionAnswerList.get(position);
        questionIndex = position;
        // The host activity must be a StudyMaterialRevisionAct, or the cast throws; getActivity
        // was checked non-null above.
        StudyMaterialRevisionAct revAct = (StudyMaterialRevisionAct) getActivity();
        if (revAct != null) {
            int currentSection = revAct.pager.getCurrentItem();
            revAct.count = 0;
            // The shown number adds the question counts of every earlier section to this
            // question's position. Example: earlier sections of 10 and 15 questions, current
            // section 2 and position 3 give (28). Sections with null or empty lists add nothing.
            for (int xi = 0; xi < currentSection; xi++) {
                if (revAct.testResultObjects[xi].questionAnswerList != null
                        && revAct.testResultObjects[xi].questionAnswerList.size() > 0) {
                    revAct.count = revAct.count
                            + revAct.testResultObjects[xi].questionAnswerList
                            .size();
                }
            }

            revAct.count += bean.getPostion();
            tvQuestionCount.setText("(" + revAct.count + ") ");
            revAct.markQuestion.setChecked(questionAnswerList.get(position).isMarked);
        }
        BodyText = bean.getBodytext();
        // On the main thread runOnUiThread runs the action at once, so the lambda reads BodyText
        // before the file path rewrite below. If setQA ran off the main thread, the lambda would
        // be queued and read the rewritten value instead.
        getActivity().runOnUiThread(() -> {
            Spanned spanned = Html.fromHtml(replaceSpecialCharacter(BodyText),
                    RevisionTestQuestionFragment.this, null);
            tvQuestion.setText(spanned);

        });
        BodyText = bean.getBodytext();

        // A fresh WebView replaces the old one on every call. The previous instance is only
        // detached here; removeWebView runs on the latest one in onDestroy.
        webView_ques_linear.removeAllViews();
        webView_ques = new WebView(getActivity());
        setWebViewSetting(webView_ques);
        File contentFile = CommonUtils.getTestFileContentPath(getActivity(), "/" + testId);
        String testContentPath = contentFile.getAbsolutePath();
        BodyText = BodyText.replaceAll(FileCache.testBaseUrl, "file://" + testContentPath + "/");
        // The body is passed as the %s argument, not as the format, so a '%' in the HTML is copied
        // through unchanged.
        webView_ques.loadDataWithBaseURL("", String.format(text,replaceSpecialCharacter(BodyText)), "text/html", "utf-8", null);
        webView_ques.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView_ques.getSettings().setLoadsImagesAutomatically(true);
        webView_ques_linear.addView(webView_ques);
        explanation.setVisibility(View.GONE);
        // The explanation may arrive as the literal string "null", which is treated like a missing
        // one.
        if (bean.explanation != null && !bean.explanation.equalsIgnoreCase("null")) {

            exp = bean.explanation;
            getActivity().runOnUiThread(() -> {
                Spanned spanned = Html.fromHtml(replaceSpecialCharacter(exp),
                        RevisionTestQuestionFragment.this, null);
                explanation.setText(spanned);
            });
            exp = bean.explanation;
            webView_explanation_linear.removeAllViews();
            webView_explanation = new WebView(getActivity());
            setWebViewSetting(webView_explanation);
            exp = exp.replaceAll(FileCache.testBaseUrl, "file://" + testContentPath + "/");
            webView_explanation.loadDataWithBaseURL("", String.format(text, replaceSpecialCharacter(exp)), "text/html", "utf-8", null);
            webView_explanation.getSettings().setLoadsImagesAutomatically(true);
            webView_explanation_linear.addView(webView_explanation);

        } else {
            explanation.setText("Explanation Not Available");
            explanation.setVisibility(View.VISIBLE);
        }
        GroupText = bean.getGroupText();
        getActivity().runOnUiThread(() -> {
            // Group text shorter than 10 characters is hidden. For example "Passage" (7
            // characters) is not shown, while a longer passage is rendered as HTML.
            if (null == GroupText || GroupText.equalsIgnoreCase("")
                    || GroupText.length() < 10) {
                groupText.setVisibility(View.GONE);
            } else {
                groupText.setVisibility(View.VISIBLE);
                Spanned spanned = Html.fromHtml(replaceSpecialCharacter(GroupText),
                        RevisionTestQuestionFragment.this, null);
                groupText.setText(spanned);
            }
        });

        // Type id 2 means a free-text answer. Every other type id gets the option checkboxes.
        if (bean.getQuestiontypeid() == 2) // subjective type question
        {
            quesRadiobutton1.setVisibility(View.GONE);
            quesRadiobutton2.setVisibility(View.GONE);
            quesRadiobutton3.setVisibility(View.GONE);
            quesRadiobutton4.setVisibility(View.GONE);
            quesRadiobutton5.setVisibility(View.GONE);
            subjectiveType.setVisibility(View.VISIBLE);

            // setText fires the TextWatcher, which rebuilds answerselected and sets the same
            // status from the restored text.
            if (questionAnswerStatus.get(questionIndex).checkedIndex1 != null
                    && !questionAnswerStatus.get(questionIndex).checkedIndex1
                    .equalsIgnoreCase("")) {
                questionAnswerStatus.get(questionIndex).question_stat = 3;
                questionAnswerList.get(questionIndex).question_stat = 3;
                subjectiveType.setText(questionAnswerStatus.get(questionIndex).checkedIndex1);
            } else {
                questionAnswerStatus.get(questionIndex).question_stat = 0;
                questionAnswerList.get(questionIndex).question_stat = 0;
                subjectiveType.setText("");
            }
        } else {
            quesRadiobutton1.setVisibility(View.VISIBLE);
            quesRadiobutton2.setVisibility(View.VISIBLE);
            quesRadiobutton3.setVisibility(View.VISIBLE);
            quesRadiobutton4.setVisibility(View.VISIBLE);
            quesRadiobutton5.setVisibility(View.VISIBLE);
            subjectiveType.setVisibility(View.GONE);
            // Options come as a JSON array of objects with OptionText, OptId and IsAnswer. Only
            // the first five are used; t moves in step with k, so any sixth entry matches no
            // branch.
            try {
                JSONArray jsonArray = new JSONArray(bean.getOptions());
                int t = 1;
                for (int k = 0; k < jsonArray.length(); k++) {
                    JSONObject options = jsonArray.getJSONObject(k);
                    if (t == 1) {
                        opt1 = options.getString("OptionText");
                        String optid = options.getString("OptId");
                        quesRadiobutton1.setTag(optid);
                        quesRadiobutton1.setText(opt1);
                        quesRadiobutton1.setVisibility(View.VISIBLE);
                        // Restores the stored pick. setChecked fires the box's listener when the
                        // state changes, which rewrites answerselected and status and notifies the
                        // parent.
                        quesRadiobutton1
                                .setChecked(questionAnswerStatus.get(position).checkedIndex1 != null);
                        // Option letters follow array order, a to e. For example correct first and
                        // third options give "(a),(c)".
                        if (options.getBoolean("IsAnswer")) {
                            correctAnswer = correctAnswer + "(a)";
                        }
                        // The checkbox label is cleared and the rendered option goes into
                        // textOption1.
                        getActivity().runOnUiThread(() -> {

                            Spanned spanned = Html.fromHtml(replaceSpecialCharacter(opt1), RevisionTestQuestionFragment.this, null);
                            quesRadiobutton1.setText("");
                            textOption1.setText(spanned);
                        });

                        // Re-reads the raw text, so the WebView gets the option with its file path
                        // rewrite and not the already cleaned label text.
                        opt1 = options.getString("OptionText");
                        webView_opt1_linear.removeAllViews();
                        webView_opt1 = new WebView(getActivity());
                        setWebViewSetting(webView_opt1);
                        opt1 = opt1.replaceAll(FileCache.testBaseUrl, "file://" + testContentPath + "/");
                        webView_opt1.loadDataWithBaseURL("", String.format(text, replaceSpecialCharacter(opt1)), "text/html", "utf-8", null);
                        webView_opt1.getSettings().setLoadsImagesAutomatically(true);
                        webView_opt1_linear.addView(webView_opt1);
                    }
                    if (t == 2) {
                        opt2 = options.getString("OptionText");
                        String optid = options.getString("OptId");
                        quesRadiobutton2.setTag(optid);
                        quesRadiobutton2.setText(opt2);
                        quesRadiobutton2.setVisibility(View.VISIBLE);
                        quesRadiobutton2
                                .setChecked(questionAnswerStatus.get(position).checkedIndex2 != null);
                        // A comma goes in only when a letter is already present, so a single
                        // correct option has no leading comma.
                        if (options.getBoolean("IsAnswer")) {
                            if (correctAnswer.equalsIgnoreCase("")) {
                                correctAnswer = correctAnswer + "(b)";
                            } else {
                                correctAnswer = correctAnswer + ",(b)";
                            }
                        }

                        getActivity().runOnUiThread(() -> {

                            Spanned spanned = Html.fromHtml(replaceSpecialCharacter(opt2), RevisionTestQuestionFragment.this, null);
                            quesRadiobutton2.setText("");
                            textOption2.setText(spanned);

                        });

                        opt2 = options.getString("OptionText");
                        webView_opt2_linear.removeAllViews();
                        webView_opt2 = new WebView(getActivity());
                        setWebViewSetting(webView_opt2);
                        opt2 = opt2.replaceAll(FileCache.testBaseUrl, "file://" + testContentPath + "/");
                        webView_opt2.loadDataWithBaseURL("", String.format(text, replaceSpecialCharacter(opt2)), "text/html", "utf-8", null);
                        webView_opt2.getSettings().setLoadsImagesAutomatically(true);
                        webView_opt2_linear.addView(webView_opt2);
                    }
                    if (t == 3) {
                        opt3 = options.getString("OptionText");
                        String optid = options.getString("OptId");
                        quesRadiobutton3.setTag(optid);
                        quesRadiobutton3.setText(opt3);
                        quesRadiobutton3.setVisibility(View.VISIBLE);
                        quesRadiobutton3
                                .setChecked(questionAnswerStatus.get(position).checkedIndex3 != null);
                        if (options.getBoolean("IsAnswer")) {
                            if (correctAnswer.equalsIgnoreCase("")) {
                                correctAnswer = correctAnswer + "(c)";
                            } else {
                                correctAnswer = correctAnswer + ",(c)";
                            }
                        }
                        getActivity().runOnUiThread(() -> {

                            Spanned spanned = Html.fromHtml(replaceSpecialCharacter(opt3), RevisionTestQuestionFragment.this, null);
                            quesRadiobutton3.setText("");
                            textOption3.setText(spanned);
                        });

                        opt3 = options.getString("OptionText");
                        webView_opt3_linear.removeAllViews();
                        webView_opt3 = new WebView(getActivity());
                        setWebViewSetting(webView_opt3);
                        opt3 = opt3.replaceAll(FileCache.testBaseUrl, "file://" + testContentPath + "/");
                        webView_opt3.loadDataWithBaseURL("", String.format(text, replaceSpecialCharacter(opt3)), "text/html", "utf-8", null);
                        webView_opt3.getSettings().setLoadsImagesAutomatically(true);
                        webView_opt3_linear.addView(webView_opt3);

                    }
                    if (t == 4) {
                        opt4 = options.getString("OptionText");
                        String optid = options.getString("OptId");
                        quesRadiobutton4.setTag(optid);
                        quesRadiobutton4.setText(opt4);
                        quesRadiobutton4.setVisibility(View.VISIBLE);
                        quesRadiobutton4
                                .setChecked(questionAnswerStatus.get(position).checkedIndex4 != null);
                        if (options.getBoolean("IsAnswer")) {
                            if (correctAnswer.equalsIgnoreCase("")) {
                                correctAnswer = correctAnswer + "(d)";
                            } else {
                                correctAnswer = correctAnswer + ",(d)";
                            }
                        }
                        getActivity().runOnUiThread(() -> {

                            Spanned spanned = Html.fromHtml(replaceSpecialCharacter(opt4), RevisionTestQuestionFragment.this, null);
                            quesRadiobutton4.setText("");
                            textOption4.setText(spanned);
                        });

                        opt4 = options.getString("OptionText");
                        webView_opt4_linear.removeAllViews();
                        webView_opt4 = new WebView(getActivity());
                        setWebViewSetting(webView_opt4);
                        opt4 = opt4.replaceAll(FileCache.testBaseUrl, "file://" + testContentPath + "/");
                        webView_opt4.loadDataWithBaseURL("", String.format(text, replaceSpecialCharacter(opt4)), "text/html", "utf-8", null);
                        webView_opt4.getSettings().setLoadsImagesAutomatically(true);
                        webView_opt4_linear.addView(webView_opt4);

                    }
                    // An empty fifth option hides its box and the extra row. relative_5opt was
                    // hidden at the start of setQA, so with fewer than five options it stays
                    // hidden.
                    if (t == 5) {
                        opt5 = options.getString("OptionText");
                        if (opt5.equalsIgnoreCase("")) {
                            quesRadiobutton5.setVisibility(View.GONE);
                            relative_5opt.setVisibility(View.GONE);
                        } else {
                            relative_5opt.setVisibility(View.VISIBLE);
                            quesRadiobutton5.setVisibility(View.VISIBLE);
                        }
                        String optid = options.getString("OptId");
                        quesRadiobutton5.setTag(optid);
                        quesRadiobutton5.setText(opt5);
                        quesRadiobutton5
                                .setChecked(questionAnswerStatus.get(position).checkedIndex5 != null);
                        if (options.getBoolean("IsAnswer")) {
                            if (correctAnswer.equalsIgnoreCase("")) {
                                correctAnswer = correctAnswer + "(e)";
                            } else {
                                correctAnswer = correctAnswer + ",(e)";
                            }
                        }
                        getActivity().runOnUiThread(() -> {

                            Spanned spanned = Html.fromHtml(replaceSpecialCharacter(opt5),
                                    RevisionTestQuestionFragment.this, null);
                            quesRadiobutton5.setText("");
                            textOption5.setText(spanned);

                        });

                        opt5 = options.getString("OptionText");
                        webView_opt5_linear.removeAllViews();
                        webView_opt5 = new WebView(getActivity());
                        setWebViewSetting(webView_opt5);
                        opt5 = opt5.replaceAll(FileCache.testBaseUrl, "file://" + testContentPath + "/");
                        webView_opt5.loadDataWithBaseURL("", String.format(text, replaceSpecialCharacter(opt5)), "text/html", "utf-8", null);
                        webView_opt5.getSettings().setLoadsImagesAutomatically(true);
                        webView_opt5_linear.addView(webView_opt5);

                    }
                    t++;
                }
                // A JSON error on any option skips this line, so the answer label keeps its
                // earlier text.
                correct_answer.setText("Answer : " + correctAnswer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns an empty placeholder at once so Html.fromHtml can finish. LoadImage fills it in the
     * background and then triggers a re-layout through loadedComplete.
     */
    @Override
    public Drawable getDrawable(String url) {
        LevelListDrawable d = new LevelListDrawable();
        new LoadImage().execute(url, d);
        return d;
    }

    /**
     * Turns each newline into a space, then drops a leading tag. It turns "&nbsp;" into spaces. A
     * null argument throws.
     */
    private String replaceSpecialCharacter(String str) {
        // Example: "<p>Hi&nbsp;there</p>" becomes " Hi there</p>": the opening tag turns into a
        // space, and only that first tag is removed.
        str = str.replaceAll("\n", " ");
        str = str.replaceFirst("^\\s*<[^>]*>", " ");
        str = str.replaceAll("&nbsp;", " ");
        return str;
    }

    /**
     * HTML shell for every WebView page; String.format puts the cleaned content at %s.
     */
    String text = "<html><body> %s </body></Html>";
    @Override
    public void loadedComplete(String mPath) {
        // Setting each text back to itself makes the TextView lay out again, so placeholders whose
        // bounds and level LoadImage has just set are measured and drawn at their new size.
        CharSequence htmlString = groupText.getText();
        groupText.setText(htmlString);
        htmlString = tvQuestion.getText();
        tvQuestion.setText(htmlString);
        htmlString = explanation.getText();
        explanation.setText(htmlString);
        htmlString = textOption1.getText();
        textOption1.setText(htmlString);
        htmlString = textOption2.getText();
        textOption2.setText(htmlString);
        htmlString = textOption3.getText();
        textOption3.setText(htmlString);
        htmlString = textOption4.getText();
        textOption4.setText(htmlString);
        if (textOption5 != null) {

            htmlString = textOption5.getText();
            textOption5.setText(htmlString);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches each WebView from its container before destroying it.
        webView_opt1_linear.removeAllViews();
        webView_opt2_linear.removeAllViews();
        webView_opt3_linear.removeAllViews();
        webView_opt4_linear.removeAllViews();
        webView_opt5_linear.removeAllViews();
        webView_explanation_linear.removeAllViews();
        webView_ques_linear.removeAllViews();

        // WebViews never created, such as the explanation view for a question with no explanation,
        // are still null and are skipped in removeWebView.
        removeWebView(webView_explanation);
        removeWebView(webView_ques);
        removeWebView(webView_opt1);
        removeWebView(webView_opt2);
        removeWebView(webView_opt3);
        removeWebView(webView_opt4);
        removeWebView(webView_opt5);

    }

    /**
     * Clears history and cache (true includes disk files), moves to a blank page and frees memory,
     * then destroys. destroy must come last, since the WebView cannot be used after it.
     */
    private void removeWebView(WebView w) {
        if(w!=null) {
            w.clearHistory();
            w.clearCache(true);
            w.loadUrl("about:blank");
            w.freeMemory();
            w.destroy();
        }


    }

    /**
     * Fetches one image for a Html.fromHtml placeholder: decoding or download happens off the main
     * thread, and the result is attached to the LevelListDrawable passed as the second parameter.
     */
    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            return getBitmap(source, testId);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread. A failed load or a detached fragment leaves the placeholder
            // empty at level 0.
            if (bitmap != null && getActivity() != null) {
                BitmapDrawable d = new BitmapDrawable(getActivity().getResources(),
                        bitmap);
                // The bitmap is added as level 1, and setLevel(1) below switches the placeholder
                // from empty to this image.
                mDrawable.addLevel(1, 1, d);
                int imageHeight = bitmap.getHeight();
                int imageWidth = bitmap.getWidth();

                float fontScale = getActivity().getResources().getConfiguration().fontScale;

                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                float xdpi = dm.xdpi;
                float ydpi = dm.ydpi;

                // The cast applies to the whole product before integer division. For example, 100
                // px wide at xdpi 400 and fontScale 1.0 gives 40000 / 200 = 200 px, so larger text
                // settings also enlarge images.
                int width = (int) (imageWidth * xdpi * fontScale) / 200;
                int height = (int) (imageHeight * ydpi * fontScale) / 200;

                mDrawable.setBounds(0, 0, width, height);
                mDrawable.setLevel(1);
                // Triggers the re-layout of every text view, since it is not known which view
                // holds this placeholder.
                loadedComplete("");
            }

        }

        /**
         * Tries the cached file for this URL and test first. Only when that fails to decode does
         * it download into the same file and decode from there, so the next call is served from
         * disk.
         */
        private Bitmap getBitmap(String url, String testId1) {
            File f = fileCache.getTestFile(url, testId1);

            // from SD cache
            Bitmap b = decodeFile(f);
            // A null result covers both a missing file and one that cannot be decoded as an image.
            if (b != null)
                return b;

            // from web
            try {

                URL imageUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) imageUrl
                        .openConnection();
                // 30-second limits on connecting and on each read; a timeout lands in the catch
                // below and yields null.
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(true);
                // Both streams close when the copy ends, even on failure, and the connection is
                // then released in finally.
                try (InputStream is = conn.getInputStream();
                     OutputStream os = new FileOutputStream(f)) {
                    Utils.CopyStream(is, os);
                } finally {
                    conn.disconnect();
                }
                b = decodeFile(f);
                return b;
            } catch (Throwable ex) {
                ex.printStackTrace();

                // Any failure, including an Error such as running out of memory, ends as a null
                // bitmap, so onPostExecute leaves the placeholder empty.
                return null;
            }

        }

        // decodes the image file at its original size
        private Bitmap decodeFile(File f) {
            // A missing file throws FileNotFoundException, which is an IOException, so getBitmap
            // gets null and moves on to the download.
            try {
                // decode image size
                BitmapFactory.Options o = new BitmapFactory.Options();
                // This first pass reads only the width and height into o and returns no bitmap.
                o.inJustDecodeBounds = true;
                FileInputStream stream1 = new FileInputStream(f);

                BitmapFactory.decodeStream(stream1, null, o);
                stream1.close();

                // A sample size of 1 decodes every pixel, so the bitmap keeps the image's full
                // resolution.
                int scale = 1;

                // decode to original size
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                FileInputStream stream2 = new FileInputStream(f);
                Bitmap bitmap = BitmapFactory
                        .decodeStream(stream2, null, o2);
                stream2.close();
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached only after an IOException; a file that opens but is not an image returns
            // null from decodeStream instead.
            return null;
        }

    }
}
