package com.example.tianheng.tianheng.shenxing;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.TabPagerAdapter;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.darts.OftenGoodsActivity;
import com.example.tianheng.tianheng.shenxing.darts.ReleaseStateActivity;
import com.example.tianheng.tianheng.shenxing.home.FleetMineActivity;
import com.example.tianheng.tianheng.shenxing.home.SourceHallActivity;
import com.example.tianheng.tianheng.shenxing.home.SpecialLineActivity;
import com.example.tianheng.tianheng.shenxing.home.fragment.OrderFragment;
import com.example.tianheng.tianheng.shenxing.home.fragment.TransferOrderFragment;
import com.example.tianheng.tianheng.shenxing.home.fragment.TransferOrderListFragment;
import com.example.tianheng.tianheng.shenxing.mine.MineAuthActivity;
import com.example.tianheng.tianheng.shenxing.register.AuthenticationActivity;
import com.example.tianheng.tianheng.util.EventBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 after login: the entries, and the pages 我的运单 and 转运单. Orders selected in a transfer
 * list can be handed on with 转运.
 */
public class MainActivity extends BaseActivity<Object> implements TransferOrderListFragment.FragmentInteraction {
    private static final int ORDER_PAGE = 0;
    private ViewPager viewPager;
    private View selectionBar;
    private TextView tvSelected;
    private final ArrayList<Integer> selectedIds = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEntries();
        selectionBar = findViewById(R.id.ll_main_selection);
        tvSelected = (TextView) findViewById(R.id.tv_main_selected);
        findViewById(R.id.tv_main_transfer).setOnClickListener(v -> openTransfer());

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrderFragment());
        fragments.add(new TransferOrderFragment());
        List<String> titles = new ArrayList<>();
        titles.add("我的运单");
        titles.add("转运单");
        viewPager = (ViewPager) findViewById(R.id.vp_main);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_main);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initEntries() {
        findViewById(R.id.tv_entry_special_line).setOnClickListener(
                v -> startActivity(new Intent(this, SpecialLineActivity.class)));
        findViewById(R.id.tv_entry_source_hall).setOnClickListener(
                v -> startActivity(new Intent(this, SourceHallActivity.class)));
        findViewById(R.id.tv_entry_fleet).setOnClickListener(
                v -> FleetMineActivity.start(this, null));
        findViewById(R.id.tv_entry_often_goods).setOnClickListener(
                v -> startActivity(new Intent(this, OftenGoodsActivity.class)));
        findViewById(R.id.tv_entry_release_state).setOnClickListener(
                v -> startActivity(new Intent(this, ReleaseStateActivity.class)));
        findViewById(R.id.tv_entry_company_auth).setOnClickListener(
                v -> startActivity(new Intent(this, MineAuthActivity.class)));
        findViewById(R.id.tv_entry_real_auth).setOnClickListener(
                v -> startActivity(new Intent(this, AuthenticationActivity.class)));
    }

    /**
     * The selection is copied first: leaving this screen clears it in the list.
     */
    private void openTransfer() {
        if (selectedIds.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, ReleaseStateActivity.class);
        intent.putIntegerArrayListExtra("orderIds", new ArrayList<>(selectedIds));
        startActivity(intent);
    }

    @Override
    public void onSelectedIdsChanged(List<Integer> ids) {
        selectedIds.clear();
        selectedIds.addAll(ids);
        if (selectedIds.isEmpty()) {
            selectionBar.setVisibility(View.GONE);
        } else {
            tvSelected.setText("已选 " + selectedIds.size() + " 单");
            selectionBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSelectionCleared() {
        selectedIds.clear();
        selectionBar.setVisibility(View.GONE);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void handleEvent(EventBean event) {
        if (event.getEventCode() == contacts.EventCode.ORDER_PAGE) {
            viewPager.setCurrentItem(ORDER_PAGE);
        }
    }
}
