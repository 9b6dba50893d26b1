// Stand-in for the B4A runtime's BA: the event hub of one module (sub table, raising events,
// waiting resumable subs). The B4A runtime is not served by any registry.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    /** The activity of the newest root BA (the one that ExitApplication finishes). */
    public static Activity rootActivity;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    private static final ArrayList<Waiter> waiters = new ArrayList<>();

    public final BA parent;
    public final Context context;
    public final Activity activity;
    public final Object eventsTarget;
    public final String className;
    public HashMap<String, Method> htSubs;

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    private static class Waiter {
        final BA ba;
        final String event;
        final ResumableSub rs;
        final Object senderFilter;

        Waiter(BA ba, String event, ResumableSub rs, Object senderFilter) {
            this.ba = ba;
            this.event = event;
            this.rs = rs;
            this.senderFilter = senderFilter;
        }

        boolean matches(Object sender) {
            return senderFilter == null || unwrap(senderFilter) == unwrap(sender);
        }
    }

    /** The root BA of an activity. */
    public BA(Activity activity, Object eventsTarget, String className) {
        this.parent = null;
        this.context = activity;
        this.activity = activity;
        this.eventsTarget = eventsTarget;
        this.className = className;
        applicationContext = activity.getApplicationContext();
        rootActivity = activity;
        synchronized (waiters) {
            waiters.clear();
        }
    }

    /** The BA of a class instance; it shares its parent's activity. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.parent = parent;
        this.context = parent.context;
        this.activity = parent.activity;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
                htSubs.put(m.getName().toLowerCase(Locale.ROOT), m);
        }
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey("_" + sub.toLowerCase(Locale.ROOT));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * allowDuringPause is ignored in this stub and events always run, unlike B4A, which skips an
     * event raised while its activity is paused unless this flag is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        String ev = event.toLowerCase(Locale.ROOT);
        if (params == null)
            params = new Object[0];
        Waiter waiter = null;
        synchronized (waiters) {
            for (Waiter w : waiters) {
                if (w.ba == this && w.event.equals(ev) && w.matches(sender)) {
                    waiter = w;
                    break;
                }
            }
            waiters.remove(waiter);
        }
        try {
            if (waiter != null) {
                waiter.rs.resume(this, params);
                return null;
            }
            senderHolder.set(sender);
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(ev, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get("_" + ev);
            if (m == null) {
                if (throwErrorIfMissing)
                    throw new RuntimeException("Sub " + ev + " was not found.");
                return null;
            }
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (Exception e) {
            throw asRuntime(e);
        }
    }

    /** Raises the event later on the main thread (used by work done off the main thread). */
    public void raiseEventFromDifferentThread(final Object sender, final String event, final Object... params) {
        runOnMain(() -> raiseEvent(sender, event, params), 0);
    }

    public static RuntimeException asRuntime(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    public static void runOnMain(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    public static void waitFor(String event, BA ba, ResumableSub rs, Object senderFilter) {
        synchronized (waiters) {
            waiters.add(new Waiter(ba, event.toLowerCase(Locale.ROOT), rs, senderFilter));
        }
    }

    /** Raises "complete" with the value to whoever waits with rs (or its wrapper) as sender. */
    public static void completeResumableSub(final ResumableSub rs, final Object value) {
        runOnMain(() -> {
            Waiter waiter = null;
            synchronized (waiters) {
                for (Waiter w : waiters) {
                    if (w.event.equals("complete") && w.senderFilter != null && unwrap(w.senderFilter) == rs) {
                        waiter = w;
                        break;
                    }
                }
                waiters.remove(waiter);
            }
            if (waiter != null) {
                try {
                    waiter.rs.resume(waiter.ba, new Object[]{value});
                } catch (Exception e) {
                    throw asRuntime(e);
                }
            }
        }, 0);
    }

    static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        return Double.toString(d);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }
}
