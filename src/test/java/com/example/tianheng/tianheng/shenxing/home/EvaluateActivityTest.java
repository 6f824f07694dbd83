package com.example.tianheng.tianheng.shenxing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.example.backend.Backend;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.support.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeMap;

/** Job 17: the shipper rates the driver of a delivered order. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {

    private static Activity open() {
        Intent intent = new Intent(TestSupport.app(), EvaluateActivity.class).putExtra("orderId", "SX202008010016");
        return Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
    }

    private static void rate(Activity activity, int goods, int attitude, int standard) {
        ((RatingBar) activity.findViewById(R.id.rb_goods_info)).setRating(goods);
        ((RatingBar) activity.findViewById(R.id.rb_attitude)).setRating(attitude);
        ((RatingBar) activity.findViewById(R.id.rb_standard)).setRating(standard);
        activity.findViewById(R.id.tv_evaluate_commit).performClick();
    }

    @Test
    public void theEvaluationReachesTheStandInAndCloses() {
        Backend backend = TestSupport.useBackend();
        TestSupport.saveLogin("13800000000", "token-13800000000");
        Activity activity = open();
        rate(activity, 5, 0, 3);
        assertEquals("请为每一项打分", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_evaluate)).setText(" 准时送达 ");
        rate(activity, 5, 4, 3);
        TestSupport.waitFor("evaluated", activity::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("{attitude=4, content=准时送达, goodsInfo=5, orderId=SX202008010016, phone=13800000000, standard=3}",
                new TreeMap<>(backend.lastRequest("/consignor/addEvaluate").params()) + "");

        Activity again = open();
        rate(again, 5, 5, 5);
        TestSupport.waitFor("refused", () -> "该运单已评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(2, backend.requests("/consignor/addEvaluate").size());
    }
}
