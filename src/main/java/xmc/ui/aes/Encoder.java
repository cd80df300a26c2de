/*
 * Declares encode and decode methods that write to an output stream and return an int. decode
 * takes either a String or a byte range.
 */
package xmc.ui.aes;

import java.io.IOException;
import java.io.OutputStream;

public interface Encoder {

	public int decode(String data, OutputStream out) throws IOException;
	
	public int decode(byte[] data, int off, int length, OutputStream out) throws IOException;
	
	public int encode(byte[] data, int off, int length, OutputStream out) throws IOException;
	
}
