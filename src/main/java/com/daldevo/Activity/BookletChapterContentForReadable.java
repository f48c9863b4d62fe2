/*
 * Shows one chapter's content: a header built from intent extras, a read-more button for the first
 * HTML item, and one RecyclerView that switches between a PDF adapter and a video adapter. A
 * ViewModel's LiveData delivers the chapter items, and the shared observer sorts them into HTML,
 * file and video lists by type id and live-event flags. A PDF tap downloads the file through
 * FileContentClass, shows a progress dialog and records an offline row. A video tap opens a
 * meeting, asks the ViewModel for a live-event time check, or fetches video limits, and the reply
 * comes back through an observer. The field clickPosition carries the tapped index from the tap to
 * those async replies.
 */
package com.daldevo.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obrotor.model.DataModel;
import com.obrotor.model.VideoLimitModel;
import com.jaldanix.model.PdfOfflineContentTable;
import com.player.ExoPlayerActivity;
import com.daldevo.Adapter.PDFContentAdapter;
import com.daldevo.Adapter.VideoContentAdapterForReadable;
import com.daldevo.Bean.ChapterContent_Bean;
import com.daldevo.ViewModel.ChapterContentViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.restapi.RestApiController;
import com.zenlaVex.Sample;
import com.zenlaVex.handlers.UpdateTimeOnServerListener;
import com.pelvovio.VideoLimitContentTimeApiCall;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.FileContentClass;
import com.zalvitec.util.ObserverConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import us.zoom.sdksample.startjoinmeeting.StartMeetingUsingCredentials;
import us.zoom.sdksample.startjoinmeeting.ZoomMeetingOptions;

public class BookletChapterContentForReadable extends ParentActivity implements UpdateTimeOnServerListener {

	/**
	 * Content type ids used to sort incoming items; the ids 3 and 4 both count as video.
	 */
	private static final int CONTENTTYPE_HTML = 1;
	private static final int CONTENTTYPE_FILE = 2;
	private static final int CONTENT_VIDEO = 3;
	private static final int CONTENTTYPE_VIDEO = 4;
	/**
	 * HTML items; only the first one is used, by the read-more button.
	 */
	public List<ChapterContent_Bean> contentList;
	private LinearLayout pdf_ll;
	public List<ChapterContent_Bean> videoContentBeans;
	public List<ChapterContent_Bean> pdfListContent_beans;
	private View view_html;
	private RecyclerView bookletRecyclerView;
	private ProgressDialog mProgressDialog;
	private File direct;
	public List<ChapterContent_Bean> tempList;
	private String finalFilename;
	/**
	 * Index into videoContentBeans of the item whose async reply is pending, or -1 when none is
	 * pending. It is set by a live-event tap and by openVideoContentActivity, and reset to -1 by
	 * the video-limit observer.
	 */
	private int clickPosition = -1;
	private VideoLimitContentTimeApiCall videoLimitContentTimeApiCall;
	private int chapterId;
	/**
	 * Passed to both adapters. It is only assigned in onResume on the notification path, so on the
	 * onCreate path it is still null when the adapters are built.
	 */
	private String contentIdFromNotification;
	/**
	 * Shown while the live-event status is fetched; the isReadyForLive observer dismisses it.
	 */
	private ProgressDialog dialog;
	private ChapterContentViewModel chapterContentViewModel;
	private Observer<ChapterContentViewModel.ChapterContentViewData> contentListObserver;
	private PDFContentAdapter pdFcontentAdapter;
	private VideoContentAdapterForReadable videoContentAdapter;
	private MainDatabase mainDataBase;
	/**
	 * Filled only for type 2 emissions, from the PDF list.
	 */
	private ArrayList<ChapterContent_Bean> chapterContent_beans;
	private String chapterName;

	/**
	 * Hands the list to the PDF adapter when that adapter exists; before the adapters are built,
	 * the list is simply not shown.
	 */
	private void setData(List<ChapterContent_Bean> chapterContent_beans) {
		if (pdFcontentAdapter != null) {
			pdFcontentAdapter.setList(chapterContent_beans);
		}
		Connection.getInstance(this).isOnline();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chaptercontent_readable);

		Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
		setSupportActionBar(toolbar);

