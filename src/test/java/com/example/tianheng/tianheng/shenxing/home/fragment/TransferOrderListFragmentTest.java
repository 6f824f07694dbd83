package com.example.tianheng.tianheng.shenxing.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.backend.ApiRequest;
import com.example.backend.Backend;
import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.TabPagerAdapter;
import com.example.tianheng.tianheng.shenxing.MainActivity;
import com.example.tianheng.tianheng.shenxing.home.TransDetailsActivity;
import com.example.tianheng.tianheng.support.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/** The three transfer lists of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TransferOrderListFragmentTest {

    @Test
    public void tabsLoadTheirTypesPageFromTenRowsSelectAndOpenTheDetail() {
        Backend backend = TestSupport.useBackend();
        TestSupport.saveLogin("13800000000", "token-13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_main);
        pager.setCurrentItem(1);
        TestSupport.idle();
        ViewPager tabs = ((TabPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.viewpager);
        tabs.setCurrentItem(2);
        View[] pages = new View[3];
        RecyclerView[] lists = new RecyclerView[3];
        for (int i = 0; i < 3; i++) {
            pages[i] = ((TabPagerAdapter) tabs.getAdapter()).getItem(i).getView();
            lists[i] = pages[i].findViewById(R.id.pullRecycleview);
        }
        TestSupport.waitFor("three lists", () -> lists[0].getAdapter().getItemCount() == 10
                && lists[1].getAdapter().getItemCount() == 2 && lists[2].getAdapter().getItemCount() == 1);
        // the three tabs ask at once, so their requests may arrive in any order
        assertEquals(new HashSet<>(Arrays.asList("6/1", "101/1", "8/1")), new HashSet<>(types(backend)));
        assertEquals(3, types(backend).size());

        tabs.setCurrentItem(0);
        TestSupport.idle();
        View row = lists[0].findViewHolderForAdapterPosition(0).itemView;
        assertEquals("待转运", ((TextView) row.findViewById(R.id.state)).getText().toString());
        for (boolean selected : new boolean[]{true, false}) {
            lists[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_shape).performClick();
            TestSupport.idle();
            assertEquals(selected, lists[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_shape).isSelected());
            assertEquals(selected ? View.VISIBLE : View.GONE, main.findViewById(R.id.ll_main_selection).getVisibility());
        }
        lists[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TransDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31|TransferOrderListFragment|6", detail.getStringExtra("orderId") + "|"
                + detail.getStringExtra("type") + "|" + detail.getIntExtra("status", 0));

        ((BGARefreshLayout) pages[1].findViewById(R.id.bgaRefreshLayout)).beginLoadingMore();
        ((BGARefreshLayout) pages[0].findViewById(R.id.bgaRefreshLayout)).beginLoadingMore();
        TestSupport.waitFor("page 2", () -> lists[0].getAdapter().getItemCount() == 12);
        assertEquals("6/2", types(backend).get(3));
        assertFalse(types(backend).contains("101/2"));

        // a refresh drops the selection, and a failed next page is asked for again
        first(lists[0]).findViewById(R.id.rel_shape).performClick();
        TestSupport.idle();
        BGARefreshLayout refresh = pages[0].findViewById(R.id.bgaRefreshLayout);
        refresh.beginRefreshing();
        TestSupport.waitFor("page 1 again", () -> lists[0].getAdapter().getItemCount() == 10);
        assertFalse(first(lists[0]).findViewById(R.id.image_shape).isSelected());
        ApiConfig.BASE_URL = backend.baseUrl() + "/none";
        refresh.beginLoadingMore();
        TestSupport.waitFor("failure", () -> "请求错误,code:404".equals(ShadowToast.getTextOfLatestToast()));
        ApiConfig.BASE_URL = backend.baseUrl();
        // the list may also ask by itself when its scroll stops at the end
        TestSupport.waitFor("page 2 again", () -> {
            TestSupport.idleFor(100); // the footer of a failed load hides
            if (lists[0].getAdapter().getItemCount() == 12) {
                return true;
            }
            if (!refresh.isLoadingMore()) {
                refresh.beginLoadingMore();
            }
            return false;
        });
        assertEquals("6/2", types(backend).get(types(backend).size() - 1));
    }

    private static View first(RecyclerView list) {
        list.scrollToPosition(0);
        TestSupport.idle();
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static List<String> types(Backend backend) {
        List<String> types = new ArrayList<>();
        for (ApiRequest r : backend.requests("/order/orderCarrierList")) {
            types.add(r.param("orderType") + "/" + r.param("pageNo"));
        }
        return types;
    }
}
