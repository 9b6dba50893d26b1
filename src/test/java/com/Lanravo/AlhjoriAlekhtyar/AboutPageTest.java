/*
 * Robolectric tests of the about page. Each test opens the page from the main page's about button,
 * taps one of its views and checks the result: the shown version and font, the about dialog, or
 * the intent the activity was asked to start. The click helper reads the started intent straight
 * after each tap, so every button is checked on its own.
 */
package com.Lanravo.AlhjoriAlekhtyar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import anywheresoftware.b4a.objects.B4XViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {
    private static final String PKG = "com.Lanravo.AlhjoriAlekhtyar";
    private main activity;

    /**
     * Looks the page up by the id it was registered under, after the idle loop has run the work
     * the tap posted.
     */
    private m_about open() {
        activity = TestSupport.start();
        activity.findViewById(R.id.aboutbutton).performClick();
        TestSupport.idle();
        return (m_about) b4xpages._getpage(null, "m_AboutPage");
    }

    /**
     * Returns null if the tap started no activity, so the getAction assertions that follow fail on
     * null.
     */
    private Intent click(B4XViewWrapper button) {
        button.getObject().performClick();
        TestSupport.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutPageShowsTheVersionAndTheAboutMessage() {
        m_about page = open();
        assertEquals("عن التطبيق", activity.getTitle().toString());
        TextView lvar = (TextView) page._lvar.getObject();
        assertEquals("1.0", lvar.getText().toString());
        // getTextSize is in pixels, and dividing by scaledDensity gives sp, so the check means 22
        // sp at any test density.
        assertEquals(22f, lvar.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        // The font is identified by the file name that ends its recorded font description.
        assertTrue(String.valueOf(shadowOf(lvar.getTypeface()).getFontDescription().getFamilyName()).endsWith("droid-sans-arabic.ttf"));

        page._button_aboutapp.getObject().performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("عن التطبيق", shadowOf(dialog).getTitle().toString());
        // contains rather than equals, so only the version part of the message is pinned.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("الإصدار : ( 1 )"));
    }

    /** The designer script's landscape variant runs after the general one only in landscape. */
    @Test
    @Config(qualifiers = "+land")
    public void landscapeRunsTheLayoutsLandscapeVariant() {
        m_about page = open();
        // The landscape script sets the image width to 45% of the page root's width, cut to an
        // int. For example, a root 800 px wide gives 360 px.
        assertEquals((int) (0.45 * page._root.getWidth()), activity.findViewById(R.id.imageview1).getLayoutParams().width);
    }

    @Test
    public void shareAppSendsTheStoreLinkThroughAChooser() {
        m_about page = open();
        Intent chooser = click(page._button_shear);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("مشاركة التطبيق مع", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the send intent as EXTRA_INTENT. The typed getParcelableExtra
        // overload needs API 33 or later.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is also the assertion message, so a failure prints all of it.
        assertTrue(text, text.startsWith(" تطبيق  الإختيار لأهم صحاح الأذكار  1\n"));
        assertTrue(text, text.endsWith("\nhttps://play.google.com/store/apps/details?id=" + PKG));
    }

    @Test
    public void shareApkSendsACopyOfTheInstalledApkThroughTheProvider() throws Exception {
        m_about page = open();
        // The installed APK is read before the tap so that the shared copy can be compared byte
        // for byte.
        byte[] bytes = Files.readAllBytes(new File(activity.getApplicationInfo().sourceDir).toPath());

        Intent send = click(page._button__shearapk);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The copy is expected in the provider's shared folder, named after the app with an .apk
        // extension.
        File copy = new File(page._provider._sharedfolder, "الإختيار لأهم صحاح الأذكار.apk");
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(page._provider._getfileuri(copy.getName()), uri);
        // Drops the last path segment, so only the content authority prefix (package plus
        // .provider) is compared.
        assertEquals("content://" + PKG + ".provider", uri.toString().substring(0, uri.toString().lastIndexOf('/')));
        // Reading back through the content resolver shows that the URI really resolves to the
        // copied file.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void contactButtonsOpenMailAndLinks() {
        m_about page = open();
        Intent mail = click(page._bgmaile);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@mail.example", mail.getDataString());
        assertArrayEquals(new String[]{"contact@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Each row pairs a contact button with the exact data string its ACTION_VIEW intent must
        // carry.
        Object[][] links = {{page._btelegram, "https://telegram.me/sample_user"},
                {page._bwatsapp, "https://api.whatsapp.com/send?phone=+15550100000&text="},
                {page._button_website, "https://site.example"},
                {page._button_mypro, "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"}};
        for (Object[] link : links) {
            Intent view = click((B4XViewWrapper) link[0]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link[1], view.getDataString());
        }
    }
}
