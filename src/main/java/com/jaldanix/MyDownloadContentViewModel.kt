/*
 * Reads every downloaded-content row from the database and hands the list to observers through a
 * LiveData.
 */
package com.jaldanix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.common.core.BaseViewModel
import com.jaldanix.model.MyDownloadedVideoItems
import com.zalvitec.RoomDatabase.MainDatabase

class MyDownloadContentViewModel : BaseViewModel() {

    fun getMyDownloads(mainDatabase: MainDatabase): LiveData<List<MyDownloadedVideoItems>> {
        val mutableLiveData = MutableLiveData<List<MyDownloadedVideoItems>>()
        // Assigning value must happen on the main thread, so the query runs there too; the list is
        // set once and is not refreshed afterwards.
        val downloadedContents = mainDatabase.pdfOfflineContentDao().getAllDownloadedContents()
        mutableLiveData.value = downloadedContents
        return mutableLiveData
    }
}
