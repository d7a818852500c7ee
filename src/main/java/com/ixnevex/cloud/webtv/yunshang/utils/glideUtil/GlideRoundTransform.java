/*
 * A Glide transformation that rounds image corners using a radius given in dp. The radius is
 * converted to pixels once in the constructor. Equality, hash and disk cache key all include that
 * pixel radius, so transforms with different radii are cached apart.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.glideUtil;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角：半径以 dp 给出。
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.ixnevex.cloud.webtv.yunshang.utils.glideUtil.GlideRoundTransform";
    private final int radiusPx;

    public GlideRoundTransform(int radiusDp) {
        // Uses the system display density; at density 3.0 a 4 dp radius becomes 12 px, and 0 dp
        // becomes 0 px.
        radiusPx = Math.round(radiusDp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A radius below 1 px, such as one from a 0 dp input, is raised to 1 px before rounding.
        return TransformationUtils.roundedCorners(pool, toTransform, Math.max(radiusPx, 1));
    }

    @Override
    public boolean equals(Object o) {
        // Compares pixel radii, so two dp values that round to the same pixel count are treated as
        // the same transform.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radiusPx).getBytes(Charset.forName("UTF-8")));
    }
}
