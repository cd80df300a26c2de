/*
 * Gives implementers the "success/" path prefix and a Clear method.
 */
package xmc.ui.typeInfo;

public interface SuccessViewAcstract {
	public final String SuccessDriname = "success/";

	public void Clear();
}
