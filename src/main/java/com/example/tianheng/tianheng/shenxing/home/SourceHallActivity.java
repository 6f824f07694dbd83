/*
 * Shows two tabs, 熟车 and 车源, each backed by its own SourceHallFragment in a ViewPager, and lets
 * the back arrow close the screen. initTabs builds the fragments, hands them to TabPagerAdapter
 * together with the titles, and links the tabs to the pager.
 */
package com.example.tianheng.tianheng.shenxing.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.TabPagerAdapter;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.home.fragment.SourceHallFragment;
import com.example.tianheng.tianheng.textview.TextImageView;
import com.example.tianheng.tianheng.util.AppUtil;
import com.example.tianheng.tianheng.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源大厅：熟车/车源
 */
public class SourceHallActivity extends BaseActivity  {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.title)
    TextImageView title;
    private List<Fragment> fragments;
    private List<String> tabTitles;


    @Override
    protected void initViews() {
        // The status-bar style is applied before the layout is set.
        AppUtil.setStatus(this);
        setContentView(R.layout.activity_sourcehall);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabs();
    }

    private void initTabs() {
        title.setText("车源大厅");
        fragments =new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("熟车");
        tabTitles.add("车源");
        // Each fragment receives its tab index as "position": 0 for 熟车 and 1 for 车源.
        for (int i = 0;i<tabTitles.size();i++){
            Bundle bundle = new Bundle();
            bundle.putInt("position",i);
            SourceHallFragment sourceHallFragment = new SourceHallFragment();
            sourceHallFragment.setArguments(bundle);
            fragments.add(sourceHallFragment);
        }
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),fragments,tabTitles);
        viewpager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        // Selects the first tab explicitly after linking the pager.
        tabLayout.getTabAt(0).select();

        // Posted so that it runs after the tab layout has been laid out. The null check skips the
        // call if the view is already gone.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout!= null){
                    Util.setIndicator(tabLayout,25,25);
                }
            }
        });
    }


    @OnClick({ R.id.toolbar_left})
    public void onViewClicked() {
        finish();
    }
}
