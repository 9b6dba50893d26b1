// Stand-in for the B4XPages library module (static): registers pages by id, creates each page's
// root panel on first show, raises the page events and keeps the stack that the back key walks.
package com.Lanravo.AlhjoriAlekhtyar;

import android.app.Activity;
import android.util.TypedValue;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class b4xpages {
    private static Activity activity;
    private static BALayout container;
    private static final HashMap<String, Page> pages = new HashMap<>();
    private static final ArrayList<Page> stack = new ArrayList<>();
    private static boolean paused;

    private static class Page {
        final Object object;
        B4XViewWrapper root;
        String title = "";

        Page(Object object) {
            this.object = object;
        }

        Object raise(String event, Object... params) {
            return ((B4AClass) object).getBA().raiseEvent2(null, true, event, false, params);
        }
    }

    /** Called by the start: the activity that shows the pages; forgets the pages of an earlier one. */
    public static void _initialize(Activity a) {
        activity = a;
        container = new BALayout(a);
        a.setContentView(container);
        pages.clear();
        stack.clear();
        paused = false;
    }

    public static String _addpage(BA ba, String id, Object page) {
        pages.put(id.toLowerCase(Locale.ROOT), new Page(page));
        return "";
    }

    public static Object _getpage(BA ba, String id) {
        Page p = pages.get(id.toLowerCase(Locale.ROOT));
        return p == null ? null : p.object;
    }

    public static String _showpage(BA ba, String id) {
        Page p = pages.get(id.toLowerCase(Locale.ROOT));
        Page top = top();
        if (p == top)
            return "";
        if (top != null) {
            container.removeView(top.root.getObject());
            top.raise("B4XPage_Disappear");
        }
        stack.remove(p);
        stack.add(p);
        if (p.root == null) {
            BALayout root = new BALayout(activity);
            TypedValue bar = new TypedValue();
            int barHeight = activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, bar, true)
                    ? TypedValue.complexToDimensionPixelSize(bar.data, activity.getResources().getDisplayMetrics()) : 0;
            ViewWrapper.setBounds(root, 0, 0, activity.getResources().getDisplayMetrics().widthPixels,
                    activity.getResources().getDisplayMetrics().heightPixels - barHeight);
            p.root = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), root);
            container.addView(root);
            p.raise("B4XPage_Created", p.root);
        } else {
            container.addView(p.root.getObject());
        }
        p.raise("B4XPage_Appear");
        activity.setTitle(p.title);
        return "";
    }

    public static String _settitle(BA ba, Object page, String title) {
        for (Page p : pages.values()) {
            if (p.object == page) {
                p.title = title;
                if (p == top())
                    activity.setTitle(title);
            }
        }
        return "";
    }

    /** The activity goes to the background: the top page disappears (and appears on resume). */
    public static void onPause() {
        paused = true;
        if (top() != null)
            top().raise("B4XPage_Disappear");
    }

    public static void onResume() {
        if (paused && top() != null)
            top().raise("B4XPage_Appear");
        paused = false;
    }

    private static Page top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The back key: the main page is asked by B4XPage_CloseRequest; another page is closed. */
    public static void onBackPressed() {
        final Page top = top();
        // Only the main page gets a B4XPage_CloseRequest here, and any page above it is closed
        // without asking. B4XPages raises B4XPage_CloseRequest for whichever page is on top, and
        // closes that page only when the answer is True.
        if (stack.size() > 1) {
            stack.remove(top);
            container.removeView(top.root.getObject());
            top.raise("B4XPage_Disappear");
            Page under = top();
            container.addView(under.root.getObject());
            under.raise("B4XPage_Appear");
            activity.setTitle(under.title);
            return;
        }
        Object answer = top.raise("B4XPage_CloseRequest");
        if (answer instanceof Common.ResumableSubWrapper) {
            Common.WaitFor("complete", ((B4AClass) top.object).getBA(), new BA.ResumableSub() {
                @Override
                public void resume(BA ba, Object[] result) {
                    if (Boolean.TRUE.equals(result[0]))
                        activity.finish();
                }
            }, answer);
        } else if (!Boolean.FALSE.equals(answer)) {
            activity.finish();
        }
    }
}
