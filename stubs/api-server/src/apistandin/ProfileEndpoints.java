// Stand-in for the institute's backend: the profile and fee endpoints (profile, photo, edit, fee receipts, fee payment).
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: students (see {@link AccountEndpoints}; also Gender, Address), batches (BatchId, BatchNo, BatchName),
 * feeAccounts (StudentID, EnableFeeView, TotalAmount, DiscountInAmount, FirstTxnAmount, OthrMinPayment,
 * MinPercentOfDue, NextPaymentDate), payuMerchants (PartnerId, Merchant_Key, Salt), and the written ones:
 * studentImages (StudentID, Extension, ImageBinary, Version), feeOrders (OrderID, StudentID, Amount, Status,
 * ...), feeTransactions (TransactionId, StudentID, OrderID, FeePaidAmount, FeeReceiveDate, RefId).
 */
final class ProfileEndpoints {

    /** The host that serves the students' photos. */
    static final String PHOTOS = "photos.coaching.example/";

    static void register() {
        ApiServer.add("GET", API + "GetStudentProfileDetails", ProfileEndpoints::profile);
        ApiServer.add("POST", API + "UpdateStudentImage", ProfileEndpoints::updateImage);
        ApiServer.add("GET", PHOTOS + "StudentImage", ProfileEndpoints::image);
        ApiServer.add("POST", API + "UpdateStudentProfileDetails", ProfileEndpoints::updateProfile);
        ApiServer.add("POST", API + "GetListFeeTransaction", ProfileEndpoints::feeTransactions);
        ApiServer.add("POST", API + "GetFeeTransactionInitiate", ProfileEndpoints::initiateFee);
        ApiServer.add("POST", API + "UpdateFeeOrderAfterPayment", ProfileEndpoints::afterFeePayment);
    }

    /**
     * [{FullName, Email, MobileNumber, Address, Photo, BatchId, BatchName, UniqueSudentId, fee fields}] of the
     * student; [] for an unknown one. AmountPaid is the sum of the student's fee transactions;
     * PercentageOfRemainingAmt is MinPercentOfDue percent of what is still due.
     */
    static Object profile(Call c, Store s) {
        Map<String, Object> st = s.find("students", "StudentID", c.get("StudentId"));
        if (st == null) {
            return List.of();
        }
        String id = Store.text(st.get("StudentID"));
        Map<String, Object> batch = s.find("batches", "BatchId", st.get("BatchId"));
        Map<String, Object> fee = s.find("feeAccounts", "StudentID", id);
        Map<String, Object> image = s.find("studentImages", "StudentID", id);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("STUDENTID", id);
        out.put("PartnerId", Store.text(st.get("PartnerId")));
        out.put("FullName", Store.text(st.get("StudentName")));
        out.put("Gender", Store.text(st.get("Gender")));
        out.put("Email", Store.text(st.get("EmailId")));
        out.put("MobileNumber", Store.text(st.get("MobileNo")));
        out.put("Address", Store.text(st.get("Address")));
        out.put("Photo", image == null ? Store.text(st.get("Image"))
                : "http://" + PHOTOS + "StudentImage?StudentId=" + id + "&v=" + Store.text(image.get("Version")));
        out.put("STUDNETSTUS", Store.flag(st.get("Active")) ? "Active" : "Inactive");
        out.put("IsApproved", Store.flag(st.get("Active")));
        out.put("UniqueSudentId", Store.text(st.get("UniqueStudentID")));
        out.put("BatchId", batch == null ? 0 : Store.number(batch.get("BatchNo")));
        out.put("BatchName", batch == null ? "" : Store.text(batch.get("BatchName")));
        long paid = amountPaid(s, id);
        out.put("EnableFeeView", fee != null && Store.flag(fee.get("EnableFeeView")));
        out.put("AmountPaid", paid);
        for (String f : new String[] {"TotalAmount", "DiscountInAmount", "FirstTxnAmount", "OthrMinPayment"}) {
            out.put(f, fee == null ? 0 : Store.number(fee.get(f)));
        }
        out.put("PercentageOfRemainingAmt", fee == null ? 0 : due(s, fee) * Store.number(fee.get("MinPercentOfDue")) / 100);
        out.put("NextPaymentDate", fee == null ? "" : Store.text(fee.get("NextPaymentDate")));
        return List.of(out);
    }

    static long amountPaid(Store s, String studentId) {
        long paid = 0;
        for (Map<String, Object> t : s.where("feeTransactions", "StudentID", studentId)) {
            paid += Store.number(t.get("FeePaidAmount"));
        }
        return paid;
    }

    static long due(Store s, Map<String, Object> fee) {
        return Store.number(fee.get("TotalAmount")) - Store.number(fee.get("DiscountInAmount"))
                - amountPaid(s, Store.text(fee.get("StudentID")));
    }

    /** [{Status, Message}]: 1 and the photo kept (a new version) when the student is known and the image is Base64. */
    static Object updateImage(Call c, Store s) {
        String id = c.get("StudentId");
        if (s.find("students", "StudentID", id) == null || c.get("ImageBinary").isEmpty()) {
            return List.of(status(0, "No such student or no image."));
        }
        byte[] bytes = Base64.getMimeDecoder().decode(c.get("ImageBinary"));
        Map<String, Object> row = s.find("studentImages", "StudentID", id);
        if (row == null) {
            row = s.add("studentImages", null, new LinkedHashMap<>(Map.of("StudentID", id, "Version", 0L)));
        }
        row.put("Extension", c.get("extension"));
        row.put("ImageBinary", Base64.getEncoder().encodeToString(bytes));
        row.put("Version", Store.number(row.get("Version")) + 1);
        return List.of(status(1, "Profile image updated."));
    }

