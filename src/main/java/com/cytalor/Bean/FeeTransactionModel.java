/*
 * Data holder for one fee payment, filled by Gson from the fee transaction list response and
 * published as a list through ProfileViewModel's fee LiveData; every value, the paid amount
 * included, is kept as text.
 */
package com.cytalor.Bean;

public class FeeTransactionModel {
    /**
     * Gson maps JSON keys to field names exactly as written, so these capitalised names must match
     * the keys in the server response.
     */
    private String TransactionId;
    private String FeeReceiveDate;
    private String FeePaidAmount;
    private String htmlFeeReceipt;

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getFeeReceiveDate() {
        return FeeReceiveDate;
    }

    public void setFeeReceiveDate(String feeReceiveDate) {
        FeeReceiveDate = feeReceiveDate;
    }

    public String getFeePaidAmount() {
        return FeePaidAmount;
    }

    public void setFeePaidAmount(String feePaidAmount) {
        FeePaidAmount = feePaidAmount;
    }

    public String getHtmlFeeReceipt() {
        return htmlFeeReceipt;
    }

    public void setHtmlFeeReceipt(String htmlFeeReceipt) {
        this.htmlFeeReceipt = htmlFeeReceipt;
    }
}
