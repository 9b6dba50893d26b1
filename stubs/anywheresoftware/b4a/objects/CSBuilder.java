// Stand-in for the B4A runtime's CSBuilder: builds a styled text, each style spanning the text
// appended until it is popped.
package anywheresoftware.b4a.objects;

import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayList<Object> open = new ArrayList<>();
    private final ArrayList<Integer> starts = new ArrayList<>();

    /** A typeface span that works on every API level (TypefaceSpan(Typeface) needs API 28). */
    private static class FontSpan extends MetricAffectingSpan {
        final android.graphics.Typeface typeface;

        FontSpan(android.graphics.Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateMeasureState(TextPaint p) {
            apply(p);
        }

        @Override
        public void updateDrawState(TextPaint p) {
            apply(p);
        }

        private void apply(Paint p) {
            p.setTypeface(typeface);
        }
    }

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        starts.clear();
        return this;
    }

    private CSBuilder push(Object span) {
        open.add(span);
        starts.add(getObject().length());
        return this;
    }

    public CSBuilder Color(int color) {
        return push(new ForegroundColorSpan(color));
    }

    public CSBuilder Alignment(Layout.Alignment alignment) {
        return push(new AlignmentSpan.Standard(alignment));
    }

    public CSBuilder Typeface(android.graphics.Typeface typeface) {
        return push(new FontSpan(typeface));
    }

    /** The size in dip-scaled pixels, as B4A sizes text. */
    public CSBuilder Size(int size) {
        return push(new AbsoluteSizeSpan(size, true));
    }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text);
        return this;
    }

    /**
     * Private in this stub, unlike B4A's CSBuilder, where Pop is public and closes only the most
     * recently opened style.
     */
    private CSBuilder Pop() {
        int last = open.size() - 1;
        getObject().setSpan(open.remove(last), starts.remove(last), getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CSBuilder PopAll() {
        while (!open.isEmpty())
            Pop();
        return this;
    }
}
