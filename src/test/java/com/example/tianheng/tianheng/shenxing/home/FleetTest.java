package com.example.tianheng.tianheng.shenxing.home;

import static android.Manifest.permission.READ_CONTACTS;
import static com.example.tianheng.tianheng.support.TestSupport.idle;
import static com.example.tianheng.tianheng.support.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.backend.ApiRequest;
import com.example.backend.Backend;
import com.example.backend.FleetArea;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.support.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Fleets, their drivers, adding drivers by search, from a profile and from the address book. */
@RunWith(RobolectricTestRunner.class)
public class FleetTest {
    private static final String ADD = "/consignor/fleet/addteammember";
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.useBackend();
        TestSupport.saveLogin("13800000000", "token-13800000000");
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    /** The laid-out row at position i of a list whose adapter holds n rows. */
    private static View row(RecyclerView list, int n, int i) {
        waitFor(n + " rows", () -> list.getAdapter().getItemCount() == n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void toast(String text) {
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void pickType(AddFleetActivity add, int i) {
        click(add.tvTypeFleet);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, i, i);
    }

    private List<String> fleet(int i) {
        return backend.area(FleetArea.class).fleets.get(i).drivers;
    }

    @Test
    public void addFleetChecksNameThenTypeSavesAndTheListReloads() {
        FleetMineActivity mine = start(FleetMineActivity.class, null);
        RecyclerView fleets = mine.findViewById(R.id.rv_fleet);
        row(fleets, 2, 0);
        click(mine.findViewById(R.id.tv_tile_next));
        AddFleetActivity add = start(AddFleetActivity.class, shadowOf(mine).getNextStartedActivity());
        click(add.tvSaveFleet);
        toast("请输入车队名称");
        add.etNameFleet.setText("城配车队");
        click(add.tvSaveFleet);
        toast("请选择车队类型");
        pickType(add, 1);
        assertEquals("外部车队", add.tvTypeFleet.getText().toString());
        click(add.tvSaveFleet);
        waitFor(add::isFinishing);
        ApiRequest r = backend.lastRequest("/consignor/fleet/addfleet");
        assertEquals("城配车队/1/13800000000", r.param("fleetName") + "/" + r.param("fleetType") + "/" + r.param("phone"));
        View added = row(fleets, 3, 2);
        assertEquals("城配车队外部车队", text(added, R.id.tv_fleet_name) + text(added, R.id.tv_fleet_type));
    }

    @Test
    public void fleetDriversSearchPagesAndAdds() {
        FleetMineActivity mine = start(FleetMineActivity.class, null);
        click(row(mine.findViewById(R.id.rv_fleet), 2, 0));
        FleetDriverActivity drivers = start(FleetDriverActivity.class, shadowOf(mine).getNextStartedActivity());
        RecyclerView members = drivers.findViewById(R.id.rv_fleet_driver);
        assertEquals("张伟", text(row(members, 3, 0), R.id.tv_name_driver_child));
        click(drivers.findViewById(R.id.tv_tile_next));
        SearchAddDriverActivity search = start(SearchAddDriverActivity.class, shadowOf(drivers).getNextStartedActivity());
        RecyclerView found = search.pullToSearchDriver.getRefreshableView();
        row(found, 10, 0);
        search.pullToSearchDriver.setRefreshing(false);
        row(found, 11, 10);
        assertEquals("2", backend.lastRequest("/consignor/fleet/queryallmemberByFleetId").param("pageNo"));
        search.pullToSearchDriver.setRefreshing(true);
        row(found, 10, 0);
        search.etSearchDriver.setText("朱峰");
        assertEquals("苏A11554/17.5米/高栏车", text(row(found, 1, 0), R.id.tv_info_driver_child));
        int asked = backend.requests().size();
        search.pullToSearchDriver.setRefreshing(false);
        assertEquals(asked, backend.requests().size());
        click(search.delete);
        click(row(found, 10, 0).findViewById(R.id.tv_add_driver));
        waitFor(() -> found.getAdapter().getItemCount() == 9);
        assertEquals("304", backend.lastRequest(ADD).param("vehicleId"));
        search.onBackPressed();
        row(members, 4, 3);
    }

    @Test
    public void joinFleetFromADriversProfile() {
        Activity host = start(Activity.class, null);
        QueryGoodsActivity.start(host, "13900000006", QueryGoodsActivity.UserType.driver);
        QueryGoodsActivity profile = start(QueryGoodsActivity.class, shadowOf(host).getNextStartedActivity());
        waitFor(() -> profile.tvCarCode.getText().toString().equals("苏A10666"));
        click(profile.tvTileNext);
        FleetMineActivity mine = start(FleetMineActivity.class, shadowOf(profile).getNextStartedActivity());
        click(row(mine.findViewById(R.id.rv_fleet), 2, 1));
        waitFor(mine::isFinishing);
        toast("添加成功");
        assertEquals(Arrays.asList("13900000004", "13900000005", "13900000006"), fleet(1));
    }

    @Test
    public void addressBookSendsTheContactsNumbersAndAddsAListedDriver() {
        SearchAddDriverActivity search = start(SearchAddDriverActivity.class, new Intent().putExtra("fleetId", "1"));
        click(search.tvTileNext);
        QueryAddressBookActivity book = start(QueryAddressBookActivity.class, shadowOf(search).getNextStartedActivity());
        assertEquals(READ_CONTACTS, shadowOf(book).getLastRequestedPermission().requestedPermissions[0]);
        String[] numbers = {"+86 139-0000-0005", "13900000009", "010-88001000", "13900000001"};
        shadowOf(book.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new BaseCursor() {
            int i = -1;

            @Override
            public boolean moveToNext() {
                return ++i < numbers.length;
            }

            @Override
            public String getString(int column) {
                return numbers[i];
            }

            @Override
            public void close() {
            }
        });
        book.onRequestPermissionsResult(contacts.permissions.PERMISSION_CODE, new String[]{READ_CONTACTS}, new int[]{0});
        RecyclerView list = book.findViewById(R.id.rv_address_book);
        assertEquals("陈杰", text(row(list, 2, 0), R.id.tv_name_driver_child));
        assertEquals("13900000005,13900000009,13900000001", backend.lastRequest("/consignor/phoneBook").param("mobiles"));
        click(row(list, 2, 1).findViewById(R.id.tv_add_driver));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("309", backend.lastRequest(ADD).param("vehicleId"));
    }

    @Test
    public void serverRefusalsKeepTheScreensOpen() {
        AddFleetActivity add = start(AddFleetActivity.class, null);
        add.etNameFleet.setText("自有车队");
        pickType(add, 0);
        click(add.tvSaveFleet);
        toast("车队名称已存在");
        assertFalse(add.isFinishing());
        FleetMineActivity.start(add, "301");
        FleetMineActivity mine = start(FleetMineActivity.class, shadowOf(add).getNextStartedActivity());
        click(row(mine.findViewById(R.id.rv_fleet), 2, 0));
        toast("该司机已在车队中");
        assertFalse(mine.isFinishing());
    }

    @Test
    public void searchKeepsARefusedRowAndAddingTheLastRowReloadsAndNotifies() {
        FleetDriverActivity drivers = start(FleetDriverActivity.class, new Intent().putExtra("fleetId", "1"));
        RecyclerView members = drivers.findViewById(R.id.rv_fleet_driver);
        row(members, 3, 0);
        click(drivers.findViewById(R.id.tv_tile_next));
        SearchAddDriverActivity search = start(SearchAddDriverActivity.class, shadowOf(drivers).getNextStartedActivity());
        RecyclerView found = search.pullToSearchDriver.getRefreshableView();
        View first = row(found, 10, 0);
        fleet(0).add("13900000004");
        click(first.findViewById(R.id.tv_add_driver));
        toast("该司机已在车队中");
        assertEquals(10, found.getAdapter().getItemCount());
        search.etSearchDriver.setText("朱峰");
        click(row(found, 1, 0).findViewById(R.id.tv_add_driver));
        row(found, 9, 0);
        assertEquals("13900000014", fleet(0).get(4));
        search.onBackPressed();
        row(members, 5, 4);
    }

    @Test
    public void addressBookRefusedPermissionUploadsNothing() {
        QueryAddressBookActivity book = start(QueryAddressBookActivity.class, new Intent().putExtra("fleetId", "1"));
        book.onRequestPermissionsResult(contacts.permissions.PERMISSION_CODE, new String[]{READ_CONTACTS}, new int[]{-1});
        assertEquals(contacts.permissions.PERMISSION_TIP, ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("/consignor/phoneBook"));
    }
}
