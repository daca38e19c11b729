/*
 * Each static helper works only on its arguments, and none of them shares any state. Resources,
 * Play services status and installed packages are read through the context or manager that the
 * caller passes in.
 */
package com.ixtavel.user.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Field;

/**
 * Small helpers shared by the screens: units, distances, resource lookup by name and device
 * checks.
 */
public class Utilities {

    /**
     * This is the mean Earth radius, which makes getHaversineDistance return metres.
     */
    private static final double EARTH_RADIUS_METERS = 6371000d;

    public static boolean almostEqual(double a, double b, double tolerance) {
        // The comparison is strict, so a difference equal to the tolerance fails, e.g.
        // almostEqual(1.0, 1.5, 0.5) is false.
        return Math.abs(a - b) < tolerance;
    }

    /**
     * The text with every occurrence of word drawn in the given colour.
     */
    public static CharSequence colorized(String text, String word, int color) {
        SpannableString spannable = new SpannableString(text);
        // This check also keeps the loop below from running forever, because indexOf with an empty
        // word keeps returning the same index.
        if (word == null || word.isEmpty()) {
            return spannable;
        }
        int start = text.indexOf(word);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after each match, so matches never overlap: "aaa" with the word
            // "aa" colours only the first two characters. Each match gets its own span.
            start = text.indexOf(word, start + word.length());
        }
        return spannable;
    }

    public static int dpToPx(int dp, Context context) {
        // The result is rounded to the nearest pixel, e.g. 50 dp at density 2.625 is 131.25, which
        // gives 131.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Great-circle distance between two points, in metres.
     */
    public static double getHaversineDistance(LatLng from, LatLng to) {
        double dLat = Math.toRadians(to.latitude - from.latitude);
        double dLon = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(from.latitude)) * Math.cos(Math.toRadians(to.latitude))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // For two points 0.01° of latitude apart this gives about 1112 m.
        return 2 * EARTH_RADIUS_METERS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The id of the resource with this name in an R class (e.g. R.drawable.class), or -1 when
     * there is none.
     */
    public static int getResId(String resName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(resName);
            // The fields of an R class are static, so the argument to getInt is ignored. Any
            // failure, such as a missing field, yields -1.
            return idField.getInt(idField);
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
