/*
 * Lists fee transactions in a RecyclerView. Each row shows the paid amount and the receive date
 * formatted by CommonUtils.getTime, and tapping a row opens FeeTransactionDetailsWebView with that
 * transaction's HTML receipt and the formatted date. The list is kept as the reference the caller
 * passed in.
 */
package com.cytalor.Activity;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalor.Bean.FeeTransactionModel;
import com.tech.dips.R;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;

public class FeeTransactionListAdapter extends RecyclerView.Adapter<FeeTransactionListAdapter.ViewHolder> {

    private final ArrayList<FeeTransactionModel> mBeans;

    public FeeTransactionListAdapter(ArrayList<FeeTransactionModel> mBeans) {
        this.mBeans = mBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fee_transaction_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String date = null;
        // Holders are reused, so both texts are cleared first. If anything in the try block
        // throws, the row shows blank text instead of a previous row's values.
        holder.tv_paid_amount.setText("");
        holder.tvPaymentDate.setText("");
        try {
            holder.tv_paid_amount.setText(Html.fromHtml("Paid Amount <br> <b>" + mBeans.get(position).getFeePaidAmount() + "</b>"));
            // If getTime throws, date stays null and the tap handler passes a null "date" extra.
            date = CommonUtils.getTime(mBeans.get(position).getFeeReceiveDate());
            holder.tvPaymentDate.setText(Html.fromHtml("Paid on <br> <b>" + date + "</b>"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // date is reassigned above, so the lambda needs this final copy.
        final String paidDate = date;

        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(holder.itemView.getContext(), FeeTransactionDetailsWebView.class);
            intent.putExtra("receipt", mBeans.get(position).getHtmlFeeReceipt());
            intent.putExtra("date", paidDate);
            holder.itemView.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }


    /**
     * Looks up the two text views once per inflated row, so binding does not search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPaymentDate;
        TextView tv_paid_amount;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPaymentDate = itemView.findViewById(R.id.tvpaymentdate);
            tv_paid_amount = itemView.findViewById(R.id.tv_paid_amount);
        }
    }
}
