/*
 * Helpers for Arabic text: turning Western digits into Arabic-Indic ones, building an SQL
 * expression that normalizes Arabic letters for LIKE searches, shrinking or growing a label's text
 * size to fit its height, styling a CSBuilder with an asset font, and counting WebView matches.
 * _entoar depends on _unescapeunicode to turn its escaped digit strings into characters. The
 * static font names and the _xui instance are set only by _process_globals, so it must run before
 * _createb4xfont.
 */
package com.Lanravo.AlhjoriAlekhtyar;

import android.text.Layout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class callsuball {
private static callsuball mostCurrent = new callsuball();
public static String _fontname_droidsansarabic = "";
public static String _fontname_uthman = "";
/**
 * Null until _process_globals creates it; _createb4xfont calls through it.
 */
public static B4XViewWrapper.XUI _xui;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.Lanravo.AlhjoriAlekhtyar.main _main = null;
public com.Lanravo.AlhjoriAlekhtyar.starter _starter = null;
public com.Lanravo.AlhjoriAlekhtyar.b4xpages _b4xpages = null;
public com.Lanravo.AlhjoriAlekhtyar.b4xcollections _b4xcollections = null;
public com.Lanravo.AlhjoriAlekhtyar.httputils2service _httputils2service = null;
public com.Lanravo.AlhjoriAlekhtyar.xuiviewsutils _xuiviewsutils = null;
/**
 * A code module has no instance, so asking for one always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Loads the typeface from the asset file named by _name and wraps it at _size through _xui.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont  _createb4xfont(anywheresoftware.b4a.BA _ba,String _name,float _size,float _height) throws Exception{
return _xui.CreateFont(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_name),_size);
}
public static String  _csbuilderb4x(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.CSBuilder _cs,int _textcolor,String _fontname,float _size,String _text,anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _b4xfont) throws Exception{
// Initialize clears any earlier content, so the builder is rebuilt from scratch on every call.
_cs.Initialize().Color(_textcolor).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT"));
// PopAll closes the color, alignment, typeface and size spans together; the styled text stays in
// _cs and the returned string is always empty.
_cs.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_fontname)).Size((int) (_size)).Append(BA.ObjectToCharSequence(_text)).PopAll();
return "";
}
/**
 * Copies _txt one character at a time and swaps each character that IsNumber accepts for its entry
 * in _n, so "a12" becomes "a" plus the unescaped _n[1] and _n[2].
 */
public static String  _entoar(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
String[] _n = null;
int _i = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _s = null;
// escaped Arabic-Indic digits zero to nine
_n = new String[]{"\\u0660","\\u0661","\\u0662","\\u0663","\\u0664","\\u0665","\\u0666","\\u0667","\\u0668","\\u0669"};
_i = 0;
_s = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_s.Initialize();
final int limit2 = _txt.length()-1;
for (;_i <= limit2;_i++) {
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_txt.charAt(_i)))) { 
// The single digit parsed as a number gives the array index, for example "7" gives 7.
_s.Append(_unescapeunicode(_ba,_n[(int) (Double.parseDouble(BA.ObjectToString(_txt.charAt(_i))))]));}
else {
_s.Append(BA.ObjectToString(_txt.charAt(_i)));};
 }
return _s.ToString();
}
public static int  _findall(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.WebViewWrapper _webview1,String _needle) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = _webview1.getObject();
// Calls findAll on the underlying Android WebView through reflection and returns its match count
// as an int.
return (int) (BA.ObjectToNumber(_reflector.RunMethod2("findAll",_needle,"java.lang.String")));
}
public static String  _process_globals() throws Exception{
_fontname_droidsansarabic = "droid-sans-arabic.ttf";
_fontname_uthman = "kitab.ttf";
_xui = new B4XViewWrapper.XUI();
return "";
}
public static String  _replaces(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
// SQL expression that strips Arabic diacritics and normalizes letter forms, ending in an open LIKE pattern
return " replace (replace(replace(replace (replace(replace (replace(replace (replace (replace (replace (replace(replace(replace(replace (replace(replace(replace(replace(replace(replace(replace(replace(replace(  "
        + _txt
        + " ,char(1612) ,'') ,char(1611) ,''),char(1613) ,''),char(1614) ,'')  ,char(1612) ,'') ,char(1611) ,''),char(1614) ,''),char(1615) ,'')  ,char(1616) ,''),char(1617) ,''),char(1618) ,''),char(1648) ,'\u0627') ,char(1649) ,'\u0627'),char(1650) ,'\u0627'),char(1651) ,'\u0627'),char(1652) ,'\u0627') ,char(1619) ,'\u0627'),char(1620) ,'\u0627'),char(1621) ,'\u0627') ,char(1573) ,'\u0627'),char(1570) ,'\u0627'),char(1571) ,'\u0627'),char(1572) ,'\u0648') ,char(1574) ,'\u064a')  like '%";
}
public static String  _setlabeltextsize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _label,String _text) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
float _fontsize = 0f;
int _measuredheight = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_label.setText(BA.ObjectToCharSequence(_text));
// maximum font size
_label.setTextSize(72f);
_fontsize = _label.getTextSize();
// Measures the text at the starting size of 72 before the search begins.
_measuredheight = _su.MeasureMultilineTextHeight(_label.getObject(),BA.ObjectToCharSequence(_text));
// halve the step each round and move the text size towards the label height
while (_fontsize>0.5f || _measuredheight>_label.getHeight()) {
// Step sizes go 36, 18, 9 and so on; each round measures the size set in the previous round and
// then moves by the new step.
_fontsize = (float) (_fontsize/(double)2);
_measuredheight = _su.MeasureMultilineTextHeight(_label.getObject(),BA.ObjectToCharSequence(_text));
if (_measuredheight>_label.getHeight()) { 
_label.setTextSize(_label.getTextSize()-_fontsize);
 }else {
_label.setTextSize(_label.getTextSize()+_fontsize);
 };
 }
;
_label.setTextSize(_label.getTextSize());
return "";
}
public static String  _unescapeunicode(anywheresoftware.b4a.BA _ba,String _input) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _result = null;
int _i = 0;
char _c = '\0';
anywheresoftware.b4a.keywords.StringBuilderWrapper _hexvalue = null;
int _code = 0;
_result = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_result.Initialize();
for (_i = 0;_i < _input.length();_i++) {
_c = _input.charAt(_i);
// a backslash followed by "u" starts a hex character code
if (_c==BA.ObjectToChar("\\") && _i<_input.length()-1 && _input.charAt(_i+1)==BA.ObjectToChar("u")) { 
_hexvalue = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_hexvalue.Initialize();
_i = _i+2;
// Collects every following hex digit, lower or upper case, not a fixed count of four.
for (;_i < _input.length();_i++) {
_code = anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(BA.ObjectToString(_input.charAt(_i)).toLowerCase()));
if ((_code<anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("0")) || _code>anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("9"))) && (_code<anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("a")) || _code>anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("f")))) { 
// step back so the outer loop handles this non-hex character
_i--;
break;
 };
_hexvalue.Append(BA.ObjectToString(_input.charAt(_i)));
 }
_result.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Bit.ParseInt(_hexvalue.ToString(),16))));
 }else {
// Characters outside an escape are copied unchanged.
_result.Append(BA.ObjectToString(_c));
 };
 }
return _result.ToString();
}
}
