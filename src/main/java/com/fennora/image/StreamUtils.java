package com.fennora.image;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
	
	/**
	 * Copies in 1024-byte chunks until end of stream; a read or write error goes to the caller.
	 */
	public static void copyStream(InputStream is, OutputStream os) throws IOException {
		byte[] bytes = new byte[1024];
		while(true) {
			int count = is.read(bytes, 0, 1024);
			if(count == -1) {
				break;
			}
			os.write(bytes, 0, count);
		}
	}
}
