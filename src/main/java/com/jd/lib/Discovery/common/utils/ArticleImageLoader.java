/*
 * Static helpers for article floor cells that keep no state between calls: a circular avatar,
 * price text and width-limited text.
 */
package com.jd.lib.Discovery.common.utils;

import android.text.TextPaint;
import android.text.TextUtils;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jingdong.common.utils.JDImageUtils;

/**
 * Image and price helpers of the article floors.
 */
public final class ArticleImageLoader {

    private ArticleImageLoader() {
    }

    /** A round avatar. */
    public static void displayAvatar(String url, SimpleDraweeView view) {
        // Rounding is set before the image is requested, so the first frame already draws as a
        // circle.
        view.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        JDImageUtils.displayImage(url, view);
    }

    /** "39.9" becomes "¥39.90"; a price that is not a number is shown as it is. */
    public static String formatPrice(String price) {
        // Always two decimals, "5" giving "¥5.00"; a null price also lands in the catch and comes
        // back null.
        try {
            return String.format("¥%.2f", Double.parseDouble(price));
        } catch (RuntimeException e) {
            return price;
        }
    }

    /** The text, cut with "…" when it is wider than maxPx in this paint. */
    public static String fitToWidth(String text, TextPaint paint, int maxPx) {
        return TextUtils.ellipsize(text, paint, maxPx, TextUtils.TruncateAt.END).toString();
    }
}
