/*
 * Base for meow data access: a file path, a read that returns a list, and a write.
 */
package xmc.dao;

import java.util.List;

import xmc.mapp.MeowInfo;

public abstract class MeowDao {
	protected  String TextPath = "meow_mine/c0.txt";
	public abstract List<MeowInfo> ReadText();
	public abstract void MeowWriteFile();
}
