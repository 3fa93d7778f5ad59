/*
 * Draws a bar chart with the XCL-Charts BarChart. chartRender configures axes, padding, label
 * formatting and bar styling once at construction, and onSizeChanged gives the chart its drawing
 * range. chartLabels and chartDataSet append categories and one bar series to the lists passed to
 * the chart. setMaxValue picks a data-axis ceiling and tick interval from the largest value.
 * Construction also starts a background thread that shrinks the top padding in eight steps with
 * postInvalidate between them, while render draws the chart on each pass. Only the first ten bars
 * and labels are shown; later bars are transparent and their labels are empty.
 */
package com.valvilia.counsellor.personage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import com.valvilia.counsellor.task.view.DemoView;
import com.valvilia.counsellor.util.L;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarChart;
import org.xclcharts.chart.BarData;
import org.xclcharts.chart.CustomLineData;
import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.renderer.XEnum;

public class BarChartView1 extends DemoView implements Runnable {

    private String TAG="BarChartView1";

    /**
     * Single chart instance shared by the setup, sizing, animation and drawing code.
     */
    private BarChart chart = new BarChart();



    //分类轴标签集合
    private List<String> chartLabels = new LinkedList<String>();

    //数据轴刻度值集合
    private List<BarData> chartData = new LinkedList<BarData>();

    private List<CustomLineData> mCustomLineDataset = new LinkedList<CustomLineData>();

    List<String> aList = new ArrayList();

    int maxValue;


    public BarChartView1(Context context) {
        super(context);
        initView();
    }

