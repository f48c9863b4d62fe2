// Stand-in for Firebase Storage's Kotlin extensions (storage-ktx): Firebase.storage, backed by the
// local FirebaseStorage stand-in.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
