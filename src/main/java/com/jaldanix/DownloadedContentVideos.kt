/*
 * Shows the user's downloaded documents and videos from the local Room database in a list and lets
 * them open, delete or retry each one. On create, it registers with the application for
 * playback-time updates and starts observing the downloads LiveData, which refills the lists and
 * the adapter on each emission. A tap opens a file viewer for documents; for videos it reads a
 * stored limit record when offline, or asks the server for one when online. The server reply
 * reaches a LiveData observer that starts the player. The click handlers, the popup listener and
 * the limit observer share the last selected item in videoContentData, so a later tap changes what
 * an earlier pending request acts on.
 */
package com.jaldanix

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.EqualSpacingItemDecoration
import com.common.core.BaseViewModelFactory
import com.common.core.RecyclerViewListItem
import com.obrotor.model.DataModel
import com.obrotor.model.VideoLimitModel
import com.jaldanix.adapter.MyDownloadedVideoAdapter
import com.jaldanix.model.MyDownloadedVideoItems
import com.jaldanix.view.MyDownloadedItemViewHolder
import com.google.android.exoplayer2.util.Log
import com.tech.dips.R
import com.tech.internetconnection.Connection
import com.tech.restapi.RestApiController
import com.zenlaVex.DemoApplication
import com.zenlaVex.Sample
import com.zenlaVex.handlers.DownloadTracker
import com.zenlaVex.handlers.UpdateTimeOnServerListener
import com.pelvovio.VideoLimitContentTimeApiCall
import com.zalvitec.Activity.ParentActivity
import com.zalvitec.RoomDatabase.MainDatabase
import com.zalvitec.prefrence.DatabaseManager
import com.zalvitec.prefrence.SessionManager
import com.zalvitec.util.CommonUtils
import com.zalvitec.util.FileContentClass
import java.io.File
import java.util.Locale

/**
 * The application calls updateTimeOnServer on this activity while it is registered between init
 * and onDestroy.
 */
