package com.example.tianheng.tianheng.shenxing.darts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.example.backend.Backend;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.AddressBean;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.shenxing.darts.fragment.ReleaseStateFragment;
import com.example.tianheng.tianheng.support.TestSupport;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.view.PullToRefreshRecyclerView;
import com.example.tianheng.tianheng.view.ScrollPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TreeMap;

/** 发布 from the released list (directly or through SelectionAddressDialog) and the release screen. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseDartsActivityTest {
    private static final String L0 = a("江苏省", "南京市", "建邺区", "32"), L1 = a("浙江省", "杭州市", "西湖区", "33"),
            L2 = a("上海市", "上海市", "浦东新区", "31"), U0 = a("广东省", "广州市", "天河区", "44"), U1 = a("湖北省", "武汉市", "洪山区", "42");
    private static final int[] ADDRESSES = {R.id.tv_release_load, R.id.tv_release_load_code, R.id.tv_release_unload, R.id.tv_release_unload_code};
    private ReleaseStateActivity host;

    private static String a(String p, String c, String d, String code) {
        return String.format("{\"province\":\"%s\",\"city\":\"%s\",\"country\":\"%s\",\"provinceCode\":\"%s0000\","
                + "\"cityCode\":\"%s0100\",\"countryCode\":\"%s0105\"}", p, c, d, code, code, code);
    }

    @Before
    public void setUp() {
        TestSupport.useBackend();
        Intent intent = new Intent(TestSupport.app(), ReleaseStateActivity.class)
                .putIntegerArrayListExtra("orderIds", new ArrayList<>(Arrays.asList(7, 8)));
        host = Robolectric.buildActivity(ReleaseStateActivity.class, intent).setup().get();
    }

    /** The addresses as the presenter hands them to the released list. */
    private Dialog release(String loads, String unloads) {
        ReleaseStateFragment fragment = (ReleaseStateFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_release_state);
        fragment.showAddress(GsonUtil.GsonToBean("{\"code\":200,\"data\":{\"loadAddressList\":[" + loads
                + "],\"unLoadAddressList\":[" + unloads + "]}}", AddressBean.class));
        TestSupport.idle();
        return ShadowDialog.getLatestDialog();
    }

    private ReleaseDartsActivity started() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ReleaseDartsActivity.class, intent).setup().get();
    }

    private static String texts(Object root, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            View view = root instanceof Dialog ? ((Dialog) root).findViewById(id)
                    : root instanceof View ? ((View) root).findViewById(id) : ((Activity) root).findViewById(id);
            sb.append(sb.length() > 0 ? "|" : "").append(((TextView) view).getText());
        }
        return sb.toString();
    }

    /** Scrolls the address picker by some rows, lets it settle, then confirms. */
    private static void pickAndConfirm(Dialog dialog, int rows) {
        ScrollPickerView picker = dialog.findViewById(R.id.scroll_picker_view);
        picker.smoothScrollBy(0, rows * picker.getChildAt(0).getHeight());
        TestSupport.idleFor(2000);
        dialog.findViewById(R.id.confirm).performClick();
        TestSupport.idle();
    }

    private static void tap(Activity activity, int wheelId, int rows) {
        WheelView wheel = activity.findViewById(wheelId);
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 7f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private static String date(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    @Test
    public void oneAddressEachOpensTheReleaseScreenWhichTakesTheLoadingTime() {
        release(L0, U0);
        ReleaseDartsActivity screen = started();
        assertEquals("已发布运单|7,8|江苏省南京市建邺区|320000 320100 320105|广东省广州市天河区|440000 440100 440105",
                texts(screen, R.id.tv_release_type, R.id.tv_release_ids, R.id.tv_release_load, R.id.tv_release_load_code,
                        R.id.tv_release_unload, R.id.tv_release_unload_code));

        screen.findViewById(R.id.ll_loading_time).performClick();
        TestSupport.idle();
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("今天-全天-都可以|" + date(0), texts(screen, R.id.tv_loading_time, R.id.tv_loading_time_param));

        screen.findViewById(R.id.ll_loading_time).performClick();
        TestSupport.idle();
        tap(screen, R.id.options1, 1);
        tap(screen, R.id.options2, 3);
        tap(screen, R.id.options3, 3);
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("明天-下午-15:00 - 16:00|" + date(1) + " 3 15:00:00", texts(screen, R.id.tv_loading_time, R.id.tv_loading_time_param));
    }

    @Test
    public void theShownGoodsAreReleasedOnceALoadingTimeIsPickedAndListed() {
        Backend backend = TestSupport.backend();
        TestSupport.saveLogin("13800000000", "token-13800000000");
        ReleaseDartsActivity bare = Robolectric.buildActivity(ReleaseDartsActivity.class).setup().get();
        bare.findViewById(R.id.tv_release_submit).performClick();
        assertEquals("请选择装货时间", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("/consignor/releaseorder"));
        bare.findViewById(R.id.ll_loading_time).performClick();
        TestSupport.idle();
        bare.findViewById(R.id.btnSubmit).performClick();
        bare.findViewById(R.id.tv_release_submit).performClick();
        TestSupport.waitFor("refused", () -> "请选择装卸货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bare.isFinishing());

        ReleaseStateActivity released = Robolectric.buildActivity(ReleaseStateActivity.class).setup().get();
        RecyclerView rows = ((PullToRefreshRecyclerView) released.findViewById(R.id.pull_to_release)).getRefreshableView();
        OftenGoodsActivity often = Robolectric.buildActivity(OftenGoodsActivity.class).setup().get();
        RecyclerView goods = often.findViewById(R.id.recycler_often_goods);
        TestSupport.waitFor("lists", () -> goods.getChildCount() == 3 && rows.getChildCount() > 0);
        goods.getChildAt(1).performClick();
        ReleaseDartsActivity screen = Robolectric.buildActivity(ReleaseDartsActivity.class,
                shadowOf(often).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.ll_loading_time).performClick();
        TestSupport.idle();
        tap(screen, R.id.options1, 1);
        tap(screen, R.id.options2, 3);
        tap(screen, R.id.options3, 3);
        screen.findViewById(R.id.btnSubmit).performClick();
        screen.findViewById(R.id.tv_release_submit).performClick();
        TestSupport.waitFor("released", screen::isFinishing);
        assertEquals("{goodsname=服装, ids=502, loadingAddress=浙江省杭州市西湖区, loadingAddressAreaID=330106, "
                + "loadingAddressCityID=330100, loadingAddressProvinceID=330000, loadingDay=" + date(1) + ", loadingDayStage=3, "
                + "loadingTimeFrom=15:00:00, phone=13800000000, price=26100.0, type=OftenState, unloadingAddress=四川省成都市锦江区, "
                + "unloadingAddressAreaID=510104, unloadingAddressCityID=510100, unloadingAddressProvinceID=510000, "
                + "vehicleLengthId=10, vehicleTypeId=11, volume=42.0, volume1=52.0, weight=12.0, weight1=17.0}",
                new TreeMap<>(backend.lastRequest("/consignor/releaseorder").params()) + "");
        TestSupport.waitFor("listed", () -> texts(rows.getChildAt(0), R.id.tv_up_release, R.id.tv_down_release)
                .equals("杭州市 西湖区|成都市 锦江区"));
    }

    @Test
    public void severalLoadAddressesAndOneUnloadArePickedInOneStep() {
        Dialog dialog = release(L0 + "," + L1 + "," + L2, U0);
        assertEquals("装货地|确定", texts(dialog, R.id.title, R.id.confirm));
        pickAndConfirm(dialog, 2);
        assertEquals("上海市浦东新区|310000 310100 310105|广东省广州市天河区|440000 440100 440105", texts(started(), ADDRESSES));
    }

    @Test
    public void severalOfEachArePickedInTwoSteps() {
        Dialog dialog = release(L0 + "," + L1 + "," + L2, U0 + "," + U1);
        assertEquals("装货地|下一步", texts(dialog, R.id.title, R.id.confirm));
        pickAndConfirm(dialog, 2);
        assertEquals("卸货地|确定", texts(dialog, R.id.title, R.id.confirm));
        pickAndConfirm(dialog, 1);
        assertEquals("上海市浦东新区|310000 310100 310105|湖北省武汉市洪山区|420000 420100 420105", texts(started(), ADDRESSES));
    }

    @Test
    public void aReleasedOrderOpensItsDetail() {
        ReleaseStateFragment fragment = (ReleaseStateFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_release_state);
        fragment.showRelease(GsonUtil.GsonToBean("{\"code\":200,\"data\":[{\"id\":5,\"orderId\":\"SX001\",\"loadingAddressCity\":\"南京市\","
                + "\"loadingAddressDistrict\":\"建邺区\",\"loadingAddress\":\"建邺区江东中路1号\",\"unloadingAddressCity\":\"广州市\","
                + "\"loadingTime\":\"2024-05-01 08:00\",\"goodsname\":\"钢材\",\"weight\":10,\"weight1\":20}]}", ReleaseBean.class));
        TestSupport.idle();
        RecyclerView list = ((PullToRefreshRecyclerView) host.findViewById(R.id.pull_to_release)).getRefreshableView();
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        assertEquals("SX001|南京市 建邺区 建邺区江东中路1号|广州市|2024-05-01 08:00|钢材|10-20吨", texts(detail, R.id.tv_detail_order_id,
                R.id.tv_detail_load, R.id.tv_detail_unload, R.id.tv_detail_loading_time, R.id.tv_detail_goods, R.id.tv_detail_weight));
    }
}
