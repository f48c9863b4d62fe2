/*
 * Shows one section of a revision test as a swipeable pager of question pages, with a counter,
 * optional group text and instructions, answer flipping, bookmarking and filtered navigation.
 * getTest loads the section's question JSON either from the hosting StudyMaterialRevisionAct's
 * store or from the GetTestQuestions REST call. setQuestionValues parses it into two parallel
 * lists, one of question beans and one of per-question status, and setData attaches a pager
 * adapter that builds one RevisionTestQuestionFragment per entry. Prev, Next and the filter popup
 * walk those lists and, at a section edge, reach into the activity's testResultObjects array of
 * sibling fragments and switch its outer pager. HTML text is rendered with this class as the image
 * getter, and images are fetched in the background through a file cache.
 */
package com.assignment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.calnovo.Bean.QuestionAnswerBean;
import com.tech.dips.R;
import com.tech.imageLoder.FileCache;
import com.tech.imageLoder.Utils;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.ManageBookmark;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.CustomViewPager;
import com.zalvitec.util.partnerid;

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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as Html.ImageGetter, so every Html.fromHtml call here passes this and gets placeholder
 * drawables back from getDrawable.
 */
public class RevisionTestFragment extends Fragment implements Html.ImageGetter {
	

	/**
	 * Bundle key that holds the section id; the other arguments use literal keys.
	 */
	private static final String ARG_POSITION = "position";

	/**
	 * BodyText and GroupText hold the cleaned strings that the runOnUiThread lambdas in setQA read
	 * when they run.
	 */
	private String sectionId,GroupText,BodyText;
	private TextView tvQuestion,tvRemainQues;
	private TextView groupText,tvQuestionCount;

	/**
	 * questionAnswerList and questionAnswerStatus stay index-aligned: entry i of each describes
	 * the same question, and getPostion() of entry i is i+1. The adapter, the navigation and the
	 * status methods all rely on that alignment.
	 */
	ArrayList<QuestionAnswerBean> questionAnswerList;
	ArrayList<QuestionAnswerStatusData> questionAnswerStatus;
	public CustomViewPager customViewPager;
	
	/**
	 * Zero-based index of the shown question inside this section; sibling fragments set it
	 * directly, to -1 or to the list size, before a cross-section scan.
	 */
	public int questionIndex = 0; 
	/**
	 * Static, so the language choice is shared by every instance; when true, setQA shows the Hindi
	 * body and group text.
	 */
	public static boolean isTextInHindi = false;
	/**
	 * Screen size in pixels, taken in onCreate; static, so the most recently created instance sets
	 * it.
	 */
	public static int measuredWidth;
	public static int measuredHeight;
	/**
	 * Slot indices into the int[4] built by getStatusData; slot 0 holds the correct count.
	 */
	private static final int ATTEMPTED = 1;	
	private static final int TOTAL = 3;
	private static final int REMAINING = 2;
	private TextView btnPreview;
	/**
	 * Position of this section in the activity's outer pager and testResultObjects array; compared
	 * with fragindex and the pager item to choose between a local jump and a section switch.
	 */
	private int currentSectionPos = 0;
	FileCache fileCache;
	private LinearLayout relative_5opt, layout_instruction;
	private ImageView img_dropdown;
	private TextView txtInstruction,btnPrev,btnNext;
	private String instruction;
	/**
	 * Becomes true once at least one question has been parsed.
	 */
	public boolean isLoaded = false;	

	private String studentId;
	private String testId;
	private Dialog mPopUpDialog;
	private ListView filterList;
	private Button allQuestions, unAttemptedQuestions, attemptQuestions, markedQuestions,skippedQues;
	private String testName;
	private TextView noQuestions;
	/**
	 * Scratch list rebuilt by getPopupListQuestions on each filter change; holds lightweight
	 * copies of matching questions from all sections, not only this one.
	 */
	private ArrayList<QuestionAnswerBean> questionAnswerListTemp;
	/**
	 * Used as the alert title when a filter has no matches.
	 */
	String selectedTypeHeader = "";


	/**
	 * Set true in setQuestionValues when any question carries usable Hindi text, and nothing here
	 * sets it back to false, so it carries over to later sections. It decides whether setData
	 * shows the activity's language control and is stored with bookmarks.
	 */
	public static boolean isTextInHindiSupported = false;

