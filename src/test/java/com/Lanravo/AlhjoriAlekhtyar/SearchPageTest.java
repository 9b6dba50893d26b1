/*
 * Robolectric tests of the search page in its two modes. Index search lists matching titles and
 * subtitles, content search lists matching rows, and tapping a result opens the content page. The
 * helpers type text and fire the keyboard's search action, and tap designer custom views through
 * the first child of their base.
 */
package com.Lanravo.AlhjoriAlekhtyar;

import static com.Lanravo.AlhjoriAlekhtyar.IndexPageTest.column;
import static com.Lanravo.AlhjoriAlekhtyar.IndexPageTest.content;
import static com.Lanravo.AlhjoriAlekhtyar.IndexPageTest.label;
import static com.Lanravo.AlhjoriAlekhtyar.IndexPageTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {
    static void insertBook() throws Exception {
        // Row 4's subtitle holds single quotes, which the 'الماء' search below must match
        // literally.
        TestSupport.insert(new Object[]{1, "1", "الإناء", null, 1, "الماء طهور"},
                new Object[]{2, "2", "الإناء", "ماءُ البحر", 2, "ماء البحر طهور"},
                new Object[]{3, "3", "الإناء", "ماءُ البحر", 2, "ملح"},
                new Object[]{4, "4", "الصلاة", "قال 'الماء'", 2, "لا"});
    }

    static void search(main a, String text) {
        EditText field = a.findViewById(R.id.searchedittext);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the designer view's control (the custom view's base holds it). */
    static void tap(main a, int id) {
        ((ViewGroup) a.findViewById(id)).getChildAt(0).performClick();
    }

    @Test
    public void indexSearchListsTitlesThenSubtitlesAndTapOpensOne() throws Exception {
        insertBook();
        main a = IndexPageTest.open(R.id.searchbutton);
        assertEquals("البحث", a.getTitle().toString());
        View list = a.findViewById(R.id.clv1);
        // The list must end within its parent's height, not run past the bottom.
        assertTrue(list.getBottom() <= ((View) list.getParent()).getHeight());
        search(a, " ال ");
        // Matches as if the spaces around ال were absent. Titles are listed first, then subtitles,
        // each once.
        assertEquals(Arrays.asList("الإناء", "الصلاة", "قال 'الماء'", "ماءُ البحر"), texts(a));
        assertEquals(14, label(a, 0).getTextSize() / a.getResources().getDisplayMetrics().scaledDensity, 0.01);

        search(a, "الاناء");
        // With the ignore switch off, الاناء without hamza matches nothing.
        assertEquals(Collections.emptyList(), texts(a));
        // With the switch on, الاناء matches الإناء and ماء البحر matches the subtitle written
        // with a damma.
        tap(a, R.id.ignoreb4xswitch);
        search(a, "الاناء");
        assertEquals(Collections.singletonList("الإناء"), texts(a));
        search(a, "ماء البحر");
        assertEquals(Collections.singletonList("ماءُ البحر"), texts(a));
        search(a, "'الماء'");
        assertEquals(Collections.singletonList("قال 'الماء'"), texts(a));

        search(a, "البحر");
        // The only result is ماءُ البحر, whose run covers rows 2 and 3, so the index page's range
        // is set to 2 to 3.
        column(a).getChildAt(0).performClick();
        TestSupport.idle();
        assertEquals("ماءُ البحر", content()._title2);
        assertEquals("2", content()._id);
        m_index index = (m_index) b4xpages._getpage(null, "M_IndexPage");
        assertEquals(2, index._idmin);
        assertEquals(3, index._idmax);
    }

    @Test
    public void contentSearchListsMatchingRowsAndTapOpensThatRow() throws Exception {
        insertBook();
        main a = IndexPageTest.open(R.id.searchbutton);
        m_search page = (m_search) b4xpages._getpage(null, "M_SearchPage");
        // Index search is the default mode, and tapping the content option unchecks it.
        assertTrue(page._search_index_rb._getchecked());
        tap(a, R.id.search_contant_rb);
        assertFalse(page._search_index_rb._getchecked());
        assertTrue(page._search_contant_rb._getchecked());
        search(a, "طهور");
        // Each matching row is listed by its subtitle, or by its title when it has none: row 1 by
        // title, row 2 by subtitle.
        assertEquals(Arrays.asList("الإناء", "ماءُ البحر"), texts(a));
        // Content results are labels limited to one line.
        assertEquals(1, label(a, 1).getMaxLines());
        column(a).getChildAt(1).performClick();
        TestSupport.idle();
        assertEquals("2", content()._id);
        // Tapping a content result opens exactly that row, with its own text.
        assertEquals("ماء البحر طهور", content()._content);
    }
}
