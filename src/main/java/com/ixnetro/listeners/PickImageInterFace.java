/*
 * Callback delivering a picked Bitmap together with its encode64 string and image name.
 */
package com.ixnetro.listeners;

import android.graphics.Bitmap;

public interface PickImageInterFace {


    void pickImage(Bitmap bitmap, String encode64, String imageName);

}
