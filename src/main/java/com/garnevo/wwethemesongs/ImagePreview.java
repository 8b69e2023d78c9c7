/*
 * Shows one image full screen: the URL comes from the "ImageURL" extra, Picasso loads it
 * asynchronously into a bare ImageView, and opening the screen counts as a click toward
 * interstitials.
 */
package com.garnevo.wwethemesongs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.garnevo.wwethemesongs.util.Utils;
import com.squareup.picasso.Picasso;

public class ImagePreview extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        Picasso.get().load(getIntent().getStringExtra("ImageURL")).into(imageView);
        Utils.countClick(this);
    }
}
