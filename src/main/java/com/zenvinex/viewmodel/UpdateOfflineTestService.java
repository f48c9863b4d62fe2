/*
 * Replays offline test results handed over in an intent. Each list entry is sent through
 * SynchTestResponseTimeBwTest, and entries marked "AutoSubmit" are auto-submitted first.
 */
package com.zenvinex.viewmodel;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.velvoto.util.OfflineTestModal;
import com.velvoto.util.SynchTestResponseTimeBwTest;

import java.util.List;

public class UpdateOfflineTestService extends IntentService {
    /**
     * IntentService runs onHandleIntent on its own worker thread, one intent at a time, and the
     * string passed to super names that thread.
     */
    public UpdateOfflineTestService() {
        super("name");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            // The list arrives as a Serializable extra under the key "extra". A missing extra or
            // an empty list does nothing.
            List<OfflineTestModal> offlineTestModals = (List<OfflineTestModal>) intent.getSerializableExtra("extra");
            if (offlineTestModals != null && offlineTestModals.size() > 0) {
                for (int i = 0; i < offlineTestModals.size(); i++) {

                    // equals is called on isTestSubmit, so every entry needs a non-null value, and
                    // the match is case-sensitive.
                    if (offlineTestModals.get(i).isTestSubmit.equals("AutoSubmit")) {
                        SynchTestResponseTimeBwTest bwTest = new SynchTestResponseTimeBwTest();
                        bwTest.autoSubmitTest(this, offlineTestModals.get(i).studentId, offlineTestModals.get(i).testId, offlineTestModals.get(i).finaloptionid, offlineTestModals.get(i).duration, offlineTestModals.get(i).secondsperquestion, offlineTestModals.get(i).partnerid);
                    }


                    SynchTestResponseTimeBwTest bwTest = new SynchTestResponseTimeBwTest();
                    // This sync runs for every entry, whether auto-submitted or not, with 0 as the
                    // final argument.
                    bwTest.synchTestResponseTimeBwTest(this, offlineTestModals.get(i).studentId, offlineTestModals.get(i).testId, offlineTestModals.get(i).finaloptionid, offlineTestModals.get(i).duration, offlineTestModals.get(i).secondsperquestion, offlineTestModals.get(i).partnerid,0);
                }
            }
        }
    }
}
