/*
 * Computes the bounds of a fixed set of named views on one screen from the available width and
 * height and a density factor `scale`. Each of the two static methods first runs the library's
 * scale pass over the whole map. It then sets height, width, top and left for each view in turn,
 * reading the bounds of views placed earlier through the same map. Both methods place the same
 * names with different sizes and arrangements. The shared state is the order of steps: many tops
 * and lefts read another view's fields, so moving a block can silently change where later views
 * land.
 */
package com.Lanravo.AlhjoriAlekhtyar.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds no state; both methods are static and work only on the map and the numbers passed in.
 */
public class LS_lu_about{

/**
 * Places a top image on the right, a right column and a left column of tiles around the thin
 * centered strip label2, a row of three contact buttons under the right column, and a pair of
 * labels at the bottom. If any name is missing from the map, views.get returns null and the
 * following .vw access throws a NullPointerException, which stops the layout partway through.
 */
public static void LS_480x320_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Runs the library's scaling over every view first. Because it comes before the explicit
		// setters, any height, width, top or left it sets is replaced for each view named below.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		
		// (1 * 100) * height / 100.0 reduces to height, so panel1 fills the whole area. Sizes are
		// set before top and left because the centering below reads them back.
		views.get("panel1").vw.setHeight((int)((1 * 100) * height / 100.0));
		views.get("panel1").vw.setWidth((int)((1 * 100) * width / 100.0));
		// Centers vertically: (50 * 100) * height / 100.0 / 100.0 is height / 2 as a double, minus
		// the integer half of the panel height. With height 320 this is 160 - 160 = 0. With an odd
		// height of 321 it is 160.5 - 160 = 0.5, which the cast truncates to 0.
		views.get("panel1").vw.setTop((int)((50 * 100) * height / 100.0 / 100.0 - views.get("panel1").vw.getHeight() / 2));
		views.get("panel1").vw.setLeft((int)((50 * 100) * width / 100.0 / 100.0 - views.get("panel1").vw.getWidth() / 2));

