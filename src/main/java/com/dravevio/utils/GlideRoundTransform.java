/*
 * Center-crops a bitmap to the requested size, then rounds its corners, and keys Glide's caches by
 * the radius in pixels. equals, hashCode and the disk key all include mRadius, so transforms with
 * the same pixel radius share cached images and ones with different radii do not.
 */
package com.dravevio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to the target size and rounds its corners by the given
 * radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.dravevio.utils.GlideRoundTransform";

    private final int mRadius;

    public GlideRoundTransform(Context context, int dp) {
        // Stored in whole pixels, truncated: 4 dp at density 2.75 gives 11 px.
        mRadius = (int) (context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners at the edges of the final size rather than of
        // the source image.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mRadius).getBytes(Charset.forName("UTF-8")));
    }
}
