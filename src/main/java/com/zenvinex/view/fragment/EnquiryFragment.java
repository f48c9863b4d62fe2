/*
 * Collects a typed subject and a description and sends them to the server as an "Enquiry" through
 * Feedback. On submit it checks the subject, then the description, then connectivity, and shows a
 * toast and stops at the first failure. The Feedback callback clears both fields on one status and
 * shows or hides the progress dialog on two others.
 */
package com.zenvinex.view.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvinex.util.Feedback;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.SessionManager;

public class EnquiryFragment extends ParentFragment {

    private EditText etUser;
    private EditText for_desc;
    private SessionManager sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_equiry, container, false);

        // Provides the student id sent with the enquiry. requireActivity throws if the fragment is
        // not attached.
        sessionManager = new SessionManager(requireActivity());
        etUser = v.findViewById(R.id.etUser);
        for_desc = v.findViewById(R.id.for_desc);
        Button button = v.findViewById(R.id.for_btnSubmit);
        button.setOnClickListener(clickedView -> {
            switch (clickedView.getId()) {
                case R.id.for_btnSubmit:

                    // The subject is trimmed, so a subject of only spaces is rejected. The
                    // description check below does not trim, so only an empty description is
                    // rejected.
                    if (etUser.getText().toString().trim().isEmpty()) {
                        Toast toast = Toast.makeText(getActivity(), "Subject can't be blank", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    } else if (for_desc.getText().toString().equals("")) {
                        Toast toast = Toast.makeText(getActivity(), "Please Enter Description", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    } else {

                        if (Connection.getInstance(getActivity()).isOnline()) {

                            // The category is "Enquiry", then the description, then the subject as
                            // typed, untrimmed. The zero arguments are passed unchanged.
                            new Feedback().sendFeedBackToServer(getActivity(), sessionManager.getStudentId(),
                                    "Enquiry", for_desc.getText().toString(), etUser.getText().toString(),
                                    0, 0, 0, 0, 0, 0,
                                    0, 0, 0, 0, (message, status) -> {
                                        // Status 1 empties both fields so the form is ready for a
                                        // new enquiry.
                                        if (status == 1) {
                                            for_desc.setText("");
                                            etUser.setText("");
                                        }
                                        // Status 2 opens the progress dialog and status 3 closes
                                        // it. Any other status leaves the dialog as it is.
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

        });
        return v;
    }
}
