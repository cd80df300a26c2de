/*
 * Base for config access: a file path, a read, and a write that takes a state string.
 */
package xmc.dao;

public abstract class MMConnfigDao {
	protected  String TextPath = "meow_mine/mmconnfig.txt";
	public abstract void ReadText();
	public abstract void ConnfigWriteFile(String state);
}
