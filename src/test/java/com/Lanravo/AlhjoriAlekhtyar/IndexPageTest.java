package com.Lanravo.AlhjoriAlekhtyar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import b4a.example3.customlistview;

@RunWith(RobolectricTestRunner.class)
public class IndexPageTest {
    static final String MARK = " ۞  ";

    /** Starts the app and opens the index page from the main page's browse button. */
    static m_index openIndex() {
        main activity = TestSupport.start();
        activity.findViewById(R.id.browsrbutton).performClick();
        TestSupport.idle();
        assertEquals("الفهرس", activity.getTitle().toString());
        return (m_index) b4xpages._getpage(null, "M_IndexPage");
    }

    static View item(customlistview clv, int i) {
        return clv._getpanel(i).getObject();
    }

    static CharSequence text(customlistview clv, int i) {
        return (CharSequence) clv._getpanel(i).GetView(0).getObject().getClass().cast(clv._getpanel(i).GetView(0).getObject()) instanceof android.widget.TextView
                ? ((android.widget.TextView) clv._getpanel(i).GetView(0).getObject()).getText() : null;
    }

    static int size(customlistview clv) {
        return ((ViewGroup) item(clv, 0).getParent()).getChildCount();
    }

    static int color(CharSequence s) {
        return ((Spanned) s).getSpans(0, s.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    static void insertBook() throws Exception {
        TestSupport.insert(new Object[]{1, "1", "الطهارة", null, 1, "مقدمة"},
                new Object[]{2, "2", "الطهارة", "المياه", 2, "ماء"},
                new Object[]{3, "3", "الطهارة", "المياه", 2, "ماء طهور"},
                new Object[]{4, "4", "الطهارة", "الآنية", 2, "إناء"},
                new Object[]{5, "5", "الصلاة", null, 1, "صلاة"});
    }

    @Test
    public void browseListsTitlesWithTheirSubtitlesUnderThem() throws Exception {
        insertBook();
        customlistview clv = openIndex()._clv1;
        assertEquals(4, size(clv));
        String[] texts = {"الطهارة", "المياه", "الآنية", "الصلاة"};
        for (int i = 0; i < 4; i++)
            assertEquals(MARK + texts[i], text(clv, i).toString());
        assertEquals(-14846179, color(text(clv, 0)));
        assertEquals(-2784000, color(text(clv, 1)));
        CharSequence top = text(clv, 0);
        assertEquals(1, ((Spanned) top).getSpans(0, top.length(), MetricAffectingSpan.class).length >= 1 ? 1 : 0);
        int topMargin = ((ViewGroup.MarginLayoutParams) item(clv, 0).getLayoutParams()).rightMargin;
        int childMargin = ((ViewGroup.MarginLayoutParams) item(clv, 1).getLayoutParams()).rightMargin;
        assertTrue(childMargin > topMargin);
    }

    @Test
    public void tapShowsTheTitlesRowsAndTheNextStartReturnsToIt() throws Exception {
        insertBook();
        for (int i = 0; i < 40; i++)
            TestSupport.insert(new Object[]{10 + i, "x", "باب " + i, null, 1, "نص"});
        m_index index = openIndex();
        item(index._clv1, 1).performClick();
        TestSupport.idle();
        m_content content = (m_content) b4xpages._getpage(null, "M_ContentPage");
        assertEquals("المياه", content._title2);
        assertEquals("2", content._id);
        assertEquals(2, index._idmin);
        assertEquals(3, index._idmax);
        assertEquals(Colors_LightGray, background(item(index._clv1, 1)));
        try (SQLiteDatabase db = TestSupport.db(); Cursor c = db.rawQuery("SELECT StopPage FROM Settings WHERE Id = 1", null)) {
            c.moveToNext();
            assertEquals(1, c.getInt(0));
        }

        index = openIndex();
        item(index._clv1, 30).performClick();
        TestSupport.idle();
        assertEquals("باب 26", content._title1);
        index = openIndex();
        View stored = item(index._clv1, 30);
        assertEquals(Colors_LightGray, background(stored));
        assertEquals(stored.getTop(), ((ScrollView) ((View) stored.getParent()).getParent()).getScrollY());
    }

    static final int Colors_LightGray = anywheresoftware.b4a.keywords.constants.Colors.LightGray;

    static int background(View v) {
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }
}
