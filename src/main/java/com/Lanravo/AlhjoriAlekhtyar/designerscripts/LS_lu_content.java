/*
 * Sizes a page of full-screen background, top title band, bottom tab bar and a web view between
 * them from the screen width, height and scale. The statements must stay in this order, since
 * later views read sizes and positions set on earlier ones, and each looked-up name must be in the
 * map or the .vw access throws.
 */
package com.Lanravo.AlhjoriAlekhtyar.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lu_content {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width , int height , float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
double h = height;
double w = width;
views.get("bgimageview").vw.setHeight((int)(100/1.0* h/100));
views.get("bgimageview").vw.setWidth((int)(100/1.0* w/100));
views.get("bgimageview").vw.setLeft((int)(50* w/ 100 -  views.get("bgimageview").vw.getWidth()/2));
views.get("bgimageview").vw.setTop((int)(50* h/ 100 -  views.get("bgimageview").vw.getHeight()/2));
views.get("titlelinelabel").vw.setHeight((int)(0.15* h+50.0*scale));
views.get("titlelinelabel").vw.setWidth((int)(100* w/ 100));
views.get("titlelinelabel").vw.setLeft((int)(50* w/ 100 -  views.get("titlelinelabel").vw.getWidth()/2));
// The band starts 50*scale above the screen, so only its lower 0.15*h shows; with h=1000 and
// scale=2 it is 250 tall, top -100, bottom 150.
views.get("titlelinelabel").vw.setTop((int)(0-50.0*scale));
views.get("titlelabel").vw.setHeight((int)(views.get("titlelinelabel").vw.getHeight()-70.0*scale));
views.get("titlelabel").vw.setWidth((int)(0.9* w));
views.get("titlelabel").vw.setLeft((int)(50* w/ 100 -  views.get("titlelabel").vw.getWidth()/2));
views.get("titlelabel").vw.setTop((int)(views.get("titlelinelabel").vw.getTop()+ views.get("titlelinelabel").vw.getHeight()-10.0*scale -  views.get("titlelabel").vw.getHeight()));
views.get("astabmenu1").vw.setHeight((int)(0.1* h));
views.get("astabmenu1").vw.setWidth((int)(100* w/ 100));
views.get("astabmenu1").vw.setLeft((int)(50* w/ 100 -  views.get("astabmenu1").vw.getWidth()/2));
views.get("astabmenu1").vw.setTop((int)(views.get("bgimageview").vw.getTop()+ views.get("bgimageview").vw.getHeight() -  views.get("astabmenu1").vw.getHeight()));
views.get("label1").vw.setHeight((int)(2.0*scale));
views.get("label1").vw.setWidth((int)(100* w/ 100));
views.get("label1").vw.setLeft((int)(50* w/ 100 -  views.get("label1").vw.getWidth()/2));
views.get("label1").vw.setTop((int)(views.get("astabmenu1").vw.getTop()));
// Subtracting the title label (0.15*h-20*scale), the tab bar (0.1*h) and 20*scale leaves 0.75*h,
// so the web view runs from the band's bottom at 0.15*h to the tab bar's top at 0.9*h; with h=1000
// and scale=2 that is 1000-(110+100+40)=750.
views.get("webview1").vw.setHeight((int)(100/1.0* h/100-(views.get("titlelabel").vw.getHeight()+ views.get("astabmenu1").vw.getHeight()+20.0*scale)));
views.get("webview1").vw.setWidth((int)(100* w/ 100));
views.get("webview1").vw.setLeft((int)(50* w/ 100 -  views.get("webview1").vw.getWidth()/2));
views.get("webview1").vw.setTop((int)(views.get("titlelinelabel").vw.getTop()+ views.get("titlelinelabel").vw.getHeight()));
    }
}
