/*
 * trim strips every character up to U+0020, so tabs and newlines also count as blank.
 */
package com.ixrenix.trade.util;

public class TextChecker {

	/** null, 空串或只有空白 */
	public static boolean isBlank(String text) {
		return text == null || text.trim().length() == 0;
	}
}
