// Stand-in for the B4X library custom view B4XRadioButton (compiled by B4A into the app): a radio
// button whose label holds the designer text; of the radio buttons in one parent one is checked.
package com.Lanravo.AlhjoriAlekhtyar;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.util.ArrayList;

public class b4xradiobutton {
    public B4XViewWrapper _mlabel = null;
    private RadioButton button;

    public Object _initialize(BA ba, Object callback, String eventName) {
        return this;
    }

    /** The first radio button placed in a parent starts checked. */
    public void _designercreateview(Object base, LabelWrapper lbl) {
        BALayout panel = (BALayout) base;
        panel.setTag(this);
        TextView designer = lbl.getObject();
        button = new RadioButton(panel.getContext());
        button.setText(designer.getText());
        button.setTextColor(designer.getTextColors());
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, designer.getTextSize());
        button.setGravity(designer.getGravity());
        panel.addFilling(button);
        _mlabel = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), button);
        button.setChecked(siblings(panel).length == 0);
        button.setOnClickListener(v -> check());
    }

    private void check() {
        button.setChecked(true);
        for (b4xradiobutton other : siblings((ViewGroup) button.getParent()))
            other.button.setChecked(false);
    }

    /** The other radio buttons in this one's parent. */
    private static b4xradiobutton[] siblings(ViewGroup base) {
        ViewGroup parent = (ViewGroup) base.getParent();
        ArrayList<b4xradiobutton> found = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            Object tag = parent.getChildAt(i).getTag();
            if (parent.getChildAt(i) != base && tag instanceof b4xradiobutton)
                found.add((b4xradiobutton) tag);
        }
        return found.toArray(new b4xradiobutton[0]);
    }

    public boolean _getchecked() {
        return button.isChecked();
    }
}
