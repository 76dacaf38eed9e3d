package tek.swing.support;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files with one extension, e.g. "csv".
 */
public class ExampleFileFilter extends FileFilter {
	private String extension;

public ExampleFileFilter(String extension) {
	super();
	this.extension = extension;
}
public boolean accept(File file) {
	return file.isDirectory() || file.getName().toLowerCase().endsWith("." + extension.toLowerCase());
}
public String getDescription() {
	return "*." + extension;
}
}
