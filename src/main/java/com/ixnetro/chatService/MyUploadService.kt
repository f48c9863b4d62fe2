/*
 * Uploads a chat attachment and records it as a chat message. onStartCommand reads the file URI,
 * the Messages object, the chat id and the content id from an ACTION_UPLOAD intent and hands them
 * to uploadFromUri. uploadFromUri puts the file in Firebase Storage, then requests its download
 * URL and stores it in the message's postimage. writeNewPost then saves the message to the
 * Realtime Database, under the same chatUniqueId+contentId key used for the storage folder.
 * Progress and result are shown through the notification and task-count helpers inherited from
 * MyBaseTaskService.
 */
package com.ixnetro.chatService

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.IBinder
import android.util.Log
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixnetro.viewmodel.ChatPlayerViewModel
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage
import com.daldevo.Activity.Messages
import com.tech.dips.R

class MyUploadService : MyBaseTaskService() {

    /**
     * Both references are set in onCreate, which the system runs before any onStartCommand, so the
     * upload path can use them without checks.
     */
    private lateinit var storageRef : StorageReference
    private lateinit var databaseRef : DatabaseReference

    override fun onCreate() {
        super.onCreate()

        // Initialize Storage
        storageRef = Firebase.storage.reference
        databaseRef = FirebaseDatabase.getInstance().reference
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Intents with any other action are ignored, but the same redelivery mode is still returned.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand:$intent:$startId")
        if (ACTION_UPLOAD == intent.action) {

            try {
                // A missing URI or message extra makes the non-null assertion throw; the catch
                // then shows a Toast, and nothing is uploaded.
                val fileUri = intent.getParcelableExtra<Uri>(EXTRA_FILE_URI)!!
                val addPost = intent.getParcelableExtra<Messages>(EXTRA_FILE_ADD_POST)!!
                // If the extra is absent, toString() on the null value yields the text "null", so
                // the key would become, for example, "null5".
                val chatUniqueId = intent.getStringExtra(EXTRA_CHAT_UNIQUE_ID).toString()
                // Defaults to -1 when the extra is missing, which then joins the key as "-1".
                val contentId = intent.getIntExtra(EXTRA_CONTENT_ID,-1)

                // Upload the file
                uploadFromUri(fileUri,addPost,chatUniqueId,contentId)
            } catch (e: Exception) {
                Toast.makeText(this,"Something went wrong ! please try again",Toast.LENGTH_LONG).show()
                    e.printStackTrace()
            }

        }

        // If the process is killed, the system restarts the service and delivers this intent
        // again.
        return Service.START_REDELIVER_INTENT
    }

    /**
     * Runs asynchronously: putFile, then downloadUrl, then either the success or the failure
     * listener. The work is bracketed by taskStarted and taskCompleted from the base service.
     */
    private fun uploadFromUri(fileUri: Uri,addPost : Messages,chatUniqueId : String,contentId : Int) {
        Log.d(TAG, "uploadFromUri:src:$fileUri")

        // Paired with the taskCompleted calls in the success and failure listeners below.
        taskStarted()
        showProgressNotification(getString(R.string.progress_uploading), 0, 0)

        // Get a reference to store file at ChatImages/<chatUniqueId><contentId>/<FILENAME>
        fileUri.lastPathSegment?.let {
            // The ids are joined as strings with no separator: chatUniqueId "abc" and contentId 7
            // give the folder ChatImages/abc7.
            val photoRef = storageRef.child("ChatImages")
                .child(chatUniqueId+contentId)
                .child(it)

            // Upload file to Firebase Storage
            photoRef.putFile(fileUri)
                .addOnProgressListener { snapshot ->
                    // Upload running
                    showProgressNotification(getString(R.string.progress_uploading), snapshot.bytesTransferred, snapshot.totalByteCount)
                }
                .continueWithTask { task ->
                    // Forward any exceptions
                    if (!task.isSuccessful) {
                        // Rethrowing fails the continuation task, so a failed upload reaches the
                        // failure listener instead of requesting a URL.
                        throw task.exception!!
                    }

                    Log.d(TAG, "uploadFromUri: upload success")

                    // Request the public download URL
                    photoRef.downloadUrl
                }.addOnSuccessListener { downloadUri ->
                    // Upload succeeded
                    addPost.postimage = downloadUri.toString()
                    Log.d(TAG, "uploadFromUri: getDownloadUri success")

                    // writeNewPost only starts the database write. The success notification below
                    // is shown before that write finishes, so a later write failure adds a failure
                    // notification after it.
                    writeNewPost(addPost,chatUniqueId,contentId)
                    showUploadFinishedNotification(downloadUri, fileUri)
                    taskCompleted()
                }.addOnFailureListener { exception ->
                    // Upload failed
                    Log.w(TAG, "uploadFromUri:onFailure", exception)

                    showUploadFinishedNotification(null, fileUri)
                    taskCompleted()
                }
        }
    }


