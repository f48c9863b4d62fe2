/*
 * Builds a booklet screen from the extras of the starting intent: title bar, cover image, name,
 * description, content and assignment counts, and a container for a chapter list fragment. On a
 * fresh start the container gets the full chapter list. Tapping the assignment count swaps in the
 * assignment list and puts the change on the back stack. chapterList builds both fragments from
 * the same extras, and only the isAssignment flag differs.
 */
package com.daldevo.Activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;

/**
 * Shows one booklet's cover, name, description and counts, with its chapters listed by
 * BookletChapterListFragment. The fragment writes the assignment count into total_assign, which opens the
 * assignment chapters.
 */
public class BookletChapterListParent extends ParentActivity {

    /**
     * Set in onCreate and null before it; the click listener on it opens the assignment list.
     */
    public TextView total_assign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booklet_chapter_list_parent);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_actionbar));

        String bookletName = getIntent().getStringExtra("bookletName");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(bookletName);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_white);
        }

        ImageView bookletCover = findViewById(R.id.imageView1);
        // The chapter cover icon stands in while the cover loads and when the load fails.
        Glide.with(this).load(getIntent().getStringExtra("image")).placeholder(R.drawable.chapter_cover_icon).error(R.drawable.chapter_cover_icon).into(bookletCover);

        TextView tvTitle = findViewById(R.id.tvHeader);
        // A missing name is passed as an empty string, and any HTML markup in the name is
        // rendered.
        tvTitle.setText(Html.fromHtml(bookletName == null ? "" : bookletName));
        TextView tvDescription = findViewById(R.id.descrip);
        String description = getIntent().getStringExtra("bookletdescp");
        // The literal text "null" counts as no description; the view then keeps the text from its
        // layout.
        if (description != null && !description.equalsIgnoreCase("null")) {
            tvDescription.setText(Html.fromHtml(description));
        }

        TextView contentCount = findViewById(R.id.tvcreatedate);
        // Only the number sits inside the font tag, so fromHtml colours just the number. A missing
        // "totoalcontent" extra shows 0.
        contentCount.setText(Html.fromHtml("Contents : " +
                "<font color='#00b5e5'>" + getIntent().getIntExtra("totoalcontent", 0) + "</font>"), TextView.BufferType.SPANNABLE);
        total_assign = findViewById(R.id.chaptercount);
        // totalAssignment is read as a string, so a missing extra puts the word null into the text
        // by string concatenation.
        total_assign.setText(Html.fromHtml("Assignments : " +
                "<font color='#00b5e5'>" + getIntent().getStringExtra("totalAssignment") + "</font>"), TextView.BufferType.SPANNABLE);

        // After a recreation the fragment manager restores the fragment shown before, and skipping
        // this step keeps it rather than replacing it with a fresh full list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, chapterList(false))
                    .commit();
        }
        // The assignment count opens the booklet's assignment chapters (those with a test); back returns.
        total_assign.setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, chapterList(true))
                .addToBackStack(null)
                .commit());
    }

    /**
     * Both lists take the same bookletId and bookletName from the intent. The intent key
     * "isformvideo" is stored as "isFromVideo" in the arguments.
     */
    private BookletChapterListFragment chapterList(boolean isAssignment) {
        Bundle bundle = new Bundle();
        bundle.putString("bookletId", getIntent().getStringExtra("bookletId"));
        bundle.putString("bookletName", getIntent().getStringExtra("bookletName"));
        bundle.putBoolean("isFromVideo", getIntent().getBooleanExtra("isformvideo", false));
        bundle.putBoolean("isAssignment", isAssignment);
        return BookletChapterListFragment.newInstance(bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity outright, so it leaves even while the assignment
        // list is on the back stack; the back button pops that list first.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
