/*
 * Shows a month calendar that marks the days having tasks, and lists the tasks of the selected day
 * below it. initView requests the current month's task flags and today's tasks, then configures
 * the calendar and its listeners; selecting a date or changing the month issues new requests. The
 * Retrofit callbacks store their results in list or taskDayList and post message 1 or 3 to
 * mHandler. mHandler then decorates the calendar or installs a fresh adapter on the main thread.
 * Months are sent one-based by adding 1 to the calendar's zero-based month.
 */
package com.valvilia.counsellor.task.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TaskDay;
import com.valvilia.counsellor.entity.TaskMonth;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.CalendarAdapter;
import com.valvilia.counsellor.task.view.EventDecorator;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.MyRecyclerView;
import com.valvilia.counsellor.view.OneDayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 议题日历
 */

public class CalendarActivity extends MainBaseActivity implements OnDateSelectedListener {

    private static final String TAG = "CalendarActivity";

    @BindView(R.id.tv_title_name)  TextView       tv_title_name;
    @BindView(R.id.calendarView)   MaterialCalendarView widget;
    @BindView(R.id.brl_view)       MyRecyclerView brl_view;

    /**
     * Today's date, taken once in initView to pick the first month and day to request.
     */
    CalendarDay day;
    Calendar calendar;

    /**
     * Per-day task flags of the month that last answered; each successful month response replaces
     * it, and message 1 reads it.
     */
    List<TaskMonth.ResponseBean> list;
    List<TaskDay.ResponseBean> taskDayList;    // 当天的tas集合

    /**
     * Days flagged with hasTask 1, rebuilt from list for the event decorator.
     */
    List<CalendarDay> myList = new ArrayList<>();