    /** The student's photo as it was sent, as bytes; an empty reply when there is none. */
    static Object image(Call c, Store s) {
        Map<String, Object> row = s.find("studentImages", "StudentID", c.get("StudentId"));
        return row == null ? new byte[0] : Base64.getDecoder().decode(Store.text(row.get("ImageBinary")));
    }

    /**
     * {Status, Message}: 1 and name, mobile, email and address changed for a known student whose fields are
     * all given; 0 when a field is blank or the mobile or email is another student's.
     */
    static Object updateProfile(Call c, Store s) {
        Map<String, Object> st = s.find("students", "StudentID", c.get("StudentId"));
        String mobile = c.get("sMobileNo"), email = c.get("emailid");
        if (st == null || c.get("sName").isEmpty() || mobile.isEmpty() || email.isEmpty()) {
            return status(0, "Name, mobile and email are required.");
        }
        for (Map<String, Object> other : s.where("students", "PartnerId", st.get("PartnerId"))) {
            if (other != st && (Store.text(other.get("MobileNo")).equals(mobile)
                    || Store.text(other.get("EmailId")).equalsIgnoreCase(email))) {
                return status(0, "This mobile number or email id is another student's.");
            }
        }
        st.put("StudentName", c.get("sName"));
        st.put("MobileNo", mobile);
        st.put("EmailId", email);
        st.put("Address", c.get("sAddress"));
        return status(1, "Profile updated.");
    }

    /** [{TransactionId, FeeReceiveDate, FeePaidAmount, htmlFeeReceipt}] of the student's fee payments, newest first. */
    static Object feeTransactions(Call c, Store s) {
        Map<String, Object> st = s.find("students", "StudentID", c.get("StudentId"), "PartnerId", c.get("partnerid"));
        List<Map<String, Object>> out = new ArrayList<>();
        if (st == null) {
            return out;
        }
        for (Map<String, Object> t : s.where("feeTransactions", "StudentID", c.get("StudentId"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TransactionId", Store.text(t.get("TransactionId")));
            row.put("FeeReceiveDate", Store.text(t.get("FeeReceiveDate")));
            row.put("FeePaidAmount", Store.text(t.get("FeePaidAmount")));
            row.put("htmlFeeReceipt", "<html><body><h3>Fee receipt " + Store.text(t.get("TransactionId")) + "</h3>"
                    + "<p>Student: " + Store.text(st.get("StudentName")) + " (" + Store.text(st.get("UniqueStudentID")) + ")</p>"
                    + "<p>Amount paid: " + Store.text(t.get("FeePaidAmount")) + "</p>"
                    + "<p>Paid on: " + Store.text(t.get("FeeReceiveDate")) + "</p>"
                    + "<p>Reference: " + Store.text(t.get("RefId")) + "</p></body></html>");
            out.add(0, row);
        }
        return out;
    }

    /**
     * {Status, Message, OrderID, Merchant_Key, Salt}: 1 and a new fee order of NettAmount when the student has
     * fees due and the amount is above 0 and not above the due; 0 otherwise.
     */
    static Object initiateFee(Call c, Store s) {
        String id = c.get("StudentId");
        Map<String, Object> fee = s.find("feeAccounts", "StudentID", id);
        double amount = parseAmount(c.get("NettAmount"));
        if (fee == null || due(s, fee) <= 0) {
            return status(0, "No fee is due.");
        }
        if (amount <= 0 || amount > due(s, fee)) {
            return status(0, "The amount must be above 0 and not above " + due(s, fee) + ".");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("StudentID", id);
        order.put("Amount", amount);
        order.put("EmailId", c.get("emailid"));
        order.put("ProductInfo", c.get("productinfo"));
        order.put("Status", "Initiated");
        order.put("CreatedAt", s.now());
        return StoreEndpoints.payuOrder(s, "feeOrders", c.get("partnerId"), order);
    }

    /**
     * {Status, Message}: for the student's initiated fee order, status "S" records a fee transaction of the
     * order's amount (the due falls, the fee-due flag clears) and answers 1; any other status marks the order
     * failed and answers 0. An unknown or already closed order answers 0.
     */
    static Object afterFeePayment(Call c, Store s) {
        Map<String, Object> order = s.find("feeOrders", "OrderID", c.get("orderNo"), "StudentID", c.get("StudentId"));
        if (order == null || !"Initiated".equals(Store.text(order.get("Status")))) {
            return status(0, "No such open order.");
        }
        order.put("RefId", c.get("refId"));
        order.put("PaymentSource", c.get("pgMeTrnRefNo"));
        if (!"S".equals(c.get("status")) || Math.abs(parseAmount(c.get("txnAmount")) - parseAmount(Store.text(order.get("Amount")))) > 0.001) {
            order.put("Status", "Failed");
            return status(0, "Payment failed. Your fee is not paid.");
        }
        order.put("Status", "Paid");
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("StudentID", Store.text(order.get("StudentID")));
        t.put("OrderID", Store.text(order.get("OrderID")));
        t.put("FeePaidAmount", Math.round(parseAmount(Store.text(order.get("Amount")))));
        t.put("FeeReceiveDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(s.now())));
        t.put("RefId", c.get("refId"));
        s.add("feeTransactions", "TransactionId", t);
        Map<String, Object> st = s.find("students", "StudentID", order.get("StudentID"));
        if (st != null) {
            st.put("FeeDue", false);
        }
        return status(1, "Fee paid successfully.");
    }

    static double parseAmount(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> status(int status, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Status", status);
        out.put("Message", message);
        return out;
    }
}
