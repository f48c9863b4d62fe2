package com.quariDor;

/**
 * Receives the option chosen for a question with its feedback texts.
 */
public interface OptionSelectedInterface {
    void onOptionSelected(String selectedOption, String useGeneralFeed, String generalFeedBack, String questionId);
}
