/*
 * Gives implementers an int constant, the "console/" path prefix and a Clear method for releasing
 * the panel's resources.
 */
package xmc.ui.typeInfo;

public interface ConsoleViewAbstract {

	public final int COMMY = -220;
	public final String ConsoleDirName = "console/";

	/**********************************************************************
	 * @describe:面板里面的资源回收
	 * 
	 **********************************************************************/
	public void Clear();

}