    public BarChartView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BarChartView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        chartRender();
        //綁定手势滑动事件
        this.bindTouch(this,chart);
        // The thread runs chartAnimation through run, repeatedly changing padding on the same
        // chart object that render draws.
        new Thread(this).start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //图所占范围大小
        chart.setChartRange(w, h);
    }

    /**
     * Worked buckets: max 150 gives a ceiling of 200 with a step of 40, and 250 gives 300 with a
     * step of 60. Anything above 300 gives 400 with a step of 80, and 100 or less, including zero
     * or negatives, gives 100 with a step of 20. Each ceiling therefore has five tick intervals.
     */
    public void setMaxValue(int max){
       this.maxValue = max;
        chart.getDataAxis().setAxisMin(0d);
        chart.getDataAxis().hideTickMarks();

        if (max>100 && max<=200){
            chart.getDataAxis().setAxisMax(200d);
            chart.getDataAxis().setAxisSteps(1);
            chart.getDataAxis().setDetailModeSteps(40);
        }else if (max > 200 && max <= 300){
            chart.getDataAxis().setAxisMax(300d);
            chart.getDataAxis().setAxisSteps(1);
            chart.getDataAxis().setDetailModeSteps(60);
        }else if (max>300){
            chart.getDataAxis().setAxisMax(400d);
            chart.getDataAxis().setDetailModeSteps(80);
            chart.getDataAxis().setAxisSteps(1);
        }else {
            chart.getDataAxis().setAxisMax(100d);
            chart.getDataAxis().setDetailModeSteps(20);
            chart.getDataAxis().setAxisSteps(1);
        }
    }

    private void chartRender() {
        try {
            //设置绘图区默认缩进px值
            int[] ltrb = getBarLnDefaultSpadding2();
            // The four values are applied as left, top, right and bottom, and chartAnimation later
            // multiplies only the top value.
            chart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);

            //数据源
            chart.setDataSource(chartData);
            //分类轴标签集合
            chart.setCategories(chartLabels);

            chart.setCustomLines(mCustomLineDataset);
            // The plot area is widened by 200 px beyond the view width.
            chart.getPlotArea().extWidth(200f);

            //显示柱形个数处理,横向滑动时可以手势滚动显示。
            chart.setPlotPanMode(XEnum.PanMode.HORIZONTAL);
            //禁用手势缩放
            chart.disableScale();

            //显示横向网格。
            chart.getPlotGrid().showHorizontalLines();

            chart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack() {
                @Override
                public String textFormatter(String value) {
                    // Axis labels arrive as text, so they are parsed and reformatted with the
                    // pattern #0 to drop decimals, for example "40.0" becomes "40".
                    Double tval = Double.parseDouble(value);
                    return (new DecimalFormat("#0")).format(tval).toString();
                }
            });

            //柱形最大宽度
            chart.getBar().setBarMaxPxWidth(50);
            // The 70-degree rotation with left alignment keeps long category names from
            // overlapping under bars that are at most 50 px wide.
            chart.getCategoryAxis().setTickLabelRotateAngle(70f);
            chart.getCategoryAxis().getTickLabelPaint().setTextSize(30);

            chart.getCategoryAxis().hideTickMarks();
            chart.getCategoryAxis().getTickLabelPaint().setTextAlign(Paint.Align.LEFT);
            chart.getDataAxis().getTickLabelPaint().setTextSize(30);

            chart.getBar().setItemLabelVisible(true);
            chart.setItemLabelFormatter(new IFormatterDoubleCallBack() {
                @Override
                public String doubleFormatter(Double value) {
                    // Values shown above bars are formatted with the same #0 pattern, so 12.6 is
                    // shown as 13.
                    return (new DecimalFormat("#0")).format(value).toString();
                }
            });
            chart.getPlotLegend().hide();
            chart.getBar().setBarInnerMargin(0.1f);

            //禁用平移
            chart.disablePanMode();
            //禁用高精度模式
            chart.disableHighPrecision();

            //柱形居中于刻度线
            chart.setBarCenterStyle(XEnum.BarCenterStyle.TICKMARKS);
            chart.getDataAxis().setAxisLineStyle(XEnum.AxisLineStyle.FILLCAP);
            chart.getCategoryAxis().setAxisLineStyle(XEnum.AxisLineStyle.FILLCAP);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void chartDataSet(List<Double> lists) {
        // Colours are matched to values by index. Indexes 0 to 9 are dark blue and index 10 and
        // above are fully transparent, so 12 values show 10 visible bars.
        List<Integer> colors = new LinkedList<Integer>();

        BarData BarDataTemp = null;



        for (int i = 0; i < lists.size(); i++) {
            L.v(TAG,"放假啦"+i);

            if (i > 9) {
                L.v(TAG,"透明啦");
                colors.add(Color.parseColor("#00000000"));//设置透明不显示
            } else {
                colors.add(Color.parseColor("#015293"));
            }
            // A new BarData is built on every pass, but only the one from the last pass, which
            // holds the complete colour list and all values, is added as the single series.
            BarDataTemp = new BarData("", lists, colors, Color
                    .rgb(53, 169, 239));
        }
        chartData.add(BarDataTemp);

    }

    /**
     * 标签集合
     */
    public void chartLabels(List<String> lists) {
        for (int i = 0; i < lists.size(); i++){
            // Uses the same cutoff as chartDataSet, so positions after the tenth get an empty
            // label to match their transparent bars.
            if (i > 9) {
                chartLabels.add("");
            } else {
                chartLabels.add(lists.get(i));
            }

        }
    }




    private void chartDesireLines() {
        mCustomLineDataset.add(new CustomLineData("适中", 18.5, Color.rgb(77, 184, 73), 3));
        mCustomLineDataset.add(new CustomLineData("超重", 24.0, Color.rgb(252, 210, 9), 4));
        mCustomLineDataset.add(new CustomLineData("偏胖", 27.9, Color.rgb(171, 42, 96), 5));
        mCustomLineDataset.add(new CustomLineData("肥胖", 30.0, Color.RED, 6));
    }


    @Override
    public void render(Canvas canvas) {
        try {
            // A drawing exception is logged, so a failed render leaves the chart area undrawn
            // instead of crashing the view.
            chart.render(canvas);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }


    @Override
    public void run() {
        try {
            chartAnimation();

        } catch (Exception e) {
            // Restores the interrupted status on the background thread after an exception escapes
            // chartAnimation.
            Thread.currentThread().interrupt();
        }
    }

    private void chartAnimation() {
        try {
            int[] ltrb = getBarLnDefaultSpadding2();
            //逐步缩小顶部缩进并重绘
            for (int i = 8; i > 0; i--) {
                Thread.sleep(100);
                chart.setPadding(ltrb[0], ltrb[1] * i, ltrb[2], ltrb[3]);
                postInvalidate();
            }
        } catch (Exception e) {
            Thread.currentThread().interrupt();
        }
    }

}
