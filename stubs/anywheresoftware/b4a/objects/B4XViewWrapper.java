// Stand-in for the B4A runtime's cross-platform view (B4XView), its font, bitmap and XUI.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.streams.File;

public class B4XViewWrapper extends ViewWrapper<View> {
    private TextView textView() {
        return (TextView) getObject();
    }

    public void LoadLayout(String layoutFile, BA ba) {
        LayoutBuilder.loadLayout(layoutFile, (ViewGroup) getObject(), ba);
    }

    public B4XViewWrapper GetView(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) getObject()).getChildAt(index));
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        getObject().setBackground(d);
    }

    public void setTextColor(int color) {
        textView().setTextColor(color);
    }

    public String getText() {
        return textView().getText().toString();
    }

    public void setText(CharSequence text) {
        textView().setText(text);
    }

    public void setFont(B4XFont font) {
        textView().setTypeface(font.typeface);
        textView().setTextSize(font.size);
    }

    public void SetTextAlignment(String vertical, String horizontal) {
        int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        textView().setGravity(v | h);
    }

    public static class B4XFont {
        public final Typeface typeface;
        /** In scaled pixels. */
        public final float size;

        public B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    public static class XUI {
        public static final int Color_Transparent = 0;
        public static final int DialogResponse_Positive = DialogResponse.POSITIVE;

        public B4XFont CreateFont(Typeface typeface, float size) {
            return new B4XFont(typeface, size);
        }

        public String FileUri(String dir, String fileName) {
            if (dir.equals(File.getDirAssets()))
                return "file:///android_asset/" + fileName;
            return android.net.Uri.fromFile(new java.io.File(dir, fileName)).toString();
        }

        public Object MsgboxAsync(final BA ba, CharSequence message, CharSequence title) {
            // The OK button raises msgbox_result with a null sender, unlike B4A's XUI, which
            // raises it with the returned dialog object as sender so that a Wait For filtered on
            // that object receives it.
            return new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message)
                    .setPositiveButton("OK", (d, which) -> ba.raiseEvent(null, "msgbox_result", which)).show();
        }
    }
}
