/*
 * Starts the app from the activity: the process globals run at most once per process, then
 * B4XPages is set up and the main page is added and shown. Pause, resume and back are passed on to
 * b4xpages.
 */
package com.Lanravo.AlhjoriAlekhtyar;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;

/** The launcher activity: runs the process globals once, then shows the main page through B4XPages. */
public class main extends Activity {
    /**
     * Static, so it outlives a recreated activity in the same process. It is set only after
     * _process_globals returns without throwing.
     */
    private static boolean processGlobalsDone;
    public BA activityBA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBA = new BA(this, this, "com.Lanravo.AlhjoriAlekhtyar.main");
        try {
            if (!processGlobalsDone) {
                callsuball._process_globals();
                processGlobalsDone = true;
            }
            b4xpages._initialize(this);
            b4xmainpage mainPage = new b4xmainpage();
            mainPage._initialize(activityBA);
            b4xpages._addpage(activityBA, "MainPage", mainPage);
            b4xpages._showpage(activityBA, "MainPage");
        } catch (Exception e) {
            // Checked exceptions from the page calls are rethrown unchecked, because onCreate
            // cannot declare them.
            throw BA.asRuntime(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        b4xpages.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        b4xpages.onResume();
    }

    @Override
    public void onBackPressed() {
        b4xpages.onBackPressed();
    }
}
