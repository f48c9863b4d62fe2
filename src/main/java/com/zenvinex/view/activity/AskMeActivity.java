/*
 * Shows a form with a subject spinner and a description box, checks both, and when online sends
 * them through Feedback.sendFeedBackToServer as a "Feedback" page with all ten question scores at
 * zero. The submit callback drives the screen: step 2 opens a progress dialog, step 3 closes it
 * and step 1 finishes the activity. The toolbar's up button and a result for request code 1 also
 * finish it.
 */
package com.zenvinex.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.zenvinex.util.Feedback;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;

public class AskMeActivity extends ParentActivity {
    /**
     * Index 0 is a placeholder prompt; the submit handler rejects position 0, so only the six real
     * subjects can be sent.
     */
    private final String[] subject = {"--Select Subject--", "Test Center", "E-books", "Test Analytics", "Notification", "Profile", "Other"};
    private EditText for_desc;
    private Spinner subject_spin;
    private SessionManager sessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askme);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        sessionManager = new SessionManager(AskMeActivity.this);
        subject_spin = (Spinner) findViewById(R.id.subject);
        for_desc = (EditText) findViewById(R.id.for_desc);
        Button for_btnSubmit = (Button) findViewById(R.id.for_btnSubmit);

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, subject);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subject_spin.setAdapter(adapter);
        actionBar.setTitle("Ask Me");

        for_btnSubmit.setOnClickListener(view -> {

            // The listener is set only on for_btnSubmit, so this id check always holds here.
            if (view.getId() == R.id.for_btnSubmit) {


                if (subject_spin.getSelectedItemPosition() == 0) {
                    Toast toast = Toast.makeText(AskMeActivity.this, "Please select subject", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                } else if (for_desc.getText().toString().equals("")) {
                    Toast toast = Toast.makeText(AskMeActivity.this, "Please Enter Description", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                } else {

                    if (Connection.getInstance(AskMeActivity.this).isOnline()) {
                        Feedback feedback = new Feedback();
                        // The spinner text, not its index, is sent as SubjectName, e.g. position 2
                        // sends "E-books".
                        feedback.sendFeedBackToServer(AskMeActivity.this, sessionManager.getStudentId(), "Feedback", for_desc.getText().toString(), subject_spin.getSelectedItem().toString(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (response, step) -> {
                            // Steps other than 1, 2 and 3 fall through the switch and are ignored.
                            switch (step) {
                                case 1:
                                    // Step 1 also follows a network error or a caught exception,
                                    // so the form closes then as well and the typed text is lost.
                                    finish();
                                    break;

                                case 2:
                                    showProgressDialog(true, "Please wait...");
                                    break;
                                case 3:
                                    closeProgressDialog();
                                    break;


                            }
                        });
                    } else {
                        Toast toast = Toast.makeText(AskMeActivity.this, "No Internet Connection ! Please Connect and try again", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }


                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request code 1 finishes the screen, whatever the result code; super still
        // runs after finish().
        if (requestCode == 1){
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The toolbar up arrow closes the screen instead of navigating to a parent; super still
        // gets the item.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
