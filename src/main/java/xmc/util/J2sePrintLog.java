/*
 * Prints log lines to standard output, joining a class name, an optional method name and a value
 * into one labelled line.
 */
package xmc.util;

/**
 * 打印日志，所有的日志采取在控制台输出的方式
 */
public class J2sePrintLog {

	public static void i(String ClassName, String MethodName, String values) {
		System.out.println("ClassName===" + ClassName + "---MethodName=="
				+ MethodName + "  values==" + values);
	}

	public static void i(String ClassName, String values) {
		System.out.println(ClassName + "   " + values);
	}
}
