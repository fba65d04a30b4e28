package com.velrania.spirit.coc;

/**
 * The choice that the screens hand on: the category button's name ("btn1".."btn7") and the
 * position of the tattoo in that category's grid.
 */
public class CommonResources {
	public static String gettatoo;
	public static int gettatooId;
}
