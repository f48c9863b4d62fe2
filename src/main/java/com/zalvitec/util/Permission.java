/*
 * Base activity that lets subclasses ask for several runtime permissions at once and get a single
 * yes or no through onPermissionsGranted. requestAppPermissions sums the checkSelfPermission
 * results, and onRequestPermissionsResult sums the grant results the same way. PERMISSION_GRANTED
 * is 0 and PERMISSION_DENIED is -1, so a sum of zero means every permission is granted. The class
 * also owns one progress dialog, which showProgressDialog and closeProgressDialog manage.
 */
package com.zalvitec.util;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class Permission extends AppCompatActivity {
    private static final int REQUEST_PERMISSION_SETTING = 102;
    private ProgressDialog progressDialog;
    private String[] checkPermission;
    private int requestCode;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int permissionStatus = 0;
        checkPermission = permissions;

        for (int status : grantResults) {
            permissionStatus += status;
        }
        // An empty grantResults array, as after an interrupted request, sums to 0 but is treated
        // as denied because of the length check. Results {0, -1} sum to -1, so the callback gets
        // false.
        if (grantResults.length > 0 && permissionStatus == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted(requestCode, true);
        } else {
            onPermissionsGranted(requestCode, false);
        }
    }

    /**
     * Receives the original request code; b is true only when every requested permission is
     * granted.
     */
    abstract public void onPermissionsGranted(int requestCode, boolean b);

    public void requestAppPermissions(String[] permission, int requestCode) {
        this.requestCode = requestCode;
        int checkPermission = 0;

        for (String aPermission : permission) {
            checkPermission += ContextCompat.checkSelfPermission(this, aPermission);
        }

        // If one permission is granted and another denied, the sum is -1 and the whole array is
        // requested again.
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permission, requestCode);
        } else {
            // An empty permission array also sums to 0, so it reaches this call with true.
            onPermissionsGranted(requestCode, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void openAppSettings(DialogInterface dialog, int n) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
        dialog.dismiss();
    }

    private static void cancelDialog(DialogInterface dialog, int n) {
        dialog.cancel();
    }

    public void showProgressDialog(boolean type) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A new dialog is created on every call, even when type is false.
        // showProgressDialog(false) therefore closes any visible dialog and leaves an unshown one,
        // which closeProgressDialog then ignores.
        progressDialog = new ProgressDialog(this);
        if (type) {
            progressDialog.setMessage("Please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
