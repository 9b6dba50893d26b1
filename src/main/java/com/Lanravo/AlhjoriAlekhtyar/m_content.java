/*
 * Shows one entry's HTML content from the local database in a web view page. It adds a tab strip
 * for copy, share, background color and font size, and lets horizontal swipes step between
 * neighbouring Ids. When the page appears, it reads state from the index and search pages to pick
 * which row of table T to load. Each load fills _content, _title1, _title2, _id and _id2, then
 * _webview1loadhtml renders the HTML and _title rebuilds the header label. Font size and
 * background color live in the Settings row with Id 1, and _fontsizeandcolor copies them into the
 * fields the renderer and background view read. Copy and share run JavaScript in the web view,
 * which calls back processHTML or processHTMLShare through the interface named B4A.
 */
package com.Lanravo.AlhjoriAlekhtyar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.util.BClipboard;

import java.lang.reflect.Method;
import java.util.HashMap;

public class m_content extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so it is shared by every instance: the first innerInitialize fills it by reflection,
	 * and later instances hand the same table to their BA.
	 */
	private static HashMap<String, Method> htSubs;

	public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public com.Lanravo.AlhjoriAlekhtyar.astabmenu _astabmenu1 = null;
public com.Lanravo.AlhjoriAlekhtyar.m_index _dim_index = null;
public com.Lanravo.AlhjoriAlekhtyar.m_search _dim_search = null;
public String _typf_webview1 = "";
/**
 * Background color held as the decimal string of an int color. Each use parses it back with
 * Double.parseDouble, so it must hold a number before the color tab or _fontsizeandcolor reads it.
 */
public String _colorswebview1 = "";
public String _title1 = "";
public String _title2 = "";
public String _content = "";
public String _id = "";
public String _id2 = "";
/**
 * Body font size in pt, changed in steps of 2. Enlarging is allowed while it is at most 34, so an
 * even size tops out at 36. Shrinking is allowed while it is at least 12, so it bottoms out at 10.
 */
public int _fontsize = 0;
/**
 * Position shown in the load toast as total/_icounter. It is reset to 1 when a new entry is chosen
 * and moves by one on each swipe.
 */
public int _icounter = 0;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _titlelabel = null;
public com.Lanravo.AlhjoriAlekhtyar.b4xcolortemplate _colortemplate = null;
public com.Lanravo.AlhjoriAlekhtyar.b4xdialog _dialog = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
public String _url = "";
/**
 * Set to 1 just before the share chooser opens, so the next appear clears it and skips reloading
 * the entry.
 */
public int _shareclick = 0;
public String _dir = "";
public uk.co.martinpearman.b4a.webviewextras.WebViewExtras _myinterface = null;
public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _wvs = null;
public flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
public boolean _filtermoveevents = false;
public boolean _discardothergestures = false;
public int _previousid = 0;
public int _nextid = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _bgimageview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _titlelinelabel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _sleepphonebutton = null;
public b4a.example.dateutils _dateutils = null;
public com.Lanravo.AlhjoriAlekhtyar.main _main = null;
public com.Lanravo.AlhjoriAlekhtyar.callsuball _callsuball = null;
public com.Lanravo.AlhjoriAlekhtyar.starter _starter = null;
public com.Lanravo.AlhjoriAlekhtyar.b4xpages _b4xpages = null;
public com.Lanravo.AlhjoriAlekhtyar.b4xcollections _b4xcollections = null;
public com.Lanravo.AlhjoriAlekhtyar.httputils2service _httputils2service = null;
public com.Lanravo.AlhjoriAlekhtyar.xuiviewsutils _xuiviewsutils = null;

/**
 * Creates the BA only once per instance. Class globals must then run before any other sub, either
 * by reflection in shell mode or through raiseEvent2 otherwise.
 */