		TextView read_more = findViewById(R.id.read_more);
		TextView headerText = findViewById(R.id.tvHeader);
		final ImageView chapter_image = findViewById(R.id.imageView1);

		LinearLayout book_detail_layout = findViewById(R.id.bootom_view);
		pdf_ll = findViewById(R.id.pdf_ll);
		TextView pdf_count = findViewById(R.id.total_pdf);
		view_html = findViewById(R.id.view_html);

		// Study-material directory. openBookletFileActivity looks up downloaded files here.
		direct = CommonUtils.getstudymaterialFile(this);
		chapterContent_beans = new ArrayList<>();

		chapterName = getIntent().getStringExtra("chaptername");

		String chapterIcon = getIntent().getStringExtra("chaptericon");
		mainDataBase = DatabaseManager.getInstance(this).getMainDatabase();
		// A null or empty icon uses the local cover drawable. Otherwise Glide loads the URL, with
		// a placeholder while it loads.
		if (chapterIcon == null || chapterIcon.isEmpty()) {
			chapter_image.setImageResource(R.drawable.chapter_cover_icon);
		} else {
			Glide.with(this)
					.load(chapterIcon)
					.placeholder(R.drawable.ic_chapter_item_icon)
					.error(R.drawable.ic_chapter_item_icon)
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							// Puts the chapter cover in place on failure. Returning false lets
							// Glide go on with its normal failure handling on the target.
							chapter_image.setImageResource(R.drawable.chapter_cover_icon);
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							// False lets Glide set the loaded drawable on the view itself.
							return false;
						}
					})
					.into(chapter_image);
		}
		headerText.setText(chapterName);
		contentList = new ArrayList<>();
		pdfListContent_beans = new ArrayList<>();
		videoContentBeans = new ArrayList<>();
		chapterContent_beans = new ArrayList<>();
		TextView chapter_description = findViewById(R.id.chapterdescp);
		View view = findViewById(R.id.view_id);

		TextView tv_content_videos = findViewById(R.id.tv_content_videos);
		TextView tv_content_pdf = findViewById(R.id.tv_content_pdf);

		// Unsolved mode hides read-more and both tabs, and shows the PDF count from
		// "contentCount", which defaults to 0. For example, 3 renders as "PDF : 3", with the
		// number coloured through the HTML font tag.
		boolean isFromunsolved = getIntent().getBooleanExtra("isFromUnsolved", false);
		if (isFromunsolved) {
			read_more.setVisibility(View.GONE);
			tv_content_videos.setVisibility(View.GONE);
			tv_content_pdf.setVisibility(View.GONE);
			book_detail_layout.setVisibility(View.VISIBLE);
			int pdfCount = getIntent().getIntExtra("contentCount", 0);
			pdf_count.setText(Html.fromHtml("PDF : <font color='#00b5e5'>" + pdfCount + "</font>"), TextView.BufferType.SPANNABLE);
		}

		// Opens the first HTML item with the chapter name and id. An empty or null list shows a
		// toast instead.
		read_more.setOnClickListener(v -> {
			if (contentList != null && contentList.size() > 0) {
				Intent intent = new Intent(BookletChapterContentForReadable.this, WebViewHtmlContentActivity.class);
				intent.putExtra("contenttitle", contentList.get(0).ContentTitle);
				intent.putExtra("contentid", contentList.get(0).ContentID);
				intent.putExtra("desc", contentList.get(0).ContentDescription);
				intent.putExtra("chapterName", chapterName);
				intent.putExtra("chapterId", chapterId);
				startActivity(intent);
			} else {
				Toast.makeText(BookletChapterContentForReadable.this, "No Content Found", Toast.LENGTH_SHORT).show();
			}
		});
		final String desp = getIntent().getStringExtra("chapterdesc");
		// The description is hidden when it is null, empty, or the literal "null" in any case.
		// Otherwise it is rendered as HTML and collapsed to 5 lines with a "View More" link.
		if (desp == null || desp.equalsIgnoreCase("") || desp.equalsIgnoreCase("null")) {
			chapter_description.setVisibility(View.GONE);
		} else {
			chapter_description.setVisibility(View.VISIBLE);
			chapter_description.setText(Html.fromHtml(desp));
			CommonUtils.makeTextViewResizable(chapter_description, 5, "View More", true);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(getIntent().getStringExtra("bookletName"));
			actionBar.setHomeAsUpIndicator(R.drawable.ic_action_white);
		}

		bookletRecyclerView = findViewById(R.id.booklet_listview);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		bookletRecyclerView.setLayoutManager(linearLayoutManager);
		// Must run before any video tap, because openVideoContentActivity calls
		// videoLimitContentTimeApiCall.
		setVideoLimitContentApiCall();

		// Read as an int extra, defaulting to -1. The notification path overwrites it in onResume
		// by parsing a string extra.
		this.chapterId = getIntent().getIntExtra("chapterid", -1);
		// The two tabs swap adapters on the same RecyclerView. Each adapter keeps its own list, so
		// switching tabs does not refetch anything.
		tv_content_pdf.setOnClickListener(v -> {
			tv_content_pdf.setTextColor(getResources().getColor(R.color.downloadable_highlighted_color));
			tv_content_videos.setTextColor(getResources().getColor(R.color.downloadable_unhighlighted_color));
			bookletRecyclerView.setAdapter(pdFcontentAdapter);
		});
		tv_content_videos.setOnClickListener(v -> {
			tv_content_videos.setTextColor(getResources().getColor(R.color.downloadable_highlighted_color));
			tv_content_pdf.setTextColor(getResources().getColor(R.color.downloadable_unhighlighted_color));
			bookletRecyclerView.setAdapter(videoContentAdapter);
		});
		chapterContentViewModel = ViewModelProviders.of(this).get(ChapterContentViewModel.class);
		// One observer handles both content lists and progress-dialog signals, keyed by data.type.
		contentListObserver = data -> {
			if (data != null && data.chapterContent_beans != null) {
				// Fresh lists on each emission, so a repeated emission replaces entries instead of
				// appending duplicates.
				contentList = new ArrayList<>();
				pdfListContent_beans = new ArrayList<>();
				videoContentBeans = new ArrayList<>();
				chapterContent_beans = new ArrayList<>();
				for (int i = 0; i < data.chapterContent_beans.size(); i++) {
					// Non-live items go by type id: 1 to HTML, 2 to files, 3 or 4 to video; other
					// ids are dropped. Live or recorded-live items join the video list only when
					// EventshowIn is not 1 and IsForAndroid is true. For example, IsLiveEvent
					// true, EventshowIn 2 and IsForAndroid true gives a video entry, while
					// EventshowIn 1 drops the item.
					if (!data.chapterContent_beans.get(i).IsLiveEvent && !data.chapterContent_beans.get(i).IsplayliveRecord) {
						if (data.chapterContent_beans.get(i).contenttypeid == CONTENTTYPE_HTML) {
							contentList.add(data.chapterContent_beans.get(i));
						} else if (data.chapterContent_beans.get(i).contenttypeid == CONTENTTYPE_FILE) {
							pdfListContent_beans.add(data.chapterContent_beans.get(i));
						} else if (data.chapterContent_beans.get(i).contenttypeid == CONTENT_VIDEO || data.chapterContent_beans.get(i).contenttypeid == CONTENTTYPE_VIDEO) {
							videoContentBeans.add(data.chapterContent_beans.get(i));
						}
					} else {
						if (data.chapterContent_beans.get(i).EventshowIn != 1 && data.chapterContent_beans.get(i).IsForAndroid && (data.chapterContent_beans.get(i).IsLiveEvent || data.chapterContent_beans.get(i).IsplayliveRecord)) {
							videoContentBeans.add(data.chapterContent_beans.get(i));
						}
					}
				}
				// Type 1 drives visibility. The HTML layout shows only when HTML items exist, and
				// view_html stays hidden in both cases.
				if (data.type == 1) {
					if (contentList != null && contentList.size() > 0) {
						view_html.setVisibility(View.GONE);
						findViewById(R.id.html_layout).setVisibility(View.VISIBLE);

					} else {
						findViewById(R.id.html_layout).setVisibility(View.GONE);
						view_html.setVisibility(View.GONE);

					}
					// With no files, the RecyclerView and the PDF section are hidden, even if the
					// video tab is selected.
					if (pdfListContent_beans != null && pdfListContent_beans.size() > 0) {
						if (pdFcontentAdapter != null) {
							pdFcontentAdapter.setList(pdfListContent_beans);
						}
						bookletRecyclerView.setVisibility(View.VISIBLE);
						view.setVisibility(View.GONE);
						pdf_ll.setVisibility(View.VISIBLE);
					} else {
						bookletRecyclerView.setVisibility(View.GONE);
						view.setVisibility(View.GONE);
						pdf_ll.setVisibility(View.GONE);
					}
					// The video list is pushed only when it is non-empty, so an empty result
					// leaves the adapter's previous items in place.
					if (videoContentBeans != null && videoContentBeans.size() > 0) {
						if (videoContentAdapter != null) {
							videoContentAdapter.setList(videoContentBeans);
						}
					}
				} else if (data.type == 2) {
					// Type 2 copies the file items into chapterContent_beans and tempList, then
					// pushes them to the PDF adapter through setData.
					chapterContent_beans.addAll(pdfListContent_beans);
					tempList = new ArrayList<>();
					tempList.addAll(chapterContent_beans);
					setData(chapterContent_beans);
				}
			}
			// Separate from the content branches: types that match the ObserverConstants values
			// open or close the progress dialog.
			if (data != null && data.type == ObserverConstants.ProgressDialog.showProgres) {
				showProgressDialog(true, "Please wait...");
			} else if (data != null && data.type == ObserverConstants.ProgressDialog.dismissProgress) {
				closeProgressDialog();
			}

		};
		// A normal launch builds the adapters and subscribes here. A notification launch does both
		// in onResume, where the chapter id comes from a string extra.
		if (!getIntent().getBooleanExtra("isFromNoti", false)) {
			// The click position indexes pdfListContent_beans.
			pdFcontentAdapter = new PDFContentAdapter(new ArrayList<>(), this, clickPosition -> openBookletFileActivity(clickPosition), contentIdFromNotification);
			bookletRecyclerView.setAdapter(pdFcontentAdapter);
			// Routes a video tap. A non-empty meeting id and password open the meeting screen.
			// Otherwise a live event starts a server time check, and a type 3 or 4 item goes to
			// openVideoContentActivity; any other item does nothing. Exceptions such as a bad
			// index are printed and swallowed.
			videoContentAdapter = new VideoContentAdapterForReadable(new ArrayList<>(), BookletChapterContentForReadable.this, clickPosition -> {
				try {
					if (videoContentBeans.get(clickPosition).MeetingId != null && videoContentBeans.get(clickPosition).meetingpass != null && !videoContentBeans.get(clickPosition).MeetingId.isEmpty() && !videoContentBeans.get(clickPosition).meetingpass.isEmpty()) {
						Intent intent = new Intent(this, StartMeetingUsingCredentials.class);
						intent.putExtra(StartMeetingUsingCredentials.ZOOM_MEETING_EXTRA, new ZoomMeetingOptions(true, videoContentBeans.get(clickPosition).MeetingId, videoContentBeans.get(clickPosition).meetingpass));
						startActivity(intent);
					} else {
						if (videoContentBeans.get(clickPosition).IsLiveEvent) {
							// Stored so the isReadyForLive observer knows which item was tapped.
							this.clickPosition = clickPosition;
							dialog = new ProgressDialog(BookletChapterContentForReadable.this);
							dialog.setMessage("Fetching Event Status ...");
							dialog.show();
							chapterContentViewModel.checkCurrentDateTime(videoContentBeans.get(clickPosition).StartDateTime, videoContentBeans.get(clickPosition).EndDateTime);
						} else {

							if (videoContentBeans.get(clickPosition).contenttypeid == CONTENTTYPE_VIDEO || videoContentBeans.get(clickPosition).contenttypeid == CONTENT_VIDEO) {
								openVideoContentActivity(clickPosition);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}, contentIdFromNotification);
			// Bound to this activity's lifecycle, so updates stop once it is destroyed.
			chapterContentViewModel.getContentList(chapterId).observe(this, contentListObserver);
		}
		// Receives the result of checkCurrentDateTime. LiveData redelivers its last value to a new
		// observer, so the -1 check ignores a value that no tap is waiting for. Null means the
		// server time could not be fetched, true opens EventPlayerActivity with the chat settings,
		// and false shows a not-started toast.
		chapterContentViewModel.isReadyForLive.observe(this, isReady -> {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			if (clickPosition <= -1) {
				return;
			}
			if (isReady == null) {
				Toast toast = Toast.makeText(this, "Something went wrong. Not able to get Time from server.", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (isReady) {
				Intent intent = new Intent(this, EventPlayerActivity.class);
				intent.putExtra("contenttitle", videoContentBeans.get(clickPosition).ContentTitle);
				intent.putExtra("contentId", videoContentBeans.get(clickPosition).ContentID);
				intent.putExtra("filenamelink", videoContentBeans.get(clickPosition).FileNames);
				intent.putExtra("enablechat", videoContentBeans.get(clickPosition).EnableChat);
				intent.putExtra("groupchat", videoContentBeans.get(clickPosition).GroupChat);
				intent.putExtra("groupchatmodes", videoContentBeans.get(clickPosition).GroupChatmodes);
				startActivity(intent);
			} else {
				Toast toast = Toast.makeText(this, "please wait live event not start yet.", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Notification launch reads "contentid" and "chapterid" as strings, and subscribes only
		// when chapterid is present.
		if (getIntent().getBooleanExtra("isFromNoti", false)) {
			contentIdFromNotification = getIntent().getStringExtra("contentid");
			String cId = getIntent().getStringExtra("chapterid");
			if (cId != null) {
				// On this path a tap in the PDF adapter opens the file at that position in
				// pdfListContent_beans.
				pdFcontentAdapter = new PDFContentAdapter(new ArrayList<>(), this, clickPosition -> openBookletFileActivity(clickPosition), contentIdFromNotification);
				bookletRecyclerView.setAdapter(pdFcontentAdapter);
				// Same routing as the video tap handler built in onCreate.
				videoContentAdapter = new VideoContentAdapterForReadable(new ArrayList<>(), BookletChapterContentForReadable.this, clickPosition -> {
					try {
						if (videoContentBeans.get(clickPosition).MeetingId != null && videoContentBeans.get(clickPosition).meetingpass != null && !videoContentBeans.get(clickPosition).MeetingId.isEmpty() && !videoContentBeans.get(clickPosition).meetingpass.isEmpty()) {
							Intent intent = new Intent(this, StartMeetingUsingCredentials.class);
							intent.putExtra(StartMeetingUsingCredentials.ZOOM_MEETING_EXTRA, new ZoomMeetingOptions(true, videoContentBeans.get(clickPosition).MeetingId, videoContentBeans.get(clickPosition).meetingpass));
							startActivity(intent);
						} else {
							if (videoContentBeans.get(clickPosition).IsLiveEvent) {
								this.clickPosition = clickPosition;
								dialog = new ProgressDialog(BookletChapterContentForReadable.this);
								dialog.setMessage("Fetching Event Status ...");
								dialog.show();
								chapterContentViewModel.checkCurrentDateTime(videoContentBeans.get(clickPosition).StartDateTime, videoContentBeans.get(clickPosition).EndDateTime);
							} else {

								if (videoContentBeans.get(clickPosition).contenttypeid == CONTENTTYPE_VIDEO || videoContentBeans.get(clickPosition).contenttypeid == CONTENT_VIDEO) {
									openVideoContentActivity(clickPosition);
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}, contentIdFromNotification);
				// Throws NumberFormatException if the extra is not a decimal integer.
				chapterId = Integer.parseInt(cId);
				chapterContentViewModel.getContentList(chapterId).observe(BookletChapterContentForReadable.this, contentListObserver);
			}
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home finishes the activity; the item is still passed to super.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Showing Dialog
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 0 builds a horizontal, non-cancelable download dialog. It is kept in mProgressDialog
		// so the download callback can update its progress. Any other id returns null.
		switch (id) {
			case 0:
				mProgressDialog = new ProgressDialog(this);
				mProgressDialog.setMessage("Downloading file..");
				mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				mProgressDialog.setCancelable(false);
				mProgressDialog.show();
				return mProgressDialog;
			default:
				return null;
		}
	}

	private void openBookletFileActivity(int position) {

		// The local name is the last path segment when the path contains a slash. For example,
		// "docs/ch1/notes.pdf" gives "notes.pdf", while a bare "notes.pdf" leaves finalFilename
		// empty.
		String filename = pdfListContent_beans.get(position).FileNames;
		String[] temp = filename.split("/");
		finalFilename = "";
		if (temp.length > 1)
			finalFilename = temp[temp.length - 1];
		// asyncType: 1 = started, 2 = progress, 3 = completed
		new FileContentClass(pdfListContent_beans.get(position).Content, pdfListContent_beans.get(position).ContentCoverImage, pdfListContent_beans.get(position).ChapterName, BookletChapterContentForReadable.this, pdfListContent_beans.get(position).ContentTitle, finalFilename, direct, filename, asyncTypeModelFile -> {
			// Runs for each download stage; a null model is ignored.
			if (asyncTypeModelFile != null) {

				if (asyncTypeModelFile.asyncType == 1) {
					// showDialog(0) must come first, because mProgressDialog is created in
					// onCreateDialog.
					showDialog(0);
					mProgressDialog.setProgress(0);
				} else if (asyncTypeModelFile.asyncType == 3) {
					dismissDialog(0);
					// On completion, a name containing ".pdf" is lowercased and ".pdf" becomes
					// ".stm". For example, "Notes.PDF" becomes "notes.stm" before the file is
					// looked up in direct.
					if (finalFilename.toLowerCase().contains(".pdf")) {
						finalFilename = finalFilename.toLowerCase().replace(".pdf", ".stm");
					}
					File file = new File(direct, finalFilename);
					ChapterContent_Bean chapterContent_bean = pdfListContent_beans.get(position);

					// The offline row copies the bean's fields, with 0 as its first argument,
					// ChapterID converted to a string, and two fixed 1 values.
					PdfOfflineContentTable pdfOfflineContentTable = new PdfOfflineContentTable(
							0, chapterContent_bean.ContentTitle, chapterContent_bean.ContentDescription,
							chapterContent_bean.COADuration, chapterContent_bean.ContentCoverImage,
							String.valueOf(chapterContent_bean.ChapterID), chapterContent_bean.ContentID, chapterContent_bean.CoaID,
							chapterContent_bean.VimeoId, chapterContent_bean.AuthKey, chapterContent_bean.secret,
							chapterContent_bean.EbookName, chapterContent_bean.ChapterName, 1, 1, chapterContent_bean.FileNames);
					mainDataBase.pdfOfflineContentDao().insertSingleRecord(pdfOfflineContentTable);

					// The adapter row is refreshed only when the file exists and is at least as
					// long as the reported fileSize.
					if (file.exists() && file.length() >= asyncTypeModelFile.fileSize) {
						pdFcontentAdapter.notifyItemChanged(position);
					}
				} else if (asyncTypeModelFile.asyncType == 2) {
					// Stage 2 carries the current progress value.
					mProgressDialog.setProgress(asyncTypeModelFile.progressValue);
				}
			}
		});
	}

	/**
	 * Registers this activity as the application's time-update listener, cleared again in
	 * onDestroy. It then takes the shared API-call instance and starts observing its limit
	 * LiveData.
	 */
	private void setVideoLimitContentApiCall() {
		((MainApplication) getApplication()).setUpdateTimeOnServerListener(this);
		videoLimitContentTimeApiCall = VideoLimitContentTimeApiCall.getInstance(RestApiController.getInstance(this), DatabaseManager.getInstance(this));
		observeVideoLimits();
	}

	private void observeVideoLimits() {
		// Every emission closes the progress dialog. For a non-null model with a pending tap, the
		// bean is read and clickPosition reset to -1 first, so a later emission does not relaunch
		// playback. CoaID above 0 navigates through Sample.UriSample with a DataModel. Otherwise
		// ExoPlayerActivity opens with the limit model and chapter id.
		videoLimitContentTimeApiCall.getVideoLimitLiveData().observe(this, videoLimitModel -> {
			closeProgressDialog();
			if (videoLimitModel != null) {
				if (clickPosition > -1) {
					ChapterContent_Bean chapterContent_bean = videoContentBeans.get(clickPosition);
					clickPosition = -1;
					if (chapterContent_bean.CoaID > 0) {
						videoLimitModel.contentTitle = chapterContent_bean.ContentTitle;
						String userName = SessionManager.getInstance(this).getData();
						Sample.UriSample.navigate(this, new DataModel(chapterContent_bean.VimeoId, chapterContent_bean.secret, chapterContent_bean.AuthKey, userName, videoLimitModel), false);
					} else {
						Intent intent = new Intent(this, ExoPlayerActivity.class);
						intent.putExtra("contenttitle", chapterContent_bean.ContentTitle);
						intent.putExtra("content", chapterContent_bean.Content);
						intent.putExtra("filenamelink", chapterContent_bean.FileNames);
						intent.putExtra("VideoLimitKey", videoLimitModel);
						intent.putExtra("chapterId", chapterId);
						startActivity(intent);
					}
				}
			}
		});
	}

	private void openVideoContentActivity(int position) {
		ChapterContent_Bean chapterContent_bean = videoContentBeans.get(position);
		// CoaID above 0 requests limits with the user name, and FileNames containing "http"
		// requests them without it. In both cases the reply arrives in observeVideoLimits.
		// Otherwise an EOAURL containing "http" opens VimeoActivity directly, and anything else
		// shows an error toast.
		if (chapterContent_bean.CoaID > 0) {
			showProgressDialog(true, "Please wait...");
			clickPosition = position;
			videoLimitContentTimeApiCall.getVideoLimitTime(chapterContent_bean.ContentID, SessionManager.getInstance(this).getStudentId(), chapterContent_bean.CoaID, SessionManager.getInstance(this).getUserName());
		} else {
			if (chapterContent_bean.FileNames != null && chapterContent_bean.FileNames.contains("http")) {
				showProgressDialog(true, "Please wait...");
				clickPosition = position;
				videoLimitContentTimeApiCall.getVideoLimitTime(chapterContent_bean.ContentID, SessionManager.getInstance(this).getStudentId(), chapterContent_bean.CoaID);
			} else {
				if (chapterContent_bean.EOAURL != null && chapterContent_bean.EOAURL.contains("http")) {
					Intent intent = new Intent(this, VimeoActivity.class);
					// The bean's EOAURL field itself is replaced by the URL with the student id
					// added.
					chapterContent_bean.EOAURL = SessionManager.getInstance(this).withStudentId(chapterContent_bean.EOAURL);
					intent.putExtra("filenamelink", chapterContent_bean.EOAURL);
					intent.putExtra("orienport", true);
					startActivity(intent);
				} else {
					Toast toast = Toast.makeText(this, "Something went wrong ! try again", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		}
	}



	@Override
	protected void onDestroy() {
		// Unregisters before super so the application stops calling back into a destroyed
		// activity.
		MainApplication.getInstance().clearUpdateTimeOnServerListener(this);
		super.onDestroy();
	}

	@Override
	public void updateTimeOnServer(VideoLimitModel videoLimitModel) {
		// Sends the model with the current student id. Nothing is sent before
		// setVideoLimitContentApiCall has created the API call.
		if (videoLimitContentTimeApiCall != null) {
			videoLimitContentTimeApiCall.updateVideoLimitTime(videoLimitModel, SessionManager.getInstance(this).getStudentId());
		}
	}
}
