/*
 * Shows a live, read-only list of the pinned messages of one chat, kept in a Firebase Realtime
 * Database under the node "<prefix><contentId>/pin". In onCreate the database path is built from
 * the session's student id and the "contentId" extra. A child listener is then attached to that
 * pin node, and an adapter is wired to callbacks for download, delete, pin toggling, quote jumping
 * and profile display. The listener fills the shared messagesList that the adapter renders.
 * onDestroy removes the same listener from the same path, so chatUniqueId and contentId must not
 * change in between.
 */
package com.ixnetro.view.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import com.daldevo.Activity.ForumMessageAdapter
import com.daldevo.Activity.Messages
import com.tech.dips.R
import com.tech.sharInstitute.FilterListItemSelectedForChat
import com.zalvitec.prefrence.SessionManager
import com.zalvitec.util.CommonUtils
import com.zalvitec.util.Permission
import java.io.File

class PinnedChatActivity : Permission(){

    companion object {
        /**
         * Request code passed to requestPermissions by the adapter's second callback and matched
         * again in onRequestPermissionsResult.
         */
        const val MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 9976
        /**
         * View types written into each message's user_type by the listener: own messages versus
         * others', with an audio variant when Filepath is non-empty.
         */
        const val VIEW_TYPE_USER_MESSAGE = 1
        const val VIEW_TYPE_FRIEND_MESSAGE = 2
        const val VIEW_TYPE_USER_AUDIO = 3
        const val VIEW_TYPE_FRIEND_AUDIO = 4
    }

    private var imageChat: ImageView? = null
    private var submitChatForImg: ImageView? = null
    private var cancelButton: ImageView? = null
    private var mMessagesList: RecyclerView? = null

    private var mMessageAdapter: ForumMessageAdapter? = null
    private var messagesList: MutableList<Messages>? = null

    private var myRef: DatabaseReference? = null
    /**
     * Read from the "OnlyForAdmin" extra; when true the listener keeps only the user's own
     * messages and those whose Username is "admin".
     */
    private var groupChatModes = false
    private var isAdmin=false
    private var contentId: Int = 0
    /**
     * Local folder for chat audio; chatFile resolves every download and delete target inside it.
     */
    private var file: File? = null
    /**
     * Path prefix ending in "_", prepended to contentId to name the chat's database node.
     */
    private var chatUniqueId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.restrictscreenshot(this)
        setContentView(R.layout.activity_forum_chat_player)

        val uniqueStudentId = SessionManager.getInstance(this).uniqueStudentId
        // The composer is hidden, so this screen only lists, pins and deletes.
        findViewById<View>(R.id.ll_send_message).visibility = View.GONE
        // Takes the part before the first dash of the student id, e.g. "12-34" gives "12_" and,
        // with contentId 7, the node "12_7"; an id without a dash falls back to "1_".
        chatUniqueId = if(uniqueStudentId.contains("-")){
            uniqueStudentId.split("-")[0]+"_"
        }else{
            "1_"
        }


