/*
 * Stand-in for XCL-Charts (org.xclcharts.chart.BarChart), which no registry serves: a renderer
 * that draws the given series as plain bars over their categories, with a value axis (its labels
 * through the label formatter), horizontal grid lines, the custom lines, and each bar's value on
 * it when asked for. Legends, zoom and high-precision modes are not drawn or kept; the chart is
 * panned only when pan mode is left on.
 */
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.List;

public class BarChart {

    /** The value (vertical) axis. */
    public static class DataAxis {
        private double min;
        private double max = Double.NaN;
        private double steps = Double.NaN;
        private double detailSteps = Double.NaN;
        private boolean tickMarks = true;
        private IFormatterTextCallBack labelFormatter;
        private final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DataAxis() {
            tickLabelPaint.setColor(Color.DKGRAY);
            tickLabelPaint.setTextAlign(Paint.Align.RIGHT);
        }

        public void setAxisMin(double min) {
            this.min = min;
        }

        public void setAxisMax(double max) {
            this.max = max;
        }

        /** The value between two labelled ticks (unless detail steps are set). */
        public void setAxisSteps(double steps) {
            this.steps = steps;
        }

        /** The value between two labelled ticks; wins over the axis steps. */
        public void setDetailModeSteps(double steps) {
            this.detailSteps = steps;
        }

        public void hideTickMarks() {
            tickMarks = false;
        }

        public void setLabelFormatter(IFormatterTextCallBack formatter) {
            labelFormatter = formatter;
        }

        public Paint getTickLabelPaint() {
            return tickLabelPaint;
        }

        public void setAxisLineStyle(XEnum.AxisLineStyle style) {
            // the axis is always a plain line
        }
    }

    /** The category (horizontal) axis. */
    public static class CategoryAxis {
        private float rotateAngle;
        private boolean tickMarks = true;
        private final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CategoryAxis() {
            tickLabelPaint.setColor(Color.DKGRAY);
            tickLabelPaint.setTextAlign(Paint.Align.CENTER);
        }

        public void setTickLabelRotateAngle(float angle) {
            rotateAngle = angle;
        }

        public Paint getTickLabelPaint() {
            return tickLabelPaint;
        }

        public void hideTickMarks() {
            tickMarks = false;
        }

        public void setAxisLineStyle(XEnum.AxisLineStyle style) {
            // the axis is always a plain line
        }
    }

    public static class PlotArea {
        private float extWidth;

        /** How much wider than the view the plot is when the chart may be panned. */
        public void extWidth(float width) {
            extWidth = width;
        }
    }

    public static class PlotGrid {
        private boolean horizontalLines;

        public void showHorizontalLines() {
            horizontalLines = true;
        }
    }

    public static class PlotLegend {
        public void hide() {
            // no legend is drawn
        }
    }

    public static class Bar {
        private float maxPxWidth = Float.MAX_VALUE;
        private boolean itemLabelVisible;
        private float innerMargin = 0.2f;

        public void setBarMaxPxWidth(float width) {
            maxPxWidth = width;
        }

        public void setItemLabelVisible(boolean visible) {
            itemLabelVisible = visible;
        }

        /** The share of a category's width left free beside its bars. */
        public void setBarInnerMargin(float margin) {
            innerMargin = margin;
        }
    }

