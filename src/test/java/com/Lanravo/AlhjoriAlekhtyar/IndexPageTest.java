/*
 * Robolectric tests of the index page, plus helpers that other tests reuse. open starts the app
 * and taps a main page button; column, label and texts read the list's item panels; background
 * reads a view's fill colour. The tests check that titles are listed with their subtitles indented
 * under them, and that a tap opens the tapped entry's run of rows. They also check that the tap
 * stores the item's position and that the next start restores it.
 */
package com.Lanravo.AlhjoriAlekhtyar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.constants.Colors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexPageTest {
    static final String MARK = " ۞  ";

    /** Starts the app and opens a page from a main page button. */
    static main open(int button) {
        main activity = TestSupport.start();
        activity.findViewById(button).performClick();
        TestSupport.idle();
        return activity;
    }

    /** The item panels of the shown page's list (clv1: base, scroll view, column). */
    static ViewGroup column(Activity a) {
        // Relies on the list's view tree: the clv1 base's first child is the scroll view, whose
        // first child is the column of item panels.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.clv1)).getChildAt(0)).getChildAt(0);
    }

    static TextView label(Activity a, int i) {
        // Each item panel's first child is its label.
        return (TextView) ((ViewGroup) column(a).getChildAt(i)).getChildAt(0);
    }

    static List<String> texts(Activity a) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < column(a).getChildCount(); i++)
            l.add(label(a, i).getText().toString());
        return l;
    }

    static int background(View v) {
        Drawable d = v.getBackground();
        // Reads both plain and gradient fills; any other drawable type fails the cast.
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : ((GradientDrawable) d).getColor().getDefaultColor();
    }

    static m_content content() {
        return (m_content) b4xpages._getpage(null, "M_ContentPage");
    }

    static void insertBook() throws Exception {
        // Rows 2 and 3 share a title and subtitle, so they form one entry with a two-row run.
        TestSupport.insert(new Object[]{1, "1", "الطهارة", null, 1, "مقدمة"},
                new Object[]{2, "2", "الطهارة", "المياه", 2, "ماء"},
                new Object[]{3, "3", "الطهارة", "المياه", 2, "ماء طهور"},
                new Object[]{4, "4", "الطهارة", "الآنية", 2, "إناء"},
                new Object[]{5, "5", "الصلاة", null, 1, "صلاة"});
    }

    @Test
    public void browseListsTitlesWithTheirSubtitlesUnderThem() throws Exception {
        insertBook();
        main a = open(R.id.browsrbutton);
        assertEquals("الفهرس", a.getTitle().toString());
        // Each title and each distinct subtitle appears once, in id order, so the two المياه rows
        // give a single item.
        assertEquals(Arrays.asList(MARK + "الطهارة", MARK + "المياه", MARK + "الآنية", MARK + "الصلاة"), texts(a));
        Spanned top = (Spanned) label(a, 0).getText();
        assertEquals(-14846179, top.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(-2784000, ((Spanned) label(a, 1).getText()).getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(Layout.Alignment.valueOf("ALIGN_RIGHT"), top.getSpans(0, 1, AlignmentSpan.class)[0].getAlignment());
        TextPaint paint = new TextPaint();
        paint.density = a.getResources().getDisplayMetrics().density;
        // Applying the spans to a fresh paint exposes the size and typeface they set: 22 dp and a
        // non-default font.
        for (MetricAffectingSpan span : top.getSpans(0, 1, MetricAffectingSpan.class))
            span.updateMeasureState(paint);
        assertEquals(22 * paint.density, paint.getTextSize(), 0.01);
        assertTrue(paint.getTypeface() != null && paint.getTypeface() != Typeface.DEFAULT);
        int indentTop = ((ViewGroup.MarginLayoutParams) column(a).getChildAt(0).getLayoutParams()).rightMargin;
        int indentChild = ((ViewGroup.MarginLayoutParams) column(a).getChildAt(1).getLayoutParams()).rightMargin;
        // Subtitles sit further in from the right edge than titles.
        assertTrue(indentChild > indentTop);
    }

    @Test
    public void tapShowsTheTitlesRowsAndTheNextStartReturnsToIt() throws Exception {
        insertBook();
        // Eighty extra titles make the list long enough to scroll when item 30 is restored.
        for (int i = 0; i < 80; i++)
            TestSupport.insert(new Object[]{10 + i, "x", "باب " + i, null, 1, "نص"});
        main a = open(R.id.browsrbutton);
        View child = column(a).getChildAt(1);
        child.performClick();
        TestSupport.idle();
        m_index index = (m_index) b4xpages._getpage(null, "M_IndexPage");
        // Item 1 is المياه, whose run is rows 2 to 3, so its first row (id 2) opens and the index
        // keeps the range 2 to 3.
        assertEquals("المياه", content()._title2);
        assertEquals("2", content()._id);
        assertEquals(2, index._idmin);
        assertEquals(3, index._idmax);
        assertEquals(Colors.LightGray, background(child));
        // StopPage stores the tapped item's position in the list, 1 here.
        assertEquals(1, TestSupport.setting("StopPage"));

        a.onBackPressed();
        // Items 0 to 3 come from the book and باب 0 is item 4, so item 30 is باب 26.
        column(a).getChildAt(30).performClick();
        TestSupport.idle();
        assertEquals("باب 26", content()._title1);
        assertEquals(30, TestSupport.setting("StopPage"));

        // A fresh start reopens the index, which must mark item 30 and scroll so it sits at the
        // top of the scroll view.
        a = open(R.id.browsrbutton);
        View stored = column(a).getChildAt(30);
        assertEquals(Colors.LightGray, background(stored));
        assertTrue(stored.getTop() > 0);
        assertEquals(stored.getTop(), ((View) stored.getParent().getParent()).getScrollY());
    }
}
