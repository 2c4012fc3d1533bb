// Stand-in for Firebase Firestore's CustomClassMapper: in-memory, used because the library can't run here.
// Turns POJOs into field maps (public getters and fields) and back (no-arg constructor, setters or fields),
// storing whole numbers as Long and fractions as Double as Firestore does.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CustomClassMapper {
    private CustomClassMapper() {
    }

    static Map<String, Object> serializeData(Object data) {
        Object value = serialize(data, 0);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " + (data == null ? "null" : data.getClass().getName()));
        }
        return (Map<String, Object>) value;
    }

    static Object serialize(Object o, int depth) {
        if (depth > 500) {
            throw new IllegalArgumentException("Exceeded maximum depth of 500, which likely indicates there's an object cycle");
        }
        // Dates are kept as java.util.Date here, so reads give back a Date; the library stores
        // them as timestamps, and DocumentSnapshot.get returns a Timestamp.
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Date || o instanceof DocumentReference) {
            return o;
        }
        if (o instanceof Double || o instanceof Float) {
            return ((Number) o).doubleValue();
        }
        // Every other Number, such as Short, Byte or BigDecimal, is narrowed to long here (a
        // BigDecimal of 2.7 becomes 2), while the library rejects number types other than int,
        // long, float and double.
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        // A Character becomes a one-letter String here, while the library rejects Characters and
        // asks for Strings.
        if (o instanceof Character) {
            return o.toString();
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        if (o instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                result.put((String) entry.getKey(), serialize(entry.getValue(), depth + 1));
            }
            return result;
        }
        // Any Collection, a Set included, is stored as a list here, while the library serializes
        // only Lists and rejects other collections.
        if (o instanceof Collection) {
            List<Object> result = new ArrayList<>();
            for (Object item : (Collection<?>) o) {
                result.add(serialize(item, depth + 1));
            }
            return result;
        }
        if (o.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Method method : o.getClass().getMethods()) {
            String property = getterProperty(method);
            if (property != null) {
                try {
                    result.put(property, serialize(method.invoke(o), depth + 1));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        for (Field field : o.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()) && !result.containsKey(field.getName())) {
                try {
                    result.put(field.getName(), serialize(field.get(o), depth + 1));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return result;
    }

    static <T> T convert(Object o, Class<T> type) {
        return (T) deserialize(o, type);
    }

    private static Object deserialize(Object o, Type type) {
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : type instanceof Class ? (Class<?>) type : Object.class;
        if (o == null || raw == Object.class) {
            return o;
        }
        if (raw == String.class) {
            if (!(o instanceof String)) {
                throw new RuntimeException("Failed to convert value of type " + o.getClass().getName() + " to String");
            }
            return o;
        }
        // intValue wraps with no range check here, so 3000000000L becomes -1294967296, while the
        // library throws when the value is outside the 32-bit range.
        if (raw == int.class || raw == Integer.class) return ((Number) o).intValue();
        if (raw == long.class || raw == Long.class) return ((Number) o).longValue();
        if (raw == double.class || raw == Double.class) return ((Number) o).doubleValue();
        if (raw == float.class || raw == Float.class) return ((Number) o).floatValue();
        // Short and byte targets are narrowed here, while the library does not deserialize to
        // short or byte and throws.
        if (raw == short.class || raw == Short.class) return ((Number) o).shortValue();
        if (raw == byte.class || raw == Byte.class) return ((Number) o).byteValue();
        if (raw == boolean.class || raw == Boolean.class || raw == Date.class || raw == DocumentReference.class) {
            return raw.isPrimitive() ? o : raw.cast(o);
        }
        if (raw.isEnum()) {
            return Enum.valueOf((Class<Enum>) raw, (String) o);
        }
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                result.put((String) entry.getKey(), deserialize(entry.getValue(), args != null ? args[1] : Object.class));
            }
            return result;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            List<Object> result = new ArrayList<>();
            for (Object item : (List<?>) o) {
                result.add(deserialize(item, args != null ? args[0] : Object.class));
            }
            return result;
        }
        if (!(o instanceof Map)) {
            throw new RuntimeException("Can't convert object of type " + o.getClass().getName() + " to type " + raw.getName());
        }
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                setProperty(bean, raw, (String) entry.getKey(), entry.getValue());
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Class " + raw.getName() + " does not define a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static void setProperty(Object bean, Class<?> raw, String property, Object value) throws ReflectiveOperationException {
        for (Method method : raw.getMethods()) {
            if (method.getParameterTypes().length == 1 && !Modifier.isStatic(method.getModifiers())
                    && method.getName().startsWith("set") && property.equals(decapitalize(method.getName().substring(3)))) {
                method.invoke(bean, deserialize(value, method.getGenericParameterTypes()[0]));
                return;
            }
        }
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.getName().equals(property)) {
                    field.setAccessible(true);
                    field.set(bean, deserialize(value, field.getGenericType()));
                    return;
                }
            }
        }
        // No setter or field: the value is ignored, as the library does (after a warning).
    }

    private static String getterProperty(Method method) {
        String name = method.getName();
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getReturnType() == void.class || method.getDeclaringClass() == Object.class) {
            return null;
        }
        if (name.startsWith("get") && name.length() > 3) {
            return decapitalize(name.substring(3));
        }
        if (name.startsWith("is") && name.length() > 2) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static String decapitalize(String name) {
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }
}
