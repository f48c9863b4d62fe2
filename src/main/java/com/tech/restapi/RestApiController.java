/*
 * Sends GET and POST calls through one Volley request queue taken from MainApplication, and hands
 * each parsed response or error message to a listener interface. A single lazily created instance
 * is shared by all callers. The public methods differ in three ways: the request class
 * (JsonArrayRequest or JsonObjectRequest), whether a "Please wait" ProgressDialog is shown and
 * dismissed around the call, and whether exceptions from the listener are caught. Every request
 * turns caching off and uses the same retry policy. Most error callbacks turn Volley network and
 * server errors into the fixed text "Network Error" and pass any other error's message through.
 */
package com.tech.restapi;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.login.util.JsonArrayRequest;
import com.tech.dips.R;
import com.zalvitec.Activity.MainApplication;

import java.util.Map;

import org.json.JSONObject;

public class RestApiController {

    /**
     * Queue owned by MainApplication; every request built in this class is added to it.
     */
    private final RequestQueue requestQueue;

    /**
     * The context argument is not kept; the queue comes from the application singleton, so this
     * object holds no reference to the caller's context.
     */
    private RestApiController(Context context) {
        requestQueue = MainApplication.getInstance().getRequestQueue();
    }

    private static RestApiController restApiController;

    /**
     * The first call creates the instance; later calls return that same object and ignore their
     * context argument.
     */
    public static RestApiController getInstance(Context context) {
        if (restApiController == null) {
            restApiController = new RestApiController(context);
        }
        return restApiController;
    }

