package com.example.tianheng.tianheng;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.backend.Backend;
import com.example.tianheng.tianheng.shenxing.MainActivity;
import com.example.tianheng.tianheng.shenxing.login.LoginActivity;
import com.example.tianheng.tianheng.support.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of `mvn test`): runs the app on Robolectric against the
 * backend stand-in, logs in with the seeded account and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Backend backend = TestSupport.useBackend();
        System.out.println("backend stand-in: " + backend.baseUrl());
        TestSupport.grantPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        System.out.println("login screen: " + login.getClass().getSimpleName());
        ((EditText) login.findViewById(R.id.phoneNumber)).setText("13800000000");
        ((EditText) login.findViewById(R.id.phonePassword)).setText("abc123");
        login.findViewById(R.id.login).performClick();
        Intent[] next = new Intent[1];
        TestSupport.waitFor("the main screen", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab: " + tabs.getTabAt(i).getText());
        }
        RecyclerView orders = main.findViewById(R.id.pullRecycleview);
        TestSupport.waitFor("my orders", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0);
        orders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        orders.layout(0, 0, 1080, 1920);
        for (int i = 0; i < orders.getChildCount(); i++) {
            View row = orders.getChildAt(i);
            System.out.println("order: " + text(row, R.id.orderNumber) + "  " + text(row, R.id.fromAddress)
                    + " -> " + text(row, R.id.toAddress));
        }
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