    String token;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ctest_fragment_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void requestTaskMonth(String token,int year,int month) {

        // A fresh list here means a failed request leaves list empty instead of holding the last
        // month's flags.
        list = new ArrayList<>();

        HttpClient.getInstance().service.taskMonth(token,year,month)
                .enqueue(new Callback<TaskMonth>() {
                    @Override
                    public void onResponse(Call<TaskMonth> call, Response<TaskMonth> response) {

                        // Both lists are cleared on any reply, including a non-200 one, so myList
                        // is empty before message 1 rebuilds it.
                        list.clear();
                        myList.clear();

                        // Only a 200 reply with a body posts message 1; otherwise nothing is drawn
                        // for this month.
                        if(response.code() == 200 && response.body() != null){
                            list = response.body().getResponse();
                            mHandler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onFailure(Call<TaskMonth> call, Throwable t) {
                        L.v(TAG,"请求失败");
                    }
                });

    }

    /**
     * Parses a year-month-day string with the default lenient SimpleDateFormat, so unpadded parts
     * such as -3-5 still parse; on a parse failure it logs and returns the current time instead.
     */
    public Date taskTimeForDate2(String date) {

        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        Date dateTime = new Date();
        try {
            dateTime = sdf.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
            L.v(TAG,"错误");
        }

        return dateTime;
    }

    /**
     * Bound to the thread that created the activity, so the decorator and adapter work posted by
     * the network callbacks happens on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    for (TaskMonth.ResponseBean responseBean : list) {

                        // Only entries flagged 1 become marked days; their year, month and day
                        // parts are joined and parsed back into a CalendarDay.
                        if(responseBean.getHasTask() == 1){

                            CalendarDay day = CalendarDay.from(taskTimeForDate2(responseBean.getYear()+"-"+responseBean.getMonth()+"-"+responseBean.getDay()));

                            L.v(TAG,"=====!====="+day);

                            myList.add(day);
                        }
                    }
                    L.v(TAG,"传递的集合长度为"+myList.size());
                    widget.addDecorator(new EventDecorator(getResources().getColor(R.color.main_color),myList));
                    break;

                case 3:

                    // Each selected day gets a fresh adapter that replaces the old one on the
                    // list.
                    CalendarAdapter cAdapter = new CalendarAdapter(CalendarActivity.this);
                    L.v(TAG,"集合长度为"+taskDayList.size());
                    cAdapter.setList(taskDayList);
                    brl_view.setAdapter(cAdapter);

                    break;
            }
        }
    };

    private void initView() {

        tv_title_name.setText("议题日历");

        SharedPreferenceModule mSpm = SharedPreferenceModule.getInstance();
        // Falls back to the string null when no token is stored, and that value is still sent with
        // the requests.
        token = mSpm.getString("token","null");

         calendar = Calendar.getInstance(); //得到当前日历

        day = CalendarDay.from(calendar);

        L.v(TAG,"请求的年为"+day.getYear()+"请求的月为："+(day.getMonth()+1));

        // The month is sent one-based: getMonth 0 for January becomes 1.
        requestTaskMonth(token,day.getYear(),day.getMonth()+1);
        // 请求当天日历上所选日期的任务量
        requestTaskDay(token,day.getYear()+"-"+(day.getMonth()+1)+"-"+day.getDay());

        widget.setTitleFormatter(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy年 M月")));
        widget.setOnDateChangedListener(this);
        widget.setShowOtherDates(MaterialCalendarView.SHOW_ALL);

        //获取当前日期，设置为日历初始选中日期
        final Calendar instance = Calendar.getInstance();
        widget.setSelectedDate(instance.getTime());

        //设置最小和最大日期
        final Calendar instance1 = Calendar.getInstance();
        instance1.set(2014, 1, 1);
        final Calendar instance2 = Calendar.getInstance();
        instance2.set(2027, Calendar.DECEMBER, 31);
        widget.state().edit()
                .setMinimumDate(instance1)
                .setMaximumDate(instance2)
                .commit();

        widget.addDecorators(new TodayDecorator());

        widget.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
            }
        });

        // 日历月份切换事件
        widget.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

                // A month change fetches the newly shown month's flags, again with the month made
                // one-based.
                Log.e("获取当前页面的Date",date.getYear()+"::"+(date.getMonth()+1));

                // 请求某月份的日历

                requestTaskMonth(token,date.getYear(),date.getMonth()+1);

            }
        });
    }

    /**
     * Holds the last selected date; onDateSelected updates it and redraws the decorators.
     */
    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

        oneDayDecorator.setDate(date.getDate());
        // invalidateDecorators reruns every decorator so the newly selected date is redrawn.
        widget.invalidateDecorators();

        // 请求当天日历上所选日期的任务量
        requestTaskDay(token,date.getYear()+"-"+(date.getMonth()+1)+"-"+date.getDay());
    }

    @OnClick(value = {R.id.iv_back})
    public void click(View view) {

        if (view.getId() == R.id.iv_back) {

            finish();

        }
    }

    private void requestTaskDay(String token,String ymd) {

        // Each call makes a new list and points taskDayList at it, and the callback compares its
        // own list with taskDayList to tell whether a newer request has started.
        final List<TaskDay.ResponseBean> dayList = new ArrayList<>();
        taskDayList = dayList;

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(manager);

        HttpClient.getInstance().service.taskDay(token,ymd).enqueue(new Callback<TaskDay>() {
            @Override
            public void onResponse(Call<TaskDay> call, Response<TaskDay> response) {

               // Example: select day A, then day B before A answers; taskDayList now holds B's
               // list, so A's late reply fails the identity check and is dropped instead of mixing
               // into B's list.
               if(response.body() == null || dayList != taskDayList){
                   return;
               }

               L.v(TAG,"查询的数据为"+response.body().toString()+"参数为"+ymd);

               // Result 1 posts message 3 even when the response list is null, which shows an
               // empty list; other results show the server message as a toast.
               if(response.body().getResult() == 1){

                   if(response.body().getResponse() != null){
                       taskDayList.addAll(response.body().getResponse());
                   }
                   mHandler.sendEmptyMessage(3);
               }else{
                   CustomizedUtil.showToast(response.body().getMessage());
               }
            }

            // Failures are ignored, so the task list view is not updated.
            @Override
            public void onFailure(Call<TaskDay> call, Throwable t) {

            }
        });
    }

    /**
     * Sets the background of the current day to today_circle_background; today is captured when
     * the decorator is built, so it does not follow a change of date while the screen stays open.
     */
    private class TodayDecorator implements DayViewDecorator {

        private final CalendarDay today;
        private final Drawable backgroundDrawable;

        public TodayDecorator() {
            today = CalendarDay.today();
            backgroundDrawable = getResources().getDrawable(R.drawable.today_circle_background);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return today.equals(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setBackgroundDrawable(backgroundDrawable);
        }
    }

    /**
     * Produces 30 days, five days apart, starting one month back, after a two-second pause, and
     * paints them red through EventDecorator once it finishes on the main thread.
     */
    private class ApiSimulator extends AsyncTask<Void, Void, List<CalendarDay>> {

        @Override
        protected List<CalendarDay> doInBackground(@NonNull Void... voids) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -1);

            ArrayList<CalendarDay> dates = new ArrayList<>();
            for (int i = 0; i < 30; i++) {
                CalendarDay day = CalendarDay.from(calendar);
                dates.add(day);
                calendar.add(Calendar.DATE, 5);
            }
            return dates;
        }

        @Override
        protected void onPostExecute(@NonNull List<CalendarDay> calendarDays) {
            super.onPostExecute(calendarDays);

            L.v(TAG,"模拟数据集合长度为"+calendarDays.size());

            widget.addDecorator(new EventDecorator(Color.RED, calendarDays));

        }
    }
}
