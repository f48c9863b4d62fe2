/*
 * Gives a plain Fragment a permission flow in which statuses are added up. PERMISSION_GRANTED is 0
 * and a denial is -1, so only a zero sum means every permission in the request is held.
 */
package com.zalvitec.util;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * The Permission contract for a Fragment host: requestAppPermissions asks for what is not yet
 * granted, and onPermissionsGranted is called once all of it is.
 */
public abstract class PermissionFromFragment extends Fragment {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int permissionStatus = 0;
        for (int status : grantResults) {
            permissionStatus += status;
        }
        // Partial or empty results call nothing, so onPermissionsGranted runs only when the user
        // granted the whole set.
        if (grantResults.length > 0 && permissionStatus == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted(requestCode, true);
        }
    }

    /**
     * The shown code passes only true; the request code tells the subclass which request
     * succeeded.
     */
    abstract public void onPermissionsGranted(int requestCode, boolean b);

    /**
     * Example: three permissions all granted sum to 0 and skip the prompt, calling
     * onPermissionsGranted at once.
     */
    public void requestAppPermissions(String[] permission, int requestCode) {
        int checkPermission = 0;
        for (String aPermission : permission) {
            checkPermission += ContextCompat.checkSelfPermission(requireContext(), aPermission);
        }
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(permission, requestCode);
        } else {
            onPermissionsGranted(requestCode, true);
        }
    }
}
