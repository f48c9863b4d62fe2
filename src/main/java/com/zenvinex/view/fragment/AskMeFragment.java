/*
 * Builds a feedback form in which the user picks a subject from a spinner and types a description,
 * then sends both to the server through Feedback. On submit the click handler checks three things
 * in order: a subject is chosen, the description is not empty and the device is online. At the
 * first check that fails it shows a centred toast and stops. The status callback handed to
 * Feedback drives the screen: one status clears the form, and two others show or hide the progress
 * dialog inherited from ParentFragment.
 */
package com.zenvinex.view.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.zenvinex.util.Feedback;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.SessionManager;

public class AskMeFragment extends ParentFragment {


    /**
     * Index 0 is a prompt, not a subject, and the submit check treats position 0 as nothing
     * chosen, so real subjects must come after it. The chosen entry's text is sent as the subject.
     */
    private final String[] subject = {"--Select Subject--", "Test Center", "E-books", "Test Analytics", "Notification", "Profile", "Other"};
    private SessionManager sessionManager;
    private Spinner subject_spin;
    private EditText for_desc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_askme, container, false);
        // requireActivity throws if the fragment is not attached, unlike getActivity. The session
        // manager supplies the student id sent with each submission.
        sessionManager = new SessionManager(requireActivity());
        subject_spin = (Spinner) v.findViewById(R.id.subject);
        for_desc = (EditText) v.findViewById(R.id.for_desc);
        Button submit = (Button) v.findViewById(R.id.for_btnSubmit);

        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, subject);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subject_spin.setAdapter(adapter);


        // Only the submit button gets this listener, so the switch only needs the submit id.
        View.OnClickListener clicklistener = (clickedView) -> {
            switch (clickedView.getId()) {
                case R.id.for_btnSubmit:
                    // Picking "E-books" gives position 2 and passes this check. Leaving the prompt
                    // at position 0 stops the submission here.
                    if (subject_spin.getSelectedItemPosition() == 0) {
                        Toast toast = Toast.makeText(getActivity(), "Please select subject", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    } else if (for_desc.getText().toString().equals("")) {
                        Toast toast = Toast.makeText(getActivity(), "Please Enter Description", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    } else {

                        // Connectivity is checked only after both fields pass, so an offline user
                        // sees the input errors first.
                        if (Connection.getInstance(getActivity()).isOnline()) {
                            // The arguments are the category "Feedback", the description text and
                            // the chosen subject text, followed by the zero arguments as shown.
                            new Feedback().sendFeedBackToServer(getActivity(), sessionManager.getStudentId(),
                                    "Feedback", for_desc.getText().toString(), subject_spin.getSelectedItem().toString(),
                                    0, 0, 0, 0, 0, 0,
                                    0, 0, 0, 0, (message, status) -> {
                                        // Status 1 resets the form to an empty description and the
                                        // prompt entry, so the next submission must choose a
                                        // subject again.
                                        if (status == 1) {
                                            for_desc.setText("");
                                            subject_spin.setSelection(0);
                                        }
                                        // Status 2 opens the progress dialog and status 3 closes
                                        // it. Status 1 leaves the dialog alone.
                                        if (status == 2) {
                                            showProgressDialog(true);
                                        } else if (status == 3) {
                                            hideProgressDialog();
                                        }
                                    });
                        } else {
                            Toast toast = Toast.makeText(getActivity(), "No Internet Connection ! Please Connect and try again", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }
                    }
                    break;
            }
        };
        submit.setOnClickListener(clicklistener);


        return v;

    }

}
