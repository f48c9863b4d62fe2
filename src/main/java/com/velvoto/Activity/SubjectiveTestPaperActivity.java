/*
 * Runs a timed subjective test in which each answer is uploaded as a photo taken with the camera
 * or picked from the gallery. A shared view model loads the sections, then the questions of the
 * chosen section, and pushes every result back through one LiveData observer that switches on a
 * type code. Loading questions starts or resumes the countdown; onPause, onResume and onStop keep
 * the remaining milliseconds in a field and in preferences, so the clock continues after the
 * screen is left or recreated. The camera dialog asks back through sendData, sendFile and
 * uploadImage, which handle the permission checks, the picker and camera intents, and the upload.
 */
package com.velvoto.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvinex.view.activity.Dashboard;
import com.obsanix.Activity.Results;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.velvoto.Adapter.SubjectiveTestPlayerAdapter;
import com.velvoto.Bean.TestSectionBean;
import com.velvoto.ViewModel.SubjectivePlayerViewModel;
import com.velvoto.util.CameraImageSelection;
import com.velvoto.util.SynchTestResponseTimeBwTest;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.Bean.Question;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SubjectiveTestPaperActivity extends ParentActivity implements CameraImageSelection.SubjectivePaperImage, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the camera capture started in sendFile; onActivityResult then asks the
     * dialog to compress the captured file.
     */
    final int REQUEST_TAKE_PHOTO = 12;
    /**
     * Request code for the gallery chooser; its result intent is passed to the dialog's gallery
     * handler.
     */
    protected static final int GALLERY_PICTURE = 1;

    /**
     * Result code, not a request code: when the preview screen returns it, the current section's
     * questions are reloaded.
     */
    public static final int IMAGE_PREVIEW = 3;
    private static final int IMAGE_PREVIEW_REQUEST = 104;

    /**
     * testDuration holds whole minutes as text and is parsed as a number wherever elapsed or total
     * time is computed.
     */
    private String testId, testDuration;
    private ArrayList<TestSectionBean> sectionBeans;
    private SubjectivePlayerViewModel viewModel;
    private Spinner sectionSpinner;
    private SubjectiveTestPlayerAdapter subjectivePlayerItemAdapter;
    private SharedPreferences mPreferences;
    private SharedPreferences permissionStatus;
    private static final int PERMISSION_CALLBACK_CONSTANT = 101;
    private static final int REQUEST_PERMISSION_SETTING = 102;
    private CameraImageSelection cameraImageSelection;
    /**
     * When IsTimerEnableInBg is true the countdown is paused while the activity is paused; when it
     * is false the timer keeps running in the background. isFromOnPaused tells onResume whether a
     * pause came before it.
     */
    private boolean IsTimerEnableInBg = true, isFromOnPaused;
    private boolean isCountDownStarted = false;
    private CountDownTimer mCountDownTimer;
    private TextView tvTime;
    /**
     * Index of the question whose upload dialog was last opened; uploadImage sends it with the
     * path so the answer lands on that question.
     */
    private int adapterPosition;
    /**
     * Remaining test time in milliseconds, with -1 meaning not yet known; onTick overwrites it
     * each second and onStop saves it.
     */
    private long totalMilliSeconds = -1;
    private String startDate;
    private TextView offlineDataTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa_subjective_test_paper);

        Toolbar toolbarTop = findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbarTop);

        TextView title =  findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("TestName"));
        ImageView backIcon =  findViewById(R.id.back_icon);
        backIcon.setOnClickListener(view -> onBackPressed());
        offlineDataTextView = findViewById(R.id.noInternetonline);
        // The offline banner shows only when there is no connection; onRefresh repeats this check.
        offlineDataTextView.setVisibility(Connection.getInstance(this).isOnline() ? View.GONE : View.VISIBLE);

        mPreferences = getSharedPreferences("TestQuestions", Context.MODE_PRIVATE);
        testId = getIntent().getStringExtra("testId");
        IsTimerEnableInBg = getIntent().getBooleanExtra("IsTimerEnableInBg", false);
        testDuration = getIntent().getStringExtra("testDuration");

        sectionSpinner = findViewById(R.id.section_spinner);
        tvTime = findViewById(R.id.tvTime);
        Typeface face = Typeface.createFromAsset(getAssets(), "DS-DIGIB.TTF");
        tvTime.setTypeface(face);

        RecyclerView subjectivePlayerRv = findViewById(R.id.subjective_rv);
        permissionStatus = Objects.requireNonNull(getSharedPreferences("permissionStatus", Context.MODE_PRIVATE));
        // Restores the time left from an earlier session of this same test, or -1 if none was
        // saved, so the countdown resumes instead of restarting.
        totalMilliSeconds = getTestTime();
        findViewById(R.id.btn_priview).setVisibility(View.GONE);
        findViewById(R.id.btnNext).setOnClickListener(this);
        findViewById(R.id.btnPrev).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        findViewById(R.id.font_size_image_view).setOnClickListener(this);

        // Each adapter click opens a new image dialog for that row and remembers the row index for
        // the later upload.
        subjectivePlayerItemAdapter = new SubjectiveTestPlayerAdapter(SubjectiveTestPaperActivity.this, new ArrayList<>(), new SubjectiveTestPlayerAdapter.SubjectiveAdapterItemClick() {
            @Override
            public void onItemClick( int position) {
                adapterPosition = position;
                cameraImageSelection = new CameraImageSelection(SubjectiveTestPaperActivity.this, SubjectiveTestPaperActivity.this);
                cameraImageSelection.setCancelable(true);
                cameraImageSelection.show();
            }

            @Override
            public void viewMoreClick(int questionId, int position) {
                Intent intent = new Intent(SubjectiveTestPaperActivity.this, PreviewFragmentDialog.class);
                intent.putExtra("testId", testId);
                // The section id is looked up from the spinner's position in sectionBeans, so
                // sectionBeans must already be loaded before a preview is opened.
                intent.putExtra("sectionId", sectionBeans.get(sectionSpinner.getFirstVisiblePosition()).getID());
                intent.putExtra("questionId", questionId);
                intent.putExtra("position",position);
                startActivityForResult(intent, IMAGE_PREVIEW_REQUEST);
            }

        });

        subjectivePlayerRv.setHasFixedSize(true);
        subjectivePlayerRv.setAdapter(subjectivePlayerItemAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        subjectivePlayerRv.setLayoutManager(layoutManager);

        viewModel = ViewModelProviders.of(this).get(SubjectivePlayerViewModel.class);
        // Every view-model event comes through this single observer and is routed by data.type.
        Observer<SubjectivePlayerViewModel.SubjectivePlayerViewData> playerObserver = data -> {
            if (data != null) {
                if (data.type == ObserverConstants.SubjectivePlayerViewModel.setSectionObserver) {
                    if (data.isSuccess) {
                        // An empty or missing section list ends here quietly: the spinner stays
                        // empty and no questions are requested.
                        if (data.arrayList == null || data.arrayList.size() == 0) {
                            return;
                        } else {
                            sectionBeans = data.arrayList;
                            setData();
                            // The first section's questions are fetched right away, without
                            // waiting for a spinner selection.
                            viewModel.new getTestQuestions(sectionBeans.get(0).getID()).execute();
                        }

                    } else {
                        Toast.makeText(this, R.string.no_data_locally, Toast.LENGTH_SHORT).show();
                    }
                } else if (data.type == ObserverConstants.SubjectivePlayerViewModel.setQuestionObserver) {
                    // Questions arriving also starts the countdown, so the clock begins once the
                    // first question list is shown.
                    setQuestionAdapter(data.questions);

                } else if (data.type == ObserverConstants.SubjectivePlayerViewModel.setProgressUpdate) {
                    if (cameraImageSelection != null) {
                        // Integer percentage: 512 of 2048 bytes uploaded gives 512 * 100 / 2048 =
                        // 25.
                        cameraImageSelection.setProgess((data.totalUploaded * 100) / data.totalLength);
                    }
                } else if (data.type == ObserverConstants.SubjectivePlayerViewModel.closeCustomDialog) {
                    if (cameraImageSelection != null) {
                        cameraImageSelection.dismissDialog(data.result);
                    }
                } else if (data.type == ObserverConstants.SubjectivePlayerViewModel.submitTest) {
                    observeSubmitTest(data);
                } else if (data.type == ObserverConstants.SubjectivePlayerViewModel.setSectionIndex) {
                    // A programmatic setSelection; it only triggers a question reload once the
                    // user has touched the spinner and the selection listener exists.
                    sectionSpinner.setSelection(data.sectionIndex);
                }
            }
        };
        viewModel.getPlayerViewDataMutableLiveData(testId).observe(this, playerObserver);
        viewModel.new GetSectionList().execute();

        // Section changes are only handled after the user touches the spinner
        sectionSpinner.setOnTouchListener((view, motionEvent) -> {
            // Adding the listener only here means that filling the spinner in setData does not
            // fire a second question load for section 0. Each touch replaces the previous listener
            // with an equal one.
            sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    viewModel.setSectionIndex(position);

                    viewModel.new getTestQuestions(sectionBeans.get(position).getID()).execute();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Returning false leaves the touch unconsumed, so the spinner still opens its
            // drop-down.
            return false;
        });

        // The start time is fixed when the screen is created and is sent with the submission.
        startDate = getCurrentDate();
    }

    @Override
    public void onRefresh() {

        offlineDataTextView.setVisibility(Connection.getInstance(this).isOnline() ? View.GONE : View.VISIBLE);
    }

    /**
     * On success, confirming the dialog raises static flags that make the test list, results and
     * dashboard screens refresh. It then returns RESULT_OK with "testsubmit" set. Because the
     * dialog is cancelable, dismissing it leaves the activity open.
     */
    private void observeSubmitTest(SubjectivePlayerViewModel.SubjectivePlayerViewData data) {

        if (data.isSuccess) {
            TestList.TestId = testId.trim();
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage(data.result);
            alertDialog.setCancelable(true);
            alertDialog.setPositiveButton(R.string.ok, (dialog, which) -> {
                TestList.isTestSubmitted = true;
                Results.isFetchTestResult = true;
                Dashboard.refreshDashboardTest = true;
                Intent intent = new Intent();
                intent.putExtra("testsubmit", true);
                setResult(RESULT_OK, intent);
                finish();
            });
            AlertDialog alert = alertDialog.create();
            alert.show();
        } else {
            Toast.makeText(this, data.result, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs for every question load, including section changes, and restarts the countdown from the
     * remaining totalMilliSeconds so the time carries on rather than resetting.
     */
    private void setQuestionAdapter(ArrayList<Question> questionsList) {
        if (subjectivePlayerItemAdapter != null) {
            subjectivePlayerItemAdapter.notifyData(questionsList);
        }

        startCountDown();
    }

    /**
     * Builds the spinner labels from section names. A blank or null name at index 1 becomes
     * "Section 2". Any exception here is reported with the no-internet message.
     */
    private void setData() {

        try {
            if (sectionBeans != null && sectionBeans.size() > 0) {
                String[] sectionsNameArrays = new String[sectionBeans.size()];

                for (int i = 0; i < sectionBeans.size(); i++) {

                    sectionsNameArrays[i] = sectionBeans.get(i).getName();
                    if (sectionsNameArrays[i] == null || sectionsNameArrays[i].trim().equalsIgnoreCase("")) {
                        sectionsNameArrays[i] = "Section " + (i + 1);
                    }
                }

                ArrayAdapter<String> sectionNameAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sectionsNameArrays);
                sectionNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sectionSpinner.setAdapter(sectionNameAdapter);
            } else if (sectionBeans != null) {
                Toast.makeText(getApplicationContext(), R.string.no_data_found, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

            Toast.makeText(getApplicationContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Only when CAMERA is not granted are the three cases below chosen. If the system says to show
     * a rationale, the dialog explains it. If the permission was asked for before and no rationale
     * is offered, the dialog points to settings. Otherwise the system prompt is shown.
     */
    private void checkPermission() {

        if (ActivityCompat.checkSelfPermission(SubjectiveTestPaperActivity.this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(SubjectiveTestPaperActivity.this,
                    Manifest.permission.CAMERA)) {
                cameraImageSelection.grantPermission();
            } else if (permissionStatus.getBoolean(Manifest.permission.CAMERA, false)) {
                //Previously Permission Request was cancelled with 'Dont Ask Again'
                cameraImageSelection.dontAskAgainPermission();
            } else {
                //just request the permission
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CALLBACK_CONSTANT);
            }

            // Records that CAMERA has been asked for at least once. This is what makes the
            // settings branch above reachable on a later denial.
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(Manifest.permission.CAMERA, true);
            editor.apply();
        } else {
            proceedAfterPermission();
        }
    }


    /**
     * Hands control back to the camera dialog once the permission is held; cameraImageSelection
     * must already exist.
     */
    private void proceedAfterPermission() {
        cameraImageSelection.proceedAfterPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CALLBACK_CONSTANT:
                //check if all permissions are granted
                boolean allgranted = false;
                for (int i : grantResults) {
                    if (i == PackageManager.PERMISSION_GRANTED) {
                        allgranted = true;
                    } else {
                        allgranted = false;
                        break;
                    }
                }
                if (allgranted) {
                    proceedAfterPermission();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(SubjectiveTestPaperActivity.this,
                        Manifest.permission.CAMERA)) {
                    cameraImageSelection.grantPermission();
                } else {
                    Toast.makeText(this, "Unable to get Permission", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        //calling when permission result resumes from app setting screen
        if (requestCode == REQUEST_PERMISSION_SETTING) {
            if (ActivityCompat.checkSelfPermission(SubjectiveTestPaperActivity.this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                proceedAfterPermission();
            }

        }
        if (resultCode == RESULT_OK) {
            if (requestCode == GALLERY_PICTURE) {
                if (cameraImageSelection != null) {
                    cameraImageSelection.onSelectFromGalleryResult(intent);
                }

            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                if (cameraImageSelection != null) {
                    // The camera wrote straight to the FileProvider file given in sendFile, so no
                    // intent data is read here.
                    cameraImageSelection.compressImage("");
                }
            }
        }
        // Reloading refreshes the question list so answers changed on the preview screen show up.
        if (requestCode == IMAGE_PREVIEW_REQUEST && resultCode == IMAGE_PREVIEW && viewModel != null) {
            viewModel.new getTestQuestions(sectionBeans.get(sectionSpinner.getFirstVisiblePosition()).getID()).execute();
        }
    }

    @Override
    public void sendData(int pos) {
        if (pos == ObserverConstants.CameraImage.checkCameraPermission) {
            checkPermission();
        } else if (pos == ObserverConstants.CameraImage.grantPermission) {

            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CALLBACK_CONSTANT);

        } else if (pos == ObserverConstants.CameraImage.dontAskAgainPermission) {

            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
        } else if (pos == 4) {

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ("image/*"));
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(Intent.createChooser(intent, "Select File"), GALLERY_PICTURE);
        }
    }

    @Override
    public void sendFile(File file) {
        // The photo is written to the given file through a FileProvider URI, so the camera app can
        // write to storage private to this app.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri = FileProvider.getUriForFile(this,
                "com.tech.dips.provider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void uploadImage(String path) {
        if (viewModel != null) {
            // Uploads to the remembered question in the section that is currently selected.
            viewModel.UploadImage(adapterPosition, path, sectionBeans.get(sectionSpinner.getFirstVisiblePosition()).getID());
        }
    }

    /**
     * A resume after a pause restarts the timer only when background timing is enabled, since only
     * then did onPause cancel it. Any other resume restarts a timer that has already run, from the
     * remaining time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Before the first question load isCountDownStarted is false, so the first resume starts
        // nothing.
        if (isFromOnPaused) {
            if (isCountDownStarted) {
                if (totalMilliSeconds != 0 && mCountDownTimer != null) {
                    if (IsTimerEnableInBg) {
                        startCountDown();
                    }
                }
            }
        } else {
            if (isCountDownStarted) {
                if (totalMilliSeconds != 0 && mCountDownTimer != null) {
                    startCountDown();
                }
            }
        }
        isFromOnPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFromOnPaused = true;
        if (isCountDownStarted) {
            if (mCountDownTimer != null) {
                // With IsTimerEnableInBg false the timer is left running, and the time away counts
                // against the test.
                if (IsTimerEnableInBg) {
                    mCountDownTimer.cancel();
                }
            }
        }
    }

    /**
     * Cancels any running timer before making a new one, so only one timer ever updates tvTime.
     * The total is computed from testDuration only when nothing was restored; for example "30"
     * gives 1,800,000 ms.
     */
    public void startCountDown() {
        NumberFormat f = new DecimalFormat("00");
        isCountDownStarted = true;

        if (totalMilliSeconds == -1) {
            totalMilliSeconds = TimeUnit.MINUTES.toMillis(Long.parseLong(testDuration));
        }

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(totalMilliSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeping the remaining time current lets onPause, onStop and submitTest work from
                // the latest tick.
                totalMilliSeconds = millisUntilFinished;
                try {
                    // Shows minutes and leftover seconds: 125,000 ms gives 2 minutes and 125 - 120
                    // = 5 seconds, shown as "02 : 05".
                    tvTime.setText(f.format(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) + " : " + f.format(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
             }

            @Override
            public void onFinish() {

                tvTime.setText(R.string.time_finish);
                tvTime.setText(R.string.test_completed);
                showTestTimeOverDialog();
            }
        }.start();
    }

    /**
     * The prompt cannot be cancelled, so its only way out is submitting. The isFinishing check
     * stops a dialog from being shown by a closing activity.
     */
    private void showTestTimeOverDialog() {
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.alert))
                    .setMessage("Your Test Time is Over. Please submit the Test.")
                    .setPositiveButton(getString(R.string.yes_button),
                            (dialog, which) -> {
                                dialog.dismiss();
                                submitTest();
                            })
                    .setCancelable(false).setIcon(R.drawable.alert).show();
        }
    }

    private void showSubmitTestDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert))
                .setMessage("Are You sure You want to Submit the Test?")
                .setPositiveButton(getString(R.string.yes_button),
                        (dialog, which) -> {
                            dialog.dismiss();
                            submitTest();
                        })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .setCancelable(false).setIcon(R.drawable.alert).show();

    }

    /**
     * Elapsed seconds are the test length minus the time left: a 30-minute test with 1,200,000 ms
     * remaining gives 600,000 ms, which is 600 seconds. When offline nothing is sent and the user
     * can try again.
     */
    private void submitTest() {
        if (Connection.getInstance(this).isOnline()) {
            long diff = TimeUnit.MINUTES.toMillis(Integer.parseInt(testDuration)) - totalMilliSeconds;
            long elapsedSeconds = diff / 1000;
            if (viewModel != null) {
                viewModel.submitTest(testId, SessionManager.getInstance(this).getStudentId(), startDate, getCurrentDate(), elapsedSeconds);
            }
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Gives a string such as "2024-01-31 14:05:09". Locale.US keeps the digits ASCII whatever the
     * device locale.
     */
    private String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return df.format(calendar.getTime());
    }


    /**
     * Runs whenever the screen leaves view, including after back-confirm or submit. It saves the
     * time left for getTestTime and syncs the elapsed seconds, worked out the same way as in
     * submitTest.
     */
    @Override
    protected void onStop() {
        super.onStop();
        saveTestTime(totalMilliSeconds);
        long diff = TimeUnit.MINUTES.toMillis(Integer.parseInt(testDuration)) - totalMilliSeconds;
        long elapsedSeconds = diff / 1000;
        new SynchTestResponseTimeBwTest().synchTestResponseTimeBwTest(this, SessionManager.getInstance(this).getStudentId(), testId, "", elapsedSeconds + "", "", partnerid.PartnerID, -1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_list, menu);
        // Returning false means the inflated menu is not displayed.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Confirming simply finishes without submitting; onStop still stores the remaining time, so
     * reopening the test resumes the clock.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert))
                .setMessage(R.string.cancel_current_test)
                .setPositiveButton(getString(R.string.yes_button),
                        (dialog, which) -> finish())
                .setNegativeButton(R.string.no_button, (dialog, which) -> dialog.dismiss()).setIcon(R.drawable.alert).show();
    }

    /**
     * Time is kept per test under "TestTime" plus the test id, so different tests do not share a
     * countdown.
     */
    public void saveTestTime(long millis) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putLong("TestTime" + testId, millis);
        editor.apply();
    }

    public long getTestTime() {
        return mPreferences.getLong("TestTime" + testId, -1);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnNext:
                // The view model moves between sections; passing true means previous and false
                // means next. The result comes back as a setSectionIndex event.
                viewModel.onClickNextPrevButton(false);
                break;
            case R.id.btnPrev:
                viewModel.onClickNextPrevButton(true);
                break;
            case R.id.btnSubmit:
                showSubmitTestDialog();
                break;
            case R.id.font_size_image_view:

                ShowFontSizeDialog();
                break;
        }
    }

    /**
     * Highlights the font size currently held in the shared static field; choosing an option
     * stores the new size and dismisses the dialog.
     */
    private void ShowFontSizeDialog() {
        final Dialog dialog = new Dialog(SubjectiveTestPaperActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.radiobutton_dialog);

        TextView smallest = dialog.findViewById(R.id.smallest);
        TextView smaller = dialog.findViewById(R.id.smaller);
        TextView normal = dialog.findViewById(R.id.normal);
        TextView larger = dialog.findViewById(R.id.larger);
        TextView largest = dialog.findViewById(R.id.largest);

        smallest.setBackgroundResource(R.drawable.roundcorner_edittext);
        smaller.setBackgroundResource(R.drawable.roundcorner_edittext);
        normal.setBackgroundResource(R.drawable.roundcorner_edittext);
        larger.setBackgroundResource(R.drawable.roundcorner_edittext);
        largest.setBackgroundResource(R.drawable.roundcorner_edittext);

        switch (SuperAwesomeCardFragment.fontType) {
            case Online_ExamActivity.FONT_TYPE_SMALLEST:
                smallest.setBackgroundResource(R.drawable.roundcorner_fontsize);
                smallest.setTextColor(Color.WHITE);
                break;

            case Online_ExamActivity.FONT_TYPE_SMALLER:
                smaller.setBackgroundResource(R.drawable.roundcorner_fontsize);
                smaller.setTextColor(Color.WHITE);
                break;

            case Online_ExamActivity.FONT_TYPE_NORMAL:
                normal.setBackgroundResource(R.drawable.roundcorner_fontsize);
                normal.setTextColor(Color.WHITE);
                break;

            case Online_ExamActivity.FONT_TYPE_LARGER:
                larger.setBackgroundResource(R.drawable.roundcorner_fontsize);
                larger.setTextColor(Color.WHITE);
                break;

            case Online_ExamActivity.FONT_TYPE_LARGEST:
                largest.setBackgroundResource(R.drawable.roundcorner_fontsize);
                largest.setTextColor(Color.WHITE);
                break;
        }

        smallest.setOnClickListener(v -> {
            SubjectiveTestPaperActivity.this.setFontIncrease(Online_ExamActivity.FONT_TYPE_SMALLEST);
            dialog.dismiss();
        });

        smaller.setOnClickListener(v -> {
            SubjectiveTestPaperActivity.this.setFontIncrease(Online_ExamActivity.FONT_TYPE_SMALLER);
            dialog.dismiss();
        });
        normal.setOnClickListener(v -> {
            SubjectiveTestPaperActivity.this.setFontIncrease(Online_ExamActivity.FONT_TYPE_NORMAL);
            dialog.dismiss();
        });
        larger.setOnClickListener(v -> {
            SubjectiveTestPaperActivity.this.setFontIncrease(Online_ExamActivity.FONT_TYPE_LARGER);
            dialog.dismiss();
        });
        largest.setOnClickListener(v -> {
            SubjectiveTestPaperActivity.this.setFontIncrease(Online_ExamActivity.FONT_TYPE_LARGEST);
            dialog.dismiss();
        });

        dialog.show();

    }

    /**
     * The size is kept in a static field read by other screens, and the view model is then asked
     * to apply it to the questions shown.
     */
    public void setFontIncrease(int type) {
        SuperAwesomeCardFragment.fontType = type;
        if (viewModel != null) {
            viewModel.setFontSize();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from updating views after the activity is destroyed.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }


}
