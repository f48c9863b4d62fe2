package com.calnovo.ViewModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of a bookmark request: an object reply (null on any error) or an array reply.
 */
public interface BookmarkListner {
    void getResponse(JSONObject response);

    void getArrayResponse(JSONArray response);
}
