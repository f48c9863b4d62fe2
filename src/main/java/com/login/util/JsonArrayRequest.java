/*
 * A Volley request whose reply body is parsed as a JSONArray. The short constructor makes a GET
 * with no body. The long one sends an optional JSONObject as a string body with any method. The
 * reply bytes are decoded with the charset named in the headers, and cache entries follow the
 * response headers.
 */
package com.login.util;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/** A request whose reply is a JSON array; unlike Volley's own, a POST sends a JSON object body. */
public class JsonArrayRequest extends JsonRequest<JSONArray> {

    public JsonArrayRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
    }

    public JsonArrayRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONArray> listener,
                            Response.ErrorListener errorListener) {
        // A null object sends no body.
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // When the content type names no charset, parseCharset falls back to PROTOCOL_CHARSET.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success(new JSONArray(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // A bad charset or malformed JSON becomes a ParseError for the error listener instead
            // of an exception.
            return Response.error(new ParseError(e));
        }
    }
}
