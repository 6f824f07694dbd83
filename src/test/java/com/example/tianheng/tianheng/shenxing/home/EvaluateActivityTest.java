package com.example.tianheng.tianheng.shenxing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.backend.Backend;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.TabPagerAdapter;
import com.example.tianheng.tianheng.shenxing.MainActivity;
import com.example.tianheng.tianheng.support.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeMap;

/** The shipper rates the driver of a delivered order from my orders, whose row then reloads. */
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

    private static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        TestSupport.idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void theEvaluationReachesTheStandInAndCloses() {
        Backend backend = TestSupport.useBackend();
        TestSupport.saveLogin("13800000000", "token-13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = ((TabPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(0)
                .getView().findViewById(R.id.pullRecycleview);
        TestSupport.waitFor("my orders", () -> list.getAdapter().getItemCount() == 7);
        row(list, 3).findViewById(R.id.evaluateOrder).performClick();
        Activity activity = Robolectric.buildActivity(EvaluateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        rate(activity, 5, 0, 3);
        assertEquals("请为每一项打分", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_evaluate)).setText(" 准时送达 ");
        rate(activity, 5, 4, 3);
        TestSupport.waitFor("evaluated", activity::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("{attitude=4, content=准时送达, goodsInfo=5, orderId=SX202008010016, phone=13800000000, standard=3}",
                new TreeMap<>(backend.lastRequest("/consignor/addEvaluate").params()) + "");
        TestSupport.waitFor("row reloaded", () -> ((TextView) row(list, 3).findViewById(R.id.state)).getText().toString().equals("已评价"));
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.evaluateOrder).getVisibility());

        Activity again = open();
        rate(again, 5, 5, 5);
        TestSupport.waitFor("refused", () -> "该运单已评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(2, backend.requests("/consignor/addEvaluate").size());
    }
}
