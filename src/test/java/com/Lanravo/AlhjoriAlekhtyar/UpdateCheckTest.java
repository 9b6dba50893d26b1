/*
 * Robolectric tests run the app's update check against a local UpdateServer that serves files from
 * a temporary folder. Each test writes a version number into the served file and sets the JVM's
 * http proxy properties to the server's port. It then starts the main activity and opens the about
 * screen or clicks its update button. It idles the main looper until a dialog or toast appears and
 * checks its texts, and for a newer version the store intent that its positive button starts.
 * startServer and stopServer bracket every test, so the version file, the server and the proxy
 * settings are fresh for each one.
 */
package com.Lanravo.AlhjoriAlekhtyar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * The app's package name; it names the served version file and ends the store link that the
     * first test expects.
     */
    private static final String PKG = "com.Lanravo.AlhjoriAlekhtyar";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private UpdateServer server;
    private File versionFile;
    private main activity;

    @Before
    public void startServer() throws Exception {
        // The file sits at this path under the served root, and its parent folders are created
        // here because serve writes only the file itself.
        versionFile = new File(folder.getRoot(), "MyApp/AllAppUpdate/" + PKG + "_Android.txt");
        versionFile.getParentFile().mkdirs();
        server = new UpdateServer(folder.getRoot(), 0);
        // Until stopServer clears them, these properties send HTTP requests that honour the JVM
        // proxy settings to the local server, whatever host those requests name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() {
        // Cleared before the server stops, so that no later code in the same JVM still uses a
        // proxy on a port that has closed.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /**
     * Replaces the whole file each time, so a later check in the same test reads the new version.
     */
    private void serve(String version) throws Exception {
        Files.write(versionFile.toPath(), version.getBytes("UTF-8"));
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 seconds in all. Work posted to the main
     * looper, such as events raised from other threads, runs only when the test idles the looper.
     */
    private static void waitUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            TestSupport.idle();
            Thread.sleep(20);
        }
        // A last idle runs anything posted during the final sleep, so a result that arrives just
        // in time still passes.
        TestSupport.idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Gives the newest dialog only if it has the given type and is still showing. Otherwise it
     * gives null, so a dismissed dialog never counts.
     */
    private static Dialog dialog(Class<? extends Dialog> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        return type.isInstance(d) && d.isShowing() ? d : null;
    }

    /** Starts the app with the server's version equal to the app's, and waits for the silent check. */
    private void startAndOpenAbout() throws Exception {
        // The same version as the app's, so the silent check at start shows nothing and only saves
        // what it downloaded.
        serve("1");
        activity = TestSupport.start();
        // The startup check is taken as done once this saved copy exists. Opening the about screen
        // before then could mix its result with the test's own click.
        File saved = new File(activity.getFilesDir(), PKG + "_Android.txt.txt");
        waitUntil(saved::exists);
        activity.findViewById(R.id.aboutbutton).performClick();
        TestSupport.idle();
    }

    private void clickUpdate() {
        activity.findViewById(R.id.button_update).performClick();
    }

    @Test
    public void newerVersionOffersTheStorePage() throws Exception {
        startAndOpenAbout();
        serve("2");
        clickUpdate();
        // The progress dialog must show at once, before the answer arrives.
        assertTrue(dialog(ProgressDialog.class) != null);
        // ProgressDialog is a subclass of AlertDialog, so it is excluded here; the wait lasts
        // until a different AlertDialog, the offer itself, is on top.
        waitUntil(() -> dialog(AlertDialog.class) != null && !(dialog(AlertDialog.class) instanceof ProgressDialog));
        AlertDialog d = (AlertDialog) dialog(AlertDialog.class);
        assertEquals("تحديث التطبيق", shadowOf(d).getTitle().toString());
        assertEquals("تحديث", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().trim());
        assertEquals("الغاء", d.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString().trim());
        assertEquals("ذكرني لاحقا", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString().trim());
        // Every progress dialog shown during the check must be hidden by the time the offer
        // appears.
        for (Dialog shown : ShadowDialog.getShownDialogs())
            assertFalse(shown instanceof ProgressDialog && shown.isShowing());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, store.getDataString());
    }

    @Test
    public void sameVersionOrNoAnswerGivesAToast() throws Exception {
        startAndOpenAbout();
        assertEquals(0, ShadowToast.shownToastCount());
        clickUpdate();
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("الاصدار المثبت لديك هو أحدث اصدار للتطبيق", ShadowToast.getTextOfLatestToast());

        // With the file gone the server has nothing to send, and the app must treat that like a
        // failed connection.
        assertTrue(versionFile.delete());
        clickUpdate();
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("تأكد من اتصالك بالانترنت", ShadowToast.getTextOfLatestToast());

        // Binding and at once closing a socket leaves a free port with nothing listening, so the
        // proxy connection to it fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        clickUpdate();
        waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("تأكد من اتصالك بالانترنت", ShadowToast.getTextOfLatestToast());
        // None of the three outcomes may leave a progress dialog or any other dialog showing.
        for (Dialog shown : ShadowDialog.getShownDialogs())
            assertFalse(shown.isShowing());
    }

    @Test
    public void silentCheckAtStartOnlyShowsANewerVersion() throws Exception {
        serve("2");
        activity = TestSupport.start();
        waitUntil(() -> dialog(AlertDialog.class) != null);
        assertEquals("تحديث التطبيق", shadowOf((AlertDialog) dialog(AlertDialog.class)).getTitle().toString());
        // Only one dialog in total: the silent check shows no progress dialog, and it shows no
        // toast when it does offer an update.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
