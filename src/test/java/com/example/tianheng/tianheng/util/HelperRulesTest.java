package com.example.tianheng.tianheng.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.location.AMapLocationClient;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.example.tianheng.tianheng.model.DateBean;
import com.example.tianheng.tianheng.support.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Helpers with rules of their own, called as the app's public calls. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    private static String names(List<DateBean> list) {
        StringBuilder sb = new StringBuilder();
        for (DateBean b : list) {
            sb.append(b.getCarname()).append(b.getCarcode()).append(',');
        }
        return sb.toString();
    }

    @Test
    public void addressesFollowAreaJsonOneCityListPerProvince() {
        GetAddressUtil.instance = null;
        GetAddressUtil util = GetAddressUtil.getInstance();
        List<DateBean> provinces = util.onAddressProvinceId();
        assertEquals(12, provinces.size());
        assertEquals("北京市110000,天津市120000,上海市310000,重庆市500000,河北省130000,",
                names(provinces.subList(0, 5)));
        List<List<DateBean>> cities = util.onAddressCityId();
        assertEquals(12, cities.size());
        assertEquals("重庆市500100,", names(cities.get(3)));
        assertEquals("石家庄市130100,唐山市130200,保定市130600,", names(cities.get(4)));

        assertEquals(12, util.onAddressProvinceId().size());
        assertEquals(12, util.onAddressCityId().size());
    }

    @Test
    public void locationStartsOnceRestartsOnlyAStartedClientAndFeedsTheLastCallback() {
        ReflectionHelpers.setStaticField(GaodeUtils.class, "gaodeUtils", null);
        AMapLocationClient.setDevicePosition(32.5, 118.5);
        List<String> fixes = new ArrayList<>();
        GaodeUtils gaode = GaodeUtils.getInstance();
        gaode.initConfig();
        gaode.onGetLocation(l -> fixes.add("replaced"));
        gaode.onGetLocation(l -> fixes.add(l.getLatitude() + "," + l.getLongitude()));
        gaode.restartLocation();
        TestSupport.idle();
        assertEquals(0, fixes.size());
        gaode.startLocation();
        TestSupport.idle();
        gaode.startLocation();
        TestSupport.idle();
        assertEquals(Arrays.asList("32.5,118.5"), fixes);
        gaode.restartLocation();
        TestSupport.idle();
        assertEquals(2, fixes.size());
        gaode.stopLocation();
        gaode.restartLocation();
        TestSupport.idle();
        assertEquals(2, fixes.size());
        gaode.destoryLocation();
        gaode.initConfig();
        gaode.onGetLocation(l -> fixes.add("after destroy"));
        gaode.startLocation();
        TestSupport.idle();
        assertEquals(Arrays.asList("32.5,118.5", "32.5,118.5", "after destroy"), fixes);
        AMapLocationClient.clearDevicePosition();
    }

    private static String opened(Activity activity) {
        ShadowActivity.IntentForResult r = shadowOf(activity).getNextStartedActivityForResult();
        Intent i = r.intent;
        assertEquals(ImageSelectorActivity.class.getName(), i.getComponent().getClassName());
        return r.requestCode + " camera=" + i.getBooleanExtra("camera", false) + " single=" + i.getBooleanExtra("single", false)
                + " crop=" + i.getBooleanExtra("crop", false) + " max=" + i.getIntExtra("max", 0)
                + " " + i.getStringArrayListExtra("selected");
    }

    @Test
    public void imageSelectorOpensWithTheFlagsOfEachOverload() {
        TestSupport.grantPermissions();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSelectUtil.selectSinglePic(activity, 2101);
        assertEquals("2101 camera=true single=true crop=false max=0 null", opened(activity));
        ImageSelectUtil.selectSinglePic(activity, false, 7);
        assertEquals("7 camera=false single=true crop=false max=0 null", opened(activity));
        ImageSelectUtil.selectMaxPic(activity, 8, true, false, new ArrayList<>(Arrays.asList("/a.jpg")), 3);
        assertEquals("8 camera=false single=false crop=true max=3 [/a.jpg]", opened(activity));
    }
}
