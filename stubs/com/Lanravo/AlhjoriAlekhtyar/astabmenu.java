// Stand-in for the ASTabMenu custom view: a row of tabs (icon over text) in its base panel, the
// current tab underlined; a tapped tab becomes current and raises <eventName>_TabClick(index).
package com.Lanravo.AlhjoriAlekhtyar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.ArrayList;

public class astabmenu {
    private static final int UNDERLINE_COLOR = 0xff1d771d;
    private Object callback;
    private String eventName;
    private BALayout base;
    private int textColor;
    private final ArrayList<Object[]> tabs = new ArrayList<>(); // {text, bitmap or null, tag}
    private final ArrayList<View> tabViews = new ArrayList<>();
    private View underline;
    private boolean updating, stripMode;
    private int current, underlineGravity = Gravity.BOTTOM;

    public Object _initialize(BA ba, Object callback, String eventName) {
        this.callback = callback;
        this.eventName = eventName;
        return this;
    }

    public void _designercreateview(Object base, LabelWrapper lbl) {
        this.base = (BALayout) base;
        textColor = lbl.getObject().getCurrentTextColor();
        this.base.setBackground(lbl.getObject().getBackground());
        underline = new View(this.base.getContext());
        underline.setBackgroundColor(UNDERLINE_COLOR);
    }

    public void _beginupdate() {
        updating = true;
    }

    public void _endupdate() {
        updating = false;
        build();
    }

    /** Adds a tab at index, or at the end for -1. */
    public void _addtab(int index, String text, B4XViewWrapper.B4XBitmapWrapper icon, Object tag) {
        Object[] tab = {text, icon == null ? null : icon.getObjectOrNull(), tag};
        if (index < 0 || index > tabs.size())
            tabs.add(tab);
        else
            tabs.add(index, tab);
        if (!updating)
            build();
    }

    /** The text (a font glyph) drawn into a bitmap of the size in dip, in the colour. */
    public B4XViewWrapper.B4XBitmapWrapper _fonttobitmap(String text, boolean bold, float size, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        paint.setTextSize(Common.DipToCurrent((int) size));
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        int side = Common.DipToCurrent((int) size) + 2;
        Bitmap bmp = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Paint.FontMetrics fm = paint.getFontMetrics();
        new Canvas(bmp).drawText(text, side / 2f, side / 2f - (fm.ascent + fm.descent) / 2, paint);
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), bmp);
    }

    public void _setcurrenttabunderlinegravity(int gravity) {
        underlineGravity = gravity;
        placeUnderline();
    }

    public int _getcurrenttabunderlinegravity_bottomright() {
        return Gravity.BOTTOM | Gravity.RIGHT;
    }

    /** In strip mode the current tab is marked by the underline. */
    public void _settabstripmode(boolean strip) {
        stripMode = strip;
        placeUnderline();
    }

    private void build() {
        base.removeAllViews();
        tabViews.clear();
        int width = ViewWrapper.params(base).width, height = ViewWrapper.params(base).height;
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(base.getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            if (tabs.get(i)[1] != null) {
                ImageView icon = new ImageView(base.getContext());
                icon.setImageBitmap((Bitmap) tabs.get(i)[1]);
                tab.addView(icon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1));
            }
            TextView label = new TextView(base.getContext());
            label.setText((String) tabs.get(i)[0]);
            label.setTextColor(textColor);
            label.setGravity(Gravity.CENTER);
            tab.addView(label);
            tab.setOnClickListener(v -> {
                current = index;
                placeUnderline();
                ((B4AClass) callback).getBA().raiseEvent(this, eventName + "_TabClick", index);
            });
            int tabWidth = tabs.isEmpty() ? 0 : width / tabs.size();
            tab.setLayoutParams(new BALayout.LayoutParams(i * tabWidth, 0, tabWidth, height));
            base.addView(tab);
            tabViews.add(tab);
        }
        base.addView(underline, new BALayout.LayoutParams(0, 0, 0, 0));
        current = Math.min(current, Math.max(0, tabs.size() - 1));
        placeUnderline();
    }

    private void placeUnderline() {
        underline.setVisibility(stripMode && current < tabViews.size() ? View.VISIBLE : View.GONE);
        if (current >= tabViews.size())
            return;
        BALayout.LayoutParams tab = ViewWrapper.params(tabViews.get(current));
        int thickness = Common.DipToCurrent(3);
        boolean top = (underlineGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        ViewWrapper.setBounds(underline, tab.left, top ? 0 : tab.height - thickness, tab.width, thickness);
    }
}
