// Stand-in for the B4X FileProvider class: a shared folder under the files dir whose files the
// app's own ContentProvider (declared in the manifest as fileprovider$Provider) serves read-only.
package com.Lanravo.AlhjoriAlekhtyar;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fileprovider extends B4AClass.ImplB4AClass {
    public static final String AUTHORITY = "com.Lanravo.AlhjoriAlekhtyar.provider";
    public String _sharedfolder = "";

    static File sharedFolder(Context c) {
        File f = new File(c.getFilesDir(), "shared");
        f.mkdirs();
        return f;
    }

    public Object _initialize(BA _ba) {
        ba = _ba;
        _sharedfolder = sharedFolder(_ba.context).getAbsolutePath();
        return this;
    }

    /** The content Uri under which the provider serves the shared folder's file of that name. */
    public Uri _getfileuri(String name) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(name).build();
    }

    public static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /** The shared folder's file that the Uri names; nothing outside that folder. */
        private File file(Uri uri) throws FileNotFoundException {
            File dir = sharedFolder(getContext());
            String name = uri.getLastPathSegment();
            try {
                File f = new File(dir, name == null ? "" : name).getCanonicalFile();
                if (uri.getPathSegments().size() == 1 && dir.getCanonicalFile().equals(f.getParentFile()) && f.isFile())
                    return f;
            } catch (IOException ignored) {
            }
            throw new FileNotFoundException(uri.toString());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Only mode "r" is accepted and any other mode throws. The androidx FileProvider that
            // the B4X class registers in the manifest also opens files in write modes such as "w",
            // "wt" and "rw".
            if (!"r".equals(mode))
                throw new SecurityException("Read only: " + uri);
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            String name = uri.getLastPathSegment(), ext = name == null ? "" : MimeTypeMap.getFileExtensionFromUrl(Uri.encode(name));
            String type = ext.equals("apk") ? "application/vnd.android.package-archive" : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            return type == null ? "application/octet-stream" : type;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            File f;
            try {
                f = file(uri);
            } catch (FileNotFoundException e) {
                return null;
            }
            if (projection == null)
                projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            MatrixCursor c = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++)
                row[i] = OpenableColumns.DISPLAY_NAME.equals(projection[i]) ? f.getName() : OpenableColumns.SIZE.equals(projection[i]) ? (Object) f.length() : null;
            c.addRow(row);
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException("Read only");
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Delete always throws here. androidx FileProvider instead deletes the file that the
            // Uri names and returns 1 when that succeeds.
            throw new UnsupportedOperationException("Read only");
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("Read only");
        }
    }
}
