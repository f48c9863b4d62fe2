/*
 * Shows one bookmarked question as a card: the question body, explanation and optional group text
 * in WebViews, followed by the subjective answers, a list of choice options, or a matrix question
 * drawn as checkbox grids or spinners. The fragment gets an activity-scoped BookmarkViewModel,
 * observes the data for its own question index and acts on a type code: 2 toggles the host's
 * empty-state views, 3 opens the filter popup, and 6 fills the card through setQA. setQA stores
 * testId first, and both the spinner database queries and the image file cache read that field
 * later. Html image requests get an empty drawable at once, which LoadImage fills from a cached
 * file or a download.
 */
package com.calnovo.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.Adapter.BookmarkOptionAdapter;
import com.calnovo.Util.BookmarkQuestionFilterPopUp;
import com.calnovo.ViewModel.BookmarkViewModel;
import com.obsanix.Adapter.ResultMatrixSpinnerAdapter;
import com.tech.customImageView.ZoomView;
import com.tech.dips.R;
import com.tech.imageLoder.FileCache;
import com.tech.imageLoder.ImageLoadedComplete;
import com.tech.imageLoder.Utils;
import com.velvoto.Bean.MatrixOptionItem;
import com.velvoto.Bean.OptionsItem;
import com.zalvitec.prefrence.DatabaseManager;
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
import java.util.List;

public class BookmarkAnalysisCardFragment extends Fragment implements Html.ImageGetter, ImageLoadedComplete {

    /**
     * Subjective answers use the first pair. The matrix pair is only shown for matrix questions
     * (questionTypeId 3).
     */
    private TextView yourAnswerTextView, correctAnswerTextView, matrixYourAnswerTextView, matrixCorrectAnswerTextView;
    /**
     * matrixOptionLayout holds the user's matrix answer rows and matrixAnswerLayout holds the
     * correct ones. The column layouts hold the two matrix columns. setQA clears all four before
     * each question.
     */
    private LinearLayout explanationLayout = null, questionLayout = null, groupTextLayout = null,
            matrixOptionLayout, matrixAnswerLayout, columnOneLayout, columnTwoLayout;
    private RecyclerView optionRecyclerView;

    private BookmarkOptionAdapter optionAdapter;


    private static final String ARG_POSITION = "position";
    /**
     * Screen width in pixels, set in onCreate and handed to the option adapter in onCreateView.
     * Zero until onCreate runs.
     */
    private int measuredWidth;
    private BookmarkQuestionFilterPopUp questionFilterPopUp;
    private final String selectedTypeHeader = "";
    /**
     * Built in onCreate and used by LoadImage to find or store an image file for a source URL and
     * the current testId.
     */
    private FileCache fileCache;
    public static boolean isTextInHindi;
    private BookmarkViewModel bookmarkViewModel;
    /**
     * Set by setQA from the shown question's data. Spinner lookups and image caching read it when
     * they run, not when they are started.
     */
    private String testId;

    /**
     * onCreateView reads only the questionindex argument. The position string is stored under
     * ARG_POSITION, but nothing in this class reads it back.
     */
    public static BookmarkAnalysisCardFragment newInstance(String position, int index) {
        BookmarkAnalysisCardFragment f = new BookmarkAnalysisCardFragment();
        Bundle b = new Bundle();
        b.putString(ARG_POSITION, position);
        b.putInt("questionindex", index);
        f.setArguments(b);

        return f;
    }

    public BookmarkAnalysisCardFragment() {
        this.measuredWidth = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, because image loading can begin as soon as setQA renders
        // HTML.
        fileCache = new FileCache(getActivity());

        // onCreate runs before onCreateView, so the width is already set when the option adapter
        // is built. On API level 11 and up the width comes from Display.getSize. Older devices use
        // the deprecated getWidth.
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            requireActivity().getWindowManager().getDefaultDisplay().getSize(size);
            measuredWidth = size.x;
        } else {
            Display d = requireActivity().getWindowManager().getDefaultDisplay();
            measuredWidth = d.getWidth();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.result_analysis_card1, container, false);
        ScrollView scrollView = v.findViewById(R.id.scrollview);
        optionRecyclerView = v.findViewById(R.id.option_rv);
        Bundle args = getArguments();
        // Defaults to 0 if the argument is missing. The value chooses which per-question data
        // stream this card observes.
        final int questionIndex = args.getInt("questionindex", 0);
        yourAnswerTextView = v.findViewById(R.id.urAnswer);
        correctAnswerTextView = v.findViewById(R.id.correctAnswer);
        questionLayout = v.findViewById(R.id.tvQuestion_lllayout);
        groupTextLayout = v.findViewById(R.id.grouptext_lllayout);
        explanationLayout = v.findViewById(R.id.explanation);

