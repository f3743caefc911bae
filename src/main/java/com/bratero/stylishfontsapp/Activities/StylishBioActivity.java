/*
 * Two-page screen for bios. onCreate sets up the toolbar, puts the two fragments into a ViewPager2
 * through KeyboardPagerAdapter, and links the pager to the tab strip so tab titles come from
 * CallbackDispatcher mode 17.
 */
package com.bratero.stylishfontsapp.Activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.editor.listeners.ActionClickListener;
import app.fonts.BioFragment;
import app.fonts.FontKeyboardFragment;
import app.fonts.KeyboardPagerAdapter;
import app.inappmessaging.CallbackDispatcher;

import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/** Tabs "Bios" (BioFragment) and "Compose" (FontKeyboardFragment). */
public class StylishBioActivity extends MainActivity {
    public ViewPager2 viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stylish_bio);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // ActionClickListener mode 4 handles toolbar navigation for this screen.
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 4));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        // List order fixes tab positions: index 0 is the first tab, index 1 the second.
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(new BioFragment());
        pages.add(new FontKeyboardFragment());
        viewPager.setAdapter(new KeyboardPagerAdapter(this, pages));
        // TabLayoutMediator.attach throws if the pager has no adapter yet, so this must follow
        // setAdapter.
        new TabLayoutMediator(tabLayout, viewPager, new CallbackDispatcher(17)).attach();
    }
}
