package com.ixtavel.user.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored session and settings, all in one preferences file. Strings, integers and
 * booleans keep their own type; doubles are kept as their decimal text, because preferences have
 * no double. Every getter converts from whatever type the key was stored under, so an id stored as
 * a number reads back as "7" through getKey and a number stored as text reads back through
 * getIntKey.
 */
public class SharedHelper {

    private static final String PREFERENCES_NAME = "Cache";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private static Object value(Context context, String key) {
        return preferences(context).getAll().get(key);
    }

    /**
     * A null value removes the key, so it reads back as absent.
     */
    public static void putKey(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putKey(Context context, String key, Integer value) {
        if (value == null) {
            deleteKey(context, key);
        } else {
            preferences(context).edit().putInt(key, value).apply();
        }
    }

    public static void putKey(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putKey(Context context, String key, Double value) {
        putKey(context, key, value == null ? null : String.valueOf(value));
    }

    /**
     * The stored value as text, or null when the key is absent.
     */
    public static String getKey(Context context, String key) {
        return getKey(context, key, null);
    }

    public static String getKey(Context context, String key, String defaultValue) {
        Object value = value(context, key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    /**
     * -1 when the key is absent or its text is not a number. A decimal is cut to its whole part.
     */
    public static Integer getIntKey(Context context, String key) {
        Object value = value(context, key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                try {
                    return (int) Double.parseDouble(((String) value).trim());
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return -1;
    }

    /**
     * 0 when the key is absent or its text is not a number.
     */
    public static Double getDoubleKey(Context context, String key) {
        Object value = value(context, key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0.0;
    }

    /**
     * A number counts as true when it is not 0, and text when it is "true" (any case) or "1".
     */
    public static boolean getBoolKey(Context context, String key, boolean defaultValue) {
        Object value = value(context, key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            return "true".equalsIgnoreCase(((String) value).trim()) || "1".equals(((String) value).trim());
        }
        return defaultValue;
    }

    public static void deleteKey(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }

    public static void clearSharedPreferences(Context context) {
        preferences(context).edit().clear().apply();
    }
}
