/*
 * Parcelable holder of a group id, a title and a Uri, passed as one value.
 */
package com.ixnetro.view.extra

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThreadByGroupIdExtra(val groupId: Int, val title: String, val uri: Uri): Parcelable
