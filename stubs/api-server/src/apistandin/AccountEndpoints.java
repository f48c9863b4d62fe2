// Stand-in for the institute's backend: the account endpoints (log in, device lock, register, OTP, password, session).
package apistandin;

import static apistandin.ApiServer.API;

import apistandin.ApiServer.Call;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: appSettings (PackageId, PartnerId, AppVersion, IsForcedUpdated), courses (HLId, PartnerId,
 * CourseName), students (StudentID, PartnerId, UserId, Password, StudentName, EmailId, MobileNo, CourseId,
 * BatchId, Image, UniqueStudentID, EIdForVimeo, DeviceId, Active, ForceLogout, FeeDue), and the written
 * ones: devices, unlockRequests, otps (StudentID, Code, IssuedAt), passwordMails, deviceInformation.
 */
final class AccountEndpoints {

    /** An OTP is good for this long after it is issued. */
    static final long OTP_MILLIS = 10 * 60 * 1000;

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register() {
        ApiServer.add("POST", API + "RegisterNotification", AccountEndpoints::registerNotification);
        ApiServer.add("POST", API + "AuthenticateWithPackageId", AccountEndpoints::authenticate);
        ApiServer.add("GET", API + "InsertUnlockRequest", AccountEndpoints::unlockRequest);
        ApiServer.add("GET", API + "GetCourseForStudentReg", AccountEndpoints::courses);
        ApiServer.add("POST", API + "StudentRegistrationWithCourse", AccountEndpoints::registerStudent);
        ApiServer.add("GET", API + "VerifyOTPAndActivateStudent", AccountEndpoints::verifyOtp);
        ApiServer.add("GET", API + "ResentVerifyOTP", AccountEndpoints::resendOtp);
        ApiServer.add("GET", API + "RequestForgetPassword", AccountEndpoints::forgotPassword);
        ApiServer.add("POST", API + "InsertUserDeviceInformation", AccountEndpoints::deviceInformation);
        ApiServer.add("GET", API + "ManageAndroidStudentLoginDetail", AccountEndpoints::loginDetail);
    }

    /** {Status, Message}: 1 when the partner is known and a device id is given; the device is recorded. */
    static Object registerNotification(Call c, Store s) {
        String partner = c.get("Partnerid"), device = c.get("deviceid");
        if (s.find("appSettings", "PartnerId", partner) == null) {
            return status(0, "Unknown institute.");
        }
        if (device.isEmpty()) {
            return status(0, "Device id is missing.");
        }
        Map<String, Object> row = s.find("devices", "PartnerId", partner, "DeviceId", device);
        if (row == null) {
            row = s.add("devices", null, new LinkedHashMap<>(Map.of("PartnerId", partner, "DeviceId", device)));
        }
        for (String f : new String[] {"model", "brand", "mobileno", "emailid", "GCMRegID", "phoneno"}) {
            row.put(f, c.get(f));
        }
        row.put("RegisteredAt", s.now());
        return status(1, "Device registered.");
    }

    /**
     * {Status, Message, StudentID, EIdForVimeo, StudentName, Image, UniqueStudentID, MobileNo, BatchId, PartnerID}.
     * Status 1: user id and password match an active student of the app's institute, on the device the
     * student is bound to (an unbound student is bound to this one). Status 2: bound to another device.
     * Status 0: anything else (StudentID "").
     */
    static Object authenticate(Call c, Store s) {
        Map<String, Object> app = s.find("appSettings", "PackageId", c.get("PackageId"));
        Map<String, Object> st = app == null ? null
                : s.find("students", "PartnerId", app.get("PartnerId"), "UserId", c.get("userid"));
        String device = c.get("deviceid");
        if (st == null || !Store.text(st.get("Password")).equals(c.get("password"))) {
            return login(0, "Invalid User Id or Password.", null);
        }
        if (!Store.flag(st.get("Active"))) {
            return login(0, "Your account is not verified yet. Enter the OTP sent to your mobile.", null);
        }
        String bound = Store.text(st.get("DeviceId"));
        if (!bound.isEmpty() && !bound.equalsIgnoreCase(device)) {
            return login(2, "This account is locked to another device.", null);
        }
        if (bound.isEmpty() && !device.isEmpty()) {
            st.put("DeviceId", device);
        }
        st.put("ForceLogout", false);
        st.put("LastLoginAt", s.now());
        return login(1, "Login successful.", st);
    }

    private static Map<String, Object> login(int status, String message, Map<String, Object> st) {
        Map<String, Object> out = status(status, message);
        for (String f : new String[] {"StudentID", "EIdForVimeo", "StudentName", "Image", "UniqueStudentID",
                "MobileNo", "BatchId"}) {
            out.put(f, st == null ? "" : Store.text(st.get(f)));
        }
        out.put("PartnerID", st == null ? "" : Store.text(st.get("PartnerId")));
        return out;
    }

