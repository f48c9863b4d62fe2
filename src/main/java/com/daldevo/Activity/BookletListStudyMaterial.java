/*
 * Puts the study material booklet list fragment under a toolbar titled with the study material
 * string; the toolbar's home arrow closes the screen.
 */
package com.daldevo.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.daldevo.fragment.BookletListStudyMaterialFragment;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;

/** The study material screen: the booklet list of BookletListStudyMaterialFragment under a toolbar. */
public class BookletListStudyMaterial extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booklet_list_study_material);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_actionbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.study_material);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_white);
        }
        // Only on a fresh start: after a recreation the fragment manager brings back the fragment
        // already shown, and adding a new one would replace it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, BookletListStudyMaterialFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes this activity directly instead of navigating up to a parent screen declared
        // elsewhere.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
