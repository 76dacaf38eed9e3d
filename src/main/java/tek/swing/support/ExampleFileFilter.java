package tek.swing.support;

import tek.util.TekFileFilter;

/**
 * File chooser filter that shows folders and the files with one extension, e.g. "csv".
 */
public class ExampleFileFilter extends TekFileFilter {

public ExampleFileFilter(String extension) {
	super(extension);
}
}
