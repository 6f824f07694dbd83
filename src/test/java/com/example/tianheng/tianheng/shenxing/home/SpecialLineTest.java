package com.example.tianheng.tianheng.shenxing.home;

import static com.example.tianheng.tianheng.support.TestSupport.idle;
import static com.example.tianheng.tianheng.support.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.example.backend.ApiRequest;
import com.example.backend.Backend;
import com.example.backend.LineArea;
import com.example.backend.OrderArea;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.http.HttpUtil;
import com.example.tianheng.tianheng.support.TestSupport;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.view.LeftSlideView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;

/** Special lines, their companies, and the transfer of selected orders to a company. */
@RunWith(RobolectricTestRunner.class)
public class SpecialLineTest {
    private Backend backend;
    private EventBean<?> event;

    @Before
    public void setUp() {
        backend = TestSupport.useBackend();
        TestSupport.saveLogin("13800000000", "token-13800000000");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBean<?> e) {
        event = e;
    }

    private static SpecialLineActivity lines(Intent intent, int groups) {
        SpecialLineActivity a = Robolectric.buildActivity(SpecialLineActivity.class, intent).setup().get();
        waitFor(groups + " lines", () -> a.listView.getExpandableListAdapter().getGroupCount() == groups);
        return a;
    }

    private static View group(SpecialLineActivity a, int g) {
        return a.listView.getExpandableListAdapter().getGroupView(g, true, null, a.listView);
    }

