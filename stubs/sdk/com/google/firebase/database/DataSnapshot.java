// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot: a child's
// key and value; getValue(Class) maps a stored map onto an object by its no-argument constructor
// and setters (key "audioUrl" to setAudioUrl), converting numbers to the setter's type.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Nullable
    public String getKey() {
        return key;
    }

    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        return convert(value, valueType);
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        Class<?> boxed = box(type);
        if (boxed.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            Object number = boxed == Long.class ? (Object) n.longValue()
                    : boxed == Integer.class ? (Object) n.intValue()
                    : boxed == Double.class ? (Object) n.doubleValue()
                    : boxed == Float.class ? (Object) n.floatValue()
                    : boxed == Short.class ? (Object) n.shortValue() : null;
            if (number != null) {
                return (T) number;
            }
        }
        if (value instanceof String && type.isEnum()) {
            return (T) Enum.valueOf(type.asSubclass(Enum.class), (String) value);
        }
        if (value instanceof Map) {
            try {
                Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                T object = constructor.newInstance();
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                    // Only setters are looked up, so public fields of the target stay unset and
                    // keys with no setter are skipped silently, unlike Firebase, which also fills
                    // public fields and logs a warning for keys it cannot map.
                    Method setter = setter(type, entry.getKey());
                    if (setter != null) {
                        setter.invoke(object, convert(entry.getValue(), setter.getParameterTypes()[0]));
                    }
                }
                return object;
            } catch (ReflectiveOperationException e) {
                // Mapping and conversion failures here and below throw IllegalArgumentException,
                // unlike Firebase, which throws DatabaseException.
                throw new IllegalArgumentException("Can't map a value onto " + type.getName(), e);
            }
        }
        throw new IllegalArgumentException("Can't convert " + value.getClass().getName() + " to " + type.getName());
    }

    private static Method setter(Class<?> type, String key) {
        String name = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
                return method;
            }
        }
        return null;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        return type == long.class ? Long.class : type == int.class ? Integer.class
                : type == double.class ? Double.class : type == float.class ? Float.class
                : type == boolean.class ? Boolean.class : type == short.class ? Short.class : type;
    }
}
