// Stand-in for AMap search's GeocodeSearch: reverse geocoding from a small district table it holds, answered on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    /** 成功的返回码 */
    public static final int CODE_SUCCESS = 1000;
    private static final double MAX_KM = 50;

    /** 省、市、区、纬度、经度（区政府附近） */
    private static final Object[][] AREAS = {
            {"北京市", "北京市", "东城区", 39.9288, 116.4160},
            {"北京市", "北京市", "朝阳区", 39.9215, 116.4431},
            {"北京市", "北京市", "海淀区", 39.9599, 116.2983},
            {"上海市", "上海市", "黄浦区", 31.2317, 121.4846},
            {"上海市", "上海市", "浦东新区", 31.2214, 121.5447},
            {"江苏省", "南京市", "玄武区", 32.0486, 118.7978},
            {"江苏省", "南京市", "建邺区", 32.0036, 118.7319},
            {"江苏省", "苏州市", "姑苏区", 31.3116, 120.6172},
            {"浙江省", "杭州市", "上城区", 30.2425, 120.1690},
            {"浙江省", "杭州市", "西湖区", 30.2594, 120.1300},
            {"广东省", "广州市", "天河区", 23.1246, 113.3612},
            {"广东省", "深圳市", "福田区", 22.5410, 114.0550},
            {"广东省", "深圳市", "南山区", 22.5333, 113.9304},
            {"湖北省", "武汉市", "江汉区", 30.6015, 114.2707},
            {"四川省", "成都市", "锦江区", 30.6570, 104.0834},
            {"河南省", "郑州市", "金水区", 34.8002, 113.6605},
    };

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = new RegeocodeResult(find(query.getPoint()));
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, CODE_SUCCESS);
            }
        });
    }

    /** 最近的区；超过 50 km 时地址为空 */
    public static RegeocodeAddress find(LatLonPoint point) {
        Object[] best = null;
        double bestKm = Double.MAX_VALUE;
        for (Object[] area : AREAS) {
            double km = distanceKm(point.getLatitude(), point.getLongitude(), (Double) area[3], (Double) area[4]);
            if (km < bestKm) {
                bestKm = km;
                best = area;
            }
        }
        if (best == null || bestKm > MAX_KM) {
            return new RegeocodeAddress("", "", "");
        }
        return new RegeocodeAddress((String) best[0], (String) best[1], (String) best[2]);
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
