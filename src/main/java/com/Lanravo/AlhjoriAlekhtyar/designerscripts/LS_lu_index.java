/*
 * Sizes a full-screen background and, centred over it, a list 98% of the screen tall and 10*scale
 * narrower than the screen, leaving 5*scale at each side.
 */
package com.Lanravo.AlhjoriAlekhtyar.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lu_index {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width , int height , float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
double h = height;
double w = width;
views.get("bgimageview").vw.setHeight((int)(100/1.0* h/100));
views.get("bgimageview").vw.setWidth((int)(100/1.0* w/100));
views.get("bgimageview").vw.setLeft((int)(50* w/ 100 -  views.get("bgimageview").vw.getWidth()/2));
views.get("bgimageview").vw.setTop((int)(50* h/ 100 -  views.get("bgimageview").vw.getHeight()/2));
// Centring a 0.98*h list on the screen leaves 0.01*h above and below it, so 10 pixels each for
// h=1000.
views.get("clv1").vw.setHeight((int)(0.98* h));
views.get("clv1").vw.setWidth((int)(100/1.0* w/100-10.0*scale));
views.get("clv1").vw.setLeft((int)(50* w/ 100 -  views.get("clv1").vw.getWidth()/2));
views.get("clv1").vw.setTop((int)(50* h/ 100 -  views.get("clv1").vw.getHeight()/2));
    }
}
