// Stand-in for the B4A Phone library: the mail composer and browser intents.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import anywheresoftware.b4a.objects.collections.List;

public class Phone {
    public static class Email {
        public List To = new List();
        public List CC = new List();
        public String Subject = "";
        public String Body = "";

        public Email() {
            To.Initialize();
            CC.Initialize();
        }

        private static String[] strings(List l) {
            java.util.List<Object> items = l.getObject();
            String[] out = new String[items.size()];
            for (int i = 0; i < out.length; i++)
                out[i] = String.valueOf(items.get(i));
            return out;
        }

        /** An intent for a mail app: mailto with the recipients, subject and text. */
        public Intent GetIntent() {
            String[] to = strings(To);
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(TextUtils.join(",", to), ",@")));
            i.putExtra(Intent.EXTRA_EMAIL, to);
            if (CC.getObject().size() > 0)
                i.putExtra(Intent.EXTRA_CC, strings(CC));
            i.putExtra(Intent.EXTRA_SUBJECT, Subject);
            i.putExtra(Intent.EXTRA_TEXT, Body);
            return i;
        }
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
