// Stand-in for the B4A runtime's StringUtils.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    /**
     * The height of the text laid out as the view lays it out (its paint, spacing and fallback line
     * spacing) in the view's width (from its layout params, as there may have been no layout pass yet).
     */
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        int width = Math.max(1, ViewWrapper.params(view).width - view.getPaddingLeft() - view.getPaddingRight());
        return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width)
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding())
                .setUseLineSpacingFromFallbacks(view.isFallbackLineSpacing()).build().getHeight();
    }
}
