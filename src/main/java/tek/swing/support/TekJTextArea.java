/*
 * A JTextArea subclass whose six constructors each pass their arguments straight to the matching
 * JTextArea constructor, adding no behavior of its own.
 */
package tek.swing.support;

import javax.swing.JTextArea;
import javax.swing.text.Document;

public class TekJTextArea extends JTextArea {
	public TekJTextArea() {
		super();
	}

	public TekJTextArea(int rows, int columns) {
		super(rows, columns);
	}

	public TekJTextArea(String text) {
		super(text);
	}

	public TekJTextArea(String text, int rows, int columns) {
		super(text, rows, columns);
	}

	public TekJTextArea(Document doc) {
		super(doc);
	}

	public TekJTextArea(Document doc, String text, int rows, int columns) {
		super(doc, text, rows, columns);
	}
}
