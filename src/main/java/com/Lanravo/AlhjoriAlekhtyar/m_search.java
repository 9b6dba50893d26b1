/*
 * Runs a search page over table T in the SQLite file db.db, which sits in the app's internal
 * folder. Once the page is created, pressing enter in the search box fills the list with matches.
 * In index mode it matches on Title1 and Title2, otherwise on Content, and it builds a different
 * query when the diacritics switch is on. Tapping a result writes the chosen title, column and Id
 * range, or the row Id, into the M_IndexPage page object and into this object's fields, then shows
 * M_ContentPage. class_globals has to run through initialize before b4xpage_created, because it
 * creates the wrappers and sets _dir.
 */
package com.Lanravo.AlhjoriAlekhtyar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class m_search extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Maps sub names to methods. It is filled when the first instance initializes, and later
	 * instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.Lanravo.AlhjoriAlekhtyar.m_search");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode _class_globals is invoked by reflection; otherwise it is reached through
		// raiseEvent2 with the name class_globals.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", m_search.class).invoke(this, new Object[] {null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public com.Lanravo.AlhjoriAlekhtyar.b4xradiobutton _search_index_rb = null;
	public com.Lanravo.AlhjoriAlekhtyar.b4xradiobutton _search_contant_rb = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _ignorelabel = null;
	public com.Lanravo.AlhjoriAlekhtyar.b4xswitch _ignoreb4xswitch = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _searchedittext = null;
	public b4a.example3.customlistview _clv1 = null;
	/**
	 * Starts as a fresh m_index and is swapped for the registered M_IndexPage object in
	 * b4xpage_created, so the fields written in clv1_itemclick land on that page.
	 */
	public com.Lanravo.AlhjoriAlekhtyar.m_index _dim_index = null;
	public String _title1 = "";
	public String _title2 = "";
	public String _content = "";
	public String _id = "";
	public String _textsearch = "";
	public String _dir = "";
	/**
	 * Stays false until the switch raises ValueChanged.
	 */
	public boolean _ignorediacritics = false;
	public anywheresoftware.b4a.sql.SQL _sql1 = null;
	public anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
	public anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs2 = null;
	public b4a.example.dateutils _dateutils = null;
	public com.Lanravo.AlhjoriAlekhtyar.main _main = null;
	public com.Lanravo.AlhjoriAlekhtyar.callsuball _callsuball = null;
	public com.Lanravo.AlhjoriAlekhtyar.starter _starter = null;
	public com.Lanravo.AlhjoriAlekhtyar.b4xpages _b4xpages = null;
	public com.Lanravo.AlhjoriAlekhtyar.b4xcollections _b4xcollections = null;
	public com.Lanravo.AlhjoriAlekhtyar.httputils2service _httputils2service = null;
	public com.Lanravo.AlhjoriAlekhtyar.xuiviewsutils _xuiviewsutils = null;
	public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("Lu_Search",ba);
