package com.example.tianheng.tianheng.shenxing.darts.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.backend.Backend;
import com.example.backend.OrderArea;
import com.example.common.ApiConfig;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.shenxing.darts.OrderDetailActivity;
import com.example.tianheng.tianheng.shenxing.darts.ReleaseDartsActivity;
import com.example.tianheng.tianheng.shenxing.darts.ReleaseStateActivity;
import com.example.tianheng.tianheng.shenxing.home.SpecialLineActivity;
import com.example.tianheng.tianheng.support.TestSupport;
import com.example.tianheng.tianheng.view.SelectionAddressDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The released orders in their host, reached with orders selected for transfer. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseStateFragmentTest {
    private Backend backend;
    private ReleaseStateActivity host;
    private ReleaseStateFragment fragment;

    @Before
    public void setUp() {
        backend = TestSupport.useBackend();
        TestSupport.saveLogin("13800000000", "token-13800000000");
    }

    private void open(Integer... ids) {
        host = Robolectric.buildActivity(ReleaseStateActivity.class, new Intent(TestSupport.app(), ReleaseStateActivity.class)
                .putIntegerArrayListExtra("orderIds", new ArrayList<>(Arrays.asList(ids)))).setup().get();
        fragment = (ReleaseStateFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_release_state);
        TestSupport.waitFor("first page", () -> row(0) != null);
    }

    private View row(int i) {
        RecyclerView.ViewHolder holder = fragment.pullToRelease.getRefreshableView().findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    private int rows() {
        return fragment.pullToRelease.getRefreshableView().getAdapter().getItemCount();
    }

    private String param(String name) {
        return backend.lastRequest("/consignor/listallorder").param(name);
    }

    private Intent started() {
        Intent[] next = new Intent[1];
        TestSupport.waitFor("a screen", () -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        return next[0];
    }

    private void cancelFirstRow() {
        row(0).findViewById(R.id.tv_cancel_release).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 2, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
    }

    @Test
    public void pagesCancelsResendsAndOpensTheDetail() {
        open(20);
        assertEquals("1|10|1", param("page") + "|" + param("count") + "|" + param("store"));
        assertEquals(10, rows());
        assertEquals("南京市 建邺区", ((TextView) row(0).findViewById(R.id.tv_up_release)).getText().toString());
        fragment.pullToRelease.setRefreshing(false);
        TestSupport.waitFor("page 2", () -> rows() == 12);
        assertEquals("2", param("page"));

        row(0).performClick();
        Intent detail = started();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SX202008010012", ((ReleaseBean.DataBean) detail.getSerializableExtra("ReleaseBean")).getOrderId());

        row(0).findViewById(R.id.tv_republish).performClick();
        TestSupport.waitFor("resent", () -> "重发推送成功".equals(ShadowToast.getTextOfLatestToast()));
        OrderArea orders = backend.area(OrderArea.class);
        assertEquals(1, orders.find("12").pushes);

        cancelFirstRow();
        TestSupport.waitFor("row gone", () -> rows() == 11);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已找到其他车辆", orders.find("12").cancelReason);
        orders.find("11").status = 2;
        cancelFirstRow();
        TestSupport.waitFor("refused", () -> "该运单当前状态不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, rows());
    }

    @Test
    public void aFailedPullEndsTheRefresh() {
        open(20);
        ApiConfig.BASE_URL = backend.baseUrl() + "/none";
        fragment.pullToRelease.setRefreshing(true);
        TestSupport.waitFor("refresh ended", () -> !fragment.pullToRelease.isRefreshing());
        ApiConfig.BASE_URL = backend.baseUrl();
        fragment.pullToRelease.setRefreshing(true);
        TestSupport.waitFor("reloaded", () -> backend.requests("/consignor/listallorder").size() == 2 && !fragment.pullToRelease.isRefreshing());
        assertEquals(10, rows());
    }

    @Test
    public void releaseAndTransferCarryTheSelectedOrders() {
        open(20);
        host.findViewById(R.id.tv_release).performClick();
        Intent release = started();
        assertEquals(ReleaseDartsActivity.class.getName(), release.getComponent().getClassName());
        assertEquals(Arrays.asList(20), release.getIntegerArrayListExtra("id"));
        assertEquals("北京市北京市朝阳区|广东省广州市天河区|110000 110100 110105|440000 440100 440106", addresses(release));

        TestSupport.idle();
        host.findViewById(R.id.tv_transfer).performClick();
        Intent line = shadowOf(host).getNextStartedActivity();
        assertEquals(SpecialLineActivity.class.getName(), line.getComponent().getClassName());
        assertEquals(273, line.getIntExtra("type", 0));
        assertEquals(Arrays.asList(20), line.getIntegerArrayListExtra("id"));
        shadowOf(host).receiveResult(line, Activity.RESULT_OK, null);
        assertTrue(host.isFinishing());

        // Two places each: the load step, then the unload step where the second place is picked.
        open(20, 21);
        host.findViewById(R.id.tv_release).performClick();
        TestSupport.waitFor("address choice", () -> ShadowDialog.getLatestDialog() instanceof SelectionAddressDialog);
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.confirm).performClick();
        assertEquals("卸货地", ((TextView) choice.findViewById(R.id.title)).getText().toString());
        ((RecyclerView) choice.findViewById(R.id.scroll_picker_view)).smoothScrollToPosition(3);
        TestSupport.idleFor(2000);
        choice.findViewById(R.id.confirm).performClick();
        assertEquals("北京市朝阳区|浙江省杭州市西湖区|110000 110100 110105|330000 330100 330106", addresses(started()));
    }

    private static String addresses(Intent i) {
        return i.getStringExtra("loadAddressItemData") + "|" + i.getStringExtra("unLoadAddressItemData") + "|"
                + i.getStringExtra("provinceId") + " " + i.getStringExtra("cityId") + " " + i.getStringExtra("countryId") + "|"
                + i.getStringExtra("unProvinceId") + " " + i.getStringExtra("unCityId") + " " + i.getStringExtra("unCountryId");
    }
}
