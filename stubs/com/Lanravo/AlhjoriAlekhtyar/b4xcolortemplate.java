// Stand-in for the B4XColorTemplate library class: a row of colour swatches over a box showing the
// selected colour; tapping a swatch selects its colour.
package com.Lanravo.AlhjoriAlekhtyar;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class b4xcolortemplate {
    private static final int[] COLORS = {0xFFFFFFFF, 0xFFF5F0E1, 0xFFFFF3C4, 0xFFDCEFD8, 0xFFD6E6F5, 0xFFF3D9E3, 0xFF404040, 0xFF000000};
    private int selected;
    private View current;

    public Object _initialize(BA ba) {
        return this;
    }

    public void _setselectedcolor(int color) {
        selected = color;
        if (current != null)
            current.setBackgroundColor(color);
    }

    public int _getselectedcolor() {
        return selected;
    }

    /** The view that the dialog shows: the swatches (children 0..n-1), then the selected colour. */
    public View _getpanel(b4xdialog dialog) {
        BALayout panel = new BALayout(dialog.parent.getContext());
        int side = Common.DipToCurrent(32), gap = Common.DipToCurrent(4);
        for (int i = 0; i < COLORS.length; i++) {
            final int color = COLORS[i];
            View swatch = new View(panel.getContext());
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> _setselectedcolor(color));
            panel.addView(swatch, new BALayout.LayoutParams(gap + i * (side + gap), gap, side, side));
        }
        int width = gap + COLORS.length * (side + gap);
        current = new View(panel.getContext());
        current.setBackgroundColor(selected);
        panel.addView(current, new BALayout.LayoutParams(gap, 2 * gap + side, width - 2 * gap, side));
        panel.setLayoutParams(new BALayout.LayoutParams(0, 0, width, 3 * gap + 2 * side));
        return panel;
    }
}
