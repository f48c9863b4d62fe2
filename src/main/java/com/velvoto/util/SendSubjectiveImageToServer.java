/*
 * Uploads one image file as a multipart POST to the subjective test response upload endpoint and
 * reports the outcome through the SendImageToServer callback. The request starts half a second
 * later on the main thread. Upload progress is forwarded as it arrives. The file name comes from
 * the last path segment, and the MIME type comes from the file extension. The upload counts as a
 * success only when the JSON reply has a nonzero ReturnId. A network error, an unparsable reply,
 * or a missing or zero ReturnId each report onSuccess(false, 0).
 */
package com.velvoto.util;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.io.File;

import org.json.JSONObject;

public class SendSubjectiveImageToServer {

    /**
     * The listener may be null; every callback is guarded, so passing null still sends the upload
     * without reporting anything.
     */
    public void UploadImage(final Context context, final String FilePath, final String testId,
                            final int questionId, final SendImageToServer sendImageToServer) {
        // The handler is bound to the main looper, so after the 500 ms delay the request is built
        // on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, "/storage/emulated/0/Pictures/ans.jpg" splits to a last element of
                // "ans.jpg"; a path with no slash is used whole.
                String[] pathNameArray = FilePath.split("/");
                String fileName = pathNameArray[pathNameArray.length - 1];
                // The timeout is 2 * 60 * 1000 = 120000 ms, giving large images two minutes before
                // the request fails into the error path.
                Ion.with(context)
                        .load(CommonUtils.REST_API + "DocumentUpload/SubjectiveTestResponseUpload")
                        .setLogging("UPLOAD LOGS:", Log.DEBUG)
                        .setTimeout(2 * 60 * 1000)
                        .uploadProgressHandler(new ProgressCallback() {
                            @Override
                            public void onProgress(long uploaded, long total) {
                                // Progress arrives as byte counts, so a caller can show the
                                // percentage as uploaded * 100 / total.
                                if (sendImageToServer != null) {
                                    sendImageToServer.onProgressUpdate(uploaded, total);
                                }
                            }
                        })
                        .setMultipartParameter("ClientDocs", "ClientDocs")
                        .setMultipartParameter("Partnerid", partnerid.PartnerID)
                        .setMultipartParameter("AddedFrom", "2")
                        .setMultipartParameter("TestId", testId)
                        .setMultipartParameter("QuestionId", String.valueOf(questionId))
                        .setMultipartParameter("StudentId", SessionManager.getInstance(context).getStudentId())
                        .setMultipartParameter("fileName", fileName)
                        .setMultipartParameter("FileType", ".jpg")
                        .setMultipartFile("File", getMimeType(new File(FilePath)), new File(FilePath))
                        .asJsonObject()
                        .setCallback(new FutureCallback<JsonObject>() {
                            @Override
                            public void onCompleted(Exception e, JsonObject result) {
                                // Failure is reported here without returning, so the result check
                                // below still runs; when Ion supplies an error, result is normally
                                // null and nothing more happens.
                                if (e != null) {
                                    System.out.println("SendSubjectiveImageToServer.onCompleted" + e);
                                    if (sendImageToServer != null) {
                                        sendImageToServer.onSuccess(false, 0);
                                    }
                                }
                                if (result != null) {
                                    try {
                                        System.out.println("SendSubjectiveImageToServer.onCompleted"
                                                + result.toString());
                                        // The Gson object is re-parsed into org.json so optInt can
                                        // be used; optInt yields 0 when ReturnId is absent or
                                        // cannot be converted, which is treated as failure.
                                        JSONObject jsonObject = new JSONObject(result.toString());
                                        int returnId = jsonObject.optInt("ReturnId");
                                        // For example, {"ReturnId":57} reports onSuccess(true,
                                        // 57), while {"ReturnId":0} or {} reports onSuccess(false,
                                        // 0).
                                        if (returnId == 0) {
                                            if (sendImageToServer != null) {
                                                sendImageToServer.onSuccess(false, 0);
                                            }
                                        } else {
                                            if (sendImageToServer != null) {
                                                sendImageToServer.onSuccess(true, returnId);
                                            }
                                        }
                                    } catch (Exception ex) {
                                        // Any parse or callback exception is turned into a failure
                                        // report instead of escaping the Ion callback.
                                        if (sendImageToServer != null) {
                                            sendImageToServer.onSuccess(false, 0);
                                        }
                                    }
                                }
                            }
                        });
            }
        }, 500);
    }

    /**
     * Builds a file URI, extracts its extension and maps it through MimeTypeMap, so "ans.jpg"
     * gives "image/jpeg"; an unknown or missing extension gives null.
     */
    private static String getMimeType(File file) {
        Uri uri = Uri.fromFile(file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * onSuccess carries the server's ReturnId only when isSuccess is true, and 0 otherwise.
     */
    public interface SendImageToServer {
        void onSuccess(boolean isSuccess, int id);

        void onProgressUpdate(long uploaded, long total);
    }
}
