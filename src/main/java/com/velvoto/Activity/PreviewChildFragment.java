/*
 * Pager page that shows one image file in an ImageView through Glide, taking the file path from
 * the "data" argument. The arguments must be set before the view is created, as
 * PreviewAdapter.getItem does.
 */
package com.velvoto.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.tech.dips.R;

import java.io.File;

public class PreviewChildFragment extends Fragment {
   
     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);


     }
     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
      
           View convertView = inflater.inflate(R.layout.aa_preview_fragment_dialog_item,container,false);
          
           ImageView delete = convertView.findViewById(R.id.delete_preview);
           ImageView imageView =  convertView.findViewById(R.id.preview_dialog_image_view);
           // getArguments returns null on a fragment created without arguments, and this line then
           // throws.
           String mPath = getArguments().getString("data");
           File imgFile = new  File(mPath);
           int fileId = getArguments().getInt("fileId");
           // Glide loads the file in the background and ties the request to the host activity's
           // lifecycle.
           Glide.with(requireActivity()).load(imgFile).into(imageView);
           return convertView;
     }
 }
