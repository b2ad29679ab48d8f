// Stand-in for Firebase Realtime Database's value conversion: objects are stored as maps of their
// public fields (nulls left out); strings, booleans, numbers and maps are stored as they are.
package g.b.c.k;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

class Values {
    static Object plain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number)
            return value;
        Map<String, Object> map = new TreeMap<String, Object>();
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
                    put(map, String.valueOf(e.getKey()), e.getValue());
            } else {
                // Only public fields are read here, not getters, so a List, having no public
                // fields, becomes null and is dropped; Firebase also reads getters and stores
                // lists.
                for (Field f : value.getClass().getFields())
                    if (!Modifier.isStatic(f.getModifiers()))
                        put(map, f.getName(), f.get(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return map.isEmpty() ? null : map;
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        Object plain = plain(value);
        if (plain != null)
            map.put(key, plain);
    }

    static Object copy(Object value) {
        if (!(value instanceof Map))
            return value;
        Map<String, Object> map = new TreeMap<String, Object>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
            map.put((String) e.getKey(), copy(e.getValue()));
        return map;
    }
}
