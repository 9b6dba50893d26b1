/*
 * Builds a two-level index page from table T in the SQLite file db.db, which lives in the app's
 * internal directory. Distinct Title1 values become top-level tree rows, and distinct Title2
 * values with TitleNum 2 become their children. Page creation runs as a resumable state machine
 * that fills the tree and then calls _stoppage to highlight the entry saved in Settings row Id 1.
 * A click saves that row's list index, clears the search page's text, and stores the matching Id
 * range and title in public fields before showing M_ContentPage. _initialize must run first so
 * _class_globals creates _sql1, _tree, _clv1 and _mark.
 */
package com.Lanravo.AlhjoriAlekhtyar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class m_index extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Static cache of sub methods shared by every instance; the first innerInitialize fills it through
 * loadHtSubs, and later instances reuse it.
 */
private static HashMap<String, Method> htSubs;

	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public SQL _sql1 = null;
	public SQL.ResultSetWrapper _rs = null;
	public SQL.ResultSetWrapper _rschild = null;
	public int _idmax = 0;
	public int _idmin = 0;
	public int _treeclick = 0;
	public String _titlex = "";
	public String _titletag = "";
	public clvtree _tree = null;
	public customlistview _clv1 = null;
	public String _mark = "";
	public m_search _dim_search = null;
	public String _dir = "";
	public dateutils _dateutils = null;
	public main _main = null;
	public callsuball _callsuball = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

 /**
  * The BA object is created only once per instance. Both branches then run class_globals, which
  * resets every field, so calling this again also discards the current tree and cursors.
  */
 private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Lanravo.AlhjoriAlekhtyar.m_index");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {   
			this.getClass().getMethod("_class_globals", com.Lanravo.AlhjoriAlekhtyar.m_index.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

	public void _b4xpage_created(B4XViewWrapper _root1) throws Exception{
// The resumable sub runs at once from state 0 and continues until the first Sleep hands control
// back.
new ResumableSub_B4XPage_Created(this,_root1).resume(ba, null);
}
// Builds the index tree; yields once per top-level title so the UI stays responsive.
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(com.Lanravo.AlhjoriAlekhtyar.m_index parent,B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
com.Lanravo.AlhjoriAlekhtyar.m_index parent;
B4XViewWrapper _root1;
CSBuilder _csindex = null;
CSBuilder _csindexchild = null;
Object _textindex = null;
Object _textindexchild = null;
com.Lanravo.AlhjoriAlekhtyar.clvtree._clvtreeitem _index = null;
B4XViewWrapper _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // Each case sets the next state before it does its work. A break loops on to that state,
        // and a return leaves until Sleep resumes the sub.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._root = _root1;
parent._root.LoadLayout("Lu_Index",ba);
parent._b4xpages._settitle(ba,parent,"الفهرس");
parent._tree._initialize(ba,parent._clv1);
parent._clv1._defaulttextbackgroundcolor = parent._xui.Color_Transparent;
if (true) break;

case 1:
this.state = 4;
// The database is opened only when it is not already open. Otherwise state 3 is skipped and flow
// goes straight to state 4.
if (parent._sql1.IsInitialized()==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._sql1.Initialize(parent._dir,"db.db",parent.__c.False);
 if (true) break;

case 4:
this.state = 5;
;
// The search page is kept so that a click here can clear its search text.
parent._dim_search = (com.Lanravo.AlhjoriAlekhtyar.m_search)(parent._b4xpages._getpage(ba,"M_SearchPage"));
_csindex = new CSBuilder();
_csindexchild = new CSBuilder();
parent._rs = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), parent._sql1.ExecQuery("SELECT distinct Title1 FROM T "));
 if (true) break;

case 5:
// next top-level title
this.state = 12;
if (parent._rs.NextRow()) { 
this.state = 7;
;}if (true) break;

case 7:
this.state = 8;
parent._callsuball._csbuilderb4x(ba,_csindex,-14846179,parent._callsuball._fontname_uthman,22,parent._mark+parent._rs.GetString("Title1"),parent._callsuball._createb4xfont(ba,parent._callsuball._fontname_uthman,23,20));
_textindex = _csindex.getObject();
// The last argument is 1 for top-level items and 2 for child items, which matches the Title1 and
// Title2 columns.
_index = parent._tree._additem(parent._tree._root,_textindex,AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), parent.__c.Null),1);
_p = _index.InternalPanel;
_p.SetColorAndBorder(parent._xui.Color_Transparent,parent.__c.DipToCurrent(1),-14846179,parent.__c.DipToCurrent(5));
// After the yield, the sub resumes at state 13, which opens the child query for the current parent
// row.
parent.__c.Sleep(ba,this,0);
this.state = 13;
return;
case 13:
this.state = 8;
;
// The parent title is bound as a like pattern, so any % or _ inside a title matches more than that
// exact title.
parent._rschild = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), parent._sql1.ExecQuery2("SELECT distinct Title2 FROM T where Title1 like ? and TitleNum=2",new String[]{parent._rs.GetString("Title1")}));
 if (true) break;

