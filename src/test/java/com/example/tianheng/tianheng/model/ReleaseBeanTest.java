package com.example.tianheng.tianheng.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** The loading time the lists show: day (DateUtil), stage and hours, or the stored times. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseBeanTest {

    private static ReleaseBean.DataBean row(String json) {
        return new Gson().fromJson(json, ReleaseBean.DataBean.class);
    }

    @Test
    public void dayStageAndHoursAreComposed() {
        LocalDate today = LocalDate.now();
        ReleaseBean.DataBean bean = row("{loadingDay:'" + today + "',loadingDayStage:'2',loadingTimeFrom:'08:00',"
                + "loadingTimeTo:'10:00',arriveTime:'stored',loadingTime:'stored'}");
        assertEquals("今天 上午08:00 - 10:00", bean.getArriveTime());
        assertEquals("今天 上午08:00 - 10:00", bean.getLoadingTime());

        assertEquals("明天 晚上 都可以", row("{loadingDay:'" + today.plusDays(1) + "',loadingDayStage:'4'}").getLoadingTime());
        assertEquals("2020-01-05  都可以", row("{loadingDay:'2020-01-05',loadingDayStage:'9'}").getArriveTime());
        assertEquals("2020-01-05 08:00", row("{loadingDay:'2020-01-05',loadingDayStage:'9',loadingTimeFrom:'08:00'}").getArriveTime());
        assertEquals("2020-01-05 08:00", row("{arriveTime:'2020-01-05 08:00'}").getArriveTime());
    }
}
