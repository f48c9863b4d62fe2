/*
 * Shows a notification dialog that cannot be cancelled and whose message has clickable web, email,
 * phone and map links. openDialogMessage needs the context to be an Activity, because it casts it
 * in order to remove the isFromNotif extra from that activity's intent before the dialog is shown.
 */
package com.tech.sharInstitute;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

public class CustomPrompt {
    private final Context context;

    public CustomPrompt(Context context) {
        this.context = context;

    }
    public void openDialogMessage(String message) {

        SpannableString s = new SpannableString(message);

        Linkify.addLinks(s, Linkify.ALL);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(R.drawable.ic_launcher)
                .setTitle("Notification")

                .setMessage(s);

        builder.setPositiveButton("OK", (dialog, id) -> {


        });
        AlertDialog alertDialog = builder.create();
        // Back and outside touches do not close the dialog, so OK is the only way out. The empty
        // listener lets the button's default dismissal run.
        alertDialog.setCancelable(false);
        ((Activity) context).getIntent().removeExtra("isFromNotif");
        alertDialog.show();

        // The message view exists only once the dialog has been shown, so the movement method is
        // set after show. Without it the link spans would not respond to taps.
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
