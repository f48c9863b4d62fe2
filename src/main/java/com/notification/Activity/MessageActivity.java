/*
 * Shows one notification's details and lets the user download and then open its attachment.
 * onCreate reads the type, name and "collapseId" extras and asks the view model for the
 * notification's detail. The LiveData observer fills the header, renders the description in the
 * WebView and works out the attachment's local name and folder. It also shows the download button,
 * marked as openable if the file is already on disk. The button hands those fields to
 * FileContentClass, whose callback drives the progress dialog from onCreateDialog and relabels the
 * button once the file is complete.
 */
package com.notification.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.common.core.BaseViewModel;
import com.common.core.BaseViewModelFactory;
import com.google.android.exoplayer2.util.Log;
import com.zenvinex.view.activity.BottomNavigationActivity;
import com.tech.dips.R;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.FileContentClass;

import java.io.File;

/**
 * The type Message activity.
 */
public class MessageActivity extends ParentActivity {
    /**
     * The Progress dialog.
     */
    private ProgressDialog mProgressDialog;
    /**
     * The constant DIALOG_DOWNLOAD_PROGRESS.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * The Message text.
     */
    private WebView messageText;
    /**
     * The Download btn.
     */
    private Button download_btn;
    /**
     * The Pdf file name.
     */
    private String pdfFileName;
    /**
     * The Pdf file path.
     */
    private String pdfFilePath;
    /**
     * The Direct.
     */
    private File direct;

    /**
     * Starts empty so the download button has a non-null name to pass before the detail arrives;
     * the observer sets it to the notification's name.
     */
    private String name = "";


