// Stand-in for the xCustomListView library's CustomListView: a vertical scrolling list of item
// panels in the custom view's base panel, raising ItemClick and VisibleRangeChanged on its callback.
package b4a.example3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.util.ArrayList;

public class customlistview {
    public int _defaulttextbackgroundcolor = 0;
    private Object callback;
    private String eventName;
    private LinearLayout items;
    private ListScroll scroll;
    private final ArrayList<Object> values = new ArrayList<>();
    private int pendingScroll = -1, firstVisible = -1, lastVisible = -1;

    /** The scroll view: scrolls to a requested item once laid out and reports the visible range. */
    private class ListScroll extends ScrollView {
        ListScroll(Context c) {
            super(c);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            if (pendingScroll >= 0 && pendingScroll < items.getChildCount())
                scrollTo(0, items.getChildAt(pendingScroll).getTop());
            pendingScroll = -1;
            visibleRange();
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            visibleRange();
        }
    }

    public Object _initialize(BA ba, Object callback, String eventName) {
        this.callback = callback;
        this.eventName = eventName;
        return this;
    }

    public void _designercreateview(Object base, LabelWrapper lbl) {
        BALayout panel = (BALayout) base;
        scroll = new ListScroll(panel.getContext());
        items = new LinearLayout(panel.getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addFilling(scroll);
    }

    public void _addtextitem(Object text, Object value) {
        _insertattextitem(values.size(), text, value);
    }

    /** Inserts a text item at index: a panel whose first child is a TextView with the text. */
    public void _insertattextitem(int index, Object text, Object value) {
        Context c = items.getContext();
        FrameLayout panel = new FrameLayout(c);
        TextView tv = new TextView(c);
        tv.setText(BA.ObjectToCharSequence(text));
        tv.setBackgroundColor(_defaulttextbackgroundcolor);
        int pad = Common.DipToCurrent(10);
        tv.setPadding(pad, pad, pad, pad);
        panel.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.setOnClickListener(this::itemClicked);
        items.addView(panel, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        values.add(index, value);
    }

    private void itemClicked(View panel) {
        int index = items.indexOfChild(panel);
        ((B4AClass) callback).getBA().raiseEvent(this, eventName + "_ItemClick", index, values.get(index));
    }

    public B4XViewWrapper _getpanel(int index) {
        if (index < 0 || index >= values.size())
            throw new IndexOutOfBoundsException("Item " + index + " of " + values.size());
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), items.getChildAt(index));
    }

    public void _clear() {
        items.removeAllViews();
        values.clear();
        firstVisible = lastVisible = -1;
        scroll.scrollTo(0, 0);
    }

    /** Scrolls so that the item is at the top (as far as the list's length lets it). */
    public void _scrolltoitem(int index) {
        // Jumps to the item on the next layout pass with no animation, unlike xCustomListView's
        // ScrollToItem, which scrolls there smoothly (its JumpToItem is the one that jumps).
        pendingScroll = index;
        scroll.requestLayout();
    }

    private void visibleRange() {
        int first = -1, last = -1, top = scroll.getScrollY(), bottom = top + scroll.getHeight();
        for (int i = 0; i < items.getChildCount(); i++) {
            View v = items.getChildAt(i);
            if (v.getBottom() > top && v.getTop() < bottom) {
                if (first < 0)
                    first = i;
                last = i;
            }
        }
        if (first < 0 || (first == firstVisible && last == lastVisible))
            return;
        firstVisible = first;
        lastVisible = last;
        ((B4AClass) callback).getBA().raiseEvent(this, eventName + "_VisibleRangeChanged", first, last);
    }
}
