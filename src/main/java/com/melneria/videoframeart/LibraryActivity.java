/*
 * Shows a full-screen, tabbed picker whose six pages each hold one fragment, with a banner AdView.
 * onCreate inflates the layout and fills TabPagerAdapter through setupTabs, then binds the
 * TabLayout to the ViewPager so the tab labels come from getPageTitle. setupTabs runs before
 * setupWithViewPager so the adapter is already in place when the tabs are bound. The banner is
 * paused, resumed and destroyed along with the activity.
 */
package com.melneria.videoframeart;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class LibraryActivity extends AppCompatActivity {
    private AdView adView;
    private ViewPager viewPager;

    /**
     * Tab order follows the addFragment calls: position 0 is BABY and position 5 is TRAVEL.
     */
    private void setupTabs() {
        // Setup the tabs
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new BabyFragment(), "BABY");
        adapter.addFragment(new SimpleFragment(), "SIMPLE");
        adapter.addFragment(new FloralFragment(), "FLORAL");
        adapter.addFragment(new LoveFragment(), "LOVE");
        adapter.addFragment(new MusicFragment(), "MUSIC");
        adapter.addFragment(new TravelFragment(), "TRAVEL");
        viewPager.setAdapter(adapter);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_template);

        // Hides the status bar for this window.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupTabs();

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Look up the AdView as a resource and load a request.
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pause the AdView.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The order mirrors onPause: the ad resumes after the activity does, and pauses before it.
        super.onResume();

        // Resume the AdView.
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so one
     * position indexes the same page in both; getItem returns the stored instance rather than
     * building a new one.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            // The count equals the number of addFragment calls; getItem and getPageTitle throw
            // IndexOutOfBoundsException outside 0..count-1.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
