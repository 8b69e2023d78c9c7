package com.garnevo.wwethemesongs.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garnevo.wwethemesongs.fragments.MusicFragment;
import com.garnevo.wwethemesongs.fragments.WallpapersFragment;

public class FragmentAdapter extends FragmentPagerAdapter {

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        // Must match the cases handled in getItem and getPageTitle, which return null past
        // position 1.
        return 2;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps each fragment it creates and calls this only when none exists
        // yet for the position.
        switch (position) {
            case 0: // Fragment # 0 - This will show MusicFragment
                return new MusicFragment();
            case 1: // Fragment # 1 - This will show WallpapersFragment
                return new WallpapersFragment();
            default:
                return null;
        }
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Music";
            case 1:
                return "Wallpapers";
            default:
                return null;
        }
    }


}
