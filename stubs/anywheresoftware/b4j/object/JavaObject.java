// Stand-in for the B4A JavaObject library: calls public methods and reads fields through reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.context);
        return this;
    }

    /** Runs the public method with that name whose parameters accept the arguments (boxed primitives included). */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        if (args == null)
            args = new Object[0];
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || !accepts(m.getParameterTypes(), args))
                continue;
            m.setAccessible(true);
            try {
                return m.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw BA.asRuntime(e.getCause());
            }
        }
        throw new RuntimeException("Method not found: " + name + " in " + target.getClass().getName());
    }

    public Object GetField(String name) throws Exception {
        Object target = getObject();
        return target.getClass().getField(name).get(target);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? box(types[i]) : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i]))
                return false;
        }
        return true;
    }

    private static Class<?> box(Class<?> p) {
        if (p == int.class) return Integer.class;
        if (p == long.class) return Long.class;
        if (p == boolean.class) return Boolean.class;
        if (p == double.class) return Double.class;
        if (p == float.class) return Float.class;
        if (p == short.class) return Short.class;
        if (p == byte.class) return Byte.class;
        return Character.class;
    }
}
