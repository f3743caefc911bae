/*
 * Two-page text screen. onCreate loads the liked items into the favourites fragment, adds it after
 * the all-fonts fragment, and links the pager to the tab strip with titles from CallbackDispatcher
 * mode 0.
 */
package com.bratero.stylishfontsapp.Activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.editor.listeners.ActionClickListener;
import app.fonts.AnimatedListFragment;
import app.fonts.KeyboardPagerAdapter;
import app.fonts.StringListFragment;
import app.inappmessaging.CallbackDispatcher;

import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/**
 * Tabs "All Fonts" (StringListFragment, R.id.fonts_list) and "Favourites" (AnimatedListFragment,
 * R.id.animated_fonts_list). HeadlessTask 9 and 10 look both lists up on this activity.
 */
public class StylishTextActivity extends MainActivity {
    public ViewPager2 viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stylish_text);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // ActionClickListener mode 6 handles toolbar navigation here.
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 6));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        AnimatedListFragment favourites = new AnimatedListFragment();
        // The liked list is read once at creation and handed to the fragment before it is added to
        // the pager.
        favourites.items = loadLikedList(this);
        ArrayList<Fragment> pages = new ArrayList<>();
        // Page order fixes tab positions: all fonts at 0, favourites at 1.
        pages.add(new StringListFragment());
        pages.add(favourites);
        // Keeps both pages alive, so both lists stay findable on this activity.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new KeyboardPagerAdapter(this, pages));
        // attach must follow setAdapter, or TabLayoutMediator throws.
        new TabLayoutMediator(tabLayout, viewPager, new CallbackDispatcher(0)).attach();
    }
}
