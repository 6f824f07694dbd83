/*
 * Builds a three-level picker for a loading time (day, part of the day, then an hour slot) and
 * turns the choice into display text plus request parameters. The constructor fills three parallel
 * lists in one pass: initDate() adds each of six days, initSectionList() adds that day's sections,
 * and initHourList() adds their slots. As a result, index i in dateList matches
 * dateSectionList.get(i) and hourList.get(i), and section j matches hourList.get(i).get(j). The
 * picker calls onOptionsSelect() with the three chosen positions. Section hours, codes and the
 * dates for today and tomorrow live on the SectionType enum; its constants are shared, so each new
 * instance overwrites those dates.
 */
package com.example.tianheng.tianheng.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class LoadingTimePickerView implements OnOptionsSelectListener {

    private Context context;
    private OptionsPickerView pvOptions;
    /**
     * Pattern for the dates shown in the picker and for the day passed to needParameter().
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ArrayList<String> dateList = new ArrayList<>();
    private ArrayList<ArrayList<SectionType>> dateSectionList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> hourList = new ArrayList<>();
    private Format numberFormat;

    /**
     * Number of days offered, counting today.
     */
    private static final int DEFAULT_DAYS = 6;
    private onOptionsSelectListener listener;

    public LoadingTimePickerView(Context context, onOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
        initDate();
        initPickerView();
    }
    
    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View v) {
        // Example: today at 14:00, choosing 下午 and "15:00 - 16:00" sends the three labels joined
        // by dashes as display text. It then sends today's yyyy-MM-dd date, type "3" and time
        // "15:00:00".
        if (listener != null) {
            //选中的日期
            String day = dateList.get(option1);
            //选中的时间段
            String section = dateSectionList.get(option1).get(option2).getPickerViewText();
            //选中的精确时间
            String hour = hourList.get(option1).get(option2).get(option3);

            //显示装货时间
            String selectText = day + "-" + section + "-" + hour;
            // The display text goes out first, while day still holds the picker label such as 今天.
            listener.onSelectString(selectText);

            //确认是哪一天
            if (SectionType.TODAY.getName().equals(day)) {
                day = SectionType.TODAY.getDateFormat();
            } else if (SectionType.TOMORROW.getName().equals(day)) {
                day = SectionType.TOMORROW.getDateFormat();
            }
            //确定时间类型
            String timeType = "";
            if (SectionType.WEE_HOURS.getName().equals(section)) {
                timeType = SectionType.WEE_HOURS.getDateType();
            } else if (SectionType.A_M.getName().equals(section)) {
                timeType = SectionType.A_M.getDateType();
            } else if (SectionType.P_M.getName().equals(section)) {
                timeType = SectionType.P_M.getDateType();
            } else if (SectionType.NIGHT.getName().equals(section)) {
                timeType = SectionType.NIGHT.getDateType();
            }
            //确定时间
            String time = "";
            // 都可以 sends an empty time. Otherwise the part before the dash is kept and ":00" is
            // added, so "15:00 - 16:00" gives "15:00:00".
            if (!SectionType.ALL_OK.getName().equals(hour)) {
                String[] split = hour.split("-");
                time = split[0].trim() + ":00";
            }
            listener.needParameter(day, timeType, time);
        }
    }

    //从今天开始共6天的日期，今天和明天显示为文字
    private void initDate() {
        for (int day = 0; day < DEFAULT_DAYS; day++) {
            // A fresh Calendar for each day, moved forward by that many days from now, so its hour
            // of day is always the current hour.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, day);
            if (day == 0) {
                dateList.add(SectionType.TODAY.getName());
                // The real date is stored on the shared enum constant so onOptionsSelect() can
                // turn the 今天 label back into a date.
                SectionType.TODAY.setDateFormat(dateFormat.format(calendar.getTime()));
            } else if (day == 1) {
                dateList.add(SectionType.TOMORROW.getName());
                SectionType.TOMORROW.setDateFormat(dateFormat.format(calendar.getTime()));
            } else {
                String dayStr = dateFormat.format(calendar.getTime());
                dateList.add(dayStr);
            }
            // Only day 0 is the base day, whose sections and slots are cut by the current hour.
            initSectionList(day == 0, calendar);
        }
    }

    //每天可选的时间段，今天只包括当前时间所在及之后的时间段
    private void initSectionList(boolean isBaseDay, Calendar curCalendar) {
        ArrayList<SectionType> list = new ArrayList<>();
        // Every day starts with 全天, so a section position of 0 always means the whole day.
        list.add(SectionType.ALL_DAY);
        int curHour = curCalendar.get(Calendar.HOUR_OF_DAY);
        // For today, sections that end before the current hour are left out. For example, at 14:00
        // the list is 全天, 下午, 晚上.
        if (isBaseDay) {
            if (0 <= curHour && curHour < 6) {
                list.add(SectionType.WEE_HOURS);
                list.add(SectionType.A_M);
                list.add(SectionType.P_M);
                list.add(SectionType.NIGHT);
            } else if (6 <= curHour && curHour < 12) {
                list.add(SectionType.A_M);
                list.add(SectionType.P_M);
                list.add(SectionType.NIGHT);
            } else if (6 <= curHour && curHour < 18) {
                list.add(SectionType.P_M);
                list.add(SectionType.NIGHT);
            } else if (18 <= curHour && curHour < 24) {
                list.add(SectionType.NIGHT);
            }
        } else {
            list.add(SectionType.WEE_HOURS);
            list.add(SectionType.A_M);
            list.add(SectionType.P_M);
            list.add(SectionType.NIGHT);
        }
        dateSectionList.add(list);
        // Slots are built from this same list at once, which keeps hourList index-aligned with
        // dateSectionList.
        initHourList(list, isBaseDay, curHour);
    }

    /**
     * Every section's first slot is 都可以, and a 24-hour section (全天) gets only that. Other sections
     * list one-hour slots labelled from start+1 up to end. For example, 上午 gives 07:00 - 08:00
     * through 12:00 - 13:00, and 晚上 ends at 24, which formatNumber() shows as 00:00 - 01:00.
     */
    private void initHourList(ArrayList<SectionType> list, boolean isBaseDay, int curHour) {
        ArrayList<ArrayList<String>> hours = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ArrayList<String> timeList = new ArrayList<>();
            hours.add(timeList);
            int end = list.get(i).getEnd();
            int start = list.get(i).getStart();

            if (end - start == 24) {
                timeList.add(SectionType.ALL_OK.getName());
            } else {
                timeList.add(SectionType.ALL_OK.getName());
                if (isBaseDay) {
                    // On today, a section that holds the current hour strictly inside it starts
                    // just after that hour; at 14:00, 下午 offers 15:00 - 16:00 through 18:00 -
                    // 19:00. When the current hour equals the section start, the whole section is
                    // listed.
                    if (start < curHour && curHour < end) {
                        for (int j = curHour + 1; j <= end; j++) {
                            timeList.add(formatNumber(j));
                        }
                    } else {
                        for (int j = start; j < end; j++) {
                            timeList.add(formatNumber(j + 1));
                        }
                    }
                } else {
                    for (int j = start; j < end; j++) {
                        timeList.add(formatNumber(j + 1));
                    }
                }
            }
        }
        hourList.add(hours);
    }

    /**
     * Turns an hour into a one-hour label with two-digit hours, wrapping 24 to 0: 9 gives "09:00 -
     * 10:00" and 24 gives "00:00 - 01:00". The DecimalFormat is created on first use and then
     * reused.
     */
    private String formatNumber(int num) {
        if (num == 24) {
            num = 0;
        }
        if (numberFormat == null) {
            numberFormat = new DecimalFormat("00");
        }
        String start = "";
        String end;
        try {
            start = numberFormat.format(num);
            end = numberFormat.format(num + 1);
        } catch (Exception e) {
            e.printStackTrace();
            end = "";
        }
        return start + ":00 - " + end + ":00";
    }

    //初始化日期选择器
    private void initPickerView() {
        // This object is passed as the select listener, so a confirmed choice arrives in
        // onOptionsSelect().
        pvOptions = new OptionsPickerBuilder(context, this)
                .setTitleText("请选择装货时间")
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.parseColor("#E5E4E2"))
                .setTitleColor(Color.BLACK)
                .setLineSpacingMultiplier(2.0f)
                .setSubmitCancelColor(Color.parseColor("#706E6F"))
                .setTextColorOut(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setOutSideCancelable(true)
                .isDialog(false)
                .setSelectOptions(0)
                .build();
        // The picker looks up each inner list by the outer position, so all three lists must stay
        // parallel.
        pvOptions.setPicker(dateList, dateSectionList, hourList);
    }

    public void show() {
        if (pvOptions != null) {
            pvOptions.show();
        }
    }

    /**
     * onSelectString receives the display text. needParameter receives the date, the section code
     * ("" for 全天) and the start time ("" for 都可以).
     */
    public interface onOptionsSelectListener {
        void onSelectString(String selectText);

        void needParameter(String day, String timeType, String hour);
    }

    /**
     * Enum constants are singletons, so the dateFormat set on TODAY and TOMORROW is shared by
     * every picker and holds the values from the last one built. Only the four part-of-day
     * sections have a type code. ALL_DAY spans 0 to 24, and the label-only constants keep start
     * and end at 0.
     */
    enum SectionType implements IPickerViewData {
        WEE_HOURS("凌晨", 0, 6,"1"),
        A_M("上午", 6, 12,"2"),
        P_M("下午", 12, 18,"3"),
        NIGHT("晚上", 18, 24,"4"),
        ALL_DAY("全天", 0, 24),
        TODAY("今天"),
        TOMORROW("明天"),
        ALL_OK("都可以");

        private String name;
        private int start;
        private int end;
        private String dateFormat;
        private String dateType;

        SectionType(String name, int start, int end,String dateType) {
            this.name = name;
            this.start = start;
            this.end = end;
            this.dateType = dateType;
        }

        SectionType(String name, int start, int end) {
            this.name = name;
            this.start = start;
            this.end = end;
        }

        SectionType(String name) {
            this.name = name;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        public void setDateFormat(String dateFormat) {
            this.dateFormat = dateFormat;
        }

        public String getDateFormat() {
            return dateFormat;
        }


        public String getDateType() {
            return dateType;
        }
    }
}