private void innerInitialize(BA ba) throws Exception {
    if (this.ba == null) {
        this.ba = new BA(ba, this, htSubs, "com.Lanravo.AlhjoriAlekhtyar.m_content");
        if (htSubs == null) {
            this.ba.loadHtSubs(getClass());
            htSubs = this.ba.htSubs;
        }
    }
    if (BA.isShellModeRuntimeCheck(this.ba)) {
        getClass().getMethod("_class_globals", m_content.class).invoke(this, new Object[]{null});
    } else {
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
		return _b4xpage_created((B4XViewWrapper) args[0]);
	}
	return BA.SubDelegator.SubNotFound;
}
/**
 * Runs as a resumable sub because the background-color branch has to wait for the dialog result.
 */
public void _astabmenu1_tabclick(int _index) throws Exception{
ResumableSub_ASTabMenu1_TabClick rsub = new ResumableSub_ASTabMenu1_TabClick(this,_index);
rsub.resume(ba, null);
}
/**
 * States 3 and 5 handle copy and share, 7 to 11 the color dialog, 13 to 21 the larger font, and 23
 * to 31 the smaller font; 32 ends the run. An index outside 0 to 4 leaves state at 32 and does
 * nothing.
 */
public static class ResumableSub_ASTabMenu1_TabClick extends BA.ResumableSub {
public ResumableSub_ASTabMenu1_TabClick(com.Lanravo.AlhjoriAlekhtyar.m_content parent,int _index) {
this.parent = parent;
this._index = _index;
}
com.Lanravo.AlhjoriAlekhtyar.m_content parent;
int _index;
String _jsstatement = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
//select the action of the clicked tab
this.state = 32;
switch (_index) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
this.state = 7;
break;
case 3:
this.state = 13;
break;
case 4:
this.state = 23;
break;
}
break;

case 3:
//copy
this.state = 32;
// The page text comes back asynchronously through the B4A interface registered in
// WebView1LoadHtml, so the clipboard is written in processHTML, not here.
_jsstatement="B4A.CallSub('processHTML', true, document.documentElement.innerText)";
parent._myinterface.executeJavascript(parent._webview1.getObject(),_jsstatement);
break;

case 5:
//share
this.state = 32;
// Lets the appear that follows the return from the chooser keep the current entry instead of
// reloading.
parent._shareclick = 1;
_jsstatement="B4A.CallSub('processHTMLShare', true, document.documentElement.innerText)";
parent._myinterface.executeJavascript(parent._webview1.getObject(),_jsstatement);
break;

case 7:
//background color dialog
this.state = 8;
parent._dialog._titlebartextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
// Preselects the stored color so the dialog opens on the current background.
parent._colortemplate._setselectedcolor((int) (Double.parseDouble(parent._colorswebview1)));
// Suspends here; the sub resumes at state 33 with result[0] holding the dialog response.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._colortemplate,"موافق","","الغاء"));
this.state = 33;
return;
case 33:
this.state = 8;
_result = (int) (result[0]);
break;

case 8:
this.state = 11;
// Only a positive response saves; any other response leaves the stored color unchanged.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
// Stores the chosen color in Settings row 1, then re-reads it through _fontsizeandcolor, which
// repaints the background view.
parent._colorswebview1 = BA.NumberToString(parent._colortemplate._getselectedcolor());
parent._sql1.ExecNonQuery("UPDATE Settings set Color = "+parent._colorswebview1+"  where Id =1");
parent._fontsizeandcolor();
break;

case 11:
this.state = 32;
break;

case 13:
//larger font
this.state = 14;
break;

case 14:
this.state = 17;
// Example: 34 passes and becomes 36; at 36 the toast shows and the size stays.
if (parent._fontsize>34) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لقد وصلت لحد الأعلى للخط"),true);
// Returning here ends the run; nothing resumes it, so state 17 is never reached and the size is
// not changed or saved.
return;

