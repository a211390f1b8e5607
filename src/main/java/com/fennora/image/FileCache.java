package com.fennora.image;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.net.URLEncoder;

public class FileCache {
	
	private File directory;
	
	public FileCache(Context context) {
		
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			directory = new File(Environment.getExternalStorageDirectory(), "Anime Watch");
		} else {
			directory = context.getCacheDir();
		}
		
		if(!directory.exists()) {
			directory.mkdirs();
		}
	}
	
	public File getFile(String url) {
		String filename = URLEncoder.encode(url);
		File file = new File(directory, filename);
		return file;
	}
	
	public void clear() {
		// listFiles returns null when the folder can't be listed, and then nothing is deleted.
		File[] files = directory.listFiles();
		if(files == null) {
			return;
		}
		
		// Deletes only top-level entries; delete returns false without throwing on a folder that
		// still holds files.
		for(File f : files) {
			f.delete();
		}
	}

}
