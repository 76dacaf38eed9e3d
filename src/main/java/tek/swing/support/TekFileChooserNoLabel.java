/*
 * Lays out a path text field, a "Browse" button that opens a JFileChooser and a keyboard-icon
 * button that opens a KeyboardPopup, with each child created lazily by its getter. The constructor
 * runs jbInit, which builds and places the children, and then initialize, which attaches the
 * shared EventHandler to both buttons. Three routes can set the path: Enter in the field, an
 * approved chooser dialog, or a "keyboardValue" event from the popup. Each route stores the
 * directory and file name in dirChosen and fileChosen, then fires "textChanged" with the field's
 * text to listeners registered on pcs.
 */
package tek.swing.support;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.util.swing.DisplaySizeMapper;
import tek.util.swing.KeyboardPopup;

public class TekFileChooserNoLabel
    extends JPanel
    implements PropertyChangeListener

{
    /**
     * One instance serves both buttons and tells them apart by event source.
     */
    EventHandler eventHandler = new EventHandler();
    private TekPushButton fileButton = null;
    private TekTextField textField = null;
    /**
     * Name part of the last chosen path; it is empty when a root directory was approved in the
     * chooser.
     */
    private String fileChosen = null;
    /**
     * Directory part of the last chosen path; it is null when a typed path has no parent, as with
     * a bare "log.txt".
     */
    private String dirChosen;
    protected String labelStr;
    /**
     * Used by showJFileChooser only when the text field is empty. Changing it later does not
     * update the field's text.
     */
    protected String initialDirPath;
    /**
     * Passed to setFileSelectionMode each time the chooser opens, so setType takes effect on the
     * next Browse.
     */
    protected int type;
    /**
     * Holds this panel's own "textChanged" listeners; the add and remove methods below route to
     * it.
     */
    PropertyChangeSupport pcs;
    private JFileChooser jFileChooser = null;
    private TekPushButton editButton = null;
    private KeyboardPopup keyboardPopup = null;

    public TekFileChooserNoLabel()
    {
        initialDirPath = "c:\\temp";
        type = JFileChooser.DIRECTORIES_ONLY;
        pcs = new PropertyChangeSupport(this);
        jbInit();
        initialize();
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        pcs.addPropertyChangeListener(listener);
    }

    private void fileButtonClicked(ActionEvent e)
    {
        try {
        fileButton_ActionPerformed(e);
        }
        catch(Throwable t100) {
            handleException(t100);
        }
    }

    private void editButtonClicked(ActionEvent e)
    {
        try {
          getKeyboardPopup().setText(getTextField().getText());
          getKeyboardPopup().show();
        }
        catch(Throwable t100) {
            handleException(t100);
        }


    }

    /**
     * Trims the text only for splitting it. For example, "/data/log.txt" gives directory "/data"
     * and file "log.txt", while the untrimmed text is what gets fired.
     */
    protected void enterPressed(KeyEvent e)
    {

      File file = new File(getTextField().getText().trim());
      setDirChosen(file.getParent());
      setFileChosen(file.getName());
      // With a null old value, PropertyChangeSupport fires even when the text has not changed.
      pcs.firePropertyChange("textChanged", null,
                             getTextField().getText());

    }

    public void fileButton_ActionPerformed(java.awt.event.ActionEvent actionEvent)
    {
        showJFileChooser();
    }

    /**
     * Does nothing when called off the event dispatch thread. Before opening the dialog, it picks
     * a starting directory and selection from the current text. After approval, it rebuilds the
     * text from the chosen parts.
     */
    public void showJFileChooser()
    {
        if (SwingUtilities.isEventDispatchThread())
        {
          java.io.File selectedFile = new File(textFieldGetText());

          JFileChooser fc = getJFileChooser();

          fc.setFileSelectionMode(type);
          // With an empty field, the stored initial directory and file name seed both the chooser
          // and the field. The separator check avoids doubling it: with "c:\\temp" and "a.txt" the
          // field becomes "c:\\temp\\a.txt".
          if (textFieldGetText() == null || textFieldGetText().equals("")) {
              String dirN = getInitialDirPath();
              String filen = getFileChosen();
              if (filen == null)
                  filen = "";
              fc.setCurrentDirectory(new File(dirN));
              if (dirN.substring(dirN.length() - 1).equals(File.separator)) {
                 fc.setSelectedFile(filen.equals("") ? null : new File(dirN + filen));
                 getTextField().setText(dirN + filen);
              }
              else {
                  fc.setSelectedFile(filen.equals("") ? null : new File(dirN + File.separator + filen));
                  getTextField().setText(dirN + File.separator + filen);
              }
          }
          else if (selectedFile.isDirectory()) {
              fc.setCurrentDirectory(selectedFile);
              fc.setSelectedFile(null);
          }
          else if (null != selectedFile.getParentFile() && selectedFile.getParentFile().exists() && !selectedFile.exists()) {
            fc.setCurrentDirectory(selectedFile.getParentFile());
            fc.setSelectedFile(null);
          }
          else {
            // Existing files, and paths whose parent is missing, are preselected as given.
            fc.setSelectedFile(selectedFile);
          }

          fc.rescanCurrentDirectory();
          int retval = fc.showOpenDialog(this);
          if (retval == JFileChooser.APPROVE_OPTION)
          {
            // A root directory has no parent, so the root itself becomes the directory and the
            // name is empty. Choosing "/" yields the text "/".
            if (fc.getSelectedFile().isDirectory() && null == fc.getSelectedFile().getParentFile()) {
              setFileChosen("");
              setDirChosen(fc.getSelectedFile().getPath());
            } else {
              setFileChosen(fc.getSelectedFile().getName());
              // The directory comes from the selected file's parent, not from the chooser's
              // current directory.
              setDirChosen(fc.getSelectedFile().getParent());
            }

            // The foreground changes only after an approved choice; nothing in this class sets it
            // back.
            getTextField().setForeground(new java.awt.Color(150, 250, 170));
            StringBuffer path = new StringBuffer(getDirChosen());
            // Appends a separator only when the directory lacks one, so "/data" plus "log.txt"
            // becomes "/data/log.txt".
            if (!path.substring(path.length() - 1).equals(File.separator))
              path.append(File.separator);
            getTextField().setText(path.toString() + getFileChosen());


            pcs.firePropertyChange("textChanged", null,
                                   getTextField().getText());
          }
        }


    }

    public String getDirChosen()
    {
        return dirChosen;
    }

    private TekPushButton getEditButton()
    {
        if(editButton == null) {
            try {
                // The field is assigned before it is configured. A failure later in this block,
                // such as a missing icon resource, leaves a partly set-up button that is kept and
                // returned.
                editButton = new TekPushButton();
                editButton.setName("EditButton");
                editButton.setToolTipText("Keyboard Popup");
                editButton.setText("");
                editButton.setHorizontalTextPosition(0);
                // Replaced by the XGA icon in mapToXGA on XVGA displays.
                editButton.setIcon(new ImageIcon(getClass().getResource("/keyboard.gif")));
                editButton.setPreferredSize(new Dimension(22, 14));
                editButton.setContentAreaFilled(false);
                editButton.setMargin(new Insets(0, 0, 0, 0));
                editButton.setMinimumSize(new Dimension(22, 14));
            }
            catch(Throwable t100) {
                handleException(t100);
            }
        }
        return editButton;
    }

    private TekPushButton getFileButton()
    {
        if(fileButton == null) {
            try {
                fileButton = new TekPushButton();
                fileButton.setName("fileButton");
                fileButton.setText("Browse");
            }
            catch(Throwable t100) {
                handleException(t100);
            }
        }
        return fileButton;
    }

    public String getFileChosen()
    {
        return fileChosen;
    }

    public String getInitialDirPath()
    {
        return initialDirPath;
    }

    public JFileChooser getJFileChooser()
    {
        if(jFileChooser == null) {
            try {
                // Created once and reused, so the last directory and selection carry over between
                // dialogs unless showJFileChooser overrides them.
                jFileChooser = new JFileChooser();
                jFileChooser.setName("JFileChooser");
                jFileChooser.setBounds(new Rectangle(200, 191, 500, 300));
            }
            catch(Throwable t100) {
                handleException(t100);
            }
        }
        return jFileChooser;
    }

    private KeyboardPopup getKeyboardPopup()
    {
        if(keyboardPopup == null) {
            try {
                keyboardPopup = new KeyboardPopup();
                keyboardPopup.setName("KeyboardPopup1");
                keyboardPopup.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                // Registers this panel so that propertyChange receives the popup's "keyboardValue"
                // events.
                keyboardPopup.addPropertyChangeListener(this);
            }
            catch(Throwable t100) {
                handleException(t100);
            }
        }
        return keyboardPopup;
    }

    private TekTextField getTextField()
    {
        if(textField == null) {
            try {
                textField = new TekTextField();
                textField.setName("textField");
                textField.setHorizontalAlignment(SwingConstants.LEFT);
                // Supplies the Enter handling that calls enterPressed.
                textField.addKeyListener(new MyListener());
                // During construction this is the default "c:\\temp", because the constructor sets
                // initialDirPath before jbInit runs.
                textField.setText(initialDirPath);
                textField.setPreferredSize(new Dimension(202, 21));
            }
            catch(Throwable t100) {
                handleException(t100);
            }
        }
        return textField;
    }

    public int getType()
    {
        return type;
    }

    /**
     * Prints every Throwable it is given. A lazy getter whose construction failed returns null
     * and tries again on the next call.
     */
    private void handleException(Throwable t)
    {
        t.printStackTrace();
    }

    private void initConnections()
        throws Exception
    {
        getFileButton().addActionListener(eventHandler);
        getEditButton().addActionListener(eventHandler);
    }

    private void jbInit()
    {
        try {
            // Goes through the overridden setName, which creates the text field early and renames
            // it to "TekFileChooserTextField".
            setName("TekFileChooser");
            setLayout(new GridBagLayout());
            setSize(new Dimension(280, 48));
            GridBagConstraints localGridBagConstraints1 = new GridBagConstraints();
            localGridBagConstraints1.gridx = 1;
            localGridBagConstraints1.gridy = 0;
            localGridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
            localGridBagConstraints1.anchor = GridBagConstraints.WEST;
            localGridBagConstraints1.weightx = 1.0D;
          localGridBagConstraints1.ipadx = 162;
          localGridBagConstraints1.ipady = 3;
          localGridBagConstraints1.insets = new Insets(2, 2, 5, 0);
            // The text field sits in column 1 with weightx 1.0 and horizontal fill, so it takes
            // any extra width between the edit button and Browse.
            add(getTextField(), new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, 
            17, 2, new Insets(2, 2, 5, 0), 3, 3));
            GridBagConstraints localGridBagConstraints2 = new GridBagConstraints();
            localGridBagConstraints2.gridx = 2;
            localGridBagConstraints2.gridy = 0;
            localGridBagConstraints2.ipadx = 1;
            localGridBagConstraints2.ipady = -6;
            localGridBagConstraints2.insets = new Insets(3, 1, 4, 2);
            add(getFileButton(),localGridBagConstraints2);
            GridBagConstraints localGridBagConstraints3 = new GridBagConstraints();
            localGridBagConstraints3.gridx = 0;
            localGridBagConstraints3.gridy = 0;
            localGridBagConstraints3.anchor = GridBagConstraints.EAST;
            localGridBagConstraints3.weightx = 1.0D;
            localGridBagConstraints3.weighty = 1.0D;
            localGridBagConstraints3.insets = new Insets(4, 4, 4, 0);
            // The edit button sits in column 0, anchored east with no fill, so it stays at its own
            // small size next to the field.
            add(getEditButton(), new GridBagConstraints(0, 0, 1, 1, 0.0D, 1.0D, 
            13, 0, new Insets(4, 4, 4, 0), 0, 0));
            // On XVGA displays, every size set above is rescaled after the children have been
            // created and added.
            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                mapToXGA();
            }
        }
        catch(Throwable t) {
            handleException(t);
        }

    }


    private void initialize()
    {
        try  {
            initConnections();
            // Sets the same initial path again after the listeners are attached.
            getTextField().setText(initialDirPath);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
    public boolean isEditable()
    {
        return getTextField().isEditable();
    }

    public boolean isEnabled()
    {
        return super.isEnabled();
    }
    /**
     * A standalone harness: it shows the panel in a frame under PhoenixLookAndFeel and exits when
     * the frame closes.
     */
    public static void main(String[] args)
    {
        try
        {
            UIManager.getLookAndFeel();
            UIManager.setLookAndFeel(new PhoenixLookAndFeel());
            // Create a new frame
            JFrame window = new JFrame();
            // Instantiate an instance of the actual class
            TekFileChooserNoLabel panel = new TekFileChooserNoLabel();
            window.setContentPane(panel);
            window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // Show the frame
            window.setVisible(true);
            // Packing after showing resizes the already visible frame to the panel's preferred
            // size.
            window.pack();
        }
        catch (Throwable e)
        {
            System.err.println(
                    "Exception occurred in main() of java.lang.Object");
            e.printStackTrace(System.out);
        }
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        String propName = evt.getPropertyName();
        // Copies the popup's value into the field and splits it exactly as enterPressed does. The
        // new value is cast to String, so the popup must send text.
        if (evt.getPropertyName().equals("keyboardValue")) {
                getTextField().setText((String) evt.getNewValue());
                File file = new File(getTextField().getText().trim());
                setDirChosen(file.getParent());
                setFileChosen(file.getName());
                pcs.firePropertyChange("textChanged", null,
                                       getTextField().getText());

                  }

    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        pcs.removePropertyChangeListener(listener);
    }

    protected void setDirChosen(String dirChosen)
    {
        this.dirChosen = dirChosen;
    }

    public void setEditable(boolean flag)
    {
        getTextField().setEditable(flag);
    }

    /**
     * Toggles every direct child, the panel itself and the field's editability together. As a
     * result, disabling also makes the text field read-only.
     */
    public void setEnabled(boolean flag)
    {
        java.awt.Component[] components = getComponents();
        for(int i = 0; i < components.length; i++) {
            components[i].setEnabled(flag);
        }
        super.setEnabled(flag);
        setEditable(flag);
    }

    public void setFileChosen(String fileChosen)
    {
        this.fileChosen = fileChosen;
    }

    public void setInitialDirPath(String initialDirPath)
    {
        this.initialDirPath = initialDirPath;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String textFieldGetText()
    {
        return getTextField().getText();
    }

    public void textFieldSetText(String text)
    {
        getTextField().setText(text);
        getTextField().validate();
        getTextField().repaint();
    }

    /**
     * Keeps the text field's name tied to the panel's name, so "X" gives "XTextField".
     */
    public void setName(String name) {

    super.setName(name);
    getTextField().setName(name + "TextField");

  }

  /**
   * Each mapper call receives the VGA base size used elsewhere in this class: the 280x48 panel,
   * the 22x14 edit button, the 202x21 field and the chooser's 200,191,500,300 bounds. The mapper
   * scales these for the larger display. Calling getJFileChooser here creates the chooser during
   * construction.
   */
  private void mapToXGA() {
    DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
    mapper.mapPanelSizeVGAToXGA(this, 280, 48);
    mapper.mapPanelPreferredSizeVGAToXGA(this, 280, 48);
    mapper.mapPanelMinimumSizeVGAToXGA(this, 280, 48);
    mapper.mapPanelMaximumSizeVGAToXGA(this, 280, 48);

    mapper.mapPanelPreferredSizeVGAToXGA(getFileButton(), 47, 30);
    mapper.mapPanelMinimumSizeVGAToXGA(getFileButton(), 47, 30);
    mapper.mapPanelBoundsVGAToXGA(getJFileChooser(), 200, 191, 500, 300);

    mapper.mapPanelPreferredSizeVGAToXGA(getEditButton(), 22, 14);

    mapper.mapPanelMinimumSizeVGAToXGA(getEditButton(), 22, 14);
    mapper.mapPanelPreferredSizeVGAToXGA(getTextField(), 202, 21);
    mapper.mapPanelMinimumSizeVGAToXGA(getTextField(), 202, 21);
    mapper.mapPanelMaximumSizeVGAToXGA(getTextField(), 202, 21);

    try {
     getEditButton().setIcon(new ImageIcon(getClass().getResource("/keyboard_Xga.gif")));
    } catch(Exception e) {
        e.printStackTrace();
    }

  }


    class EventHandler
        implements ActionListener
    {

        public void actionPerformed(ActionEvent event)
        {
            // Compares the source by identity with the lazily created buttons. The two checks are
            // independent, so one event could trigger both handlers only if the getters returned
            // the same button.
            if (event.getSource() == getFileButton())
                 fileButtonClicked(event);
            if (event.getSource() == getEditButton())
                 editButtonClicked(event);
        }

        EventHandler()
        {
        }
    }

    class MyListener
        implements KeyListener
    {

        public void keyPressed(KeyEvent e)
        {
            // Key code 10 is the value of KeyEvent.VK_ENTER. It is checked on key press, so
            // holding Enter can repeat the split and the event.
            if (e.getKeyCode() == 10){
              enterPressed(e);
            }
        }

        public void keyReleased(KeyEvent e)
        {
        }

        public void keyTyped(KeyEvent e)
        {
        }


        MyListener()
        {
            super();
        }
    }
}
