/*
 * Reads UTF-8 text files into lists of trimmed lines and writes strings to external files. The
 * readers take either a bundled internal asset or a file on external storage through a libGDX file
 * handle. Each reader opens a stream from its handle and hands it to the shared line reader, which
 * closes it. The private writeOutput variants write UTF-8 text through java.io at a plain path
 * rather than through a file handle.
 */
package xmc.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class LibgdxUtil {
	/**
	 * 读取internal下的文本文件
	 */
	public static List<String> ReadInternalText(String path) {
		InputStream is = Gdx.files.internal(path).read();
		List<String> list = null;
		if (is != null) {
			// ReadTxt trims every line, so leading and trailing spaces are lost; for example "  a
			// b " becomes "a b".
			list = ReadTxt(is);
		}
		return list;
	}

	/**
	 * 读取SDCARD卡的文件
	 */
	public static List<String> ReadExternalText(String path) {
		InputStream is = Gdx.files.external(path).read();
		List<String> list = null;
		if (is != null) {
			list = ReadTxt(is);
		}
		return list;
	}

	/**
	 * Wraps the stream in a UTF-8 reader and collects each line. The list is created before the
	 * loop, so an IOException mid-read is printed and the lines read so far are still returned.
	 */
	private static List<String> ReadTxt(InputStream is) {
		BufferedInputStream bin = null;
		BufferedReader br = null;
		InputStreamReader isr = null;
		List<String> list = null;
		try {
			isr = new InputStreamReader(is, "utf-8");
			br = new BufferedReader(isr);
			String tmp;
			list = new ArrayList<String>();
			while ((tmp = br.readLine()) != null) {
				list.add(tmp.trim());
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bin != null) {
				try {
					bin.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Closing the reader also closes the stream passed in, so callers must not reuse that
			// stream afterwards.
			if (isr != null) {
				try {
					isr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (br != null)
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return list;
	}

	/**
	 * @param path
	 * @param context
	 */
	public static void WriteFile(final String path, final String context) {
		FileHandle file = Gdx.files.external(path);
		// Both flags are read before the write, so the log lines show the state the file was in
		// beforehand.
		boolean exists = file.exists();
		boolean isDirectory = file.isDirectory();
		// Passing false replaces any existing contents instead of appending.
		file.writeString(context, false);
		Gdx.app.log("WriteFile---------", "bool====" + exists);
		Gdx.app.log("WriteFile---------", "bool2====" + isDirectory);
	}

	private static void writeOutput(OutputStream os, String content) {

	}

	private static void writeOutput(String PATH, String content) {
		try {
			// Opening a FileOutputStream truncates an existing file, so the content replaces what
			// was there, encoded as UTF-8.
			FileOutputStream fos = new FileOutputStream(PATH);

			Writer out = new OutputStreamWriter(fos, "UTF-8");
			out.write(content);
			out.close();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void writeOutput(String PATH, String FILENAME, String content) {
		try {
			// The path and name are joined with no separator, so PATH must end with one, e.g.
			// "dir/" + "a.txt".
			FileOutputStream fos = new FileOutputStream(PATH + FILENAME);

			Writer out = new OutputStreamWriter(fos, "UTF-8");
			out.write(content);
			out.close();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
