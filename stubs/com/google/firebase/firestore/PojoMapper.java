// Stand-in for the Firestore object mapper: turns objects into stored maps (through getters) and stored maps back into objects (through setters).
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stored values are plain Java objects: Long, Double, String, Boolean, Date, List, Map (and null).
 * Property names come from accessors: getX/isX/setX -> "x" (isPaid() and setPaid() -> "paid"), or
 * from public fields. A property with @Exclude on its getter, setter or same-named field is skipped.
 */
final class PojoMapper {
    private PojoMapper() {
    }

    // ---------- writing ----------

    /** The fields of a set()/add() argument: a Map's entries or an object's properties. */
    static Map<String, Object> toMap(Object data) {
        Object stored = toStore(data);
        if (!(stored instanceof Map))
            throw new IllegalArgumentException("Can't write " + data + " as a document");
        @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) stored;
        return map;
    }

    /** A value as it is stored. FieldValue operations are kept for putField to apply. */
    static Object toStore(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof FieldValue) return v;
        if (v instanceof Date) return new Date(((Date) v).getTime());
        if (v instanceof Double || v instanceof Float) return ((Number) v).doubleValue();
        // Other numbers, such as Short or BigDecimal, are cut to a long here; the real Firestore
        // mapper rejects them.
        if (v instanceof Number) return ((Number) v).longValue();
        // Characters become strings here; the real Firestore mapper rejects them with an error.
        if (v instanceof Character || v instanceof Enum) return v.toString();
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            // Non-string keys are turned into strings here; the real Firestore mapper throws on
            // them.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put(String.valueOf(e.getKey()), toStore(e.getValue()));
            return out;
        }
        // Arrays are written as lists here; the real Firestore mapper refuses arrays.
        if (v instanceof Collection || v instanceof Object[]) {
            List<Object> out = new ArrayList<>();
            for (Object o : v instanceof Collection ? (Collection<?>) v : java.util.Arrays.asList((Object[]) v)) out.add(toStore(o));
            return out;
        }
        return beanToMap(v);
    }

    private static Map<String, Object> beanToMap(Object bean) {
        Class<?> type = bean.getClass();
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            for (Method m : type.getMethods()) {
                String name = getterProperty(m);
                if (name == null || excluded(type, name)) continue;
                Object value = m.invoke(bean);
                if (value == null && (m.isAnnotationPresent(ServerTimestamp.class) || annotatedField(type, name, ServerTimestamp.class)))
                    value = new Date();
                out.put(name, toStore(value));
            }
            for (Field f : type.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())
                        || out.containsKey(f.getName()) || excluded(type, f.getName())) continue;
                Object value = f.get(bean);
                if (value == null && f.isAnnotationPresent(ServerTimestamp.class)) value = new Date();
                out.put(f.getName(), toStore(value));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't read " + type.getName(), e);
        }
        // A bean with no readable properties gives an empty map here; the real Firestore mapper
        // throws on it.
        return out;
    }

    /** Puts one stored value into doc, applying FieldValue operations and (merge) deep-merging maps. */
    @SuppressWarnings("unchecked")
    static void putField(Map<String, Object> doc, String field, Object value, boolean merge) {
        Object current = doc.get(field);
        if (value instanceof FieldValue) {
            doc.put(field, ((FieldValue) value).applyTo(current));
        } else if (merge && value instanceof Map && current instanceof Map) {
            Map<String, Object> merged = copyMap((Map<String, Object>) current);
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet())
                putField(merged, e.getKey(), e.getValue(), true);
            doc.put(field, merged);
        } else {
            doc.put(field, value);
        }
    }

    // ---------- reading ----------

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            Map<String, Method> setters = new LinkedHashMap<>();
            for (Method m : type.getMethods()) {
                String name = m.getName();
                if (name.length() > 3 && name.startsWith("set") && m.getParameterTypes().length == 1
                        && !Modifier.isStatic(m.getModifiers()) && !m.isBridge() && !m.isSynthetic())
                    setters.put(property(name.substring(3)), m);
            }
            for (Map.Entry<String, Object> e : data.entrySet()) {
                String name = e.getKey();
                if (excluded(type, name)) continue;
                Method setter = setters.get(name);
                if (setter != null) {
                    Object value = convert(e.getValue(), setter.getGenericParameterTypes()[0], type, name);
                    if (value != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(object, value);
                    continue;
                }
                // A stored field with no setter or public field is skipped silently here; the real
                // Firestore mapper logs a warning.
                Field field = publicField(type, name);
                if (field != null && !Modifier.isFinal(field.getModifiers())) {
                    Object value = convert(e.getValue(), field.getGenericType(), type, name);
                    if (value != null || !field.getType().isPrimitive()) field.set(object, value);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object v, Type target, Class<?> owner, String property) {
        if (v == null) return null;
        Class<?> raw = rawClass(target);
        if (raw == Object.class) return copy(v);
        if (v instanceof Number) {
            Number n = (Number) v;
            // Out-of-range values wrap here, so 2147483648 becomes -2147483648; the real Firestore
            // mapper throws for values outside the int range.
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            // Short and byte targets are filled here; the real Firestore mapper refuses to
            // deserialize into them.
            if (raw == short.class || raw == Short.class) return n.shortValue();
            if (raw == byte.class || raw == Byte.class) return n.byteValue();
            if (raw == Number.class) return n;
        }
        if (raw == boolean.class) raw = Boolean.class;
        if (raw.isInstance(v) && (v instanceof String || v instanceof Boolean)) return v;
        if (raw == Date.class && v instanceof Date) return new Date(((Date) v).getTime());
        if (raw.isEnum() && v instanceof String) return Enum.valueOf((Class<Enum>) raw, (String) v);
        if (raw.isAssignableFrom(ArrayList.class) && v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) out.add(convert(o, typeArgument(target, 0), owner, property));
            return out;
        }
        if (raw.isAssignableFrom(LinkedHashMap.class) && v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
                out.put((String) e.getKey(), convert(e.getValue(), typeArgument(target, 1), owner, property));
            return out;
        }
        if (v instanceof Map && !raw.isPrimitive() && !raw.getName().startsWith("java."))
            return toObject((Map<String, Object>) v, raw);
        throw new RuntimeException("Failed to convert value of type " + v.getClass().getName() + " to "
                + raw.getName() + " (found in field '" + property + "' of " + owner.getName() + ")");
    }

    private static Class<?> rawClass(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return rawClass(((ParameterizedType) t).getRawType());
        if (t instanceof WildcardType) return rawClass(((WildcardType) t).getUpperBounds()[0]);
        return Object.class;
    }

    private static Type typeArgument(Type t, int i) {
        if (t instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            if (args.length > i) return args[i];
        }
        return Object.class;
    }

    // ---------- shared ----------

    /** Deep copy of a stored value (stored maps are never handed out to callers). */
    @SuppressWarnings("unchecked")
    static Object copy(Object v) {
        if (v instanceof Map) return copyMap((Map<String, Object>) v);
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) out.add(copy(o));
            return out;
        }
        if (v instanceof Date) return new Date(((Date) v).getTime());
        return v;
    }

    static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }

    private static String getterProperty(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0 || m.isBridge()
                || m.isSynthetic() || m.getDeclaringClass() == Object.class) return null;
        String name = m.getName();
        Class<?> r = m.getReturnType();
        if (name.length() > 3 && name.startsWith("get") && r != void.class) return property(name.substring(3));
        if (name.length() > 2 && name.startsWith("is") && (r == boolean.class || r == Boolean.class))
            return property(name.substring(2));
        return null;
    }

    private static String property(String stripped) {
        return Character.toLowerCase(stripped.charAt(0)) + stripped.substring(1);
    }

    /** @Exclude on the property's getter, setter or same-named field. */
    private static boolean excluded(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            String n = m.getName();
            boolean accessor = n.startsWith("set") && n.length() > 3 && m.getParameterTypes().length == 1
                    ? property(n.substring(3)).equals(name) : name.equals(getterProperty(m));
            if (accessor && m.isAnnotationPresent(Exclude.class)) return true;
        }
        return annotatedField(type, name, Exclude.class);
    }

    private static boolean annotatedField(Class<?> type, String name, Class<? extends java.lang.annotation.Annotation> annotation) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.getName().equals(name)) return f.isAnnotationPresent(annotation);
        return false;
    }

    private static Field publicField(Class<?> type, String name) {
        try {
            Field f = type.getField(name);
            return Modifier.isStatic(f.getModifiers()) ? null : f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
