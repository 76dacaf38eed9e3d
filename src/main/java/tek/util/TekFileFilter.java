package tek.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter that accepts folders and the files with one of its extensions (codes such
 * as "ini", without the dot). Without codes it accepts every file.
 */
public class TekFileFilter extends FileFilter {
	private String[] codes;

public TekFileFilter() {
	this(new String[0]);
}

public TekFileFilter(String code) {
	this(new String[] { code });
}

public TekFileFilter(String[] codes) {
	this.codes = codes;
}

public boolean accept(File file) {
	if (file.isDirectory() || codes.length == 0) {
		return true;
	}
	String name = file.getName().toLowerCase();
	for (int i = 0; i < codes.length; i++) {
		if (name.endsWith("." + codes[i].toLowerCase())) {
			return true;
		}
	}
	return false;
}

public String getDescription() {
	StringBuffer description = new StringBuffer();
	for (int i = 0; i < codes.length; i++) {
		description.append(i > 0 ? ", " : "").append("*.").append(codes[i]);
	}
	return codes.length == 0 ? "All Files" : description.toString();
}
}
