package com.example.tianheng.tianheng.shenxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.TabPagerAdapter;
import com.example.tianheng.tianheng.shenxing.darts.OftenGoodsActivity;
import com.example.tianheng.tianheng.shenxing.darts.ReleaseStateActivity;
import com.example.tianheng.tianheng.shenxing.home.FleetMineActivity;
import com.example.tianheng.tianheng.shenxing.home.SourceHallActivity;
import com.example.tianheng.tianheng.shenxing.home.SpecialLineActivity;
import com.example.tianheng.tianheng.shenxing.home.fragment.TransferOrderFragment;
import com.example.tianheng.tianheng.shenxing.home.fragment.TransferOrderListFragment;
import com.example.tianheng.tianheng.shenxing.login.LoginActivity;
import com.example.tianheng.tianheng.shenxing.mine.MineAuthActivity;
import com.example.tianheng.tianheng.shenxing.register.AuthenticationActivity;
import com.example.tianheng.tianheng.support.TestSupport;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The main screen after login: tabs, transfer selection, entries and event 1144. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void afterLoginTheTabsShowAndSelectedOrdersGoToTransfer() {
        TestSupport.useBackend();
        TestSupport.grantPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phoneNumber)).setText("13800000000");
        ((EditText) login.findViewById(R.id.phonePassword)).setText("abc123");
        login.findViewById(R.id.login).performClick();
        Intent[] next = new Intent[1];
        TestSupport.waitFor("main screen", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();

        TabLayout tabs = main.findViewById(R.id.tab_main);
        assertEquals(2, tabs.getTabCount());
        assertEquals("我的运单", tabs.getTabAt(0).getText().toString());
        assertEquals("转运单", tabs.getTabAt(1).getText().toString());
        ViewPager pager = main.findViewById(R.id.vp_main);
        tabs.getTabAt(1).select();
        TestSupport.idle();
        TransferOrderFragment transfer = (TransferOrderFragment) ((TabPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView list = transfer.getCurrentFragment().getView().findViewById(R.id.pullRecycleview);
        // Every list that loads clears the selection: select once all have loaded.
        TestSupport.waitFor("transfer rows", () -> list.findViewHolderForAdapterPosition(0) != null && transfer
                .getChildFragmentManager().getFragments().stream().allMatch(f -> ((TransferOrderListFragment) f).ready));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_shape).performClick();
        assertEquals("已选 1 单", ((TextView) main.findViewById(R.id.tv_main_selected)).getText().toString());
        main.findViewById(R.id.tv_main_transfer).performClick();
        Intent host = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseStateActivity.class.getName(), host.getComponent().getClassName());
        assertEquals(Collections.singletonList(31), host.getIntegerArrayListExtra("orderIds"));

        int[] entries = {R.id.tv_entry_special_line, R.id.tv_entry_source_hall, R.id.tv_entry_fleet,
                R.id.tv_entry_often_goods, R.id.tv_entry_release_state, R.id.tv_entry_company_auth, R.id.tv_entry_real_auth};
        Class<?>[] screens = {SpecialLineActivity.class, SourceHallActivity.class, FleetMineActivity.class,
                OftenGoodsActivity.class, ReleaseStateActivity.class, MineAuthActivity.class, AuthenticationActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertNull(opened.getIntegerArrayListExtra("orderIds"));
        }

        EventBusUtil.postEvent(new EventBean<>(1144, 148));
        TestSupport.idle();
        assertEquals(0, pager.getCurrentItem());
    }
}