	/**
	 * Packs the section id, section position, instruction HTML, test id and test name into the
	 * arguments so they survive recreation and onCreate can read them back.
	 */
	public static RevisionTestFragment newInstance(String sectionId,int currentSectionPos,String instr,String testId,String testName) {
		RevisionTestFragment pageFragment = new RevisionTestFragment();
		Bundle args = new Bundle();
		args.putString(ARG_POSITION, sectionId);
		args.putInt("currentSectionPos", currentSectionPos);
		args.putString("instr", instr);
		args.putString("testname", testName);
		args.putString("testId", testId);
		pageFragment.setArguments(args);
		return pageFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The FileCache must exist before getTest runs, because LoadImage resolves cached image
		// files through it.
		fileCache = new FileCache(getActivity());
		sectionId = getArguments().getString(ARG_POSITION);
		instruction = getArguments().getString("instr");
		// A missing position defaults to 0, the first section.
		currentSectionPos = getArguments().getInt("currentSectionPos",0);
		testId = getArguments().getString("testId");
		testName = getArguments().getString("testname");
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

		final Point size = new Point();
		// The display size is captured once here; LoadImage reads measuredWidth later.
		requireActivity().getWindowManager().getDefaultDisplay().getSize(size);
		measuredWidth = size.x;
		measuredHeight = size.y;
		// studentId is null when it was never stored; it is sent as part of the GetTestQuestions
		// query.
		studentId = prefs.getString("studentId", null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.revisiontestfragment, container, false);
	
		

		tvQuestion = (TextView) view.findViewById(R.id.tvQuestion);
		customViewPager = (CustomViewPager) view.findViewById(R.id.questionpager);
		// Both lists are recreated on each view creation, so data parsed for an earlier view is
		// dropped and the getTest call at the end of this method reloads it.
		questionAnswerStatus = new ArrayList<QuestionAnswerStatusData>();
		questionAnswerList = new ArrayList<QuestionAnswerBean>();
		customViewPager.setPagingEnabled(true);
		customViewPager.setPageMargin(5);
		
		tvRemainQues = (TextView) view.findViewById(R.id.tvRemainQues);
		groupText = (TextView) view.findViewById(R.id.grouptext);
		tvQuestionCount = (TextView) view.findViewById(R.id.tvQuestionCount);

		relative_5opt = (LinearLayout) view.findViewById(R.id.relative_5opt);
		layout_instruction = (LinearLayout) view.findViewById(R.id.layout_instruction);
		RelativeLayout mlay_instruction = (RelativeLayout) view.findViewById(R.id.btn_instruction);
		img_dropdown = (ImageView) view.findViewById(R.id.img_dropdown);
		txtInstruction = (TextView) view.findViewById(R.id.txt_instrution);

		btnPrev = (TextView) view.findViewById(R.id.btnPrev);
		btnNext = (TextView) view.findViewById(R.id.btnNext);
		btnPreview = (TextView) view.findViewById(R.id.btn_priview);

		// Keeps the activity's bookmark checkbox, the status line and the answer button in step
		// with the page the user lands on, whether by swipe or by setCurrentItem from the buttons.
		customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				
				questionIndex = position;
				((StudyMaterialRevisionAct)getActivity()).markQuestion.setChecked(questionAnswerList.get(questionIndex).isMarked);
				setStatusValues();
				btnPreview.setText("View Answer");
				// Resets the static flag shared by the question pages together with the button
				// label, so each newly selected page starts from the same state.
				RevisionTestQuestionFragment.isAnswerView = true;
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
		});

		try{

			// "NA" in any case, or an empty string, means there is no instruction, and the whole
			// block is hidden. A null instruction throws inside the try and is only logged, and
			// the toggle listener below is then not set.
			if(instruction.equalsIgnoreCase("NA") || instruction.equalsIgnoreCase("")){
				layout_instruction.setVisibility(View.GONE);
			}else{
				// This is the same cleanup as in setQA: line breaks become spaces, the first
				// leading tag is replaced by a space, and non-breaking space entities become
				// spaces before Html.fromHtml.
				instruction=instruction.replaceAll("\n"," ");
				instruction = instruction.replaceFirst("^\\s*<[^>]*>", " ");
				instruction = instruction.replaceAll("&nbsp;"," ");
				// Activity.runOnUiThread runs the lambda at once when it is called on the UI
				// thread, which is where onCreateView runs.
				requireActivity().runOnUiThread(() -> {
                    if(instruction.equalsIgnoreCase("NA") || instruction.equalsIgnoreCase("")){
                        layout_instruction.setVisibility(View.GONE);
                    }else{
                        groupText.setVisibility(View.VISIBLE);
                        Spanned sp = Html.fromHtml(instruction,RevisionTestFragment.this,null);
                        txtInstruction.setText(sp);

                    }
                });
			}
			// Expanding re-renders the instruction HTML and swaps in the up arrow; collapsing only
			// hides the text.
			mlay_instruction.setOnClickListener(v -> {
				if(txtInstruction.getVisibility() == View.GONE){
					txtInstruction.setVisibility(View.VISIBLE);
					img_dropdown.setImageResource(R.drawable.dropup_arrow);
					Spanned sp = Html.fromHtml(instruction,RevisionTestFragment.this,null);
					txtInstruction.setText(sp);
				}else{
					txtInstruction.setVisibility(View.GONE);
					img_dropdown.setImageResource(R.drawable.ic_action);
				}

			});

		}catch(Exception e){
			e.printStackTrace();
		}

		// getNextQuestionIndex gives the list index of the next question that matches the active
		// filter, the step 1 for ALLQUESTIONS, or -1 when nothing follows. At the last index, or
		// on -1, the button moves to the next section instead.
		btnNext.setOnClickListener(v -> {
			int nextIndex = getNextQuestionIndex(StudyMaterialRevisionAct.currentViewType);
			StudyMaterialRevisionAct parentAct = ((StudyMaterialRevisionAct)getActivity());
			if(questionIndex == questionAnswerList.size()-1 || nextIndex == -1){
				if(currentSectionPos<parentAct.testResultObjects.length-1){
					// If the next section is missing or has no questions, the click does nothing
					// and shows no dialog.
					if(parentAct.testResultObjects[currentSectionPos+1] != null
							&& parentAct.testResultObjects[currentSectionPos+1].questionAnswerList != null
							&& parentAct.testResultObjects[currentSectionPos+1].questionAnswerList.size()>0){
						// Section next
						parentAct.testResultObjects[currentSectionPos+1].questionIndex = -1;
						// The neighbour's questionIndex was just set to -1 so that its scan starts
						// at index 0. Example: with the MARKED filter and only index 2 marked in
						// the neighbour, the scan returns 2, the neighbour gets questionIndex 2
						// and its page is selected. For ALLQUESTIONS the call returns 1, so the
						// neighbour is set to 0 instead.
						nextIndex = parentAct.testResultObjects[currentSectionPos+1].getNextQuestionIndex(StudyMaterialRevisionAct.currentViewType);

						if(nextIndex == -1){
							showDialog("You are on the last question!");
						}else{
							if(StudyMaterialRevisionAct.currentViewType!=StudyMaterialRevisionAct.ALLQUESTIONS){
								parentAct.testResultObjects[currentSectionPos+1].questionIndex = nextIndex;
							}else{
								parentAct.testResultObjects[currentSectionPos+1].questionIndex = 0;
							}
							parentAct.pager.setCurrentItem(currentSectionPos+1);

						}
					}
				}else{
					//ended
					showDialog("You are on the last question!");
				}
			}else{
				// Filtered mode jumps straight to the found index with a shift of 0, while
				// all-questions mode steps by one. Example: at index 4 of 10 in ALLQUESTIONS the
				// result is 5; with UNATTEMPT and the next unattempted question at 7, the result
				// is 7. The bound check keeps the index inside the list.
				int shiftIndex = 0;
				if(StudyMaterialRevisionAct.currentViewType!=StudyMaterialRevisionAct.ALLQUESTIONS){
					questionIndex = nextIndex;
				}else{
					shiftIndex = 1;
				}
				if(questionIndex+shiftIndex<questionAnswerList.size()){
					questionIndex = questionIndex+shiftIndex;
					customViewPager.setCurrentItem(questionIndex);
				}
			}
		});
		
		// Mirrors Next: getPrevQuestionIndex scans backwards, and at index 0, or on -1, the button
		// moves to the previous section if that section has loaded questions.
		btnPrev.setOnClickListener(v -> {
			int prevIndex = getPrevQuestionIndex(StudyMaterialRevisionAct.currentViewType);
			StudyMaterialRevisionAct parentAct = ((StudyMaterialRevisionAct)getActivity());
			if(questionIndex == 0 || prevIndex == -1){
				if(currentSectionPos>0){
					if(parentAct.testResultObjects[currentSectionPos-1] != null
							&& parentAct.testResultObjects[currentSectionPos-1].questionAnswerList != null
							&& parentAct.testResultObjects[currentSectionPos-1].questionAnswerList.size()>0){
						// Section previous
						parentAct.testResultObjects[currentSectionPos-1].questionIndex = parentAct.testResultObjects[currentSectionPos-1].questionAnswerList.size();
						// The neighbour's questionIndex was set to its list size so that the
						// backward scan starts at its last index. In ALLQUESTIONS the neighbour is
						// then placed on its final question, size - 1.
						prevIndex = parentAct.testResultObjects[currentSectionPos-1].getPrevQuestionIndex(StudyMaterialRevisionAct.currentViewType);
						if(prevIndex == -1){
							showDialog("You are on the first question!");
						}else{
							if(StudyMaterialRevisionAct.currentViewType!=StudyMaterialRevisionAct.ALLQUESTIONS){
								parentAct.testResultObjects[currentSectionPos-1].questionIndex = prevIndex;
							}else{
								parentAct.testResultObjects[currentSectionPos-1].questionIndex = parentAct.testResultObjects[currentSectionPos-1].questionAnswerList.size()-1;
							}
							parentAct.pager.setCurrentItem(currentSectionPos-1);

						}
					}
				}else{
					//started
					showDialog("You are on the first question!");
				}
			}else{
				// Example: index 5 in ALLQUESTIONS becomes 4; the >= 0 check stops at the first
				// question.
				int shiftIndex = 0;
				if(StudyMaterialRevisionAct.currentViewType!=StudyMaterialRevisionAct.ALLQUESTIONS){
					questionIndex = prevIndex;
				}else{
					shiftIndex = 1;
				}
				if(questionIndex-shiftIndex>=0){
					questionIndex = questionIndex-shiftIndex;
					customViewPager.setCurrentItem(questionIndex);
				}
			}
		});


		// Flips only the page the adapter reports as primary. The callback reports whether the
		// answer side is now showing, and the label is set to match.
		btnPreview.setOnClickListener(v -> {
			MyPagerAdapterInner adapter = (MyPagerAdapterInner)customViewPager.getAdapter();
			if(adapter != null){
				if(adapter.getCurrentFragment() != null && adapter.getCurrentFragment() instanceof RevisionTestQuestionFragment){
					((RevisionTestQuestionFragment)adapter.getCurrentFragment()).performFlip(new ISuccessListener() {

						@Override
						public void onDone(boolean isAnswerViewLocal) {

							if(isAnswerViewLocal){
								btnPreview.setText("Go to Question");
							}else{
								btnPreview.setText("View Answer");
							}

						}});
				}
			}
		});

		getTest();
		return view;
	}

	/**
	 * One-button alert used for the first-question and last-question messages.
	 */
	private void showDialog(String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle("Alert")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss()).setIcon(R.drawable.alert).show();
	}

	/**
	 * Rebuilds the activity's overall counter and status line. count is the sizes of all earlier
	 * sections plus questionIndex, and remaining = total - questionIndex - 1. Example: with
	 * earlier sections of 5 and 4 questions, a total of 10 and questionIndex 3, count is 12,
	 * remaining is 6 and the line ends "6 remaining out of 10.".
	 */
	public void setStatusValues(){
		
		StudyMaterialRevisionAct activity = (StudyMaterialRevisionAct)getActivity();
		int[] statusData = getStatusData();
		if(activity != null){
			int currPos = activity.pager.getCurrentItem();
			activity.count = 0;
			for(int i=0;i<currPos;i++){
				if(activity.testResultObjects[i].questionAnswerList != null && activity.testResultObjects[i].questionAnswerList.size()>0){
					activity.count = activity.count + activity.testResultObjects[i].questionAnswerList.size();
				}
			}
			activity.count = activity.count + questionIndex;
		}
		statusData[REMAINING] = statusData[TOTAL]-questionIndex-1;
		// remaining reaches total only when questionIndex is below 0, such as the -1 a sibling
		// sets before a scan. It is then clamped to total - 1 and count resets to 0.
		if(statusData[REMAINING] >= statusData[TOTAL]){
			statusData[REMAINING] = statusData[TOTAL] - 1;
			activity.count = 0;
		}
		activity.txt_ques_status.setText(statusData[ATTEMPTED] +" attempted and "+statusData[REMAINING]+" remaining out of "+ statusData[TOTAL]+".");
	}

	/**
	 * Counts attempted questions, those with question_stat 3, and among them the ones whose chosen
	 * options match selAnswers. The chosen options come from the non-null checkedIndex1..5 fields,
	 * joined as labelled text. Example: checkedIndex1 and checkedIndex3 set give "(a),(c)", and a
	 * case-insensitive match with selAnswers counts as correct. Slot REMAINING is left at 0 for
	 * the caller to fill.
	 */
	public int[] getStatusData() {
		int correct = 0;
		int attempted = 0;
		int total = questionAnswerList.size(); 
		for(int i=0;i<questionAnswerList.size();i++){
			QuestionAnswerBean item = questionAnswerList.get(i);
			// Reads the status entry at the same index, so both lists must have the same size.
			QuestionAnswerStatusData status=questionAnswerStatus.get(i);	
			
			if(item.question_stat == 3){// answer selected
				attempted = attempted + 1;
				String tempString = "";
				if(status.checkedIndex1  !=null){
					tempString = "(a)";
				}
				if(status.checkedIndex2  !=null){
					if(tempString.equalsIgnoreCase("")){
						tempString = "(b)";
					}else{
						tempString = tempString+",(b)";
					}
				}
				if(status.checkedIndex3  !=null){
					if(tempString.equalsIgnoreCase("")){
						tempString = "(c)";
					}else{
						tempString = tempString+",(c)";
					}
				}
				if(status.checkedIndex4  !=null){
					if(tempString.equalsIgnoreCase("")){
						tempString = "(d)";
					}else{
						tempString = tempString+",(d)";
					}
				}
				if(status.checkedIndex5  !=null){
					if(tempString.equalsIgnoreCase("")){
						tempString = "(e)";
					}else{
						tempString = tempString+",(e)";
					}
				}
				
				// An attempted question with no checked field counts as attempted but never as
				// correct.
				if(!tempString.equalsIgnoreCase("")){
					if(tempString.equalsIgnoreCase(item.selAnswers)){
						correct = correct+1;
					}
				}
			}
		}
		int[] returnStatus = new int[4];
		returnStatus[0] = correct;
		returnStatus[ATTEMPTED] = attempted;
		returnStatus[TOTAL] = total;
		return returnStatus;
	}


	/**
	 * Adapter for the filter popup list: each row shows a question's number on a button and its
	 * rendered body text, and a ViewHolder kept in the row tag avoids repeated view lookups.
	 */
	public class Filter_Adapter extends BaseAdapter {

		/**
		 * Shared field for the row being bound. The lambda in getView reads it when it runs, and
		 * runOnUiThread runs it at once on the UI thread where getView is called.
		 */
		private String QuestionName;

		private final ArrayList<QuestionAnswerBean> testItems;

		private final Context context;


		public Filter_Adapter(FragmentActivity activity,
							  ArrayList<QuestionAnswerBean> testItems) {

			this.testItems = testItems;
			this.context = activity;
		}

		@Override
		public int getCount() {
			return testItems.size();
		}


		@Override
		public Object getItem(int position) {
			return testItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated without a parent view, so the inflater does not apply layout params
				// from the row root.
				convertView = inflater.inflate(R.layout.filter_list_body, null);
				holder = new ViewHolder();
				holder.tvId = (Button) convertView.findViewById(R.id.btn_item);
				holder.QuestionName = (TextView) convertView.findViewById(R.id.txt_QuestionName);
				holder.linearTop = (LinearLayout) convertView.findViewById(R.id.lineartop);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Applies the same three-step HTML cleanup as setQA, then renders the text with this
			// fragment as the image getter.
			QuestionName = testItems.get(position).getBodytext();

			QuestionName = QuestionName.replaceAll("\n", " ");

			QuestionName = QuestionName.replaceFirst("^\\s*<[^>]*>", " ");
			QuestionName = QuestionName.replaceAll("&nbsp;", " ");

			ViewHolder finalHolder = holder;
			requireActivity().runOnUiThread(() -> {
                Spanned sp = Html.fromHtml(QuestionName,RevisionTestFragment.this,null);
                finalHolder.QuestionName.setText(sp);
            });

			// questNumber is concatenated with an empty string so the button gets text.
			holder.tvId.setText(testItems.get(position).questNumber + "");


			return convertView;

		}

		public class ViewHolder {
			Button tvId;
			TextView QuestionName;
			LinearLayout linearTop;
		}

	}
	
	/**
	 * With isListShow true, builds a full-screen dialog with filter buttons and a list of matching
	 * questions from all sections, and tapping a row jumps to that question. With false, no list
	 * is shown: the filter is applied and the view jumps straight to the first match, or an empty
	 * result is reported.
	 */
	public void popupQuesList(final int viewType, final boolean isListShow) {
		if (isListShow) {
			mPopUpDialog = new Dialog(getActivity());
			mPopUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mPopUpDialog.setContentView(R.layout.filter_listview_revision_question);
			filterList = (ListView) mPopUpDialog.findViewById(R.id.filter_recycler_view);
			filterList.setOnItemClickListener((parent, view, position, id) -> {
				// getPostion() is one-based, so 1 is subtracted to get the pager index. fragindex
				// names the section and decides between moving this pager and switching the
				// activity's outer pager.
				int pagerPos = questionAnswerListTemp.get(position).getPostion()-1;
				int secPos = questionAnswerListTemp.get(position).fragindex;
				if (getActivity() != null) {
					if(currentSectionPos==secPos){
						customViewPager.setCurrentItem(pagerPos);
					}else{
						StudyMaterialRevisionAct actv = ((StudyMaterialRevisionAct)getActivity());
						if(actv.testResultObjects[secPos] != null
								&& actv.testResultObjects[secPos].questionAnswerList != null
								&& actv.testResultObjects[secPos].questionAnswerList.size()>0){
							actv.pager.setCurrentItem(secPos);
						}
					}
					mPopUpDialog.dismiss();
				}

			});
			allQuestions = (Button) mPopUpDialog.findViewById(R.id.allquestions);
			unAttemptedQuestions = (Button) mPopUpDialog.findViewById(R.id.unattempquestions);
			attemptQuestions = (Button) mPopUpDialog.findViewById(R.id.attemptquestions);
			markedQuestions = (Button) mPopUpDialog.findViewById(R.id.markedquestions);
			skippedQues = (Button) mPopUpDialog.findViewById(R.id.skippedques);
			// The skipped filter button is hidden, so the popup offers four filters.
			skippedQues.setVisibility(View.GONE);
			noQuestions = (TextView) mPopUpDialog.findViewById(R.id.noquestions);
			// view types: 0 skipped, 1 not attempted, 2 marked, 3 attempted, 4 all
			allQuestions.setOnClickListener(v -> setFilterListView(StudyMaterialRevisionAct.ALLQUESTIONS, true));
			unAttemptedQuestions.setOnClickListener(v -> setFilterListView(StudyMaterialRevisionAct.UNATTEMPT, true));
			attemptQuestions.setOnClickListener(v -> setFilterListView(StudyMaterialRevisionAct.ATTEMPTED, true));
			markedQuestions.setOnClickListener(v -> setFilterListView(StudyMaterialRevisionAct.MARKED, true));

			// The initial filter is applied before show so the list is filled when the dialog
			// appears; setLayout after show makes the dialog fill the screen.
			setFilterListView(viewType, true);
			mPopUpDialog.show();
			mPopUpDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);

		} else {
			setFilterListView(viewType, false);
			// questionAnswerListTemp is non-null here because setFilterListView has just run
			// getPopupListQuestions, which creates it.
			if (questionAnswerListTemp.size() < 1) {

				Toast.makeText(getActivity(), "No Questions!",Toast.LENGTH_LONG).show();
				new AlertDialog.Builder(getActivity())
						.setTitle(selectedTypeHeader)
						.setMessage("No Questions Found!")
						.setPositiveButton(android.R.string.ok, (dialog, which) -> {

                        }).setIcon(R.drawable.alert).show();

			} else {
				// currentViewType is static on the activity, so the chosen filter drives Prev and
				// Next in every section fragment.
				StudyMaterialRevisionAct.currentViewType = viewType;
				if (getActivity() != null) {
					((StudyMaterialRevisionAct) getActivity()).setViewSelected();
				}
				// Takes the first match in overall order. In this section, setQA shows it
				// directly; in another section, that sibling's setQA sets up its index and
				// counters, and then the outer pager switches to it.
				int pagerPos = questionAnswerListTemp.get(0).getPostion() - 1;

				int secPos = questionAnswerListTemp.get(0).fragindex;
				if (getActivity() != null) {
					if (currentSectionPos == secPos) {
						setQA(pagerPos, 0);
					} else {
						StudyMaterialRevisionAct actv = ((StudyMaterialRevisionAct) getActivity());
						if (actv.testResultObjects[secPos] != null
								&& actv.testResultObjects[secPos].questionAnswerList != null
								&& actv.testResultObjects[secPos].questionAnswerList.size() > 0) {
							actv.testResultObjects[secPos].setQA(pagerPos, 0);
							actv.pager.setCurrentItem(secPos);
						}
					}
				}
			}
		}
	}

	/**
	 * Resets all five filter buttons to the unselected style before one is highlighted; the
	 * buttons exist only after popupQuesList has built the dialog.
	 */
	private void setFilterButtonColorDefault() {
		allQuestions
				.setBackgroundResource(R.drawable.button_filterquest);
		allQuestions.setTextColor(Color.parseColor("#000000"));

		unAttemptedQuestions
				.setBackgroundResource(R.drawable.button_filterquest);
		unAttemptedQuestions.setTextColor(Color.parseColor("#000000"));

		attemptQuestions
				.setBackgroundResource(R.drawable.button_filterquest);
		attemptQuestions.setTextColor(Color.parseColor("#000000"));

		markedQuestions
				.setBackgroundResource(R.drawable.button_filterquest);
		markedQuestions.setTextColor(Color.parseColor("#000000"));
		
		skippedQues
		.setBackgroundResource(R.drawable.button_filterquest);
		skippedQues.setTextColor(Color.parseColor("#000000"));
	}

	/**
	 * Touches dialog views only when isListShow is true, so it can also be called just to compute
	 * questionAnswerListTemp. On a non-empty result it also stores the filter as the current view
	 * type.
	 */
	private void setFilterListView(int viewType, boolean isListShow) {
		if(isListShow) {
			setFilterButtonColorDefault();
		}
		
		getPopupListQuestions(viewType, isListShow);

		if (isListShow) {
			if (questionAnswerListTemp.size() < 1) {
				noQuestions.setVisibility(View.VISIBLE);
			} else {
				StudyMaterialRevisionAct.currentViewType = viewType;
				if (getActivity() != null) {
					((StudyMaterialRevisionAct) getActivity()).setViewSelected();
				}
				noQuestions.setVisibility(View.GONE);
			}
			Filter_Adapter filter_adapter = new Filter_Adapter(getActivity(), questionAnswerListTemp);
			filterList.setAdapter(filter_adapter);

		}
	}

	/**
	 * Rebuilds questionAnswerListTemp from every loaded section in the activity, in section order
	 * and then question order. Each case applies one test to the stored bean: question_stat 3,
	 * isMarked, question_stat 1, question_stat 0, or no test for all. An unknown viewType leaves
	 * the list empty.
	 */
	private void getPopupListQuestions(int viewType, boolean isListShow) {

		if(questionAnswerListTemp==null){
			questionAnswerListTemp = new ArrayList<QuestionAnswerBean>();
		}
		questionAnswerListTemp.clear();
		switch (viewType) {
		case StudyMaterialRevisionAct.ATTEMPTED: {// attempted
			if (getActivity() != null) {
				// The button is highlighted only when the dialog exists.
				if (isListShow) {
					attemptQuestions.setBackgroundResource(R.drawable.button_filterquest_attempted);
					attemptQuestions.setTextColor(getActivity().getResources().getColor(R.color.white));
				}
				StudyMaterialRevisionAct activity = (StudyMaterialRevisionAct)getActivity();
				if(activity != null){
					// cnt counts every question visited, matched or not, so it is a one-based
					// running number across sections and is passed as the last constructor
					// argument. Example: with sections of 5 and 4 questions, the third question of
					// the second section gets cnt 8.
					int cnt=0;
					for(int i=0;i<activity.testResultObjects.length;i++){
						if(activity.testResultObjects[i] != null
								&& activity.testResultObjects[i].questionAnswerList != null
								&& activity.testResultObjects[i].questionAnswerList.size()>0){
							for (int j=0;j<activity.testResultObjects[i].questionAnswerList.size();j++) {
								cnt=cnt+1;
								QuestionAnswerBean qBean = activity.testResultObjects[i].questionAnswerList.get(j);
								if(qBean.question_stat == 3){
									questionAnswerListTemp.add(new QuestionAnswerBean(qBean.fragindex,qBean.getPostion(),qBean.getBodytext(),cnt));
								}
							}
						}
					}
				}
			}
		} break;

		case StudyMaterialRevisionAct.MARKED: {// marked
			if (getActivity() != null) {
				if (isListShow) {
					markedQuestions.setBackgroundResource(R.drawable.button_filterquest_marked);
					markedQuestions.setTextColor(getActivity().getResources().getColor(R.color.white));
				}
				StudyMaterialRevisionAct activity = (StudyMaterialRevisionAct)getActivity();
				if(activity != null){
					int cnt=0;
					for(int i=0;i<activity.testResultObjects.length;i++){
						if(activity.testResultObjects[i] != null
								&& activity.testResultObjects[i].questionAnswerList != null
								&& activity.testResultObjects[i].questionAnswerList.size()>0){
							for (int j=0;j<activity.testResultObjects[i].questionAnswerList.size();j++) {
								cnt=cnt+1;
								QuestionAnswerBean qBean = activity.testResultObjects[i].questionAnswerList.get(j);
								if(qBean.isMarked){
									questionAnswerListTemp.add(new QuestionAnswerBean(qBean.fragindex,qBean.getPostion(),qBean.getBodytext(),cnt));
								}
							}
						}
					}
				}
			}
		} break;

		case StudyMaterialRevisionAct.UNATTEMPT: {// not attempted
			if (getActivity() != null) {
				if (isListShow) {
					unAttemptedQuestions.setBackgroundResource(R.drawable.button_filterquest_unattemptd);
					unAttemptedQuestions.setTextColor(getActivity().getResources().getColor(R.color.white));
				}
				StudyMaterialRevisionAct activity = (StudyMaterialRevisionAct)getActivity();
				if(activity != null){
					int cnt=0;
					for(int i=0;i<activity.testResultObjects.length;i++){
						if(activity.testResultObjects[i] != null
								&& activity.testResultObjects[i].questionAnswerList != null
								&& activity.testResultObjects[i].questionAnswerList.size()>0){
							for (int j=0;j<activity.testResultObjects[i].questionAnswerList.size();j++) {
								cnt=cnt+1;
								QuestionAnswerBean qBean = activity.testResultObjects[i].questionAnswerList.get(j);
								if(qBean.question_stat == 1){
									questionAnswerListTemp.add(new QuestionAnswerBean(qBean.fragindex,qBean.getPostion(),qBean.getBodytext(),cnt));
								}
							}
						}
					}
				}
			}
		} break;
		
		case StudyMaterialRevisionAct.SKIPPED: {// skipped
			if (getActivity() != null) {
				if (isListShow) {
					skippedQues.setBackgroundResource(R.drawable.button_filterquest_skipped);
					skippedQues.setTextColor(getActivity().getResources().getColor(R.color.white));
				}
				StudyMaterialRevisionAct activity = (StudyMaterialRevisionAct)getActivity();
				if(activity != null){
					int cnt=0;
					for(int i=0;i<activity.testResultObjects.length;i++){
						if(activity.testResultObjects[i] != null
								&& activity.testResultObjects[i].questionAnswerList != null
								&& activity.testResultObjects[i].questionAnswerList.size()>0){
							for (int j=0;j<activity.testResultObjects[i].questionAnswerList.size();j++) {
								cnt=cnt+1;
								QuestionAnswerBean qBean = activity.testResultObjects[i].questionAnswerList.get(j);
								if(qBean.question_stat == 0){//Skipped
									questionAnswerListTemp.add(new QuestionAnswerBean(qBean.fragindex,qBean.getPostion(),qBean.getBodytext(),cnt));
								}
							}
						}
					}
				}
			}
		} break;
		case StudyMaterialRevisionAct.ALLQUESTIONS: {// all
			if (getActivity() != null) {
				if (isListShow) {
					allQuestions.setBackgroundResource(R.drawable.button_filterquest_all);
					allQuestions.setTextColor(getActivity().getResources().getColor(R.color.white));
				}
				StudyMaterialRevisionAct activity = (StudyMaterialRevisionAct)getActivity();
				if(activity != null){
					int cnt=0;
					for(int i=0;i<activity.testResultObjects.length;i++){
						if(activity.testResultObjects[i] != null
								&& activity.testResultObjects[i].questionAnswerList != null
								&& activity.testResultObjects[i].questionAnswerList.size()>0){
							for (QuestionAnswerBean qBean : activity.testResultObjects[i].questionAnswerList) {
								cnt = cnt + 1;
								questionAnswerListTemp.add(new QuestionAnswerBean(qBean.fragindex, qBean.getPostion(), qBean.getBodytext(), cnt));
							}
						}
					}
				}
			}
		} break;
		}
	}

	/**
	 * Scans forward from questionIndex + 1 for the first question that matches the filter and
	 * returns getPostion() - 1, which equals its list index because positions are assigned as
	 * index + 1. ALLQUESTIONS returns the step 1 instead of an index. -1 means no match, including
	 * when questionIndex is already at the end.
	 */
	private int getNextQuestionIndex(int viewType) {
		switch (viewType) {
		case StudyMaterialRevisionAct.ATTEMPTED: {// attempted
			for(int i=questionIndex+1;i<questionAnswerList.size();i++){
				QuestionAnswerBean qBean = questionAnswerList.get(i);
				if(qBean.question_stat == 3){
					return qBean.getPostion()-1;
				}
			}
		} break;

		case StudyMaterialRevisionAct.MARKED: {// marked
			for(int i=questionIndex+1;i<questionAnswerList.size();i++){
				QuestionAnswerBean qBean = questionAnswerList.get(i);
				if(qBean.isMarked){
					return qBean.getPostion()-1;
				}
			}
		} break;

		case StudyMaterialRevisionAct.UNATTEMPT: {// not attempted
			for(int i=questionIndex+1;i<questionAnswerList.size();i++){					
				QuestionAnswerBean qBean = questionAnswerList.get(i);
				if(qBean.question_stat == 1){
					return qBean.getPostion()-1;
				}
			}
		} break;

		case StudyMaterialRevisionAct.ALLQUESTIONS: {// all: step of one question
			return 1;
		}
		case StudyMaterialRevisionAct.SKIPPED: {// skipped
            for(int i=questionIndex+1;i<questionAnswerList.size();i++){
                QuestionAnswerBean qBean = questionAnswerList.get(i);
                if(qBean.question_stat == 0){//Skipped
                    return qBean.getPostion()-1;
                }
            }
        } break;
		}
		return -1;
	}

	/**
	 * Mirrors getNextQuestionIndex, scanning backwards from questionIndex - 1. ALLQUESTIONS again
	 * returns the step 1, and -1 means there is no earlier match.
	 */
	private int getPrevQuestionIndex(int viewType) {
		switch (viewType) {
		case StudyMaterialRevisionAct.ATTEMPTED: {// attempted
			for(int i=questionIndex-1;i>=0;i--){
				QuestionAnswerBean qBean = questionAnswerList.get(i);
				if(qBean.question_stat == 3){
					return qBean.getPostion()-1;
				}
			}
		} break;

		case StudyMaterialRevisionAct.MARKED: {// marked
			for(int i=questionIndex-1;i>=0;i--){
				QuestionAnswerBean qBean = questionAnswerList.get(i);
				if(qBean.isMarked){
					return qBean.getPostion()-1;
				}
			}
		} break;

		case StudyMaterialRevisionAct.UNATTEMPT: {// not attempted
			for(int i=questionIndex-1;i>=0;i--){					
				QuestionAnswerBean qBean = questionAnswerList.get(i);
				if(qBean.question_stat == 1){
					return qBean.getPostion()-1;
				}
			}
		} break;

		case StudyMaterialRevisionAct.ALLQUESTIONS: {// all: step of one question
			return 1;
		}
		case StudyMaterialRevisionAct.SKIPPED: {// skipped
            for(int i=questionIndex-1;i>=0;i--){
                QuestionAnswerBean qBean = questionAnswerList.get(i);
                if(qBean.question_stat == 0){//Skipped
                    return qBean.getPostion()-1;
                }
            }
        } break;
		}
		return -1;
	}

	/**
	 * Re-runs setQA on the visible question page with that page's own questionIndex, so its text
	 * is redrawn with the current settings.
	 */
	public void setFontSize(){
		MyPagerAdapterInner adapter = (MyPagerAdapterInner)customViewPager.getAdapter();
		if(adapter != null){
			if(adapter.getCurrentFragment() != null && adapter.getCurrentFragment() instanceof RevisionTestQuestionFragment){
				((RevisionTestQuestionFragment)adapter.getCurrentFragment()).setQA(((RevisionTestQuestionFragment)adapter.getCurrentFragment()).questionIndex,0);
			}
		}
	}
	
	/**
	 * Treats the visible pager item as the current question, updates isMarked in both parallel
	 * lists and starts a ManageBookmark task. Marking stores a bookmark record with the question's
	 * texts, options, status, answers and a millisecond timestamp; unmarking removes the record by
	 * question, test and section id.
	 */
	public void setMarkQuestion(boolean isMarked,String sectionName) {
		String msg = "UnMark Successfully!";
		if(isMarked){
			msg = "Bookmark added Successfully !";
		}
		Toast.makeText(getActivity(), msg,Toast.LENGTH_LONG).show();

		int pos = customViewPager.getCurrentItem();
		questionIndex = pos;
		questionAnswerStatus.get(pos).isMarked = isMarked;
		questionAnswerList.get(questionIndex).isMarked = isMarked;
		
		QuestionAnswerBean qBean = questionAnswerList.get(questionIndex);
		if(isMarked){
			if(getActivity() != null){
				JSONArray optionArray = new JSONArray();
				// If Options is not a JSON array, the bookmark is stored with an empty options
				// array.
				try {
					optionArray = new JSONArray(qBean.getOptions());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The multi-choice flag is normalised to the strings "true" or "false" before it
				// is stored.
				ManageBookmark.MarkQuestion markBmQue = new ManageBookmark(getActivity()).new MarkQuestion(qBean.questionid + "", testId, sectionId, 
						qBean.getBodytext(), qBean.getHindibodytext(), qBean.getHindiGrouptxt(), qBean.getGroupText(), 
						qBean.getIsMultiChoice().equalsIgnoreCase("true")?"true":"false",
								qBean.getQuestiontypeid(), optionArray.toString(), qBean.status, 
								qBean.question_stat, true, qBean.selAnswers, qBean.Anstext, 
								qBean.explanation, qBean.explain_hindi, qBean.questNumber, isTextInHindiSupported,System.currentTimeMillis()+"","",testName,
								sectionName,3);
				markBmQue.execute();
			}
		}else{
			if(getActivity() != null){
				new ManageBookmark(getActivity()).new UnMarkQuestion(qBean.questionid + "", testId, sectionId).execute();
			}
		}
	}

	/**
	 * The shown index is index plus offset. For example, 4 and 1 show index 5. The
	 * counter text is the sum of earlier section sizes plus the one-based position.
	 */
	public void setQA(int index,int offset){	
	
		// Both buttons are re-enabled on every call; nothing in this method disables them.
		btnPrev.setEnabled(true);
		btnNext.setEnabled(true);
		index=index+offset;
		
		relative_5opt.setVisibility(View.GONE);
		
		// index must fall inside questionAnswerList, otherwise get throws.
		QuestionAnswerBean qBean = questionAnswerList.get(index);
		questionIndex = index;
		
			// Per-section label: one-based position over section size, for example "3/12".
			tvRemainQues.setText(qBean.getPostion() + "/" + questionAnswerList.size());
			if(getActivity() != null){
				StudyMaterialRevisionAct activity = (StudyMaterialRevisionAct)getActivity();
				if(activity != null){
					int currPos = activity.pager.getCurrentItem();
					activity.count = 0;
					// Uses the outer pager's current item, not currentSectionPos, to choose the
					// earlier sections; sections with null or empty lists add nothing.
					for(int i=0;i<currPos;i++){
						if(activity.testResultObjects[i].questionAnswerList != null
								&& activity.testResultObjects[i].questionAnswerList.size()>0){
							activity.count = activity.count + activity.testResultObjects[i].questionAnswerList.size();
						}
					}
					activity.count = activity.count + qBean.getPostion();
					tvQuestionCount.setText("(" + activity.count + ") ");
					activity.tvRemainQues.setText("(" + questionAnswerList.size() + ")");
					// The checkbox follows this question only when this section is the one shown,
					// so a sibling set up in the background does not overwrite it.
					if(currPos == currentSectionPos){
						activity.markQuestion.setChecked(questionAnswerList.get(questionIndex).isMarked);
					}
				}
			}
		
		if(isTextInHindi) {
			BodyText = qBean.getHindibodytext();
		} else {
			BodyText = qBean.getBodytext();
		}
		
		// The first pattern turns each line break into a space. The second removes a leading
		// tag. "&nbsp;" becomes a plain space before HTML parsing.
		BodyText=BodyText.replaceAll("\n"," ");
		BodyText = BodyText.replaceFirst("^\\s*<[^>]*>", " ");
		BodyText = BodyText.replaceAll("&nbsp;"," ");

		// Both lambdas read the BodyText and GroupText fields at the moment they run.
		getActivity().runOnUiThread(() -> {
            Spanned sp = Html.fromHtml(BodyText,RevisionTestFragment.this,null);
            tvQuestion.setText(sp);
        });
		if(isTextInHindi) {
			GroupText = qBean.getHindiGrouptxt();
		} else {
			GroupText = qBean.getGroupText();
		}
		
		GroupText=GroupText.replaceAll("\n"," ");
		GroupText = GroupText.replaceFirst("^\\s*<[^>]*>", " ");
		GroupText = GroupText.replaceAll("&nbsp;"," ");

		
		getActivity().runOnUiThread(() -> {
            // Group text shorter than 10 characters after cleanup counts as absent and is hidden.
            if(GroupText == null || GroupText.equalsIgnoreCase("") || GroupText.length() < 10){
                groupText.setVisibility(View.GONE);
            }else{
                groupText.setVisibility(View.VISIBLE);
                Spanned sp = Html.fromHtml(GroupText,RevisionTestFragment.this,null);
                groupText.setText(sp);

            }
        });

		// Type 2 questions take their state from checkedIndex1: null or empty gives 0 (skipped)
		// and any text gives 3 (attempted), in both lists.
		if(qBean.getQuestiontypeid() == 2){
			if(questionAnswerStatus.get(questionIndex).checkedIndex1 == null || questionAnswerStatus.get(questionIndex).checkedIndex1.equalsIgnoreCase("")){
				questionAnswerStatus.get(questionIndex).question_stat = 0;
				questionAnswerList.get(questionIndex).question_stat = 0;
			}else{
				questionAnswerStatus.get(questionIndex).question_stat = 3;
				questionAnswerList.get(questionIndex).question_stat = 3;
			}
		}
	}

	/**
	 * The stored JSON takes priority both online and offline. Online, a missing or unparsable copy
	 * falls back to GetTestQuestions; offline, a missing copy only shows a toast, while an
	 * unparsable one also tries the request.
	 */
	public void getTest() {
		if(Connection.getInstance(getActivity()).isOnline()) {
			String testJsonStored = ((StudyMaterialRevisionAct)getActivity()).getSavedTest(sectionId);
			if(testJsonStored != null){
				try {
					setQuestionValues(testJsonStored);
					setData();
				} catch (JSONException e) {
					getTestQuestions();
					e.printStackTrace();
				}
			}else{
				getTestQuestions();
			}
		}else{
			String testJsonStored = ((StudyMaterialRevisionAct)getActivity()).getSavedTest(sectionId);
			if(testJsonStored != null){
				try {
					setQuestionValues(testJsonStored);
					setData();
				} catch (JSONException e) {
					Toast.makeText(getActivity(), "No data stored locally!",Toast.LENGTH_LONG).show();
					getTestQuestions();
					e.printStackTrace();
				}
			}else{
				Toast.makeText(getActivity(), "No data stored locally!",Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Attaches a fresh adapter, shows the activity's language control only when Hindi text was
	 * found, and restores the last visited question from activity.getLastIndex(), which is treated
	 * as one-based.
	 */
	public void setData() {

		try{
			MyPagerAdapterInner adapter = new MyPagerAdapterInner(getChildFragmentManager());
			customViewPager.setAdapter(adapter);
			// Keeps one page on each side of the current one.
			customViewPager.setOffscreenPageLimit(1);

			if(getActivity()!=null){
				StudyMaterialRevisionAct activity = (StudyMaterialRevisionAct)getActivity();
				if(activity != null){
					if(isTextInHindiSupported){
						activity.language.setVisibility(View.VISIBLE);	
					}else{
						activity.language.setVisibility(View.GONE);
					}
				}

				// Example: getLastIndex() of 4 gives count 3, questionIndex 3 and pager item 3. A
				// value of 1 gives count 0 and leaves questionIndex unchanged.
				activity.count = activity.getLastIndex()- 1;
				if(activity.count>0){
					questionIndex = activity.count;
				}
				customViewPager.setCurrentItem(activity.getLastIndex()-1);
				int remaining = 0;
				int[] statusData = getStatusData();
				remaining = statusData[TOTAL]-activity.count-1;
				// remaining reaches total only when count is negative, that is, when
				// getLastIndex() returned 0 or less. The status line is written only in that case,
				// with count reset to 0.
				if(remaining >= statusData[TOTAL]){
					remaining = statusData[TOTAL] - 1;
					activity.count = 0;
					activity.txt_ques_status.setText(statusData[ATTEMPTED] +" attempted and "+remaining+" remaining out of "+ statusData[TOTAL]+".");
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			if(getActivity()!=null){
				// Any exception in this method shows the same communication message, including
				// failures that have nothing to do with the network.
				Toast.makeText(getActivity(), "Can't Communicate with server! Please try again.", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Parses a JSON array of question objects. Each key is read with getString or getInt, so a
	 * missing key throws JSONException and stops the loop partway, leaving the lists partly
	 * filled. Each question gets a bean and a matching status entry whose answerselected starts as
	 * the id followed by "-".
	 */
	public void setQuestionValues(String responseData) throws JSONException{
		JSONArray jsonArray = null;
		jsonArray = new JSONArray(responseData);
			if(questionAnswerStatus != null)
				questionAnswerStatus.clear();
			if(questionAnswerList != null)
				questionAnswerList.clear();


				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);

					QuestionAnswerBean questionAnswerBean = new QuestionAnswerBean();

					String QuestionId = jsonObject.getString("QuestionId");
					int  QuestionType = jsonObject.getInt("QuestionType");
					String BodyText = jsonObject.getString("BodyText");
					String GroupId = jsonObject.getString("GroupId");
					String GroupText = jsonObject.getString("GroupText");
					String IsMultiChoice = jsonObject.getString("IsMultiChoice");
					String Options = jsonObject.getString("Options");
					
					
					questionAnswerBean.explanation = jsonObject.getString("Expl");
					// selAnswers first receives UserAnswer, but setAnswerStatus below replaces it
					// with the correct-option text built from the Options array.
					questionAnswerBean.selAnswers = jsonObject.getString("UserAnswer");
					questionAnswerBean.status = jsonObject.getInt("AnswerStatus");
					questionAnswerBean.Anstext = jsonObject.getString("AnsText");
					questionAnswerBean.explain_hindi = jsonObject.getString("ExplHindi");
					

					String HindiBodyText = jsonObject.getString("BodyTextHindi");
					String HindiGroupText = jsonObject.getString("GroupTextHindi");

					questionAnswerBean.setQuestionid(QuestionId);
					questionAnswerBean.setQuestiontypeid(QuestionType);
					questionAnswerBean.setBodytext(BodyText);
					questionAnswerBean.setGroupId(GroupId);
					questionAnswerBean.setGroupText(GroupText);
					questionAnswerBean.setIsMultiChoice(IsMultiChoice);
					questionAnswerBean.setOptions(Options);
					// Positions are index + 1; other methods subtract 1 to get back the list
					// index.
					questionAnswerBean.setPostion(i + 1);
					questionAnswerBean.fragindex = currentSectionPos; 
					
					// Hindi counts as available when the text is not the word "null" and is longer
					// than 5 characters; one such question is enough to set the static flag.
					if(!HindiBodyText.equalsIgnoreCase("null") && HindiBodyText.length() > 5){
						if(!isTextInHindiSupported){
							isTextInHindiSupported = true;
						}
					}
					
					questionAnswerBean.setHindibodytext(HindiBodyText);
					questionAnswerBean.setHindiGrouptxt(HindiGroupText);
					String QuestCode = QuestionId + "-";
					QuestionAnswerStatusData questionAnswerStatusData = new QuestionAnswerStatusData();
					questionAnswerStatusData.answerselected = QuestCode;
					questionAnswerStatusData.questionid = QuestionId;
					questionAnswerStatusData.questype = QuestionType;
					questionAnswerStatus.add(questionAnswerStatusData);
					questionAnswerList.add(setAnswerStatus(Options,questionAnswerBean));
					isLoaded = true;
				}	
				
			// The activity's saved per-question state is merged only after all questions are
			// parsed, so it overrides the defaults just built.
			setQuestionStatusValues();
	}

	/**
	 * Matches saved entries to parsed ones by question id, ignoring case, and the first match
	 * wins. The saved status object replaces the parsed one, and its isMarked and question_stat
	 * are copied into the bean. Questions with no saved entry keep their defaults. The cost is one
	 * comparison per pair of parsed and saved entries.
	 */
	private void setQuestionStatusValues() {
		if(getActivity() != null){
			ArrayList<QuestionAnswerStatusData> statusArray = ((StudyMaterialRevisionAct)getActivity()).getTestStatus(sectionId);
			if(statusArray != null){
				for(int i=0;i<questionAnswerStatus.size();i++){
					for(int j=0;j<statusArray.size();j++){
						if(statusArray.get(j).questionid.equalsIgnoreCase(questionAnswerStatus.get(i).questionid)){
							questionAnswerStatus.set(i, statusArray.get(j));
							questionAnswerList.get(i).isMarked = questionAnswerStatus.get(i).isMarked;
							questionAnswerList.get(i).question_stat = questionAnswerStatus.get(i).question_stat;
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Builds the correct-answer text from the IsAnswer flags of the first five options, labelled
	 * (a) to (e) and joined by commas; for example, flags true, false, true give "(a),(c)".
	 * Options past the fifth are ignored. On any parse failure the error is logged and selAnswers
	 * keeps its previous value; the same bean is always returned.
	 */
	public QuestionAnswerBean setAnswerStatus(String Options,QuestionAnswerBean questionAnswerBean) {
		try{	
			JSONArray json = new JSONArray(Options);
			String ans="";
			for (int j = 0; j < json.length(); j++) {
				JSONObject obj = json.getJSONObject(j);	 
				if(j==0){
					if (obj.getBoolean("IsAnswer")) {
						ans=ans+"(a)";
					}
				}
				
				if(j==1){
					if (obj.getBoolean("IsAnswer")) {
						if(ans.equalsIgnoreCase("")){
							ans=ans+"(b)";
						}else{
							ans=ans+",(b)";
						}
					}
				}

				if(j==2){
					if (obj.getBoolean("IsAnswer")) {
						if(ans.equalsIgnoreCase("")){
							ans=ans+"(c)";
						}else{
							ans=ans+",(c)";
						}
					}
				}

				if(j==3){
					if (obj.getBoolean("IsAnswer")) {
						if(ans.equalsIgnoreCase("")){
							ans=ans+"(d)";
						}else{
							ans=ans+",(d)";
						}
					}
				}
				
				if(j==4){
					if (obj.getBoolean("IsAnswer")) {
						if(ans.equalsIgnoreCase("")){
							ans=ans+"(e)";
						}else{
							ans=ans+",(e)";
						}
					}
				}
			}
			questionAnswerBean.selAnswers = ans;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return questionAnswerBean;
	}
	
	/**
	 * Builds the query from the partner id, the trimmed test id, the section id and the student
	 * id, and calls GetTestQuestions. On success the response is parsed and saved to the activity
	 * for offline use only if it produced questions; setData runs even if parsing failed. Error
	 * responses are ignored.
	 */
	private void getTestQuestions() {
		RestApiController restApiController = RestApiController.getInstance(getActivity());
		String parameter = "?PartnerId=" + partnerid.PartnerID
				+"&TestID=" + testId.trim() 
				+ "&SectionId=" +sectionId
				+"&StudentId=" + studentId;

		
		restApiController.get(getActivity(), CommonUtils.REST_API+"GetTestQuestions"+parameter, new IResponseListener() {
					
					@Override
					public void onSuccessResponse(JSONArray response) {
						
						try {
							setQuestionValues(response.toString());
							if(questionAnswerList.size()>0){
								((StudyMaterialRevisionAct)getActivity()).saveTest(response.toString(), sectionId);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						setData();
					}
					
					@Override
					public void onErrorResponse(String errorMsg) {
						
					}
				});
	}

	/**
	 * Html.fromHtml calls this for each img tag. It returns an empty LevelListDrawable at once and
	 * starts LoadImage to fill it; until then the image has no size.
	 */
	@Override
	public Drawable getDrawable(String source) {
		LevelListDrawable d = new LevelListDrawable();
		new LoadImage().execute(source, d);
		return d;
	}
	
	/**
	 * Callback from RevisionTestQuestionFragment.performFlip that reports whether the answer side
	 * is now shown.
	 */
	public interface ISuccessListener{
		void onDone(boolean isAnswerView);
	}

	/**
	 * Pager adapter over questionAnswerList that remembers the primary fragment, so the buttons
	 * can act on the visible page.
	 */
	public class MyPagerAdapterInner extends FragmentPagerAdapter {

		private final FragmentManager fragmentManager;
		private Fragment mCurrFragment;

		public MyPagerAdapterInner(FragmentManager fragmentManager) {
			super(fragmentManager);
			this.fragmentManager = fragmentManager;
		}
		
		public Fragment getCurrentFragment() {
			return mCurrFragment;
		}
		 
		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			// Records a change only when the object differs, because setPrimaryItem is called
			// again for the same page.
			if (getCurrentFragment() != object)
			{
				mCurrFragment = ((Fragment)object);
			}
			super.setPrimaryItem(container, position, object);
		}

		@Override
		public int getCount() {
			return questionAnswerList.size();
		}

		@Override
		public Fragment getItem(int position) {
			
			// Each page gets the bean and the status object at its position, so both lists must be
			// filled before the adapter is attached.
			return RevisionTestQuestionFragment.newInstance(questionAnswerList.get(position), questionAnswerStatus.get(position),testId);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// FragmentPagerAdapter only detaches pages. The extra remove drops them from the child
			// manager, so a page scrolled back into view is built again through getItem.
			// commitAllowingStateLoss avoids an exception when this runs after the state is saved.
			super.destroyItem(container, position, object);
			FragmentTransaction trans = fragmentManager.beginTransaction();
			trans.remove((Fragment) object);
			trans.commitAllowingStateLoss();
		}

	}

	/**
	 * Background fetch for one HTML image; the arguments are the source URL and the placeholder
	 * drawable from getDrawable.
	 */
	class LoadImage extends	 AsyncTask<Object, Void, Bitmap> {

		private LevelListDrawable mDrawable;

		@Override
		protected Bitmap doInBackground(Object... args) {
			String source = (String) args[0];
			mDrawable = (LevelListDrawable) args[1];
		
			// testId is passed as the cache category, so cached files are grouped per test.
			return getBitmap(source,testId);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			
			// Nothing happens if the image failed or the fragment is no longer attached; the
			// placeholder stays empty.
			if (bitmap!=null && getActivity() != null) {
				BitmapDrawable d = new BitmapDrawable(getActivity().getResources(), bitmap);
				mDrawable.addLevel(1, 1, d);
				int height = bitmap.getHeight();
				int width = bitmap.getWidth();
				float scale = getActivity().getResources().getConfiguration().fontScale;
				DisplayMetrics metrics =new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
				float xdpi = metrics.xdpi;
				float ydpi = metrics.ydpi;
				// Scaled size = pixels × dpi × font scale / 200. Example: an image 100 px wide
				// with xdpi 400 and font scale 1.0 is shown 200 px wide.
				int xi = (int)(width * xdpi * scale)/200;
				int yi = (int)(height * ydpi * scale)/200;
				if(measuredWidth>=720 && measuredWidth<=1280 && measuredWidth != 800){
					
				}else{
					
				}
				// The bounds and level 1 make the added bitmap layer the visible one.
				mDrawable.setBounds(0, 0, xi, yi);
				mDrawable.setLevel(1);
			}
		}

		/**
		 * Tries the cached file first. Otherwise it downloads with 30 s connect and read timeouts,
		 * following redirects, writes the body to the cache file and decodes it from there. Any
		 * failure, including a Throwable from decoding, is logged and gives null.
		 */
		private Bitmap getBitmap(String url,String catId) {
			File f = fileCache.getFileWithExtension(url,catId);
			
			// from SD cache
			Bitmap b = decodeFile(f);
			if (b != null)
				return b;
	
			// from web
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setConnectTimeout(30000);
				connection.setReadTimeout(30000);
				connection.setInstanceFollowRedirects(true);
				try (InputStream is = connection.getInputStream();
					 OutputStream os = new FileOutputStream(f)) {
					Utils.CopyStream(is, os);
				} finally {
					connection.disconnect();
				}
				return decodeFile(f);
			} catch (Throwable ex) {
				ex.printStackTrace();
				return null;
			}
		}
	
		// decodes the image stored in the given file
		private Bitmap decodeFile(File f) {
			// A missing cache file raises FileNotFoundException, which is an IOException, so a
			// cache miss returns null and getBitmap goes on to download.
			try {
				// decode image size
				BitmapFactory.Options o = new BitmapFactory.Options();
				// The first pass reads only the image bounds; with scale fixed at 1, the second
				// pass decodes at full size.
				o.inJustDecodeBounds = true;
				FileInputStream stream1 = new FileInputStream(f);
				BitmapFactory.decodeStream(stream1, null, o);
				stream1.close();
	
				int scale = 1;
	
				// decode with inSampleSize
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