case 17:
this.state = 18;
// The new size is persisted first, then the current Id is queried again so the loop in states 18
// and 20 re-renders it at that size.
parent._fontsize = parent._fontsize+2;
parent._sql1.ExecNonQuery("UPDATE Settings set FontSize = "+BA.NumberToString(parent._fontsize)+"  where Id =1");
parent._rs = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), parent._sql1.ExecQuery("SELECT * FROM T where Id="+parent._id));
break;

case 18:
this.state = 21;
if (parent._rs.NextRow()) {
this.state = 20;
}
break;

case 20:
// Pointing back to 18 makes states 18 and 20 a loop over the result rows; state 21 closes the set
// once NextRow is false.
this.state = 18;
parent._content = parent._rs.GetString("Content");
parent._title1 = parent._rs.GetString("Title1");
parent._title2 = parent._rs.GetString("Title2");
parent._id = BA.NumberToString(parent._rs.GetInt("Id"));
parent._webview1loadhtml();
parent._title();
break;

case 21:
this.state = 32;
parent._rs.Close();
break;

case 23:
//smaller font
this.state = 24;
break;

case 24:
this.state = 27;
// Example: 12 passes and becomes 10; at 10 the toast shows and the size stays.
if (parent._fontsize<12) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لقد وصلت لحد الأدنى للخط"),true);
return;

case 27:
this.state = 28;
// Mirrors the larger-font path: persist the size, then reload the current Id so the page redraws.
parent._fontsize = parent._fontsize-2;
parent._sql1.ExecNonQuery("UPDATE Settings set FontSize = "+BA.NumberToString(parent._fontsize)+"  where Id =1");
parent._rs = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), parent._sql1.ExecQuery("SELECT * FROM T where Id="+parent._id));
break;

case 28:
this.state = 31;
if (parent._rs.NextRow()) {
this.state = 30;
}
break;

case 30:
this.state = 28;
parent._content = parent._rs.GetString("Content");
parent._title1 = parent._rs.GetString("Title1");
parent._title2 = parent._rs.GetString("Title2");
parent._id = BA.NumberToString(parent._rs.GetInt("Id"));
parent._webview1loadhtml();
parent._title();
break;

case 31:
this.state = 32;
parent._rs.Close();
break;

case 32:
this.state = -1;
break;
            }
        }
    }
}
/**
 * Looks up the index and search pages on every appear, because their fields decide which entry to
 * load.
 */
public String  _b4xpage_appear() throws Exception{
_dim_index = (com.Lanravo.AlhjoriAlekhtyar.m_index)(b4xpages._getpage(ba,"M_IndexPage"));
_dim_search = (com.Lanravo.AlhjoriAlekhtyar.m_search)(b4xpages._getpage(ba,"M_SearchPage"));
if (_shareclick==1) { 
_shareclick = 0;
return "";
 }
// The index sets _treeclick, and _b4xpage_disappear resets it to 0. A zero here means no new
// selection was made, so the entry already shown is kept.
if (_dim_index._treeclick==0) { 
return "";
 }
_icounter = 1;
// With no search text, rows whose column named by _titletag matches _titlex are read in descending
// Id order. Each row is rendered in turn, so the last one stays shown; for example, Ids 9, 7 and 5
// leave 5 on screen.
if ((_dim_search._textsearch).equals("")) { 
_rs = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql1.ExecQuery2("SELECT * FROM T where "+_dim_index._titletag+" like ? order by Id desc", new String[]{BA.ObjectToString(_dim_index._titlex)}));
 }else {
// Otherwise only the row whose Id the search page holds is loaded.
_rs = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT * FROM T where Id="+_dim_search._id));
 }
while (_rs.NextRow()) {
_content = _rs.GetString("Content");
_title1 = _rs.GetString("Title1");
_title2 = _rs.GetString("Title2");
_id = BA.NumberToString(_rs.GetInt("Id"));
_id2 = _rs.GetString("Id2");
_webview1loadhtml();
_title();
 }
