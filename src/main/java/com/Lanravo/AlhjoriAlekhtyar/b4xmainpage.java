/*
 * Main page of the app. `_initialize` builds the runtime context and creates the field objects,
 * then `_b4xpage_created` loads the layout and brings the local database up to date through `_up`
 * and `_opendatabase`. It then registers four sub-pages under string ids, sets the label fonts and
 * starts the about page's update check. The button handlers switch pages by those same ids.
 * `_sql1` and `_rs` are shared, and the settings button reads through the connection that `_up`
 * opened at page creation.
 */
package com.Lanravo.AlhjoriAlekhtyar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only once per instance. The sub lookup table is static, so it is
     * loaded from the first instance and reused by later ones. `class_globals` then runs on every
     * call, by reflection in shell mode or as a raised event otherwise, and recreates all field
     * objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Lanravo.AlhjoriAlekhtyar.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
public com.Lanravo.AlhjoriAlekhtyar.m_index _m_indexpage = null;
public com.Lanravo.AlhjoriAlekhtyar.m_search _m_searchpage = null;
public com.Lanravo.AlhjoriAlekhtyar.m_content _m_contentpage = null;
public com.Lanravo.AlhjoriAlekhtyar.m_about _m_aboutpage = null;
public String _dir = "";
public anywheresoftware.b4a.objects.B4XViewWrapper _browsrlabel_name = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _searchlabel_name = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _aboutlabel_name = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _setlabel_name = null;
public b4a.example.dateutils _dateutils = null;
public com.Lanravo.AlhjoriAlekhtyar.main _main = null;
public com.Lanravo.AlhjoriAlekhtyar.callsuball _callsuball = null;
public com.Lanravo.AlhjoriAlekhtyar.starter _starter = null;
public com.Lanravo.AlhjoriAlekhtyar.b4xpages _b4xpages = null;
public com.Lanravo.AlhjoriAlekhtyar.b4xcollections _b4xcollections = null;
public com.Lanravo.AlhjoriAlekhtyar.httputils2service _httputils2service = null;
public com.Lanravo.AlhjoriAlekhtyar.xuiviewsutils _xuiviewsutils = null;
/**
 * Shows the about page by the id it was registered under in `_b4xpage_created`, so the two strings
 * must stay identical.
 */
public String  _aboutbutton_click() throws Exception{
_b4xpages._showpage(ba,"m_AboutPage");
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Resumable state machine that the resume loop walks. State 0 shows the dialog and suspends. State
 * 5 reads the answer, state 1 branches, state 3 exits and state 4 returns. Each case sets the next
 * state before it breaks, so the while loop runs straight into it.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.Lanravo.AlhjoriAlekhtyar.b4xmainpage parent) {
this.parent = parent;
}
com.Lanravo.AlhjoriAlekhtyar.b4xmainpage parent;
String _message = "";
String _title = "";
String _good = "";
String _bad = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this, null);
    return;

