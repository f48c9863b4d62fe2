/*
 * Shows one question of the day, chosen by the Pos argument, from today's records in the local
 * Room database. onCreateView reads today's tab rows and questions with their options.
 * databaseGetValue then renders the question, group text and explanation in WebViews, and uses the
 * saved answer id, the current time, the tab row's end time and its display flags to decide which
 * of the answer, correct answer, explanation and info message are visible. setOnCreate must run
 * first inside databaseGetValue because it sets currentTime, which the later checks compare with
 * endTime2. The attempt button and any option tap both ask the hosting drawer activity to open the
 * question of the day module.
 */
package com.zenbemex;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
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

import com.base.activity.BaseNavigationDrawerActivity;
import com.zenvinex.util.MyPackageConstants;
import com.tech.dips.R;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DashQodFragment extends Fragment{

    /**
     * currentTime holds the time as hours.minutes, so 18:30 becomes 18.3; endTime2 is parsed from
     * the tab row's EndTime and compared with it as a plain number.
     */
    private double endTime2, currentTime;
    /**
     * Today's date as dd-MMM-yyyy in the default locale; it keys the database queries and is
     * compared with the tab row's date in setOnCreate.
     */
    private String currentDate;
    private LinearLayout text_question = null, group_text_question = null;
    private TextView info,urAnswer, txt_correctAns, attempt;
    private EditText subjective;
    private LinearLayout txt_explanation_web,  explanation_layout, linear_info;
    /**
     * Static, so every instance of this fragment shares it, and it keeps the value from the most
     * recent onCreateView.
     */
    private static int measuredWidth;
    private RecyclerView optionRecyclerView;
    private QODOptionAdapter qodOptionAdapter;

    public static DashQodFragment newInstance() {
        return new DashQodFragment();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dash_list_fragment, container, false);

        text_question = view.findViewById(R.id.text_question);
        info = view.findViewById(R.id.infocontact);
        optionRecyclerView = view.findViewById(R.id.option_rv);
        Bundle bundle = getArguments();
        // Position 0 is used when the bundle has no Pos entry.
        int position = bundle.getInt("Pos", 0);
        txt_explanation_web = view.findViewById(R.id.txt_explation);
        txt_correctAns = view.findViewById(R.id.txt_correctAns);
        attempt = view.findViewById(R.id.attempt);
        urAnswer = view.findViewById(R.id.yourAnswer);
        subjective = view.findViewById(R.id.subjective_text);
        group_text_question = view.findViewById(R.id.group_text_question);
        explanation_layout = view.findViewById(R.id.explanation_layouut);
        linear_info = view.findViewById(R.id.Linear_info);

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        sdf.format(cal.getTime());


        currentDate = sdf.format(cal.getTime());
        MainDatabase mainDatabase = DatabaseManager.getInstance(getActivity()).getMainDatabase();
        // Both queries run on the main thread while the view is being built.
        ArrayList<TabList_db_bean> list1 = (ArrayList<TabList_db_bean>) mainDatabase.tabListDao().fetchTabList(currentDate);
        /*get Options from DB*/

        ArrayList<QuestionList_db_bean> list = (ArrayList<QuestionList_db_bean>) mainDatabase.qodQuestionDao().fetchQuestionList_db_beans(currentDate);
        // Options are fetched by QuestionId, one extra query per question, and stored on each bean
        // so databaseGetValue can read them from list.Options.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).Options = (ArrayList<QODOptionBean>) mainDatabase.qodOptionDao().fetchAllOptionList(list.get(i).QuestionId);
        }

        attempt.setOnClickListener(v -> ((BaseNavigationDrawerActivity) requireActivity()).displayView(MyPackageConstants.ModuleType.QUESTION_OF_THE_DAY));

        // The adapter starts with an empty list; for objective questions databaseGetValue fills it
        // through notifyData.
        qodOptionAdapter = new QODOptionAdapter(requireActivity(), false, new ArrayList<>(), (isChecked, optionId) -> ((BaseNavigationDrawerActivity) requireActivity()).displayView(MyPackageConstants.ModuleType.QUESTION_OF_THE_DAY), measuredWidth, false);
        try {
            if (list.size() > 0 ) {

                // The tab row is taken at the same index as the question, so both lists must be in
                // matching order; an index past the end of list1 throws, and the catch leaves the
                // page unfilled.
                if (position < list.size()){
                    databaseGetValue(list.get(position), list1.get(position));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        optionRecyclerView.setHasFixedSize(true);
        // Returning false from canScrollVertically stops the option list from scrolling vertically
        // by itself.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        optionRecyclerView.setLayoutManager(mLayoutManager);

        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        measuredWidth = point.x;
        optionRecyclerView.setAdapter(qodOptionAdapter);

        return view;
    }


    /**
     * Sets the visibility of the answer, explanation and info views, but only for a row dated
     * today. With display flags "1"/"1" the answer and explanation show at once; with "2"/"2" they
     * show only once currentTime reaches endTime2, and until then the info line tells the user
     * when. Nothing changes when ansId is "-1", or when it is empty and the end time is still
     * ahead.
     */
    public void setOnCreate(TabList_db_bean tabListBean, String ansId) {

        String date = tabListBean.currentDate;

        urAnswer.setVisibility(View.VISIBLE);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("H:mm", Locale.getDefault());
        Date date1 = new Date();
        String currentTime1 = format.format(date1);
        // For example, 9:05 gives 9.05 and 9:30 gives 9.3; with two-digit minutes the decimals
        // keep the order of the times, since 9.3 is larger than 9.05.
        currentTime = Double.parseDouble(currentTime1.replace(":", "."));
        if (currentDate.equalsIgnoreCase(date)) {
            // Example: ansId "" at 10.15 with endTime2 18.0 fails this check and leaves the views
            // untouched, while the same empty id at 18.2 passes.
            if (!ansId.equalsIgnoreCase("-1") && (!ansId.equalsIgnoreCase("") || !(currentTime < endTime2))) {
                if (tabListBean.AnswerDisplayTime.equalsIgnoreCase("1") && tabListBean.ExplDisplayTime.equalsIgnoreCase("1") && !ansId.equals("-1")) {
                    explanation_layout.setVisibility(View.VISIBLE);
                    txt_correctAns.setVisibility(View.VISIBLE);
                    linear_info.setVisibility(View.GONE);
                } else if (tabListBean.AnswerDisplayTime.equalsIgnoreCase("1") && tabListBean.ExplDisplayTime.equalsIgnoreCase("1") && !ansId.equals("")) {
                    explanation_layout.setVisibility(View.VISIBLE);
                    txt_correctAns.setVisibility(View.VISIBLE);
                    linear_info.setVisibility(View.GONE);
                }
                if (tabListBean.AnswerDisplayTime.equalsIgnoreCase("2") && tabListBean.ExplDisplayTime.equalsIgnoreCase("2") && !ansId.equalsIgnoreCase("-1")) {
                    // endTimeText receives the decimal end time, and the " pm" suffix is always
                    // appended to its result.
                    info.setText("You will get the correct answer and solutions after " + QODViewModel.endTimeText(endTime2) + " pm");
                    if (currentTime >= endTime2) {
                        linear_info.setVisibility(View.GONE);
                        explanation_layout.setVisibility(View.VISIBLE);
                        txt_correctAns.setVisibility(View.VISIBLE);
                    }else{
                        linear_info.setVisibility(View.VISIBLE);
                    }
                } else if (tabListBean.AnswerDisplayTime.equalsIgnoreCase("2") && tabListBean.ExplDisplayTime.equalsIgnoreCase("2") && !ansId.equalsIgnoreCase("")) {
                    info.setText("You will get the correct answer and solutions after " + QODViewModel.endTimeText(endTime2) + " pm");
                    if (currentTime >= endTime2) {
                        linear_info.setVisibility(View.GONE);
                        explanation_layout.setVisibility(View.VISIBLE);
                        txt_correctAns.setVisibility(View.VISIBLE);
                    }else{
                        linear_info.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * The default font size is set twice, so the later value of 11 is the one in effect.
     */
    public void setWebViewSettings(WebView webView) {
        webView.getSettings().setDefaultFontSize(12);
        CommonUtils.restrictdatafromcopy(webView);
        webView.getSettings().setAppCachePath(CommonUtils.getWebviewImageFilePath(getActivity()).getAbsolutePath());
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDefaultFontSize(11);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * Renders one question with its tab row. EndTime is parsed before setOnCreate so endTime2 is
     * ready for its checks. Any exception, such as a non-numeric EndTime or a null text reaching
     * replaceSpecialCharacter, is caught and printed, and the views stay as far as they got.
     */
    public void databaseGetValue(QuestionList_db_bean list, TabList_db_bean tabListBean) {
        try {

            endTime2 = Double.parseDouble(tabListBean.EndTime);
            setOnCreate(tabListBean, list.AnswerId);

            String bodyText = list.BodyText;

            ArrayList<QODOptionBean> options = list.Options;
            String expl = list.Expl;
            String groupText = list.GroupText;

            text_question.removeAllViews();
            WebView bodyText1 = new WebView(getActivity());
            setWebViewSettings(bodyText1);
            // The body is wrapped in a justified HTML page and loaded with an empty base URL; the
            // old views are removed first so repeated calls do not stack WebViews.
            bodyText1.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replaceSpecialCharacter(bodyText)), "text/html", "utf-8", null);

            text_question.addView(bodyText1);
            // Group text of 5 characters or fewer is treated as absent and hides the group
            // section.
            if (groupText != null && groupText.length() > 5) {
                group_text_question.setVisibility(View.VISIBLE);
                group_text_question.removeAllViews();
                WebView group_web = new WebView(getActivity());
                setWebViewSettings(group_web);
                group_web.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replaceSpecialCharacter(groupText)), "text/html", "utf-8", null);
                group_text_question.addView(group_web);
            } else {
                group_text_question.setVisibility(View.GONE);
            }
            if (list.QuestionType == QuestionListFragment.QUESTIONTYPE_SUBJECTIVE) {

                subjective.setVisibility(View.VISIBLE);
                // For subjective questions an empty AnswerId means not yet answered; the message
                // depends on whether currentTime is past endTime2.
                if (list.AnswerId.equalsIgnoreCase("")) {
                    if (currentTime > endTime2) {


                        info.setText("Your Time is Over, You can't Attempt this Question Now");
                        linear_info.setVisibility(View.VISIBLE);
                        urAnswer.setVisibility(View.GONE);
                    } else {
                        urAnswer.setVisibility(View.GONE);
                        linear_info.setVisibility(View.VISIBLE);
                        info.setText("You have not Attempted this Question Yet");
                    }

                } else {
                    if (tabListBean.AnswerDisplayTime.equalsIgnoreCase("1") && tabListBean.ExplDisplayTime.equalsIgnoreCase("1") && !list.AnswerId.equals("")) {

                        linear_info.setVisibility(View.GONE);
                        explanation_layout.setVisibility(View.VISIBLE);
                    }

                    subjective.setText("");
                    subjective.setEnabled(false);
                    // For an answered subjective question the user's own text appears in the
                    // correct-answer view, and the input is cleared and disabled.
                    txt_correctAns.setText(list.UserAnswer);
                    txt_correctAns.setVisibility(View.VISIBLE);
                    urAnswer.setVisibility(View.GONE);
                    linear_info.setVisibility(View.GONE);


                }

            } else {

                // For objective questions AnswerId "0" means unanswered; the flag passed to the
                // adapter is true once an answer exists or the time is over, so AnswerId "0" at
                // 19.0 with endTime2 18.0 gives true.
                boolean comment = !list.AnswerId.equalsIgnoreCase("0") || currentTime > endTime2;
                if (qodOptionAdapter != null) {
                    qodOptionAdapter.notifyData(options, comment, list.IsMultiChoice, list.AnswerId);
                }
            }
            // Past the end time this message overrides the earlier ones and the option list is
            // disabled; before it, an unanswered question ("0" or empty) gets the not attempted
            // message instead.
            if (currentTime > endTime2) {
                info.setText("Your Time is Over, You can't Attempt this Question Now");
                linear_info.setVisibility(View.VISIBLE);
                optionRecyclerView.setEnabled(false);
            } else if (list.AnswerId.equalsIgnoreCase("0") || list.AnswerId.equalsIgnoreCase("")) {
                linear_info.setVisibility(View.VISIBLE);
                optionRecyclerView.setEnabled(true);
                info.setText("You have not Attempted this Question Yet");
            }

            String correctAns = "";
            String userAns = "";

            // Builds comma-separated marker lists in option order, so options A to D with B and D
            // correct give "B,D". The user's pick matches only an option whose OptId as text
            // equals AnswerId, so AnswerId "14" selects the option with OptId 14.
            for (int i = 0; i < list.Options.size(); i++) {

                if (list.Options.get(i).IsAnswer) {

                    if (correctAns.equalsIgnoreCase("")) {
                        correctAns = list.Options.get(i).Marker;
                    } else {
                        correctAns = correctAns + "," + list.Options.get(i).Marker;
                    }
                }
                if (("" + list.Options.get(i).OptId).equalsIgnoreCase(list.AnswerId)) {
                    if (userAns.equalsIgnoreCase("")) {
                        userAns = list.Options.get(i).Marker;
                    } else {
                        userAns = userAns + "," + list.Options.get(i).Marker;
                    }
                }
            }

            // Final visibility pass: answered subjective questions hide the info line, objective
            // ones with "0" hide the answers and explanation, and every other case shows both
            // answers and the explanation and relabels the button View.
            if (list.QuestionType == QuestionListFragment.QUESTIONTYPE_SUBJECTIVE) {
                if (!list.AnswerId.equals("")) {
                    linear_info.setVisibility(View.GONE);
                }
            } else if (list.AnswerId.equalsIgnoreCase("0")) {
                urAnswer.setVisibility(View.GONE);
                txt_correctAns.setVisibility(View.GONE);
                explanation_layout.setVisibility(View.GONE);
                linear_info.setVisibility(View.VISIBLE);


            } else {
                linear_info.setVisibility(View.GONE);
                urAnswer.setVisibility(View.VISIBLE);
                attempt.setText("View");
                txt_correctAns.setVisibility(View.VISIBLE);
                explanation_layout.setVisibility(View.VISIBLE);
                // The marker lists are compared as whole strings ignoring case, so "B,D" matches
                // only "B,D" in that order; when they differ, the colour and icon stay as the
                // layout sets them.
                if (userAns.equalsIgnoreCase(correctAns)) {
                    urAnswer.setTextColor(getResources().getColor(R.color.right));
                    urAnswer.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.right), null, null, null);

                }

                urAnswer.setText("Your Answer : " + userAns);
                txt_correctAns.setText("Correct Answer : " + correctAns);

            }
            // A null or blank explanation shows "Not Available" in a WebView that does not get the
            // shared settings.
            if (expl != null && !expl.trim().equalsIgnoreCase("")) {
                txt_explanation_web.removeAllViews();
                WebView desc11 = new WebView(getActivity());
                setWebViewSettings(desc11);
                desc11.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replaceSpecialCharacter(expl)), "text/html", "utf-8", null);
                txt_explanation_web.addView(desc11);

            } else {
                txt_explanation_web.removeAllViews();
                WebView web = new WebView(getActivity());
                web.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", "Not Available"), "text/html", "utf-8", null);
                WebSettings webSettings = web.getSettings();
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                webSettings.setLoadsImagesAutomatically(true);
                txt_explanation_web.addView(web);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Cleans text before it goes into the HTML page: newlines become spaces, the first tag at the
     * start (after any whitespace) becomes a space, so "<p>Hi</p>" gives " Hi</p>", and each
     * &nbsp; becomes a space. A null input throws.
     */
    private String replaceSpecialCharacter(String replaceValue) {
        String outputValue;
        outputValue = replaceValue.replaceAll("\n", " ");
        outputValue = outputValue.replaceFirst("^\\s*<[^>]*>", " ");
        outputValue = outputValue.replaceAll("&nbsp;", " ");
        return outputValue;
    }
}
