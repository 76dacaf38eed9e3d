/*
 * Holds a JTextArea and queues text updates to it through SwingUtilities.invokeLater;
 * propertyChange has an empty body here.
 */
package tek.swing.support;

import java.beans.PropertyChangeEvent;

public class PropertyChangeToTextAreaAdapter implements
        java.beans.PropertyChangeListener {
    private javax.swing.JTextArea fieldTextArea;

    private String pendingText;

    protected String getPendingText() {
        return pendingText;
    }

    /**
     * @return javax.swing.JTextArea
     */
    public javax.swing.JTextArea getTextArea() {
        return fieldTextArea;
    }

    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {

    }

    protected void setPendingText(String newPendingText) {
        pendingText = newPendingText;
    }

    protected void setText(String newText) {
        if (null != newText && null != getTextArea()) {
            // Null text or an unset text area is ignored. The runnable reads pendingText when it
            // runs, so two quick calls both write the later text.
            pendingText = newText;

            // The text area is updated on the event dispatch thread.
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    getTextArea().setText(getPendingText());
                }
            });
        }
    }

    /**
     * @param newTextArea
     *            javax.swing.JTextArea
     */
    public void setTextArea(javax.swing.JTextArea newTextArea) {
        fieldTextArea = newTextArea;
    }
}
