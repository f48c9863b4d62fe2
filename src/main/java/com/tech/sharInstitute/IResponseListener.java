package com.tech.sharInstitute;

/**
 * Reports how loading one test went: progress in percent, then success or error with the test id.
 */
public interface IResponseListener {
    void onSuccess(String testId);

    void onError(String testId);

    void progressUpdate(float percent);
}
