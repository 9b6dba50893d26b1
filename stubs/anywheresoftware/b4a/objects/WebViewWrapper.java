// Stand-in for the B4A runtime's WebView object.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
    /** Loads the HTML with the assets folder as base URL, so file:///android_asset/ links resolve. */
    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    @Override
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }
}