        findViewById<View>(R.id.pin_layout_rl).visibility = View.GONE
        imageChat = findViewById(R.id.image_chat)
        submitChatForImg = findViewById(R.id.submit_chat_for_img)
        cancelButton = findViewById(R.id.cancel_buton)
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_actionbar)

        findViewById<View>(R.id.progress_bar).visibility = View.GONE
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_action_white)
        supportActionBar!!.setIcon(R.drawable.noticication_circle)
        messagesList = ArrayList()

        val database = FirebaseDatabase.getInstance()
        myRef = database.reference
        contentId = intent.getIntExtra("contentId", 0)
        // Stores a zero count for this content id as a string key.
        SessionManager.getInstance(this).setChatCountByGroup("" + contentId, 0)
        supportActionBar!!.title =
            "  Pinned Messages"
        mMessagesList = findViewById(R.id.chat_list)
        val mLinearLayoutManager = LinearLayoutManager(this)
        // Items stack from the bottom, so the latest pinned messages sit at the bottom edge of the
        // screen.
        mLinearLayoutManager.stackFromEnd = true
        mMessagesList?.layoutManager = mLinearLayoutManager

        groupChatModes = intent.getBooleanExtra("OnlyForAdmin", false)
        isAdmin = intent.getBooleanExtra("isAdmin",false)
        // Keys are ordered, so pinned entries arrive sorted by chatkey, and each arrival appends
        // to messagesList.
        myRef!!.child(chatUniqueId+contentId).child("pin")
            .orderByKey().addChildEventListener(pinEventListener)
        file = CommonUtils.getChatAudioFilePath(this)
        // The first callback gets a list position and a flag: true downloads that message's file,
        // false soft-deletes it.
        mMessageAdapter = ForumMessageAdapter(isAdmin,true,this@PinnedChatActivity, messagesList, { selectedPos, deleteOrDownload ->//Recycler on click listener

            if (deleteOrDownload) {
                val filraPath = messagesList?.get(selectedPos)?.Filepath ?: ""
                val fileName = messagesList?.get(selectedPos)?.FileName ?: ""
                downloadFileFromServer(filraPath, fileName)
            } else {  // on delete

                // Deletion is soft: the message stays in the database but is marked inactive, its
                // text replaced and its quote and image fields cleared.
                messagesList?.get(selectedPos)?.Isactive = false
                messagesList?.get(selectedPos)?.message ="This message is deleted"
                messagesList?.get(selectedPos)?.quotedImage = ""
                messagesList?.get(selectedPos)?.quoted_userId = ""
                messagesList?.get(selectedPos)?.quoted_user = ""
                messagesList?.get(selectedPos)?.quoted_message = ""
                messagesList?.get(selectedPos)?.quoted_user_chatkey = ""
                messagesList?.get(selectedPos)?.postimage = ""
                val chatMap = messagesList?.get(selectedPos)?.toMap()

                if (chatMap != null) {
                    // The update goes to the message under the chat node itself, not to its copy
                    // under "pin".
                    myRef!!.child(chatUniqueId+contentId)
                        .child(messagesList?.get(selectedPos)?.chatkey.toString()).updateChildren(chatMap)
                }
                // The message's own FileName is used, and a local copy is removed only if it
                // resolves inside the audio folder.
                val localFile = chatFile(if (messagesList?.get(selectedPos)!=null) messagesList?.get(selectedPos)?.FileName else null)

                if (localFile != null && localFile.exists()) {
                    localFile.delete()
                }

            }

        }, {
            // The second callback only asks for microphone permission; the result is handled in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this@PinnedChatActivity, arrayOf(Manifest.permission.RECORD_AUDIO), MY_PERMISSIONS_REQUEST_RECORD_AUDIO)
        }, object : FilterListItemSelectedForChat {
            // Scans linearly for the first message whose chatkey equals the quoted key, scrolls to
            // it and tells the adapter that position; an empty key or empty list does nothing.
            override fun ItemSelected(quotedChatKey: String) {
                if(messagesList!=null) {
                    if (messagesList?.size!! > 0 && quotedChatKey.isNotEmpty()) {
                        for (i in messagesList!!.indices) {
                            val key = messagesList?.get(i)?.chatkey
                            if (quotedChatKey==key) {
                                mMessagesList?.scrollToPosition(i)
                                mMessageAdapter!!.notifyDataset(i)
                                break
                            }
                        }
                    }
                }
            }

            override fun onProfileClicked(userName: String, imageUrl: String) {
                BottomSheetDialogFragmentProfile(userName,imageUrl).show(supportFragmentManager,"BottomSheet");
            }

        },contentId.toString(),{ message, _ ->
           if (message.isMessagePinned){
                // Unpinning removes the copy under "pin" and clears the flag on the original
                // message; the removal then reaches onChildRemoved and drops the row.
                myRef!!.child(chatUniqueId+contentId).child("pin")
                    .child(message.chatkey)
                    .removeValue()

               myRef!!.child(chatUniqueId+contentId).child(message.chatkey).child("isMessagePinned")
                    .setValue(false)

           }else{
               // Pinning sets the flag on the local object before toMap, so the copy stored under
               // "pin" already reads as pinned, and the original message gets the same flag.
               message.isMessagePinned = true
               val messageValues = message.toMap()
               myRef!!.child(chatUniqueId+contentId).child("pin")
                   .child(message.chatkey)
                   .setValue(messageValues)
                   .addOnSuccessListener {

                   }
                   .addOnFailureListener { error->
                       error.printStackTrace()
                   }
               myRef!!.child(chatUniqueId+contentId).child(message.chatkey).child("isMessagePinned")
                   .setValue(true)

           }
        })
        mMessagesList?.adapter = mMessageAdapter

    }



    /**
     * Only onChildAdded and onChildRemoved change messagesList; changes and moves of pinned
     * entries are ignored, so an edited pin shows its old content until the screen is reopened.
     */
    private val pinEventListener: ChildEventListener = object : ChildEventListener {
        override fun onChildAdded(dataSnapshot: DataSnapshot, s: String?) {
            val model = dataSnapshot.getValue(Messages::class.java)

            if (model != null) {
                try {

                    // Inactive (soft-deleted) entries are skipped, and so are entries that fail to
                    // parse into Messages.
                    if (model.Isactive) {
                        // The snapshot key becomes chatkey, which unpinning, deleting and quote
                        // jumps use to address the message.
                        model.chatkey = dataSnapshot.key

                        if (groupChatModes) {
                                // A message counts as the user's own when its User_Id equals the
                                // session's userName.
                                if (model.User_Id == SessionManager.getInstance(this@PinnedChatActivity).userName) {

                                    if (model.Filepath != null && model.Filepath.isNotEmpty()) {
                                        model.user_type = VIEW_TYPE_USER_AUDIO
                                    } else {
                                        model.user_type = VIEW_TYPE_USER_MESSAGE
                                    }

                                    messagesList?.add(model)
                                } else if (model.Username.equals("admin", ignoreCase = true)) {

                                    if (model.Filepath != null && model.Filepath.isNotEmpty())
                                        model.user_type = VIEW_TYPE_FRIEND_AUDIO
                                    else
                                        model.user_type = VIEW_TYPE_FRIEND_MESSAGE


                                    messagesList?.add(model)
                                }
                        } else {
                            if (model.User_Id == SessionManager.getInstance(this@PinnedChatActivity).userName) {
                                if (model.Filepath != null && model.Filepath.isNotEmpty()) {
                                    model.user_type = VIEW_TYPE_USER_AUDIO
                                } else {
                                    model.user_type = VIEW_TYPE_USER_MESSAGE
                                }
                            } else {

                                if (model.Filepath != null && model.Filepath.isNotEmpty())
                                    model.user_type = VIEW_TYPE_FRIEND_AUDIO
                                else
                                    model.user_type = VIEW_TYPE_FRIEND_MESSAGE

                            }

                            messagesList?.add(model)
                        }
                    }

                    // The adapter is refreshed whenever the list is non-empty, even when this
                    // entry was filtered out.
                    if (messagesList?.size!! > 0) {
                        mMessageAdapter!!.notifyDataSetChanged()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        override fun onChildChanged(dataSnapshot: DataSnapshot, s: String?) {

        }

        override fun onChildRemoved(dataSnapshot: DataSnapshot) {
            val model = dataSnapshot.getValue(Messages::class.java)
            if (model != null) {
                try {
                    // Removal goes by the snapshot's key matched against each message's chatkey.
                    // -1 means the message is not listed, so nothing is removed.
                    val removedPos = messagesList!!.indexOfFirst { it.chatkey == dataSnapshot.key }
                    // Without this check a missing key would make removeAt throw, which the catch
                    // below would only log.
                    if (removedPos != -1) {
                        messagesList!!.removeAt(removedPos)
                        mMessageAdapter!!.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        override fun onChildMoved(dataSnapshot: DataSnapshot, s: String?) {

        }

        override fun onCancelled(databaseError: DatabaseError) {
            // On cancellation the list is left as is and only redrawn.
            mMessageAdapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Downloads the storage object at filepath into the audio folder under filename.
     */
    private fun downloadFileFromServer(filepath: String, filename: String) {
        try {
            // A filepath that is not a valid storage URL throws here and lands in the catch, so no
            // dialog is shown.
            val storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(filepath)
            // A name that resolves outside the audio folder makes the method return before any
            // dialog or download starts.
            val newFile = chatFile(filename) ?: return
            val progressDialog = ProgressDialog(this@PinnedChatActivity)
            progressDialog.setMessage("Downloading Please Wait!")
            progressDialog.isIndeterminate = true
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog.show()
            storageRef.getFile(newFile).addOnSuccessListener { taskSnapshot ->
                if (progressDialog.isShowing)
                    progressDialog.dismiss()
                Toast.makeText(this@PinnedChatActivity, "File Downloaded", Toast.LENGTH_LONG).show()
                // Redraw so rows can reflect the file now present on disk.
                mMessageAdapter?.notifyDataSetChanged()
            }.addOnFailureListener {
                if (progressDialog.isShowing)
                    progressDialog.dismiss()

                Toast.makeText(this@PinnedChatActivity, "Downloading Failed", Toast.LENGTH_LONG).show()
                // A failed transfer may leave a partial file, so it is removed.
                if (newFile.exists()) {
                    newFile.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns the file for name inside the audio folder, or null when name is null or resolves
     * elsewhere.
     */
    private fun chatFile(name: String?): File? {
        if (name == null) return null
        // If the folder is null, this is just name relative to the working directory.
        val target = File(file, name)
        val base = (file ?: File("")).canonicalFile
        // The canonical target must begin with the folder path plus a separator, e.g. folder
        // /x/chat accepts "a.mp3" (/x/chat/a.mp3) but rejects "../b" (/x/b) and the folder itself.
        return if (target.canonicalFile.path.startsWith(base.path + File.separator)) target else null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // An empty result array, as when the request is interrupted, is treated the same as a
            // denial.
            MY_PERMISSIONS_REQUEST_RECORD_AUDIO -> if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this@PinnedChatActivity, "Allow Permission from settings", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen; the call still falls through to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Rebuilds the same query as in onCreate, so the listener registered there is the one
        // detached.
        myRef?.child(chatUniqueId+contentId)?.child("pin")
            ?.orderByKey()?.removeEventListener(pinEventListener)
        super.onDestroy()
    }

    override fun onPermissionsGranted(requestCode: Int, issuccess: Boolean) {

    }
}
