package com.Lanravo.AlhjoriAlekhtyar.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

//B4A=true
public class LS_searchtemplate{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
//I've forced the scale value for all devices to 0.3
LayoutBuilder.setScaleRate(0.3);
// Only the forced scale is applied here; no view is positioned.
LayoutBuilder.scaleAll(views);
}
}
