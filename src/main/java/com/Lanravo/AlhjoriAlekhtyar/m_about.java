/*
 * Backs an about page in a B4XPages app. When the page is created it loads its layout, shows the
 * version name and sets up a file provider; each time it appears it applies an asset font to the
 * labels. Click handlers open a mail composer or web and chat links, share a store link as text,
 * or copy the installed APK into the provider's shared folder and send it as a stream. The update
 * button runs a resumable state machine that downloads a version file and compares it with the
 * installed version code, then offers to open the store page. The shared _checkupdate field, set
 * to 0 on every appearance, decides whether that check shows its progress dialog and toasts.
 */
package com.Lanravo.AlhjoriAlekhtyar;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implementing SubDelegator lets the runtime call this class's subs by name through callSub.
 */
public class m_about extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache mapping sub names to reflective methods, filled on the first initialization and
     * reused by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance and loads the sub table only once per class. It then
     * runs class_globals, which must finish before any page event because it creates the wrappers
     * that the layout later fills.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Lanravo.AlhjoriAlekhtyar.m_about");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called through reflection; otherwise it is raised as an
        // event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.Lanravo.AlhjoriAlekhtyar.m_about.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Asset file name of the typeface passed to _createb4xfont for every label font.
 */
public String _fontname_droidsansarabic = "";
/**
 * Set up in _b4xpage_created; the APK share relies on its shared folder and on the content URIs it
 * produces.
 */
public fileprovider _provider = null;
/**
 * Scratch field that several click handlers overwrite with the link they are about to open.
 */
public String _url = "";
/**
 * When 0, the update check shows its progress dialog and result toasts; both class_globals and
 * every page appearance reset it to 0.
 */
public int _checkupdate = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _lcontinue_us = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lvar = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lname_var = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label_shear = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label_update = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label_aboutapp = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label_mypro = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label_website = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label__shearapk = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_shearapk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button__shearapk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _bwatsapp = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _bgmaile = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btelegram = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button_aboutapp = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button_mypro = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button_shear = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button_update = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button_website = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public callsuball _callsuball = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Runs on every appearance, after the layout from _b4xpage_created has bound the label fields, so
 * the fonts are applied to live views. Size and height are passed as the same value.
 */
public String  _b4xpage_appear() throws Exception{
_checkupdate = 0;
_lcontinue_us.setFont(_createb4xfont(_fontname_droidsansarabic,20,20));
_label_shear.setFont(_createb4xfont(_fontname_droidsansarabic,16,16));
_label_update.setFont(_createb4xfont(_fontname_droidsansarabic,22,22));
_lvar.setFont(_createb4xfont(_fontname_droidsansarabic,22,22));
_lname_var.setFont(_createb4xfont(_fontname_droidsansarabic,16,16));
_label_aboutapp.setFont(_createb4xfont(_fontname_droidsansarabic,22,22));
_label_mypro.setFont(_createb4xfont(_fontname_droidsansarabic,22,22));
_label_website.setFont(_createb4xfont(_fontname_droidsansarabic,22,22));
_label__shearapk.setFont(_createb4xfont(_fontname_droidsansarabic,16,16));
return "";
}
/**
 * Called once through callSub with the page's root panel. Loading the layout binds the view fields
 * by name, which must happen before the version label is set. Initializing the provider here makes
 * it ready for the APK share.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _page1) throws Exception{
b4xpages._settitle(ba,this,"عن التطبيق");
_root = _page1;
_root.LoadLayout("lu_about",ba);
_lvar.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getVersionName()));
_provider._initialize(ba);
return "";
}
/**
 * Builds a mail intent with one fixed recipient and an empty subject and body, then hands it to
 * the system to pick a mail app.
 */
public String  _bgmaile_click() throws Exception{
anywheresoftware.b4a.phone.Phone.Email _m1 = null;
_m1 = new anywheresoftware.b4a.phone.Phone.Email();
_m1.To.Add("contact@mail.example");
_m1.Subject = "";
_m1.Body = "";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_m1.GetIntent());
return "";
}
/**
 * An ACTION_VIEW intent on the link, so the system picks whichever app handles that URL.
 */
public String  _btelegram_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_url = "https://telegram.me/sample_user";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,_url);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_i.getObject());
return "";
}
/**
 * Finds the installed APK through reflection on the PackageManager and copies it under a readable
 * name into the provider folder. It then sends it with ACTION_SEND as a content URI.
 */
