/*
 * Base activity that limits how long the app can be used offline. Each creation while online
 * stores the current time in SessionManager. If a later creation happens offline, a time is
 * stored, and more than seven days have passed, a blocking dialog is shown. In that case the
 * screenshot restriction is not applied. The class also offers a replaceable progress dialog and a
 * way to reset live-video media routing.
 */
package com.zalvitec.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaRouter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;

public abstract class ParentActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    /**
     * 7*24*3600*1000 = 604,800,000 ms. The L on the last factor makes the final product a long.
     */
    private static final long SEVENDAYMILLIS = 7*24*3600*1000L; //milsec
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no time has been stored, the getter's value fails the >0 check below, so a fresh
        // install is never blocked.
        long diffmills=System.currentTimeMillis()-SessionManager.getInstance(this).getofflineLogoutmills();
        // Example: offline, last online stamp 8 days ago. diff is 691,200,000, which is greater
        // than 604,800,000, so the dialog is shown.
        if(!Connection.getInstance(this).isOnline() && SessionManager.getInstance(this).getofflineLogoutmills()>0 && diffmills > SEVENDAYMILLIS)
            showDialog();
        else{
            // Each creation while online refreshes the stamp, so the seven days count from the
            // last activity created while online.
            if(Connection.getInstance(this).isOnline())
                SessionManager.getInstance(this).setofflineLogoutmills(System.currentTimeMillis());
            CommonUtils.restrictscreenshot(this);
        }

    }
    /**
     * Selects the default route for live video, moving any live-video output back to the default
     * route.
     */
    public void disconnect()
    {
        final MediaRouter router = (MediaRouter)getSystemService(Context.MEDIA_ROUTER_SERVICE);
        router.selectRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, router.getDefaultRoute());

    }
    /**
     * Any showing dialog is dismissed, and a new one is always stored. With isShow false, the new
     * dialog is never shown, so closeProgressDialog() then finds nothing to dismiss.
     */
    public void showProgressDialog(boolean isShow,String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        progressDialog = new ProgressDialog(this);
        if (isShow) {
            progressDialog.setMessage(message);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }


    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setIcon(getResources().getDrawable(R.drawable.alert));
        // Back cannot dismiss the dialog. The only ways out are its two buttons.
        builder.setCancelable(false);
        builder.setMessage("You have not connected with internet since while ! Connect for further use");
        // A button click dismisses the dialog. If the device is still offline, builder.show()
        // creates a fresh copy, which keeps the user blocked until the device is online.
        builder.setPositiveButton("Connect", (dialog, which) -> {
            if(Connection.getInstance(this).isOnline()) {
                SessionManager.getInstance(this).setofflineLogoutmills(System.currentTimeMillis());
                dialog.dismiss();
            }
            else
                builder.show();
        });
        // Finishes only this activity.
        builder.setNegativeButton("Exit", (dialog, which) -> finish());
        builder.show();
    }
}
