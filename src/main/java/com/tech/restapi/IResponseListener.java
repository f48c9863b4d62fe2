package com.tech.restapi;

import org.json.JSONArray;

/** Answer of a GET whose reply is a JSON array. */
public interface IResponseListener {
    void onSuccessResponse(JSONArray response);

    void onErrorResponse(String error);
}
