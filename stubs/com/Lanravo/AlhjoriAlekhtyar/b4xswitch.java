// Stand-in for the B4X library custom view B4XSwitch (compiled by B4A into the app): an on/off switch
// raising <eventName>_ValueChanged(value) on its callback when toggled.
package com.Lanravo.AlhjoriAlekhtyar;

import android.widget.Switch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;

public class b4xswitch {
    private Object callback;
    private String eventName;

    public Object _initialize(BA ba, Object callback, String eventName) {
        this.callback = callback;
        this.eventName = eventName;
        return this;
    }

    public void _designercreateview(Object base, LabelWrapper lbl) {
        BALayout panel = (BALayout) base;
        Switch s = new Switch(panel.getContext());
        panel.addFilling(s);
        s.setOnCheckedChangeListener((v, on) -> ((B4AClass) callback).getBA().raiseEvent(this, eventName + "_ValueChanged", on));
    }
}