_rs.Close();
// Passes the search text (empty when arriving from the index) to _findall, then clears it so later
// appears do not reuse it.
callsuball._findall(ba,_webview1,_dim_search._textsearch);
_dim_search._textsearch = "";
return "";
}
/**
 * Layout, tab strip, dialog and color template are set up once here. The gesture listener is
 * attached to the web view under the prefix Gesture, which routes to _gesture_onfling and
 * _gesture_ontouch.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("Lu_Content",ba);
b4xpages._settitle(ba,this,"المحتوى");
_loadastabmenu1();
_base = _root;
_dialog._initialize(ba,_base);
_dialog._title = "اختر لون للخلفية";
_colortemplate._initialize(ba);
_gd.SetOnGestureListener(ba,_webview1.getObject(),"Gesture");
_wvs.setAllowFileAccess(_webview1.getObject(),true);
// The database in the internal directory is opened only if it is not open yet, and it must be open
// before _fontsizeandcolor queries it below.
if (!_sql1.IsInitialized()) { 
_sql1.Initialize(_dir,"db.db",false);}
_fontsizeandcolor();
_typf_webview1 = _xui.FileUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kitab.ttf");
return "";
}
/**
 * Clearing this makes the next appear reload only after a new index selection.
 */
public String  _b4xpage_disappear() throws Exception{
_dim_index._treeclick = 0;
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_astabmenu1 = new com.Lanravo.AlhjoriAlekhtyar.astabmenu();
_dim_index = new com.Lanravo.AlhjoriAlekhtyar.m_index();
_dim_search = new com.Lanravo.AlhjoriAlekhtyar.m_search();
_typf_webview1 = "";
_colorswebview1 = "";
_title1 = "";
_title2 = "";
_content = "";
_id = "";
_id2 = "";
_fontsize = 0;
_icounter = 1;
_sql1 = new anywheresoftware.b4a.sql.SQL();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_titlelabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_colortemplate = new com.Lanravo.AlhjoriAlekhtyar.b4xcolortemplate();
_dialog = new com.Lanravo.AlhjoriAlekhtyar.b4xdialog();
_base = new anywheresoftware.b4a.objects.B4XViewWrapper();
_url = "";
_shareclick = 0;
_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_myinterface = new uk.co.martinpearman.b4a.webviewextras.WebViewExtras();
_wvs = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
_gd = new flm.b4a.gesturedetector.GestureDetectorForB4A();
_filtermoveevents = false;
_discardothergestures = false;
_previousid = 0;
_nextid = 0;
_bgimageview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_titlelinelabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sleepphonebutton = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Reads Settings row 1 into _fontsize and _colorswebview1. If the row is absent, both keep their
 * previous values.
 */
public String  _fontsizeandcolor() throws Exception{
_rs = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT * FROM Settings where Id=1"));
while (_rs.NextRow()) {
_fontsize = _rs.GetInt("FontSize");
_colorswebview1 = BA.NumberToString(_rs.GetInt("Color"));
 }
_rs.Close();
_titlelinelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bgimageview.setColor((int)(Double.parseDouble(_colorswebview1)));
// A transparent web view lets _bgimageview's color show behind the text.
_webview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
/**
 * The fling is treated as horizontal only when the x speed exceeds the y speed; vertical flings
 * and a zero x speed do nothing. Bounds come from the index page's _idmax and _idmin.
 */
public String  _gesture_onfling(float _velocityx,float _velocityy,Object _start,Object _end) throws Exception{
//horizontal fling
if (anywheresoftware.b4a.keywords.Common.Abs(_velocityx)>anywheresoftware.b4a.keywords.Common.Abs(_velocityy)) { 
//swipe to right: next entry
if (_velocityx>0) { 
// Compared as strings; _id is always written through NumberToString, so both sides share one
// format.
if ((_id).equals(BA.NumberToString(_dim_index._idmax))) { 
return "";
 }
// Example: _id "41" gives _nextid 42. If no row has Id 42, the loop does not run and the view and
// _id stay unchanged.
_nextid = (int) (Double.parseDouble(_id)+1);
_icounter = _icounter+1;
_rs = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT * FROM T where Id ="+BA.NumberToString(_nextid)));
while (_rs.NextRow()) {
_content = _rs.GetString("Content");
_title1 = _rs.GetString("Title1");
_title2 = _rs.GetString("Title2");
_id = BA.NumberToString(_rs.GetInt("Id"));
_id2 = _rs.GetString("Id2");
_webview1loadhtml();
_title();
 }
_rs.Close();
 //swipe to left: previous entry
 }else if(_velocityx<0) { 
if ((_id).equals(BA.NumberToString(_dim_index._idmin))) { 
return "";
 }
// Example: _id "41" gives _previousid 40, loaded the same way as the next entry.
_previousid = (int) (Double.parseDouble(_id)-1);
_icounter = _icounter-1;
_rs = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT * FROM T where Id ="+BA.NumberToString(_previousid)));
while (_rs.NextRow()) {
_content = _rs.GetString("Content");
_title1 = _rs.GetString("Title1");
_title2 = _rs.GetString("Title2");
_id = BA.NumberToString(_rs.GetInt("Id"));
_id2 = _rs.GetString("Id2");
_webview1loadhtml();
_title();
 }
_rs.Close();
 }
 }
return "";
}
public boolean  _gesture_ontouch(int _action,float _x,float _y,Object _event) throws Exception{
// While filtering, move events are consumed; the first other action ends the filter.
if (_filtermoveevents) { 
if (_action==android.view.MotionEvent.ACTION_MOVE) { 
return true;
 }
_filtermoveevents = false;
 }
return _discardothergestures;
}

public Object _initialize(BA ba) throws Exception {
    innerInitialize(ba);
    return this;
}
/**
 * Tabs are added in order copy, share, background, larger font, smaller font. Their positions 0 to
 * 4 are the indices that the tab-click switch branches on, so reordering here changes what each
 * tab does.
 */
public String  _loadastabmenu1() throws Exception{
_astabmenu1._beginupdate();
_astabmenu1._addtab(-1,"نسخ",_astabmenu1._fonttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf0c5)),false,30,0xff1d771d),"");
_astabmenu1._addtab(-1,"مشاركة",_astabmenu1._fonttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf1e0)),false,30,anywheresoftware.b4a.keywords.Common.Colors.White),"");
_astabmenu1._addtab(-1,"الخلفية",_astabmenu1._fonttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf1fc)),false,30,0xff1d771d),"");
_astabmenu1._addtab(-1,"+الخط",_astabmenu1._fonttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf00e)),false,30,anywheresoftware.b4a.keywords.Common.Colors.White),"");
_astabmenu1._addtab(-1,"-الخط",_astabmenu1._fonttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf010)),false,30,0xff1d771d),"");
_astabmenu1._endupdate();
_astabmenu1._setcurrenttabunderlinegravity(_astabmenu1._getcurrenttabunderlinegravity_bottomright());
_astabmenu1._settabstripmode(true);
return "";
}
/**
 * Called from JavaScript with the page's innerText. It builds one text from the header label, that
 * text, the app's label and version, and a store link for the package, then replaces the clipboard
 * content with it.
 */
