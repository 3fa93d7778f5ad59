/*
 * Stand-in for LQRNineGridImageView (com.lqr.ninegridimageview), which no registry serves: a square
 * group picture made of up to nine images (one alone; two to four on two columns; five to nine on
 * three), each shown through the adapter; the first row holds the odd ones, centred. Hidden when
 * there are no images.
 */
package com.lqr.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class LQRNineGridImageView<T> extends ViewGroup {

    private static final int MAX = 9;

    private final int gap;
    private final int defaultSize;
    private LQRNineGridImageViewAdapter<T> adapter;
    private final List<ImageView> imageViews = new ArrayList<>();
    private List<T> data = new ArrayList<>();

    public LQRNineGridImageView(Context context) {
        this(context, null);
    }

    public LQRNineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        gap = (int) (2 * density);
        defaultSize = (int) (48 * density);
    }

    public void setAdapter(LQRNineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setImagesData(List<T> lists) {
        if (lists == null || lists.isEmpty()) {
            data = new ArrayList<>();
            removeAllViews();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        data = new ArrayList<>(lists.subList(0, Math.min(MAX, lists.size())));
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            if (i == imageViews.size()) {
                imageViews.add(adapter.generateImageView(getContext()));
            }
            ImageView imageView = imageViews.get(i);
            addView(imageView, generateDefaultLayoutParams());
            adapter.onDisplayImage(getContext(), imageView, data.get(i));
        }
        requestLayout();
    }

    private int columns() {
        int n = data.size();
        return n <= 1 ? 1 : n <= 4 ? 2 : 3;
    }

    private int cellSize(int size) {
        int cols = columns();
        return (size - gap * (cols + 1)) / cols;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec)
                : resolveSize(defaultSize, widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : resolveSize(width, heightMeasureSpec);
        int size = Math.min(width, height);
        int cell = Math.max(0, cellSize(size));
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = getChildCount();
        if (n == 0) {
            return;
        }
        int size = Math.min(r - l, b - t);
        int cols = columns();
        int cell = Math.max(0, cellSize(size));
        int rows = (n + cols - 1) / cols;
        int firstRow = n % cols == 0 ? cols : n % cols;
        int offsetX = (r - l - size) / 2;
        int offsetY = (b - t - size) / 2 + (size - rows * cell - (rows + 1) * gap) / 2;
        int index = 0;
        for (int row = 0; row < rows; row++) {
            int inRow = row == 0 ? firstRow : cols;
            int rowLeft = offsetX + (size - inRow * cell - (inRow + 1) * gap) / 2;
            for (int c = 0; c < inRow; c++) {
                int left = rowLeft + gap + c * (cell + gap);
                int top = offsetY + gap + row * (cell + gap);
                getChildAt(index++).layout(left, top, left + cell, top + cell);
            }
        }
    }
}
