/*
 * Displays the answer key for one test. A SetSectionList task copies the section list into
 * sectionWiseArrayList and sectionNames, then asks AnswerKeyViewModel for section images. When the
 * view model posts setData, the spinner gets its adapter and a one-page pager is attached, and the
 * pager's getItem creates the single ResultAnalysisCardFragment. The section spinner, the filter
 * popup, the mark checkbox and the previous, next and preview buttons all forward to that card,
 * each behind a null check. The public static flag isCountDownStarted is reset to false here and
 * in onDestroy. It must be true, and the card loaded, before filter or language choices reach the
 * card.
 */
package com.obsanix.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.obsanix.Bean.SectionWise_bean;
import com.obsanix.ViewModel.AnswerKeyViewModel;
import com.tech.dips.R;
import com.tech.sharInstitute.CustomPopupMenuDialog;
import com.tech.sharInstitute.OnMenuItemSelected;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.CustomViewPager;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;

/**
 * Shows the answer key for one test inside a single-page pager. It has a section spinner, a filter
 * popup and previous/next buttons that all forward to cardFragment.
 */
public class AnswerKeysFragment extends ParentFragment implements OnMenuItemSelected {
    public static final String QuestionsPrefName = "TestResultQuestions";
    /**
     * Filter codes handed to cardFragment.popupQuesList and mapped to icons by setViewSelected; no
     * constant here has the value 3, so BOOKMARKED is 4 and ALLQUESTIONS is 5.
     */
    public static final int UNATTEMPT = 0;
    public static final int CORRECT = 1;
    public static final int INCORRECT = 2;
    public static final int BOOKMARKED = 4;
    public static final int ALLQUESTIONS = 5;
    /**
     * Static, so it outlives any single fragment instance; onCreateView and onDestroy both set it
     * to false, and onSelected forwards nothing unless it is true.
     */
    public static boolean isCountDownStarted;
    public ImageView answer_status;
    /**
     * Static filter code sent by the preview button; it starts as ALLQUESTIONS and nothing in this
     * class changes it.
     */
    public static int currentViewType = ALLQUESTIONS;
    public Spinner tabsDropdown,language;
    private AlertDialog languageDialog;
    /**
     * Labels for languageDialog; picking either one only dismisses the dialog, because the chosen
     * index is not stored.
     */
    final String[] items = new String[] { "English", "Hindi" };
    private CustomViewPager pager;
    private String[] sectionNames;
    TextView tvQuestionCount;
    TextView nextButton;
    TextView previousButton;
    CheckBox markQuestion;
    private CustomPopupMenuDialog popupMenuDialog;
    private LinearLayout linearSpinner;
    private String testId;
    private AnswerKeyViewModel answerKeyViewModel;
    /**
     * Stays null until MyPagerAdapter.getItem creates it, so every click handler checks for null
     * before forwarding.
     */
    private ResultAnalysisCardFragment cardFragment;
    /**
     * Final and never replaced; SetSectionList clears and refills its contents, and its indexes
     * line up with sectionNames and with spinner positions.
     */
    private final ArrayList<SectionWise_bean> sectionWiseArrayList = new ArrayList<>();
    private ImageView image_filter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sectionwise_summary, container, false);
        // The tab strip is hidden and the top bar shown, so sections are switched through the
        // spinner instead.
        LinearLayout tabLayout = view.findViewById(R.id.tabs);
        tabLayout.setVisibility(View.GONE);
        RelativeLayout relativeLayout = view.findViewById(R.id.relative_top);
        relativeLayout.setVisibility(View.VISIBLE);

        image_filter = view.findViewById(R.id.image_filter);
        markQuestion = view.findViewById(R.id.markquestion);
        tvQuestionCount = view.findViewById(R.id.tvQuestionCount);
        linearSpinner = view.findViewById(R.id.linearspinner);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.choose_language);
        // The lambda reads languageDialog when it runs, and by then the next line has already
        // assigned it.
        builder.setSingleChoiceItems(items, -1, (dialogInterface, i) -> languageDialog.dismiss());
        languageDialog = builder.create();
        pager = view.findViewById(R.id.pager);
        // Resets the static language flags on the card class so that a value left by an earlier
        // screen does not carry over.
        ResultAnalysisCardFragment.isTextInHindiSupported = false;
        ResultAnalysisCardFragment.isTextInHindi = false;
        answer_status = view.findViewById(R.id.answer_status);
        isCountDownStarted = false;
        tabsDropdown = view.findViewById(R.id.spinner1);
        language = view.findViewById(R.id.spinner2);
        // Read from the hosting activity's "testId" extra and later passed to
        // ResultAnalysisCardFragment.newInstance.
        testId = requireActivity().getIntent().getStringExtra("testId");
        view.findViewById(R.id.buttons).setVisibility(View.VISIBLE);
        // The selection listener is attached only once the user touches the spinner,
        // so programmatic adapter changes do not trigger it.
        tabsDropdown.setOnTouchListener((view1, motionEvent) -> {
            tabsDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A section id containing "##" is reduced to the part after "####", e.g.
                    // "A####17" splits into ["A","17"] and "17" is sent; other ids are sent
                    // unchanged with the spinner position.
                    setObserver(sectionWiseArrayList.get(position).SectionId
                            .contains("##") ? sectionWiseArrayList.get(position).SectionId.split("####")[1] : sectionWiseArrayList.get(position).SectionId, position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown
            // as usual.
            return false;
        });
        image_filter.setOnClickListener(view12 -> {
            // popupMenuDialog is built only by dismissCustomDialog, so tapping the filter icon
            // does nothing before that method has run.
            if (popupMenuDialog != null) {
                popupMenuDialog.showPopup(image_filter, 1);
            }
        });

        markQuestion.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only for a user tap, so calls to setChecked from code do not mark
            // or unmark the question in the card.
            if (buttonView.isPressed()) {
                if (cardFragment != null) {
                    cardFragment.setMarkQuestion(isChecked);
                }
            }
        });
        answerKeyViewModel = ViewModelProviders.of(this).get(AnswerKeyViewModel.class);
        Observer<AnswerKeyViewModel.AnswerKeyData> answerKeyObserver = data -> {
            if (data != null) {
                // Dispatches on the posted type: build the spinner and pager, or show or hide the
                // progress dialog; any other type is ignored.
                if (data.type == ObserverConstants.AnswerKey.setData) {
                    setData();
                } else if (data.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true);
                } else if (data.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    hideProgressDialog();
                }
            }
        };
        // The fragment's view is the lifecycle owner here, so this observer is removed when this
        // fragment's view is destroyed.
        answerKeyViewModel.getAnswerKeyModel().observe(getViewLifecycleOwner(), answerKeyObserver);
        previousButton = view.findViewById(R.id.btnPrev);
        nextButton = view.findViewById(R.id.btnNext);
        previousButton.setEnabled(false);
        nextButton.setEnabled(false);
        previousButton.setOnClickListener(v -> {
            if (cardFragment != null) {
                // true asks the card to go to the previous question; the next button passes false.
                cardFragment.onClickNextPrevButton(true);
            }
        });
        nextButton.setOnClickListener(v -> {
            if (cardFragment != null) {
                cardFragment.onClickNextPrevButton(false);
            }
        });
        TextView previewButton = view.findViewById(R.id.btn_priview);
        previewButton.setBackground(requireActivity().getResources().getDrawable(R.drawable.preview_button_bg));
        previewButton.setTextColor(requireActivity().getResources().getColor(R.color.login_edit_text));
        previewButton.setOnClickListener(v -> {
            if (cardFragment != null) {
                // Opens the card's question list for currentViewType with true, whereas the filter
                // menu passes false.
                cardFragment.popupQuesList(currentViewType,true);
            }
        });
        return view;
    }


    public void showCustomDialog(){

    }
    /**
     * Rebuilds the filter popup as wide as the display. When Hindi is supported the menu has six
     * items, with "Language" first and an icon of -1; otherwise it has five. The label of a picked
     * item comes back through onSelected.
     */
    public void dismissCustomDialog() {
        if (ResultAnalysisCardFragment.isTextInHindiSupported) {
            popupMenuDialog = new CustomPopupMenuDialog(getActivity(), requireActivity().
                    getWindowManager().getDefaultDisplay().getWidth(),
                    new String[]{getString(R.string.language), getString(R.string.all_questions),
                            getString(R.string.correct_question), getString(R.string.in_correct_questions),
                            getString(R.string.unattempted_question), "Marked for Review"},
                    new int[]{-1, R.drawable.question_img_new, R.drawable.correct_ques, R.drawable.incorrect_ques,
                            R.drawable.unmark, R.drawable.bookmark_ques}, this);
        } else {
            popupMenuDialog = new CustomPopupMenuDialog(getActivity(), requireActivity().
                    getWindowManager().getDefaultDisplay().getWidth(), new String[]{getString(R.string.all_questions),
                    getString(R.string.correct_question), getString(R.string.in_correct_questions),
                    getString(R.string.unattempted_question), "Marked for Review"}, new int[]{R.drawable.question_img_new, R.drawable.correct_ques, R.drawable.incorrect_ques,
                    R.drawable.unmark, R.drawable.bookmark_ques}, this);
        }
    }

    @Override
    public void onDestroy() {
        // The flag is static, so it is cleared here; otherwise a later instance would start with
        // it still true.
        isCountDownStarted = false;
        super.onDestroy();
    }

    /**
     * cardFragment must already exist; the pager's getItem creates it.
     */
    private void setObserver(String sectionId, int position) {
        cardFragment.setResultObserver(sectionId, position);
    }

    /**
     * sectionNames is filled by SetSectionList, so that must run first. Any
     * exception is printed, and the pager is left without an adapter.
     */
    private void setData() {
        try {
            ArrayAdapter<String> adapter;
            // ArrayAdapter turns the array into a list, so a null sectionNames (SetSectionList not
            // yet run) throws here before the pager is set.
            adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                    sectionNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            if (tabsDropdown != null) {
                tabsDropdown.setAdapter(adapter);

            }
            // Setting the adapter makes the pager call getItem, which is where cardFragment is
            // first created.
            pager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelected(String str) {
        // Each branch matches the label reported by the popup, ignoring case; a label that matches
        // no branch does nothing.
        if (str.equalsIgnoreCase("Language")) {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.language_filter_radio);
            RadioButton button1 = dialog.findViewById(R.id.english_radio_button);
            RadioButton button2 = dialog.findViewById(R.id.hindi_radio_button);
            // Pre-checks the radio button that matches the language currently shown.
            if (ResultAnalysisCardFragment.isTextInHindi) {
                button2.setChecked(true);
            } else {
                button1.setChecked(true);
            }

            // Whichever button is checked, the dialog closes; the card's language changes only
            // when Hindi is supported, the card is loaded and isCountDownStarted is true.
            button1.setOnCheckedChangeListener((buttonView, isChecked) -> {
                button1.setSelected(true);
                if (cardFragment != null && language != null && ResultAnalysisCardFragment.isTextInHindiSupported
                        && isCountDownStarted && cardFragment.isLoaded) {
                    ResultAnalysisCardFragment.isTextInHindi = false;
                    cardFragment.setHindiText();
                }
                dialog.dismiss();
            });


            button2.setOnCheckedChangeListener((buttonView, isChecked) -> {
                button2.setSelected(true);
                if (cardFragment != null && language != null && ResultAnalysisCardFragment.isTextInHindiSupported
                        && isCountDownStarted && cardFragment.isLoaded) {
                    ResultAnalysisCardFragment.isTextInHindi = true;
                    cardFragment.setHindiText();
                }
                dialog.dismiss();
            });

            // The dialog is stretched to the full display width, with height wrapping its content.
            dialog.getWindow().setLayout(requireActivity().getWindowManager().getDefaultDisplay().getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            dialog.show();
        } else if (str.equalsIgnoreCase("All Questions")) {
            if (cardFragment != null && isCountDownStarted && cardFragment.isLoaded) {
                // Each filter branch sets the card's header text and then calls popupQuesList with
                // the matching code and false.
                cardFragment.selectedTypeHeader = "All Questions";
                cardFragment.popupQuesList(ALLQUESTIONS, false);
            }
        } else if (str.equalsIgnoreCase("Marked for Review")) {
            if (cardFragment != null && isCountDownStarted && cardFragment.isLoaded) {
                cardFragment.selectedTypeHeader = "Marked for Review";
                cardFragment.popupQuesList(BOOKMARKED, false);
            }
        } else if (str.equalsIgnoreCase("Correct")) {
            if (cardFragment != null && isCountDownStarted && cardFragment.isLoaded) {
                cardFragment.selectedTypeHeader = "Correct";
                cardFragment.popupQuesList(CORRECT, false);
            }
        } else if (str.equalsIgnoreCase("Unattempted")) {
            if (cardFragment != null && isCountDownStarted && cardFragment.isLoaded) {
                cardFragment.selectedTypeHeader = "Unattempted Questions";
                cardFragment.popupQuesList(UNATTEMPT, false);
            }
        } else if (str.equalsIgnoreCase("Incorrect")) {
            if (cardFragment != null && isCountDownStarted && cardFragment.isLoaded) {
                cardFragment.selectedTypeHeader = "Incorrect Questions";
                cardFragment.popupQuesList(INCORRECT, false);
            }
        }
    }

    /**
     * Swaps the filter icon to match a filter code; a code with no case leaves the icon unchanged.
     */
    public void setViewSelected(int type) {
        switch (type) {
            case UNATTEMPT:
                image_filter.setImageResource(R.drawable.unmark_menu);
                break;
            case CORRECT:
                image_filter.setImageResource(R.drawable.correct_menu);
                break;
            case INCORRECT:
                image_filter.setImageResource(R.drawable.incorrect_menu);
                break;
            case BOOKMARKED:
                image_filter.setImageResource(R.drawable.bookmark_menu);
                break;
            case ALLQUESTIONS:
                image_filter.setImageResource(R.drawable.filter_question);
                break;
        }
    }


    /**
     * Serves exactly one page and keeps reusing the single cardFragment instance once it is
     * created.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // A single page whatever the section count; changing section re-targets the same card
            // through setObserver instead of adding pages.
            return 1;
        }

        /**
         * Both destroyItem overloads are empty, so the pager never removes the page fragment and
         * cardFragment stays attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from sectionWiseArrayList by position, and with one page that position
            // is always 0.
            return sectionWiseArrayList.get(position).Name;
        }

        @Override
        public Fragment getItem(final int position) {
            // The card is created once and the same instance is returned on every later call.
            if (cardFragment == null) {
                try {
                    if (sectionWiseArrayList.get(position).SectionId.contains("##")) {
                        cardFragment = ResultAnalysisCardFragment.newInstance(sectionWiseArrayList.get(position).SectionId.
                                split("####")[1], position, testId);
                    } else {
                        cardFragment = ResultAnalysisCardFragment.newInstance(sectionWiseArrayList.get(position).SectionId, position, testId);
                    }
                    // Handler() binds to the current thread's looper, so setObserver runs 500 ms
                    // after getItem has returned rather than during it, for the page's section
                    // with position 0.
                    new Handler().postDelayed(() -> setObserver(sectionWiseArrayList.get(position).SectionId.contains("##") ?
                            sectionWiseArrayList.get(position).SectionId.split("####")[1] : sectionWiseArrayList.get(position).SectionId, 0), 500);
                } catch (Exception e) {
                    // Failures such as an empty section list are only printed; cardFragment then
                    // stays null and getItem returns null.
                    e.printStackTrace();
                }
            }
            return cardFragment;
        }

    }

    /**
     * doInBackground does no work, so the whole job runs in onPostExecute on the main thread; it
     * takes the section list and test id to use.
     */
    public class SetSectionList extends AsyncTask<Void, Void, Void> {
        ArrayList<SectionWise_bean> arrayList;
        String testIdNew;

        SetSectionList(ArrayList<SectionWise_bean> list, String testId) {
            arrayList = list;
            testIdNew = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (sectionWiseArrayList != null) {
                sectionWiseArrayList.clear();
                sectionWiseArrayList.addAll(arrayList);
                sectionNames = new String[sectionWiseArrayList.size()];
                for (int i = 0; i < sectionWiseArrayList.size(); i++) {
                    sectionNames[i] = sectionWiseArrayList.get(i).Name;
                    // Blank or null section names get a 1-based default, e.g. a whitespace-only
                    // name at index 2 becomes "Section 3".
                    if (sectionNames[i] == null || sectionNames[i].trim().equalsIgnoreCase("")) {
                        sectionNames[i] = "Section " + (i + 1);
                    }
                }
                if (linearSpinner != null) {
                    // The spinner row is shown only for two or more sections; INVISIBLE still
                    // keeps its space in the layout.
                    if (arrayList.size() > 1) {
                        linearSpinner.setVisibility(View.VISIBLE);
                    } else {
                        linearSpinner.setVisibility(View.INVISIBLE);
                    }
                }

                if(sectionWiseArrayList.size() > 0){
                    if(answerKeyViewModel != null) {
                        // Section images are requested only for a non-empty list and only once
                        // onCreateView has created the view model; setData follows when the view
                        // model posts it.
                        answerKeyViewModel.getSectionImages(testIdNew.trim(),sectionWiseArrayList);
                    }
                }
            }
        }
    }
}
