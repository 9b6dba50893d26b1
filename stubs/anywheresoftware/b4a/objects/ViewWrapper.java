// Stand-in for the B4A runtime's ViewWrapper: a view with its absolute place in a B4A panel.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** The view's BALayout params, made from its current params when it has others. */
    public static BALayout.LayoutParams params(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) p;
        BALayout.LayoutParams lp = p == null ? new BALayout.LayoutParams(0, 0, -2, -2) : new BALayout.LayoutParams(0, 0, p.width, p.height);
        v.setLayoutParams(lp);
        return lp;
    }

    /** Sets the view's colour, keeping a rounded background's shape. */
    public static void setColor(View v, int color) {
        if (v.getBackground() instanceof GradientDrawable)
            ((GradientDrawable) v.getBackground().mutate()).setColor(color);
        else
            v.setBackgroundColor(color);
    }

    public static void setBounds(View v, int left, int top, int width, int height) {
        BALayout.LayoutParams lp = params(v);
        lp.left = left;
        lp.top = top;
        lp.width = width;
        lp.height = height;
        v.requestLayout();
    }

    public int getLeft() {
        return params(getObject()).left;
    }

    public void setLeft(int left) {
        params(getObject()).left = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return params(getObject()).top;
    }

    public void setTop(int top) {
        params(getObject()).top = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        return params(getObject()).width;
    }

    public void setWidth(int width) {
        params(getObject()).width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        return params(getObject()).height;
    }

    public void setHeight(int height) {
        params(getObject()).height = height;
        getObject().requestLayout();
    }

    public void setColor(int color) {
        setColor(getObject(), color);
    }
}