case 0:
this.state = 1;
_message = "هل تريد اغلاق من التطبيق ؟";
_title = "اغلاق التطبيق";
_good = "خروج";
_bad = "ليس بعد";
_result = 0;
// Ask the user to confirm closing the app, then wait for the answer
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence(_title),_good,"",_bad,parent.__c.Application.getIcon(),ba,false);
// Suspends here; when the msgbox_result event fires, resume is called again with state 5 and the
// event arguments in result.
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
// Only the positive button reaches `ExitApplication`; the negative button or a cancel goes
// directly to state 4.
if (_result==parent.__c.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.ExitApplication();
 if (true) break;

case 4:
this.state = -1;
// The page itself is never closed by the framework
parent.__c.ReturnFromResumableSub(this, false);
return;
}
        }
}
}
/**
 * `_up` runs before the sub-pages are initialized and registered, so the database is already open
 * and replaced if stale by then.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
com.Lanravo.AlhjoriAlekhtyar.m_about _aboutpage = null;
_root = _root1;
_root.LoadLayout("MainPage",ba);
_b4xpages._settitle(ba,this,"الرئيسية");
_up();
_m_indexpage._initialize(ba);
_b4xpages._addpage(ba,"M_IndexPage",_m_indexpage);
_m_searchpage._initialize(ba);
_b4xpages._addpage(ba,"M_SearchPage",_m_searchpage);
_m_contentpage._initialize(ba);
_b4xpages._addpage(ba,"M_ContentPage",_m_contentpage);
_m_aboutpage._initialize(ba);
_b4xpages._addpage(ba,"m_AboutPage",_m_aboutpage);
// Browse and search labels get size 25, and the about and settings labels get 20; both size
// arguments are passed equal.
_browsrlabel_name.setFont(_callsuball._createb4xfont(ba,_callsuball._fontname_droidsansarabic,25,25));
_searchlabel_name.setFont(_callsuball._createb4xfont(ba,_callsuball._fontname_droidsansarabic,25,25));
_aboutlabel_name.setFont(_callsuball._createb4xfont(ba,_callsuball._fontname_droidsansarabic,20,20));
_setlabel_name.setFont(_callsuball._createb4xfont(ba,_callsuball._fontname_droidsansarabic,20,20));
_aboutpage = (com.Lanravo.AlhjoriAlekhtyar.m_about)(_b4xpages._getpage(ba,"m_AboutPage"));
// Run the update check of the about page on startup
_aboutpage._checkupdate = 1;
// `_checkupdate` is set on the page fetched by id, and the click handler is then called by name on
// `_m_aboutpage`.
__c.CallSubNew(ba,_m_aboutpage,"Button_Update_Click");
return "";
}
public String  _browsrbutton_click() throws Exception{
_b4xpages._showpage(ba,"M_IndexPage");
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_m_indexpage = new com.Lanravo.AlhjoriAlekhtyar.m_index();
_m_searchpage = new com.Lanravo.AlhjoriAlekhtyar.m_search();
_m_contentpage = new com.Lanravo.AlhjoriAlekhtyar.m_content();
_m_aboutpage = new com.Lanravo.AlhjoriAlekhtyar.m_about();
// Internal storage folder; both the database copy and the open connection use it.
_dir = __c.File.getDirInternal();
_browsrlabel_name = new anywheresoftware.b4a.objects.B4XViewWrapper();
_searchlabel_name = new anywheresoftware.b4a.objects.B4XViewWrapper();
_aboutlabel_name = new anywheresoftware.b4a.objects.B4XViewWrapper();
_setlabel_name = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _searchbutton_click() throws Exception{
_b4xpages._showpage(ba,"M_SearchPage");
return "";
}
public String  _setbutton_click() throws Exception{
String _info = "";
String _txt = "";
// Depends on `_sql1` having been opened by `_up`. If no row has id 1, the loop never runs, so both
// strings stay empty and an empty message box is shown. If several rows match, the last one wins.
_rs = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT Info FROM Settings where id = 1"));
_info = "";
_txt = "";
while (_rs.NextRow()) {
_info = _rs.GetString("Info");
_txt = "ترجمة الشيخ";
 }
_rs.Close();
;
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_info),BA.ObjectToCharSequence(_txt));
return "";
}
public String  _up() throws Exception{
int _ver = 0;
int _i = 0;
// The app's version code is compared with the Up value stored in the database.
_ver = __c.Application.getVersionCode();
_opendatabase();
_rs = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT Up FROM Settings where Id = 1"));
_i = 0;
// With no matching row `_i` stays 0, so any positive version code forces a copy. For example, Up 3
// against version code 4 overwrites the stored file.
while (_rs.NextRow()) {
_i = _rs.GetInt("Up");
 }
_rs.Close();
;
// Replace the stored database with the bundled one when the app version is newer
if (_i<_ver) { 
// Closes the connection before the file is overwritten, then `_opendatabase` reopens it on the
// fresh copy.
_sql1.Close();
__c.File.Copy(__c.File.getDirAssets(),"db.db",_dir,"db.db");
_opendatabase();
 };
return "";
}
public String  _opendatabase() throws Exception{
// Copy the bundled database on first run, then open it
if (__c.File.Exists(_dir,"db.db")==__c.False) { 
__c.File.Copy(__c.File.getDirAssets(),"db.db",_dir,"db.db");
 };
if (_sql1.IsInitialized()==__c.False) { 
_sql1.Initialize(_dir,"db.db",__c.False);
 };
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Stores the sender for the called sub, then matches only B4XPAGE_CREATED by name; any other name
 * returns `SubNotFound`.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