		// Sizes are fractions of the full height and width, truncated by (int); with width 480,
		// 0.45 * 480 gives 216.
		views.get("imageview1").vw.setHeight((int)(0.35 * height));
		views.get("imageview1").vw.setWidth((int)(0.45 * width));
		// Top-aligned with panel1, with no gap.
		views.get("imageview1").vw.setTop((int)(views.get("panel1").vw.getTop()));
		// Right-aligned inside panel1 with a 20*scale inset: left = panel right edge - inset - own
		// width. With panel left 0, panel width 480, scale 1 and image width 216: 480 - 20 - 216 =
		// 244.
		views.get("imageview1").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()) - 20.0*scale - views.get("imageview1").vw.getWidth()));

		// A strip 1% of the height spanning the full width, centered the same way as panel1. With
		// height 320: 0.01 * 320 = 3.2, truncated to 3, and top = 160 - 1 = 159.
		views.get("label2").vw.setHeight((int)(0.01 * height));
		views.get("label2").vw.setWidth((int)((1 * 100) * width / 100.0));
		views.get("label2").vw.setTop((int)((50 * 100) * height / 100.0 / 100.0 - views.get("label2").vw.getHeight() / 2));
		views.get("label2").vw.setLeft((int)((50 * 100) * width / 100.0 / 100.0 - views.get("label2").vw.getWidth() / 2));

		// The image and button of each item get identical bounds, so they overlap as one tile. The
		// label gets the same top but is narrower (0.33 against 0.45 of the width) and shares the
		// image's left edge.
		views.get("imageview_shear").vw.setHeight((int)(0.15 * height));
		views.get("imageview_shear").vw.setWidth((int)(0.45 * width));
		// The bottom edge sits 5*scale below label2's top, so the tile straddles the strip. With
		// label2 top 159, scale 1 and tile height 0.15 * 320 = 48: 159 + 5 - 48 = 116.
		views.get("imageview_shear").vw.setTop((int)(views.get("label2").vw.getTop() + 5.0*scale - views.get("imageview_shear").vw.getHeight()));
		// Right column: the right edge sits 5*scale inside panel1's right edge.
		views.get("imageview_shear").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()) - 5.0*scale - views.get("imageview_shear").vw.getWidth()));

		views.get("button_shear").vw.setHeight((int)(0.15 * height));
		views.get("button_shear").vw.setWidth((int)(0.45 * width));
		views.get("button_shear").vw.setTop((int)(views.get("label2").vw.getTop() + 5.0*scale - views.get("button_shear").vw.getHeight()));
		views.get("button_shear").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()) - 5.0*scale - views.get("button_shear").vw.getWidth()));

		views.get("label_shear").vw.setHeight((int)(0.15 * height));
		views.get("label_shear").vw.setWidth((int)(0.33 * width));
		views.get("label_shear").vw.setTop((int)(views.get("label2").vw.getTop() + 5.0*scale - views.get("label_shear").vw.getHeight()));
		// Reads imageview_shear's left, so imageview_shear must already be placed when this line
		// runs.
		views.get("label_shear").vw.setLeft((int)(views.get("imageview_shear").vw.getLeft()));

		// The left column's first tile is placed from panel1's top plus a fixed 50*scale, not from
		// label2, so it does not line up with the shear tile on the right.
		views.get("imageview_update").vw.setHeight((int)(0.15 * height));
		views.get("imageview_update").vw.setWidth((int)(0.45 * width));
		views.get("imageview_update").vw.setTop((int)(views.get("panel1").vw.getTop() + 50.0*scale));
		// Left column: the left edge sits 5*scale inside panel1's left edge.
		views.get("imageview_update").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("button_update").vw.setHeight((int)(0.15 * height));
		views.get("button_update").vw.setWidth((int)(0.45 * width));
		views.get("button_update").vw.setTop((int)(views.get("panel1").vw.getTop() + 50.0*scale));
		views.get("button_update").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("label_update").vw.setHeight((int)(0.15 * height));
		views.get("label_update").vw.setWidth((int)(0.33 * width));
		views.get("label_update").vw.setTop((int)(views.get("panel1").vw.getTop() + 50.0*scale));
		views.get("label_update").vw.setLeft((int)(views.get("imageview_update").vw.getLeft()));

		views.get("imageview_aboutapp").vw.setHeight((int)(0.15 * height));
		views.get("imageview_aboutapp").vw.setWidth((int)(0.45 * width));
		// The next right-column row starts 5*scale under label_shear's bottom edge. label_shear
		// has the same top and height as the shear image, so this is also the gap below that tile.
		views.get("imageview_aboutapp").vw.setTop((int)((views.get("label_shear").vw.getTop() + views.get("label_shear").vw.getHeight()) + 5.0*scale));
		views.get("imageview_aboutapp").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()) - 5.0*scale - views.get("imageview_aboutapp").vw.getWidth()));

		views.get("button_aboutapp").vw.setHeight((int)(0.15 * height));
		views.get("button_aboutapp").vw.setWidth((int)(0.45 * width));
		views.get("button_aboutapp").vw.setTop((int)((views.get("label_shear").vw.getTop() + views.get("label_shear").vw.getHeight()) + 5.0*scale));
		views.get("button_aboutapp").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()) - 5.0*scale - views.get("button_aboutapp").vw.getWidth()));

		views.get("label_aboutapp").vw.setHeight((int)(0.15 * height));
		views.get("label_aboutapp").vw.setWidth((int)(0.33 * width));
		views.get("label_aboutapp").vw.setTop((int)((views.get("label_shear").vw.getTop() + views.get("label_shear").vw.getHeight()) + 5.0*scale));
		views.get("label_aboutapp").vw.setLeft((int)(views.get("imageview_shear").vw.getLeft()));

		views.get("imageview_mypro").vw.setHeight((int)(0.15 * height));
		views.get("imageview_mypro").vw.setWidth((int)(0.45 * width));
		// Left-column rows chain downward: each row starts 5*scale below the bottom of the
		// previous row's button, so those buttons must be placed first. With panel top 0, scale 1
		// and tiles 48 high, the rows span update 50..98, mypro 103..151, website 156..204 and
		// shearapk 209..257.
		views.get("imageview_mypro").vw.setTop((int)((views.get("button_update").vw.getTop() + views.get("button_update").vw.getHeight()) + 5.0*scale));
		views.get("imageview_mypro").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("button_mypro").vw.setHeight((int)(0.15 * height));
		views.get("button_mypro").vw.setWidth((int)(0.45 * width));
		views.get("button_mypro").vw.setTop((int)((views.get("button_update").vw.getTop() + views.get("button_update").vw.getHeight()) + 5.0*scale));
		views.get("button_mypro").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("label_mypro").vw.setHeight((int)(0.15 * height));
		views.get("label_mypro").vw.setWidth((int)(0.33 * width));
		views.get("label_mypro").vw.setTop((int)((views.get("button_update").vw.getTop() + views.get("button_update").vw.getHeight()) + 5.0*scale));
		// Takes imageview_update's left rather than imageview_mypro's. Both sit at panel left +
		// 5*scale here, so the result is the same.
		views.get("label_mypro").vw.setLeft((int)(views.get("imageview_update").vw.getLeft()));

		views.get("imageview_website").vw.setHeight((int)(0.15 * height));
		views.get("imageview_website").vw.setWidth((int)(0.45 * width));
		views.get("imageview_website").vw.setTop((int)((views.get("button_mypro").vw.getTop() + views.get("button_mypro").vw.getHeight()) + 5.0*scale));
		views.get("imageview_website").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("button_website").vw.setHeight((int)(0.15 * height));
		views.get("button_website").vw.setWidth((int)(0.45 * width));
		views.get("button_website").vw.setTop((int)((views.get("button_mypro").vw.getTop() + views.get("button_mypro").vw.getHeight()) + 5.0*scale));
		views.get("button_website").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("label_website").vw.setHeight((int)(0.15 * height));
		views.get("label_website").vw.setWidth((int)(0.33 * width));
		views.get("label_website").vw.setTop((int)((views.get("button_mypro").vw.getTop() + views.get("button_mypro").vw.getHeight()) + 5.0*scale));
		views.get("label_website").vw.setLeft((int)(views.get("imageview_update").vw.getLeft()));

		views.get("imageview_shearapk").vw.setHeight((int)(0.15 * height));
		views.get("imageview_shearapk").vw.setWidth((int)(0.45 * width));
		views.get("imageview_shearapk").vw.setTop((int)((views.get("button_website").vw.getTop() + views.get("button_website").vw.getHeight()) + 5.0*scale));
		views.get("imageview_shearapk").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("button__shearapk").vw.setHeight((int)(0.15 * height));
		views.get("button__shearapk").vw.setWidth((int)(0.45 * width));
		views.get("button__shearapk").vw.setTop((int)((views.get("button_website").vw.getTop() + views.get("button_website").vw.getHeight()) + 5.0*scale));
		views.get("button__shearapk").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("label__shearapk").vw.setHeight((int)(0.15 * height));
		views.get("label__shearapk").vw.setWidth((int)(0.33 * width));
		views.get("label__shearapk").vw.setTop((int)((views.get("button_website").vw.getTop() + views.get("button_website").vw.getHeight()) + 5.0*scale));
		views.get("label__shearapk").vw.setLeft((int)(views.get("imageview_update").vw.getLeft()));

		// A narrow strip (3% of the width, 8% of the height) placed 15*scale below
		// button_aboutapp's bottom and flush with panel1's right edge, with no inset.
		views.get("label1").vw.setHeight((int)(0.08 * height));
		views.get("label1").vw.setWidth((int)(0.03 * width));
		views.get("label1").vw.setTop((int)((views.get("button_aboutapp").vw.getTop() + views.get("button_aboutapp").vw.getHeight()) + 15.0*scale));
		views.get("label1").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()) - views.get("label1").vw.getWidth()));

		views.get("lcontinue_us").vw.setHeight((int)(0.08 * height));
		views.get("lcontinue_us").vw.setWidth((int)(0.23 * width));
		views.get("lcontinue_us").vw.setTop((int)((views.get("button_aboutapp").vw.getTop() + views.get("button_aboutapp").vw.getHeight()) + 15.0*scale));
		// Sits to the left of label1 with a 5*scale gap. It reads label1's left, which is why
		// label1 is placed first.
		views.get("lcontinue_us").vw.setLeft((int)((views.get("label1").vw.getLeft() - 5.0*scale - views.get("lcontinue_us").vw.getWidth())));

		// The three contact buttons form a row 3*scale below lcontinue_us, built from right to
		// left. btelegram's right edge is 5*scale inside lcontinue_us's right edge. bgmaile and
		// bwatsapp each sit 20*scale to the left of the button before them, reading its left, so
		// they must be set in this order.
		views.get("btelegram").vw.setHeight((int)(0.17 * height));
		views.get("btelegram").vw.setWidth((int)(0.1 * width));
		views.get("btelegram").vw.setTop((int)((views.get("lcontinue_us").vw.getTop() + views.get("lcontinue_us").vw.getHeight()) + 3.0*scale));
		views.get("btelegram").vw.setLeft((int)((views.get("lcontinue_us").vw.getLeft() + views.get("lcontinue_us").vw.getWidth()) - 5.0*scale - views.get("btelegram").vw.getWidth()));

		views.get("bgmaile").vw.setHeight((int)(0.17 * height));
		views.get("bgmaile").vw.setWidth((int)(0.1 * width));
		views.get("bgmaile").vw.setTop((int)((views.get("lcontinue_us").vw.getTop() + views.get("lcontinue_us").vw.getHeight()) + 3.0*scale));
		views.get("bgmaile").vw.setLeft((int)((views.get("btelegram").vw.getLeft()) - 20.0*scale - views.get("bgmaile").vw.getWidth()));

		views.get("bwatsapp").vw.setHeight((int)(0.17 * height));
		views.get("bwatsapp").vw.setWidth((int)(0.1 * width));
		views.get("bwatsapp").vw.setTop((int)((views.get("lcontinue_us").vw.getTop() + views.get("lcontinue_us").vw.getHeight()) + 3.0*scale));
		views.get("bwatsapp").vw.setLeft((int)((views.get("bgmaile").vw.getLeft()) - 20.0*scale - views.get("bwatsapp").vw.getWidth()));

		views.get("lname_var").vw.setHeight((int)(0.08 * height));
		views.get("lname_var").vw.setWidth((int)(0.3 * width));
		// The bottom edge is 5*scale above panel1's bottom.
		views.get("lname_var").vw.setTop((int)((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()) - 5.0*scale - views.get("lname_var").vw.getHeight()));
		// The right edge lines up with button_website's right edge. With width 480 and scale 1
		// that edge is 5 + 216 = 221, and lname_var (0.3 * 480 = 144 wide) gets left 77.
		views.get("lname_var").vw.setLeft((int)((views.get("button_website").vw.getLeft() + views.get("button_website").vw.getWidth()) - views.get("lname_var").vw.getWidth()));

		views.get("lvar").vw.setHeight((int)(0.08 * height));
		views.get("lvar").vw.setWidth((int)(0.12 * width));
		views.get("lvar").vw.setTop((int)((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()) - 5.0*scale - views.get("lvar").vw.getHeight()));
		// Sits to the left of lname_var with a 5*scale gap: 77 - 5 - 57 = 15 in the same example
		// (0.12 * 480 = 57.6, truncated to 57).
		views.get("lvar").vw.setLeft((int)((views.get("lname_var").vw.getLeft()) - 5.0*scale - views.get("lvar").vw.getWidth()));

		
	}

