/*
 * Robolectric tests of the content page, reached from the index or from a content search. They
 * seed four rows and a stored background colour, then check the HTML loaded into the web view, the
 * title label, the position toast and how swipes move between rows. Rows 11 to 13 share a title
 * and subtitle, so together they form the three-row run that swipes walk through. ContentTabsTest
 * reuses the static helpers.
 */
package com.Lanravo.AlhjoriAlekhtyar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class ContentPageTest {
    static final int COLOR = 0xFFDCEFD8;
    private main activity;

    @Before
    public void rows() throws Exception {
        // The first field is the id, the second the shown number, the third and fourth the title
        // and subtitle, and the last the page HTML.
        TestSupport.insert(new Object[]{10, "١", "باب أ", null, 1, "<p>عشرة</p>"},
                new Object[]{11, "٢", "باب ب", "فصل", 2, "<p>احدى عشر</p>"},
                new Object[]{12, "٣", "باب ب", "فصل", 2, "<p>اثنا عشر</p>"},
                new Object[]{13, "٤", "باب ب", "فصل", 2, "<p>ثلاثة عشر</p>"});
        try (android.database.sqlite.SQLiteDatabase db = TestSupport.db()) {
            // The colour is written straight into the Settings row, so the page has to read it
            // from the database when it opens.
            db.execSQL("UPDATE Settings SET Color = ? WHERE Id = 1", new Object[]{COLOR});
        }
    }

    /** Opens the index from the main page and taps its item (0 باب أ, 1 باب ب, 2 فصل under it). */
    static m_content openFromIndex(main activity, int item) {
        activity.findViewById(R.id.browsrbutton).performClick();
        TestSupport.idle();
        return tapIndex(item);
    }

    static m_content tapIndex(int item) {
        ((m_index) b4xpages._getpage(null, "M_IndexPage"))._clv1._getpanel(item).getObject().performClick();
        TestSupport.idle();
        return (m_content) b4xpages._getpage(null, "M_ContentPage");
    }

    static String html(m_content page) {
        // Returns the last HTML handed to loadDataWithBaseURL, as the Robolectric shadow recorded
        // it.
        return shadowOf(page._webview1.getObject()).getLastLoadDataWithBaseURL().data;
    }

    private static String title(m_content page) {
        return page._titlelabel.getText();
    }

    /**
     * Simulates a horizontal swipe: down at x 200, a move halfway, and up at 200 + dx over 40 ms,
     * with only 4 px of vertical drift.
     */
    private void fling(m_content page, float dx) {
        WebView wv = page._webview1.getObject();
        long t = SystemClock.uptimeMillis();
        wv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        wv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200 + dx / 2, 302, 0));
        wv.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200 + dx, 304, 0));
        TestSupport.idle();
    }

    @Test
    public void readFromTheIndexShowsTheLowestIdWithSettingsAndAFittingTitle() {
        activity = TestSupport.start();
        m_content page = openFromIndex(activity, 0);
        assertEquals("المحتوى", activity.getTitle().toString());
        WebView wv = page._webview1.getObject();
        // The assets base URL lets the HTML's font-face load kitab.ttf from the app assets.
        assertEquals("file:///android_asset/", shadowOf(wv).getLastLoadDataWithBaseURL().baseUrl);
        String html = html(page);
        assertTrue(html, html.contains("src: url('file:///android_asset/kitab.ttf')") && html.contains("font-size: 18pt"));
        assertTrue(html.endsWith("<p>عشرة</p>"));
        assertEquals(COLOR, IndexPageTest.background(page._bgimageview.getObject()));
        // The web view background is transparent (0), so the stored colour on the image view
        // behind it shows through.
        assertEquals(0, shadowOf(wv).getBackgroundColor());
        assertEquals("باب أ\n١", title(page));
        // The toast reads (rows in the run / position). The first title has one row, so it shows
        // 1/1.
        assertEquals("( 1/1 )", ShadowToast.getTextOfLatestToast());
        TextView label = (TextView) page._titlelabel.getObject();
        int height = ViewWrapper.params(label).height;
        // The label must be at least as tall as StringUtils measures its multiline title to be.
        assertTrue(height > 0 && new StringUtils().MeasureMultilineTextHeight(label, title(page)) <= height);

        // Back returns to the index, where item 2 is the subtitle فصل over rows 11 to 13.
        activity.onBackPressed();
        page = tapIndex(2);
        assertTrue(html(page).endsWith("<p>احدى عشر</p>"));
        assertEquals("باب ب\nفصل\n٢", title(page));
        // Three rows share this subtitle and the first of them is shown, hence 3/1.
        assertEquals("( 3/1 )", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readFromAContentSearchShowsThatRow() {
        activity = TestSupport.start();
        activity.findViewById(R.id.searchbutton).performClick();
        TestSupport.idle();
        ((ViewGroup) activity.findViewById(R.id.search_contant_rb)).getChildAt(0).performClick();
        EditText edit = activity.findViewById(R.id.searchedittext);
        edit.setText("اثنا");
        // The IME search action starts the search, as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ((m_search) b4xpages._getpage(null, "M_SearchPage"))._clv1._getpanel(0).getObject().performClick();
        TestSupport.idle();
        m_content page = (m_content) b4xpages._getpage(null, "M_ContentPage");
        assertTrue(html(page).endsWith("<p>اثنا عشر</p>"));
        assertEquals("باب ب\nفصل\n٣", title(page));
    }

    @Test
    public void swipeMovesWithinTheTitleAndStopsAtItsEnds() {
        activity = TestSupport.start();
        m_content page = openFromIndex(activity, 2);
        // A rightward fling (positive dx) moves to the next row in the run, from 11 to 12.
        fling(page, 300);
        assertTrue(html(page).endsWith("<p>اثنا عشر</p>"));
        assertEquals("باب ب\nفصل\n٣", title(page));
        assertEquals("( 3/2 )", ShadowToast.getTextOfLatestToast());
        // Two more rightward flings: the first reaches row 13, and the second is already at the
        // end, so row 13 stays.
        fling(page, 300);
        fling(page, 300);
        assertTrue(html(page).endsWith("<p>ثلاثة عشر</p>"));
        assertEquals("( 3/3 )", ShadowToast.getTextOfLatestToast());
        // Three leftward flings from row 13: two reach row 11, and the third stops at the start of
        // the run.
        for (int i = 0; i < 3; i++)
            fling(page, -300);
        assertTrue(html(page).endsWith("<p>احدى عشر</p>"));
        assertEquals("( 3/1 )", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheAppAndComingBackKeepsTheEntry() {
        // Built through a controller so that pause and resume can be driven on the same activity.
        org.robolectric.android.controller.ActivityController<main> c = org.robolectric.Robolectric.buildActivity(main.class).setup();
        TestSupport.idle();
        m_content page = openFromIndex(c.get(), 2);
        fling(page, 300);
        // Pausing and resuming must keep row 12, the row swiped to, rather than reload the start
        // of the run.
        c.pause().resume();
        TestSupport.idle();
        assertTrue(html(page).endsWith("<p>اثنا عشر</p>"));
    }
}
