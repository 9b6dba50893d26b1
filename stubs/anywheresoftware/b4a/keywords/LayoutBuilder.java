// Stand-in for the B4A runtime's layout loader: inflates res/layout/<name>.xml into a panel, runs
// the designer script on the named views, then binds them to the loading class's fields and subs.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;
    private static float screenDips;

    public static class ViewWrapperAndAnchor {
        public final B4XViewWrapper vw;

        public ViewWrapperAndAnchor(B4XViewWrapper vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view's place, size and text size by the rate that setScaleRate set. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double scale = 1 + scaleRate * (screenDips / (320 + 480) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            View view = v.vw.getObject();
            BALayout.LayoutParams lp = ViewWrapper.params(view);
            lp.left = (int) (lp.left * scale);
            lp.top = (int) (lp.top * scale);
            if (lp.width > 0)
                lp.width = (int) (lp.width * scale);
            if (lp.height > 0)
                lp.height = (int) (lp.height * scale);
            if (view instanceof TextView)
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) view).getTextSize() * scale));
        }
    }

    /**
     * This stub inflates an Android XML layout resource, unlike B4A, which loads the designer's
     * .bal layout file from the assets.
     */
    public static void loadLayout(String name, ViewGroup panel, BA ba) {
        Context ctx = panel.getContext();
        String layout = name.toLowerCase(Locale.ROOT);
        int id = ctx.getResources().getIdentifier(layout, "layout", ctx.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        ViewGroup inflated = (ViewGroup) LayoutInflater.from(ctx).inflate(id, panel, false);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        while (inflated.getChildCount() > 0) {
            View v = inflated.getChildAt(0);
            inflated.removeViewAt(0);
            v.setLayoutParams(new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.WRAP_CONTENT, BALayout.LayoutParams.WRAP_CONTENT));
            panel.addView(v);
            if (v.getId() != View.NO_ID)
                views.put(ctx.getResources().getResourceEntryName(v.getId()),
                        new ViewWrapperAndAnchor(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v)));
        }
        BALayout.LayoutParams size = ViewWrapper.params(panel);
        float density = ctx.getResources().getDisplayMetrics().density;
        screenDips = (size.width + size.height) / density;
        try {
            Class<?> script = Class.forName(ctx.getPackageName() + ".designerscripts.LS_" + layout);
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, size.width, size.height, density);
            for (Method m : script.getMethods()) {
                String[] variant = m.getName().split("[_x]");
                if (variant.length == 4 && (Integer.parseInt(variant[1]) > Integer.parseInt(variant[2])) == (size.width > size.height))
                    m.invoke(null, views, size.width, size.height, density);
            }
            for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet())
                bind(e.getKey(), e.getValue().vw.getObject(), ba);
        } catch (InvocationTargetException e) {
            throw BA.asRuntime(e.getCause());
        } catch (Exception e) {
            throw BA.asRuntime(e);
        }
    }

    private static void bind(final String name, final View view, final BA ba) throws Exception {
        Object target = ba.eventsTarget;
        Field f;
        try {
            f = target.getClass().getField("_" + name);
        } catch (NoSuchFieldException e) {
            f = null;
        }
        if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
            AbsObjectWrapper<?> w = (AbsObjectWrapper<?>) f.getType().getDeclaredConstructor().newInstance();
            f.set(target, AbsObjectWrapper.ConvertToWrapper(w, view));
        } else if (f != null && find(f.getType(), "_designercreateview") != null) {
            Object custom = f.getType().getDeclaredConstructor().newInstance();
            find(f.getType(), "_initialize").invoke(custom, ba, target, name);
            ViewGroup parent = (ViewGroup) view.getParent();
            BALayout base = new BALayout(view.getContext());
            base.setId(view.getId());
            base.setLayoutParams(view.getLayoutParams());
            parent.addView(base, parent.indexOfChild(view));
            parent.removeView(view);
            find(f.getType(), "_designercreateview").invoke(custom, base,
                    AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), view));
            f.set(target, custom);
            return;
        }
        if (ba.subExists(name + "_click"))
            view.setOnClickListener(v -> ba.raiseEvent(v, name + "_click"));
        if (view instanceof EditText && ba.subExists(name + "_enterpressed"))
            ((EditText) view).setOnEditorActionListener((v, actionId, event) -> {
                ba.raiseEvent(v, name + "_enterpressed");
                return true;
            });
    }

    private static Method find(Class<?> c, String name) {
        for (Method m : c.getMethods())
            if (m.getName().equals(name))
                return m;
        return null;
    }
}