    /**
     * The Factory.
     */
    private final ViewModelProvider.Factory factory = new BaseViewModelFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public BaseViewModel createViewModel() {
            return new NotificationDetailViewModel();
        }

    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messagedisplay);
        CommonUtils.restrictscreenshot(this);

        final TextView noticeText = findViewById(R.id.noticeText);
        final TextView type_status = findViewById(R.id.type_status);
        final TextView date = findViewById(R.id.date);


        // The view model comes straight from the factory and is observed below, so its LiveData
        // must be read after getNotificationDetail has been requested.
        final NotificationDetailViewModel viewModel = factory.create(NotificationDetailViewModel.class);

        // A missing "type" extra gives -1, which setNotificationTypeText shows as the default
        // notification label.
        int type = getIntent().getIntExtra("type", -1);
        setNotificationTypeText(type_status, type);


        if (getIntent().getStringExtra("name") != null) {


            noticeText.setText(getIntent().getStringExtra("name"));
        }

        final Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_white);
            getSupportActionBar().setTitle(R.string.notification);
        }

        messageText = findViewById(R.id.text_Message);
        download_btn = findViewById(R.id.attachment);

        download_btn.setOnClickListener(v -> {
            // The callback reads pdfFileName, direct and pdfFilePath when it is built, so the
            // button only does useful work after the observer has set them.
            FileContentClass objClass = new FileContentClass("", "", "", this, name, pdfFileName, direct, pdfFilePath, result -> {

                if (result != null) {
                    // asyncType 1 opens the dialog at zero, 2 updates the bar with progressValue,
                    // and 3 closes it and checks the file on disk.
                    if (result.asyncType == 1) {
                        showDialog(DIALOG_DOWNLOAD_PROGRESS);
                        // mProgressDialog is assigned in onCreateDialog, which showDialog calls
                        // the first time this id is requested, so it is not null here.
                        mProgressDialog.setProgress(0);
                    } else if (result.asyncType == 2) {
                        mProgressDialog.setProgress(result.progressValue);
                    } else if (result.asyncType == 3) {
                        dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
                        // The stored name is lowercased and has ".pdf" swapped for ".stm"; for
                        // example "Report.PDF" becomes "report.stm".
                        if (pdfFileName.toLowerCase().contains(".pdf")) {
                            pdfFileName = pdfFileName.toLowerCase().replace(".pdf", ".stm");
                        }
                        File file = new File(direct, pdfFileName);
                        if (file.exists()) {
                            // A file shorter than the reported fileSize counts as incomplete, so
                            // the button keeps its download label.
                            if (file.length() >= result.fileSize) {
                                // The name is matched by substring, so "stm" and "pdf" both select
                                // the PDF icon and the xls check also catches xlsx.
                                if (pdfFileName.toLowerCase().contains("pdf") || pdfFileName.toLowerCase().contains("stm")) {
                                    leftDrawable(R.drawable.pdf_icon, download_btn, 40);
                                } else if (pdfFileName.toLowerCase().contains("docx") || pdfFileName.toLowerCase().contains("xlsx") || pdfFileName.toLowerCase().contains("xls")) {
                                    leftDrawable(R.drawable.word_icon, download_btn, 40);
                                } else if (pdfFileName.toLowerCase().contains("jpg") || pdfFileName.toLowerCase().contains("jpeg") || pdfFileName.toLowerCase().contains("png")) {
                                    leftDrawable(R.drawable.preview_image, download_btn, 50);
                                }

                                download_btn.setText(R.string.open_file);
                            }
                        }
                    }

                }
            });


        });


        messageText.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs containing this host string go to an external app through ACTION_VIEW;
                // every other link loads in the same WebView. Returning true stops the WebView
                // from loading the URL itself as well.
                if (url.contains("zoom.us")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });


        // The "collapseId" extra is the id of the notification to fetch; without it only an error
        // is logged and the detail is never requested.
        if (getIntent().getStringExtra("collapseId") != null) {
            viewModel.getNotificationDetail(getIntent().getStringExtra("collapseId"), RestApiController.getInstance(this));
        } else {
            Log.e("error", "notification id not found");
        }

        viewModel.getNotificationDetailLiveData().observe(this, notification_db_bean -> {

            // Only the first element is used, and only when its message is null; an empty list or
            // a non-null message shows the "No Data Found" toast.
            if (!notification_db_bean.isEmpty()) {
                if (notification_db_bean.get(0).getMessage() == null) {
                    date.setText(CommonUtils.getTime(notification_db_bean.get(0).getCreatedate()));
                    noticeText.setText(notification_db_bean.get(0).getName());
                    name = notification_db_bean.get(0).getName();
                    final String description = notification_db_bean.get(0).getDescription();
                    pdfFilePath = notification_db_bean.get(0).getFilePath();
                    pdfFileName = notification_db_bean.get(0).getFileName();
                    // When a file path is present, the formatted URL replaces the file name and is
                    // cut down to its last segment below.
                    if (pdfFilePath != null) {
                        pdfFilePath = CommonUtils.formatUrl(pdfFilePath);
                        pdfFileName = pdfFilePath;
                    }

                    messageText.getSettings().setJavaScriptEnabled(true);
                    messageText.getSettings().setPluginState(WebSettings.PluginState.ON);
                    WebSettings webSettings = messageText.getSettings();
                    webSettings.setJavaScriptEnabled(true);

                    messageText.setWebChromeClient(new WebChromeClient() {
                    });

                    webSettings.setJavaScriptEnabled(true);

                    // JavaScript stays on while file access, including access from file URLs, is
                    // turned off.
                    webSettings.setAllowFileAccess(false);
                    webSettings.setAllowFileAccessFromFileURLs(false);
                    webSettings.setAllowUniversalAccessFromFileURLs(false);


                    if (pdfFileName != null) {
                        // Keeps the text after the last slash; for ".../files/a.pdf" this gives
                        // "a.pdf", and a name without a slash is kept whole since lastIndexOf
                        // returns -1.
                        pdfFileName = pdfFileName.substring(pdfFileName.lastIndexOf('/') + 1);
                    }
                    // The attachment folder must be known before the existence check below and
                    // before the download button is pressed.
                    direct = CommonUtils.getNotificationFilePath(this);

                    if (!description.isEmpty()) {
                        // The null base URL loads the page with no origin; the description is put
                        // into the body as raw HTML, so its own markup is rendered.
                        messageText.loadDataWithBaseURL(null, String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", description), "text/html", "utf-8", null);
                        CommonUtils.restrictdatafromcopy(messageText);

                    } else {
                        messageText.loadDataWithBaseURL(null, String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", name), "text/html", "utf-8", null);

                    }
                    // The button is hidden for a null or empty name or the literal text "null" in
                    // any case.
                    if (pdfFileName != null && !pdfFileName.equalsIgnoreCase("") && !pdfFileName.equalsIgnoreCase("null")) {
                        download_btn.setVisibility(View.VISIBLE);
                        String fileDownloadPath = pdfFileName;
                        // PDFs are stored under an .stm name with an "encrypt" prefix
                        if (fileDownloadPath.toLowerCase().contains(".pdf")) {
                            // On disk a PDF is looked up as "encrypt" plus the lowercased ".stm"
                            // name, for example "a.pdf" becomes "encrypta.stm". The field itself
                            // keeps the unprefixed "a.stm".
                            fileDownloadPath = "encrypt" + pdfFileName.toLowerCase().replace(".pdf", ".stm");
                            pdfFileName = pdfFileName.toLowerCase().replace(".pdf", ".stm");
                        }
                        File file = new File(direct.getAbsolutePath(), fileDownloadPath);
                        if (direct.exists()) {
                            if (file.exists()) {
                                if (pdfFileName.toLowerCase().contains("pdf") || pdfFileName.toLowerCase().contains("stm")) {
                                    leftDrawable(R.drawable.pdf_icon, download_btn, 40);
                                } else if (pdfFileName.toLowerCase().contains("docx") || pdfFileName.toLowerCase().contains("xlsx") || pdfFileName.toLowerCase().contains("xls")) {
                                    leftDrawable(R.drawable.word_icon, download_btn, 40);
                                } else if (pdfFileName.toLowerCase().contains("jpg") || pdfFileName.toLowerCase().contains("jpeg") || pdfFileName.toLowerCase().contains("png")) {
                                    leftDrawable(R.drawable.preview_image, download_btn, 50);
                                }
                                // Shown only when the folder and the file both exist, so a file
                                // downloaded earlier opens straight away.
                                download_btn.setText("Open File");
                            }
                        }

                    } else {
                        download_btn.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
            }


        });
    }

    /**
     * Sets a square file-type icon of the given size on the button.
     */
    private void leftDrawable(int drawableId, Button button, int size) {
        // setBounds is needed because setCompoundDrawables uses the drawable's bounds, not its
        // intrinsic size; the icon goes in the right-hand slot. Any exception, such as a null
        // drawable, is only printed and the button stays unchanged.
        try {
            Drawable drawable = ContextCompat.getDrawable(this, drawableId);
            drawable.setBounds(0, 0, size, size);
            button.setCompoundDrawables(null, null, drawable, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNotificationTypeText(TextView typeStatus, int type) {
        // Types 1, 6 and 9 to 12 leave the text from the layout unchanged; any unlisted type,
        // including -1, shows the notification label.
        switch (type) {
            case 3:

                typeStatus.setText(R.string.important_date);
                break;
            case 4:
                typeStatus.setText(R.string.news);
                break;
            case 7:
                typeStatus.setText(R.string.upcoming_exam);
                break;
            case 2:
                typeStatus.setText(R.string.result);
                break;
            case 8:
                typeStatus.setText(R.string.answer_key);
                break;
            case 1:
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
                break;
            default:
                typeStatus.setText(R.string.notification);
                break;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            // The dialog cannot be cancelled, so it stays until the download callback reports
            // asyncType 3; any other id gives no dialog.
            case DIALOG_DOWNLOAD_PROGRESS:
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


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // When opened with "fromNoti", the main bottom navigation screen is started before
            // finishing, so the user lands there instead of leaving the app.
            if (getIntent().getBooleanExtra("fromNoti", false)) {
                startActivity(new Intent(this, BottomNavigationActivity.class));
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
