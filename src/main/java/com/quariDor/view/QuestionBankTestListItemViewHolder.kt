/*
 * Shows one question bank test row with its title, question count and a status badge. A tap asks
 * the activity-scoped TestAdapterViewModelNew to load the test. The holder subscribes at
 * construction to the view model's LiveData and reacts by valueType: 1 reports progress or the
 * final download result, 3 shows the progress dialog, 4 shows an alert, 5 reports a ready or
 * failed test, and the ObserverConstants values drive the outer progress callback. A success saves
 * the duration and id and starts ReviewAndStartTestActivity.
 */
package com.quariDor.view

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.common.Extensions.inflate
import com.common.core.BaseViewHolder
import com.common.core.RecyclerViewListItem
import com.quariDor.OnClickSelectedAdapter
import com.quariDor.ReviewAndStartTestActivity
import com.quariDor.TestAdapterViewModelNew
import com.quariDor.model.QuestionBankTestListItems
import com.tech.dips.R
import com.velvoto.Activity.TestList
import com.velvoto.Adapter.PackageListAdapter
import com.zalvitec.util.ObserverConstants
import kotlinx.android.synthetic.main.question_bank_test_list_item_layout.view.*

class QuestionBankTestListItemViewHolder(parent: ViewGroup, private var isAdapterCreated: Boolean, private val setProgressObserver: PackageListAdapter.setProgressObserver, private val filterListItemListener: OnClickSelectedAdapter) : BaseViewHolder(parent.inflate(R.layout.question_bank_test_list_item_layout)) {
    private var testAdapterDataModelObserver: Observer<TestAdapterViewModelNew.TestAdapterDataModel>? = null
    private var pos = 0
    val questionsPrefName = "TestResultQuestions"
    // Replaced with a new, unshown dialog on each tap; a valueType 3 event configures and shows
    // it, and a result dismisses it.
    private var progresDialog: ProgressDialog? = null
    // Scoped to the hosting activity, so all holders in this list share one instance and one
    // LiveData stream.
    val testAdapterViewModel: TestAdapterViewModelNew
    // Read once in init from default preferences; it stays null when no studentId is stored, and
    // that null is passed on to onClick.
    private var studentID: String? = null
    override fun bindView(item: RecyclerViewListItem) {
        (item as QuestionBankTestListItems).apply {
            itemView.question_bank_test_list_item_title_tv.text = title
            itemView.question_bank_test_list_item_total_question_tv.text = totalQuestions


            // Status 2 maps to Progress and 3 to Completed, and any other value falls back to
            // Start; each branch sets the badge background, so a recycled row never keeps an old
            // badge.
            when (status) {
                2 -> {
                    itemView.question_bank_test_list_item_status_tv.text = "Progress"
                    itemView.question_bank_test_list_item_status_tv.background =
                        itemView.context!!.resources.getDrawable(R.drawable.round_corner_progress)
                }
                3 -> {
                    itemView.question_bank_test_list_item_status_tv.text = "Completed"

                    itemView.question_bank_test_list_item_status_tv.background =
                        itemView.context!!.resources.getDrawable(R.drawable.round_corner_completed)
                }
                else -> {
                    itemView.question_bank_test_list_item_status_tv.text = "Start"
                    itemView.question_bank_test_list_item_status_tv.background =
                        itemView.context!!.resources.getDrawable(R.drawable.round_corner_start)
                }

            }

            // A tap clears the flag so this holder's observer reacts again, and it creates a fresh
            // progress dialog before asking the view model, which reports back through the
            // observer set up in init.
            itemView.question_bank_test_list_card.setOnClickListener {
                isAdapterCreated = false
                progresDialog = ProgressDialog(itemView.context)
                pos = adapterPosition

                testAdapterViewModel.onClick(
                    testId,
                    localData.get(adapterPosition),
                    studentID
                )



            }
        }
    }

