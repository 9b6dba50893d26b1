package com.Lanravo.AlhjoriAlekhtyar;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** Test data and the app's start, shared by the tests. */
final class TestSupport {
    private TestSupport() {
    }

    /** The database copy in the files dir, made from the bundled one as a first start would. */
    static SQLiteDatabase db() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "db.db");
        if (!f.exists()) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("db.db");
                 FileOutputStream out = new FileOutputStream(f)) {
                in.transferTo(out);
            }
        }
        return SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** Adds rows (Id, Id2, Title1, Title2, TitleNum, Content) to T. */
    static void insert(Object[]... rows) throws Exception {
        SQLiteDatabase db = db();
        for (Object[] row : rows)
            db.execSQL("INSERT INTO T (Id, Id2, Title1, Title2, TitleNum, Content) VALUES (?, ?, ?, ?, ?, ?)", row);
        db.close();
    }

    /** An integer column of Settings row 1. */
    static int setting(String column) throws Exception {
        try (SQLiteDatabase db = db(); Cursor c = db.rawQuery("SELECT " + column + " FROM Settings WHERE Id = 1", null)) {
            c.moveToNext();
            return c.getInt(0);
        }
    }

    static main start() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static b4xmainpage mainPage() {
        return (b4xmainpage) b4xpages._getpage(null, "MainPage");
    }
}
