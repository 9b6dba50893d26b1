// Stand-in for the B4XDialog library class: a dialog drawn over its parent panel with a title bar,
// a template's view and up to three buttons; _showtemplate completes with the button's response.
package com.Lanravo.AlhjoriAlekhtyar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class b4xdialog {
    public Object _title = "";
    public int _titlebartextcolor = 0xFFFFFFFF;
    private BA ba;
    BALayout parent;

    public Object _initialize(BA ba, B4XViewWrapper parent) {
        this.ba = ba;
        this.parent = (BALayout) parent.getObject();
        return this;
    }

    /** Shows the template's view (its _getpanel) with a button for each non-empty text. */
    public Common.ResumableSubWrapper _showtemplate(Object template, Object yes, Object no, Object cancel) {
        final BA.ResumableSub rs = new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] result) {
            }
        };
        Context ctx = parent.getContext();
        BALayout.LayoutParams size = ViewWrapper.params(parent);
        final BALayout cover = new BALayout(ctx);
        cover.setBackgroundColor(0x80000000);
        cover.setClickable(true);
        ViewWrapper.setBounds(cover, 0, 0, size.width, size.height);
        // Only a b4xcolortemplate can be shown here, and any other template fails with a
        // ClassCastException. The B4XDialog library takes any template that provides a GetPanel
        // sub.
        View content = ((b4xcolortemplate) template)._getpanel(this);
        BALayout.LayoutParams cp = ViewWrapper.params(content);
        int titleHeight = Common.DipToCurrent(40), buttonHeight = Common.DipToCurrent(48);
        int width = Math.max(cp.width, Common.DipToCurrent(200)), height = titleHeight + cp.height + buttonHeight;
        BALayout box = new BALayout(ctx);
        box.setBackgroundColor(0xFFFFFFFF);
        ViewWrapper.setBounds(box, (size.width - width) / 2, (size.height - height) / 2, width, height);
        TextView title = new TextView(ctx);
        title.setText(String.valueOf(_title));
        title.setTextColor(_titlebartextcolor);
        title.setGravity(Gravity.CENTER);
        box.addView(title, new BALayout.LayoutParams(0, 0, width, titleHeight));
        box.addView(content, new BALayout.LayoutParams((width - cp.width) / 2, titleHeight, cp.width, cp.height));
        Object[][] buttons = {{yes, DialogResponse.POSITIVE}, {no, DialogResponse.NEGATIVE}, {cancel, DialogResponse.CANCEL}};
        int left = width;
        for (final Object[] b : buttons) {
            if (String.valueOf(b[0]).length() == 0)
                continue;
            Button button = new Button(ctx);
            button.setText(String.valueOf(b[0]));
            button.setOnClickListener(v -> {
                parent.removeView(cover);
                box.removeView(content);
                Common.ReturnFromResumableSub(rs, b[1]);
            });
            int w = width / 3;
            left -= w;
            box.addView(button, new BALayout.LayoutParams(left, titleHeight + cp.height, w, buttonHeight));
        }
        cover.addView(box);
        parent.addView(cover);
        return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rs);
    }
}