/**
 * Places the same views in a different arrangement: a wide centered top image, a two-column grid
 * of tiles starting around label2, and a bottom strip in which two contact buttons stack upward. A
 * missing name fails in the same way as in the method above.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		
		// panel1 fills the area and centers exactly as in the first method; with height 800 its
		// top is 400 - 400 = 0.
		views.get("panel1").vw.setHeight((int)((1 * 100) * height / 100.0));
		views.get("panel1").vw.setWidth((int)((1 * 100) * width / 100.0));
		views.get("panel1").vw.setTop((int)((50 * 100) * height / 100.0 / 100.0 - views.get("panel1").vw.getHeight() / 2));
		views.get("panel1").vw.setLeft((int)((50 * 100) * width / 100.0 / 100.0 - views.get("panel1").vw.getWidth() / 2));

		views.get("imageview1").vw.setHeight((int)(0.35 * height));
		views.get("imageview1").vw.setWidth((int)(0.9 * width));
		// Placed 20*scale below panel1's top.
		views.get("imageview1").vw.setTop((int)((views.get("panel1").vw.getTop()) + 20.0*scale));
		// Centered horizontally by the same half-width formula used for panel1. With width 480:
		// 0.9 * 480 = 432, so left = 240 - 216 = 24.
		views.get("imageview1").vw.setLeft((int)((50 * 100) * width / 100.0 / 100.0 - views.get("imageview1").vw.getWidth() / 2));

		views.get("label2").vw.setHeight((int)(0.01 * height));
		views.get("label2").vw.setWidth((int)((1 * 100) * width / 100.0));
		views.get("label2").vw.setTop((int)((50 * 100) * height / 100.0 / 100.0 - views.get("label2").vw.getHeight() / 2));
		views.get("label2").vw.setLeft((int)((50 * 100) * width / 100.0 / 100.0 - views.get("label2").vw.getWidth() / 2));

		// Tiles here are 10% of the height instead of 15%.
		views.get("imageview_shear").vw.setHeight((int)(0.1 * height));
		views.get("imageview_shear").vw.setWidth((int)(0.45 * width));
		views.get("imageview_shear").vw.setTop((int)(views.get("label2").vw.getTop() + 5.0*scale - views.get("imageview_shear").vw.getHeight()));
		views.get("imageview_shear").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()) - 5.0*scale - views.get("imageview_shear").vw.getWidth()));

		views.get("button_shear").vw.setHeight((int)(0.1 * height));
		views.get("button_shear").vw.setWidth((int)(0.45 * width));
		views.get("button_shear").vw.setTop((int)(views.get("label2").vw.getTop() + 5.0*scale - views.get("button_shear").vw.getHeight()));
		views.get("button_shear").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()) - 5.0*scale - views.get("button_shear").vw.getWidth()));

		views.get("label_shear").vw.setHeight((int)(0.1 * height));
		views.get("label_shear").vw.setWidth((int)(0.33 * width));
		views.get("label_shear").vw.setTop((int)(views.get("label2").vw.getTop() + 5.0*scale - views.get("label_shear").vw.getHeight()));
		views.get("label_shear").vw.setLeft((int)(views.get("imageview_shear").vw.getLeft()));

		views.get("imageview_update").vw.setHeight((int)(0.1 * height));
		views.get("imageview_update").vw.setWidth((int)(0.45 * width));
		// Unlike in the first method, the update tile uses the same label2-based top as the shear
		// tile, so the first grid row holds shear on the right and update on the left at the same
		// height.
		views.get("imageview_update").vw.setTop((int)(views.get("label2").vw.getTop() + 5.0*scale - views.get("imageview_update").vw.getHeight()));
		views.get("imageview_update").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("button_update").vw.setHeight((int)(0.1 * height));
		views.get("button_update").vw.setWidth((int)(0.45 * width));
		views.get("button_update").vw.setTop((int)(views.get("label2").vw.getTop() + 5.0*scale - views.get("button_update").vw.getHeight()));
		views.get("button_update").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("label_update").vw.setHeight((int)(0.1 * height));
		views.get("label_update").vw.setWidth((int)(0.33 * width));
		views.get("label_update").vw.setTop((int)(views.get("label2").vw.getTop() + 5.0*scale - views.get("label_update").vw.getHeight()));
		views.get("label_update").vw.setLeft((int)(views.get("imageview_update").vw.getLeft()));

		views.get("imageview_aboutapp").vw.setHeight((int)(0.1 * height));
		views.get("imageview_aboutapp").vw.setWidth((int)(0.45 * width));
		// aboutapp (right) and mypro (left) both start 5*scale below button_update and form the
		// second row; website and shearapk continue only the left column. With height 800 and
		// scale 1: label2 is 8 high with top 396, tiles are 80 high, and the rows span 321..401,
		// 406..486, 491..571 and 576..656.
		views.get("imageview_aboutapp").vw.setTop((int)((views.get("button_update").vw.getTop() + views.get("button_update").vw.getHeight()) + 5.0*scale));
		views.get("imageview_aboutapp").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()) - 5.0*scale - views.get("imageview_aboutapp").vw.getWidth()));

		views.get("button_aboutapp").vw.setHeight((int)(0.1 * height));
		views.get("button_aboutapp").vw.setWidth((int)(0.45 * width));
		views.get("button_aboutapp").vw.setTop((int)((views.get("button_update").vw.getTop() + views.get("button_update").vw.getHeight()) + 5.0*scale));
		views.get("button_aboutapp").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()) - 5.0*scale - views.get("button_aboutapp").vw.getWidth()));

		views.get("label_aboutapp").vw.setHeight((int)(0.1 * height));
		views.get("label_aboutapp").vw.setWidth((int)(0.33 * width));
		views.get("label_aboutapp").vw.setTop((int)((views.get("button_update").vw.getTop() + views.get("button_update").vw.getHeight()) + 5.0*scale));
		views.get("label_aboutapp").vw.setLeft((int)(views.get("imageview_shear").vw.getLeft()));

		views.get("imageview_mypro").vw.setHeight((int)(0.1 * height));
		views.get("imageview_mypro").vw.setWidth((int)(0.45 * width));
		views.get("imageview_mypro").vw.setTop((int)((views.get("button_update").vw.getTop() + views.get("button_update").vw.getHeight()) + 5.0*scale));
		views.get("imageview_mypro").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("button_mypro").vw.setHeight((int)(0.1 * height));
		views.get("button_mypro").vw.setWidth((int)(0.45 * width));
		views.get("button_mypro").vw.setTop((int)((views.get("button_update").vw.getTop() + views.get("button_update").vw.getHeight()) + 5.0*scale));
		views.get("button_mypro").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("label_mypro").vw.setHeight((int)(0.1 * height));
		views.get("label_mypro").vw.setWidth((int)(0.33 * width));
		views.get("label_mypro").vw.setTop((int)((views.get("button_update").vw.getTop() + views.get("button_update").vw.getHeight()) + 5.0*scale));
		views.get("label_mypro").vw.setLeft((int)(views.get("imageview_update").vw.getLeft()));

		views.get("imageview_website").vw.setHeight((int)(0.1 * height));
		views.get("imageview_website").vw.setWidth((int)(0.45 * width));
		views.get("imageview_website").vw.setTop((int)((views.get("button_mypro").vw.getTop() + views.get("button_mypro").vw.getHeight()) + 5.0*scale));
		views.get("imageview_website").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("button_website").vw.setHeight((int)(0.1 * height));
		views.get("button_website").vw.setWidth((int)(0.45 * width));
		views.get("button_website").vw.setTop((int)((views.get("button_mypro").vw.getTop() + views.get("button_mypro").vw.getHeight()) + 5.0*scale));
		views.get("button_website").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("label_website").vw.setHeight((int)(0.1 * height));
		views.get("label_website").vw.setWidth((int)(0.33 * width));
		views.get("label_website").vw.setTop((int)((views.get("button_mypro").vw.getTop() + views.get("button_mypro").vw.getHeight()) + 5.0*scale));
		views.get("label_website").vw.setLeft((int)(views.get("imageview_update").vw.getLeft()));

		views.get("imageview_shearapk").vw.setHeight((int)(0.1 * height));
		views.get("imageview_shearapk").vw.setWidth((int)(0.45 * width));
		views.get("imageview_shearapk").vw.setTop((int)((views.get("button_website").vw.getTop() + views.get("button_website").vw.getHeight()) + 5.0*scale));
		views.get("imageview_shearapk").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("button__shearapk").vw.setHeight((int)(0.1 * height));
		views.get("button__shearapk").vw.setWidth((int)(0.45 * width));
		views.get("button__shearapk").vw.setTop((int)((views.get("button_website").vw.getTop() + views.get("button_website").vw.getHeight()) + 5.0*scale));
		views.get("button__shearapk").vw.setLeft((int)(views.get("panel1").vw.getLeft() + 5.0*scale));

		views.get("label__shearapk").vw.setHeight((int)(0.1 * height));
		views.get("label__shearapk").vw.setWidth((int)(0.33 * width));
		views.get("label__shearapk").vw.setTop((int)((views.get("button_website").vw.getTop() + views.get("button_website").vw.getHeight()) + 5.0*scale));
		views.get("label__shearapk").vw.setLeft((int)(views.get("imageview_update").vw.getLeft()));

		// Bottom strip, laid out from right to left along panel1's bottom. label1 is flush right
		// with its bottom 5*scale above the panel's bottom, then lcontinue_us, btelegram,
		// lname_var and lvar each sit to the left of the previous item with a 5*scale gap. With
		// width 480 and scale 1 their lefts come out as 466, 351, 250, 77 and 15, all positive at
		// that size.
		views.get("label1").vw.setHeight((int)(0.08 * height));
		views.get("label1").vw.setWidth((int)(0.03 * width));
		views.get("label1").vw.setTop((int)((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()) - 5.0*scale - views.get("label1").vw.getHeight()));
		views.get("label1").vw.setLeft((int)((views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()) - views.get("label1").vw.getWidth()));

		views.get("lcontinue_us").vw.setHeight((int)(0.08 * height));
		views.get("lcontinue_us").vw.setWidth((int)(0.23 * width));
		views.get("lcontinue_us").vw.setTop((int)((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()) - 5.0*scale - views.get("lcontinue_us").vw.getHeight()));
		views.get("lcontinue_us").vw.setLeft((int)((views.get("label1").vw.getLeft() - 5.0*scale - views.get("lcontinue_us").vw.getWidth())));

		views.get("btelegram").vw.setHeight((int)(0.09 * height));
		views.get("btelegram").vw.setWidth((int)(0.2 * width));
		// btelegram's bottom is 3*scale above panel1's bottom, which is 2*scale lower than the
		// neighbouring labels' bottoms.
		views.get("btelegram").vw.setTop((int)((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()) - 3.0*scale - views.get("btelegram").vw.getHeight()));
		views.get("btelegram").vw.setLeft((int)((views.get("lcontinue_us").vw.getLeft()) - 5.0*scale - views.get("btelegram").vw.getWidth()));

		views.get("bgmaile").vw.setHeight((int)(0.09 * height));
		views.get("bgmaile").vw.setWidth((int)(0.2 * width));
		// bgmaile and bwatsapp stack upward instead of sideways: each bottom edge is 3*scale above
		// the top of the button below it. With height 800, scale 1 and button height 0.09 * 800 =
		// 72: btelegram top = 800 - 3 - 72 = 725, bgmaile top = 650, and bwatsapp top = 575.
		views.get("bgmaile").vw.setTop((int)((views.get("btelegram").vw.getTop()) - 3.0*scale - views.get("bgmaile").vw.getHeight()));
		// bgmaile's right edge sits 20*scale to the right of lcontinue_us's left edge. With
		// lcontinue_us left 351 and width 96: 351 + 20 - 96 = 275.
		views.get("bgmaile").vw.setLeft((int)((views.get("lcontinue_us").vw.getLeft()) + 20.0*scale - views.get("bgmaile").vw.getWidth()));

		views.get("bwatsapp").vw.setHeight((int)(0.09 * height));
		views.get("bwatsapp").vw.setWidth((int)(0.2 * width));
		views.get("bwatsapp").vw.setTop((int)((views.get("bgmaile").vw.getTop()) - 3.0*scale - views.get("bwatsapp").vw.getHeight()));
		// bwatsapp's right edge sits 45*scale past bgmaile's right edge: 275 + 96 + 45 - 96 = 320.
		views.get("bwatsapp").vw.setLeft((int)((views.get("bgmaile").vw.getLeft() + views.get("bgmaile").vw.getWidth()) + 45.0*scale - views.get("bwatsapp").vw.getWidth()));

		views.get("lname_var").vw.setHeight((int)(0.08 * height));
		views.get("lname_var").vw.setWidth((int)(0.35 * width));
		views.get("lname_var").vw.setTop((int)((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()) - 5.0*scale - views.get("lname_var").vw.getHeight()));
		// Reads btelegram's left, so btelegram must already be placed. lname_var is wider here
		// (0.35 of the width) than in the first method (0.3).
		views.get("lname_var").vw.setLeft((int)((views.get("btelegram").vw.getLeft()) - 5.0*scale - views.get("lname_var").vw.getWidth()));

		views.get("lvar").vw.setHeight((int)(0.08 * height));
		views.get("lvar").vw.setWidth((int)(0.12 * width));
		views.get("lvar").vw.setTop((int)((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()) - 5.0*scale - views.get("lvar").vw.getHeight()));
		// lvar is set last because it reads lname_var's left.
		views.get("lvar").vw.setLeft((int)((views.get("lname_var").vw.getLeft()) - 5.0*scale - views.get("lvar").vw.getWidth()));

		
	}
}
