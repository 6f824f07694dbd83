package com.example.tianheng.tianheng.shenxing.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.base.BaseFragment;

/**
 * 我的运单: holds the list of my orders.
 */
public class OrderFragment extends BaseFragment<Object> {
    private OrderListFragment listFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FragmentManager manager = getChildFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.fl_order_list);
        if (fragment instanceof OrderListFragment) {
            listFragment = (OrderListFragment) fragment;
        } else {
            listFragment = new OrderListFragment();
            manager.beginTransaction().replace(R.id.fl_order_list, listFragment).commit();
        }
        return view;
    }

    /**
     * A tab of a sibling page was selected: the list loads again.
     */
    public void onChildTabSelected() {
        if (listFragment != null) {
            listFragment.reload();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }
}
