/*
 * Shows transfer orders in three tabbed pages, 待转运单, 运输中 and 已完成, each a TransferOrderListFragment
 * inside a ViewPager linked to a TabLayout. Every page gets state 2 and its tab index as position.
 * When a later tab is selected, the listener records that page as currentFragment, sets its ready
 * flag, and calls onChildTabSelected on the first OrderFragment in this fragment's own fragment
 * manager.
 */
package com.example.tianheng.tianheng.shenxing.home.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.TabPagerAdapter;
import com.example.tianheng.tianheng.base.BaseFragment;
import com.example.tianheng.tianheng.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 转运单
 */
public class TransferOrderFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    private List<Fragment> fragments;
    private List<String> titles;
    private TransferOrderListFragment listFragment;
    /**
     *  ViewPager当前的fragment
     */
    private Fragment currentFragment;

    /**
     * currentFragment is set only by the tab listener, so until the user changes tabs this falls
     * back to the first page.
     */
    public Fragment getCurrentFragment() {
        if (currentFragment == null
                && fragments != null && fragments.size() > 0) {
            currentFragment = fragments.get(0);
        }
        return currentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initViewPager();
        return view;
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        titles.add("待转运单");
        titles.add("运输中");
        titles.add("已完成");
        //把每个fragment放进去
        for (int i = 0; i < titles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("state", 2);
            bundle.putInt("position",i);
            listFragment = new TransferOrderListFragment();
            listFragment.setArguments(bundle);
            fragments.add(listFragment);
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        //这里的设置tab列表是关联tab和viewpager用的。
        tabLayout.setupWithViewPager(viewpager);
        //默认选中第一个tab
        TabLayout.Tab titleTab = tabLayout.getTabAt(0);
        titleTab.select();
        // Posting waits until the TabLayout has been laid out; adjustIndicator checks tabLayout
        // for null because the view may be unbound by the time it runs.
        tabLayout.post(() -> adjustIndicator());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                currentFragment = fragments.get(tab.getPosition());
                //页面切换时，其中一个 tab 被选中
                if (tab.getPosition() == 0) {
                    ((TransferOrderListFragment) fragments.get(0)).ready = true;
                }
                if (tab.getPosition() == 1) {
                    ((TransferOrderListFragment) fragments.get(1)).ready = true;
                }
                if (tab.getPosition() == 2) {
                    ((TransferOrderListFragment) fragments.get(2)).ready = true;
                }
                // This local list hides the fields list: it holds the fragments of this fragment's
                // own manager, where an OrderFragment is looked for, and the loop stops at the
                // first match.
                List<Fragment> fragments = getFragmentManager().getFragments();
                for(Fragment fragment:fragments){
                    if(fragment instanceof OrderFragment){
                        ((OrderFragment)fragment).onChildTabSelected();
                        break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //页面切换后，一个 tab 取消原来的选中
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //页面未发生变化时，tab 再次被选中
            }
        });

    }

    private void adjustIndicator() {
        if(tabLayout!=null){
            Util.setIndicator(tabLayout, 15, 15);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears tabLayout and viewpager so they no longer point at the
        // destroyed views.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_company_order;
    }
}
