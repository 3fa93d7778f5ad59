/*
 * Opens the main screen for a logged-in user, goes through the personal tab to the topic calendar,
 * and checks its topic list before and after a day is picked. The day is picked by calling the
 * activity's date listener directly with the calendar view found by id. After that, only the topic
 * whose running period covers the chosen day may remain in the list.
 */
package com.valvilia.counsellor.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.task.activity.CalendarActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The topic calendar (from the personal centre) lists the topics running on the chosen day. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    @Test
    public void choosingADayListsItsTopics() {
        ui.loggedInAs("13800000004").launch(MainActivity.class);
        ui.click("tv_tab_personage").click("ll_calendar");
        // The cast assumes the calendar activity is in front after the two clicks. A
        // ClassCastException here means the navigation ended on some other screen.
        CalendarActivity calendar = (CalendarActivity) ui.top();
        assertTrue(ui.texts().contains("议题日历"));
        assertTrue(ui.texts().contains("优化营商环境政策评估"));
        // 1 July 2026: one topic had ended the day before, another began in September
        calendar.onDateSelected((MaterialCalendarView) ui.view("calendarView"), CalendarDay.from(2026, 6, 1), true);
        ui.settle();
        assertTrue(ui.texts().contains("基层社会治理创新研究"));
        assertFalse(ui.texts().contains("传统文化数字化保护"));
        assertFalse(ui.texts().contains("优化营商环境政策评估"));
    }
}
