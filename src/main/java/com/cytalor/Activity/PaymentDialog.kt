/*
 * Builds and shows a modal amount-entry dialog for fee payment, and checks the typed amount
 * against minimum-payment rules before passing it to the caller's callback. showAlert inflates the
 * layout, wires both buttons and then creates the dialog. The click listeners reach the dialog
 * through a local var that is assigned before show, so they can dismiss it.
 */
package com.cytalor.Activity

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.tech.dips.R

object PaymentDialog {


    fun showAlert(
        context: Context,

        toTalAmount: Double,
        isCancellable: Boolean = true,
        amountPaid: Double,
        firstTxnAmount: Double,
        othrMinPayment: Double,
        percentageOfRemainingAmt: Double,
        negativeBtnClick: ((amount: Double) -> Unit)?

    ) {

        val builder = AlertDialog.Builder(context)
        var dialog: AlertDialog? = null
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.fee_payment_dialog, null)

        val etInput = view.findViewById<EditText>(R.id.contet_text1)

        val negativeButton = view.findViewById<TextView>(R.id.cancel_button)
        val positiveButton = view.findViewById<TextView>(R.id.ok_button)

        positiveButton.setOnClickListener {

            val ps = etInput.text.toString()

            // With a total of zero or less, no checks or callback run and the dialog just closes.
            // Example: with nothing paid yet, firstTxnAmount 500 and an input of 300, the error
            // reads "minimum amount 500.0" and the dialog stays open.
            if (toTalAmount > 0.0) {
                val amount = ps.toDoubleOrNull()
                if (amount == null) {
                    etInput.error = "Please enter a valid amount"
                    return@setOnClickListener
                }
                if ((amountPaid < 1.0) && (amount < firstTxnAmount)) {
                    etInput.error = "You Need to Pay minimum amount " + (firstTxnAmount).toString()
                    return@setOnClickListener

                } else if ((percentageOfRemainingAmt > othrMinPayment) && (amount < percentageOfRemainingAmt)) {
                    etInput.error = "You Need to Pay minimum amount " + (percentageOfRemainingAmt).toString()
                    return@setOnClickListener

                } else if (toTalAmount > othrMinPayment) {
                    if (amount < (othrMinPayment)) {
                        etInput.error = "You Need to Pay minimum amount " + (othrMinPayment).toString()
                        return@setOnClickListener
                    }
                } else {
                    if (amount < (toTalAmount)) {
                        etInput.error = "You Need to Pay minimum amount " + (toTalAmount).toString()
                        return@setOnClickListener
                    }
                }

                negativeBtnClick?.invoke(amount)

            }

            dialog?.dismiss()
        }

        negativeButton.setOnClickListener {

            dialog?.dismiss()

        }

        builder.setCancelable(false)
        builder.setView(view)
        dialog = builder.create()
        // This later call decides whether the dialog can be cancelled, overriding the builder's
        // false.
        dialog?.setCancelable(isCancellable)
        dialog?.show()
    }

}
