// Stand-in for the city picker library's CityPicker: province, city and district wheels over a small shipped data set.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPicker {
    /** 选中回调：省、市、区、区（或市）的行政区划代码 */
    public interface OnCityItemClickListener {
        void onSelected(String... cities);
    }

    /** 省、市、区、代码 */
    private static final String[][] AREAS = {
            {"北京市", "北京市", "东城区", "110101"}, {"北京市", "北京市", "西城区", "110102"},
            {"北京市", "北京市", "朝阳区", "110105"}, {"北京市", "北京市", "海淀区", "110108"},
            {"上海市", "上海市", "黄浦区", "310101"}, {"上海市", "上海市", "徐汇区", "310104"},
            {"上海市", "上海市", "浦东新区", "310115"},
            {"江苏省", "南京市", "玄武区", "320102"}, {"江苏省", "南京市", "秦淮区", "320104"},
            {"江苏省", "南京市", "建邺区", "320105"}, {"江苏省", "南京市", "鼓楼区", "320106"},
            {"江苏省", "苏州市", "虎丘区", "320505"}, {"江苏省", "苏州市", "吴中区", "320506"},
            {"江苏省", "苏州市", "姑苏区", "320508"},
            {"浙江省", "杭州市", "上城区", "330102"}, {"浙江省", "杭州市", "西湖区", "330106"},
            {"浙江省", "杭州市", "滨江区", "330108"},
            {"浙江省", "宁波市", "海曙区", "330203"}, {"浙江省", "宁波市", "江北区", "330205"},
            {"广东省", "广州市", "越秀区", "440104"}, {"广东省", "广州市", "天河区", "440106"},
            {"广东省", "深圳市", "福田区", "440304"}, {"广东省", "深圳市", "南山区", "440305"},
    };
    private static final Map<String, String> CITY_CODES = new LinkedHashMap<>();

    static {
        CITY_CODES.put("北京市", "110100");
        CITY_CODES.put("上海市", "310100");
        CITY_CODES.put("南京市", "320100");
        CITY_CODES.put("苏州市", "320500");
        CITY_CODES.put("杭州市", "330100");
        CITY_CODES.put("宁波市", "330200");
        CITY_CODES.put("广州市", "440100");
        CITY_CODES.put("深圳市", "440300");
    }

    private final Builder options;
    private final List<String> provinces = new ArrayList<>();
    private final Map<String, List<String>> cities = new LinkedHashMap<>();
    private final Map<String, List<String[]>> districts = new LinkedHashMap<>();
    private OnCityItemClickListener listener;
    private Dialog dialog;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;

    private CityPicker(Builder options) {
        this.options = options;
        for (String[] row : AREAS) {
            if (!cities.containsKey(row[0])) {
                provinces.add(row[0]);
                cities.put(row[0], new ArrayList<>());
            }
            String cityKey = row[0] + row[1];
            if (!districts.containsKey(cityKey)) {
                cities.get(row[0]).add(row[1]);
                districts.put(cityKey, new ArrayList<>());
            }
            districts.get(cityKey).add(row);
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** 显示 */
    public void show() {
        if (dialog == null) {
            build();
        }
        dialog.show();
    }

    private void build() {
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor(options.titleBackground));
        TextView cancel = barText(context, "取消", Color.parseColor(options.cancelColor));
        TextView title = barText(context, options.title, options.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText(context, "确定", Color.parseColor(options.confirmColor));
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        int padding = dp(context, options.padding);
        wheels.setPadding(padding, padding, padding, padding);
        provinceWheel = wheel(context, wheels, options.provinceCyclic);
        cityWheel = wheel(context, wheels, options.cityCyclic);
        districtWheel = wheel(context, wheels, options.districtCyclic);
        if (options.provinceAndCityOnly) {
            districtWheel.setVisibility(android.view.View.GONE);
        }
        root.addView(wheels);

        provinceWheel.setItems(provinces);
        provinceWheel.setCurrentItem(Math.max(0, provinces.indexOf(options.province)));
        fillCities(options.city);
        fillDistricts(options.district);
        provinceWheel.setOnItemSelectedListener(i -> {
            fillCities(null);
            fillDistricts(null);
        });
        cityWheel.setOnItemSelectedListener(i -> fillDistricts(null));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSelected(selected());
            }
        });
    }

    private String[] selected() {
        String province = provinces.get(provinceWheel.getCurrentItem());
        String city = cities.get(province).get(cityWheel.getCurrentItem());
        if (options.provinceAndCityOnly) {
            return new String[]{province, city, "", CITY_CODES.get(city)};
        }
        String[] row = districts.get(province + city).get(districtWheel.getCurrentItem());
        return new String[]{province, city, row[2], row[3]};
    }

    private void fillCities(String select) {
        List<String> list = cities.get(provinces.get(provinceWheel.getCurrentItem()));
        cityWheel.setItems(list);
        cityWheel.setCurrentItem(Math.max(0, list.indexOf(select)));
    }

    private void fillDistricts(String select) {
        String province = provinces.get(provinceWheel.getCurrentItem());
        List<String[]> rows = districts.get(province + cities.get(province).get(cityWheel.getCurrentItem()));
        List<String> names = new ArrayList<>();
        for (String[] row : rows) {
            names.add(row[2]);
        }
        districtWheel.setItems(names);
        districtWheel.setCurrentItem(Math.max(0, names.indexOf(select)));
    }

    private WheelView wheel(Context context, LinearLayout parent, boolean cyclic) {
        WheelView wheel = new WheelView(context);
        wheel.setTextSize(options.textSize);
        wheel.setVisibleItems(options.visibleItems);
        wheel.setCyclic(cyclic);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView barText(Context context, String text, int color) {
        TextView view = new TextView(context);
        int padding = dp(context, 14);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        return view;
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** 构建器 */
    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "选择地区";
        private String titleBackground = "#E9E9E9";
        private int titleColor = Color.BLACK;
        private String confirmColor = "#0A60FF";
        private String cancelColor = "#0A60FF";
        private String province = "江苏省";
        private String city = "南京市";
        private String district = "玄武区";
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int visibleItems = 5;
        private int padding = 5;
        private boolean provinceAndCityOnly;

        public Builder(Context context) {
            this.context = context;
        }

        /** 标题栏背景色 */
        public Builder titleBackgroundColor(String color) {
            titleBackground = color;
            return this;
        }

        /** 文字颜色（这里用作标题文字颜色） */
        public Builder textColor(int color) {
            titleColor = color;
            return this;
        }

        /** 只选省、市 */
        public Builder onlyShowProvinceAndCity(boolean provinceAndCityOnly) {
            this.provinceAndCityOnly = provinceAndCityOnly;
            return this;
        }

        /** 文字大小（sp） */
        public Builder textSize(int size) {
            textSize = size;
            return this;
        }

        /** 标题 */
        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** 省份滚轮循环 */
        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        /** 显示行数 */
        public Builder visibleItemsCount(int count) {
            visibleItems = count;
            return this;
        }

        /** 默认省份 */
        public Builder province(String province) {
            this.province = province;
            return this;
        }

        /** 城市滚轮循环 */
        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        /** 滚轮区域内边距（dp） */
        public Builder itemPadding(int padding) {
            this.padding = padding;
            return this;
        }

        /** 默认城市 */
        public Builder city(String city) {
            this.city = city;
            return this;
        }

        /** 区县滚轮循环 */
        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        /** 默认区县 */
        public Builder district(String district) {
            this.district = district;
            return this;
        }

        /** 确定文字颜色 */
        public Builder confirTextColor(String color) {
            confirmColor = color;
            return this;
        }

        /** 取消文字颜色 */
        public Builder cancelTextColor(String color) {
            cancelColor = color;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
