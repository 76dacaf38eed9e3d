/*
 * Each constructor installs the same titled border object, so setTitle can later change the
 * caption of the frame already shown.
 */
package tek.swing.support;

import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * A panel framed by a titled border; its children are added to it directly.
 */
public class TekLabelledPanel extends JPanel {
	private TitledBorder titledBorder = BorderFactory.createTitledBorder("");

public TekLabelledPanel() {
	super();
	setBorder(titledBorder);
}
public TekLabelledPanel(LayoutManager layout) {
	super(layout);
	setBorder(titledBorder);
}
public TekLabelledPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	setBorder(titledBorder);
}
public TekLabelledPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	setBorder(titledBorder);
}
public void setTitle(String title) {
	titledBorder.setTitle(title);
	// A new title can change the border's insets, so the layout is redone before the repaint.
	revalidate();
	repaint();
}
}