public String  _button__shearapk_click() throws Exception{
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _packagemanager = null;
String _sourcedir = "";
String[] _parts = null;
String _filename = "";
String _newname = "";
String _path = "";
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba);
_packagemanager = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_context.RunMethod("getPackageManager",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// path of the installed apk
_sourcedir = BA.ObjectToString(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_packagemanager.RunMethod("getApplicationInfo",new Object[]{anywheresoftware.b4a.keywords.Common.Application.getPackageName(),0})).GetField("sourceDir"));
// For example, "/data/app/pkg-1/base.apk" splits into "", "data", "app", "pkg-1" and "base.apk",
// and the loop keeps only the last of these.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_sourcedir);
// the last path segment is the apk file name
for (String _pname : _parts) {
_filename = _pname;
}
_newname = anywheresoftware.b4a.keywords.Common.Application.getLabelName()+".apk";
// Splitting the full path on the file name leaves the directory: "/data/app/pkg-1/base.apk" split
// on "base.apk" gives "/data/app/pkg-1/" at index 0.
_path = anywheresoftware.b4a.keywords.Common.Regex.Split(_filename,_sourcedir)[0];
// The copy is named after the app label, so a label "X" yields "X.apk" in the shared folder.
anywheresoftware.b4a.keywords.Common.File.Copy(_path,_filename,_provider._sharedfolder,_newname);
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"شارك حزمة التطبيق");
_intent.SetType("text/plain");
// The extra holds a content URI from the provider rather than a file path, and the flag on the
// next line lets the receiving app read it.
_intent.PutExtra("android.intent.extra.STREAM",_provider._getfileuri(_newname));
_intent.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_intent.getObject());
return "";
}
/**
 * Shows a fixed description followed by the version code in a non-blocking message box.
 */
public String  _button_aboutapp_click() throws Exception{
String _msg = "";
_msg = "  كتاب الإختيار لأهم صحاح الأذكار لفضيلة شيخنا ووالدنا ابي عبد الرحمن يحيى بن علي الحجوري حفظه الله تعالى\n"+"\t    الإصدار : ( "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.Application.getVersionCode())+" ) ";
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("عن التطبيق"));
return "";
}
/**
 * Opens the browser on a fixed store developer page.
 */
public String  _button_mypro_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
_url = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_p.OpenBrowser(_url));
return "";
}
/**
 * Shares plain text holding the app label, the version code and a store link built from the
 * package name. The intent is wrapped in a titled chooser so the user always picks the target app.
 */
public String  _button_shear_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _msg = "";
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_url = "https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_intent.Initialize(_intent.ACTION_SEND,"");
_msg = " تطبيق  "+anywheresoftware.b4a.keywords.Common.Application.getLabelName()+"  "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode())+"\n"+"اخترته لك يمكنك تحميله من متجر قوقل بالضغط على الرابط في الأسفل"+"\n"+_url;
_intent.PutExtra("android.intent.extra.TEXT",_msg);
_intent.SetType("text/plain");
_intent.WrapAsIntentChooser("مشاركة التطبيق مع");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_intent.getObject());
return "";
}
/**
 * Creating the resumable sub and resuming it with a null result runs it from state 0 until the
 * first WaitFor hands control back.
 */
public void  _button_update_click() throws Exception{
ResumableSub_Button_Update_Click rsub = new ResumableSub_Button_Update_Click(this);
rsub.resume(ba, null);
}
/**
 * The sub's locals are fields here so that they survive across waits. Each case sets the next
 * state and breaks back into the loop. Returning after a WaitFor suspends the sub, and the runtime
 * later calls resume with the awaited event's arguments in result.
 */
public static class ResumableSub_Button_Update_Click extends BA.ResumableSub {
public ResumableSub_Button_Update_Click(com.Lanravo.AlhjoriAlekhtyar.m_about parent) {
this.parent = parent;
}
com.Lanravo.AlhjoriAlekhtyar.m_about parent;
String _message = "";
String _title = "";
String _good = "";
httpjob _jupdateapp = null;
String _nameapp = "";
String _bad = "";
httpjob _job1 = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _myreadtext = "";
String _cancel = "";
int _result = 0;
anywheresoftware.b4a.phone.Phone.PhoneIntents _p2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Builds the version file name from the package name plus "_Android.txt" and starts the download.
// Events go to the page under the name JUpdateApp, and the request timeout is 10000 ms.
case 0:
this.state = 1;
_message = "يوجد تحديث للتطبيق على المتجر  هل تريد تثبيته ؟";
_title = "تحديث التطبيق";
_good = " تحديث ";
_jupdateapp = new httpjob();
_nameapp = anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"_Android.txt";
_jupdateapp._initialize(ba,"JUpdateApp",parent);
_jupdateapp._download("http://www.updates.example/MyApp/AllAppUpdate/"+_nameapp);
_jupdateapp._getrequest().setTimeout(10000);
_bad = "ذكرني لاحقا";
if (true) break;

// The progress dialog is shown only when _checkupdate is 0. Its False argument makes it
// non-cancelable.
case 1:
this.state = 4;
if (parent._checkupdate==0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("جاري البحث عن تحديث للتطبيق"),parent.__c.False);
 if (true) break;

// Waits for jobdone from this job; resumption enters state 29 with the finished job in result[0].
case 4:
this.state = 5;
;
parent.__c.WaitFor("jobdone", ba, this, _jupdateapp);
this.state = 29;
return;
case 29:
this.state = 5;
_job1 = (httpjob) result[0];
;
if (true) break;

// A successful download goes to parsing (state 7); any failure goes to the connection toast (state
// 23).
case 5:
this.state = 28;
if (_jupdateapp._success) { 
this.state = 7;
}else {
this.state = 23;
}if (true) break;

// Hides the dialog, then saves the response to an internal file named by appending ".txt" to the
// file name and reads it back as text.
case 7:
this.state = 8;
parent.__c.ProgressDialogHide();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nameapp+".txt",parent.__c.False);
anywheresoftware.b4a.keywords.Common.File.Copy2(_job1._getinputstream().getObject(),_out.getObject());
_out.Close();
_myreadtext = "";
_cancel = " الغاء ";
// the downloaded file holds the latest version code
_myreadtext = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nameapp+".txt");
if (true) break;

