/*
 * Shows one day's question as a pager page: on view creation it reads today's tab rows, questions
 * and their options from the Room database, takes the question at the "Pos" argument and renders
 * it through databaseGetValue. databaseGetValue stores that question, parses the tab's end time,
 * calls setOnCreate, then lays out body, group text, options and explanation in WebViews and
 * toggles the info, answer and explanation panels by question type, stored answer and clock time.
 * Option taps and the submit button are forwarded to the hosting QuestionOfTheDayActivity, whose
 * view model later calls showSubmitDialog with the result. The fields currentTime, endTime2 and
 * isSubmitVisible carry the answer window between these methods, and onDestroyView uses
 * isSubmitVisible to reset stored option selections.
 */
package com.zenbemex;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.dips.R;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class QuestionListFragment extends Fragment {
 /**
  * Question type value that switches the page to the free-text layout; every other type uses the
  * option list.
  */
 public static int QUESTIONTYPE_SUBJECTIVE = 2;
 private TextView txt_correctAns, info, btn_submit, urAnswer;
 private RecyclerView optionRecyclerView;
 private QODOptionAdapter qodOptionAdapter;
 private LinearLayout explanation_layout, linear_info;
 private LinearLayout text_question = null, txt_explanation_web;
 private LinearLayout group_text_question = null;
 private EditText subjective;
 /**
  * True while the question can still be answered; onDestroyView reads it to decide whether stored
  * option selections are reset.
  */
 private boolean isSubmitVisible;
 /**
  * Both are clock times held as H.mm decimals and compared as numbers, e.g. 14:05 becomes 14.05;
  * currentTime is set in setOnCreate, endTime2 from the tab's EndTime in databaseGetValue.
  */
 private double currentTime, endTime2;
 private String currentDate;
 /**
  * Question currently shown, set at the start of databaseGetValue and read by showSubmitDialog and
  * onDestroyView.
  */
 private QuestionList_db_bean questionListDbBean;

 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container,
  Bundle savedInstanceState) {
  View view = inflater.inflate(R.layout.question_list_fragment, container, false);
  text_question = (LinearLayout) view.findViewById(R.id.text_question);
  info = (TextView) view.findViewById(R.id.infocontact);
  optionRecyclerView = (RecyclerView) view.findViewById(R.id.option_rv);
  btn_submit = (TextView) view.findViewById(R.id.btn_submit);
  txt_explanation_web = (LinearLayout) view.findViewById(R.id.txt_explation);
  txt_correctAns = (TextView) view.findViewById(R.id.txt_correctAns);
  urAnswer = (TextView) view.findViewById(R.id.yourAnswer);
  subjective = (EditText) view.findViewById(R.id.subjective_text);
  group_text_question = (LinearLayout) view.findViewById(R.id.group_text_question);
  explanation_layout = (LinearLayout) view.findViewById(R.id.explanation_layouut);
  linear_info = (LinearLayout) view.findViewById(R.id.Linear_info);
  TextView btnPrevious = (TextView) view.findViewById(R.id.btn_previous);
  // Page index put in the arguments by MyPagerAdapter.getItem; it indexes both the question list
  // and the tab list below.
  int mPosition = getArguments().getInt("Pos", 0);
  java.util.Calendar mCal = java.util.Calendar.getInstance();
  @SuppressLint("SimpleDateFormat") java.text.SimpleDateFormat sdfDate =
   new java.text.SimpleDateFormat("dd-MMM-yyyy", Locale.US);
  sdfDate.format(mCal.getTime());
  // Today's date in dd-MMM-yyyy form is the key for the tab, question and answer-window lookups.
  currentDate = sdfDate.format(mCal.getTime());
  btnPrevious.setOnClickListener(view12 -> startActivity(new Intent(getActivity(), PreviousQodParentActivity.class)));
  // Submission itself runs in the host activity; if the fragment is attached to another activity
  // the cast throws and the exception is only printed.
  btn_submit.setOnClickListener(view1 -> {
   try {
    ((QuestionOfTheDayActivity) requireActivity()).onSubmit();
   } catch (Exception e) {
    e.printStackTrace();
   }
  });
  RecyclerView.LayoutManager mOptionManager;
  optionRecyclerView.setHasFixedSize(true);
  mOptionManager = new LinearLayoutManager(getActivity());
  ((LinearLayoutManager) mOptionManager).setOrientation(RecyclerView.VERTICAL);
  optionRecyclerView.setLayoutManager(mOptionManager);
  Point point = new Point();
  // Screen width in pixels, handed to the option adapter.
  requireActivity().getWindowManager().getDefaultDisplay().getSize(point);
  final int device_width = point.x;
  MainDatabase mainDatabase = DatabaseManager.getInstance(getActivity()).getMainDatabase();
  ArrayList<TabList_db_bean> tabList_db_been =
   (ArrayList<TabList_db_bean>) mainDatabase.tabListDao().fetchTabList(currentDate);
  ArrayList<QuestionList_db_bean> questionListSearch =
   (ArrayList<QuestionList_db_bean>) mainDatabase.qodQuestionDao().fetchQuestionList_db_beans(currentDate);
  // Options are not part of the question rows, so each question's options are fetched by its
  // QuestionId, one query per question.
  for (int i = 0; i < questionListSearch.size(); i++) {
   questionListSearch.get(i).Options =
    (ArrayList<QODOptionBean>) mainDatabase.qodOptionDao().fetchAllOptionList(questionListSearch.get(i).QuestionId);
  }
  // The adapter starts with an empty list and is filled by notifyData in databaseGetValue; the
  // callback turns the checked state into 1 or 0 and the activity stores it for the question at
  // the current pager position.
  qodOptionAdapter = new QODOptionAdapter(getActivity(), true, new ArrayList<>(), (isChecked, optionId) -> {
   int value = 0;
   if (isChecked) {
    value = 1;
   }
   ((QuestionOfTheDayActivity) requireActivity()).updateOptionValue(value, optionId);
  }, device_width, false);
  optionRecyclerView.setAdapter(qodOptionAdapter);
  // The tab list is read at the same index, so the two queries are expected to return matching
  // rows in the same order.
  if (questionListSearch.size() > 0 && mPosition < questionListSearch.size()) {
   databaseGetValue(questionListSearch.get(mPosition), tabList_db_been.get(mPosition));
  }
  return view;
 }

 /**
  * Decides isSubmitVisible and the answer and explanation panels for a tab, but only when the
  * tab's date equals today's; it compares against endTime2, so databaseGetValue sets that first.
  */
 public void setOnCreate(TabList_db_bean tabList_db_bean0, String answerId) {
  String date = tabList_db_bean0.currentDate;
  urAnswer.setVisibility(View.VISIBLE);
  @SuppressLint("SimpleDateFormat") SimpleDateFormat df2 = new SimpleDateFormat("H:mm", Locale.US);
  String date2 = df2.format(new Date());
  // Example: 14:05 gives "14.05" and then 14.05; minutes keep two digits, so 9:30 gives 9.3, which
  // still compares correctly against 14.05.
  date2 = date2.replace(":", ".");
  currentTime = Double.parseDouble(date2);
  if (currentDate.equalsIgnoreCase(date)) {
   // Submission stays open when the answer is "-1", or when it is blank and the end time is not
   // reached, e.g. blank answer at 14.05 with end 18.0.
   if (answerId.equalsIgnoreCase("-1") || (answerId.equalsIgnoreCase("") && currentTime < endTime2)) {
    isSubmitVisible = true;
   } else {
    isSubmitVisible = false;
    // Display times of "1" reveal the correct answer and explanation as soon as an answer exists.
    if (tabList_db_bean0.AnswerDisplayTime.equalsIgnoreCase("1") && tabList_db_bean0.ExplDisplayTime.equalsIgnoreCase(
     "1") && !answerId.equals("-1")) {
     explanation_layout.setVisibility(View.VISIBLE);
     txt_correctAns.setVisibility(View.VISIBLE);
     linear_info.setVisibility(View.GONE);
    } else if (tabList_db_bean0.AnswerDisplayTime.equalsIgnoreCase("1") && tabList_db_bean0.ExplDisplayTime.equalsIgnoreCase(
     "1") && !answerId.equals("")) {
     explanation_layout.setVisibility(View.VISIBLE);
     txt_correctAns.setVisibility(View.VISIBLE);
     linear_info.setVisibility(View.GONE);
    }
    // Display times of "2" hold the answer back until the end time; before that the info line
    // shows the end time formatted by QODViewModel.endTimeText.
    if (tabList_db_bean0.AnswerDisplayTime.equalsIgnoreCase("2") && tabList_db_bean0.ExplDisplayTime.equalsIgnoreCase(
     "2") && !answerId.equalsIgnoreCase("-1")) {
     info.setText("You will get the correct answer and solutions after " + QODViewModel.endTimeText(endTime2) + " pm");
     if (currentTime >= endTime2) {
      linear_info.setVisibility(View.GONE);
      explanation_layout.setVisibility(View.VISIBLE);
      txt_correctAns.setVisibility(View.VISIBLE);
     } else {
      linear_info.setVisibility(View.VISIBLE);
     }
    } else if (tabList_db_bean0.AnswerDisplayTime.equalsIgnoreCase("2") && tabList_db_bean0.ExplDisplayTime.equalsIgnoreCase(
     "2") && !answerId.equalsIgnoreCase("")) {
     info.setText("You will get the correct answer and solutions after " + QODViewModel.endTimeText(endTime2) + " pm");
     if (currentTime >= endTime2) {
      linear_info.setVisibility(View.GONE);
      explanation_layout.setVisibility(View.VISIBLE);
      txt_correctAns.setVisibility(View.VISIBLE);
     } else {
      linear_info.setVisibility(View.VISIBLE);
     }
    }
   }
  }
 }

 @Override
 public void onDestroyView() {
  super.onDestroyView();
  try {
   // Only while the question was still open are all its options set back to 0, so a choice that
   // was never submitted does not remain stored.
   if (isSubmitVisible) {
    MainDatabase mainDatabase = DatabaseManager.getInstance(getActivity()).getMainDatabase();
    mainDatabase.qodOptionDao().updateOptionByQuestionId(0,
     questionListDbBean.QuestionId);//update all option value by UnselectOption
   }
  } catch (Exception e) {
   e.printStackTrace();
  }
 }

 /**
  * Called by the activity's observer for result types 3, 4 and 5; rebuilds the chosen and correct
  * marker strings from the current question, hides submit and locks the options before the dialog
  * appears.
  */
 public void showSubmitDialog(QODViewModel.QODViewData viewData) {
  btn_submit.setVisibility(View.GONE);
  String selectedOption = viewData.selectedOption;
  String answerId = "";
  String corAns = "";
  if (questionListDbBean != null) {
   // Markers are joined with commas in option order: options flagged IsAnswer build corAns,
   // options whose OptId text equals selectedOption build answerId; e.g. answers A and C with B
   // selected give "A,C" and "B".
   for (int i = 0; i < questionListDbBean.Options.size(); i++) {
    if (questionListDbBean.Options.get(i).IsAnswer) {
     if (corAns.equalsIgnoreCase("")) {
      corAns = questionListDbBean.Options.get(i).Marker;
     } else {
      corAns = corAns + "," + questionListDbBean.Options.get(i).Marker;
     }
    }
    if (("" + questionListDbBean.Options.get(i).OptId).equals(selectedOption)) {
     if (answerId.equalsIgnoreCase("")) {
      answerId = questionListDbBean.Options.get(i).Marker;
     } else {
      answerId = answerId + "," + questionListDbBean.Options.get(i).Marker;
     }
    }
   }
  }
  // Only an exact string match counts as right and gets the right colour and tick; otherwise the
  // text keeps its existing style.
  if (answerId.equalsIgnoreCase(corAns)) {
   urAnswer.setTextColor(getResources().getColor(R.color.right));
   urAnswer.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.right), null, null, null);
  }
  urAnswer.setText("Your Answer : " + answerId);
  txt_correctAns.setText("Correct Answer : " + corAns);
  optionRecyclerView.setEnabled(false);
  linear_info.setVisibility(View.GONE);
  // Type 3 reveals answer, explanation and the user's answer when the dialog is confirmed; type 4
  // shows the info text and reveals the solution only if the end time has passed; type 5 only
  // shows the dialog.
  if (viewData.type == 3) {
   new AlertDialog.Builder(getActivity()).setTitle(viewData.title)
    .setMessage(viewData.message)
    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
     linear_info.setVisibility(View.GONE);
     explanation_layout.setVisibility(View.VISIBLE);
     txt_correctAns.setVisibility(View.VISIBLE);
     urAnswer.setVisibility(View.VISIBLE);
    })
    .setIcon(R.drawable.alert)
    .show();
  } else if (viewData.type == 4) {
   new AlertDialog.Builder(getActivity()).setTitle(viewData.title)
    .setMessage(viewData.message)
    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
     info.setText(viewData.infoText);
     linear_info.setVisibility(View.VISIBLE);
     // currentTime is the value taken in the last setOnCreate call; it is not read again here.
     if (currentTime >= endTime2) {
      linear_info.setVisibility(View.GONE);
      explanation_layout.setVisibility(View.VISIBLE);
      txt_correctAns.setVisibility(View.VISIBLE);
      urAnswer.setVisibility(View.GONE);
     }
    })
    .setIcon(R.drawable.alert)
    .show();
  } else if (viewData.type == 5) {
   new AlertDialog.Builder(getActivity()).setTitle(viewData.title)
    .setMessage(viewData.message)
    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
    })
    .setIcon(R.drawable.alert)
    .show();
  }
 }

 /**
  * Shared WebView setup for the body, group text and explanation; of the two font-size calls the
  * later one, 11, is the one in effect, and JavaScript and mixed content are allowed for the
  * loaded HTML.
  */
 public void setWebViewSettings(WebView webView) {
  webView.getSettings().setDefaultFontSize(12);
  CommonUtils.restrictdatafromcopy(webView);
  webView.getSettings().setAllowFileAccess(true);
  webView.getSettings().setAppCacheEnabled(false);
  webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
  webView.getSettings().setDefaultFontSize(11);
  webView.getSettings().setLoadsImagesAutomatically(true);
  webView.getSettings().setJavaScriptEnabled(true);
  webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
 }

 /**
  * Renders one question with its tab row; any exception, such as a null text field or an
  * unparsable end time, is printed and leaves the page as far as it got.
  */
 public void databaseGetValue(QuestionList_db_bean questionListBean, TabList_db_bean tabListDb) {
  questionListDbBean = questionListBean;
  try {
   String corAns = "";
   String answerId = "";
   // endTime2 is set before setOnCreate because that method compares against it; EndTime has to be
   // a number in H.mm form.
   endTime2 = Double.parseDouble(tabListDb.EndTime);
   setOnCreate(tabListDb, questionListBean.AnswerId);
   String bodyTxt = questionListBean.BodyText;
   ArrayList<QODOptionBean> allOptionsName = questionListBean.Options;
   String explaination = questionListBean.Expl;
   String groupText = questionListBean.GroupText;
   // Old views are removed first so repeated calls do not stack WebViews.
   text_question.removeAllViews();
   WebView bodyWebview = new WebView(getActivity());
   setWebViewSettings(bodyWebview);
   bodyWebview.loadDataWithBaseURL("",
    String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replaceSpecialCharacter(bodyTxt)),
    "text/html", "utf-8", null);
   text_question.addView(bodyWebview);

   // Group text appears only when longer than five characters; null or shorter text hides the
   // section.
   if (groupText != null && groupText.length() > 5) {
    group_text_question.setVisibility(View.VISIBLE);
    group_text_question.removeAllViews();
    WebView grouptextWebview = new WebView(getActivity());
    setWebViewSettings(grouptextWebview);
    grouptextWebview.loadDataWithBaseURL("",
     String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replaceSpecialCharacter(groupText)),
     "text/html", "utf-8", null);
    group_text_question.addView(grouptextWebview);
   } else {
    group_text_question.setVisibility(View.GONE);
   }
   // A subjective question with a blank AnswerId is unanswered: after the end time it is closed,
   // otherwise open; once answered, the input is cleared and disabled and the stored UserAnswer is
   // shown in the correct-answer view.
   if (questionListBean.QuestionType == QUESTIONTYPE_SUBJECTIVE) {
    subjective.setVisibility(View.VISIBLE);
    if (questionListBean.AnswerId.equalsIgnoreCase("")) {
     if (currentTime > endTime2) {
      info.setText("Your Time is Over, You can't Attempt this Question Now");
      linear_info.setVisibility(View.VISIBLE);
      urAnswer.setVisibility(View.GONE);
      isSubmitVisible = false;
     } else {
      urAnswer.setVisibility(View.GONE);
      linear_info.setVisibility(View.VISIBLE);
      isSubmitVisible = true;
      info.setText("You have not Attempted this Question Yet");
     }
    } else {
     if (tabListDb.AnswerDisplayTime.equalsIgnoreCase("1") && tabListDb.ExplDisplayTime.equalsIgnoreCase(
      "1") && !questionListBean.AnswerId.equals("")) {
      linear_info.setVisibility(View.GONE);
      explanation_layout.setVisibility(View.VISIBLE);
      isSubmitVisible = false;
     }
     subjective.setText("");
     subjective.setEnabled(false);
     txt_correctAns.setText(questionListBean.UserAnswer);
     txt_correctAns.setVisibility(View.VISIBLE);
     urAnswer.setVisibility(View.GONE);
     linear_info.setVisibility(View.GONE);
    }
   } else {
    boolean isOptionSelected = true;
    // AnswerId "0" within the time window marks an unanswered objective question, so the adapter
    // gets false; in every other case it gets true along with the stored answer and the
    // multi-choice flag.
    if (questionListBean.AnswerId.equalsIgnoreCase(String.valueOf(0)) && (currentTime <= endTime2)) {
     isOptionSelected = false;
    }

    if (qodOptionAdapter != null) {
     qodOptionAdapter.notifyData(allOptionsName, isOptionSelected, questionListBean.IsMultiChoice,
      questionListBean.AnswerId);
    }
   }
   // Runs after the type branches and overrides them: past the end time submission always closes,
   // e.g. currentTime 18.3 against endTime2 18.0.
   if (currentTime > endTime2) {
    info.setText("Your Time is Over, You can't Attempt this Question Now");
    linear_info.setVisibility(View.VISIBLE);
    optionRecyclerView.setEnabled(false);
    isSubmitVisible = false;
   } else if (questionListBean.AnswerId.equalsIgnoreCase("0") || questionListBean.AnswerId.equalsIgnoreCase("")) {
    linear_info.setVisibility(View.VISIBLE);
    optionRecyclerView.setEnabled(true);
    isSubmitVisible = true;
    info.setText("You have not Attempted this Question Yet");
   }
   // Same marker building as showSubmitDialog, but matching the stored AnswerId
   // case-insensitively.
   for (int i = 0; i < questionListBean.Options.size(); i++) {
    if (questionListBean.Options.get(i).IsAnswer) {
     if (corAns.equalsIgnoreCase("")) {
      corAns = questionListBean.Options.get(i).Marker;
     } else {
      corAns = corAns + "," + questionListBean.Options.get(i).Marker;
     }
    }
    if (("" + questionListBean.Options.get(i).OptId).equalsIgnoreCase(questionListBean.AnswerId)) {
     if (answerId.equalsIgnoreCase("")) {
      answerId = questionListBean.Options.get(i).Marker;
     } else {
      answerId = answerId + "," + questionListBean.Options.get(i).Marker;
     }
    }
   }
   // Final layout: subjective questions never show submit; objective AnswerId "0" shows submit and
   // the info line; any other answer shows both answers and the explanation.
   if (questionListBean.QuestionType == QUESTIONTYPE_SUBJECTIVE) {
    btn_submit.setVisibility(View.GONE);
    if (!questionListBean.AnswerId.equals("")) {
     linear_info.setVisibility(View.GONE);
    }
   } else if (questionListBean.AnswerId.equalsIgnoreCase("0")) {
    urAnswer.setVisibility(View.GONE);
    txt_correctAns.setVisibility(View.GONE);
    explanation_layout.setVisibility(View.GONE);
    linear_info.setVisibility(View.VISIBLE);
    btn_submit.setVisibility(View.VISIBLE);
   } else {
    linear_info.setVisibility(View.GONE);
    urAnswer.setVisibility(View.VISIBLE);
    txt_correctAns.setVisibility(View.VISIBLE);
    explanation_layout.setVisibility(View.VISIBLE);
    if (answerId.equalsIgnoreCase(corAns)) {
     urAnswer.setTextColor(getResources().getColor(R.color.right));
     urAnswer.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.right), null, null, null);
    }
    urAnswer.setText("Your Answer : " + answerId);
    txt_correctAns.setText("Correct Answer : " + corAns);
    btn_submit.setVisibility(View.GONE);
   }
   // A null or whitespace-only explanation shows "Not Available" in a WebView without the shared
   // settings.
   if (explaination == null || explaination.trim().equalsIgnoreCase("")) {
    txt_explanation_web.removeAllViews();
    WebView explainationWeview = new WebView(getActivity());
    explainationWeview.loadDataWithBaseURL("",
     String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", "Not Available"), "text/html", "utf-8"
     , null);
    WebSettings webSettings = explainationWeview.getSettings();
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSettings.setLoadsImagesAutomatically(true);
    txt_explanation_web.addView(explainationWeview);
   } else {
    txt_explanation_web.removeAllViews();
    WebView explainationWebation = new WebView(getActivity());
    setWebViewSettings(explainationWebation);
    explainationWebation.loadDataWithBaseURL("",
     String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replaceSpecialCharacter(explaination)),
     "text/html", "utf-8", null);
    txt_explanation_web.addView(explainationWebation);
   }
  } catch (Exception exception) {
   exception.printStackTrace();
  }
 }

 // Joins the lines, and drops a leading tag and the entity &nbsp; from the text
 private String replaceSpecialCharacter(String str) {
  // Example: "<p>Hi&nbsp;there\n</p>" becomes " Hi there </p>"; a null argument throws, which the
  // caller catches.
  return str.replaceAll("\n", " ").replaceFirst("^\\s*<[^>]*>", " ").replaceAll("&nbsp;", " ");
 }
}
