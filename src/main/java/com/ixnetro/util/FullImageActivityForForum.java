/*
 * Full-screen viewer for one image. The layout sits inside a ZoomView so it can be zoomed, and
 * Glide loads the image from the "url" intent extra while a progress bar shows. A back button
 * finishes the activity, and a rotate button turns the image a quarter turn per tap.
 */
package com.ixnetro.util;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tech.customImageView.ZoomView;
import com.tech.dips.R;

public class FullImageActivityForForum extends AppCompatActivity {

    private float rotationDegree = 0;
    private ImageView full_image_imageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View imageLayout = layoutInflater.inflate(R.layout.full_screen_image_layout_four_forum, null);

        // Wrapping the inflated layout in ZoomView makes the whole layout zoomable. The child
        // views are looked up only after setContentView, because before that the activity has no
        // view tree to search.
        ZoomView zoomageView = new com.tech.customImageView.ZoomView(this);
        zoomageView.addView(imageLayout);

        setContentView(zoomageView);
        final ProgressBar progress_bar = findViewById(R.id.progress_bar);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        String url = getIntent().getStringExtra("url");
        full_image_imageView = findViewById(R.id.full_image_imageView);
        ImageView rotate_image = findViewById(R.id.rotate_image);
        findViewById(R.id.backbtn).setOnClickListener(item -> finish());
        progress_bar.setVisibility(View.VISIBLE);
        // Both outcomes hide the progress bar. Returning false lets Glide go on to handle the
        // target itself, so a loaded image is still set into the ImageView.
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progress_bar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progress_bar.setVisibility(View.GONE);
                return false;
            }
        }).into(full_image_imageView);

        rotate_image.setOnClickListener(item -> {
            AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.clockwise_anim);

            // Rotation builds on the view's current angle and is never wrapped, so successive taps
            // give 90, 180, 270, 360, 450 and so on.
            rotationDegree = full_image_imageView.getRotation() + 90;
            full_image_imageView.setRotation(rotationDegree);
        });

    }
}
