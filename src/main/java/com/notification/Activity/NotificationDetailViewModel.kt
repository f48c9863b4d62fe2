/*
 * Fetches one notification's details over REST and publishes them through LiveData:
 * getNotificationDetail builds a GET URL, the listener parses the returned JSON array with Gson,
 * and observers of notificationDetailLiveData receive the resulting list.
 */
package com.notification.Activity

import androidx.lifecycle.MutableLiveData
import com.common.core.BaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.notification.Bean.NotificationDetailResponseModel
import com.tech.restapi.IResponseListener
import com.tech.restapi.RestApiController
import com.zalvitec.util.CommonUtils
import com.zalvitec.util.partnerid
import org.json.JSONArray

class NotificationDetailViewModel: BaseViewModel() {

    /**
     * Emits only when the response body is non-null; nothing is posted for errors or a null body.
     */
    val notificationDetailLiveData = MutableLiveData<NotificationDetailResponseModel>()

     fun getNotificationDetail(notificationId: String, restApiController: RestApiController) {
         // The query carries the notification id and the shared partner id, e.g.
         // "...GetNotificationDetails?Notificationid=7&partnerid=3" after the base REST path.
         val url = "${CommonUtils.REST_API}" + "GetNotificationDetails" + "?Notificationid=" + notificationId +
                 "&partnerid=${partnerid.PartnerID}"
         restApiController.get(url, object : IResponseListener {
             override fun onSuccessResponse(jsonObject: JSONArray?) {
                     if (jsonObject != null) {
                         val gson = Gson()
                         val type = object : TypeToken<NotificationDetailResponseModel>() {}.type
                         // The TypeToken names the list subclass, so Gson fills it directly from
                         // the top-level array text, one item per element.
                         val model: NotificationDetailResponseModel = gson.fromJson(jsonObject.toString(), type)
                         notificationDetailLiveData.value = model
                     }
             }

             override fun onErrorResponse(error: String?) {
                 notificationDetailLiveData
             }
         })
    }
}
