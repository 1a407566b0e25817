/*
 * Static helpers for request query strings and timestamps, and for formatting numbers with US
 * symbols and a chosen rounding. They also map the configured station to a currency, check simple
 * text formats and limit decimal places in an input field. SignUtils and the request builders
 * depend on buildQueryString keeping sorted key order so that signatures line up.
 */
package com.ixrenix.trade.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;

/**
 * 通用工具: 请求参数, 时间戳, 数字格式, 币种符号
 */
public class CommonUtil {

	/** 按键排序拼成 k=v&k=v, 值不编码 */
	public static String buildQueryString(SortedMap<String, String> params) {
		StringBuilder builder = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// A separator goes before every entry but the first. An empty map yields an empty
			// string, and {a=1, b=2} yields "a=1&b=2".
			if (builder.length() > 0) {
				builder.append('&');
			}
			builder.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return builder.toString();
	}

	/** 秒级时间戳 */
	public static String currentTimestamp() {
		// Integer division truncates, so 12345678 ms gives "12345".
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	public static String asString(Object value) {
		return String.valueOf(value);
	}

	public static String intToString(int value) {
		return String.valueOf(value);
	}

	public static String doubleToString(double value) {
		// BigDecimal.valueOf starts from Double.toString's shortest form, and toPlainString avoids
		// exponents: 1.0E-5 becomes "0.000010".
		return BigDecimal.valueOf(value).toPlainString();
	}

	public static String urlEncodeUtf8(String value) {
		try {
			// Spaces become '+' and other reserved characters become %XX escapes. UTF-8 is a
			// charset every JVM must support, so the fallback branch returning the raw text is not
			// reached.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/** 签名前先编码的参数 */
	public static String encodeParam(String value) {
		return urlEncodeUtf8(value);
	}

	/** 应用级 key: 包名加当天日期的 MD5 */
	public static String generateSign() {
		// SimpleDateFormat uses the default time zone, so the result changes at local midnight.
		return SignUtils.md5(ServerConfig.APP_KEY + new SimpleDateFormat("yyyyMMdd").format(new Date()));
	}

	/** 保留四位小数, 向下取整 */
	public static double floorToFourDecimals(double value) {
		// NaN and infinities are returned as they are, without formatting and parsing. A finite
		// 1.23456 formats to "1.2345" and parses back to 1.2345. FLOOR rounds toward negative
		// infinity, so -1.23456 gives -1.2346.
		return Double.isNaN(value) || Double.isInfinite(value) ? value : Double.parseDouble(format(value, "0.0000", RoundingMode.FLOOR));
	}

	/** 币的数量: 四位小数, 向下取整 */
	public static String formatAmount(double value) {
		return format(value, "0.0000", RoundingMode.FLOOR);
	}

	/** 价格金额: 两位小数 */
	public static String formatTwoDecimals(double value) {
		return format(value, "0.00", RoundingMode.HALF_UP);
	}

	/** 可用金额: 两位小数, 向下取整 */
	public static String formatTwoDecimalsFloored(double value) {
		return format(value, "0.00", RoundingMode.FLOOR);
	}

	/** 不用科学计数法 */
	public static String formatPlainNumber(double value) {
		// Keeps up to eight decimals, drops trailing zeros and rounds half up: 1.123456789 gives
		// "1.12345679", 2.50 gives "2.5" and 3.0 gives "3".
		return format(value, "0.########", RoundingMode.HALF_UP);
	}

	private static String format(double value, String pattern, RoundingMode mode) {
		// Locale.US symbols keep '.' as the decimal separator whatever the device locale, so the
		// text parses back with Double.parseDouble. A new DecimalFormat per call means no instance
		// is shared between threads.
		DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
		format.setRoundingMode(mode);
		return format.format(value);
	}

	/** 站点货币: CNY / USD */
	public static String getCurrencyCode() {
		// Any currency type other than 1, including values never set by resetBaseUrl, counts as
		// CNY.
		return ServerConfig.getInstance().getCurrencyType() == 1 ? "USD" : "CNY";
	}

	/** 站点货币符号: ￥ / $ */
	public static String getCurrencySymbol() {
		return ServerConfig.getInstance().getCurrencyType() == 1 ? "$" : "￥";
	}

	public static boolean isNumeric(String text) {
		// Accepts digits with an optional fractional part: "12" and "12.5" match, while ".5",
		// "12." and "-1" do not.
		return text != null && text.matches("\\d+(\\.\\d+)?");
	}

	public static boolean isEmail(String text) {
		return text != null && text.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** 输入框最多 digits 位小数 */
	public static void setDecimalFilter(final int digits, EditText editText) {
		// setFilters replaces every filter the field had, such as a length limit set in the
		// layout.
		editText.setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// Builds the text the field would hold if the edit were accepted, by putting the
				// new characters in place of dest's dstart..dend range.
				String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
				int dot = result.indexOf('.');
				// Counts characters after the first dot. With digits 2, "1.23" passes, and typing
				// a further 4 gives three decimals, so the empty replacement rejects it. Returning
				// null keeps the edit as typed.
				if (dot >= 0 && result.length() - dot - 1 > digits) {
					return "";
				}
				return null;
			}
		} });
	}
}