    /**
     * Queues a JsonArrayRequest without a dialog. Exceptions thrown by the listener are printed
     * rather than propagated. If building or queuing the request fails, that failure is also
     * printed and the caller gets no callback.
     */
    public void get(String url, final IResponseListener iResponseListener,final boolean showLoader) {
        try {
            // Only spaces are encoded, e.g. "a b" becomes "a%20b"; other reserved characters pass
            // through unchanged.
            url = url.replaceAll(" ", "%20");


            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                    (url, response -> {
                        try {
                            iResponseListener.onSuccessResponse(response);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }, error -> {
                        try {


                            System.out.println("RestApiController.onErrorResponse" + error.getMessage());
                            // NetworkError and ServerError become the fixed text "Network Error"
                            // and return here; any other error falls through to its raw message
                            // below, which can be null since Throwable.getMessage() may return
                            // null.
                            if (error instanceof NetworkError || error instanceof com.android.volley.ServerError) {
                                iResponseListener.onErrorResponse("Network Error");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        iResponseListener.onErrorResponse(error.getMessage());
                    });
            // Responses are neither stored in nor served from Volley's cache, so each call reaches
            // the server.
            jsonArrayRequest.setShouldCache(false);
            // One retry is allowed. On each retry, Volley's DefaultRetryPolicy adds timeout ×
            // multiplier to the timeout, so with 30000 ms and 1.0f the first attempt waits 30 s
            // and the retry 60 s.
            jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,
                    1,
                    1.0f));
            jsonArrayRequest.setShouldCache(false);
            requestQueue.add(jsonArrayRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always shows a themed dialog before queuing the request, and dismisses it in both callbacks
     * before notifying the listener. Exceptions from the listener are not caught inside these
     * callbacks; the outer try covers only building and queuing.
     */
    public void get(final Context context,String url, final IResponseListener iResponseListener) {
        try {
            url = url.replaceAll(" ", "%20");
            final ProgressDialog pd = progressDialogTheme(context);
            pd.setMessage("Please wait...");
            // Touches outside the dialog don't close it, so it stays up until a callback dismisses
            // it or the user cancels it.
            pd.setCanceledOnTouchOutside(false);
            pd.show();
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                    (url, response -> {
                        try {
                            // The isShowing check skips dismissal when the dialog has already been
                            // closed, e.g. cancelled with the back key.
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        iResponseListener.onSuccessResponse(response);


                    }, (VolleyError error) -> {

                        if (pd.isShowing()) {
                            pd.dismiss();
                        }

                        System.out.println("error"+ error);
                        error.printStackTrace();
                        if (error instanceof NetworkError || error instanceof com.android.volley.ServerError) {
                            iResponseListener.onErrorResponse("Network Error");
                            return;
                        }
                        iResponseListener.onErrorResponse(error.getMessage());
            });
            jsonArrayRequest.setShouldCache(false);
            jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,
                    1,
                    1.0f));
            requestQueue.add(jsonArrayRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns at once, with no dialog, request or callback, when context is null. The dialog is
     * always built but shown only when showLoader is true; when it was not shown, the isShowing
     * checks skip dismissal. Listener exceptions in both callbacks are printed, not propagated.
     */
    public void get(Context context,String url, final IResponseListener iResponseListener,boolean showLoader) {
        url = url.replaceAll(" ", "%20");
        if (context==null){
            return;
        }

        final ProgressDialog pd = progressDialogTheme(context);
        if (showLoader){
            pd.setMessage("Please wait...");
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                (url, response -> {
                    try {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }

                        iResponseListener.onSuccessResponse(response);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
        }, error -> {
            // Dismissal has its own try, so a failure while closing the dialog still lets the
            // listener hear about the error.
            try {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                error.printStackTrace();
                if (error instanceof NetworkError || error instanceof com.android.volley.ServerError) {
                    iResponseListener.onErrorResponse("Network Error");
                    return;
                }
                iResponseListener.onErrorResponse(error.getMessage());
            }catch (Exception e){
                e.printStackTrace();
            }
        });
        jsonArrayRequest.setShouldCache(false);

        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                1,
                1.0f));
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Initial socket timeout shared by every request.
     */
    private final int MY_SOCKET_TIMEOUT_MS=30000;
    /**
     * Posts jsonObject as the body and delivers the JSONObject reply to an IResponsePostListener.
     * No dialog is shown and the listener is not wrapped in a try.
     */
    public void postJson(String url, JSONObject jsonObject, final IResponsePostListener iResponseListener) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, jsonObject, response -> {

                    iResponseListener.onSuccessResponse(response);

                }, error -> {

                    if (error instanceof NetworkError || error instanceof com.android.volley.ServerError)
                        iResponseListener.onErrorResponse("Network Error");
                    else {
                        iResponseListener.onErrorResponse(error.getMessage());
                    }
                });
        jsonObjectRequest.setShouldCache(false);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                1,
                1.0f));
        requestQueue.add(jsonObjectRequest);
    }


    /**
     * Same as the JSONObject overload, but the body is built from the map with new
     * JSONObject(postData); e.g. a map holding id → 5 is sent as {"id":5}.
     */
    public void postJson(String url, Map<String, ?> postData, final IResponsePostListener iResponseListener) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, new JSONObject(postData), response -> {

                    iResponseListener.onSuccessResponse(response);

                }, error -> {

                    if (error instanceof NetworkError || error instanceof com.android.volley.ServerError)
                        iResponseListener.onErrorResponse("Network Error");
                    else {
                        iResponseListener.onErrorResponse(error.getMessage());
                    }
                });
        jsonObjectRequest.setShouldCache(false);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                1,
                1.0f));
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Posts a JSON object body but parses the reply with JsonArrayRequest and passes it to an
     * IResponseListener. Callers reach this overload instead of the one above only by passing an
     * IResponseListener rather than an IResponsePostListener.
     */
    public void postJson(String url, Map<String,?> postData, final IResponseListener iResponseListener) {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                (Request.Method.POST, url, new JSONObject(postData), response -> {

                    iResponseListener.onSuccessResponse(response);

                }, error -> {

                    if (error instanceof NetworkError || error instanceof com.android.volley.ServerError)
                        iResponseListener.onErrorResponse("Network Error");
                    else {
                        iResponseListener.onErrorResponse(error.getMessage());
                    }
                });
        jsonArrayRequest.setShouldCache(false);
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                1,
                1.0f));
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Behaves the same as postJson(String, Map, IResponsePostListener): object body, object reply,
     * no dialog, and errors mapped the same way.
     */
    public void postJsonWithoutLoader(String url, Map<String, ?> postData, final IResponsePostListener iResponseListener) {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, new JSONObject(postData), response -> {
                    iResponseListener.onSuccessResponse(response);

                }, error -> {


                    if (error instanceof NetworkError || error instanceof com.android.volley.ServerError)
                        iResponseListener.onErrorResponse("Network Error");

                    else {
                        iResponseListener.onErrorResponse(error.getMessage());
                    }

                });
        jsonObjectRequest.setShouldCache(false);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                1,
                1.0f));
        requestQueue.add(jsonObjectRequest);
    }



    /**
     * Returns silently when context is null. Uses an unthemed ProgressDialog that is shown only
     * when showLoader is true, and prints the URL to standard output before queuing the request.
     */
    public void getIsLoaderShow(Context context,boolean showLoader, String url, final IResponsePostListener iResponseListener) {
        try {
            if (context==null){
                return;
            }
            url = url.replaceAll(" ", "%20");

            final ProgressDialog pd = new ProgressDialog(context);
            if (showLoader){
                pd.setMessage("Please wait...");
                pd.setCanceledOnTouchOutside(false);
                pd.show();
            }

            System.out.println("request" + " ===========" + " "+ url);
            // Passing a null body makes Volley's JsonObjectRequest use GET.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (url, null, jsonObject -> {
                        try {
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                            iResponseListener.onSuccessResponse(jsonObject);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }, error -> {
                        // Everything in this callback, the listener included, sits in one try, so
                        // a failure while dismissing the dialog also skips the listener call.
                        try {


                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                            System.out.println("error"+ error);

                            error.printStackTrace();
                            if (error instanceof NetworkError || error instanceof com.android.volley.ServerError) {
                                iResponseListener.onErrorResponse("Network Error");
                                return;
                            }
                            iResponseListener.onErrorResponse(error.getMessage());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    });
            jsonObjectRequest.setShouldCache(false);

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,
                    1,
                    1.0f));
            requestQueue.add(jsonObjectRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Array GET with no dialog and no try around building or the listener, so an exception from
     * either is not caught here.
     */
    public void get(String url, final IResponseListener iResponseListener){
        url = url.replaceAll(" ", "%20");

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                (url, response -> {

                    iResponseListener.onSuccessResponse(response);


                }, error -> {

                    if (error instanceof NetworkError || error instanceof com.android.volley.ServerError)
                        iResponseListener.onErrorResponse("Network Error");
                    else {
                        iResponseListener.onErrorResponse(error.getMessage());
                    }
                });
        jsonArrayRequest.setShouldCache(false);
        requestQueue.add(jsonArrayRequest);

        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                1,
                1.0f));

    }

    /**
     * Object GET with no dialog; listener exceptions in both callbacks are printed rather than
     * propagated.
     */
    public void getJSON(String url, final IResponsePostListener iResponseListener){
        try {
            url = url.replaceAll(" ", "%20");

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (url, null, response -> {
                        try {
                            iResponseListener.onSuccessResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, error -> {
                        try {
                            if (error instanceof NetworkError || error instanceof com.android.volley.ServerError)
                                iResponseListener.onErrorResponse("Network Error");
                            else {
                                iResponseListener.onErrorResponse(error.getMessage());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    });
            jsonObjectRequest.setShouldCache(false);

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,
                    1,
                    1.0f));
            requestQueue.add(jsonObjectRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the map as a JSON object and reports to an IResponseListenerNew. The themed dialog is
     * shown before its message is set, and it is dismissed only after the listener returns, so an
     * exception from the listener leaves it open. Errors pass only getMessage(), with no network
     * or server mapping.
     */
    public void post(Context context,String url, Map<String,?> postData, final IResponseListenerNew iResponseListenerNew){
final ProgressDialog progressDialog = progressDialogTheme(context);
progressDialog.show();
progressDialog.setMessage("Please wait ....");
progressDialog.setCanceledOnTouchOutside(false);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, url, new JSONObject(postData), response -> {
                            iResponseListenerNew.onSuccessResponse(response);
                            if (progressDialog!=null || progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }

                    }, error -> {
                iResponseListenerNew.onErrorResponse(error.getMessage());
                if (progressDialog != null || progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }


                    });

        jsonObjectRequest.setShouldCache(false);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                1,
                1.0f));
        requestQueue.add(jsonObjectRequest);




    }
    /**
     * Builds the dialogs for every method except getIsLoaderShow, using the app's
     * AppCompatAlertDialogStyle.
     */
    private ProgressDialog progressDialogTheme(Context context) {

        return  new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
    }

    /**
     * Returns with no callback when context is null. If show() fails, the failure is printed and
     * the request is still sent. Unlike the other postJson overloads, errors are not turned into
     * "Network Error"; the listener receives getMessage(), which can be null.
     */
    public void  postJson(Context context,String url, Map<String,?> postData, final IResponsePostListener iResponseListener){
        if (context==null){
            return;
        }

        final ProgressDialog pd= progressDialogTheme(context);

        pd.setMessage("Please wait...");
        pd.setCanceledOnTouchOutside(false);
        try {
            pd.show();
        }catch (Exception e){
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, new JSONObject(postData), response -> {

                    try {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Runs even when dismissal threw, because that attempt has its own try.
                    iResponseListener.onSuccessResponse(response);

                }, error -> {
                    try {
                        if (context!=null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    iResponseListener.onErrorResponse(error.getMessage());
                });
        jsonObjectRequest.setShouldCache(false);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                1,
                1.0f));
        requestQueue.add(jsonObjectRequest);
    }

}
