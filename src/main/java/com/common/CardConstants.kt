/*
 * Integer codes, one per adapter kind, numbered 1 to 6 so each kind has a distinct value.
 */
package com.common

object CardConstants {

    const val QUESTION_BANK_TEST_LIST_ADAPTER = 1
    const val QUESTION_BANK_TEST_LIST_ITEM_ADAPTER = 2
    const val ANSWER_KEY_ITEM_ADAPTER = 3
    const val USER_ANSWER_KEY_ITEM_ADAPTER = 4
    const val MY_DOWNLOAD_VIDEO_ITEM_ADAPTER = 5
    const val MULTIPLE_SELECT_IMAGES_ADAPTER = 6
}
