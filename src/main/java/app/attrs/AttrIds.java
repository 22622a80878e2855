/*
 * Static tables of integer attribute ids, grouped into five named arrays.
 */
package app.attrs;

public abstract class AttrIds {
	/**
	 * Every array here is kept in ascending numeric order. The id 16843173 appears in both
	 * colorAttrs and dividerAttrs.
	 */
	public static final int[] colorAttrs = {16843173, 16843551, 16844359, 2130968627, 2130969222};
	public static final int[] fontAttrs = {2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121};
	public static final int[] textAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969113, 2130969122, 2130969123,
			2130969124, 2130969907};
	public static final int[] spacingAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
			16844048, 16844049, 16844050, 16844051};
	public static final int[] dividerAttrs = {16843173, 16844052};
}
