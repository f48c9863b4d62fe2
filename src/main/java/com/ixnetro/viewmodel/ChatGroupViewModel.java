/*
 * Fetches the student's group list from the REST API and publishes it on one of two LiveData
 * streams, and forwards a forum thread to a batch, publishing the returned thread id. Callers
 * observe the public LiveData fields, and each request posts its result, or null on an error or
 * parse failure, from the listener callback. The value passed to getChatGroupList sets both the
 * IsForumOrChat parameter and the stream that receives the reply: 0 goes to the chat stream and
 * any other number to the forum stream.
 */
package com.ixnetro.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.ixnetro.datamodel.ChatGroupModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatGroupViewModel extends ParentViewModel {

    /**
     * Receives the parsed list when getChatGroupList is called with 0; it is set to null when the
     * request fails or the reply cannot be parsed.
     */
    public MutableLiveData<ArrayList<ChatGroupModel>> chatGroupModelMutableLiveData=new MutableLiveData<>();
    /**
     * Fed the same way as the chat list, but by any nonzero flag, for example 1 or 2.
     */
    public MutableLiveData<ArrayList<ChatGroupModel>> forumGroupModelMutableLiveData = new MutableLiveData<>();

    /**
     * Holds the ID returned by forwardThread, or null when forwarding fails.
     */
    public MutableLiveData<Integer> threadId  = new MutableLiveData<>();

    public void getChatGroupList(final int value){
        String stringURL = CommonUtils.REST_API +"GetGroupListByStudentID";
        final Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("StudentId",MainApplication.getInstance().getSessionManager().getStudentId());
        hashMap.put("IsForumOrChat",value);

        MainApplication.getInstance().getRestApiController().postJson(stringURL, hashMap, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                try{
                    Gson gson=new Gson();
                    Type listType = new TypeToken<Collection<ChatGroupModel>>(){}.getType();
                    // If parsing or the list assignment throws, the catch publishes null to the
                    // same stream the success path would have used.
                    ArrayList<ChatGroupModel> groupModelArrayList=gson.fromJson(jsonArray.toString(),listType);
                    if(value == 0){
                        chatGroupModelMutableLiveData.setValue(groupModelArrayList);
                    }else {
                        forumGroupModelMutableLiveData.setValue(groupModelArrayList);
                    }
                }catch (Exception e){
                    if(value == 0){
                        chatGroupModelMutableLiveData.setValue(null);
                    }else {
                        forumGroupModelMutableLiveData.setValue(null);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String result) {
                if(value == 0){
                    chatGroupModelMutableLiveData.setValue(null);
                }else {
                    forumGroupModelMutableLiveData.setValue(null);
                }
            }
        });
    }
    public void forwardThread(int forumThreadId, int batchId){
        final Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("ThreadId",forumThreadId);
        hashMap.put("BatchId",batchId);

        // Posts ThreadId and BatchId as a JSON body; the reply object is read for an ID field.
        MainApplication.getInstance().getRestApiController().postJson("https://forum-api.example/api/ForwardThreadToGroup", hashMap, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject jsonObject) {
                try{
                    // optInt returns 0 when ID is missing or not a number, so such a reply
                    // publishes 0 rather than null.
                    int threadId = jsonObject.optInt("ID");
                    // Qualified with the outer class because the local variable above shadows the
                    // LiveData field.
                    ChatGroupViewModel.this.threadId.setValue(threadId);
                }catch (Exception e){
                    // Here threadId is the field again, since the local declared in the try block
                    // is out of scope.
                    threadId.setValue(null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String result) {
                threadId.setValue(null);
            }
        });
    }
}