b4xpages._settitle(ba,this,"البحث");
// The connection opens only once, so a later page creation reuses it; the false argument means the
// database file is not created if it is missing.
if (!_sql1.IsInitialized()) { 
_sql1.Initialize(_dir,"db.db",false);};
_search_index_rb._mlabel.setFont(callsuball._createb4xfont(ba,callsuball._fontname_droidsansarabic,15.0F,15.0F));
_search_index_rb._mlabel.SetTextAlignment("CENTER","RIGHT");
_search_contant_rb._mlabel.setFont(callsuball._createb4xfont(ba,callsuball._fontname_droidsansarabic,15.0F,15.0F));
_search_contant_rb._mlabel.SetTextAlignment("CENTER","RIGHT");
_ignorelabel.setFont(callsuball._createb4xfont(ba,callsuball._fontname_droidsansarabic,15.0F,15.0F));
_searchedittext.setFont(callsuball._createb4xfont(ba,callsuball._fontname_droidsansarabic,15.0F,15.0F));
_dim_index = (com.Lanravo.AlhjoriAlekhtyar.m_index)(b4xpages._getpage(ba,"M_IndexPage"));
// The border is 1 dip wide and transparent, and the corner radius works out to 35-5 = 30 dip.
_searchedittext.SetColorAndBorder(Colors.White,Common.DipToCurrent(1),Colors.Transparent,Common.DipToCurrent(35-5));
_searchedittext.SetTextAlignment("CENTER","CENTER");
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_search_index_rb = new com.Lanravo.AlhjoriAlekhtyar.b4xradiobutton();
_search_contant_rb = new com.Lanravo.AlhjoriAlekhtyar.b4xradiobutton();
_ignorelabel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ignoreb4xswitch = new com.Lanravo.AlhjoriAlekhtyar.b4xswitch();
_searchedittext = new anywheresoftware.b4a.objects.B4XViewWrapper();
_clv1 = new b4a.example3.customlistview();
_dim_index = new com.Lanravo.AlhjoriAlekhtyar.m_index();
_title1 = "";
_title2 = "";
_content = "";
_id = "";
_textsearch = "";
_dir = File.getDirInternal();
_ignorediacritics = false;
_sql1 = new anywheresoftware.b4a.sql.SQL();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs2 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
return "";
}
public String  _clv1_itemclick(int _index,Object _item) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rsid = null;
String[] _tagparts = null;
_p = _clv1._getpanel(_index);
// The grey highlight stays on the panel until the list is cleared by the next search.
_p.setColor(Colors.LightGray);
_dim_index._treeclick = 1;
if (_search_index_rb._getchecked()) { 
// index items are tagged "<title>@<1|2>", the number naming the title column
_tagparts = Regex.Split("@",BA.ObjectToString(_item));
// For example, an item tagged "Foo@2" gives a titletag of "Title2" and a titlex of "Foo".
_dim_index._titletag = "Title"+_tagparts[1];
_dim_index._titlex = _tagparts[0];
// The title is passed as the LIKE pattern itself, so it matches rows with that same title, and the
// descending and ascending Id queries give the highest and lowest Id. If no row matches, idmax and
// idmin keep their earlier values.
_rsid = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery2("SELECT Id FROM T where "+_dim_index._titletag+" like ? order by Id desc limit 1", new String[] {_dim_index._titlex}));
while (_rsid.NextRow()) {
_dim_index._idmax = _rsid.GetInt2(0);
 }
_rsid.Close();
;
_rsid = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery2("SELECT Id FROM T where "+_dim_index._titletag+" like ? order by Id asc limit 1", new String[] {_dim_index._titlex}));
while (_rsid.NextRow()) {
_dim_index._idmin = _rsid.GetInt2(0);
 }
_rsid.Close();
;
 }else {
// Content mode clears the Id range and passes on the tapped row's Id along with the text that is
// currently typed.
_dim_index._idmax = 0;
_dim_index._idmin = 0;
_textsearch = _searchedittext.getText();
_id = BA.ObjectToString(_item);
 };
b4xpages._showpage(ba,"M_ContentPage");
return "";
}
public String  _ignoreb4xswitch_valuechanged(boolean _value) throws Exception{
_ignorediacritics = _value;
// Logs the new switch value each time it changes.
Common.LogImpl("02818050",BA.ObjectToString(_value),0);
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;}
public String  _searchedittext_enterpressed() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.B4XViewWrapper _xlabel = null;
String _searchstring = "";
// Clearing first keeps _i, which counts from 0, equal to the index of each item as it is added, so
// _getpanel(_i) returns the item just added.
_clv1._clear();
_searchstring = _searchedittext.getText();
if (_search_index_rb._getchecked()) { 
if (_ignorediacritics) { 
// The text from callsuball._replaces is followed directly by the trimmed search text and %', so
// the quoted pattern starts inside that text. Single quotes in the input are doubled so they stay
// inside the literal.
_rs = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT * FROM T where "+callsuball._replaces(ba,"Title1")+_searchstring.trim().replace("'", "''")+"%'  GROUP BY Title1"));
_rs2 = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT * FROM T where "+callsuball._replaces(ba,"Title2")+_searchstring.trim().replace("'", "''")+"%' GROUP BY Title2"));
 }else {
// GROUP BY folds rows that share a title into one item. The pattern "%text%" matches any
// substring, so empty input gives "%%", which matches every non-null title.
_rs = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery2("SELECT* FROM T where Title1 like ? GROUP BY Title1", new String[] {"%"+_searchstring.trim()+"%"}));
_rs2 = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery2("SELECT* FROM T where Title2 like ? GROUP BY Title2", new String[] {"%"+_searchstring.trim()+"%"}));
 };
