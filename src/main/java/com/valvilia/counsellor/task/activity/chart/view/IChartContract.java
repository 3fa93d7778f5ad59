package com.valvilia.counsellor.task.activity.chart.view;

/**
 * What a chart view takes: its points, and how its axes label them.
 */
public interface IChartContract {

    /** One point: its x label and its value. */
    class ChartSingleData {
        private final String x;
        private final float y;

        public ChartSingleData(String x, float y) {
            this.x = x;
            this.y = y;
        }

        public String getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }

    /** Axis labels: formatY gets a fraction 0..1 of the axis height. */
    interface IFormatAxis {
        String formatY(float y);

        String formatX(String data, int position);
    }
}
