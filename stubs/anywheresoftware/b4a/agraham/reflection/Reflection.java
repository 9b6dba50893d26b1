// Stand-in for the Reflection B4A library: calls a method of the Target object by name.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.InvocationTargetException;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    /** Invokes Target.method(arg), the parameter of the class named argType. */
    public Object RunMethod2(String method, String arg, String argType) throws Exception {
        try {
            return Target.getClass().getMethod(method, Class.forName(argType)).invoke(Target, arg);
        } catch (InvocationTargetException e) {
            throw BA.asRuntime(e.getCause());
        }
    }
}