        // Fixed size lets the RecyclerView skip relayout when only item contents change through
        // notifyData.
        optionRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        optionRecyclerView.setLayoutManager(layoutManager);
        // specify an adapter
        optionAdapter = new BookmarkOptionAdapter(getActivity(), new ArrayList<>(), measuredWidth);
        optionRecyclerView.setAdapter(optionAdapter);

        //Multi Question View initialization
        columnOneLayout = v.findViewById(R.id.column_one_rv);
        columnTwoLayout = v.findViewById(R.id.column_two_rv);
        matrixOptionLayout = v.findViewById(R.id.matrix_options_layout);
        matrixAnswerLayout = v.findViewById(R.id.matrix_options_answer_layout);
        matrixCorrectAnswerTextView = v.findViewById(R.id.matrix_correct_answer_text_view);
        matrixYourAnswerTextView = v.findViewById(R.id.matrix_your_answer_text_view);


        // The view model is scoped to the activity, so every card fragment in that activity shares
        // one BookmarkViewModel instance. Each card tells itself apart only by the questionIndex
        // it observes.
        bookmarkViewModel = ViewModelProviders.of(requireActivity()).get(BookmarkViewModel.class);

        // Null data is ignored. Type codes other than 2, 3 and 6 fall through without any effect.
        Observer<BookmarkViewModel.BookmarkViewData> observer = data -> {

            if (data != null) {
                if (data.type == 2) {
                    if (getFragmentManager() != null) {
                        // The host activity is cast to BookmarkKeysFragment. A host of any other
                        // class would throw ClassCastException here.
                        BookmarkKeysFragment fragment = (BookmarkKeysFragment) getActivity();
                        // When the data comes from preview, the question content, buttons and
                        // scroll view are shown and the shared static countdown flag is raised.
                        // Otherwise the card is replaced by the "No Bookmarked Questions!"
                        // message.
                        if (data.isFromPreview) {
                            if (fragment != null) {
                                fragment.noData.setVisibility(View.GONE);
                                fragment.buttonLayout.setVisibility(View.VISIBLE);
                                fragment.relativeLayout.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.VISIBLE);
                            }
                            BookmarkKeysFragment.isCountDownStarted = true;
                        } else {
                            if (fragment != null) {
                                fragment.noData.setVisibility(View.VISIBLE);
                                fragment.buttonLayout.setVisibility(View.GONE);
                                fragment.relativeLayout.setVisibility(View.GONE);
                                scrollView.setVisibility(View.GONE);
                                fragment.noData.setText("No Bookmarked Questions!");
                            }
                        }
                    }
                } else if (data.type == 3) {
                    // Passes the type code, the preview flag and the question list on to the
                    // popup. The header text is always empty.
                    questionFilterPopUp.showFilterView(data.type, data.isFromPreview, data.questionAnswerBeans, "");
                } else if (data.type == 6) {
                    setQA(data);
                }

            }

        };

        // The view's lifecycle is the owner, so the observer is removed when this view is
        // destroyed, and each onCreateView registers a fresh one.
        bookmarkViewModel.getBookmarkViewModel(questionIndex).observe(getViewLifecycleOwner(), observer);
        // The load task is started after the observer is registered, on an inner class of the view
        // model instance.
        bookmarkViewModel.new getTest().execute();

        // The popup reports a position, a flag and a type. Type 1 sends the position to the view
        // model as a filter choice. Type 2 asks for the popup list, forwarding the flag as the
        // subjective filter.
        questionFilterPopUp = new BookmarkQuestionFilterPopUp(getActivity(), (pos, isFromPreview, type) -> {
            if (type == 1) bookmarkViewModel.onFilterItemClick(pos);
            else if (type == 2) {
                setFilterListView(pos, isFromPreview);
            }
        });

        // The inflated card is wrapped in a ZoomView, so the fragment's root view is the zoom
        // container and not the layout itself.
        ZoomView zoomView = new ZoomView(getActivity());
        zoomView.addView(v);
        return zoomView;
    }

    public void popUpQuestion() {
        questionFilterPopUp.popupQuesList(4, true);
    }

    public void setNextPreviousButton(boolean flag) {
        bookmarkViewModel.onClickNextPrevButton(flag);
    }

    /**
     * Resets every matrix container first, so that a reused card does not pile rows from earlier
     * questions on top of each other.
     */
    private void setQA(BookmarkViewModel.BookmarkViewData data) {
        testId = data.testId;
        matrixOptionLayout.removeAllViews();
        matrixAnswerLayout.removeAllViews();
        columnOneLayout.removeAllViews();
        columnTwoLayout.removeAllViews();
        matrixYourAnswerTextView.setVisibility(View.GONE);
        matrixCorrectAnswerTextView.setVisibility(View.GONE);
        if (getFragmentManager() != null) {
            BookmarkKeysFragment fragment = (BookmarkKeysFragment) getActivity();
            if (fragment != null) {
                // A question that reaches this card is bookmarked, so the host's mark checkbox is
                // always set to checked here.
                fragment.markQuestion.setChecked(true);

                fragment.bookmark_date.setText(Html.fromHtml("BM On :" + "<b>" + data.bookmarkDate + "</b>"));

                try {
                    // FromResult 1 labels the header as a test with its bold ID and test
                    // background. Any other value labels it as an assignment and shows displayType
                    // in the ID field. Failures are printed and skipped.
                    if (data.FromResult == 1) {
                        fragment.tv_test_name.setText("Test : " + Html.fromHtml(data.testName));
                        fragment.tv_test_id.setText("ID : " + Html.fromHtml("<b>" + data.testId + "</b>"));
                        fragment.status_layout.setBackground(requireActivity().getResources().getDrawable(R.drawable.test_back));
                    } else {
                        fragment.tv_test_name.setText("Assignment : " + Html.fromHtml(data.testName));
                        fragment.tv_test_id.setText(Html.fromHtml(data.displayType));
                        fragment.status_layout.setBackground(requireActivity().getResources().getDrawable(R.drawable.assignment_back));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                fragment.btnPrev.setEnabled(true);
                fragment.btnNext.setEnabled(true);
            }
        }
        // toString keeps only the plain text of the styled span. For index 5 the prefix becomes
        // "(5) ", and the body HTML is appended after it.
        String questionText = Html.fromHtml("<span style='color:#FF0000;'>(" + data.index + ")</span> ").toString();

        questionText += data.BodyText;
        setGroupView(questionLayout, questionText);
        // An empty explanation is replaced with a fixed placeholder sentence, so the explanation
        // area never renders blank.
        if (!data.exp.equalsIgnoreCase("")) {
            setGroupView(explanationLayout, data.exp);
        } else {
            setGroupView(explanationLayout, "Explanation Not Available");
        }

        // Group text is shown only if it is non-null and at least 10 characters long. Shorter text
        // hides the group layout.
        if (data.GroupText != null && !data.GroupText.equalsIgnoreCase("") && data.GroupText.length() >= 10) {
            setGroupView(groupTextLayout, data.GroupText);
        } else {
            groupTextLayout.setVisibility(View.GONE);
        }

        // Subjective questions show the HTML of both answers as text and hide the option list.
        // Objective questions fall through to the questionTypeId checks below.
        if (data.isSubjective) {
            yourAnswerTextView.setVisibility(View.VISIBLE);
            correctAnswerTextView.setVisibility(View.VISIBLE);
            optionRecyclerView.setVisibility(View.GONE);
            yourAnswerTextView.setText(Html.fromHtml(data.urAnswer));
            correctAnswerTextView.setText(Html.fromHtml(data.correctAnswer));
        } else {
            yourAnswerTextView.setVisibility(View.GONE);
            correctAnswerTextView.setVisibility(View.GONE);
            try {

                // Type 1 sends the options to the list adapter. Type 3 builds a matrix. Any other
                // id leaves the option views unchanged.
                if (data.questionTypeId == 1) {
                    if (optionAdapter != null) {
                        optionRecyclerView.setVisibility(View.VISIBLE);
                        optionRecyclerView.setAnimation(null);
                        optionAdapter.notifyData(data.optionsItems);
                    }
                } else if (data.questionTypeId == 3) {

                    matrixYourAnswerTextView.setVisibility(View.VISIBLE);
                    matrixCorrectAnswerTextView.setVisibility(View.VISIBLE);
                    optionRecyclerView.setVisibility(View.GONE);

                    ArrayList<OptionsItem> optionsItems = new ArrayList<>();

                    // Only the options in column 1 become the row labels of the matrix. Each of
                    // them carries its own column-two items in matrixOptionItems.
                    for (int i = 0; i < data.optionsItems.size(); i++) {
                        if (data.optionsItems.get(i).getColumnNumber() == 1) {
                            optionsItems.add(data.optionsItems.get(i));
                        }
                    }
                    // Radio matrices draw both columns and then two grids, the user's answers
                    // first and the correct answers second. optionsItems.get(0) throws if column 1
                    // is empty, and the catch below absorbs that.
                    if (data.displayType.equalsIgnoreCase("Radio")) {
                        columnOneLayout.setVisibility(View.VISIBLE);
                        columnTwoLayout.setVisibility(View.VISIBLE);
                        setUpColumnOneMatrixQuestion(columnOneLayout, optionsItems);
                        setUpColumnTwoMatrixQuestion(columnTwoLayout, optionsItems.get(0).matrixOptionItems);
                        initRadioButtonLayout(optionsItems, false);
                        initRadioButtonLayout(optionsItems, true);
                    } else if (data.displayType.equalsIgnoreCase("DropDown")) {
                        initSpinnerLayout(optionsItems, data.questionId, false);
                        initSpinnerLayout(optionsItems, data.questionId, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     *
     * Method which show Radio Button for Answer Option and Your Option
     *
     * */
    private void initRadioButtonLayout(ArrayList<OptionsItem> optionsItems, boolean isCorrectAnswer) {
        // Works on a copy, so the header row inserted below does not change the caller's list.
        ArrayList<OptionsItem> option = new ArrayList<>();
        option.addAll(optionsItems);

        // A header row with an empty marker borrows the first option's column-two items. For
        // options A and B with items p, q and r, the grid gets a header row "p q r" and then rows
        // A and B with three checkboxes each.
        OptionsItem tempOptionItem = new OptionsItem();
        tempOptionItem.setMarker("");
        tempOptionItem.matrixOptionItems = option.get(0).matrixOptionItems;
        option.add(0, tempOptionItem);

        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < option.size(); i++) {

            View matrixRowLayout = inflater.inflate(R.layout.matrix_radio_layout, null);
            LinearLayout requiredLayout = matrixRowLayout.findViewById(R.id.q_option_layout);
            TextView textView = matrixRowLayout.findViewById(R.id.multi_question_text_view);
            textView.setText(Html.fromHtml(option.get(i).getMarker()));

            // The flag picks the container: false adds the row under the user's answers, true adds
            // it under the correct answers.
            if (!isCorrectAnswer)
                matrixOptionLayout.addView(matrixRowLayout);
            else
                matrixAnswerLayout.addView(matrixRowLayout);

            // The row index is passed on so that row 0 renders labels instead of checkboxes.
            createDynamicRadioButton(option.get(i).matrixOptionItems, i, requiredLayout, isCorrectAnswer);
        }

    }

    /*
     *
     * Method which show create Radio Button for Answer Option and Your Option
     *
     * */
    private void createDynamicRadioButton(List<MatrixOptionItem> matrixOptionItems, int index, LinearLayout parentLayout, boolean isCorrectAnswer) {

        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        for (int i = 0; i < matrixOptionItems.size(); i++) {
            View radioRowLayout = inflater.inflate(R.layout.matrix_radio_button, null);
            CheckBox rb = radioRowLayout.findViewById(R.id.option_check_box);
            TextView textView = radioRowLayout.findViewById(R.id.count_text_view);
            // Checkboxes are disabled because the card only displays answers and never edits them.
            rb.setEnabled(false);
            // Row 0 is the header: its checkbox is kept as INVISIBLE so it still takes up space,
            // and the item's marker is shown in its place. That keeps the header labels lined up
            // with the checkbox columns below.
            if (index == 0) {
                rb.setVisibility(View.INVISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(matrixOptionItems.get(i).getMarker());
            } else {
                // The tag holds the matrix option id, and the checked state comes from the user's
                // selection flag or the correct-answer flag, each compared with 1.
                rb.setTag(matrixOptionItems.get(i).getMatrixOptionId());
                textView.setVisibility(View.GONE);
                rb.setVisibility(View.VISIBLE);

                if (!isCorrectAnswer) // For user answer
                    rb.setChecked(matrixOptionItems.get(i).getIsOptionSelected() == 1);
                else // For correct answer
                    rb.setChecked(matrixOptionItems.get(i).isCorrectAnswer() == 1);
            }
            parentLayout.addView(radioRowLayout);
        }
    }

    /*
     * Method which set Column one of Matrix Question
     * */
    private void setUpColumnOneMatrixQuestion(LinearLayout columnOneLayout, ArrayList<OptionsItem> optionItemList) {
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each column-one option becomes one row with its HTML marker and its option text in a
        // WebView.
        for (int position = 0; position < optionItemList.size(); position++) {
            View matrixRowLayout = inflater.inflate(R.layout.matrix_question_item, null);
            TextView countTextView = matrixRowLayout.findViewById(R.id.count_text_view);
            LinearLayout webViewLayout = matrixRowLayout.findViewById(R.id.webView_opt);

            countTextView.setText(Html.fromHtml(optionItemList.get(position).getMarker()));

            setWebView(webViewLayout, optionItemList.get(position).getOptionText());
            columnOneLayout.addView(matrixRowLayout);
        }
    }

    /*
     * Method which set Column two of Matrix Question
     * */
    private void setUpColumnTwoMatrixQuestion(LinearLayout columnTwoLayout, ArrayList<MatrixOptionItem> matrixAnswerList) {
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Renders the column-two items the same way, as a marker plus the option text in a
        // WebView.
        for (int position = 0; position < matrixAnswerList.size(); position++) {
            View matrixRowLayout = inflater.inflate(R.layout.matrix_question_item, null);
            TextView countTextView = matrixRowLayout.findViewById(R.id.count_text_view);
            LinearLayout webViewLayout = matrixRowLayout.findViewById(R.id.webView_opt);

            countTextView.setText(Html.fromHtml(matrixAnswerList.get(position).getMarker()));

            setWebView(webViewLayout, matrixAnswerList.get(position).getOptionText());
            columnTwoLayout.addView(matrixRowLayout);
        }
    }

    /*
     *
     * Method which show Spinner for Answer Option and Your Option
     *
     * */
    private void initSpinnerLayout(ArrayList<OptionsItem> option, int questionId, boolean isCorrectAnswer) {

        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each column-one option gets one row with its text, marker and a disabled checkbox. The
        // spinner for that row is added to requiredLayout by createDynamicSpinner.
        for (int i = 0; i < option.size(); i++) {

            View matrixRowLayout = inflater.inflate(R.layout.result_matrix_question_layout, null);
            LinearLayout requiredLayout = matrixRowLayout.findViewById(R.id.q_option_layout);
            TextView textView = matrixRowLayout.findViewById(R.id.multi_question_text_view);
            textView.setText(Html.fromHtml(option.get(i).getOptionText()));
            CheckBox rb = matrixRowLayout.findViewById(R.id.option_check_box);
            TextView countTextView = matrixRowLayout.findViewById(R.id.count_text_view);
            rb.setEnabled(false);
            countTextView.setText(option.get(i).getMarker());

            if (isCorrectAnswer)
                matrixAnswerLayout.addView(matrixRowLayout);
            else matrixOptionLayout.addView(matrixRowLayout);

            createDynamicSpinner(option.get(i).matrixOptionItems, option.get(i).getOptId(), requiredLayout, questionId, isCorrectAnswer);
        }

    }

    /*
     *
     * Method which show create Spinner for Answer Option and Your Option
     *
     * */
    private void createDynamicSpinner(List<MatrixOptionItem> matrixOptionItems, int optionId, LinearLayout parentLayout, int questionId, boolean isCorrectAnswer) {

        // The list holds only the placeholder, so the loop runs once and creates one spinner per
        // row with index 0. The spinner's real items are loaded and set later by the async task.
        ArrayList<MatrixOptionItem> spinnerList = new ArrayList<>();
        MatrixOptionItem matrixOptionItem = new MatrixOptionItem();
        matrixOptionItem.setOptionText("Select Option");
        spinnerList.add(0, matrixOptionItem);

        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < spinnerList.size(); i++) {
            final View spinnerRowLayout = inflater.inflate(R.layout.matrix_spinner, null);
            Spinner spinner = spinnerRowLayout.findViewById(R.id.matrix_spinner);

            // Fetching data from Main Database to show in Spinner Item
            new getSpinnerMatrixQuestions(questionId, optionId, spinner, i, isCorrectAnswer).execute();

            parentLayout.addView(spinnerRowLayout);
        }
    }

    /**
     * Loads the column-two options for one row from the main database off the UI thread, then sets
     * the spinner adapter on the UI thread.
     */
    private class getSpinnerMatrixQuestions extends AsyncTask<Void, Void, ArrayList<MatrixOptionItem>> {

        private final int questionId, mainOptionId;
        private final Spinner spinner;
        private final int optionCount;
        private final boolean isCorrectAnswer;

        getSpinnerMatrixQuestions(int questionId, int mainOptionId, Spinner spinner, int optionCount, boolean isCorrectAnswer) {
            this.questionId = questionId;
            this.mainOptionId = mainOptionId;
            this.spinner = spinner;
            this.optionCount = optionCount;
            this.isCorrectAnswer = isCorrectAnswer;
        }


        @Override
        protected ArrayList<MatrixOptionItem> doInBackground(Void... voids) {
            // testId is read here when the task runs, so it reflects the question that setQA
            // stored last.
            return (ArrayList<MatrixOptionItem>) DatabaseManager.getInstance(getActivity()).getMainDatabase()
                    .matrixOptionItemDao().fetchAllMatrixOption(testId, questionId, mainOptionId);
        }

        @Override
        protected void onPostExecute(ArrayList<MatrixOptionItem> matrixOptionItems) {
            MatrixOptionItem matrixOptionItem = new MatrixOptionItem();
            matrixOptionItem.setOptionText("Select Option");
            // The "Select Option" placeholder is inserted at position 0, so the database items
            // start at position 1.
            matrixOptionItems.add(0, matrixOptionItem);

            // optionCount and the answer flag go to the adapter so it can decide which entry each
            // spinner displays.
            spinner.setAdapter(new ResultMatrixSpinnerAdapter(requireActivity(), matrixOptionItems, optionCount, isCorrectAnswer));
        }
    }

    /**
     * Does nothing if the fragment is detached. Otherwise any earlier WebView is removed and a
     * fresh one is added each call, with the HTML wrapped in a justified body.
     */
    private void setGroupView(LinearLayout bodyLayout, String html) {
        if (getActivity() != null) {
            bodyLayout.removeAllViews();

            WebView view = new WebView(getActivity());

            view.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", html), "text/html", "utf-8", null);
            final WebSettings settings = view.getSettings();
            settings.setAppCacheEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            // The app cache path points at CommonUtils.getWebviewImageFilePath, so cached web
            // content goes to that directory.
            settings.setAppCachePath(CommonUtils.getWebviewImageFilePath(getActivity()).getAbsolutePath());
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setLoadsImagesAutomatically(true);
            bodyLayout.addView(view);
        }
    }

    /**
     * pos is not used here. Only the subjective flag reaches the view model.
     */
    private void getPopupListQuestions(int pos, boolean isSubjectiveQuestion) {
        bookmarkViewModel.getPopupListQuestions(isSubjectiveQuestion);
    }

    public void setMarkQuestion(boolean isMark) {
        bookmarkViewModel.setBookmark(isMark);
    }

    private void setFilterListView(int pos, boolean isSubjectiveQuestion) {
        getPopupListQuestions(pos, isSubjectiveQuestion);
    }

    /**
     * Returns an empty LevelListDrawable at once. LoadImage later adds the bitmap as level 1 and
     * switches to it, so the image appears only after the load finishes.
     */
    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable mDrawable = new LevelListDrawable();
        new LoadImage().execute(source, mDrawable);
        return mDrawable;
    }


    /**
     * The text is cleaned by replaceSpecialCharacter before it is wrapped, and each call replaces
     * the layout's content with one new WebView.
     */
    private void setWebView(LinearLayout parentLayout, String input) {
        parentLayout.setVisibility(View.VISIBLE);

        WebView view = new WebView(getActivity());
        parentLayout.removeAllViews();
        setWebViewSetting(view);
        view.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replaceSpecialCharacter(input)), "text/html", "utf-8", null);
        parentLayout.addView(view);
    }

    /**
     * Matrix cells use a 12-point default font, JavaScript, no saved form data, and a default
     * WebChromeClient. CommonUtils.restrictdatafromcopy is applied to the view.
     */
    public void setWebViewSetting(WebView view) {
        final WebSettings settings = view.getSettings();
        CommonUtils.restrictdatafromcopy(view);
        settings.setDefaultFontSize(12);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSaveFormData(false);

        view.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Each step rewrites the text in sequence. First, every line break becomes a space. Then a tag
     * at the start of the string becomes a space. Finally "&nbsp;" becomes a space. For example,
     * "<p>\nA &amp; B" becomes "  A &amp; B", and "x<b>y</b>" stays as it is.
     */
    private String replaceSpecialCharacter(String input) {
        String res = input.replaceAll("\n", " ");
        res = res.replaceFirst("^\\s*<[^>]*>", " ");
        res = res.replaceAll("&nbsp;", " ");
        return res;
    }

    /**
     * Callback from ImageLoadedComplete. Its body is empty, so the call that LoadImage makes after
     * sizing an image has no effect in this class.
     */
    @Override
    public void loadedComplete(String imageUrl) {
    }


    /**
     * args[0] is the image URL and args[1] is the placeholder drawable from getDrawable. The
     * drawable is kept in a field so onPostExecute can fill it.
     */
    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... args) {
            String source = (String) args[0];
            mDrawable = (LevelListDrawable) args[1];
            return getBitmap(source, testId);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // If no bitmap could be loaded, the drawable is left empty.
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                int h = bitmap.getHeight();
                int w = bitmap.getWidth();

                if (getActivity() != null) {
                    float fontScale = getActivity().getResources().getConfiguration().fontScale;
                    DisplayMetrics metrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay()
                            .getMetrics(metrics);
                    float pixelWidth = metrics.xdpi;
                    float pixelHeight = metrics.ydpi;

                    // Each side is multiplied by the screen dpi and the font scale, then divided
                    // by 200 as an integer. For a 100-pixel width with xdpi 400 and fontScale 1.0:
                    // 100 × 400 × 1.0 = 40000, and 40000 / 200 = 200.
                    w = (int) (w * pixelWidth * fontScale) / 200;
                    h = (int) (h * pixelHeight * fontScale) / 200;

                    if (measuredWidth < 720 || measuredWidth > 1280 || measuredWidth == 800) {
                        int q = measuredWidth;
                    }

                    // The bounds and level are set only while attached, since the scaling needs
                    // the activity's metrics.
                    mDrawable.setBounds(0, 0, w, h);
                    mDrawable.setLevel(1);
                    loadedComplete("");
                }
            }
        }

        private Bitmap getBitmap(String source, String testID) {

            // The cache file is found from both the URL and testId. If it decodes to a bitmap, no
            // network request is made.
            File f = fileCache.getFileWithExtension(source, testID);
            Bitmap b = decodeFile(f);
            if (b != null) {
                return b;
            }

            try {
                URL imageUrl = new URL(source);
                HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
                // 30-second connect and read timeouts, and redirects are followed. The response
                // body is copied into the cache file, and the bitmap is decoded from that file
                // rather than from the stream.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.setInstanceFollowRedirects(true);
                try (InputStream is = connection.getInputStream();
                     OutputStream outputStream = new FileOutputStream(f)) {
                    Utils.CopyStream(is, outputStream);
                } finally {
                    connection.disconnect();
                }

                return decodeFile(f);
            } catch (Throwable ex) {
                ex.printStackTrace();
                return null;
            }
        }

        private Bitmap decodeFile(File f) {
            try {
                BitmapFactory.Options o = new BitmapFactory.Options();
                // The first pass reads only the image bounds. The second decodes with a sample
                // size of 1, so the full-size bitmap is returned. A missing file raises
                // FileNotFoundException, which is an IOException, so the result is null.
                o.inJustDecodeBounds = true;
                FileInputStream stream1 = new FileInputStream(f);
                BitmapFactory.decodeStream(stream1, null, o);
                stream1.close();

                int scale = 1;

                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                FileInputStream stream2 = new FileInputStream(f);
                Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
                stream2.close();
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

}
