// Stand-in for Firebase Realtime Database's CustomClassMapper (obfuscated g.b.c.k.w.z0.p.a): builds
// an object of a class from a stored map, field by public field.
package g.b.c.k.w.z0.p;

import java.lang.reflect.Field;
import java.util.Map;

public class a {
    public static <T> T a(Object value, Class<T> type) {
        if (value == null)
            return null;
        try {
            T object = type.newInstance();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Field field;
                try {
                    field = type.getField((String) e.getKey());
                } catch (NoSuchFieldException ignored) {
                    // Unknown keys are skipped silently here, whereas Firebase logs a warning for
                    // them unless the class has @IgnoreExtraProperties.
                    continue;
                }
                Object v = e.getValue();
                Class<?> t = field.getType();
                if (v instanceof Number) {
                    Number n = (Number) v;
                    if (t == Integer.class || t == int.class) v = n.intValue();
                    else if (t == Long.class || t == long.class) v = n.longValue();
                    else if (t == Float.class || t == float.class) v = n.floatValue();
                    else if (t == Double.class || t == double.class) v = n.doubleValue();
                }
                field.set(object, v);
            }
            return object;
        } catch (Exception e) {
            throw new RuntimeException("Can't convert to " + type.getName(), e);
        }
    }
}