    private final DataAxis dataAxis = new DataAxis();
    private final CategoryAxis categoryAxis = new CategoryAxis();
    private final PlotArea plotArea = new PlotArea();
    private final PlotGrid plotGrid = new PlotGrid();
    private final PlotLegend plotLegend = new PlotLegend();
    private final Bar bar = new Bar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float width;
    private float height;
    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;
    private List<BarData> dataSource = new ArrayList<>();
    private List<String> categories = new ArrayList<>();
    private List<CustomLineData> customLines = new ArrayList<>();
    private boolean pan;
    private IFormatterDoubleCallBack itemLabelFormatter;

    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setPadding(float left, float top, float right, float bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setDataSource(List<BarData> dataSource) {
        this.dataSource = dataSource;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setCustomLines(List<CustomLineData> customLines) {
        this.customLines = customLines;
    }

    public void setPlotPanMode(XEnum.PanMode mode) {
        pan = true;
    }

    public void disablePanMode() {
        pan = false;
    }

    public void disableScale() {
        // the stand-in does not zoom
    }

    public void disableHighPrecision() {
        // the stand-in has a single precision
    }

    public void setItemLabelFormatter(IFormatterDoubleCallBack formatter) {
        itemLabelFormatter = formatter;
    }

    public void setBarCenterStyle(XEnum.BarCenterStyle style) {
        // bars are always centred on their category
    }

    public DataAxis getDataAxis() {
        return dataAxis;
    }

    public CategoryAxis getCategoryAxis() {
        return categoryAxis;
    }

    public PlotArea getPlotArea() {
        return plotArea;
    }

    public PlotGrid getPlotGrid() {
        return plotGrid;
    }

    public PlotLegend getPlotLegend() {
        return plotLegend;
    }

    public Bar getBar() {
        return bar;
    }

    public boolean render(Canvas canvas) throws Exception {
        float left = paddingLeft;
        float top = paddingTop;
        float right = width - paddingRight + (pan ? plotArea.extWidth : 0);
        float bottom = height - paddingBottom;
        if (right <= left || bottom <= top) {
            return false;
        }
        double min = dataAxis.min;
        double max = dataAxis.max;
        if (Double.isNaN(max)) {
            max = min;
            for (BarData series : dataSource) {
                if (series != null && series.dataSet != null) {
                    for (Double v : series.dataSet) {
                        if (v != null) {
                            max = Math.max(max, v);
                        }
                    }
                }
            }
        }
        if (max <= min) {
            max = min + 1;
        }
        double step = !Double.isNaN(dataAxis.detailSteps) ? dataAxis.detailSteps
                : !Double.isNaN(dataAxis.steps) ? dataAxis.steps : (max - min) / 5;
        if (step <= 0 || (max - min) / step > 100) {
            step = (max - min) / 5;
        }

        // value axis: grid lines, ticks and labels
        paint.setStrokeWidth(1);
        for (double v = min; v <= max + step / 1000; v += step) {
            float y = yOf(v, min, max, top, bottom);
            if (plotGrid.horizontalLines) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left, y, right, y, paint);
            }
            if (dataAxis.tickMarks) {
                paint.setColor(Color.DKGRAY);
                canvas.drawLine(left - 5, y, left, y, paint);
            }
            String label = String.valueOf(v);
            if (dataAxis.labelFormatter != null) {
                label = dataAxis.labelFormatter.textFormatter(label);
            }
            Paint labels = dataAxis.tickLabelPaint;
            canvas.drawText(label, left - 8, y + labels.getTextSize() / 3, labels);
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);

        // bars, one group per category
        int count = categories.size();
        int seriesCount = 0;
        for (BarData series : dataSource) {
            if (series != null && series.dataSet != null) {
                seriesCount++;
                count = Math.max(count, series.dataSet.size());
            }
        }
        if (count > 0) {
            float slot = (right - left) / count;
            float barWidth = seriesCount == 0 ? 0
                    : Math.min(bar.maxPxWidth, slot * (1 - bar.innerMargin) / seriesCount);
            for (int i = 0; i < count; i++) {
                float center = left + slot * (i + 0.5f);
                if (categoryAxis.tickMarks) {
                    canvas.drawLine(center, bottom, center, bottom + 5, paint);
                }
                if (i < categories.size() && categories.get(i) != null) {
                    Paint labels = categoryAxis.tickLabelPaint;
                    float y = bottom + labels.getTextSize();
                    canvas.save();
                    canvas.rotate(categoryAxis.rotateAngle, center, y);
                    canvas.drawText(categories.get(i), center, y, labels);
                    canvas.restore();
                }
                float barLeft = center - barWidth * seriesCount / 2;
                int s = 0;
                for (BarData series : dataSource) {
                    if (series == null || series.dataSet == null) {
                        continue;
                    }
                    if (i < series.dataSet.size() && series.dataSet.get(i) != null) {
                        double value = series.dataSet.get(i);
                        float x = barLeft + s * barWidth;
                        float y = yOf(Math.min(max, Math.max(min, value)), min, max, top, bottom);
                        int color = series.colorAt(i);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(color);
                        canvas.drawRect(x, y, x + barWidth, bottom, paint);
                        if (bar.itemLabelVisible && Color.alpha(color) > 0) {
                            String label = itemLabelFormatter != null
                                    ? itemLabelFormatter.doubleFormatter(value) : String.valueOf(value);
                            Paint labels = dataAxis.tickLabelPaint;
                            Paint.Align align = labels.getTextAlign();
                            labels.setTextAlign(Paint.Align.CENTER);
                            canvas.drawText(label, x + barWidth / 2, y - 6, labels);
                            labels.setTextAlign(align);
                        }
                    }
                    s++;
                }
            }
        }

        // custom lines
        for (CustomLineData line : customLines) {
            if (line == null || line.value == null || line.value < min || line.value > max) {
                continue;
            }
            float y = yOf(line.value, min, max, top, bottom);
            paint.setColor(line.color);
            paint.setStrokeWidth(line.lineWidth);
            canvas.drawLine(left, y, right, y, paint);
            if (line.label != null) {
                Paint labels = dataAxis.tickLabelPaint;
                Paint.Align align = labels.getTextAlign();
                labels.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(line.label, right + 4, y, labels);
                labels.setTextAlign(align);
            }
        }
        paint.setStrokeWidth(1);
        return true;
    }

    private static float yOf(double value, double min, double max, float top, float bottom) {
        return (float) (bottom - (value - min) / (max - min) * (bottom - top));
    }
}
