/*
 * Displays a chapter PDF that is stored encrypted on disk. onResume waits for any pending cleanup,
 * decrypts "encrypt"+filename into a plain file (changing .stm to .pdf), and loads that file into
 * PDFView at the last viewed page. onStop deletes the plain file on a background thread and
 * changes the name back to .stm, so the shared filename field alternates between the two forms. A
 * share menu item captures the window as a JPEG, sends it through MyCrop, and passes the cropped
 * image to ShareMyScreenShotActivity. Orientation changes switch between a full header in portrait
 * and a bare view with a back button in landscape.
 */
package com.daldevo.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.common.MyCrop;
import com.ixnetro.view.activity.ShareMyScreenShotActivity;
import com.ixnetro.view.extra.ShareMyScreenShotExtra;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;
import com.tech.dips.R;
import com.yalantis.ucrop.UCrop;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class PDFViewActivity extends ParentActivity implements OnPageChangeListener,OnLoadCompleteListener,OnPageErrorListener {
    private static final String TAG = PDFViewActivity.class.getSimpleName();
    private ImageView back_btn;
    PDFView pdfView;
    /**
     * Zero-based page last reported by onPageChanged. It is used as defaultPage on each reload in
     * onResume, so returning to the screen reopens the same page.
     */
    Integer pageNumber = 0;
    private String title,filename;
    private View content_toolbar;
    private TextView tvHeader,descrip;
    private CardView card_view;
    private ImageView content_image;
    /**
     * Crop settings. The 16:9 ratio and the 1000-pixel size cap apply only when the matching flag
     * is true.
     */
    private boolean lockAspectRatio = false, setBitmapMaxWidthHeight = false;
    private int ASPECT_RATIO_X = 16, ASPECT_RATIO_Y = 9, bitmapMaxWidth = 1000, bitmapMaxHeight = 1000;
    Uri uri;
    /**
     * Folder holding both the encrypted and the decrypted files. It comes from the "path" extra or
     * else from CommonUtils.getstudymaterialFile.
     */
    private java.io.File direct;
    /**
     * Cleanup thread started by onStop and joined by onResume before decrypting again.
     */
    private Thread cleanupThread;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        content_toolbar=findViewById(R.id.content_toolbar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        content_image = (ImageView) findViewById(R.id.imageView1);
        back_btn= (ImageView) findViewById(R.id.back_btn);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to portrait, and onConfigurationChanged then hides this button again.
                // The button is shown only in landscape.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        tvHeader=(TextView)findViewById(R.id.tvHeader);
        descrip=(TextView)findViewById(R.id.descrip);
        card_view=(CardView)findViewById(R.id.card_view);

        setSupportActionBar(toolbar);

        CommonUtils.restrictscreenshot(this);
        pdfView=(PDFView)findViewById(R.id.pdfView);
       String path = getIntent().getStringExtra("path");
       if (path != null) {
            // Both decrypt and the PDF load build their paths from this folder, so it must be set
            // before onResume.
            direct = new File(path);
        } else {
            direct = CommonUtils.getstudymaterialFile(this);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_white);

        String t = getIntent().getStringExtra("title");
        if (t != null) {
            tvHeader.setText(Html.fromHtml(t));
        }

        // Uses the same rule as the list rows: text that is non-null, not "null" and at least 5
        // characters long is shown as HTML.
        if (getIntent().getStringExtra("bookletdescp") != null && !getIntent().getStringExtra("bookletdescp").equalsIgnoreCase("null") && getIntent().getStringExtra("bookletdescp").length() >= 5) {
            descrip.setVisibility(View.VISIBLE);
            descrip.setText(Html.fromHtml(getIntent().getStringExtra("bookletdescp")));
            CommonUtils.makeTextViewResizable(descrip, 4, "View More", true);

        } else {
            descrip.setVisibility(View.GONE);
        }
        String imagelink = getIntent().getStringExtra("contentImage");
        if (imagelink != null && imagelink.contains("http")) {
            Glide.with(this)
                    .load(imagelink)
                    .placeholder(R.drawable.pdf_def)
                    .error(R.drawable.pdf_def)
                    .into(content_image);
        }
        // The chapter name is also the prefix of the page counter that onPageChanged writes into
        // the title.
        title= getIntent().getStringExtra("chapterName");
        setTitle(title);
        // If this extra is missing, decrypt tries to open a file ending in "encryptnull" and
        // throws an IOException, which onResume logs; the load is then skipped because filename is
        // null.
        filename = getIntent().getStringExtra("filename");
    }

    /**
     * Streams the encrypted file through an AES cipher into a plain file in the same folder. For
     * example, "ch1.stm" reads encryptch1.stm, writes ch1.pdf and leaves filename as "ch1.pdf" for
     * onResume to load. The try-with-resources blocks close all three streams even when decryption
     * fails.
     */
    public void decrypt() throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        try (FileInputStream fis = new FileInputStream(direct.getAbsolutePath()+"/"+"encrypt"+filename)) {
            if (filename.toLowerCase().contains(".stm")){
                 filename = filename.replace(".stm", ".pdf");
            }
            try (FileOutputStream fos = new FileOutputStream(direct.getAbsolutePath()+"/"+filename)) {
                // The key bytes come from a fixed string, and the cipher uses the provider's
                // default AES transformation, so the files must have been encrypted with the same
                // key and defaults.
                SecretKeySpec sks = new SecretKeySpec(("AES_KEY_16_BYTES").getBytes(), "AES");
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, sks);
                try (CipherInputStream cis = new CipherInputStream(fis, cipher)) {
                    int b;
                    byte[] d = new byte[1024];
                    // read returns -1 at end of stream, and only the b bytes actually read are
                    // written, so the last partial block is not padded with stale data.
                    while ((b = cis.read(d)) != -1) {
                        fos.write(d, 0, b);
                    }
                }
            }
        }

    }

    /**
     *  on page scroll
     * @param page
     * @param pageCount
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // The library reports pages from zero, so page 4 of 12 shows as "title 5 / 12".
        pageNumber = page;
        setTitle(String.format("%s %s / %s", title, page + 1, pageCount));
    }

    /**
     *  on configuration change
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than landscape and portrait leave the views unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            card_view.setVisibility(View.GONE);
            content_toolbar.setVisibility(View.GONE);
            back_btn.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            card_view.setVisibility(View.VISIBLE);
            back_btn.setVisibility(View.GONE);
            content_toolbar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Called when the pdf document is loaded successfully
     * @param nbPages
     */
    @Override
    public void loadComplete(int nbPages) {
    }
    /**
     * Logs a bookmark tree depth-first, adding one "-" to the prefix at each level; starting with
     * "" gives children "-" and grandchildren "--".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }
    @SuppressLint("LongLogTag")
    @Override
    public void onPageError(int page, Throwable t) {
        Log.e(TAG, "Cannot load page " + page);
    }
    /**
     * Responsible for taking a screenshot starts here and ends where
     * cropImage Method gets called
     */
    private void takeScreenshot() {
        try {

            // Always the same file, so each screenshot overwrites the previous one. cropImage
            // writes its result back to this same path.
            String ImageDirectory = Environment.getExternalStorageDirectory()
                    .toString()
                    + "/"
                    + getResources().getString(com.payu.ui.R.string.app_name)
                    + "/.priFolder/ss.jpg";

            // The root view's drawing cache is copied into a new bitmap, which lets the cache be
            // turned off again immediately.
            View v1 = getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(ImageDirectory);
            // Creates the hidden folder if needed; if it cannot be created, the stream below fails
            // and the error is logged.
            imageFile.getParentFile().mkdirs();

            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                // Saved at full quality; the crop step then re-encodes it at quality 50.
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality,
                        outputStream);
                outputStream.flush();
            }

            cropImage(Uri.fromFile(imageFile));

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Responsible for performing crop operation
     */
    private void cropImage(Uri destinationFile) {

        MyCrop.Options options = new MyCrop.Options();
        options.setCompressionQuality(50);

        options.setToolbarColor(ContextCompat.getColor(this, R.color.white));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        if (lockAspectRatio)
            options.withAspectRatio(ASPECT_RATIO_X, ASPECT_RATIO_Y);

        if (setBitmapMaxWidthHeight)
            options.withMaxResultSize(bitmapMaxWidth, bitmapMaxHeight);

        // Source and destination are the same URI, so the cropped image replaces the raw
        // screenshot.
        MyCrop.of(destinationFile, Uri.fromFile(new File(Environment.getExternalStorageDirectory()
                .toString()
                + "/"
                + getResources().getString(com.payu.ui.R.string.app_name)
                + "/.priFolder/ss.jpg")))
                .withOptions(options)
                .start(this);

    }

    /**
     * Responsible for accepting the cropped image from uCrop
     */
    private void handleUCropResult(Intent data) {
        // A missing result intent sets the cancelled result and closes this screen.
        if (data == null) {
            setResultCancelled();
            return;
        }
        // UCrop stores the output URI in the result intent; here it is both shared and returned to
        // the caller.
        Uri uri=UCrop.getOutput(data);
        ShareMyScreenShotExtra shareMyScreenShotExtra=new ShareMyScreenShotExtra(uri);
        Intent intent = new Intent(this, ShareMyScreenShotActivity.class);
        intent.putExtra("extra", shareMyScreenShotExtra);
        startActivity(intent);
        // Only sets the result; unlike setResultCancelled, it does not finish the activity.
        setResultOk(uri);
    }

    private void setResultOk(Uri imagePath) {
        Intent intent = new Intent();
        intent.putExtra("path", imagePath);
        setResult(Activity.RESULT_OK, intent);
    }

    private void setResultCancelled() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Method got called from uCrop library and we are resizing or we performing task on the cropped images
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Only successful results that carry data are processed; a cancelled crop does nothing
        // here.
        if (resultCode == RESULT_OK && result != null) {
            if (requestCode == UCrop.REQUEST_CROP) {
                if (resultCode == Activity.RESULT_OK) {
                    handleUCropResult(result);
                } else {
                    setResultCancelled();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the viewer; the share item starts the screenshot, crop and share sequence.
        if (item.getItemId()==android.R.id.home){
            finish();

        }else   if (item.getItemId()==R.id.action_share){
            takeScreenshot();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.share_screen_shot_menu,menu);

        return true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Waiting for the previous onStop thread matters: otherwise it could delete the newly
        // decrypted file or switch filename back to .stm after decrypt has already set it to .pdf.
        if (cleanupThread != null) {
            try {
                cleanupThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            cleanupThread = null;
        }
        try {
            // A decryption failure is only logged, and the load below still runs with the current
            // file name.
            decrypt();
        } catch (IOException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
            e.printStackTrace();
        }
        if (filename !=null){
            // Loads the decrypted plain file and registers this activity for page changes, load
            // completion and page errors.
            pdfView.fromFile(new File(direct.getAbsolutePath()+"/"+filename))
                    .defaultPage(pageNumber)
                    .onPageChange(this)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .spacing(10) // in dp
                    .onPageError(this)
                    .load();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        try{
            // Runs in the background: it deletes the plain PDF, then changes the name back to .stm
            // so the next decrypt opens "encrypt"+name. For example, "ch1.pdf" deletes ch1.pdf and
            // leaves "ch1.stm".
            Thread thread=  new Thread() {
            @Override
            public void run() {
                            File file = new File((direct.getAbsolutePath()+"/"+filename));
                            if (file.exists()) {
                                file.delete();
                            }
                            if (filename != null && filename.toLowerCase().contains(".pdf")) {
                                filename = filename.replace(".pdf", ".stm");
                            }
                    }
            };
            thread.start();
            cleanupThread = thread;

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
