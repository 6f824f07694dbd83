package com.example.tianheng.tianheng.shenxing.home.fragment.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.backend.Backend;
import com.example.backend.OrderArea;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.TabPagerAdapter;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.shenxing.MainActivity;
import com.example.tianheng.tianheng.shenxing.darts.ReleaseDartsActivity;
import com.example.tianheng.tianheng.shenxing.home.EvaluateActivity;
import com.example.tianheng.tianheng.support.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/** My orders, one row per status, and what their buttons do. */
@RunWith(RobolectricTestRunner.class)
public class OrderListAdapterTest {
    private static final int[] BUTTONS = {R.id.another_order, R.id.cancleOrder, R.id.watchState, R.id.sureOrder,
            R.id.evaluateOrder, R.id.phone};
    private RecyclerView list;

    private View row(int i) {
        list.scrollToPosition(i);
        TestSupport.idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The state text and the shown buttons (Another, Cancel, Watch, Sure, Evaluate, Phone). */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(i);
            StringBuilder s = new StringBuilder(state(i) + ":");
            for (int b = 0; b < BUTTONS.length; b++) {
                if (row.findViewById(BUTTONS[b]).getVisibility() == View.VISIBLE) {
                    s.append("ACWSEP".charAt(b));
                }
            }
            rows.add(s.toString());
        }
        return rows;
    }

    private String state(int i) {
        return ((TextView) row(i).findViewById(R.id.state)).getText().toString();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
    }

    @Test
    public void statusesShowTheirButtonsWhichReachTheStandIn() {
        Backend backend = TestSupport.useBackend();
        TestSupport.saveLogin("13800000000", "token-13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = ((TabPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(0).getView();
        list = page.findViewById(R.id.pullRecycleview);
        TestSupport.waitFor("my orders", () -> list.getAdapter().getItemCount() == 7);
        assertEquals(Arrays.asList("已取消:A", "已完成:WP", "已评价:WP", "待评价:WEP", "进行中:CWSP", "进行中:CWSP",
                "进行中:WSP"), rows());
        ((BGARefreshLayout) page.findViewById(R.id.bgaRefreshLayout)).beginLoadingMore();
        assertEquals(1, backend.requests("/consignor/listallorder").size());

        row(6).findViewById(R.id.sureOrder).performClick();
        confirm();
        OrderArea orders = backend.area(OrderArea.class);
        TestSupport.waitFor("receipt", () -> state(6).equals("待评价"));
        assertEquals(3, orders.find("13").status);
        assertEquals("13800000000", backend.lastRequest("/consignor/confirmreceipt").param("phone"));
        row(4).findViewById(R.id.cancleOrder).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 5, 5);
        confirm();
        TestSupport.waitFor("cancel", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("其他原因", orders.find("15").cancelReason);
        TestSupport.waitFor("reload", () -> state(4).equals("已取消"));
        assertEquals(Arrays.asList("已取消:A", "已完成:WP", "已评价:WP", "待评价:WEP", "已取消:A", "进行中:CWSP",
                "待评价:WEP"), rows());

        row(3).findViewById(R.id.evaluateOrder).performClick();
        Intent evaluate = shadowOf(main).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("SX202008010016", evaluate.getStringExtra("orderId"));
        row(0).findViewById(R.id.another_order).performClick();
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseDartsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("AnotherOrder", again.getStringExtra("type"));
        assertEquals(Collections.singletonList(19), again.getIntegerArrayListExtra("id"));
        assertEquals("SX202008010019", ((ReleaseBean.DataBean) again.getSerializableExtra("ReleaseBean")).getOrderId());
    }
}
