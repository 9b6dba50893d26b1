/*
 * Robolectric tests of the content page's tab bar. Each test opens the subtitle entry (row 11)
 * from the index with a known stored colour, taps a tab by its position in astabmenu1 and checks
 * the effect. Tab 0 copies, 1 shares, 2 opens the background colour dialog, and 3 and 4 change the
 * font size. Copy and share go through page JavaScript. The script helper stands in for it by
 * checking the evaluated call and then invoking the registered B4A interface itself.
 */
package com.Lanravo.AlhjoriAlekhtyar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;

@RunWith(RobolectricTestRunner.class)
public class ContentTabsTest {
    private static final int STORED = 0xFF123456;
    private ActivityController<main> controller;
    private m_content page;

    @Before
    public void open() throws Exception {
        TestSupport.insert(new Object[]{10, "١", "باب أ", null, 1, "<p>عشرة</p>"},
                new Object[]{11, "٢", "باب ب", "فصل", 2, "<p>احدى عشر</p>"});
        try (SQLiteDatabase db = TestSupport.db()) {
            db.execSQL("UPDATE Settings SET Color = ? WHERE Id = 1", new Object[]{STORED});
        }
        // A controller keeps the activity at hand for the pause and resume in the share test.
        controller = Robolectric.buildActivity(main.class).setup();
        TestSupport.idle();
        page = ContentPageTest.openFromIndex(controller.get(), 2);
    }

    /** What copy and share put after the page text: the app's label and version. */
    private String end() {
        // Built from the app_name resource, so the expected text follows whatever that string
        // holds.
        return "\n\n تطبيق  \n" + controller.get().getString(R.string.app_name) + "   1.0\n";
    }

    private void tab(int index) {
        ((ViewGroup) controller.get().findViewById(R.id.astabmenu1)).getChildAt(index).performClick();
        TestSupport.idle();
    }

    /** Plays the page script's part: the text that the tab's script hands to the "B4A" interface. */
    private void script(String sub, String pageText) {
        // Robolectric does not run the page's JavaScript, so the exact call that was evaluated is
        // compared first.
        assertEquals("B4A.CallSub('" + sub + "', true, document.documentElement.innerText)",
                shadowOf(page._webview1.getObject()).getLastEvaluatedJavascript());
        ((WebViewExtras.JavascriptInterfaceObject) shadowOf(page._webview1.getObject()).getJavascriptInterface("B4A"))
                .CallSub(sub, true, pageText);
        TestSupport.idle();
    }

    /**
     * Depth-first, testing v itself before its children. Returns the first match, or null when
     * nothing matches.
     */
    private static View find(View v, Predicate<View> p) {
        if (p.test(v))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null)
                return found;
        }
        return null;
    }

    private View text(String text) {
        // Searches only under the page root, so null means the view has left the page's view tree.
        return find(page._root.getObject(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    private static int color(View v) {
        // Any view without a plain colour drawable counts as colour 0.
        return v.getBackground() instanceof ColorDrawable ? ((ColorDrawable) v.getBackground()).getColor() : 0;
    }

    @Test
    public void copyPutsTitlePageTextAppAndStoreLinkOnTheClipboard() {
        tab(0);
        script("processHTML", "نص الصفحة");
        ClipboardManager cm = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // Expected text: title, subtitle and number on separate lines, then the page text, the app
        // suffix, and finally the store line and link.
        assertEquals("باب ب\nفصل\n٢\nنص الصفحة" + end() + " يمكنك تحميله من متجر قوقل بلاي بالضغط على الرابط في الأسفل\n"
                + "https://play.google.com/store/apps/details?id=com.Lanravo.AlhjoriAlekhtyar", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم النسخ الى الحافظة", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsAChooserAndTheEntryStaysAfterIt() {
        tab(1);
        script("processHTMLShare", "نص الصفحة");
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("مشاركة التطبيق مع", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("باب ب\nفصل\n٢\nنص الصفحة" + end() + "يمكنك"));

        // After returning from the chooser the same row is still shown, and the index still opens
        // other entries.
        controller.pause().resume();
        TestSupport.idle();
        assertTrue(ContentPageTest.html(page).endsWith("<p>احدى عشر</p>"));
        controller.get().onBackPressed();
        ContentPageTest.tapIndex(0);
        assertTrue(ContentPageTest.html(page).endsWith("<p>عشرة</p>"));
    }

    @Test
    public void backgroundDialogOpensOnTheStoredColourAndStoresAnotherOnlyOnOk() throws Exception {
        tab(2);
        TextView title = (TextView) text("اختر لون للخلفية");
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        View dialog = (View) title.getParent();
        // Some view in the dialog must show the stored colour, so the dialog opens on it.
        assertTrue(find(dialog, v -> color(v) == STORED) != null);
        // The first clickable view that is not text and whose colour differs from the stored one
        // becomes the new choice.
        View swatch = find(dialog, v -> v.isClickable() && !(v instanceof TextView) && color(v) != STORED);
        int chosen = color(swatch);
        swatch.performClick();
        // OK must close the dialog, store the chosen colour in Settings and repaint the page
        // background.
        text("موافق").performClick();
        TestSupport.idle();
        assertNull(text("اختر لون للخلفية"));
        assertEquals(chosen, TestSupport.setting("Color"));
        assertEquals(chosen, IndexPageTest.background(page._bgimageview.getObject()));

        tab(2);
        // Picking a different colour and then cancelling leaves both the stored and the shown
        // colour unchanged.
        find((View) text("الغاء").getParent(), v -> v.isClickable() && !(v instanceof TextView) && color(v) != chosen).performClick();
        text("الغاء").performClick();
        TestSupport.idle();
        assertNull(text("الغاء"));
        assertEquals(chosen, TestSupport.setting("Color"));
        assertEquals(chosen, IndexPageTest.background(page._bgimageview.getObject()));
    }

    @Test
    public void fontTabsStepByTwoWithinTheLimits() throws Exception {
        tab(3);
        // The page opened at 18pt, so one tap of tab 3 stores and shows 20.
        assertEquals(20, TestSupport.setting("FontSize"));
        assertTrue(ContentPageTest.html(page).contains("font-size: 20pt"));
        // Nine more taps: eight reach 20 + 8 × 2 = 36, and the ninth hits the upper limit and
        // shows the limit toast.
        for (int i = 0; i < 9; i++)
            tab(3);
        assertEquals(36, TestSupport.setting("FontSize"));
        assertEquals("لقد وصلت لحد الأعلى للخط", ShadowToast.getTextOfLatestToast());
        // Fourteen decreases: thirteen reach 36 − 13 × 2 = 10, and the fourteenth stops at the
        // lower limit.
        for (int i = 0; i < 14; i++)
            tab(4);
        assertEquals(10, TestSupport.setting("FontSize"));
        assertTrue(ContentPageTest.html(page).contains("font-size: 10pt"));
        assertEquals("لقد وصلت لحد الأدنى للخط", ShadowToast.getTextOfLatestToast());
    }
}
