/*
 * Asks for chat text and hands the finished string to the listener's onFinish.
 */
package xmc.ui.dialog;

public interface IChatInput {

	void chatInput(IChatListener listener);
	public interface IChatListener{
		void onFinish(String txt);
	}
}