public String  _processhtml(String _html) throws Exception{
_url = "https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_html = _titlelabel.getText()+anywheresoftware.b4a.keywords.Common.CRLF+_html+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+" تطبيق "+" "+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.Application.getLabelName()+"   "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+anywheresoftware.b4a.keywords.Common.CRLF+" يمكنك تحميله من متجر قوقل بلاي بالضغط على الرابط في الأسفل"+anywheresoftware.b4a.keywords.Common.CRLF+_url;
BClipboard _clipboard = new BClipboard();
_clipboard.clrText(ba);
_clipboard.setText(ba,_html);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تم النسخ الى الحافظة"),true);
return "";
}
/**
 * Builds the same text as processHTML but hands it to a plain-text ACTION_SEND intent shown
 * through a chooser.
 */
public String  _processhtmlshare(String _html) throws Exception{
_url = "https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_html = _titlelabel.getText()+anywheresoftware.b4a.keywords.Common.CRLF+_html+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+" تطبيق "+" "+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.Application.getLabelName()+"   "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+anywheresoftware.b4a.keywords.Common.CRLF+"يمكنك تحميله من متجر قوقل بلاي بالضغط على الرابط في الأسفل"+anywheresoftware.b4a.keywords.Common.CRLF+_url;
IntentWrapper _i = new IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.PutExtra("android.intent.extra.TEXT",_html);
_i.SetType("text/plain");
_i.WrapAsIntentChooser("مشاركة التطبيق مع");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_i.getObject());
return "";
}
/**
 * When _title2 is null, the label shows _title1 and _id2 on two lines. Otherwise Title2 is re-read
 * for the current Id and shown between them on three lines. In both cases the label's text size is
 * then adjusted to fit the text.
 */
