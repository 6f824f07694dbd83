package com.example.tianheng.tianheng.shenxing.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.example.backend.Backend;
import com.example.backend.ProfileArea;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.GisBean;
import com.example.tianheng.tianheng.shenxing.DriverLocationActivity;
import com.example.tianheng.tianheng.support.TestSupport;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Driver and shipper profiles, evaluations, driver location, source hall. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Backend backend;
    private Activity screen;

    @Before
    public void setUp() {
        backend = TestSupport.useBackend();
        TestSupport.saveLogin("13800000000", "token-13800000000");
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        screen.findViewById(id).performClick();
        TestSupport.idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private <T extends Activity> T open(Class<T> type, Intent in) {
        T a = Robolectric.buildActivity(type, in).setup().get();
        screen = a;
        return a;
    }

    /** The profile as the order detail opens it, once the user's info has loaded. */
    private void profile(String phone, QueryGoodsActivity.UserType type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QueryGoodsActivity.start(host, phone, type);
        open(QueryGoodsActivity.class, shadowOf(host).getNextStartedActivity());
        TestSupport.waitFor("profile", () -> text(R.id.tv_evaluate_num).length() > 0);
    }

    private UserEvaluateActivity evaluations() {
        return open(UserEvaluateActivity.class, click(R.id.rel_evaluate_more));
    }

    @Test
    public void driverProfileShowsFivePointsAndItsLocation() {
        List<ProfileArea.Point> points = backend.area(ProfileArea.class).gis.get("13900000001");
        points.addAll(backend.area(ProfileArea.class).gis.get("13900000009"));
        profile("13900000001", QueryGoodsActivity.UserType.driver);
        assertEquals("张师傅", text(R.id.tv_name_goods));
        assertEquals("6.8m  30吨  60方", text(R.id.tv_car_info));
        assertEquals("苏A10111", text(R.id.tv_car_code));
        assertEquals("3次", text(R.id.tv_deal_number));
        assertEquals("33.3%", text(R.id.tv_evaluate_rate));
        ListView gis = screen.findViewById(R.id.recl_query_goods);
        TestSupport.waitFor("points", () -> gis.getAdapter().getCount() == 5);

        ReflectionHelpers.setField(EMClient.getInstance(), "connected", false);
        assertEquals(null, click(R.id.tiv_voice));
        assertEquals("无法连接到服务器", ShadowToast.getTextOfLatestToast());

        gis.performItemClick(null, 2, 2);
        Intent at = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, at.getIntExtra("position", -1));
        DriverLocationActivity location = open(DriverLocationActivity.class, at);
        AMap map = ((MapView) location.findViewById(R.id.aMapView)).getMap();
        TestSupport.waitFor("geocode", () -> !map.getMapScreenMarkers().isEmpty());
        assertEquals("上海市浦东新区", map.getMapScreenMarkers().get(0).getSnippet());
        assertEquals(points.get(2).latitude, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(5, ((ListView) location.findViewById(R.id.recl_location)).getAdapter().getCount());

        at.putExtra("GisBean", new ArrayList<GisBean.DataBean.HisBean>());
        DriverLocationActivity none = open(DriverLocationActivity.class, at);
        assertEquals(0, ((ListView) none.findViewById(R.id.recl_location)).getAdapter().getCount());
    }

    @Test
    public void driverWithoutImNameCannotChat() {
        backend.area(ProfileArea.class).drivers.get("13900000002").im = "null";
        profile("13900000002", QueryGoodsActivity.UserType.driver);
        assertEquals(null, click(R.id.tiv_chat));
        assertEquals("系统错误，请联系管理员!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(R.id.rel_add_friend);
        assertEquals("系统错误，请联系管理员!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, backend.lastRequest("/chat/addFriend"));
    }

    @Test
    public void shipperProfileShowsCompanyCountsAndOrders() {
        profile("13800000000", QueryGoodsActivity.UserType.consignor);
        assertEquals("王先生", text(R.id.tv_name_goods));
        assertEquals("南京市安达物流有限公司", text(R.id.tv_car_info));
        assertEquals("19次", text(R.id.tv_car_age));
        assertEquals("6次", text(R.id.tv_deal_number));
        assertEquals("50.0%", text(R.id.tv_evaluate_rate));
        assertEquals(12, ((ListView) screen.findViewById(R.id.recl_query_goods)).getAdapter().getCount());
        evaluations();
        assertEquals("50.0%", text(R.id.tv_comment));
        assertEquals("货物描述", text(R.id.tv_star_one));

        profile("13700000002", QueryGoodsActivity.UserType.consignor);
        ViewGroup state = screen.findViewById(R.id.state_full_layout);
        TextView empty = (TextView) state.getChildAt(state.getChildCount() - 1);
        assertEquals("暂无数据", empty.getText().toString());
        assertEquals(0, ((ListView) screen.findViewById(R.id.recl_query_goods)).getAdapter().getCount());
    }

    @Test
    public void closedProfilesTakeNoMoreBroadcasts() {
        for (String phone : new String[]{"13800000000", ""}) {
            Intent in = new Intent(TestSupport.app(), QueryGoodsActivity.class).putExtra("phone", phone)
                    .putExtra("type", QueryGoodsActivity.UserType.consignor);
            ActivityController<QueryGoodsActivity> c = Robolectric.buildActivity(QueryGoodsActivity.class, in).setup();
            screen = c.get();
            TestSupport.waitFor("profile", () -> phone.isEmpty() || text(R.id.tv_evaluate_num).length() > 0);
            c.destroy();
        }
        assertEquals(0, shadowOf(TestSupport.app()).getReceiversForIntent(new Intent("callActivity")).size());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void evaluationsShowRateStarsAndColouredRows() {
        profile("13900000001", QueryGoodsActivity.UserType.driver);
        UserEvaluateActivity a = evaluations();
        assertEquals("33.3%", text(R.id.tv_comment));
        assertEquals("3条评价", text(R.id.tv_comment_number));
        assertEquals(3.7f, (float) ReflectionHelpers.getField(a.findViewById(R.id.starBar_two), "starMark"), 1e-6);
        assertEquals("1", backend.lastRequest("/user/evaluate/getUserEvaluateByStatus").param("userType"));
        RecyclerView list = a.findViewById(R.id.recl_user_evaluate);
        TestSupport.waitFor("rows", () -> list.getAdapter().getItemCount() == 3);
        TestSupport.idleFor(100);
        int[] colours = {0xFF999999, 0xFFF0BB05, 0xFFFF6421};
        for (int i = 0; i < 3; i++) {
            TextView grade = list.getChildAt(i).findViewById(R.id.tv_comment_evaluate);
            assertEquals(colours[i], grade.getCurrentTextColor());
        }
    }

    @Test
    public void sourceHallListsBothTabsAndOpensADriversLocation() {
        SourceHallActivity hall = open(SourceHallActivity.class, new Intent(TestSupport.app(), SourceHallActivity.class));
        List<Fragment> tabs = hall.getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        RecyclerView known = tabs.get(0).getView().findViewById(R.id.recl_source_hall);
        RecyclerView other = tabs.get(1).getView().findViewById(R.id.recl_source_hall);
        TestSupport.waitFor("drivers", () -> known.getAdapter().getItemCount() == 5 && other.getAdapter().getItemCount() == 9);
        TestSupport.idleFor(100);
        assertEquals("张师傅", ((TextView) known.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        known.getChildAt(0).performClick();
        TestSupport.waitFor("location", () -> shadowOf(hall).peekNextStartedActivity() != null);
        Intent at = shadowOf(hall).getNextStartedActivity();
        assertEquals("SourceHallFragment", at.getStringExtra("type"));
        assertEquals(3, ((List<?>) at.getSerializableExtra("GisBean")).size());
    }
}