    /**
     * Broadcast finished upload (success or failure).
     * @return true if a running receiver received the broadcast.
     */
    private fun broadcastUploadFinished(downloadUrl: Uri?, fileUri: Uri): Boolean {
        // A null URL is what marks a failed upload.
        val success = downloadUrl != null

        val action = if (success) UPLOAD_COMPLETED else UPLOAD_ERROR

        val broadcast = Intent(action)
            .putExtra(EXTRA_DOWNLOAD_URL, downloadUrl)
            .putExtra(EXTRA_FILE_URI, fileUri)
        return LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(broadcast)
    }

    /**
     * Show a notification for a finished upload.
     */
    private fun showUploadFinishedNotification(downloadUrl: Uri?, fileUri: Uri) {
        // Hide the progress notification
        dismissProgressNotification()

        val success = downloadUrl != null
        val caption =
            if (success) getString(R.string.upload_success) else getString(R.string.upload_failure)
        // Builds a plain Intent with no target component for the notification.
        showFinishedNotification(caption, Intent(), success)
    }

    private fun writeNewPost(chat : Messages,chatUniqueId: String,contentId: Int) {
        // push() generates a new unique child key, so each upload adds a separate entry under the
        // chatUniqueId+contentId node.
        val key = databaseRef.child(chatUniqueId+contentId).push().key.toString()
        val postValues = chat.toMap()
        databaseRef.child(chatUniqueId+contentId).child(key).setValue(postValues).addOnSuccessListener {
            try {
                // Builds a fresh ChatPlayerViewModel on each success and passes it the content id,
                // file type and download URL. Any exception is only printed, so it cannot undo the
                // saved post.
                ChatPlayerViewModel().getUpdateChat(contentId,chat.FileType,chat.postimage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.addOnFailureListener { exception ->
            Log.w(TAG, "writeNewPost:onFailure", exception)
            showFinishedNotification(getString(R.string.upload_failure), Intent(), false)
        }
    }

    companion object {

        private const val TAG = "MyUploadService"

        /**
         * These action and extra keys must match what the sender puts on the intent and what
         * receivers filter on.
         */
        const val ACTION_UPLOAD = "action_upload"
        const val UPLOAD_COMPLETED = "upload_completed"
        const val UPLOAD_ERROR = "upload_error"

        const val EXTRA_FILE_URI = "extra_file_uri"
        const val EXTRA_DOWNLOAD_URL = "extra_download_url"
        const val EXTRA_FILE_ADD_POST = "extra_file_add_post"
        const val EXTRA_CHAT_UNIQUE_ID = "extra_chat_unique_id"
        const val EXTRA_CONTENT_ID = "extra_content_id"

        /**
         * Get an [IntentFilter] for all broadcast actions from this class.
         */
        val intentFilter: IntentFilter
            get() {
                val filter = IntentFilter()
                filter.addAction(UPLOAD_COMPLETED)
                filter.addAction(UPLOAD_ERROR)

                return filter
            }
    }
}