case 8:
// next child title of the current top-level title
this.state = 11;
if (parent._rschild.NextRow()) { 
this.state = 10;
;}if (true) break;

case 10:
this.state = 8;
parent._callsuball._csbuilderb4x(ba,_csindexchild,-2784000,parent._callsuball._fontname_uthman,20,parent._mark+parent._rschild.GetString("Title2"),parent._callsuball._createb4xfont(ba,parent._callsuball._fontname_uthman,25,20));
_textindexchild = _csindexchild.getObject();
parent._tree._additem(_index,_textindexchild,AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), parent.__c.Null),2);
 if (true) break;

case 11:
this.state = 5;
;
// A new child cursor is opened for each parent, so each one is closed before the outer loop
// advances.
parent._rschild.Close();
 if (true) break;

case 12:
this.state = -1;
;
parent._rs.Close();
// _stoppage reassigns _rs, so it is called only after the outer cursor has been closed.
parent._stoppage();
 if (true) break;
            }
        }
    }
}

public String  _clv1_itemclick(int _index,Object _value) throws Exception{
com.Lanravo.AlhjoriAlekhtyar.clvtree._clvtreeitem _curr = null;
String _text = "";
B4XViewWrapper _panel = null;
SQL.ResultSetWrapper _rsx = null;
SQL.ResultSetWrapper _rsy = null;
_curr = (com.Lanravo.AlhjoriAlekhtyar.clvtree._clvtreeitem)(_value);
_text = BA.ObjectToString(_curr.Text);
// The item's position in the list is stored, and _stoppage scrolls back to that position on the
// next page creation.
_sql1.ExecNonQuery("UPDATE Settings set StopPage = "+BA.NumberToString(_index)+"  where Id =1");
_dim_search._textsearch = "";
_panel = _clv1._getpanel(_index);
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// Every occurrence of the mark prefix is removed. For example, " ۞  Intro" becomes "Intro", the
// plain value stored in the database.
_titlex = _text.replace(_mark,"");
_titletag = "Title"+BA.ObjectToString(_curr.Tag);
// _titletag is a column name and cannot be bound as a parameter
_rsx = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql1.ExecQuery2("SELECT Id FROM T where "+_titletag+" like ? order by Id desc limit 1",new String[]{_titlex}));
while (_rsx.NextRow()) {
_idmax = _rsx.GetInt2(0);
 }
_rsx.Close();
;
// The ascending query returns the smallest matching Id, and _idmin also stays unchanged when
// nothing matches.
_rsy = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql1.ExecQuery2("SELECT Id FROM T where "+_titletag+" like ? order by Id asc limit 1",new String[]{_titlex}));
while (_rsy.NextRow()) {
_idmin = _rsy.GetInt2(0);
 }
_rsy.Close();
;
// This flag records that the next page was opened from an index click.
_treeclick = 1;
_b4xpages._showpage(ba,"M_ContentPage");
return "";
}
public String  _clv1_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
_tree._clv_visiblerangechanged(_firstindex,_lastindex);
return "";
}
public Object _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_sql1 = new SQL();
_rs = new SQL.ResultSetWrapper();
_rschild = new SQL.ResultSetWrapper();
_idmax = 0;
_idmin = 0;
_treeclick = 0;
_titlex = "";
_titletag = "";
_tree = new clvtree();
_clv1 = new customlistview();
_mark = " ۞  ";
_dim_search = new m_search();
_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Records the sender but reports every sub name as not found.
return BA.SubDelegator.SubNotFound;
}
public String  _b4xpage_appear() throws Exception{
return "";
}
public String  _stoppage() throws Exception{
int _p = 0;
B4XViewWrapper _panel = null;
// This query reuses the _rs field, so it must not run while the tree-building cursor is still
// open.
_rs = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT * FROM Settings where Id=1"));
_p = 0;
while (_rs.NextRow()) {
_p = _rs.GetInt("StopPage");
 }
_rs.Close();
;
// restore and highlight the last clicked index entry
if (_p!=0) { 
_panel = _clv1._getpanel(_p);
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_clv1._scrolltoitem(_p);
 };
return "";
}
}
