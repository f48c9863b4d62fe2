/*
 * Shows one question of a finished test for review: the question body, any group passage, the
 * explanation, the user's and correct answers, and then an option list, a subjective answer or a
 * matrix-match grid, with a button for an attached video. Each instance observes a
 * ResultAnalysisViewModel shared across the hosting activity and keyed by testId, and reacts to
 * typed events. A setQuestion event rebuilds the card, and the other events drive the parent
 * AnswerKeysFragment's controls, the filter popup or the progress dialog. The parent's next,
 * previous, bookmark, language and section actions reach the view model through this fragment's
 * public methods, and the filter popup reports back through a reason-coded callback. Matrix
 * dropdown answers are loaded per row from the local database by an AsyncTask.
 */
package com.obsanix.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotor.model.DataModel;
import com.obrotor.model.VideoLimitModel;
import com.player.ExoPlayerActivity;
import com.cytalor.Bean.Profile_bd_bean;
import com.obsanix.Adapter.ResultMatrixSpinnerAdapter;
import com.obsanix.Adapter.ResultOptionAdapter;
import com.obsanix.ViewModel.ResultAnalysisViewModel;
import com.obsanix.util.ResultQuestionFilterPopUp;
import com.daldevo.Activity.VimeoActivity;
import com.tech.customImageView.ZoomView;
import com.tech.dips.R;
import com.velvoto.Bean.MatrixOptionItem;
import com.velvoto.Bean.OptionsItem;
import com.zenlaVex.Sample;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The showProgressDialog and hideProgressDialog calls in the observer are inherited from
 * ParentFragment.
 */
public class ResultAnalysisCardFragment extends ParentFragment {
	
/**
 * Screen width in pixels, written in onCreate and passed to ResultOptionAdapter; it is static, so
 * every instance shares the last value measured.
 */
public static int measuredWidth;
    private static final String ARG_POSITION = "position";
    /**
     * Set to true at the end of onCreateView, once the views, the adapter and the observer are in
     * place.
     */
    public boolean isLoaded = false;
    /**
     * Static flag read in setQuestion to show or hide the parent's language toggle; it is not
     * assigned anywhere in this class.
     */
    public static boolean isTextInHindiSupported;
    public static boolean isTextInHindi = false;
    private RecyclerView optionRecyclerView;
    public static int UNATTEMPT = 0;
    public static int CORRECT = 1;
    public static int INCORRECT = 2;
    public static int PARTIALCORRECT = 3;
    public static int BOOKMARKED = 4;
    public static int ALLQUESTIONS = 5;
    private LinearLayout webView_groupQues_linear = null;
	private LinearLayout webView_ques_linear = null;
	private LinearLayout webViewExplanationLinear = null;
    private TextView urAnswer, correctAnswer;
    private LinearLayout mainLayout,ll_yt_player;
    private LinearLayout columnOneLayout, columnTwoLayout,matrixOptionLayout,matrixAnswerLayout;
	private Button videoPlay;
    /**
     * Passed unchanged to the filter popup on each showFilter event; it stays empty within this
     * class.
     */
    String selectedTypeHeader = "";
	private ResultOptionAdapter optionAdapter;
  private  TextView matrixCorrectAnswerTextView;
  private  TextView matrixYourAnswerTextView;
	private ScrollView scrollview;
    private ResultAnalysisViewModel resultAnalysisViewModel;
    private String testNameNew;
    private ResultQuestionFilterPopUp questionFilterPopUp;
    private String testId;

    /**
     * Of the three arguments stored, onCreate reads back only testId; that id keys the view-model
     * data and every database query made here.
     */
    public static ResultAnalysisCardFragment newInstance(String position, int fragPos,String testId) {
        ResultAnalysisCardFragment f = new ResultAnalysisCardFragment();
        Bundle b = new Bundle();
        b.putString("position", position);
        b.putString("testId", testId);
        b.putInt("fragpos", fragPos);
        f.setArguments(b);
        return f;
    }

