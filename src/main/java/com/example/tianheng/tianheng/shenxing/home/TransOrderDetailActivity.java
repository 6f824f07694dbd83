/*
 * Shows one waybill as two tabs in a ViewPager, an execution snapshot and a tracking view, each a
 * fragment given the same arguments. onCreate binds the views, sets the title and calls setupTabs,
 * which reads "bean", "type" and "index" from the launching intent, passes the first two to both
 * fragments in one Bundle, attaches them through TabPagerAdapter and selects the tab named by
 * "index". The toolbar's left button closes the screen.
 */
package com.example.tianheng.tianheng.shenxing.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.TabPagerAdapter;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.home.fragment.FollowTransOrderFragment;
import com.example.tianheng.tianheng.shenxing.home.fragment.TransOrderFragment;
import com.example.tianheng.tianheng.textview.TextImageView;
import com.example.tianheng.tianheng.util.AppUtil;
import com.example.tianheng.tianheng.util.Util;
import com.example.tianheng.tianheng.view.MutipleTouchViewPager;

import java.util.ArrayList;
import java.util.List;

public class TransOrderDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    MutipleTouchViewPager viewpager;

    private List<String> titles;//tab名的列表
    private List<Fragment> fragments;
    private TransOrderFragment transOrderFragment;// 运单执行
    private FollowTransOrderFragment followTransOrderFragment;//运单跟踪
    private ReleaseBean.DataBean bean;//运单详情

    @Override
    protected void initViews() {
        AppUtil.setStatus(this);
        setContentView(R.layout.layout_transorder_details);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up title, tabLayout and viewpager in the current content view, so they are only
        // usable after this line.
        ButterKnife.bind(this);
        title.setText("运单详情");
        setupTabs();// 绑定Tab
    }


    /**
     * 初始化Tab
     */
    private void setupTabs() {

        titles = new ArrayList<>();
        titles.add("运单执行快照");
        titles.add("运单跟踪");

        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        // Cast from the intent extra as is; if the caller sent no "bean" both fragments get null.
        bean = (ReleaseBean.DataBean) getIntent().getSerializableExtra("bean");
        String type = getIntent().getStringExtra("type");
        // A single Bundle instance is handed to both fragments, so they see the same bean and
        // type.
        bundle.putSerializable("bean",bean);
        bundle.putString("type",type);

        transOrderFragment = new TransOrderFragment();
        transOrderFragment.setArguments(bundle);
        fragments.add(transOrderFragment);

        followTransOrderFragment = new FollowTransOrderFragment();
        followTransOrderFragment.setArguments(bundle);
        fragments.add(followTransOrderFragment);
        // Fragments and titles are added in the same order, so page 0 is the snapshot and page 1
        // the tracking view.
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Builds the tabs from the adapter's pages, so getTabAt(0) and getTabAt(1) exist only
        // after this call.
        tabLayout.setupWithViewPager(viewpager);
        //设置初始tab选中
        tabLayout.getTabAt(0).select();


        //通过post设置指示器边距
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                int margin = 25;
                Util.setIndicator(tabLayout, margin, margin);
            }
        });

        //设置默认选中Tab
        switch (getIntent().getIntExtra("index", 0)) {
            case 0:
                tabLayout.getTabAt(0).select();
                break;
            case 1:
                tabLayout.getTabAt(1).select();
                break;
        }

    }


    /**
     * Returns the MutipleTouchViewPager field typed as a plain ViewPager.
     */
    public ViewPager getViewPager() {
        return viewpager;

    }

    /**
     * The toolbar's left button just finishes this activity.
     */
    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        finish();
    }
}