class DownloadedContentVideos : ParentActivity(),
    MyDownloadedItemViewHolder.ContentClickListener, UpdateTimeOnServerListener {
    /**
     * Holds the last path segment of the most recently opened document, set in openFileContent.
     */
    var finalFileName: String? = null
    /**
     * The item last tapped or whose menu was opened. The limit observer and the popup listener
     * read it later, so they act on whatever was selected most recently, not necessarily the item
     * that started the request.
     */
    private var videoContentData: MyDownloadedVideoItems? = null
    private var videoUri: Uri? = null
    /**
     * Assigned in getDownloadedData, which is why init must call that before observing the limit
     * LiveData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var videoLimitContentTimeApiCall: VideoLimitContentTimeApiCall
    private lateinit var downloadTracker : DownloadTracker

    /**
     * Lets viewModels build the no-argument MyDownloadContentViewModel.
     */
    private val factory = object : BaseViewModelFactory() {
        override fun createViewModel(): MyDownloadContentViewModel {
            return MyDownloadContentViewModel()
        }
    }

    private val viewModel: MyDownloadContentViewModel by viewModels { factory }

    private val adapter by lazy {
        MyDownloadedVideoAdapter(this)
    }
    /**
     * Runs during construction, before onCreate, with the activity as context.
     */
    private val databaseManager: DatabaseManager = DatabaseManager.getInstance(this);

    // Access the MainDatabase from DatabaseManager
    private val mainDatabase: MainDatabase by lazy { databaseManager.mainDatabase }

    /**
     * Both lists mirror the latest downloads emission. downloadedContentList is indexed by adapter
     * position in the click handlers, so it must keep the adapter's order.
     */
    private val items = mutableListOf<RecyclerViewListItem>()
    private val downloadedContentList = mutableListOf<MyDownloadedVideoItems>()
    /**
     * Kept so each reload can detach the previous observer first; otherwise every
     * getDownloadedData call would add another callback that refills the lists.
     */
    private var downloadsLiveData: LiveData<*>? = null
    private val sessionManager: SessionManager by lazy { SessionManager.getInstance(this) }

    /**
     * Resolved on first use, when a document is opened or deleted.
     */
    private  val  directory: File by lazy {
        CommonUtils.getStudymaterialFilePath(
            this
        )
    }

    /**
     * The toolbar and init run before super.onCreate, so the observers are registered before the
     * base class finishes creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.download_content_videos_fragment_layout)
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_actionbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_action_white)
        supportActionBar!!.title = "My Downloads"
        init()
        super.onCreate(savedInstanceState)
    }

    private fun init() {

        val application = application as DemoApplication
        application.setUpdateTimeOnServerListener(this)
        downloadTracker = application.getDownloadTracker()

        // Must come before the observe call below because it initialises
        // videoLimitContentTimeApiCall.
        getDownloadedData()
        findViewById<RecyclerView>(com.tech.sharInstitute.R.id.downloaded_content_recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(com.tech.sharInstitute.R.id.downloaded_content_recyclerView).addItemDecoration(EqualSpacingItemDecoration(30))
        findViewById<RecyclerView>(com.tech.sharInstitute.R.id.downloaded_content_recyclerView).adapter = adapter

        // Fires each time the server limit arrives. It starts the player only when an item is
        // selected with coaId above 0; for example, coaId 0 just drops the response.
        videoLimitContentTimeApiCall.getVideoLimitLiveData().observe(this) { videoLimit ->
            videoLimit?.let {
                Log.e("limitResponse", it.toString())

                if (videoContentData != null && videoContentData?.coaId!! > 0) {

                    it.contentTitle = videoContentData?.title

                    val model = DataModel(
                        videoContentData!!.vimeoId,
                        videoContentData?.secretKey,
                        videoContentData?.authKey,
                        SessionManager.getInstance(this).data,
                        it
                    )


                    Sample.UriSample.navigate(this, model, false)

                    // Stores the limit so the offline path can later find it by coaId.
                    databaseManager.mainDatabase.videoLimitDao.insertOnlySingleRecord(it)

                }


            }
        }

    }

    /**
     * Recreates the API-call instance, swaps the old downloads observer for a new one, and on each
     * emission replaces both lists and the adapter data. An empty result hides the list and shows
     * a toast.
     */
    private fun getDownloadedData() {
        videoLimitContentTimeApiCall = VideoLimitContentTimeApiCall.getInstance(RestApiController.getInstance(this), databaseManager)
        downloadsLiveData?.removeObservers(this)
        val downloads = viewModel.getMyDownloads(mainDatabase)
        downloadsLiveData = downloads
        downloads.observe(this) {
            items.clear()
            downloadedContentList.clear()
            if (it.isNotEmpty()) {
                findViewById<RecyclerView>(com.tech.sharInstitute.R.id.downloaded_content_recyclerView).visibility = View.VISIBLE
                items.addAll(it)
                downloadedContentList.addAll(it)
                adapter.updateData(it.toMutableList())
            } else {
                findViewById<RecyclerView>(com.tech.sharInstitute.R.id.downloaded_content_recyclerView).visibility = View.GONE
                adapter.updateData(it.toMutableList())
                Toast.makeText(this, "No Downloaded content found", Toast.LENGTH_SHORT).show()
            }

        }

    }

    /**
     * Offline, it plays only from a stored limit record and a finished download; online, it only
     * sends the request, and the observer in init does the navigation. contentId must parse as an
     * Int or toInt throws NumberFormatException.
     */
    private fun openVideoContentActivity(contentId: String, coaID: Long) {
        val application = application as DemoApplication
        val downloadTracker = application.getDownloadTracker()
        val status = Connection.getInstance(this).isOnline
        if (!status) {

            videoContentData?.let { content ->

                /// getting video limit data from db on offline mode
                val videoLimitModel =
                    databaseManager.mainDatabase.videoLimitDao.fetchAllVideoLimitBycoaID(content.coaId.toLong())
                        ?: return@let
                // The stored record is keyed by coaId, so the current item's id and title are
                // copied onto it before building the player model.
                videoLimitModel.contentID = content.contentId.toLong()
                videoLimitModel.contentTitle = content.title

                val model = DataModel(
                    content.vimeoId,
                    content.secretKey,
                    content.authKey,
                    SessionManager.getInstance(this).data,
                    videoLimitModel
                )

                videoUri = Sample.getUri(this, model)

                // Only tracker state 3 leads to playback; any other state, like a missing limit
                // record above, returns without feedback.
                if (downloadTracker.isDownloaded(videoUri) == 3) {

                    Log.e("offline", "downloaded")
                    Sample.UriSample.navigate(this, model, false)

                }

            }

        } else {

            videoLimitContentTimeApiCall.getVideoLimitTime(
                contentId.toInt(), sessionManager.studentId, coaID
            )


        }

    }

    /**
     * Takes the text after the last "/" as the display name: "docs/unit1/notes.pdf" gives
     * "notes.pdf", a name without "/" is kept whole, and "" stays "". A null fileName makes the !!
     * throw a NullPointerException.
     */
    private fun openFileContent(item: MyDownloadedVideoItems) {

        val fileName = item.fileName

        val subStringValues =
            fileName?.split("/".toRegex())?.toTypedArray()

        val finalValueFile =
            if (subStringValues?.isNotEmpty()!!) subStringValues[subStringValues.size - 1]
            else ""
        this.finalFileName = finalValueFile

        FileContentClass(
            item.description,
            item.thumbnail,
            item.chapterName,
            this,
            item.title,
            finalValueFile,
            directory,
            fileName

        ) {}

    }

    /**
     * Stores the item before routing so the limit observer and the offline path see it;
     * isFileOrVideo 1 means a document, and any other value is treated as a video.
     */
    override fun onContentClicked(position: Int) {
        val item = downloadedContentList[position]
        videoContentData = item
        if (item.isFileOrVideo == 1) {

            openFileContent(item)

        } else {
            openVideoContentActivity("${item.contentId}", item.coaId.toLong())
        }

    }

    /**
     * "Delete" is always offered; "Retry" appears only when the item's status is 3.
     */
    override fun onMenuClicked(position: Int, view: View) {
        videoContentData = downloadedContentList[position]

        val popupMenu = PopupMenu(this, view)
        popupMenu.menu.add("Delete")

        // Check the status of the downloaded content
        if (videoContentData?.status == 3) {
            popupMenu.menu.add("Retry")
        }


        // Menu items are told apart by their titles, so these strings must match the ones added
        // above.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            if (menuItem.title == "Delete") {
                videoContentData?.also { content ->
                    if (content.isFileOrVideo == 1) {

                        // String templating turns a null fileName into the text "null".
                        // lastIndexOf returns -1 when there is no "/", so the whole name is kept.
                        val documentName = "${content.fileName}"
                        var storedFileName = ""
                        storedFileName =
                            if (documentName.isNotEmpty()) documentName.substring(documentName.lastIndexOf('/') + 1) else ""


                        // Maps the listed name to the stored one: "a/Notes.PDF" becomes
                        // "encryptnotes.stm" and "x.stm" becomes "encryptx.stm". Only the ".pdf"
                        // check is case-insensitive.
                        if (storedFileName.lowercase(Locale.getDefault()).contains(".pdf") || storedFileName.contains(".stm")) {
                            storedFileName =
                                ("encrypt" + storedFileName.lowercase(Locale.getDefault()).replace(".pdf", ".stm"))
                        }

                        val storedFile = File(directory.absolutePath, storedFileName)

                        // Either way the database row is removed and the list reloaded; the file
                        // itself is deleted only when it exists.
                        if (directory.exists() && storedFile.exists()) {
                            mainDatabase.pdfOfflineContentDao()
                                .deleteSingleRecord(content.contentId)

                            getDownloadedData()
                            adapter.notifyDataSetChanged()



                            storedFile.delete()
                        } else {

                            mainDatabase.pdfOfflineContentDao()
                                .deleteSingleRecord(content.contentId)

                            getDownloadedData()
                            adapter.notifyDataSetChanged()

                        }

                    } else {

                        // Rebuilds the same model used for playback so Sample.getUri yields the
                        // URI the tracker stored. The limit record may be null here and is passed
                        // as is.
                        val application = application as DemoApplication
                        val downloadTracker = application.getDownloadTracker()

                        val videoLimitModel =
                            databaseManager.mainDatabase.videoLimitDao.fetchAllVideoLimitBycoaID(content.coaId.toLong())
                        videoLimitModel?.contentID = content.contentId.toLong()
                        videoLimitModel?.contentTitle = content.title

                        val model = DataModel(
                            content.vimeoId,
                            content.secretKey,
                            content.authKey,
                            SessionManager.getInstance(this).data,
                            videoLimitModel
                        )

                        val uri = Sample.getUri(this, model)


                        val status = mainDatabase.chapterContentDao()
                            .updateDownloadStatus(content.contentId, 0)

                        Log.e("delete status", status.toString())

                        // The tracker download is removed and the list reloaded only when the
                        // status update returns non-zero.
                        if (status != 0) {

                            downloadTracker.removeDownload(uri)

                            getDownloadedData()
                            adapter.notifyDataSetChanged()

                        }
                    }
                }


            } else {
                // Retry only writes status 2 to the record; nothing here restarts a download.
                videoContentData?.let { content ->

                    mainDatabase.chapterContentDao()
                        .updateDownloadStatus(content.contentId, 2)

                }

                // Handle Retry action
                Log.e("retry", "retry")
            }
            // Returning true marks the menu click as handled.
            true
        }
        popupMenu.show()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen but still falls through to the base handler.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // A result for request 1001 with RESULT_OK reloads the downloads and pushes the current
        // items to the adapter.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Log.e("refresh", "refresh")
            getDownloadedData()
            adapter.updateData(items)
        }

    }

    override fun onDestroy() {
        (application as DemoApplication).clearUpdateTimeOnServerListener(this)
        super.onDestroy()
    }

    /**
     * Forwards the playback-time record with the current student id to the server call.
     */
    override fun updateTimeOnServer(videoLimitModel: VideoLimitModel?) {
        val user = SessionManager.getInstance(this).studentId
        videoLimitContentTimeApiCall.updateVideoLimitTime(videoLimitModel, user)
    }
}
