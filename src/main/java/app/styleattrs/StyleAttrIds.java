/*
 * Six attribute id tables of one or two entries each. styleAttrs, paddingAttrs and the first entry
 * of layoutAttrs hold the same id.
 */
package app.styleattrs;

public abstract class StyleAttrIds {
	public static final int[] styleAttrs = {2130969858};
	public static final int[] layoutAttrs = {2130969858, 2130969913};
	public static final int[] insetAttrs = {2130969128};
	public static final int[] paddingAttrs = {2130969858};
	public static final int[] shapeAttrs = {2130969731};
	public static final int[] tintAttrs = {2130969766};
}
