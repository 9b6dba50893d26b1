/*
 * Lays out a search page from top to bottom over a full-screen background: a framed pair of
 * options, a row holding a label and a switch, a text field, and a list filling the rest. Each
 * view's top is computed from the one placed before it, so the statement order must be kept.
 */
package com.Lanravo.AlhjoriAlekhtyar.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lu_search {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width , int height , float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
double h = height;
double w = width;
views.get("bgimageview").vw.setHeight((int)(100/1.0* h/100));
views.get("bgimageview").vw.setWidth((int)(100/1.0* w/ 100));
views.get("bgimageview").vw.setLeft((int)(50* w/ 100 -  views.get("bgimageview").vw.getWidth()/2));
views.get("bgimageview").vw.setTop((int)(50* h/ 100 -  views.get("bgimageview").vw.getHeight()/2));
views.get("line_rb").vw.setHeight((int)(0.16* h));
views.get("line_rb").vw.setWidth((int)(0.9* w));
views.get("line_rb").vw.setLeft((int)(50* w/ 100 -  views.get("line_rb").vw.getWidth()/2));
// The frame starts 10*scale from the top and is 0.16*h tall; both option buttons are placed inside
// it, the first 10*scale below its top and the second 5*scale below the first.
views.get("line_rb").vw.setTop((int)(10.0*scale));
views.get("search_index_rb").vw.setHeight((int)(0.06* h));
views.get("search_index_rb").vw.setWidth((int)(0.85* w));
views.get("search_index_rb").vw.setLeft((int)(50* w/ 100 -  views.get("search_index_rb").vw.getWidth()/2));
views.get("search_index_rb").vw.setTop((int)(views.get("line_rb").vw.getTop()+10.0*scale));
views.get("search_contant_rb").vw.setHeight((int)(0.06* h));
views.get("search_contant_rb").vw.setWidth((int)(0.85* w));
views.get("search_contant_rb").vw.setLeft((int)(50* w/ 100 -  views.get("search_contant_rb").vw.getWidth()/2));
views.get("search_contant_rb").vw.setTop((int)(views.get("search_index_rb").vw.getTop()+ views.get("search_index_rb").vw.getHeight()+5.0*scale));
views.get("lineignorelabel").vw.setHeight((int)(0.08* h));
views.get("lineignorelabel").vw.setWidth((int)(0.9* w));
views.get("lineignorelabel").vw.setLeft((int)(50* w/ 100 -  views.get("lineignorelabel").vw.getWidth()/2));
// This row starts 10*scale under the frame, at 0.16*h+20*scale.
views.get("lineignorelabel").vw.setTop((int)(views.get("line_rb").vw.getTop()+ views.get("line_rb").vw.getHeight()+10.0*scale));
views.get("ignorelabel").vw.setHeight((int)(0.06* h));
views.get("ignorelabel").vw.setWidth((int)(50* w/ 100));
// The label is right-aligned 10*scale inside the row and the switch sits 10*scale to its left;
// with w=1000 and scale=2 the row spans 50 to 950, the label starts at 950-20-500=430 and the
// switch at 430-20-300=110.
views.get("ignorelabel").vw.setLeft((int)(views.get("lineignorelabel").vw.getLeft()+ views.get("lineignorelabel").vw.getWidth()-10.0*scale -  views.get("ignorelabel").vw.getWidth()));
views.get("ignorelabel").vw.setTop((int)(views.get("lineignorelabel").vw.getTop()+10.0*scale));
views.get("ignoreb4xswitch").vw.setHeight((int)(0.06* h));
views.get("ignoreb4xswitch").vw.setWidth((int)(0.3* w));
views.get("ignoreb4xswitch").vw.setLeft((int)(views.get("ignorelabel").vw.getLeft()-10.0*scale -  views.get("ignoreb4xswitch").vw.getWidth()));
views.get("ignoreb4xswitch").vw.setTop((int)(views.get("lineignorelabel").vw.getTop()+10.0*scale));
views.get("searchedittext").vw.setHeight((int)(0.08* h));
views.get("searchedittext").vw.setWidth((int)(0.9* w));
views.get("searchedittext").vw.setLeft((int)(50* w/ 100 -  views.get("searchedittext").vw.getWidth()/2));
// The text field's top works out to 0.24*h+25*scale, which puts the list below it at the top its
// height is based on.
views.get("searchedittext").vw.setTop((int)(views.get("lineignorelabel").vw.getTop()+ views.get("lineignorelabel").vw.getHeight()+5.0*scale));
// The list fills the rest of the page below its top (0.32*h + 30*scale), leaving 5*scale at the
// bottom.
views.get("clv1").vw.setHeight((int)(0.68* h-35.0*scale));
views.get("clv1").vw.setWidth((int)(100/1.0* w/100));
views.get("clv1").vw.setLeft((int)(50* w/ 100 -  views.get("clv1").vw.getWidth()/2));
views.get("clv1").vw.setTop((int)(views.get("searchedittext").vw.getTop()+ views.get("searchedittext").vw.getHeight()+5.0*scale));
    }
}
