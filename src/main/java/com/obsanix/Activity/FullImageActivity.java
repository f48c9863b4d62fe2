/*
 * Shows one image full screen inside a pinch-zoom container, taking its path from the "image_path"
 * intent extra. The file name is cut from the end of that path and looked up in the
 * subjective-paper folder first. If no local copy exists, Glide loads the path itself, and a
 * not-found drawable is shown if that load fails. The back button only closes the screen.
 */
package com.obsanix.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tech.customImageView.ZoomView;
import com.tech.dips.R;
import com.zalvitec.util.CommonUtils;

import java.io.File;

public class FullImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.setStatusBarGradiant(this);
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent so it can be handed to ZoomView, which makes the whole layout
        // zoomable rather than just the image.
        View yourView = inflater.inflate(R.layout.full_image_activity, null);
        ZoomView zoomView = new ZoomView(this);
        zoomView.addView(yourView);
        setContentView(zoomView);
        // The lookup works only after setContentView, because the inflated layout is reachable
        // only through the ZoomView.
        @SuppressLint("WrongViewCast") ImageView mImageView = (ImageView) findViewById(R.id.full_image_imageView);
        // The extra must be present, since the split below runs on it without a null check.
        String imagePath = getIntent().getStringExtra("image_path");
        // The file name is the last backslash-separated part of the path
        String pathParts[] = imagePath.split("\\\\");
        // For "C:\img\q1.png" this gives "q1.png". A path with no backslash comes back whole as
        // the single part.
        String imageName = pathParts[pathParts.length-1];
        // The folder path and file name are joined as plain strings, with nothing added between
        // them.
        File file1 = new File(CommonUtils.getSubjectivePaperFilePath(this) + imageName);
        if (file1.exists()){
        Glide.with(this).load(file1).into(mImageView);
        }else {
            // This is the fallback that loads the original path. On failure a placeholder is set,
            // and returning true skips Glide's own failure handling so the placeholder stays.
            Glide.with(this).load(imagePath).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    mImageView.setImageResource(R.drawable.image_not_found);
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(mImageView);
        }
        // Only closes this activity; nothing is returned to the caller.
        findViewById(R.id.backbtn).setOnClickListener(view -> finish());

    }
}
