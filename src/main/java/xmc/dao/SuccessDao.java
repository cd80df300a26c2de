/*
 * Base for success data access: a file path, a read that returns a list, and a write.
 */
package xmc.dao;

import java.util.List;

import xmc.mapp.SuccessInfo;

public abstract class SuccessDao {
	protected String TextPath = "meow_mine/c3.txt";
	public abstract List<SuccessInfo> ReadText();
	public abstract void SuccessWriteFile();
}
