/*
 * Lays out the main page's views for the given screen size. It first applies a fixed scale rate to
 * every view, then sizes a background image to fill the screen and centres a top image. Four
 * buttons are placed in two columns, each with an icon label and a name label pinned inside it.
 * Positions chain: later views read the left, top, width and height of views set earlier, so the
 * statement order must be kept. Each view is fetched by key, and a key absent from views makes get
 * return null and throws NullPointerException.
 */
package com.Lanravo.AlhjoriAlekhtyar.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

//B4A=true
public class LS_mainpage{

/**
 * width and height are the screen size in pixels, and scale multiplies the fixed sizes such as
 * 260d and the 20d gaps.
 */
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scale goes only to setScaleRate, while every fixed size below uses the parameter scale.
double Scale = 0.3;
//I've forced the scale value for all devices to 0.3
LayoutBuilder.setScaleRate(Scale);
// This runs before the setters below, so for each property set afterwards the later setter decides
// the final value.
LayoutBuilder.scaleAll(views);
// With a rate of 1.0 the background is exactly width by height, so left and top come out 0. For
// example, width 1080 gives 540 - 1080/2 = 0.
double _bgrate = 1.0;
views.get("bgimageview").vw.setHeight((int)(_bgrate*height));
views.get("bgimageview").vw.setWidth((int)(_bgrate*width));
views.get("bgimageview").vw.setLeft((int)(((width)*0.5)-((views.get("bgimageview").vw.getWidth())/2)));
views.get("bgimageview").vw.setTop((int)(((height)*0.5)-((views.get("bgimageview").vw.getHeight())/2)));
views.get("nameimageview").vw.setHeight((int)(260d*scale));
views.get("nameimageview").vw.setWidth((int)(370d*scale));
// Centres the top image horizontally. With width 1080 and scale 2 its width is 740 and its left is
// 540 - 370 = 170.
views.get("nameimageview").vw.setLeft((int)((((width)*0.5))-((views.get("nameimageview").vw.getWidth())/2)));
views.get("nameimageview").vw.setTop((int)(0d*scale));
views.get("browsrbutton").vw.setHeight((int)((height)*0.25));
views.get("browsrbutton").vw.setWidth((int)((width)*0.4));
// Right column: the right edge sits 20*scale inside the background's right edge. With width 1080
// and scale 2 the button is 432 wide and its left is 1080 - 40 - 432 = 608.
views.get("browsrbutton").vw.setLeft((int)(((((views.get("bgimageview").vw.getLeft()+views.get("bgimageview").vw.getWidth())-(20d*scale))-views.get("browsrbutton").vw.getWidth()))));
// Uses the same formula as searchbutton's top, so the two buttons share a row 10*scale below the
// top image.
views.get("browsrbutton").vw.setTop((int)(((((views.get("nameimageview").vw.getTop()+views.get("nameimageview").vw.getHeight())+(10d*scale))))));
views.get("browsrlabel_icon").vw.setHeight((int)(((height)*0.15)));
views.get("browsrlabel_icon").vw.setWidth((int)((width)*0.4));
// The label has the button's width, so right-aligning it gives it the button's left. It covers the
// upper 15% of the screen height out of the button's 25%.
views.get("browsrlabel_icon").vw.setLeft((int)(((views.get("browsrbutton").vw.getLeft()+views.get("browsrbutton").vw.getWidth())-views.get("browsrlabel_icon").vw.getWidth())));
views.get("browsrlabel_icon").vw.setTop((int)(((views.get("browsrbutton").vw.getTop()))));
views.get("browsrlabel_name").vw.setHeight((int)(((height)*0.1)));
views.get("browsrlabel_name").vw.setWidth((int)((width)*0.4));
views.get("browsrlabel_name").vw.setLeft((int)(((views.get("browsrbutton").vw.getLeft()+views.get("browsrbutton").vw.getWidth())-views.get("browsrlabel_name").vw.getWidth())));
// Bottom-aligns the label inside the button. With height 1920 its top is 480 - 192 = 288 below the
// button's top.
views.get("browsrlabel_name").vw.setTop((int)(((views.get("browsrbutton").vw.getTop()+views.get("browsrbutton").vw.getHeight())-views.get("browsrlabel_name").vw.getHeight())));
views.get("searchbutton").vw.setHeight((int)((height)*0.25));
views.get("searchbutton").vw.setWidth((int)((width)*0.4));
// Left column: placed 20*scale in from the background's left edge.
views.get("searchbutton").vw.setLeft((int)((views.get("bgimageview").vw.getLeft()+(20d*scale))));
views.get("searchbutton").vw.setTop((int)(((((views.get("nameimageview").vw.getTop()+views.get("nameimageview").vw.getHeight())+(10d*scale))))));
views.get("searchlabel_icon").vw.setHeight((int)(((height)*0.15)));
views.get("searchlabel_icon").vw.setWidth((int)((width)*0.4));
views.get("searchlabel_icon").vw.setLeft((int)(((views.get("searchbutton").vw.getLeft()+views.get("searchbutton").vw.getWidth())-views.get("searchlabel_icon").vw.getWidth())));
views.get("searchlabel_icon").vw.setTop((int)(((views.get("searchbutton").vw.getTop()))));
views.get("searchlabel_name").vw.setHeight((int)(((height)*0.1)));
views.get("searchlabel_name").vw.setWidth((int)((width)*0.4));
views.get("searchlabel_name").vw.setLeft((int)(((views.get("searchbutton").vw.getLeft()+views.get("searchbutton").vw.getWidth())-views.get("searchlabel_name").vw.getWidth())));
views.get("searchlabel_name").vw.setTop((int)(((views.get("searchbutton").vw.getTop()+views.get("searchbutton").vw.getHeight())-views.get("searchlabel_name").vw.getHeight())));
views.get("setbutton").vw.setHeight((int)((height)*0.25));
views.get("setbutton").vw.setWidth((int)((width)*0.4));
views.get("setbutton").vw.setLeft((int)((views.get("bgimageview").vw.getLeft()+(20d*scale))));
// Second row of the left column, 20*scale below searchbutton.
views.get("setbutton").vw.setTop((int)(((((views.get("searchbutton").vw.getTop()+views.get("searchbutton").vw.getHeight())+(20d*scale))))));
views.get("setlabel_icon").vw.setHeight((int)(((height)*0.15)));
views.get("setlabel_icon").vw.setWidth((int)((width)*0.4));
// Takes its horizontal position from searchbutton, which matches setbutton because both share the
// same left and width.
views.get("setlabel_icon").vw.setLeft((int)(((views.get("searchbutton").vw.getLeft()+views.get("searchbutton").vw.getWidth())-views.get("setlabel_icon").vw.getWidth())));
views.get("setlabel_icon").vw.setTop((int)(((views.get("setbutton").vw.getTop()))));
views.get("setlabel_name").vw.setHeight((int)(((height)*0.1)));
views.get("setlabel_name").vw.setWidth((int)((width)*0.4));
views.get("setlabel_name").vw.setLeft((int)(((views.get("searchbutton").vw.getLeft()+views.get("searchbutton").vw.getWidth())-views.get("setlabel_name").vw.getWidth())));
views.get("setlabel_name").vw.setTop((int)(((views.get("setbutton").vw.getTop()+views.get("setbutton").vw.getHeight())-views.get("setlabel_name").vw.getHeight())));
views.get("aboutbutton").vw.setHeight((int)((height)*0.25));
views.get("aboutbutton").vw.setWidth((int)((width)*0.4));
views.get("aboutbutton").vw.setLeft((int)(((((views.get("bgimageview").vw.getLeft()+views.get("bgimageview").vw.getWidth())-(20d*scale))-views.get("aboutbutton").vw.getWidth()))));
// Second row of the right column, 20*scale below browsrbutton.
views.get("aboutbutton").vw.setTop((int)(((((views.get("browsrbutton").vw.getTop()+views.get("browsrbutton").vw.getHeight())+(20d*scale))))));
views.get("aboutlabel_icon").vw.setHeight((int)(((height)*0.15)));
views.get("aboutlabel_icon").vw.setWidth((int)((width)*0.4));
views.get("aboutlabel_icon").vw.setLeft((int)(((views.get("aboutbutton").vw.getLeft()+views.get("aboutbutton").vw.getWidth())-views.get("aboutlabel_icon").vw.getWidth())));
views.get("aboutlabel_icon").vw.setTop((int)(((views.get("aboutbutton").vw.getTop()))));
views.get("aboutlabel_name").vw.setHeight((int)(((height)*0.1)));
views.get("aboutlabel_name").vw.setWidth((int)((width)*0.4));
views.get("aboutlabel_name").vw.setLeft((int)(((views.get("aboutbutton").vw.getLeft()+views.get("aboutbutton").vw.getWidth())-views.get("aboutlabel_name").vw.getWidth())));
// Bottom-aligns the name label inside aboutbutton, just as for the other three buttons.
views.get("aboutlabel_name").vw.setTop((int)(((views.get("aboutbutton").vw.getTop()+views.get("aboutbutton").vw.getHeight())-views.get("aboutlabel_name").vw.getHeight())));
}
}
