/*
 * Base for ore data access: a file path, a read that returns a list, and a write.
 */
package xmc.dao;

import java.util.List;

import xmc.mapp.OreInfo;

public abstract class OreDao {
	protected  String TextPath = "meow_mine/c1.txt";
	public abstract List<OreInfo> ReadText();
	public abstract void OreWriteFile();
}