    /** [{Status, Message}]: 1 and a pending request recorded for a known user with a reason; 0 otherwise. */
    static Object unlockRequest(Call c, Store s) {
        String partner = c.get("Partnerid");
        Map<String, Object> st = s.find("students", "PartnerId", partner, "UserId", c.get("UserName"));
        if (st == null) {
            return List.of(status(0, "No user with this user id."));
        }
        if (c.get("Reason").trim().isEmpty()) {
            return List.of(status(0, "Give a reason for the reset."));
        }
        if (!s.where("unlockRequests", "StudentID", st.get("StudentID"), "Status", "Pending").isEmpty()) {
            return List.of(status(0, "A device reset request is already pending."));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("PartnerId", partner);
        row.put("StudentID", st.get("StudentID"));
        row.put("UserName", c.get("UserName"));
        row.put("Reason", c.get("Reason"));
        row.put("DeviceId", Store.text(st.get("DeviceId")));
        row.put("Status", "Pending");
        row.put("RequestedAt", s.now());
        s.add("unlockRequests", "RequestId", row);
        return List.of(status(1, "Your device reset request has been sent."));
    }

    /** [{HLId, CourseName}] of the institute's courses. */
    static Object courses(Call c, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.where("courses", "PartnerId", c.get("PartnerId"))) {
            Map<String, Object> course = new LinkedHashMap<>();
            course.put("HLId", Store.number(row.get("HLId")));
            course.put("CourseName", Store.text(row.get("CourseName")));
            out.add(course);
        }
        return out;
    }

    /**
     * {Status, Message, StudentID, UserID, EIdForVimeo}. Status 1: a new student, not active and bound to
     * the registering device, with the mobile number as user id, and an OTP issued. Status 0: a field is
     * missing, the course is not the institute's, or the mobile number or email is already registered.
     */
    static Object registerStudent(Call c, Store s) {
        String partner = c.get("sPartnerID"), mobile = c.get("sMobileNo"), email = c.get("sEmailID");
        String error = null;
        if (c.get("sName").isEmpty() || mobile.isEmpty() || email.isEmpty() || c.get("sPassword").isEmpty()) {
            error = "Name, mobile, email and password are required.";
        } else if (s.find("courses", "PartnerId", partner, "HLId", c.get("CourseId")) == null) {
            error = "Select a valid course.";
        } else if (s.find("students", "PartnerId", partner, "MobileNo", mobile) != null) {
            error = "This mobile number is already registered.";
        } else if (s.find("students", "PartnerId", partner, "EmailId", email) != null) {
            error = "This email id is already registered.";
        }
        Map<String, Object> out = status(error == null ? 1 : 0, error);
        if (error != null) {
            out.putAll(Map.of("StudentID", "", "UserID", "", "EIdForVimeo", ""));
            return out;
        }
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("PartnerId", partner);
        st.put("UserId", mobile);
        st.put("Password", c.get("sPassword"));
        st.put("StudentName", c.get("sName"));
        st.put("EmailId", email);
        st.put("MobileNo", mobile);
        st.put("Gender", c.get("sGender"));
        st.put("Address", c.get("sAddress"));
        st.put("CourseId", Store.number(c.get("CourseId")));
        st.put("BatchId", "");
        st.put("Image", "");
        st.put("DeviceId", c.get("sDeviceID"));
        st.put("Active", false);
        st.put("ForceLogout", false);
        st.put("FeeDue", false);
        s.add("students", "StudentID", st);
        String id = Store.text(st.get("StudentID"));
        st.put("UniqueStudentID", "STU" + id);
        st.put("EIdForVimeo", "eid-" + id + "-" + Integer.toHexString(RANDOM.nextInt()));
        issueOtp(s, id);
        out.put("Message", "Registered. Enter the OTP sent to your mobile.");
        out.put("StudentID", id);
        out.put("UserID", mobile);
        out.put("EIdForVimeo", st.get("EIdForVimeo"));
        return out;
    }

