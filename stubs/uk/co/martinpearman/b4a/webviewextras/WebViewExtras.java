// Stand-in for the WebViewExtras B4A library: a JavaScript interface that raises subs, and running
// a script in a WebView.
package uk.co.martinpearman.b4a.webviewextras;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewExtras {
    /** The object that the page's scripts reach under the given name. */
    public static class JavascriptInterfaceObject {
        private final BA ba;

        JavascriptInterfaceObject(BA ba) {
            this.ba = ba;
        }

        /** Raises the sub with the argument; on the main thread when uiThread. */
        @JavascriptInterface
        public void CallSub(String sub, boolean uiThread, String arg) {
            if (uiThread)
                ba.raiseEventFromDifferentThread(null, sub, arg);
            else
                ba.raiseEvent(null, sub, arg);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void addJavascriptInterface(BA ba, Object webView, String name) {
        WebView wv = (WebView) webView;
        wv.getSettings().setJavaScriptEnabled(true);
        wv.addJavascriptInterface(new JavascriptInterfaceObject(ba), name);
    }

    public void executeJavascript(Object webView, String script) {
        ((WebView) webView).evaluateJavascript(script, null);
    }
}
