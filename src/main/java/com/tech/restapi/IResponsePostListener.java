package com.tech.restapi;

import org.json.JSONObject;

/** Answer of a request whose reply is a JSON object. */
public interface IResponsePostListener {
    void onSuccessResponse(JSONObject response);

    void onErrorResponse(String error);
}