    /** A new 6-digit code for the student, replacing any earlier one. */
    private static void issueOtp(Store s, String studentId) {
        s.table("otps").removeIf(r -> Store.text(r.get("StudentID")).equals(studentId));
        Map<String, Object> otp = new LinkedHashMap<>();
        otp.put("StudentID", studentId);
        otp.put("Code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        otp.put("IssuedAt", s.now());
        s.table("otps").add(otp);
    }

    /**
     * [{Status, Message, StudentID, UserId, Password}]. Status 1: the code is the student's current OTP and
     * not expired; the student becomes active. Status 0 otherwise (UserId and Password "").
     */
    static Object verifyOtp(Call c, Store s) {
        String id = c.get("StudentId");
        Map<String, Object> st = s.find("students", "StudentID", id, "PartnerId", c.get("PartnerID"));
        Map<String, Object> otp = s.find("otps", "StudentID", id);
        String error = null;
        if (st == null) {
            error = "No such student.";
        } else if (Store.flag(st.get("Active"))) {
            error = "Your account is already verified. Log in with your user id.";
        } else if (otp == null || s.now() - Store.number(otp.get("IssuedAt")) > OTP_MILLIS) {
            error = "The OTP has expired. Resend a new one.";
        } else if (!Store.text(otp.get("Code")).equals(c.get("CODE").trim())) {
            error = "Invalid OTP.";
        }
        Map<String, Object> out = status(error == null ? 1 : 0, error == null ? "Your account is verified." : error);
        out.put("StudentID", id);
        out.put("UserId", error == null ? Store.text(st.get("UserId")) : "");
        out.put("Password", error == null ? Store.text(st.get("Password")) : "");
        if (error == null) {
            st.put("Active", true);
            s.table("otps").remove(otp);
        }
        return List.of(out);
    }

    /** [{Status, Message}]: 1 and a new OTP for a student not yet active; 0 otherwise. */
    static Object resendOtp(Call c, Store s) {
        String id = c.get("StudentId");
        Map<String, Object> st = s.find("students", "StudentID", id, "PartnerId", c.get("PartnerID"));
        if (st == null) {
            return List.of(status(0, "No such student."));
        }
        if (Store.flag(st.get("Active"))) {
            return List.of(status(0, "Your account is already verified."));
        }
        issueOtp(s, id);
        return List.of(status(1, "A new OTP has been sent to your mobile number."));
    }

    /** [{Status, Message}]: 1 and a mail recorded when the user id exists and the email is the user's; 0 otherwise. */
    static Object forgotPassword(Call c, Store s) {
        Map<String, Object> st = s.find("students", "PartnerId", c.get("PartnerId"), "UserId", c.get("UserName"));
        if (st == null) {
            return List.of(status(0, "No user with this user id."));
        }
        if (!Store.text(st.get("EmailId")).equalsIgnoreCase(c.get("EmailId"))) {
            return List.of(status(0, "This email id is not the one registered for this user."));
        }
        Map<String, Object> mail = new LinkedHashMap<>();
        mail.put("StudentID", st.get("StudentID"));
        mail.put("EmailId", st.get("EmailId"));
        mail.put("SentAt", s.now());
        s.table("passwordMails").add(mail);
        return List.of(status(1, "Your password has been sent to your email id."));
    }

    /** {Status, Message}: 1 and the device details kept for a known student; 0 otherwise. */
    static Object deviceInformation(Call c, Store s) {
        String id = c.get("UserId");
        if (s.find("students", "StudentID", id) == null) {
            return status(0, "No such student.");
        }
        s.table("deviceInformation").removeIf(r -> Store.text(r.get("StudentID")).equals(id));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("StudentID", id);
        for (String f : new String[] {"Brand", "Radioversion", "Info1", "Info2", "partnerId"}) {
            row.put(f, c.get(f));
        }
        row.put("SavedAt", s.now());
        s.table("deviceInformation").add(row);
        return status(1, "Device information saved.");
    }

    /**
     * [{Status, Message, EIdForVimeo, AppVersion, IsForcedUpdated, IsFeeDue}]. Status 0 (log out): no such
     * active student, a forced logout is set, or the student is bound to another device. Status 1: the
     * institute's app version and forced-update flag, and the student's fee-due flag.
     */
    static Object loginDetail(Call c, Store s) {
        String partner = c.get("Partnerid");
        Map<String, Object> st = s.find("students", "StudentID", c.get("StudentId"), "PartnerId", partner);
        String error = null;
        if (st == null || !Store.flag(st.get("Active"))) {
            error = "No such active student.";
        } else if (Store.flag(st.get("ForceLogout"))) {
            error = "You have been logged out by the institute.";
        } else if (!Store.text(st.get("DeviceId")).isEmpty()
                && !Store.text(st.get("DeviceId")).equalsIgnoreCase(c.get("Deviceid"))) {
            error = "This account is in use on another device.";
        }
        if (error != null) {
            return List.of(status(0, error));
        }
        Map<String, Object> app = s.find("appSettings", "PartnerId", partner);
        Map<String, Object> out = status(1, "Session valid.");
        out.put("EIdForVimeo", Store.text(st.get("EIdForVimeo")));
        out.put("AppVersion", app == null ? 0 : Store.number(app.get("AppVersion")));
        out.put("IsForcedUpdated", app != null && Store.flag(app.get("IsForcedUpdated")));
        out.put("IsFeeDue", Store.flag(st.get("FeeDue")));
        return List.of(out);
    }

    private static Map<String, Object> status(int status, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Status", status);
        out.put("Message", message == null ? "" : message);
        return out;
    }
}
