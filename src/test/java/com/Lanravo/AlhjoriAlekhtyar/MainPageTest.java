/*
 * Robolectric tests of the main page. They cover start-up opening the database and registering the
 * other pages, whether the stored Settings row survives a start depending on its Up value, the
 * translator button showing the stored Info, and back asking before closing. The helpers read and
 * write the Settings row with Id 1 through TestSupport.db.
 */
package com.Lanravo.AlhjoriAlekhtyar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Process;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    private static String info() throws Exception {
        try (SQLiteDatabase db = TestSupport.db(); Cursor c = db.rawQuery("SELECT Info FROM Settings WHERE Id = 1", null)) {
            // The row with Id 1 must exist, because the cursor is read without checking
            // moveToNext.
            c.moveToNext();
            return c.getString(0);
        }
    }

    private static void setSettings(int up, String info) throws Exception {
        try (SQLiteDatabase db = TestSupport.db()) {
            db.execSQL("UPDATE Settings SET Up = ?, Info = ? WHERE Id = 1", new Object[]{up, info});
        }
    }

    @Test
    public void startShowsTheMainPageWithItsDatabaseAndPages() throws Exception {
        main activity = TestSupport.start();
        assertEquals("الرئيسية", activity.getTitle().toString());
        assertTrue(TestSupport.mainPage()._sql1.IsInitialized());
        // A freshly started app has empty Info in Settings.
        assertEquals("", info());
        assertEquals("الفهرس", ((TextView) activity.findViewById(R.id.browsrlabel_name)).getText().toString());
        int[][] buttonAndLabel = {{R.id.browsrbutton, R.id.browsrlabel_name}, {R.id.searchbutton, R.id.searchlabel_name},
                {R.id.setbutton, R.id.setlabel_name}, {R.id.aboutbutton, R.id.aboutlabel_name}};
        for (int[] ids : buttonAndLabel) // a view with a higher Z is drawn over its later siblings
            assertTrue(activity.findViewById(ids[1]).getZ() >= activity.findViewById(ids[0]).getZ());
        // Every page must already be registered at start-up, before any button is tapped.
        for (String id : new String[]{"m_indexpage", "M_SearchPage", "M_ContentPage", "m_AboutPage"})
            assertNotNull(id, b4xpages._getpage(null, id));
    }

    @Test
    public void aStoredCopyIsKeptUnlessItIsOlderThanTheApp() throws Exception {
        // With Up 1 the stored row and its Info survive a start. With Up 0 the next start replaces
        // it and Info goes back to empty.
        setSettings(1, "kept");
        TestSupport.start();
        assertEquals("kept", info());
        setSettings(0, "old");
        TestSupport.start();
        assertEquals("", info());
    }

    @Test
    public void translatorButtonShowsSettingsInfo() throws Exception {
        setSettings(1, "نبذة عن الشيخ");
        main activity = TestSupport.start();
        activity.findViewById(R.id.setbutton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ترجمة الشيخ", shadowOf(dialog).getTitle().toString());
        assertEquals("نبذة عن الشيخ", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void backAsksBeforeClosing() {
        main activity = TestSupport.start();
        // Back on the main page opens a confirm dialog instead of finishing.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("اغلاق التطبيق", shadowOf(dialog).getTitle().toString());
        assertEquals("ليس بعد", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(activity.isFinishing());
        // The negative button leaves both the activity and the process running.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        activity.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("خروج", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(activity.isFinishing());
        // The positive button finishes the activity and kills the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
