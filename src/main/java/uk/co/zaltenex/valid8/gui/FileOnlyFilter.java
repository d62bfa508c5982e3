package uk.co.zaltenex.valid8.gui;

import java.io.File;
import java.io.FileFilter;

/**
 * Filter to allow only files through in a file selection
 */
public class FileOnlyFilter implements FileFilter {

	@Override
	public boolean accept(File aPathname) {
		// Returns false both for directories and for paths that do not exist.
		return aPathname.isFile();
	}

}
