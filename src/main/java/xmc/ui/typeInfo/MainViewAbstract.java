/*
 * Gives implementers the "main/" path prefix, a SPACE constant of 20 and a Clear method for
 * releasing resources.
 */
package xmc.ui.typeInfo;

public interface MainViewAbstract {

	public final String DirName = "main/";
	public final int SPACE = 20;

	/**********************************************************************
	 * @describe:这里的资源回收
	 * 
	 **********************************************************************/
	public void Clear();

}
