/*
 * Offers small string, number and date helpers: emptiness and equality checks,
 * option-letter-to-index conversion, random keys, date formatting, ratio formatting, zero padding
 * and charset round trips. The isEmpty overloads are reused here as a non-empty test. Because of
 * that, getUsernameForm, getUserName, CheckValues and CheckString act only on present values. Each
 * date or number helper builds a new formatter per call, so no formatter state is shared between
 * calls.
 */
package xmc.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class StringUtils {
	final static String TAG = "StringUtils--";

	// 注意：isEmpty系列方法返回true表示非空
	public static boolean isEmpty(String s) {
		return (s != null && s.length() != 0);
	}

	public static boolean isEmpty(Object[] array) {
		return (array != null && array.length != 0);
	}

	public static boolean isEmpty(Object obj) {
		// Goes by toString, so an object whose string form is empty counts as empty.
		return (obj != null && obj.toString().length() > 0);
	}

	public static boolean isEmpty(List list) {
		return (list != null && !list.isEmpty() && list.size() != 0);
	}

	public static boolean isEmpty(Map map) {
		return (map != null && !map.isEmpty() && map.size() != 0);
	}

	public static boolean isEqual(String txt, String option) {
		// A null or empty option gives false before txt is touched; a non-empty option with a null
		// txt throws NullPointerException.
		return (option != null && option.length() != 0) && txt.equals(option);
	}

	public static boolean isEqual(int txt, int option) {
		return txt == option;
	}

	/**
	 * 把返回的A,B,C,D转换成Index 0=A,1=B,2=C,3=D，其他返回错误码
	 * 
	 * @param key
	 */
	public static String ConvertIndex(String key) {
		// Only exact upper-case letters match, e.g. "C" gives "2" while "c" or null gives "9999".
		return "A".equals(key) ? "0" : "B".equals(key) ? "1":  "C".equals(key) ? "2" : "D".equals(key) ? "3" : MMutil.ERROE_CODE_STR;
	}

	public static String getUsernameForm(String name) {
		return isEmpty(name) && name.indexOf("@") != -1 ? name.substring(0,
				name.indexOf("@")) : name;
	}

	/**
	 * 
	 * 获取一个主键（使用时间加随机数的方式，重复概率低）
	 * 
	 */
	public static String getPrimaryKey() {
		Date nowTime = new Date();
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");

		// Fourteen date digits plus sixteen random characters give a 30-character key; keys made
		// within the same second differ only by the random part.
		return dateformat.format(nowTime) + getRandomChar(16);
	}

	/**
	 * 
	 * 根据传入的位数，返回相应的随机字符串
	 * 
	 * @param count
	 */
	public static String getRandomChar(int count) {

		Random rd = new Random();
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < count; i++) {

			// nextInt(36) yields 0 to 35, exactly the indexes of the 36-entry table of digits and
			// capital letters; a count of zero or less gives an empty string.
			sb.append(chr[rd.nextInt(36)]);

		}

		return sb.toString();

	}

	private static final char[] chr = new char[] { '0', '1', '2', '3', '4',
			'5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
			'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U',
			'V', 'W', 'X', 'Y', 'Z' };

	/**
	 * 
	 * 依照输入的格式，格式化时间 #yyyy-MM-dd HH:mm
	 * (&大写&M&小写&m)月份一个大写一个小写，分钟同理，不然转不出来
	 * 
	 * @param date
	 * @param dateFormat
	 */
	public static String formatDate(Date date, String dateFormat) {
		SimpleDateFormat format = new SimpleDateFormat(dateFormat);
		String dateStr = format.format(date);
		return dateStr;
	}

	/**
	 * 
	 * 转换出标准的时间公式 ：yyyy-MM-dd HH:mm:ss
	 * 
	 * @param date
	 */
	public static String formatDate(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateStr = format.format(date);
		return dateStr;
	}

	/**
	 * get date hour value
	 * 
	 * @param date
	 */
	public static String formatHour(Date date) {
		// HH is the 24-hour field padded to two digits, e.g. 9 pm gives "21".
		SimpleDateFormat format = new SimpleDateFormat("HH");
		String dateStr = format.format(date);
		return dateStr;
	}

	/**
	 * 传入x为分子，y为分母，index保留位小数
	 * 
	 * @param x
	 * @param y
	 * @param index
	 */
	public static String formatNumber(int x, int y, int index) {
		// 创建一个数值格式化对象
		NumberFormat numberFormat = NumberFormat.getPercentInstance();
		String result = "";
		double baiy;
		double baiz;
		baiy = x * 1.0;
		baiz = y * 1.0;
		// 设置最少保留index位小数
		numberFormat.setMinimumFractionDigits(index);
		double baifenbi = baiy / baiz;
		// Ratios at or below 0.000001, zero and negatives included, give an empty string; small
		// positive ones are raised to 0.01 so they print as at least 1%. Raising the minimum
		// fraction digits also raises the maximum, so 1 of 3 with index 2 gives "33.33%" and 1 of
		// 500 gives "1.00%" in a US locale.
		if (baifenbi > 0.000001) {
			if(baifenbi<0.01){
				baifenbi = 0.01;
			}
			result = numberFormat.format(baifenbi);
		}
		return result;
	}

	public static double formatFenNumber(int x, int y, int index) {
		// 创建一个数值格式化对象
		NumberFormat numberFormat = NumberFormat.getPercentInstance();
		double baiy;
		double baiz;
		baiy = x * 1.0;
		baiz = y * 1.0;
		// 设置最少保留index位小数
		numberFormat.setMinimumFractionDigits(index);
		double baifenbi = baiy / baiz;
		// Zero stays 0.0, while negatives and positive ratios below 0.01 become 0.01; e.g. 1 of
		// 200 is 0.005 and returns 0.01, while 1 of 3 returns 0.333… unrounded.
		if (baifenbi > 0.000001 || baifenbi < 0) {
			if(baifenbi<0.01){
				baifenbi = 0.01;
			}
		}
		return baifenbi;
	}

	/**
	 * 返回保留两位小数的数值
	 * 
	 * @param x
	 * @param y
	 */
	public static double formatFenNumber(int x, int y) {
		// 创建一个数值格式化对象
		DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
		double baiy;
		double baiz;
		baiy = x * 1.0;
		baiz = y * 1.0;
		double baifenbi = baiy / baiz;
		// Same clamping as the three-argument form, applied before rounding; 1 of 200 returns
		// 0.01.
		if (baifenbi > 0.000001 || baifenbi < 0) {
			if(baifenbi<0.01){
				baifenbi = 0.01;
			}
		}
		// Rounds to two decimals with "." as the decimal mark in any default locale, e.g. 2 of 3
		// gives ".67", parsed back as 0.67.
		String str = df.format(baifenbi);
		return Double.parseDouble(str);
	}
	
	/**
	 * 返回保留两位小数的数值，x大于y时按y-1计算
	 * 
	 * @param x
	 * @param y
	 */
	public static double formatFenNumber2(int x, int y) {
		// 创建一个数值格式化对象
		DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
		double baiy;
		double baiz;
		// A numerator above the denominator is replaced by y-1, keeping the ratio under 1; e.g. 12
		// of 10 becomes 9 of 10 and gives 0.9, while 10 of 10 still gives 1.0.
		baiy = (x>y?y-1:x) * 1.0;
		baiz = y * 1.0;
		double baifenbi = baiy / baiz;
		if (baifenbi > 0.000001 || baifenbi < 0) {
			if(baifenbi<0.01){
				baifenbi = 0.01;
			}
		}
		String str = df.format(baifenbi);
		return Double.parseDouble(str);
	}

	/**
	 * 获取毫秒数
	 * 
	 */
	public static String TimeStamp() {
		// Milliseconds since the epoch, as a decimal string.
		return String.valueOf(System.currentTimeMillis());
	}

	/**
	 * 
	 * 获取正确的当前用户名
	 * 
	 * @param username
	 * @param nickname
	 */
	public static String getUserName(String username, String nickname) {
		// A null, empty or literal "null" nickname falls back to username.
		return isEmpty(nickname) && !"null".equals(nickname) ? nickname
				: username;
	}

	public static boolean getAdjust(String bool) {

		// Only the exact string "1" is true; null gives false.
		return "1".equals(bool);
	}

	public static ArrayList<String> CheckValues(ArrayList<String> list) {
		if (isEmpty(list)) {
			for (int i = 0; i < list.size(); i++) {
				// Each entry must parse as an int or a NumberFormatException escapes. Values under
				// 10, negatives included, get a leading 0, e.g. "7" becomes "07". The list is
				// changed in place and the same instance is returned.
				int num = Integer.parseInt(list.get(i));
				if (num < 10) {
					list.set(i,"0"+list.get(i));
				}
			}
			return list;
		}
		return list;
	}

	public static String CheckString(String str) {
		StringBuffer value = null;
		if (isEmpty(str)) {
			value = new StringBuffer();
			// Null or empty input returns null; otherwise "5" gives "05", "12" stays "12" and
			// non-numeric text throws NumberFormatException.
			int num = Integer.parseInt(str);
			if (num < 10) {
				value.append(0);
				value.append(str);
			}else{
				value.append(str);
			}
		}
		return value == null ? null : value.toString();
	}

	public static String CheckString(int value) {
		StringBuffer str = new StringBuffer();
		int num = value;
		// Values below 10 get a leading 0, e.g. 5 gives "05" while 10 stays "10".
		if (num < 10) {
			str.append(0);
			str.append(value + "");
		}else{
			str.append(value + "");
		}
		return str == null ? "00" : str.toString();
	}

	/**
	 * 判断是否是正确结果，不是的话就返回false
	 * 
	 * @param str
	 */
	public static boolean isFindMeow(String str) {
		// Only "n" or "N" counts as a wrong result; null and any other text give true.
		return !("n".equals(str) || "N".equals(str));
	}

	public static String code2code(String strIn, String sourceCode,
			String targetCode) {
		String strOut = null;
		if (strIn == null || (strIn.trim().equals("")))
			return strIn;
		try {
			// The first encode and decode uses sourceCode for both steps, so characters that
			// charset covers come back as they were. The second pair keeps only what targetCode
			// can encode, and other characters are replaced. An unknown charset name is caught and
			// gives null.
			byte[] b = strIn.getBytes(sourceCode);
			strOut = new String(b, sourceCode);
			b = strOut.getBytes(targetCode);
			strOut = new String(b, targetCode);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return strOut;
	}
}