while (_rs.NextRow()) {
_title1 = _rs.GetString("Title1");
_title2 = _rs.GetString("Title2");
// Title1 hits come first and Title2 hits after them in the same list. A title found in both
// columns therefore shows up twice, tagged @1 and @2.
_clv1._addtextitem(_title1,_title1+"@1");
_p = _clv1._getpanel(_i);
// Styling is applied only when the panel's first child is a TextView.
if (_p.GetView(0).getObjectOrNull() instanceof android.widget.TextView) { 
_xlabel = _p.GetView(0);
// The border is dark green, 1 dip wide, with a corner radius of 10-5 = 5 dip.
_xlabel.SetColorAndBorder(Colors.Transparent,Common.DipToCurrent(1),Common.Colors.RGB(29,119,29),Common.DipToCurrent(10-5));
_xlabel.setFont(callsuball._createb4xfont(ba,callsuball._fontname_droidsansarabic,14.0F,14.0F));
 };
_i = _i+1;
 };
_rs.Close();
while (_rs2.NextRow()) {
_title1 = _rs2.GetString("Title1");
_title2 = _rs2.GetString("Title2");
// The @2 tag sends a tap on this item to the Title2 column in clv1_itemclick.
_clv1._addtextitem(_title2,_title2+"@2");
_p = _clv1._getpanel(_i);
if (_p.GetView(0).getObjectOrNull() instanceof android.widget.TextView) { 
_xlabel = _p.GetView(0);
_xlabel.SetColorAndBorder(Colors.Transparent,Common.DipToCurrent(1),Common.Colors.RGB(29,119,29),Common.DipToCurrent(10-5));
_xlabel.setFont(callsuball._createb4xfont(ba,callsuball._fontname_droidsansarabic,14.0F,14.0F));
 };
_i = _i+1;
 }
_rs2.Close();
;
 }else {
if (_ignorediacritics) { 
_rs = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT * FROM T where "+callsuball._replaces(ba,"Content")+_searchstring.trim().replace("'", "''")+"%'  "));
 }else {
// Content mode applies no GROUP BY, so each matching row becomes its own item.
_rs = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery2("SELECT* FROM T where Content like ? ", new String[] {"%"+_searchstring.trim()+"%"}));
 };
while (_rs.NextRow()) {
_content = _rs.GetString("Content");
_title1 = _rs.GetString("Title1");
_title2 = _rs.GetString("Title2");
_id = BA.NumberToString(_rs.GetInt("Id"));
// When Title2 is NULL the item shows Title1 instead. In both cases the item's value is the row Id
// as text, and clv1_itemclick copies it into _id.
if (_title2== null) { 
_clv1._addtextitem(_title1,_id);
 }else {
_clv1._addtextitem(_title2,_id);
 };
_p = _clv1._getpanel(_i);
if (_p.GetView(0).getObjectOrNull() instanceof android.widget.TextView) { 
_xlabel = _p.GetView(0);
_xlabel.SetColorAndBorder(Colors.Transparent,Common.DipToCurrent(1),Common.Colors.RGB(29,119,29),Common.DipToCurrent(10-5));
_xlabel.setFont(callsuball._createb4xfont(ba,callsuball._fontname_droidsansarabic,14.0F,14.0F));
_l = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), _xlabel.getObject());
// Keeps a long title on one line, so every result row has the same height.
_l.setSingleLine(true);
 };
_i = _i+1;
 }
_rs.Close();
;
 };
return "";
}
}
