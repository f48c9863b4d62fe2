/*
 * Holds a test's name, id, package name and subjective flag as a Parcelable for passing between
 * screens.
 */
package com.quariDor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewAndStartTestExtra(
        val testName: String,
        val testId: String,
        val packageName: String,
        val is_paper_subjective : Boolean
) : Parcelable
