/*
 * A borderless button that paints a combo box's arrow icon and, unless set to icon-only, the
 * combo's selected item using the combo's own cell renderer. Colours follow the combo's state,
 * checked in this order: popup open, then enabled, then disabled, each read from UIManager keys in
 * getBackground and paintComponent. The renderer pane and list given to the constructor are reused
 * on every paint to draw the selected item beside the icon.
 */
package tek.swing.support;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.ButtonModel;
import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

public class ComboBoxArrowButton extends JButton
{
    protected JComboBox comboBox;
    protected Icon comboIcon;
    protected boolean iconOnly;
    protected JList listBox;
    protected CellRendererPane rendererPane;


/**
 * ComboBoxArrowButton constructor.
 * @param container javax.swing.JComboBox
 */
public ComboBoxArrowButton(JComboBox container, Icon icon, boolean onlyIcon, CellRendererPane pane, 
														JList rendererList)
{
	super();
	
	// The container must be non-null, because its enabled state is read on the next lines.
	comboBox = container;
	comboIcon = icon;
	iconOnly = onlyIcon;
	rendererPane = pane;
	listBox = rendererList;
	 
	// The enabled and focus-request state is copied from the combo only here, at construction.
	setEnabled(comboBox.isEnabled());
	setRequestFocusEnabled(comboBox.isEnabled());
	setBorderPainted(false);
	setFocusPainted(false);
	}
/**
 * @return java.awt.Color
 */
public Color getBackground()
{

	Color answer;
	// comboBox stays null until the constructor assigns it, so the inherited colour is the
	// fallback until then.
	if (null == comboBox)
		answer = super.getBackground();
	else if (comboBox.isPopupVisible())
		answer = UIManager.getColor("ComboBox.background");
	else if (comboBox.isEnabled()) 
		answer = UIManager.getColor("ComboBox.selectionBackground");
	else
		answer = UIManager.getColor("ComboBox.disabledBackground");	

	return answer;
	}
/**
 * @return boolean
 */
public boolean isIconOnly() {
	return iconOnly;
	}
/**
 * Paints the arrow icon and, unless only the icon is shown, the selected item.
 */
public void paintComponent(final Graphics graphics)
{
	// Follows the same three cases as getBackground; the colour is applied only to the Graphics
	// while the icon paints.
	final Color color = ComboBoxArrowButton.this.comboBox.isPopupVisible() ?
							UIManager.getColor("ComboBox.foreground") :
									ComboBoxArrowButton.this.comboBox.isEnabled() ?
										UIManager.getColor("ComboBox.selectionForeground") :
										UIManager.getColor("ComboBox.disabledIcon" );
		
	super.paintComponent(graphics);
	final Insets insets = getInsets();
	// The content size is inside the insets; if it is zero or negative there is nothing to draw.
	final int width = ( ComboBoxArrowButton.this.getWidth() - ( insets.left + insets.right ));
	final int height = ( ComboBoxArrowButton.this.getHeight() - ( insets.top + insets.bottom ));
	if ( height <= 0 || width <= 0)
			return;

	final int left = insets.left;
	final int top = insets.top;
	// right and bottom are inclusive last-pixel coordinates, hence the minus one.
	final int right = (left + (width - 1 ));
	final int bottom = (top + ( height - 1 ));
	// iconWidth stays 0 when there is no icon, so the rendered item later takes the full width.
	int iconWidth = 0;
	int lineX = right;
	if ( comboIcon != null ) 
	{
		iconWidth = comboIcon.getIconWidth();
		final int iconHeight = comboIcon.getIconHeight();
		int iconLeft = 0;
		int iconTop = 0;

		if ( ComboBoxArrowButton.this.iconOnly )
		{
			// Centred in the whole button, not the inset area; for example, a width of 20 and an
			// icon width of 8 give 10 - 4 = 6.
			iconLeft = ( ComboBoxArrowButton.this.getWidth() / 2 ) - ( iconWidth / 2 );
			iconTop = ( ComboBoxArrowButton.this.getHeight() / 2 ) - ( iconHeight / 2 );
		}
		else
		{
			// Right-aligned inside the insets; for example, left 2, width 30 and icon 8 give 2 +
			// 29 - 8 = 23. The icon is also centred vertically.
			iconLeft = left + ( width - 1 ) - iconWidth;
			iconTop = top + ( ( bottom - top ) / 2 ) - ( iconHeight / 2 );
		}

		final Color origVal = graphics.getColor();
		graphics.setColor(color);
		comboIcon.paintIcon(ComboBoxArrowButton.this, graphics, iconLeft, iconTop);
		// The original colour is restored so the renderer painting below is not tinted.
		graphics.setColor(origVal);
	}

	if ( ComboBoxArrowButton.this.iconOnly == false )
	{
		if ( ComboBoxArrowButton.this.comboBox != null )
		{
			final ListCellRenderer renderer = ComboBoxArrowButton.this.comboBox.getRenderer();
			final ButtonModel model = ComboBoxArrowButton.this.getModel();
			// Index -1 asks the renderer for the combo's displayed value rather than a list row;
			// isSelected follows the button's pressed state.
			final Component comp = renderer.getListCellRendererComponent(ComboBoxArrowButton.this.listBox,
				ComboBoxArrowButton.this.comboBox.getSelectedItem(), -1, model.isPressed(), false);
			comp.setFont(rendererPane.getFont());

			// Armed and pressed means the mouse is held over the button. Background is set only
			// when opaque, since a transparent component would not show it.
			if ( model.isArmed() && model.isPressed() )
			{
				if ( ComboBoxArrowButton.this.isOpaque() && ComboBoxArrowButton.this.comboBox.isEnabled() )
					comp.setBackground(UIManager.getColor("Button.select"));
				comp.setForeground( ComboBoxArrowButton.this.comboBox.getForeground());
			}
			else if ( ComboBoxArrowButton.this.comboBox.isEnabled() == false )
			{
				if ( ComboBoxArrowButton.this.isOpaque() )
					comp.setBackground(UIManager.getColor("ComboBox.disabledBackground"));
				comp.setForeground(UIManager.getColor("ComboBox.disabledForeground"));
			}
			else
			{
				comp.setForeground( ComboBoxArrowButton.this.comboBox.getForeground());
				comp.setBackground( ComboBoxArrowButton.this.comboBox.getBackground());
			}

			// The item area stops short of the icon; for example, width 30, right inset 2 and icon
			// 8 leave 20 pixels.
			int cWidth = width - ( insets.right + iconWidth );
			rendererPane.paintComponent(graphics, comp, ComboBoxArrowButton.this, left, top, cWidth, height);
		}
	}
}
	/**
 * @param flag boolean
 */
public void setIconOnly(boolean flag) {
	// Nothing is repainted here; the new mode shows on the next paint.
	iconOnly = flag;
	}
}
