package tek.swing.support;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

import tek.swing.plaf.PhoenixLookAndFeel;

/**
 * Panel that draws a knob highlight (a stepped line plus a filled circle) scaled from its own
 * bounds. A selected knob of 0 draws nothing beyond the normal panel background.
 */
public class KnobOwnerIcon extends JPanel {
       private int selectedKnob;

public KnobOwnerIcon() {
    super();
    initialize();
}

/**
 * @param layout java.awt.LayoutManager
 */
public KnobOwnerIcon(LayoutManager layout) {
    super(layout);
    initialize();
}

/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public KnobOwnerIcon(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
    initialize();
}

/**
 * @param isDoubleBuffered boolean
 */
public KnobOwnerIcon(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
    initialize();
}

public int getSelectedKnob() {
    return selectedKnob;
}

/**
 * Exceptions raised during initialization are ignored.
 */
private void handleException(Throwable exception) {
}

protected void initialize() {
    try {
        setName("KnobOwnerIcon"); //NON-NLS-1
        setSize(10, 10);
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    // Set outside the try, so the minimum size applies even if naming or sizing throws.
    setMinimumSize(new Dimension(50, 100));
    // Starts with no knob selected, so nothing is highlighted until setSelectedKnob is called.
    setSelectedKnob(KnobControllerPanel.NO_KNOB);
}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
    try {
        /* Set the Look and Feel */
        UIManager.setLookAndFeel(new PhoenixLookAndFeel());

        JFrame frame = new javax.swing.JFrame();
        KnobOwnerIcon iconPanel;

        iconPanel = new KnobOwnerIcon();
        frame.getContentPane().add("Center", iconPanel); //NON-NLS-1
        iconPanel.setPreferredSize(iconPanel.getSize());
        frame.pack();
        frame.setVisible(true);
    } catch (java.lang.Throwable exception) {
        System.err.println("Exception occurred in main() of javax.swing.JPanel"); //NON-NLS-1
        exception.printStackTrace(System.out);
    }
}

/**
 *
 * KnobOwnerIcon paints a port icon with a highlighted knob whose height
 * depends upon the selected knob.
 * Nothing is painted when the selected knob is 0.
 *
 * @see #getSelectedKnob()
 * @see #setSelectedKnob(int)
 *
 * @param graphics graphics to be used by this class to repaint the icon
 */
public void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);

    // Only width and height are used, so the drawing scales with the panel and ignores its
    // position.
    Rectangle iconSize = getBounds();

    int polyXPoints[] = new int[4];
    int polyYPoints[] = new int[4];

    // Only paint a highlighted knob if a knob is selected.

    if (KnobControllerPanel.NO_KNOB != getSelectedKnob()) {
    // The following values are the results of simple algebra based
    // upon a percentage of the width and height of the icon.
        polyXPoints[0] = (int) (iconSize.width * (0.125));
        polyYPoints[0] = (int) (iconSize.height * (0.75));
        polyXPoints[1] = polyXPoints[0] + (int) (iconSize.width * (0.125));
        polyYPoints[1] = polyYPoints[0];
        polyXPoints[2] = polyXPoints[1];
        // The step rises a quarter of the height per knob. For a 80x100 panel, x runs 10, 20, 20,
        // 30 and y runs 75, 75, then 50 for knob 1, 25 for knob 2 and 0 for knob 3. Larger values
        // put the step above the panel and negative values put it below the base.
        polyYPoints[2] = polyYPoints[1] - (int) (iconSize.height * (0.25) * getSelectedKnob());
        polyXPoints[3] = polyXPoints[1] + (int) (iconSize.width * (0.125));
        polyYPoints[3] = polyYPoints[2];

        graphics.setColor(new ColorUIResource(85, 255, 24));
        graphics.drawPolyline(polyXPoints, polyYPoints, 4);

        // The following values are the results of simple algebra based
        // upon a percentage of the width and height of the icon.
        int drawXLocation = (int) (iconSize.width * (0.625));
        // The circle's vertical centre is level with the top of the step (y3 - h/8 + h/8). Its
        // horizontal centre is at 0.75 of the width, to the right of the step's end at 0.375 of
        // the width.
        int drawYLocation = (int) (polyYPoints[3] - (iconSize.height * (0.125)));
        int drawWidth  = (int) (iconSize.width * (0.25));
        int drawHeight = (int) (iconSize.height * (0.25));

        graphics.drawOval (drawXLocation, drawYLocation, drawWidth, drawHeight);
        graphics.fillOval (drawXLocation, drawYLocation, drawWidth, drawHeight);
    }
}

/**
 * Only stores the value; callers must repaint to see the change.
 */
public void setSelectedKnob(int knob) {
    selectedKnob = knob;
}
}
