// Stand-in for the B4A runtime's Common keywords (the B4A runtime is not served by any registry).
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final File File = null;
    public static final Colors Colors = null;
    public static final Regex Regex = null;
    public static final TypefaceWrapper Typeface = null;
    public static final DialogResponse DialogResponse = null;
    public static final ApplicationWrapper Application = null;
    private static ProgressDialog progressDialog;

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static class ApplicationWrapper {
        private static PackageInfo info() {
            try {
                return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        public static String getPackageName() {
            return BA.applicationContext.getPackageName();
        }

        public static int getVersionCode() {
            return info().versionCode;
        }

        public static String getVersionName() {
            return info().versionName;
        }

        public static String getLabelName() {
            Context c = BA.applicationContext;
            return String.valueOf(c.getPackageManager().getApplicationLabel(c.getApplicationInfo()));
        }

        public static CanvasWrapper.BitmapWrapper getIcon() {
            Context c = BA.applicationContext;
            Drawable d = c.getResources().getDrawable(c.getApplicationInfo().icon, null);
            Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
            return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
        }
    }

    /**
     * This stub returns nothing, and its click listener raises msgbox_result with a null sender.
     * B4A instead returns the dialog object, so a Wait For can filter on that sender.
     */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                    CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setCancelable(cancelable);
        if (icon != null && icon.getObjectOrNull() != null)
            b.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
        android.content.DialogInterface.OnClickListener l = (dialog, which) -> ba.raiseEvent(null, "msgbox_result", which);
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        b.show();
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        BA.waitFor(event, ba, rs, senderFilter);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.completeResumableSub(rs, value);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.runOnMain(() -> {
            try {
                rs.resume(ba, null);
            } catch (Exception e) {
                throw BA.asRuntime(e);
            }
        }, ms);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return ((B4AClass) component).getBA().raiseEvent2(null, true, sub, true);
    }

    public static void ExitApplication() {
        if (progressDialog != null)
            progressDialog.dismiss();
        BA.rootActivity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(ba.activity);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static void StartActivity(BA ba, Object intentOrComponent) {
        Intent i = intentOrComponent instanceof Intent ? (Intent) intentOrComponent
                : new Intent(ba.context, intentOrComponent instanceof Class ? (Class<?>) intentOrComponent : intentOrComponent.getClass());
        ba.context.startActivity(i);
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    public static String SmartStringFormatter(String format, Object value) {
        if (value instanceof Number)
            return BA.NumberToString(((Number) value).doubleValue());
        return String.valueOf(value);
    }
}
