package com.example.tianheng.tianheng.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.DialogBean;
import com.example.tianheng.tianheng.picker.DialogPickerItem;
import com.example.tianheng.tianheng.support.TestSupport;
import com.example.tianheng.tianheng.util.DialogDataHelp;
import com.example.tianheng.tianheng.view.ScrollPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The address picker pads its rows and reports the row a scroll settles on. */
@RunWith(RobolectricTestRunner.class)
public class ScrollPickerAdapterTest {

    private static DialogBean bean(String... f) {
        DialogBean b = new DialogBean();
        b.setProvince(f[0]);
        b.setCity(f[1]);
        b.setCountry(f[2]);
        b.setProvinceCode(f[3]);
        b.setCityCode(f[4]);
        b.setCountryCode(f[5]);
        return b;
    }

    @Test
    public void padsTheDataAndReportsTheSettledRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollPickerView picker = new ScrollPickerView(activity);
        picker.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(picker, new ViewGroup.LayoutParams(-1, -2));
        List<String> reported = new ArrayList<>();
        RecyclerView.Adapter adapter = new ScrollPickerAdapter.ScrollPickerBuilder<DialogBean>(activity, picker)
                .setPadding(1)
                .setVisibleCount(3)
                .setData(Arrays.asList(bean("江苏省", "南京市", "建邺区", "320000", "320100", "320105"),
                        bean("上海市", "上海市", "浦东新区", "310000", "310100", "310115")))
                .setSelectedColor("#E5E5E5")
                .setItemRenderer(new DialogPickerItem())
                .setOnItemSelectedListener(new ScrollPickerAdapter.OnItemSelectedListener() {
                    @Override
                    public void onSelectedItemClicked(String text) {
                        reported.add(text);
                    }

                    @Override
                    public void onSelectedItemAddressId(String provinceId, String cityId, String districtId) {
                        reported.add(provinceId + "/" + cityId + "/" + districtId);
                    }
                })
                .build();
        picker.setAdapter(adapter);
        TestSupport.idle();

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(picker, 0);
            adapter.onBindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.tv_picker_item)).getText().toString());
        }
        assertEquals(Arrays.asList("", "江苏省南京市建邺区", "上海市浦东新区", ""), rows);
        int rowHeight = picker.getChildAt(0).getHeight();
        assertEquals(3 * rowHeight, picker.getHeight());

        picker.smoothScrollBy(0, rowHeight);
        TestSupport.idleFor(2000);
        assertEquals(Arrays.asList("上海市浦东新区", "310000/310100/310115"), reported);
        picker.smoothScrollBy(0, -rowHeight);
        TestSupport.idleFor(2000);
        assertEquals(Arrays.asList("江苏省南京市建邺区", "320000/320100/320105"), reported.subList(2, 4));
        assertNull(DialogDataHelp.getAddressText(null));
    }
}
