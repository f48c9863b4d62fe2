/*
 * Displays a screenshot given as a Uri and forwards it to a post or chat flow. onCreate calls
 * CommonUtils.restrictscreenshot and sets a white back arrow on the toolbar. It then reads the
 * ShareMyScreenShotExtra stored under the "extra" key and shows its Uri. The share menu item opens
 * the bottom sheet. Both sheet callbacks wrap that same Uri with a ShareOptions value in a
 * BottomNavigationExtra and start BottomNavigationActivity with it under "extra".
 */
package com.ixnetro.view.activity

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.ixnetro.view.activity.extra.BottomNavigationExtra
import com.ixnetro.view.activity.extra.ShareOptions
import com.ixnetro.view.extra.ShareMyScreenShotExtra
import com.zenvinex.view.activity.BottomNavigationActivity
import com.tech.dips.R
import com.zalvitec.Activity.ParentActivity
import com.zalvitec.util.CommonUtils

class ShareMyScreenShotActivity : ParentActivity(), ShareMyScreenShotDialogFragment.ShareOptionClickListener {

    private var extra: ShareMyScreenShotExtra? = null
    /**
     * Built once, with this activity as its listener, so taps on the sheet reach the two callbacks
     * below; a sheet that Android re-creates by itself has no listener and dismisses itself.
     */
    private val shareMyScreenShotDialogFragment = ShareMyScreenShotDialogFragment(this)


    private lateinit var contentToolbarView: View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.restrictscreenshot(this)
        setContentView(R.layout.activity_share_my_screen_shot)

        contentToolbarView = findViewById<View>(R.id.share_my_screen_toolbar);

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_actionbar))

        val upArrow = resources.getDrawable(R.drawable.ic_back)
        upArrow.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(upArrow)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The launching intent must carry a ShareMyScreenShotExtra under "extra"; otherwise the !!
        // on the next line throws.
        extra = intent.getParcelableExtra("extra")
        findViewById<ImageView>(com.tech.sharInstitute.R.id.share_my_screen_imageView).setImageURI(extra!!.bitmap)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.share_screen_shot_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Home closes this screen and share opens the sheet; in both cases the result still comes
        // from super.
        if (item.itemId == android.R.id.home) {
            finish()
        }else if (item.itemId == R.id.action_share) {

            shareMyScreenShotDialogFragment.show(supportFragmentManager, shareMyScreenShotDialogFragment.tag)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onShareViaPostListener() {
        shareMyScreenShotDialogFragment.dismiss()

        // The post path closes the sheet first, then hands the same Uri onward tagged POST.
        val extra = BottomNavigationExtra(extra!!.bitmap, ShareOptions.POST)
        val intent = Intent(this, BottomNavigationActivity::class.java)
        intent.putExtra("extra", extra)
        startActivity(intent)
    }

    override fun onShareViaChatListener() {


        val extra = BottomNavigationExtra(extra!!.bitmap, ShareOptions.CHAT)
        val intent = Intent(this, BottomNavigationActivity::class.java)
        intent.putExtra("extra", extra)
        startActivity(intent)
    }
}