    private static View child(SpecialLineActivity a, int g, int c) {
        return a.listView.getExpandableListAdapter().getChildView(g, c, false, null, a.listView);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    /** In the picker titled `title`: the first city of province p, then 确定. */
    private static void pick(Activity a, String title, int p) {
        waitFor(title, () -> title.equals(text(a.findViewById(android.R.id.content), R.id.tvTitle)));
        ((WheelView) a.findViewById(R.id.options1)).setCurrentItem(p);
        click(a.findViewById(R.id.btnSubmit));
    }

    /** Drags the wheel up, as a finger does, until row `to` sits in its middle. */
    private static void drag(WheelView w, int to) {
        float y = 500;
        w.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        while (w.getCurrentItem() < to) {
            w.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, --y, 0));
        }
        w.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, y, 0));
    }

    @Test
    public void linesListAddEditDeleteAndEditMode() {
        SpecialLineActivity a = lines(null, 3);
        ExpandableListAdapter ad = a.listView.getExpandableListAdapter();
        assertEquals("北京市→上海市", text(group(a, 2), R.id.tv_up_address) + "→" + text(group(a, 2), R.id.tv_down_address));
        assertEquals("广州市捷运物流有限公司", text(child(a, 2, 1), R.id.tv_name));

        click(a.findViewById(R.id.tv_add));
        pick(a, "选择出发地", 0);
        pick(a, "选择目的地", 0);
        assertEquals("出发地与目的地相同，请重新选择!", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("/specialLine/insertSpecialLine"));
        click(a.findViewById(R.id.tv_add));
        pick(a, "选择出发地", 0);
        pick(a, "选择目的地", 1);
        waitFor(() -> ad.getGroupCount() == 4);
        assertEquals("天津市", text(group(a, 3), R.id.tv_down_address));

        assertEquals(View.GONE, group(a, 0).findViewById(R.id.lin_group).getVisibility());
        click(a.tvTileNext);
        assertEquals("取消", a.tvTileNext.getText().toString());
        assertEquals(View.VISIBLE, group(a, 0).findViewById(R.id.lin_group).getVisibility());
        assertEquals(View.GONE, group(a, 0).findViewById(R.id.icon_add).getVisibility());
        click(group(a, 3).findViewById(R.id.tv_edit));
        pick(a, "选择出发地", 2);
        pick(a, "选择目的地", 10);
        waitFor(() -> "广州市".equals(text(group(a, 3), R.id.tv_down_address)));
        ApiRequest edit = backend.lastRequest("/specialLine/upSpecialLine");
        assertEquals("4:310100:440100", edit.param("id") + ":" + edit.param("loadCode") + ":" + edit.param("unloadCode"));

        click(group(a, 1).findViewById(R.id.tv_delete));
        assertNull(backend.lastRequest("/specialLine/delSpecialLine"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok));
        waitFor(() -> ad.getGroupCount() == 3);
        assertEquals("2", backend.lastRequest("/specialLine/delSpecialLine").param("id"));
        click(a.tvTileNext);
        assertEquals("编辑", a.tvTileNext.getText().toString());
        assertEquals(View.GONE, group(a, 0).findViewById(R.id.lin_group).getVisibility());

        View company = child(a, 1, 0);
        ((LeftSlideView) company).openMenu();
        click(company.findViewById(R.id.tv_delete));
        waitFor(() -> ad.getChildrenCount(1) == 1);
        assertEquals("广州市捷运物流有限公司", text(child(a, 1, 0), R.id.tv_name));
        assertEquals("2", backend.lastRequest("/specialLineCompany/delSpecialLine").param("id"));

        // Two cities of one province are two places: 石家庄市 → 唐山市
        click(a.findViewById(R.id.tv_add));
        pick(a, "选择出发地", 4);
        waitFor(() -> "选择目的地".equals(text(a.findViewById(android.R.id.content), R.id.tvTitle)));
        drag(a.findViewById(R.id.options1), 4);
        drag(a.findViewById(R.id.options2), 1);
        click(a.findViewById(R.id.btnSubmit));
        waitFor(() -> ad.getGroupCount() == 4);
        ApiRequest add = backend.lastRequest("/specialLine/insertSpecialLine");
        assertEquals("130100:130200", add.param("loadCode") + ":" + add.param("unloadCode"));
    }

    /** Waits until every request sent is answered, and the answers are handled. */
    private static void answered() {
        OkHttpClient client = ReflectionHelpers.getStaticField(HttpUtil.class, "client");
        waitFor("answers", () -> client.dispatcher().runningCallsCount() == 0);
        idle();
    }

    /** The laid-out row at position i of a list whose adapter holds n rows. */
    private static View row(RecyclerView list, int n, int i) {
        waitFor(n + " rows", () -> list.getAdapter().getItemCount() == n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void companiesSearchPagesAndAnUnaddedOneIsAdded() {
        SpecialLineActivity a = lines(null, 3);
        click(group(a, 0).findViewById(R.id.icon_add));
        Intent open = shadowOf(a).getNextStartedActivity();
        AddCompanyActivity c = Robolectric.buildActivity(AddCompanyActivity.class, open).setup().get();
        assertEquals("已添加", text(row(c.recyclerview, 10, 0), R.id.tv_add));
        c.refreshLayout.beginLoadingMore();
        assertEquals("南京市万里物流有限公司", text(row(c.recyclerview, 12, 11), R.id.tv_company));
        c.editText.setText("上海");
        c.editText.setText("上海市");
        answered();
        assertEquals(2, c.recyclerview.getAdapter().getItemCount());
        View firm8 = row(c.recyclerview, 2, 1);
        assertEquals("上海市宏运物流有限公司/添加", text(firm8, R.id.tv_company) + "/" + text(firm8, R.id.tv_add));
        click(firm8.findViewById(R.id.tv_add));
        waitFor(c::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        ApiRequest r = backend.lastRequest("/specialLineCompany/insertSpecialLine");
        assertEquals("8/1", r.param("companyId") + "/" + r.param("specialLineId"));
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> a.listView.getExpandableListAdapter().getChildrenCount(0) == 2);
    }

    @Test
    public void transferOfSelectedOrdersToACompany() {
        Intent intent = new Intent().putIntegerArrayListExtra("id", new ArrayList<>(Arrays.asList(1, 2))).putExtra("type", 273);
        SpecialLineActivity a = lines(intent, 3);
        click(child(a, 2, 0).findViewById(R.id.tv_name));
        waitFor(a::isFinishing);
        assertEquals("转单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1144/148", event.getEventCode() + "/" + event.getData());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        ApiRequest r = backend.lastRequest("/order/orderCarrierRecord");
        assertEquals("1,2/2", r.param("orderIds") + "/" + r.param("specialLineCompanyId"));
        OrderArea.Order o = backend.area(OrderArea.class).find("2");
        assertEquals(7, o.status);
        assertEquals("13700000002", o.holder());
    }

    @Test
    public void withoutOrdersATapTransfersNothingAndRefusalsLeaveTheScreenAsItWas() {
        SpecialLineActivity a = lines(null, 3);
        click(child(a, 2, 0).findViewById(R.id.tv_name));
        click(a.findViewById(R.id.tv_add));
        pick(a, "选择出发地", 0);
        pick(a, "选择目的地", 2);
        waitFor(() -> "该专线已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, a.listView.getExpandableListAdapter().getGroupCount());
        // an empty answer reads as null
        a.onLinesLoaded(null);
        a.onAddLineResult(null);
        a.onLineDeleted(null, 0);
        a.onCompanyDeleted(null, 0, 0);
        a.onSaveResult(null);
        assertEquals(3, a.listView.getExpandableListAdapter().getGroupCount());
        SpecialLineActivity t = lines(new Intent().putIntegerArrayListExtra("id", new ArrayList<>(Arrays.asList(1, 13))).putExtra("type", 273), 3);
        click(child(t, 0, 0).findViewById(R.id.tv_name));
        waitFor(() -> "运单SX202008010013当前状态不能转单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.requests("/order/orderCarrierRecord").size());
        assertFalse(t.isFinishing());
        assertNull(event);
    }

    @Test
    public void companyRefreshReplacesThePageAndAnAddedOneSendsNothing() {
        AddCompanyActivity c = Robolectric.buildActivity(AddCompanyActivity.class, new Intent().putExtra("lineId", 3)).setup().get();
        click(row(c.recyclerview, 10, 1).findViewById(R.id.tv_add));
        // a holder that showed an unadded company, bound again to an added one
        RecyclerView.ViewHolder reused = c.recyclerview.findViewHolderForAdapterPosition(0);
        c.recyclerview.getAdapter().onBindViewHolder(reused, 1);
        click(reused.itemView.findViewById(R.id.tv_add));
        backend.area(LineArea.class).lines.get(2).companies.put(99, 5);
        c.refreshLayout.beginRefreshing();
        waitFor(() -> "已添加".equals(text(row(c.recyclerview, 10, 3), R.id.tv_add)));
        assertNull(backend.lastRequest("/specialLineCompany/insertSpecialLine"));
    }
}