public String  _title() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rss = null;
if (_title2== null) {
_titlelabel.setText(BA.ObjectToCharSequence(_title1+anywheresoftware.b4a.keywords.Common.CRLF+_id2));
 }else {
_rss = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT Title2 FROM T where Id="+_id));
while (_rss.NextRow()) {
_title2 = _rss.GetString2(0);
 }
_rss.Close();
_titlelabel.setText(BA.ObjectToCharSequence(_title1+anywheresoftware.b4a.keywords.Common.CRLF+_title2+anywheresoftware.b4a.keywords.Common.CRLF+_id2));
 }
callsuball._setlabeltextsize(ba,AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), _titlelabel.getObject()),_titlelabel.getText());
return "";
}
/**
 * Runs as a resumable sub because rendering yields with Sleep before showing the position toast.
 */
public void  _webview1loadhtml() throws Exception{
ResumableSub_WebView1LoadHtml rsub = new ResumableSub_WebView1LoadHtml(this);
rsub.resume(ba, null);
}

public void _complete(int _result) throws Exception {
}
/**
 * State 0 builds and loads the page, then sleeps and resumes at 5, which leads to state 1. State 1
 * shows the toast and ends.
 */
public static class ResumableSub_WebView1LoadHtml extends BA.ResumableSub {
public ResumableSub_WebView1LoadHtml(com.Lanravo.AlhjoriAlekhtyar.m_content parent) {
this.parent = parent;
}
com.Lanravo.AlhjoriAlekhtyar.m_content parent;
String _htmlhead = "";
String _myhtmlstring = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_htmlhead = "";
_myhtmlstring = "";
//page header with the bundled font and the saved font size
_htmlhead = "\n\t<html>\n\t<head>\n\n\t<style\n\ttype='text/css'>\n\t@font-face {\n\tfont-family: MyFont;src: url('"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._typf_webview1)+"');\n\t}\n\tbody{\n\tfont-family: MyFont;font-size: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._fontsize)+"pt;\n\n\t}\n\t</style>\n\t<body >\n\t</head>\n\t</body>\n\t</html> ";
_myhtmlstring = _htmlhead+parent._content;
parent._webview1.LoadHtml(_myhtmlstring);
// Registered on every load under the name B4A, which the JavaScript run by the copy and share tabs
// calls.
parent._myinterface.addJavascriptInterface(ba,parent._webview1.getObject(),"B4A");
// Sleep(0) yields to the message loop once before the toast is shown.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,0);
this.state = 5;
return;
case 5:
this.state = 1;
break;

case 1:
this.state = -1;
// Example: _idmin 1, _idmax 120 and _icounter 5 give the toast "( 120/5 )". No toast is shown
// while _idmax is not positive.
if (parent._dim_index._idmax>0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("( "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._dim_index._idmax-parent._dim_index._idmin+1)+"/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._icounter)+" )"),false);
 }
break;

            }
        }
    }
}
}
