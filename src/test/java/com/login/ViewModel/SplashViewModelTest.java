/*
 * Checks that the app's own resources load under Robolectric, and that SplashViewModel's
 * permission check lists only the permissions that are not yet granted.
 */
package com.login.ViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.tech.dips.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The build's first test: the app's own resources load, and the splash's permission check runs. */
@RunWith(RobolectricTestRunner.class)
public class SplashViewModelTest {

    @Test
    public void appResourcesLoadAndSplashAsksOnlyForPermissionsNotGranted() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Student App", app.getString(R.string.app_name));

        // RECORD_AUDIO is granted, so it must be missing from the list. READ_EXTERNAL_STORAGE is
        // not granted, so it must be present.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SplashViewModel viewModel = new SplashViewModel(app);
        viewModel.getSplashDataModel();
        viewModel.checkPermission();

        // getValue reads the LiveData's current value directly, without an observer.
        SplashViewModel.SplashDataModel model = viewModel.getSplashDataModel().getValue();
        assertTrue(model.permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        assertFalse(model.permissionList.contains(Manifest.permission.RECORD_AUDIO));
    }
}
