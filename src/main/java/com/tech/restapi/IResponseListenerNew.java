package com.tech.restapi;

import org.json.JSONObject;

/** Answer of RestApiController.post, a JSON object. */
public interface IResponseListenerNew {
    void onSuccessResponse(JSONObject response);

    void onErrorResponse(String error);
}