    // The casts require itemView.context to be a FragmentActivity that is also a LifecycleOwner;
    // any other context throws ClassCastException here.
    init {
        testAdapterViewModel =
            ViewModelProviders.of(itemView.context as FragmentActivity).get(
                TestAdapterViewModelNew::class.java
            )
        studentID = PreferenceManager.getDefaultSharedPreferences(itemView.context)
            .getString("studentId", null)
        testAdapterDataModelObserver =
            Observer<TestAdapterViewModelNew.TestAdapterDataModel> { model ->

                if (isAdapterCreated)
                    // The flag is set after a test is opened, so later emissions are ignored until
                    // the next tap resets it.
                    return@Observer
                if (testAdapterViewModel != null) {
                    // valueType selects the event; for example, a model with valueType 1,
                    // isSuccess true and resultType 0 only moves the dialog's progress bar, while
                    // resultType 1 is treated as the final success.
                    if (model!!.valueType == 1) {
                        if (model.isSuccess == true) {
                            if (model.resultType == 1) {
                                // TestList.testStatus is keyed by model.Message; it records true
                                // here and false on failure, and isRunning is cleared in both
                                // cases.
                                TestList.testStatus.put(model.Message, true)
                                TestList.isRunning = false
                                if (progresDialog != null) {
                                    progresDialog!!.dismiss()
                                }
                                    openTestInstruction(model.TestDurationMinutes, model.TestID, model.TestName,model.isPaperSubjective)
                                isAdapterCreated = true
                            } else {
                                if (progresDialog != null) {
                                    if (progresDialog!!.isShowing) {
                                        // Progress is pushed only while the dialog is visible, so
                                        // updates that arrive before valueType 3 has shown it are
                                        // dropped.
                                        progresDialog!!.progress = model.progress

                                    }
                                }
                            }


                        } else {
                            TestList.testStatus.put(model.Message, false)
                            TestList.isRunning = false
                            if (progresDialog != null) {
                                progresDialog!!.dismiss()
                            }
                            val toast = Toast.makeText(
                                itemView.context,
                                "Test is not downloaded completely. Please check your Internet!",
                                Toast.LENGTH_SHORT
                            )
                            toast.show()
                        }
                    } else if (model.valueType == 3) {
                        // Horizontal style is set before show() and starts at 0, so valueType 1
                        // updates have a bar to move; touching outside the dialog cannot dismiss
                        // it.
                        progresDialog!!.setMessage("Please wait your Test is loading...")
                        progresDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                        progresDialog!!.progress = 0
                        progresDialog!!.show()
                        progresDialog!!.setCanceledOnTouchOutside(false)
                    } else if (model.valueType == 4) {
                        // setCancelable(false) means the alert closes only through its Close
                        // button, which also dismisses any progress dialog.
                        val builder = AlertDialog.Builder(
                            itemView.context
                        )
                        builder.setTitle("Alert")
                        builder.setIcon(R.drawable.alert)

                        builder.setCancelable(false)


                        builder.setPositiveButton(
                            "Close"
                        ) { dialog, which ->
                            dialog.cancel()
                            if (progresDialog != null) {
                                progresDialog!!.dismiss()
                            }


                        }

                        builder.setMessage(model.Message)




                        builder.create().show()

                    } else if (model.valueType == 5) {
                        // Unlike valueType 1, a ready test opens even when isSuccess is false,
                        // with the message shown as a toast; resultType 2 only shows the message.
                        if (model.resultType == 1) {
                            openTestInstruction(model.TestDurationMinutes, model.TestID, model.TestName,model.isPaperSubjective)
                            isAdapterCreated = true
                            if (!model.isSuccess) {
                                val toast = Toast.makeText(
                                    itemView.context,
                                    model.Message,
                                    Toast.LENGTH_SHORT
                                )
                                toast.show()
                            }
                        } else if (model.resultType == 2) {
                            val toast = Toast.makeText(
                                itemView.context,
                                model.Message,
                                Toast.LENGTH_SHORT
                            )
                            toast.show()
                        }

                    } else if (model.valueType == ObserverConstants.ProgressDialog.showProgres) {
                        setProgressObserver.progressDialog(true)
                    } else if (model.valueType == ObserverConstants.ProgressDialog.dismissProgress) {
                        setProgressObserver.progressDialog(false)
                    }
                }
            }
        // The observer is tied to the activity's lifecycle, so it stays registered until that
        // lifecycle ends or onStop removes it.
        if (testAdapterDataModelObserver != null) {
            testAdapterViewModel.testAdapterViewModel.observe(
                itemView.context as LifecycleOwner,
                testAdapterDataModelObserver!!
            )

        }
    }


    fun onStop() {

        this.testAdapterViewModel.testAdapterViewModel!!.removeObserver(
            testAdapterDataModelObserver!!
        )
    }

    // Saves the duration and id to default preferences, then starts ReviewAndStartTestActivity
    // with the name, id and subjective flag in a Bundle under the extra key.
    private fun openTestInstruction(
        TestDurationMinutes: String,
        TestID: String,
        TestName: String,
        paperSubjective: Boolean) {
        val prefs =
            PreferenceManager.getDefaultSharedPreferences(itemView.context)
        val editor = prefs.edit()
        editor.putString("TotalDuration", TestDurationMinutes)
        editor.putString("testId", TestID)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the started activity can read both values straight away.
        editor.apply()
        val bundle = Bundle()
        bundle.putString("testName", TestName)
        bundle.putString("testId", TestID)
        bundle.putBoolean("is_paper_subjective", paperSubjective)
        val intent =
            Intent(itemView.context, ReviewAndStartTestActivity::class.java)
        intent.putExtra("extra", bundle)
        itemView.context.startActivity(intent)
    }

}
