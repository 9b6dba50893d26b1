// Stand-in for the B4X library class CLVTree (compiled by B4A into the app): a tree of items shown in
// a customlistview, each child under its parent and indented by its depth.
package com.Lanravo.AlhjoriAlekhtyar;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example3.customlistview;

import java.util.ArrayList;

public class clvtree {
    public _clvtreeitem _root = null;
    private customlistview clv;
    /** Every item in list order (the root is not in the list). */
    private final ArrayList<_clvtreeitem> shown = new ArrayList<>();

    public static class _clvtreeitem {
        public Object Text;
        public Object Tag;
        public B4XViewWrapper InternalPanel;
        public _clvtreeitem Parent;
        public final ArrayList<_clvtreeitem> Children = new ArrayList<>();
        public int Depth;
    }

    public Object _initialize(BA ba, customlistview clv) {
        this.clv = clv;
        _root = new _clvtreeitem();
        shown.clear();
        return this;
    }

    /**
     * Adds an item as the parent's last child: in the list right after the parent's last descendant.
     * The bitmap is not shown (the app passes none).
     */
    public _clvtreeitem _additem(_clvtreeitem parent, Object text, B4XViewWrapper.B4XBitmapWrapper bitmap, Object tag) {
        _clvtreeitem item = new _clvtreeitem();
        item.Text = text;
        item.Tag = tag;
        item.Parent = parent;
        item.Depth = parent.Depth + 1;
        _clvtreeitem last = parent;
        while (!last.Children.isEmpty())
            last = last.Children.get(last.Children.size() - 1);
        int index = last == _root ? shown.size() : shown.indexOf(last) + 1;
        parent.Children.add(item);
        shown.add(index, item);
        clv._insertattextitem(index, text, item);
        item.InternalPanel = clv._getpanel(index);
        // The titles are right-aligned Arabic, so each level below the first moves in from the right.
        ((ViewGroup.MarginLayoutParams) item.InternalPanel.getObject().getLayoutParams()).rightMargin = Common.DipToCurrent(20) * (item.Depth - 1);
        return item;
    }

    /** Every item's panel is made when it is added, so there is nothing to fill in for a new range. */
    public void _clv_visiblerangechanged(int first, int last) {
    }
}
