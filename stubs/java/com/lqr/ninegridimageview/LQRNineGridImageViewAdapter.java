/*
 * Stand-in for LQRNineGridImageView's adapter (com.lqr.ninegridimageview), which no registry serves:
 * makes the image view for a cell and shows one item in it. It has no mContext field: the app's
 * anonymous subclasses use the enclosing adapter's.
 */
package com.lqr.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

public abstract class LQRNineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
