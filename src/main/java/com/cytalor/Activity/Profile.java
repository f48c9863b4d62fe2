/*
 * Shows the signed-in student's profile and fee status, and lets the student change the profile
 * photo or open an editor for single fields. onCreate binds the views, registers one observer on
 * the ProfileViewModel's LiveData and starts a details fetch. The observer then sends each result
 * by its type code: profile data to setData, photo-upload results to a refetch and a toast, and
 * progress codes to the shared dialog. Photo changes go through a runtime permission check, the
 * image picker activity and onActivityResult, which Base64-encodes the cropped picture and hands
 * it to the view model. setData also copies key fields into SessionManager for use elsewhere.
 */
package com.cytalor.Activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.base.activity.BaseNavigationDrawerActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.cytalor.Bean.Profile_bd_bean;
import com.cytalor.ViewModel.ProfileViewModel;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.CropSquareTransformation;
import com.zalvitec.util.ImagePickerActivity;
import com.zalvitec.util.ObserverConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Profile extends ParentActivity {

    private ImageView profile;
    public static final String TAG = Profile.class.getSimpleName();
    /**
     * Corner, margin, border width and border colour passed to CropSquareTransformation when the
     * profile photo is drawn.
     */
    public static int sCorner = 15;
    public static int sMargin = 3;
    public static int sBorder = 3;
    public static String sColor = "#999999";
    /**
     * Extension sent with an uploaded photo; it keeps its last value, starting at "jpg", whenever
     * one can't be read from the picked file's path.
     */
    private String fileExtension = "jpg";

    /**
     * Contact details filled from the profile and from the contact dialog, then passed to
     * SessionManager for payment.
     */
    private String email="";
    private String mobileNo="";
    private TextView next_payment_date_tv, tv_total_amount_paid, tv_total_amount_to_pay;
    private TextView tv_fee_details;
    private Button btn_pay_now;

    private LinearLayout total_amount_paid_ll;
    private ImageView changePics;

    private TextView tvName, tvEmail, tvPhoneNo, tvProgram, tvCourse, tvBatch;

    public static Profile newInstance() {
        return new Profile();
    }
    private ProfileViewModel profileViewModel;
    private Observer<ProfileViewModel.ProfileViewData> profileViewDataObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_white);
        getSupportActionBar().setTitle(R.string.my_profile);

        tv_fee_details = findViewById(R.id.tv_fee_details);
        changePics = findViewById(R.id.ic_profile_edit);
        profile = findViewById(R.id.profile_picture);
        tvName = findViewById(R.id.tvName);
        tvEmail = findViewById(R.id.profile_email);
        tvPhoneNo = findViewById(R.id.profile_number);
        tvCourse = findViewById(R.id.profile_course);
        btn_pay_now = findViewById(R.id.btn_pay_now);
        next_payment_date_tv = findViewById(R.id.next_payment_date_tv);
        total_amount_paid_ll = findViewById(R.id.total_amount_paid_ll);
        tv_total_amount_paid = findViewById(R.id.tv_total_amount_paid);
        tv_total_amount_to_pay = findViewById(R.id.tv_total_amount_to_pay);
        tvBatch = findViewById(R.id.profile_batch);
        tvProgram = findViewById(R.id.profile_program);
        // Tapping the photo itself does the same as tapping the edit icon.
        profile.setOnClickListener(view -> changePics.performClick());

        changePics.setOnClickListener(view -> selectImage());
        // Tapping a field edits it: 1 name, 2 mobile, 3 email, 4 address (shown in tvCourse).
        View.OnClickListener edit = view -> openActivityForEdit(tvName.getText().toString(), tvEmail.getText().toString(),
                tvPhoneNo.getText().toString(), tvCourse.getText().toString(),
                view == tvName ? ObserverConstants.ProfileUpdatetypes.name : view == tvPhoneNo ? ObserverConstants.ProfileUpdatetypes.number : view == tvEmail ? ObserverConstants.ProfileUpdatetypes.email : ObserverConstants.ProfileUpdatetypes.address);
        for (View field : new View[]{tvName, tvPhoneNo, tvEmail, tvCourse}) {
            field.setOnClickListener(edit);
        }

        // The observer is registered before the first fetch starts, so the first result reaches
        // setData.
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        profileViewDataObserver = profileViewData -> {
            if (profileViewData != null) {
                // Type 1 carries the profile list; a failed fetch leaves the screen as it was.
                if (profileViewData.type == 1) {
                    if (profileViewData.onSuccess) {
                        setData(profileViewData.result);
                    }
                } else if (profileViewData.type == 2) {
                    if (profileViewData.onSuccess) {
                        // After a successful upload the whole profile is fetched again, so the new
                        // photo URL reaches setData and SessionManager.
                        profileViewModel.new getProfileDetails().execute();
                        Toast.makeText(this, "Profile pic updated successfully!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Profile pic not updated!", Toast.LENGTH_SHORT).show();
                    }
                } else if (profileViewData.type == 3) {
                    // Type 3 reopens the permission check and photo picker.
                    selectImage();
                } else if (profileViewData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true, "Please wait...");
                } else if (profileViewData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    closeProgressDialog();
                }
            }
        };
        profileViewModel.getProfileModel().observe(this, profileViewDataObserver);
        profileViewModel.new getProfileDetails().execute();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (profileViewModel != null) {
            // The observer is removed here as well as through the lifecycle owner, so this
            // activity's observer is never called after teardown.
            profileViewModel.getProfileModel().removeObserver(profileViewDataObserver);
        }
    }

    /**
     * Only the first entry of the list is used; a null or empty list leaves every view and session
     * value untouched.
     */
    private void setData(ArrayList<Profile_bd_bean> profileDetails) {
        if (profileDetails != null && profileDetails.size() > 0) {
            SessionManager sessionManager = SessionManager.getInstance(this);
            sessionManager.setStudentName(profileDetails.get(0).FullName);
            sessionManager.setBatchId("" + profileDetails.get(0).BatchId);
            sessionManager.setStudentImage(profileDetails.get(0).Photo);
            sessionManager.setUniqueStudentId(profileDetails.get(0).UniqueSudentId);
            // A number of "0" is not stored, so an earlier saved phone number is kept.
            if (profileDetails.get(0).MobileNumber != null && !profileDetails.get(0).MobileNumber.equalsIgnoreCase("0")) {
                sessionManager.setStudentPhoneNo(profileDetails.get(0).MobileNumber);
            }
            // The fee block shows only when the server allows it and there is a positive total;
            // otherwise its date, details and totals rows are hidden.
            if (profileDetails.get(0).EnableFeeView && profileDetails.get(0).TotalAmount > 0) {
                tv_total_amount_paid.setText(Html.fromHtml("<b> Amount Paid : </b>" + profileDetails.get(0).AmountPaid));
                // Due amount is total minus discount and paid, e.g. 5000 - (500 + 3000) = 1500,
                // which shows the next payment line and the pay button; 5000 - (500 + 4500) = 0
                // hides both.
                int totalAmountPay = profileDetails.get(0).TotalAmount - (profileDetails.get(0).DiscountInAmount + profileDetails.get(0).AmountPaid);
                tv_total_amount_to_pay.setText(Html.fromHtml("<b> Due Amount  : </b>" + totalAmountPay));
                tv_fee_details.setVisibility(View.VISIBLE);
                total_amount_paid_ll.setVisibility(View.VISIBLE);
                if (totalAmountPay > 0) {
                    // Nothing paid yet gets a first-payment notice in place of a date.
                    if (profileDetails.get(0).AmountPaid == 0) {
                        next_payment_date_tv.setText("Your first payable amount is not Paid yet");
                    } else {
                        next_payment_date_tv.setText("Next Payment Date : " + profileDetails.get(0).NextPaymentDate);
                    }
                    CommonUtils.blink(next_payment_date_tv);
                    next_payment_date_tv.setVisibility(View.VISIBLE);
                    btn_pay_now.setVisibility(View.VISIBLE);
                } else {
                    next_payment_date_tv.setVisibility(View.GONE);
                    btn_pay_now.setVisibility(View.GONE);
                }
                if (profileDetails.get(0).NextPaymentDate != null && !profileDetails.get(0).NextPaymentDate.isEmpty()){
                    // Today is formatted and parsed back in dd/MM/yyyy so it holds no time of day,
                    // making the check date-only: it fires only once the stored date is strictly
                    // before today, not on the due day itself.
                    String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                    SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        Date currentDate = dates.parse(date);
                        Date nextPayment = dates.parse(profileDetails.get(0).NextPaymentDate);
                        if (currentDate != null && currentDate.compareTo(nextPayment) > 0) {
                            tv_fee_details.setText("Your Payment Date crossed " + profileDetails.get(0).NextPaymentDate );
                            tv_fee_details.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                email = profileDetails.get(0).Email;
                mobileNo = profileDetails.get(0).MobileNumber;
                // The listener is set on each fee refresh and opens the fee details screen.
                btn_pay_now.setOnClickListener(v -> {
                    startActivity(new Intent(this, FeeDetailsActivity.class));
                });
            } else {
                next_payment_date_tv.setVisibility(View.GONE);
                tv_fee_details.setVisibility(View.GONE);
                total_amount_paid_ll.setVisibility(View.GONE);
            }
            if (profileDetails.get(0).Email != null) {
                // An empty email is shown and saved as "NA"; a null one leaves both the view and
                // the session value unchanged.
                tvEmail.setText(profileDetails.get(0).Email.equalsIgnoreCase("") ? "NA" : profileDetails.get(0).Email);
                sessionManager.setStudentEmail(profileDetails.get(0).Email.equalsIgnoreCase("") ? "NA" : profileDetails.get(0).Email);
            }
            tvName.setText(profileDetails.get(0).FullName);
            if (profileDetails.get(0).MobileNumber != null) {
                tvPhoneNo.setText(profileDetails.get(0).MobileNumber.equalsIgnoreCase("") ? "NA" : profileDetails.get(0).MobileNumber);
            }
            if (profileDetails.get(0).BatchName != null) {
                // A null batch name leaves the view as it was; an empty one shows "NA".
                tvBatch.setText(profileDetails.get(0).BatchName != null && !profileDetails.get(0).BatchName.equalsIgnoreCase("") ? profileDetails.get(0).BatchName :  "NA");
            }

            // Only values starting with "http" are treated as loadable URLs; anything else keeps
            // the current picture.
            if (profileDetails.get(0).Photo != null && profileDetails.get(0).Photo.startsWith("http")) {
                try {
                    // The URL is published through the navigation drawer's shared holder so the
                    // drawer can show the same photo.
                    BaseNavigationDrawerActivity.profile.setValue(profileDetails.get(0).Photo);
                    // Loads the image URL saved to the session earlier in this method, with the
                    // placeholder shown while loading and on failure.
                    Glide.with(this).load(sessionManager.getStudentImage())
                            .apply(RequestOptions.bitmapTransform(new CropSquareTransformation(this, sCorner, sMargin, sColor, sBorder)))
                            .placeholder(R.drawable.profile_av)
                            .error(R.drawable.profile_av)
                            .into(profile);
                } catch (Exception e) {
                   e.printStackTrace();
                }
            }
            tvProgram.setText(profileDetails.get(0).UniqueSudentId);
            tvCourse.setText(profileDetails.get(0).Address);
        }
    }

    /**
     * Asks for camera and storage access together; the picker opens only when both are granted.
     */
    private void selectImage() {
        try {
            Dexter.withActivity(this)
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                showImagePickerOptions();
                            }

                            // This check is separate from the one above, so a permanent denial
                            // sends the user to a dialog that leads to system settings.
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // No rationale is shown; the request goes straight on to the system
                            // prompt.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void showImagePickerOptions() {
        // Only the camera and gallery choices do anything; the two document callbacks are left
        // empty.
        ImagePickerActivity.showImagePickerOptions(false, this, new ImagePickerActivity.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                launchCameraIntent();
            }

            @Override
            public void onChooseGallerySelected() {
                launchGalleryIntent();
            }

            @Override
            public void onDocumentSelected() {
            }

            @Override
            public void onWordDocumentSelected() {
            }
        });
    }

    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.setPositiveButton(getString(R.string.go_to_settings), (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();

    }
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        // Opens this app's system settings page so a permanently denied permission can be granted
        // by hand.
        startActivityForResult(intent, 101);
    }
    /**
     * Both launchers send the same crop settings, a locked 1:1 ratio capped at 720 x 720, and
     * differ only in the picker option; both use request code 100, which onActivityResult handles.
     */
    private void launchCameraIntent() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 10);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 720);
        intent.putExtra("max_height", 720);
        startActivityForResult(intent, 100);
    }
    private void launchGalleryIntent() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 720);
        intent.putExtra("max_height", 720);
        startActivityForResult(intent, 100);
    }

    /**
     * Builds a path under MyFolder/Images on external storage, creating the folders first, named
     * by the current time in milliseconds with a jpg extension.
     */
    public String getFilename() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "MyFolder/Images");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + "/" + System.currentTimeMillis() + "." + "jpg";
    }

    /**
     * Resolves a content URI to a file path through the media DATA column; if the resolver gives
     * no cursor, the URI's own path is returned.
     */
    private String getRealPathFromURI1(Uri contentUri) {
        String[] proj = {MediaStore.Audio.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            String name = cursor.getString(column_index);
            cursor.close();
            return name;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends all four current values plus the field type to the editor; its result is matched by
     * result code, not by request code 10.
     */
    private void openActivityForEdit(String name, String emailId, String number, String address,int type) {
        Intent editIntent = new Intent(this, EditProfileActivity.class);
        editIntent.putExtra("name", name);
        editIntent.putExtra("email", emailId);
        editIntent.putExtra("mobile", number);
        editIntent.putExtra("address", address);
        editIntent.putExtra("type",type);
        startActivityForResult(editIntent, 10);
    }

    /**
     * Returns true when a usable email and mobile number exist. An invalid value is first replaced
     * from the session, e.g. a valid number with a bad email takes the session email. It returns
     * false and opens the input dialog for only the values that are still invalid.
     */
    private boolean validation(String email1, String number) {
        if (CommonUtils.isValidEmail(email1) || CommonUtils.isValidMobile(number)) {
            if (!CommonUtils.isValidEmail(email1)) {
                email = SessionManager.getInstance(Profile.this).getEmail();
                if (!CommonUtils.isValidEmail(SessionManager.getInstance(Profile.this).getEmail())) {
                    showalertdialog(false, true);
                    return false;
                }
            } else if (!CommonUtils.isValidMobile(number)) {
                mobileNo = SessionManager.getInstance(Profile.this).getNumber();
                if (!CommonUtils.isValidMobile(SessionManager.getInstance(Profile.this).getNumber())) {
                    showalertdialog(true, false);
                    return false;
                }
            }
        } else {
            email = SessionManager.getInstance(Profile.this).getEmail();
            mobileNo = SessionManager.getInstance(Profile.this).getNumber();
            if (CommonUtils.isValidEmail(SessionManager.getInstance(Profile.this).getEmail()) && CommonUtils.isValidMobile(SessionManager.getInstance(Profile.this).getNumber())) {
                return true;
            } else {
                showalertdialog(true, true);
                return false;
            }
        }
        return true;
    }

    /**
     * Each input is made visible only when its flag is set, and submit checks only those inputs.
     * Invalid input keeps the dialog open with a toast. Any valid submit saves both the email and
     * mobileNo fields to the session, so a field not asked for keeps its current value.
     */
    private void showalertdialog(boolean isNumber, boolean isEmail) {
        AlertDialog alertDialog = new AlertDialog.Builder(Profile.this).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(com.payu.ui.R.layout.custom_dialog, null);
        EditText mo_number = dialogLayout.findViewById(R.id.edt_number);
        EditText emails = dialogLayout.findViewById(R.id.edt_email);
        if (isEmail) {
            emails.setVisibility(View.VISIBLE);
        }
        if (isNumber) {
            mo_number.setVisibility(View.VISIBLE);
        }

        Button submit = dialogLayout.findViewById(R.id.buttonSubmit);
        Button cancel = dialogLayout.findViewById(R.id.buttonCancel);
        cancel.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        submit.setOnClickListener(view -> {
            if (isNumber && isEmail) {
                if (CommonUtils.isValidMobile(mo_number.getText().toString()) && CommonUtils.isValidEmail(emails.getText().toString())) {
                    mobileNo = mo_number.getText().toString();
                    email = emails.getText().toString();
                    SessionManager.getInstance(Profile.this).setEmailandNumberForPayment(email, mobileNo);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(Profile.this, "Please enter valid number and email", Toast.LENGTH_SHORT).show();
                }
            } else if (isNumber) {
                if (CommonUtils.isValidMobile(mo_number.getText().toString())) {
                    mobileNo = mo_number.getText().toString();
                    SessionManager.getInstance(Profile.this).setEmailandNumberForPayment(email, mobileNo);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(Profile.this, "Please enter valid number", Toast.LENGTH_SHORT).show();
                }
            } else if (isEmail) {
                if (CommonUtils.isValidEmail(emails.getText().toString())) {
                    email = emails.getText().toString();
                    SessionManager.getInstance(Profile.this).setEmailandNumberForPayment(email, mobileNo);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(Profile.this, "Please enter valid email", Toast.LENGTH_SHORT).show();
                }
            }
        });
        alertDialog.setView(dialogLayout);
        alertDialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // The picker returns the cropped image's URI in the "path" extra.
                Uri uri = data.getParcelableExtra("path");

                try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                    Bitmap reducedSizeBitmap = BitmapFactory.decodeStream(inputStream);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The bitmap is always re-encoded as JPEG at quality 100, whatever the source
                    // format, then Base64-encoded with DEFAULT flags, which wrap lines.
                    reducedSizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] imageBytes = stream.toByteArray();
                    String image = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                    String path = getRealPathFromURI1(uri);
                    try {
                        // "/x/IMG_1.png" gives ".png", then "png". A path with no dot makes
                        // substring(-1) throw, and a null path throws too; both are caught, so the
                        // previous fileExtension is kept.
                        fileExtension = path.substring(path.lastIndexOf("."));
                        fileExtension = fileExtension.replace(".", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (profileViewModel != null) {
                        profileViewModel.upDateProfilePic(image, fileExtension);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == EditProfileActivity.UPDATE_PROFILE) {
            profileViewModel.getStudentProfileDetails(profileViewModel.getProfileVersion(), true);
        }
    }
}
