/*
 * Table holding a single integer attribute id.
 */
package app.norberio;

public abstract class ThemeAttrIds {
	public static final int[] attrs = {2130969012};
}