case 8:
this.state = 21;
// Text that is not a number is taken as a failed check, like a failed download.
if (!anywheresoftware.b4a.keywords.Common.IsNumber(_myreadtext)) { 
this.state = 23;
}else if (Double.parseDouble(_myreadtext)>anywheresoftware.b4a.keywords.Common.Application.getVersionCode()) { 
this.state = 10;
}else {
this.state = 16;
}if (true) break;

// Three-button dialog (update, cancel, remind later) with the app icon, not cancelable. The answer
// arrives as msgbox_result and resumes at state 30 with the response in result[0].
case 10:
this.state = 11;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence(_title),_good,_cancel,_bad,anywheresoftware.b4a.keywords.Common.Application.getIcon(),ba,parent.__c.False);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 30;
return;
case 30:
this.state = 11;
_result = (Integer) result[0];
;
if (true) break;

// Only a POSITIVE answer opens the store page; cancel and remind later both fall through to state
// 14 and do nothing.
case 11:
this.state = 14;
if (_result==parent.__c.DialogResponse.POSITIVE) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_p2 = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
parent.__c.StartActivity(ba,_p2.OpenBrowser("https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName()));
 if (true) break;

case 14:
this.state = 21;
;
 if (true) break;

// Up-to-date path: the installed version is reported as the latest only when _checkupdate is 0.
case 16:
this.state = 17;
;
 if (true) break;

case 17:
this.state = 20;
if (parent._checkupdate==0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("الاصدار المثبت لديك هو أحدث اصدار للتطبيق"),parent.__c.True);
 if (true) break;

case 20:
this.state = 21;
;
 if (true) break;

case 21:
this.state = 28;
;
 if (true) break;

// Reached both on a failed download and on non-numeric text. When _checkupdate is 0 it asks the
// user to check the connection.
case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 27;
if (parent._checkupdate==0) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("تأكد من اتصالك بالانترنت"),parent.__c.True);
 if (true) break;

case 27:
this.state = 28;
;
 if (true) break;

// Every branch ends here. Releasing the job frees its resources. Hiding the dialog again covers
// the failure path, which never passed through state 7. State -1 makes the next loop pass return.
case 28:
this.state = -1;
;
_jupdateapp._release();
parent.__c.ProgressDialogHide();
if (true) break;

            }
        }
    }
}
/**
 * Opens the browser on a fixed website.
 */
public String  _button_website_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
_url = "https://site.example";
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_p.OpenBrowser(_url));
return "";
}
/**
 * Builds a chat link with a fixed phone number and empty text; SmartStringFormatter with an empty
 * format inserts each value as is.
 */
public String  _bwatsapp_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ir = null;
_url = "https://api.whatsapp.com/send?phone="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("","+15550100000")+"&text="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("","");
_ir = new anywheresoftware.b4a.objects.IntentWrapper();
_ir.Initialize(_ir.ACTION_VIEW,_url);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_ir.getObject());
return "";
}
/**
 * Gives every view field an empty wrapper and resets the other fields; loading the layout later
 * binds these view fields to the actual views.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_fontname_droidsansarabic = "droid-sans-arabic.ttf";
_provider = new fileprovider();
_url = "";
_checkupdate = 0;
_lcontinue_us = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lvar = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lname_var = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label_shear = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label_update = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label_aboutapp = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label_mypro = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label_website = new anywheresoftware.b4a.objects.B4XViewWrapper();
_label__shearapk = new anywheresoftware.b4a.objects.B4XViewWrapper();
_imageview_shearapk = new anywheresoftware.b4a.objects.ImageViewWrapper();
_button__shearapk = new anywheresoftware.b4a.objects.B4XViewWrapper();
_bwatsapp = new anywheresoftware.b4a.objects.B4XViewWrapper();
_bgmaile = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btelegram = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button_aboutapp = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button_mypro = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button_shear = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button_update = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button_website = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Loads the typeface from assets on every call and returns a cross-platform font at _size.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont  _createb4xfont(String _font,float _size,float _height) throws Exception{
if (true) return _xui.CreateFont(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_font),_size);
return null;
}
/**
 * Entry point that the owning code calls before the page is used; it returns this instance so the
 * call can be chained.
 */
public Object _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Records the sender and dispatches B4XPAGE_CREATED directly; any other name returns SubNotFound.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(method, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty body; the jobdone event is consumed by the WaitFor in the update check, which resumes with
 * the job.
 */
public void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Empty body; the dialog result is consumed by the WaitFor in the update check at state 30.
 */
public void  _msgbox_result(int _result) throws Exception{
}
}
