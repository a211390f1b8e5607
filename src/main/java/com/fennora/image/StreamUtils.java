package com.fennora.image;

import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
	
	/**
	 * Copies in 1024-byte chunks until end of stream; an error ends the copy silently.
	 */
	public static void copyStream(InputStream is, OutputStream os) {
		try {
			byte[] bytes = new byte[1024];
			while(true) {
				int count = is.read(bytes, 0, 1024);
				if(count == -1) {
					break;
				}
				os.write(bytes, 0, count);
			}
		} catch(Exception e) {
			
		}
	}
}
