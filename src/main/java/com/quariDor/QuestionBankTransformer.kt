/*
 * Maps question-bank screen data into display models. prepareHeaderItems copies four fields from
 * the extra into a header item, and prepareQuestionBankTestListItems turns each TestPackageBean
 * into one list item.
 */
package com.quariDor

import com.quariDor.extra.QuestionBankTestListExtra
import com.quariDor.model.QuestionBankTestListHeaderItem
import com.quariDor.model.QuestionBankTestListItems
import com.velvoto.Bean.TestPackageBean

object QuestionBankTransformer {

    fun prepareHeaderItems(extra : QuestionBankTestListExtra) : QuestionBankTestListHeaderItem {
        return QuestionBankTestListHeaderItem(
                extra.title,
                extra.description,
                extra.totalQuestion,
                extra.totalTest
        )
    }

    fun prepareQuestionBankTestListItems(testList : List<TestPackageBean>) : List<QuestionBankTestListItems> {
        // Every produced item also carries a reference to the whole input list, not just its own
        // bean.
        return testList.map {
            QuestionBankTestListItems(
                    it.TestName,
                    it.TestId,
                    it.TotalQuestion,
                    it.teststatus,
                    testList
            )
        }
    }

}
