/*
 * Parcelable pair of a shared image Uri and its chosen share target.
 */
package com.ixnetro.view.activity.extra

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomNavigationExtra(val uri: Uri, val shareOption: ShareOptions): Parcelable
