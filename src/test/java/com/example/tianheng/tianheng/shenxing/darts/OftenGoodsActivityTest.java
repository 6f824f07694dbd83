package com.example.tianheng.tianheng.shenxing.darts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.backend.Backend;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.support.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The often-goods list. */
@RunWith(RobolectricTestRunner.class)
public class OftenGoodsActivityTest {

    @Test
    public void oftenGoodsAreListedOpenTheReleaseScreenAndAreDeleted() {
        Backend backend = TestSupport.useBackend();
        TestSupport.saveLogin("13800000000", "token-13800000000");
        OftenGoodsActivity activity = Robolectric.buildActivity(OftenGoodsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_often_goods);
        TestSupport.waitFor("often goods", () -> list.getChildCount() == 3);

        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReleaseDartsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("OftenState", intent.getStringExtra("type"));
        assertEquals("[502]", intent.getIntegerArrayListExtra("id") + "");
        assertEquals(502, ((ReleaseBean.DataBean) intent.getSerializableExtra("ReleaseBean")).getId());

        list.getChildAt(1).findViewById(R.id.tv_often_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        TestSupport.waitFor("row deleted", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("502", backend.lastRequest("/order/deleteOftenGoods").param("id"));
        TestSupport.idle();
        list.getChildAt(1).performClick();
        assertEquals("[503]", shadowOf(activity).getNextStartedActivity().getIntegerArrayListExtra("id") + "");
    }
}
