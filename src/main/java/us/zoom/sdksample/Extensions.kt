/*
 * Adds a short Toast helper that can be called on any Activity.
 */
package us.zoom.sdksample

import android.app.Activity
import android.widget.Toast

object Extensions {
    fun Activity.shortToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
