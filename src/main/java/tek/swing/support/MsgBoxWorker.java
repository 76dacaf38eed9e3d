/*
 * Shows a MsgBox from a tek.util.swing.SwingWorker subclass. The worker keeps no copy of message,
 * title or level; each setter forwards to a lazily created MsgBox. construct() does no work, so
 * finished() reapplies those values, shows the box and, for a positive delay, starts a Swing timer
 * that disposes it. The owner frame is static and is read only when the MsgBox is created. The
 * constructors that take a message create it at once, so setOwnerFrame must come first.
 */
package tek.swing.support;

import java.awt.Frame;

import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;

public class MsgBoxWorker extends tek.util.swing.SwingWorker {
	/**
	 * Milliseconds until the box is disposed; zero or a negative value leaves it open until Ok is
	 * pressed.
	 */
	private int delay = 0;

	private MsgBox msgBox = null;

	private javax.swing.Timer timer = null;

	/**
	 * Level codes read by MsgBox.setMessageLevel; a value other than these three is treated as
	 * INFORMATION_MESSAGE there.
	 */
	public final static int INFORMATION_MESSAGE = 10;

	public final static int WARNING_MESSAGE = 11;

	public final static int ERROR_MESSAGE = 12;

	private static Frame ownerFrame = null;

	public MsgBoxWorker(String message, String title, int disappearDelay) {
		super();
		setMessage(message);
		setTitle(title);
		setDelay(disappearDelay);
	}

	public MsgBoxWorker(String message, String title, int messageLevel,
			int disappearDelay) {
		super();
		setMessage(message);
		setTitle(title);
		setDelay(disappearDelay);
		setMessageLevel(messageLevel);
	}

	public MsgBoxWorker() {
		super();
	}

	public MsgBoxWorker(String message, String title) {
		super();
		setMessage(message);
		setTitle(title);
	}

	public Object construct() {
		return null;
	}

	public void finished() {
		try {
			// Text, title and level are read back from the same box, so these calls rewrite the
			// values the setters already stored before the box is shown.
			getMsgBox().setText(getMessage());
			getMsgBox().setTitleStr(getTitle());
			getMsgBox().setMessageLevel(getMessageLevel());
			getMsgBox().setVisible(true);
			getMsgBox().validate();
			getMsgBox().repaint();
			// Determine if a timer should be used.
			if (0 < getDelay()) {
				// Allocate a timer
				setTimer(new javax.swing.Timer(getDelay(),
						new java.awt.event.ActionListener() {
							public void actionPerformed(
									java.awt.event.ActionEvent ae) {
								// The timer disposes the box, drops the reference so a later
								// getter would build a fresh MsgBox, then stops and clears itself;
								// with a delay of 3000 the box closes about three seconds after
								// finished().
								msgBox.dispose();
								msgBox = null;
								getTimer().stop();
								setTimer(null);
							}
						}));
				timer.start();
			}
		} catch (Exception exception) {
			System.out.println(getClass().getName() + ".finished:");
			exception.printStackTrace();
		}
	}

	/**
	 * @return int
	 */
	public int getDelay() {
		return delay;
	}

	/**
	 * @return java.lang.String
	 */
	public String getMessage() {
		// Read live from the box, so a message set after start() is what the box holds when
		// finished() runs.
		return getMsgBox().getText();
	}

	/**
	 * @return int
	 */
	public int getMessageLevel() {
		return getMsgBox().getMessageLevel();
	}

	/**
	 * @return javax.swing.Timer
	 */
	private javax.swing.Timer getTimer() {
		return timer;
	}

	/**
	 * @return java.lang.String
	 */
	public String getTitle() {
		return getMsgBox().getTitleStr();
	}

	public static void main(java.lang.String[] args) {
		try {
			/* Set the Look and Feel */
			UIManager.getLookAndFeel();
			try {
				UIManager.setLookAndFeel(new PhoenixLookAndFeel());
			} catch (java.lang.Throwable error) {
			}

			MsgBoxWorker msgBoxWorker = new MsgBoxWorker(
					"Bogus Error Message.", "Error",
					MsgBoxWorker.ERROR_MESSAGE, 0);
			msgBoxWorker.start();

			Thread.sleep(3000);
			new MsgBoxWorker("Bogus Warning Message.", "Warning",
					MsgBoxWorker.WARNING_MESSAGE, 3000).start();

			Thread.sleep(3000);
			(new MsgBoxWorker("Bogus Information Message.", "Information",
					MsgBoxWorker.INFORMATION_MESSAGE, 3000)).start();

			// Goes straight to the first worker's MsgBox text area, because the setter forwards to
			// that box.
			msgBoxWorker.setMessage("Another bogus error message.");

			Thread.sleep(5000);
			System.exit(0);
		} catch (java.lang.Exception e) {
		}
	}

	/**
	 * @param newDelay
	 *            int
	 */
	public void setDelay(int newDelay) {
		delay = newDelay;
	}

	/**
	 * @param newMessage
	 *            java.lang.String
	 */
	public void setMessage(String newMessage) {
		getMsgBox().setText(newMessage);
	}

	/**
	 * @param newMessageLevel
	 *            int
	 */
	public void setMessageLevel(int newMessageLevel) {
		getMsgBox().setMessageLevel(newMessageLevel);
	}

	/**
	 * @param newTimer
	 *            javax.swing.Timer
	 */
	private void setTimer(javax.swing.Timer newTimer) {
		timer = newTimer;
	}

	/**
	 * @param newTitle
	 *            java.lang.String
	 */
	public void setTitle(String newTitle) {
		getMsgBox().setTitleStr(newTitle);
	}

	/**
	 * @param newOwnerFrame
	 *            java.awt.Frame
	 */
	public static void setOwnerFrame(Frame newOwnerFrame) {
		ownerFrame = newOwnerFrame;
	}

	/**
	 * @return java.awt.Frame
	 */
	public static Frame getOwnerFrame() {
		return ownerFrame;
	}

	/**
	 * @return tek.swing.support.MsgBox
	 */
	public MsgBox getMsgBox() {
		// Allocate if necessary.
		if (null == msgBox) {
			// The box takes whatever owner frame is set at this moment; a later setOwnerFrame call
			// does not change a box that already exists.
			msgBox = new MsgBox(getOwnerFrame());
		}
		return msgBox;
	}

	/**
	 * @param newMsgBox
	 *            tek.swing.support.MsgBox
	 */
	public void setMsgBox(MsgBox newMsgBox) {
		msgBox = newMsgBox;
	}
}
