package com.example.tianheng.tianheng.shenxing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.example.backend.Backend;
import com.example.backend.OrderArea;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.support.TestSupport;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;
import com.hyphenate.chatuidemo.ui.ChatActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order detail screen and the transport progress it opens. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    private Backend backend;
    private Activity screen;
    private int event;

    @Before
    public void setUp() {
        backend = TestSupport.useBackend();
        TestSupport.saveLogin("13800000000", "token-13800000000");
    }

    @Subscribe
    public void onEvent(EventBean e) {
        event = e.getEventCode();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return screen.findViewById(id).getVisibility();
    }

    private Intent click(int id) {
        screen.findViewById(id).performClick();
        TestSupport.idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The detail screen as the order lists open it, once its order has loaded. */
    private TransDetailsActivity detail(String id, String type, int status) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TransDetailsActivity.launch(host, id, type, status);
        TransDetailsActivity a = Robolectric.buildActivity(TransDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        screen = a;
        TestSupport.waitFor("order detail", () -> text(R.id.orderNumber).length() > 0);
        return a;
    }

    /** The transport progress screen opened from the detail's 运单执行快照 row. */
    private void progress(String id) {
        detail(id, "MINE_ORDER", 2);
        screen = Robolectric.buildActivity(TransOrderDetailActivity.class, click(R.id.sequenceRel)).setup().get();
        TestSupport.waitFor("steps", () -> text(R.id.picTvDescrible).length() > 0);
    }

    private int icon(int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void orderDetailShowsTheOrderAndOpensItsScreens() {
        detail("SX202008010013", "MINE_ORDER", 2);
        assertEquals("SX202008010013", text(R.id.orderNumber));
        assertEquals("上海市 浦东新区", text(R.id.fromAddress));
        assertEquals("北京市 朝阳区", text(R.id.toAddress));
        assertEquals("139****0001", text(R.id.position));
        assertEquals(View.GONE, shown(R.id.consignorLinear));
        assertEquals(View.VISIBLE, shown(R.id.transLinear));

        click(R.id.copy);
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SX202008010013", clip.getText().toString());
        assertEquals("已复制运单号", ShadowToast.getTextOfLatestToast());

        Intent steps = click(R.id.sequenceRel);
        assertEquals(TransOrderDetailActivity.class.getName(), steps.getComponent().getClassName());
        assertEquals(0, steps.getIntExtra("index", -1));
        assertEquals("SX202008010013", ((ReleaseBean.DataBean) steps.getSerializableExtra("bean")).getOrderId());
        assertEquals(1, click(R.id.transRel).getIntExtra("index", -1));
        Intent profile = click(R.id.driveLinear);
        assertEquals(QueryGoodsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("13900000001", profile.getStringExtra("phone"));
        assertEquals("tel:13900000001", click(R.id.phone).getDataString());
        Intent chat = click(R.id.message);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("sxbim_13900000001_1", chat.getStringExtra("userId"));
    }

    @Test
    public void transferListShowsCarrierIdAndConsignor() {
        detail("32", "TransferOrderListFragment", 2);
        assertEquals("YD321", text(R.id.orderNumber));
        assertEquals(View.VISIBLE, shown(R.id.consignorLinear));
        assertEquals("137****0001", text(R.id.company_name_consignor));
        assertEquals("sxbim_13700000001_2", click(R.id.message_consignor).getStringExtra("userId"));
        assertEquals("13700000001", click(R.id.consignorLinear).getStringExtra("phone"));
    }

    @Test
    public void statusAndTypeDecideTheProgressRows() {
        TransDetailsActivity cancelled = detail("SX202008010019", "MINE_ORDER", 5);
        assertEquals(View.GONE, shown(R.id.transLinear));
        assertEquals(View.VISIBLE, shown(R.id.sequenceRel));
        cancelled.showOrderDetail(new com.google.gson.Gson().fromJson("{code:200,data:[]}", ReleaseBean.class));
        assertTrue(cancelled.isFinishing());

        TransDetailsActivity a = detail("20", "TransferOrderListFragment", 6);
        assertEquals(View.VISIBLE, shown(R.id.transLinear));
        assertEquals(View.GONE, shown(R.id.sequenceRel));
        assertEquals(View.GONE, shown(R.id.transRel));

        a.showOrderDetail(new ReleaseBean());
        assertEquals("YD201", text(R.id.orderNumber));
        ReleaseBean none = new com.google.gson.Gson().fromJson("{code:200,data:[null]}", ReleaseBean.class);
        a.showOrderDetail(none);
        assertTrue(a.isFinishing());
    }

    @Test
    public void fourNodesAreDoneAndTheReceiptIsConfirmed() {
        EventBusUtil.register(this);
        progress("SX202008010013");
        assertEquals("回单", text(R.id.picTvDescrible));
        assertEquals(R.mipmap.circle_stepdone, icon(R.id.stepOne));
        assertEquals(R.mipmap.circle_stepdone, icon(R.id.stepThree));
        assertEquals(R.drawable.bg_transorder_click_blue, icon(R.id.stepFour));
        assertTrue(text(R.id.addressAndTime).startsWith("位置: 北京市北京市朝阳区\n时间: 2020-08-0"));
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.returnPicLinear)).getChildCount());
        assertEquals(View.GONE, shown(R.id.exceptionLinear));

        click(R.id.stepTwoLinear);
        assertEquals("在途", text(R.id.picTvDescrible));
        assertEquals(View.VISIBLE, shown(R.id.exceptionLinear));
        assertEquals("货损", text(R.id.state));
        assertEquals("外包装破损", text(R.id.remark));
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.exceptionPicLinear)).getChildCount());
        assertEquals(View.VISIBLE, shown(R.id.ex2));

        MapView map = screen.findViewById(R.id.followMapView);
        TestSupport.waitFor("tracking", () -> map.getMap().getMapScreenMarkers().size() == 2);

        click(R.id.returnTv);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        TestSupport.waitFor("receipt", () -> "确认回单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, shown(R.id.returnTv));
        assertEquals(1123, event);
        assertEquals(3, backend.area(OrderArea.class).find("13").status);
        assertEquals("13800000000", backend.lastRequest("/consignor/confirmreceipt").param("phone"));
        EventBusUtil.unregister(this);
    }

    @Test
    public void receiptNeedsFourUnconfirmedNodesAndUnreachedStepsStayEmpty() {
        progress("SX202008010014");
        assertEquals(View.GONE, shown(R.id.returnTv));
        assertEquals(R.drawable.bg_transorder_click_blue, icon(R.id.stepTwo));
        click(R.id.stepThreeLinear);
        assertEquals("卸货", text(R.id.picTvDescrible));
        assertEquals(R.drawable.bg_transorder_click, icon(R.id.stepThree));
        assertEquals(R.mipmap.circle_stepdone, icon(R.id.stepOne));
        assertEquals(View.GONE, shown(R.id.addressAndTime));
        ViewGroup pics = screen.findViewById(R.id.returnPicLinear);
        assertEquals("暂无图片", ((TextView) pics.getChildAt(0)).getText().toString());

        EventBusUtil.register(this);
        progress("SX202008010013");
        backend.area(OrderArea.class).find("13").isConfirmReceipt = 1;
        click(R.id.returnTv);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        TestSupport.waitFor("refusal", () -> "该运单已确认回单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, shown(R.id.returnTv));
        assertEquals(0, event);
        EventBusUtil.unregister(this);
        progress("SX202008010013");
        assertEquals(View.GONE, shown(R.id.returnTv));
    }

    @Test
    public void noNodesShowNotExecuted() {
        progress("SX202008010015");
        assertEquals("未执行", text(R.id.picTvDescrible));
        assertEquals(View.GONE, shown(R.id.returnTv));
        assertEquals(View.GONE, shown(R.id.addressAndTime));
        assertEquals(R.mipmap.circle_stepdefault, icon(R.id.stepOne));
    }
}
