/*
 * Shows a driver's recorded positions: a map with markers for one chosen point, and a list of
 * every point with its address and time. onCreate relies on BaseActivity having already called
 * initViews(), which sets the layout; it then sets up the map and reads the point list from the
 * Intent. The chosen point's coordinates go through an asynchronous reverse-geocode request, and
 * its callback draws the markers and moves the camera. The MapView is given the activity's resume,
 * pause and destroy calls.
 */
package com.example.tianheng.tianheng.shenxing;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.BaseListAdapter;
import com.example.tianheng.tianheng.model.GisBean;
import com.example.tianheng.tianheng.textview.TextImageView;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.AppUtil;

import java.util.List;

public class DriverLocationActivity extends BaseActivity {
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.recl_location)
    ListView listView;
    private AMap aMap;
    private MapView mapView;
    private ActivityUtils activityUtils;
    /**
     * Filled from the Intent extra "GisBean". Adapter rows also read it directly by index.
     */
    private List<GisBean.DataBean.HisBean> gisList;

    @Override
    protected void initViews() {
        AppUtil.setStatus(this);
        setContentView(R.layout.layout_driver_location);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view already exists, because super.onCreate ran initViews(), which set the layout.
        mapView = (MapView) findViewById(R.id.aMapView);
        ButterKnife.bind(this);
        activityUtils = new ActivityUtils(this);
        // initMap must run before initLocationList, so that aMap is set by the time the geocode
        // callback reaches drawLocation.
        initMap(savedInstanceState);
        initLocationList();

    }

    private void initMap(Bundle savedInstanceState) {
        //创建地图
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        title.setText("司机定位");

    }


    private void initLocationList() {
        gisList = (List<GisBean.DataBean.HisBean>) getIntent().getSerializableExtra("GisBean");
        if (!gisList.isEmpty()) {
            int position = getIntent().getIntExtra("position", 0);
            String type = getIntent().getStringExtra("type");
            GisBean.DataBean.HisBean bean = null;
            // type names the screen that opened this one. "SourceHallFragment" uses the first
            // point, and "QueryGoodsActivity" uses the point at "position" (0 if absent). For
            // example, QueryGoodsActivity with position 2 geocodes the third point.
            switch (type) {
                case "SourceHallFragment":
                    bean = gisList.get(0);
                    break;
                case "QueryGoodsActivity":
                    bean = gisList.get(position);
                    break;
            }
            //判断货源来自于货源大厅还是货源查询页面
            reverseGeocode(bean.getLatitude(), bean.getLongitude());
        }
        GisInfoAdapter gisInfoAdapter = new GisInfoAdapter(this);
        listView.setAdapter(gisInfoAdapter);
        gisInfoAdapter.setData(gisList);
        // With no points there is no row to measure, and the list stays empty.
        if (gisList.isEmpty()) {
            return;
        }
        // Row 0 is built through the adapter and measured with measure(0, 0), an UNSPECIFIED spec,
        // so it reports its natural height. Every row is taken to be that tall.
        View listItem = gisInfoAdapter.getView(0, null, listView);
        listItem.measure(0, 0);
        int itemHeight = listItem.getMeasuredHeight();
        // The list is capped at three rows. For example, 5 points with 40px rows give a 120px list
        // that scrolls, while 1 to 3 points give one row's height per point.
        if (gisList.size() > 3) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = itemHeight * 3;
            listView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = itemHeight * gisList.size();
            listView.setLayoutParams(params);
        }

    }


    /**
     * 响应地理编码
     */
    private void reverseGeocode(double latitude, double longitude) {
        Log.e("Shunxu", "调用getadress");
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        //坐标转地址
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(
                new LatLonPoint(latitude, longitude), 200,
                // 200米范围内搜索
                GeocodeSearch.AMAP);
        // AMAP是高德，GPS原生坐标系
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // A failed search still marks the point, with an empty address.
                String address = rCode == GeocodeSearch.CODE_SUCCESS && result != null && result.getRegeocodeAddress() != null
                        ? result.getRegeocodeAddress().getFormatAddress() : "";
                Log.e("Shunxu", "获得请求结果");
                drawLocation(address, latitude, longitude);

            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);

    }

    /**
     * Adds two markers at the same point, titled "地点:" and "地址：", each with the address as its
     * snippet. It then moves the camera there at zoom 15, tilt 0 and bearing 30.
     */
    public void drawLocation(String address, double latitude, double longitude) {
        Log.e("Shunxu", "开始绘图");
        LatLng latLng = new LatLng(latitude, longitude);
        Log.e("地址", address);
        aMap.addMarker(new MarkerOptions().position(latLng).title("地点:").snippet(address));//屏幕中心
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(latitude, longitude))
                .title("地址：").snippet(address);
        aMap.addMarker(markerOption);
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 30));
        aMap.moveCamera(cu);
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false leaves the click to the map's default marker handling.
                return false;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

    }


    @OnClick({R.id.toolbar_left, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    /**
     * Renders each point as a row showing its address and time.
     */
    private class GisInfoAdapter extends BaseListAdapter<GisBean.DataBean.HisBean> {
        public GisInfoAdapter(Context context) {
            super(context);
        }

        @Override
        public View getItemView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and its text comes from the activity's gisList
            // at index i, the same list passed to setData. Only the multi-line address view and
            // the circle are shown. A null address or time shows as an empty string.
            ViewHolder holder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_gis_info, null);
            holder.nameView = (TextView) view.findViewById(R.id.tv_gis_name);
            holder.nameMaxLinesView = (TextView) view.findViewById(R.id.tv_gis_name_maxLines);
            holder.timeView = (TextView) view.findViewById(R.id.tv_gis_time);
            holder.circleView = (ImageView) view.findViewById(R.id.image_cicle);
            holder.arrowView = (ImageView) view.findViewById(R.id.image_arrows);
            holder.arrowLayout = (RelativeLayout) view.findViewById(R.id.rel_arraws);
            view.setTag(holder);
            holder.nameMaxLinesView.setVisibility(View.VISIBLE);
            holder.nameView.setVisibility(View.GONE);
            holder.nameMaxLinesView.setText(gisList.get(i).getAddress() == null ? "" : ("" + gisList.get(i).getAddress()));
            holder.timeView.setText(gisList.get(i).getPointTime() == null ? "" : gisList.get(i).getPointTime());
            holder.circleView.setVisibility(View.VISIBLE);
            holder.arrowLayout.setVisibility(View.GONE);
            return view;
        }


    }


    /**
     * Holds a row's views and is attached to the row as its tag.
     */
    private class ViewHolder {
        private TextView nameMaxLinesView;
        private TextView nameView;
        private TextView timeView;
        private ImageView circleView, arrowView;
        private RelativeLayout arrowLayout;

    }


}
