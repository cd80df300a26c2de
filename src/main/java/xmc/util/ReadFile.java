/*
 * Reads text files into lists of lines and seeds the external save folder. The three readFile
 * overloads share one pattern: wrap the source in a BufferedReader for a charset (UTF-8 by
 * default), collect every line untrimmed, then close the reader and stream in finally. Any
 * IOException, including a missing file or an unknown charset name, is printed and turns the
 * result into null. WriteFile builds its targets from the folder name in MMUIViewUtil and creates
 * only what is absent.
 */
package xmc.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import xmc.ui.util.MMUIViewUtil;

public class ReadFile {

	/**
	 * 读取指定绝对路径下的文件
	 * 
	 * @param filePath
	 */
	public static List<String> readFile(String filePath) {
		InputStream in = null;
		BufferedReader br = null;
		try {
			String tmp;
			File file = new File(filePath);
			List<String> list = null;
			in = new BufferedInputStream(new FileInputStream(file));
			// Lines are kept exactly as read, unlike LibgdxUtil, which trims them.
			br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			list = new ArrayList<String>();
			while ((tmp = br.readLine()) != null) {
				list.add(tmp);
			}
			return list;

		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (br != null)
					br.close();
				if (in != null)
					in.close();
			} catch (IOException e) {
				e.printStackTrace();
				// Returning here overrides the list returned from the try block, so a failure
				// while closing also yields null even after every line was read.
				return null;
			}
		}
	}

	/**
	 * Copies the bundled data files to meow_mine/ on external storage and creates the empty
	 * settings and state files there, each only where it is absent, so saves are never overwritten.
	 */
	public static void WriteFile() {
		for (String name : new String[] { "c0.txt", "c1.txt", "c3.txt" }) {
			FileHandle save = Gdx.files.external(MMUIViewUtil.SDCARD_DirName + name);
			if (!save.exists()) {
				// copyTo reads the bundled file under data/ with the same name as the external
				// target.
				Gdx.files.internal("data/" + name).copyTo(save);
			}
		}
		for (String name : new String[] { "mmconnfig.txt", "meow_state.txt" }) {
			FileHandle save = Gdx.files.external(MMUIViewUtil.SDCARD_DirName + name);
			if (!save.exists()) {
				// An empty string written with append false creates a zero-byte file.
				save.writeString("", false);
			}
		}
	}

	/**
	 * 读取指定绝对路径下的文件
	 * 
	 * @param filePath
	 * @param farmal
	 *            指定编码
	 */
	public static List<String> readFile(String filePath, String farmal) {
		InputStream in = null;
		BufferedReader br = null;
		try {
			String tmp;
			File file = new File(filePath);
			List<String> list = null;
			in = new BufferedInputStream(new FileInputStream(file));
			// An unknown charset name raises UnsupportedEncodingException, an IOException, so the
			// method returns null.
			br = new BufferedReader(new InputStreamReader(in, farmal));
			list = new ArrayList<String>();
			while ((tmp = br.readLine()) != null) {
				list.add(tmp);
			}
			return list;

		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (br != null)
					br.close();
				if (in != null)
					in.close();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
	}

	/**
	 * 从输入流中按行读取内容，读取完毕后关闭流
	 * 
	 * @param in
	 * @param farmal
	 *            指定编码
	 */
	public static List<String> readFile(InputStream in, String farmal) {
		BufferedReader br = null;
		try {
			String tmp;
			List<String> list = null;
			br = new BufferedReader(new InputStreamReader(in, farmal));
			list = new ArrayList<String>();
			while ((tmp = br.readLine()) != null) {
				list.add(tmp);
			}
			return list;

		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (br != null)
					br.close();
				// The caller's stream is closed here too, whether reading succeeded or failed.
				if (in != null)
					in.close();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
	}
}
