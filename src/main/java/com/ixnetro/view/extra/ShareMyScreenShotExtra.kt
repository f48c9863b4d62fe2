/*
 * Parcelable wrapper that carries the screenshot's Uri to the screen that displays it.
 */
package com.ixnetro.view.extra

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ShareMyScreenShotExtra(val bitmap: Uri): Parcelable