    public ResultAnalysisCardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance, because getArguments would otherwise
        // be null here.
        Bundle localBundle = getArguments();
        testId=localBundle.getString("testId");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        Point size = new Point();
        // The width is measured here, before onCreateView, because the option adapter created
        // there needs it.
        requireActivity().getWindowManager().getDefaultDisplay().getSize(size);
        measuredWidth = size.x;
        String startDate= preferences.getString("startdate", null);
    }


    /**
     * Every WebView built in this fragment goes through this method via setGroupWebView and
     * setWebView, so question, explanation and option HTML all render with the same settings:
     * JavaScript on, file access on, form data not saved, and copying restricted through
     * CommonUtils.
     */
    public void setWebViewSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        CommonUtils.restrictdatafromcopy(webView);
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultFontSize(12);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSaveFormData(false);
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * The views are looked up on rootView, and rootView is then wrapped in a ZoomView, which
     * becomes the fragment's view so the whole card can be zoomed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.result_analysis_card, container, false);
        optionRecyclerView = rootView.findViewById(R.id.option_rv);
        optionRecyclerView.setNestedScrollingEnabled(false);
        webView_ques_linear = rootView.findViewById(R.id.webView_ques);
		webView_groupQues_linear = rootView.findViewById(R.id.webView_groupques_linear);
		webViewExplanationLinear = rootView.findViewById(R.id.webView_expl);
        testNameNew = requireActivity().getIntent().getStringExtra("testName");
        scrollview=rootView.findViewById(R.id.scrollview);
        urAnswer = rootView.findViewById(R.id.urAnswer);
        correctAnswer = rootView.findViewById(R.id.correctAnswer);
        mainLayout=rootView.findViewById(R.id.parentlayout);
        ll_yt_player=rootView.findViewById(R.id.ll_yt_player);
        videoPlay=rootView.findViewById(R.id.btnLogin);


        
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.US);
		String currentDateandTime = df.format(c.getTime());


        optionRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        optionRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list; option rows arrive later through notifyData in
        // setQuestion.
        optionAdapter = new ResultOptionAdapter(getActivity(), new ArrayList<>(),measuredWidth);
        optionRecyclerView.setAdapter(optionAdapter);
        columnOneLayout = rootView.findViewById(R.id.column_one_rv);
        columnTwoLayout = rootView.findViewById(R.id.column_two_rv);
        matrixOptionLayout=rootView.findViewById(R.id.matrix_options_layout);
        matrixAnswerLayout=rootView.findViewById(R.id.matrix_options_answer_layout);
        matrixCorrectAnswerTextView = rootView.findViewById(R.id.matrix_correct_answer_text_view);
        matrixYourAnswerTextView = rootView.findViewById(R.id.matrix_your_answer_text_view);


        // The view model is scoped to the activity rather than to this fragment, so it is shared
        // with any other fragment that asks the same activity for it.
        resultAnalysisViewModel = ViewModelProviders.of(requireActivity())
                .get(ResultAnalysisViewModel.class);
        Observer<ResultAnalysisViewModel.ResultAnalysisViewData> viewDataObserver = viewData -> {
            if (viewData != null) {
                // 1: select tab, 2: hide question, 3: filter popup, 4: show question, 20/21: show/hide progress
                if (viewData.type == ObserverConstants.ResultAnalysis.setSpinnerSelection) {
                    AnswerKeysFragment answerKeysFragment = (AnswerKeysFragment) getParentFragment();
                    if (answerKeysFragment != null) {
                        // Spinner selection callbacks are dispatched later, during layout, so
                        // clearing the listener right after setSelection keeps this programmatic
                        // change from triggering the parent's handler.
                        answerKeysFragment.tabsDropdown.setSelection(viewData.index);
                        answerKeysFragment.tabsDropdown.setOnItemSelectedListener(null);
                    }
                } else if (viewData.type == ObserverConstants.ResultAnalysis.showHideVisibility) {
                    // Hiding through this event passes isPop as true, which leaves the parent's
                    // section dropdown enabled while the card is hidden.
                    showOrHideVisibility(View.GONE, true);
                } else if (viewData.type == ObserverConstants.ResultAnalysis.showFilter) {
                    questionFilterPopUp.showFilterView(viewData.index, viewData.isFromPreview, viewData.questionAnswerList, selectedTypeHeader);
                }else if (viewData.type == ObserverConstants.ResultAnalysis.setQuestion) {
                    setQuestion(viewData);
                }else if (viewData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true);
                }else if (viewData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    hideProgressDialog();
                }
            }
        };
        // The observer is tied to the view lifecycle, so events only arrive once the view is
        // started, after onCreateView returns; questionFilterPopUp, assigned just below, is
        // therefore already set when a showFilter event is handled.
        resultAnalysisViewModel.getResultAnalysisViewModel(testId).observe(getViewLifecycleOwner(), viewDataObserver);
        questionFilterPopUp=new ResultQuestionFilterPopUp(getActivity(),(filteredPosition, isFromPreview, reason) -> {
                // 1: list item, 2: filter view, 3: navigation tabs, 4: show/hide question
                if (reason == 1) {
                    resultAnalysisViewModel.onFilterItemClick(filteredPosition);
                }else if(reason == 2){
                    setFilterListView(filteredPosition,isFromPreview);
                }else if(reason == 3){
                        if (getActivity() != null) {
                            AnswerKeysFragment answerKeysFragment = (AnswerKeysFragment) getParentFragment();
                            if (answerKeysFragment != null) {
                                answerKeysFragment.setViewSelected(filteredPosition);
                            }
                        }
                }else if(reason == 4){
                    // For reason 4 the isFromPreview flag means "show": true makes the card
                    // visible, and false hides it and disables the section dropdown.
                    showOrHideVisibility(isFromPreview?View.VISIBLE:View.GONE,false);
                }
        },false);
        isLoaded = true;

        // The ZoomView must be created after all findViewById calls, because rootView is then
        // nested inside it.
        ZoomView zoomView = new ZoomView(getActivity());
        zoomView.addView(rootView);

        return zoomView;
    }

    public void setHindiText() {
        resultAnalysisViewModel.setHindiText();
    }

    public void onClickNextPrevButton(boolean isPrevious) {
        resultAnalysisViewModel.onClickNextPrevButton(isPrevious,testId);
    }

    /**
     * Creates a fresh instance of the view model's inner getResultQuestions task for the given
     * section and question index, and runs it.
     */
    public void setResultObserver(String sectionId, int currentQuection) {

        resultAnalysisViewModel.new getResultQuestions(sectionId,testId, currentQuection,false).execute();

    }

    public void setMarkQuestion(boolean isMarked) {
        // The toast is shown before the bookmark is saved; the test name used comes from the
        // activity's intent, read in onCreateView.
        Toast.makeText(getActivity(), isMarked ? getString(R.string.question_bookmarked) : getString(R.string.bookmark_removed), Toast.LENGTH_SHORT).show();
        resultAnalysisViewModel.setBookmark(isMarked, testNameNew, testId);
    }

    public void popupQuesList(int type, boolean isFromPreview) {
        questionFilterPopUp.popupQuesList(type, isFromPreview);
    }

    /**
     * Runs when the filter popup calls back with reason 2; it starts the view model's task that
     * builds the question list for the chosen filter type.
     */
    private void setFilterListView(int type, boolean isFromPreview) {
        getPopupListQuestions(type, isFromPreview);
    }

    private void getPopupListQuestions(int type, boolean isFromPreview) {
        resultAnalysisViewModel.new getPopupListQuestions(type, isFromPreview,testId).execute();
    }

    /**
     * When the card is hidden, next and previous stay enabled so the user can move on, bookmarking
     * is disabled, and the dropdown follows isPop. For example, a showHideVisibility event passes
     * GONE and true, so the dropdown stays usable, while popup reason 4 with false passes GONE and
     * false, so the dropdown is disabled too.
     */
    private void showOrHideVisibility(int visibitiy, boolean isPop) {
        mainLayout.setVisibility(visibitiy);
        AnswerKeysFragment answerKeysFragment = (AnswerKeysFragment) getParentFragment();
        if (answerKeysFragment != null) {
            if (visibitiy == View.VISIBLE) {
                answerKeysFragment.nextButton.setEnabled(true);
                answerKeysFragment.previousButton.setEnabled(true);
                answerKeysFragment.tabsDropdown.setEnabled(true);
                answerKeysFragment.markQuestion.setEnabled(true);
            } else {
                // Each hide also shows the "no question found" toast.
                Toast.makeText(getActivity(), getString(R.string.no_question_found), Toast.LENGTH_SHORT).show();
                answerKeysFragment.nextButton.setEnabled(true);
                answerKeysFragment.previousButton.setEnabled(true);
                answerKeysFragment.tabsDropdown.setEnabled(isPop);
                answerKeysFragment.markQuestion.setEnabled(false);
            }
        }
    }

    /**
     * Rebuilds the whole card from one ViewData. The order matters: the containers are cleared
     * first, shared state is set, and then only the branch matching the question type fills its
     * views.
     */
    public void setQuestion(ResultAnalysisViewModel.ResultAnalysisViewData viewData) {
        // The matrix builders only append rows, so without this clearing a new question's grid
        // would stack below the previous one.
        matrixOptionLayout.removeAllViews();
        matrixAnswerLayout.removeAllViews();
        columnOneLayout.removeAllViews();
        columnTwoLayout.removeAllViews();
        matrixYourAnswerTextView.setVisibility(View.GONE);
        matrixCorrectAnswerTextView.setVisibility(View.GONE);
        showOrHideVisibility(View.VISIBLE,false);

        AnswerKeysFragment answerKeysFragment = (AnswerKeysFragment) getParentFragment();
        if (answerKeysFragment != null) {
            // Shows the index wrapped in parentheses; index 7, for example, shows "(7) ".
            answerKeysFragment.tvQuestionCount.setText("(" + viewData.index + ") ");
            answerKeysFragment.markQuestion.setChecked(viewData.markChecked);
        }

        // The video button appears for any link containing "http", or for a positive COAID
        // together with a VimeoId; openVideoContentActivity then chooses the player.
        if ((viewData.videoLink != null && viewData.videoLink.contains("http")) || (viewData.COAID > 0 && viewData.VimeoId != null)) {
            Drawable imgIcon = getResources().getDrawable(R.drawable.videoicon);
            // ScaleDrawable.getDrawable returns the wrapped icon itself, and it is then sized to a
            // fixed 70-by-70 pixel box.
            Drawable drawable = new ScaleDrawable(imgIcon, Gravity.NO_GRAVITY, 50, 50).getDrawable();
            drawable.setBounds(0, 0, 70, 70);
            answerKeysFragment.tvQuestionCount.setCompoundDrawables(null, null, drawable, null);
            // Tapping the video icon scrolls down to the play button
            answerKeysFragment.tvQuestionCount.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int[] position = new int[2];
                    answerKeysFragment.tvQuestionCount.getLocationOnScreen(position);
                    // The check is true only when the touch ends over the right-hand compound
                    // drawable. For a view at x=100 with width 400 and total right padding 90, any
                    // raw x of 410 or more counts. The listener returns true, so it consumes every
                    // touch on the count text.
                    if (event.getRawX() >= position[0] + answerKeysFragment.tvQuestionCount.getWidth() - answerKeysFragment.tvQuestionCount.getTotalPaddingRight()) {
                        scrollview.fullScroll(View.FOCUS_DOWN);
                    }
                }
                return true;
            });

            videoPlay.setVisibility(View.VISIBLE);
            videoPlay.setOnClickListener(view -> openVideoContentActivity(viewData));
        } else {
            videoPlay.setVisibility(View.GONE);
            answerKeysFragment.tvQuestionCount.setCompoundDrawables(null, null, null, null);
            // Without a video, any child views left in the player container by an earlier question
            // are removed.
            ll_yt_player.removeAllViews();
        }

        //set Question
        WebView webView = new WebView(getActivity());
        // A new WebView is made each time, and setGroupWebView empties the container before adding
        // it, so only the current question's body is shown.
        setGroupWebView(webView_ques_linear,webView,viewData.BodyText1);

        //set Answer
        if(viewData.urAnswer.isEmpty()){
            // An empty answer hides the view entirely instead of showing blank text.
            urAnswer.setVisibility(View.GONE);
        }else {
            urAnswer.setVisibility(View.VISIBLE);
            if (viewData.urAnswer != null) {
                urAnswer.setText(viewData.urAnswer);
            }
        }
        if (viewData.correctAnswer != null) {
            correctAnswer.setText(viewData.correctAnswer);
        }

        //set Explanation
        WebView webViewExpl = new WebView(getActivity());
        // The placeholder text is shown both when the explanation is missing and when the data
        // marks it as not visible.
        if (viewData.exp1 != null && viewData.isExplanationVisible) {
			setGroupWebView(webViewExplanationLinear,webViewExpl,viewData.exp1);
        } else {
			setGroupWebView(webViewExplanationLinear,webViewExpl,"Explanation Not Available");
        }
        answerKeysFragment.answer_status.setImageResource(viewData.onlineAnswerStatus);


        //set GroupQuestion if present
        WebView webViewGrp = new WebView(getActivity());
        setGroupWebView(webView_groupQues_linear,webViewGrp,viewData.GroupText);
        // The passage is always loaded, but its container is shown only for text of 10 or more
        // characters; a 7-character "<p></p>", for example, stays hidden.
        if (viewData.GroupText != null && !viewData.GroupText.equalsIgnoreCase("") && viewData.GroupText.length() >= 10) {
			webView_groupQues_linear.setVisibility(View.VISIBLE);
        } else {
			webView_groupQues_linear.setVisibility(View.GONE);
        }

        //dismiss Progress Dialogue
        if (getFragmentManager() != null) {
            answerKeysFragment.dismissCustomDialog();
            if (isTextInHindiSupported) {
                answerKeysFragment.language.setVisibility(View.VISIBLE);
            } else {
                answerKeysFragment.language.setVisibility(View.GONE);
            }
        }


        AnswerKeysFragment.isCountDownStarted = true;


        // Subjective questions have no option list; both answer texts are shown as plain strings.
        if (viewData.isSubjective) {
            optionRecyclerView.setVisibility(View.GONE);
            urAnswer.setText(viewData.urAnswer);
            correctAnswer.setText(viewData.correctAnswer);

        } else if (viewData.singleQuestionType == 1) {
            if (optionAdapter != null) {
                optionRecyclerView.setVisibility(View.VISIBLE);
                optionRecyclerView.setAnimation(null);
                // Type 1 reuses the adapter made in onCreateView and only swaps its data.
                optionAdapter.notifyData(viewData.optionsItems);
            }
        } else if (viewData.singleQuestionType == 3) {
            // Matrix questions use their own answer headings, so the plain answer views are hidden
            // here.
            urAnswer.setVisibility(View.GONE);
            correctAnswer.setVisibility(View.GONE);
            matrixYourAnswerTextView.setVisibility(View.VISIBLE);
            matrixCorrectAnswerTextView.setVisibility(View.VISIBLE);
            optionRecyclerView.setVisibility(View.GONE);
            final ArrayList<OptionsItem> columnOneOptions = new ArrayList<>();
            // Only column-one options become rows; column-two choices are read from the first
            // row's matrixOptionItems, which assumes at least one column-one option.
            for (int i = 0; i < viewData.optionsItems.size(); i++) {
                if (viewData.optionsItems.get(i).getColumnNumber() == 1) {
                    columnOneOptions.add(viewData.optionsItems.get(i));
                }
            }
            if (viewData.matrixQuestionType.equalsIgnoreCase("Radio")) {
                columnOneLayout.setVisibility(View.VISIBLE);
                columnTwoLayout.setVisibility(View.VISIBLE);
                // Order matters here. setUpColumnTwoMatrixQuestion and initRadioButtonLayout read
                // columnOneOptions before initAnswerRadioButtonLayout inserts a header item into
                // that same list. Running the answer grid first would make the user grid get a
                // second header row.
                setUpColumnOneMatrixQuestion(columnOneLayout, columnOneOptions);
                setUpColumnTwoMatrixQuestion(columnTwoLayout, columnOneOptions.get(0).matrixOptionItems);
                initRadioButtonLayout(columnOneOptions);
                initAnswerRadioButtonLayout(columnOneOptions);
            }else if(viewData.matrixQuestionType.equalsIgnoreCase("DropDown")){
                // The same rows are built twice: false fills matrixOptionLayout with the user's
                // picks, and true fills matrixAnswerLayout with the correct ones.
                initSpinnerLayout(columnOneOptions, viewData.questionId,false);
                initSpinnerLayout(columnOneOptions, viewData.questionId,true);
            }
        }
    }

    /**
     * Links are matched in this order, so a link containing both "youtub" and "vimeo" opens in
     * ExoPlayerActivity. An http link that matches neither still shows the button but ends at the
     * error toast.
     */
    private void openVideoContentActivity(ResultAnalysisViewModel.ResultAnalysisViewData questionItem) {
        if (questionItem.COAID > 0) {
            SessionManager sharedPreference = SessionManager.getInstance(getActivity());
            String Sname = sharedPreference.getUserName();
            VideoLimitModel videoLimit = new VideoLimitModel();
            ArrayList<Profile_bd_bean> beans = (ArrayList<Profile_bd_bean>) DatabaseManager.getInstance(getActivity()).getMainDatabase().profileDetailsDao().fetchProfileData();
            // The student id and mobile number come from the first stored profile row, and the id
            // falls back to the session user name when that row has none; with no rows, the
            // VideoLimitModel keeps its defaults.
            if (beans != null && beans.size() > 0) {
                videoLimit.studentId = beans.get(0).STUDENTID;
                if (videoLimit.studentId == null) {
                    videoLimit.studentId = Sname;
                }
                videoLimit.mobileNo = beans.get(0).MobileNumber;
            }
            String passData = SessionManager.getInstance(getActivity()).getData();
            DataModel sample = new DataModel(questionItem.VimeoId, questionItem.SecretKey, questionItem.AuthKey, passData, videoLimit);
            Sample.UriSample.navigate(getActivity(), sample, false);
        } else if (questionItem.videoLink != null && questionItem.videoLink.contains("youtub")) {
            Intent in = new Intent(getActivity(), ExoPlayerActivity.class);
            in.putExtra("content", "");
            in.putExtra("filenamelink", questionItem.videoLink);
            startActivity(in);
        } else if (questionItem.videoLink != null && questionItem.videoLink.contains("http") && questionItem.videoLink.contains("vimeo")) {
            Intent in = new Intent(getActivity(), VimeoActivity.class);
            // The Vimeo link is passed through the session's withStudentId before it is handed to
            // the player.
            in.putExtra("filenamelink", SessionManager.getInstance(getActivity()).withStudentId(questionItem.videoLink));
            in.putExtra("orienport", true);
            startActivity(in);
        } else {
            Toast toastMessage = Toast.makeText(getActivity(), "Something went wrong ! try again", Toast.LENGTH_LONG);
            toastMessage.setGravity(Gravity.CENTER, 0, 0);
            toastMessage.show();
        }
    }

    /**
     * Builds one labelled row per left-column option: the marker HTML goes into the count text and
     * the option text is rendered through setWebView.
     */
    private void setUpColumnOneMatrixQuestion(final LinearLayout linearLayout, ArrayList<OptionsItem> optionsItems) {
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);


        for (int i = 0; i < optionsItems.size(); i++) {
            View item_layout = inflater.inflate(R.layout.matrix_question_item, null);
            TextView countTextView = (TextView) item_layout.findViewById(R.id.count_text_view);
            LinearLayout mcq_layout = (LinearLayout) item_layout.findViewById(R.id.webView_opt);
            countTextView.setText(Html.fromHtml(optionsItems.get(i).getMarker()));
            setWebView(mcq_layout, optionsItems.get(i).getOptionText());
            linearLayout.addView(item_layout);
        }
    }

    /**
     * Receives the first column-one option's matrixOptionItems, which every row shares as the
     * right-column choices, and builds one labelled row for each.
     */
    private void setUpColumnTwoMatrixQuestion(final LinearLayout linearLayout, ArrayList<MatrixOptionItem> matrixOptions) {
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < matrixOptions.size(); i++) {
            View item_layout = inflater.inflate(R.layout.matrix_question_item, null);
            TextView countTextView = (TextView) item_layout.findViewById(R.id.count_text_view);
            LinearLayout mcq_layout = (LinearLayout) item_layout.findViewById(R.id.webView_opt);
            countTextView.setText(Html.fromHtml(matrixOptions.get(i).getMarker()));
            setWebView(mcq_layout, matrixOptions.get(i).getOptionText());
            linearLayout.addView(item_layout);
        }
    }

    private void setWebView(LinearLayout mcq_layout, String optionText) {
        mcq_layout.setVisibility(View.VISIBLE);
        WebView webView_mcq = new WebView(getActivity());
        mcq_layout.removeAllViews();
        setWebViewSetting(webView_mcq);
        // Option text is flattened by replaceSpecialCharacter and justified, unlike the question
        // and explanation bodies in setGroupWebView.
        String htmlText = String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replaceSpecialCharacter(optionText));
        webView_mcq.loadDataWithBaseURL("", htmlText, "text/html", "utf-8", null);
        mcq_layout.addView(webView_mcq);
    }

    /**
     * For each column-one option, builds a row with its text, marker and a disabled checkbox, adds
     * it to the answer or option container according to isCorrectAnswer, and then attaches its
     * spinner.
     */
    private void initSpinnerLayout(ArrayList<OptionsItem> columnOneOptions,int questionId,boolean isCorrectAnswer) {
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < columnOneOptions.size(); i++) {
            View item_layout = inflater.inflate(R.layout.result_matrix_question_layout, null);
            LinearLayout matrixSpinnerLayout = (LinearLayout) item_layout.findViewById(R.id.q_option_layout);
            TextView questionTextView = (TextView) item_layout.findViewById(R.id.multi_question_text_view);
            questionTextView.setText(Html.fromHtml(columnOneOptions.get(i).getOptionText()));
            CheckBox checkBox=item_layout.findViewById(R.id.option_check_box);
            TextView  countTextView = (TextView) item_layout.findViewById(R.id.count_text_view);
            checkBox.setEnabled(false);
            countTextView.setText(columnOneOptions.get(i).getMarker());
            if (isCorrectAnswer){
                matrixAnswerLayout.addView(item_layout);
            }else {
                matrixOptionLayout.addView(item_layout);
            }
            createDynamicSpinner(columnOneOptions.get(i).getOptId(),matrixSpinnerLayout,questionId,isCorrectAnswer);
        }
    }

    private void createDynamicSpinner(int optionId, LinearLayout matrixSpinnerLayout,int questionId,boolean isCorrectAnswer) {
         // The list holds exactly one placeholder, so the loop below builds a single spinner per
         // row with index 0; its real choices are filled in asynchronously by
         // getSpinnerMatrixQuestions.
         ArrayList<MatrixOptionItem> matrixOptions = new ArrayList<>();
        MatrixOptionItem optionItem = new MatrixOptionItem();
        optionItem.setOptionText("Select Option");
        matrixOptions.add(0,optionItem);
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < matrixOptions.size(); i++) {
            View item_layout = inflater.inflate(R.layout.matrix_spinner, null);
            Spinner spinner = (Spinner) item_layout.findViewById(R.id.matrix_spinner);
            new getSpinnerMatrixQuestions(questionId,optionId,spinner,i,isCorrectAnswer).execute();
            matrixSpinnerLayout.addView(item_layout);
        }
    }

    /**
     * Works on a copy, so the caller's list is not changed. A header item is put at position 0,
     * holding the first option's matrix items, to label the columns. For options A and B with
     * choices P, Q and R, this gives three rows of three cells: a P, Q, R label row, then one
     * checkbox row each for A and B.
     */
    private void initRadioButtonLayout(ArrayList<OptionsItem> columnOneOptions) {
        ArrayList<OptionsItem> tempSpinnerOptions = new ArrayList<>();
        tempSpinnerOptions.addAll(columnOneOptions);
        OptionsItem optionItem = new OptionsItem();
        optionItem.setMarker("");
        optionItem.matrixOptionItems = tempSpinnerOptions.get(0).matrixOptionItems;
        tempSpinnerOptions.add(0,optionItem);
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < tempSpinnerOptions.size(); i++) {
            View item_layout = inflater.inflate(R.layout.matrix_radio_layout, null);
            LinearLayout matrixSpinnerLayout = (LinearLayout) item_layout.findViewById(R.id.q_option_layout);
            TextView questionTextView =  item_layout.findViewById(R.id.multi_question_text_view);
            questionTextView.setText(Html.fromHtml(tempSpinnerOptions.get(i).getMarker()));
            matrixOptionLayout.addView(item_layout);
            createDynamicRadioButton(tempSpinnerOptions.get(i).matrixOptionItems, i,matrixSpinnerLayout);
        }
    }

    /**
     * Unlike initRadioButtonLayout, this inserts the header straight into the list it is given, so
     * the caller's list grows by one item.
     */
    private void initAnswerRadioButtonLayout(ArrayList<OptionsItem> columnOneOptions) {
        OptionsItem optionItem = new OptionsItem();
        optionItem.setMarker("");
        optionItem.matrixOptionItems = columnOneOptions.get(0).matrixOptionItems;
        columnOneOptions.add(0,optionItem);
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < columnOneOptions.size(); i++) {
            View item_layout = inflater.inflate(R.layout.matrix_radio_layout, null);
            LinearLayout matrixSpinnerLayout = (LinearLayout) item_layout.findViewById(R.id.q_option_layout);
            TextView questionTextView =  item_layout.findViewById(R.id.multi_question_text_view);
            questionTextView.setText(Html.fromHtml(columnOneOptions.get(i).getMarker()));
            matrixAnswerLayout.addView(item_layout);
            createAnswerDynamicRadioButton(columnOneOptions.get(i).matrixOptionItems, i,matrixSpinnerLayout);
        }
    }

    private void createDynamicRadioButton(List<MatrixOptionItem> tempSpinnerOptions, int optionNumber, LinearLayout matrixSpinnerLayout) {
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);

        for (int j = 0;j<tempSpinnerOptions.size();j++) {
            View item_layout = inflater.inflate(R.layout.matrix_radio_button,null);
            CheckBox checkBox=item_layout.findViewById(R.id.option_check_box);
            TextView  countTextView = (TextView) item_layout.findViewById(R.id.count_text_view);
            checkBox.setEnabled(false);
            // Row 0 is the header: its cells show the choice markers, and the checkbox is made
            // INVISIBLE, which keeps its space, rather than GONE.
            if(optionNumber ==0){
                checkBox.setVisibility(View.INVISIBLE);
                countTextView.setVisibility(View.VISIBLE);
                countTextView.setText(tempSpinnerOptions.get(j).getMarker());
            }else {
                // Each checkbox is tagged with its matrix option id and reflects the user's stored
                // pick, where 1 means selected; all checkboxes are disabled, so the grid is
                // read-only.
                checkBox.setTag(tempSpinnerOptions.get(j).getMatrixOptionId());
                countTextView.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(tempSpinnerOptions.get(j).getIsOptionSelected() == 1?true:false);
            }
            matrixSpinnerLayout.addView(item_layout);
        }
     }
    /**
     * Same layout as createDynamicRadioButton, but each checkbox reflects whether the choice is a
     * correct answer rather than the user's pick.
     */
    private void createAnswerDynamicRadioButton(List<MatrixOptionItem> tempSpinnerOptions, int optionNumber, LinearLayout matrixSpinnerLayout) {
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);

        for (int j = 0;j<tempSpinnerOptions.size();j++) {
            View item_layout = inflater.inflate(R.layout.matrix_radio_button,null);
            CheckBox checkBox=item_layout.findViewById(R.id.option_check_box);
            TextView  countTextView = (TextView) item_layout.findViewById(R.id.count_text_view);
            checkBox.setEnabled(false);
            if(optionNumber ==0){
                checkBox.setVisibility(View.INVISIBLE);
                countTextView.setVisibility(View.VISIBLE);
                countTextView.setText(tempSpinnerOptions.get(j).getMarker());
            }else {
                checkBox.setTag(tempSpinnerOptions.get(j).getMatrixOptionId());
                countTextView.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(tempSpinnerOptions.get(j).isCorrectAnswer() == 1?true:false);
            }
            matrixSpinnerLayout.addView(item_layout);
        }
    }

	  /**
	   * Clears the container before adding, so repeated calls replace the earlier content; the
	   * HTML is wrapped without justification or cleanup.
	   */
	  private void setGroupWebView(LinearLayout webViewLayout, WebView webView, String data)
	  {
		  webViewLayout.removeAllViews();
		  setWebViewSetting(webView);
		  String htmlText = String.format("<html><body> %s </body></Html>", data);
		  webView.loadDataWithBaseURL("", htmlText, "text/html", "utf-8", null);
		  webViewLayout.addView(webView);
	  }

	  /**
	   * Turns newlines into spaces, then replaces the first tag only if it opens the text after
	   * optional whitespace. For example, "\n<p>Iron</p>" becomes " <p>Iron</p>" and then "
	   * Iron</p>".
	   */
	  private String replaceSpecialCharacter(String htmlData)
	  {
		  String regex = "\n";
		  String replace = " ";
		  htmlData = htmlData.replaceAll(regex, replace);
		  String regex2 = "^\\s*<[^>]*>";
		  String replace2 = " ";
		  // Replace first occurrence using replaceFirst()
		  htmlData = htmlData.replaceFirst(regex2, replace2);
		  return htmlData;
	  }

    /**
     * Loads the right-column choices for one row and question from the database off the main
     * thread, then fills that row's spinner.
     */
    private class getSpinnerMatrixQuestions extends AsyncTask<Void,Void,ArrayList<MatrixOptionItem>>{
        private final Spinner spinner;
        int questionId,mainOptionId,optionCount;
        private final boolean isCorrectAnswer;

        getSpinnerMatrixQuestions(int questionId,int mainOptionId,Spinner spinner,int i,boolean isCorrectAnswer){
            this.questionId = questionId;
            this.mainOptionId = mainOptionId;
            this.spinner = spinner;
            this.optionCount = i;
            this.isCorrectAnswer = isCorrectAnswer;
        }

        @Override
        protected ArrayList<MatrixOptionItem> doInBackground(Void... voids) {
            // The query is filtered by the fragment's testId as well as by the question and row
            // ids.
            return (ArrayList<MatrixOptionItem>) DatabaseManager.getInstance(getActivity()).getMainDatabase().matrixOptionItemDao().fetchAllMatrixOption(testId,questionId,mainOptionId);
        }

        @Override
        protected void onPostExecute(ArrayList<MatrixOptionItem> matrixOptionItems) {
            MatrixOptionItem optionItem = new MatrixOptionItem();
            optionItem.setOptionText("Select Option");
            // A "Select Option" placeholder is placed at index 0, so the database choices start at
            // index 1 in the adapter.
            matrixOptionItems.add(0,optionItem);
           spinner.setAdapter(new ResultMatrixSpinnerAdapter(requireActivity(),matrixOptionItems,optionCount, isCorrectAnswer));
        }
    }


}
