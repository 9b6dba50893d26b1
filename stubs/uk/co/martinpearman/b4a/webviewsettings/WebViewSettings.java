// Stand-in for the WebViewSettings B4A library: a WebView's settings.
package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebView;

public class WebViewSettings {
    public void setAllowFileAccess(Object webView, boolean allow) {
        ((WebView) webView).getSettings().setAllowFileAccess(allow);
    }
}
