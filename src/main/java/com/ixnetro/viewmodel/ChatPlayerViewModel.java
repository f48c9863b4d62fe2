/*
 * Sends a group chat notification request, loads a group's member list, and moves a chat's
 * messages between Room and chatMutableLiveData through two AsyncTask subclasses. GetLocalChats
 * reads the messages stored under an id on a worker thread and posts them from onPostExecute.
 * SaveChatsInDB replaces the messages stored for an id by deleting them and then inserting the new
 * list. The inner tasks are non-static, so each holds a reference to this view model.
 * GetLocalChats writes the outer mainDatabase field in its constructor, and its background read
 * then uses that field.
 */
package com.ixnetro.viewmodel;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.ixnetro.datamodel.ChatUserItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daldevo.Activity.Messages;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatPlayerViewModel extends ParentViewModel {
    public MutableLiveData<List<Messages>> chatMutableLiveData=new MutableLiveData<>();
    public MutableLiveData<ChatUserItem> chatUserListMutableLiveData=new MutableLiveData<>();
    MainDatabase mainDatabase;

    /**
     * Posts the student id, partner id, group, message type and file path so the server can push a
     * chat notification. No LiveData is updated on any outcome.
     */
    public void getUpdateChat(final int groupId, final int chatMessageType, final String filePath){
        final RestApiController restApiController = RestApiController.getInstance(MainApplication.getInstance());

        final Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("StudentId", MainApplication.getInstance().getSessionManager().getStudentId());
        hashMap.put("partnerid", partnerid.PartnerID);
        hashMap.put("GroupID", groupId);
        hashMap.put("ChatMessageType", chatMessageType);
        hashMap.put("FilePath",filePath);

        restApiController.postJson(CommonUtils.REST_API +"PushNotificationChatGroup",hashMap, new IResponsePostListener() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                try {

                    // getString throws when Status is missing, and the catch only logs it.
                    final String status = response.getString("Status");

                    if (status.equalsIgnoreCase("1")) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String result) {

            }
        });
    }

    public void getUserListByGroupId(int groupId){
        RestApiController.getInstance(MainApplication.getInstance()).get(CommonUtils.REST_API +"GetStudentListByGroupID?GroupID="+groupId, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                try {
                    Gson gson=new Gson();
                    Type listType = new TypeToken<ChatUserItem>() {
                    }.getType();
                    // The whole JSON array is parsed into a single ChatUserItem, which is then
                    // read by index.
                    ChatUserItem chatUserItem =gson.fromJson(jsonArray.toString(),listType);
                    String message=chatUserItem.get(0).getMessage();
                    // A non-empty message on the first entry is treated as a notice rather than a
                    // member list, so observers get null. Any exception here is only logged, and
                    // the LiveData keeps its previous value.
                    if(message!=null && !message.isEmpty()){
                        chatUserListMutableLiveData.setValue(null);
                    }else{
                        chatUserListMutableLiveData.setValue(chatUserItem);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String result) {

            }
        },false);
    }

    /**
     * Construct with the chat's id and call execute; the result arrives on chatMutableLiveData.
     */
    public class GetLocalChats extends AsyncTask<Void, Void, ArrayList<Messages>> {
        String id;

        public GetLocalChats(String id) {
            this.id=id;
            mainDatabase = MainApplication.getInstance().getMainDatabase();
        }


        @Override
        protected ArrayList<Messages> doInBackground(Void... voids) {

            // Runs on the AsyncTask worker thread, and the list it returns is handed to
            // onPostExecute.
            List<Messages> list = mainDatabase.chatListDao().fetchChatList(id);
            return (ArrayList<Messages>) list;
        }
        @Override
        protected void onPostExecute(ArrayList<Messages> chatModelList) {
            // onPostExecute runs on the main thread, so setValue may be called here.
            chatMutableLiveData.setValue(chatModelList);
        }
    }

    public class SaveChatsInDB extends AsyncTask<Void, Void, Void> {
        /**
         * The caller's messages are copied into this task's own list, so later changes to the
         * caller's list object do not alter what is saved. The Messages objects themselves are
         * shared and are modified below.
         */
        private final List<Messages> chatMessages = new ArrayList<>();
        /**
         * Separate from the outer field of the same name; this task uses only its own.
         */
        MainDatabase mainDatabase;
        String uniqueId ;

        public SaveChatsInDB(List<Messages> list, String uniqueId) {
            this.chatMessages.addAll(list);
            this.uniqueId=uniqueId;
            mainDatabase = MainApplication.getInstance().getMainDatabase();

        }

        @Override
        protected Void doInBackground(Void... params) {

            // The delete runs first so the insert replaces, rather than adds to, the messages
            // already stored under this id.
            mainDatabase.chatListDao().deleteChatList(uniqueId);
            // Each message is stamped with the id so a later GetLocalChats with the same id finds
            // it.
            for(int i = 0; i < chatMessages.size(); i++) {
                chatMessages.get(i).uniqueId=uniqueId;
            }
            mainDatabase.chatListDao().insertMultipleListRecord(chatMessages);
            return null;
        }

    }

}
