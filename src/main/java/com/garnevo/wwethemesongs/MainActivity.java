/*
 * Hosts the app's tabs: the layout's ViewPager gets a FragmentAdapter over the support fragment
 * manager, which the tests show serving the Music and Wallpapers pages.
 */
package com.garnevo.wwethemesongs;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.garnevo.wwethemesongs.adapters.FragmentAdapter;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((ViewPager) findViewById(R.id.viewpager)).setAdapter(new FragmentAdapter(getSupportFragmentManager()));
    }
}
