package tek.swing.plaf;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The look and feel of the applications on the scope's screen: the Metal look and feel in the
 * scope's colours, light text on medium blue panels and medium gray keys.
 */
public class PhoenixLookAndFeel extends MetalLookAndFeel {
	/**
	 * The palette. Plain colours, so a component given one keeps it when its UI is reinstalled.
	 */
	public static final Color PHX_MED_BLUE = new Color(54, 108, 161);
	private static final Color PHX_DARK_BLUE = new Color(39, 78, 117);
	public static final Color PHX_LIGHT_BLUE = new Color(128, 176, 224);
	public static final Color PHX_WHITE = new Color(255, 255, 255);
	private static final Color PHX_LIGHT_GRAY = new Color(226, 226, 226);
	public static final Color PHX_MED_GRAY = new Color(160, 160, 160);
	private static final Color PHX_DARK_GRAY = new Color(96, 96, 96);
	public static final Color PHX_BRIGHT_GREEN = new Color(85, 255, 24);

/**
 * The Metal theme in the palette's colours: blue for focus and selection, gray for controls.
 */
static class PhoenixTheme extends DefaultMetalTheme {
	public String getName() {
		return "Phoenix";
	}
	protected ColorUIResource getPrimary1() {
		return new ColorUIResource(PHX_DARK_BLUE);
	}
	protected ColorUIResource getPrimary2() {
		return new ColorUIResource(PHX_MED_BLUE);
	}
	protected ColorUIResource getPrimary3() {
		return new ColorUIResource(PHX_LIGHT_BLUE);
	}
	protected ColorUIResource getSecondary1() {
		return new ColorUIResource(PHX_DARK_GRAY);
	}
	protected ColorUIResource getSecondary2() {
		return new ColorUIResource(PHX_MED_GRAY.darker());
	}
	protected ColorUIResource getSecondary3() {
		return new ColorUIResource(PHX_MED_GRAY);
	}
	/**
	 * A plain font small enough for the legends of the on-screen keys.
	 */
	public FontUIResource getControlTextFont() {
		return new FontUIResource("Dialog", Font.PLAIN, 11);
	}
}

public String getDescription() {
	return "The look and feel of applications on the scope's screen";
}

public String getID() {
	return "Phoenix";
}

public String getName() {
	return "Phoenix";
}

/**
 * Installs the palette's theme before the Metal defaults are built from it.
 */
protected void createDefaultTheme() {
	setCurrentTheme(new PhoenixTheme());
}

/**
 * Panels, labels, lists and combo boxes in the palette's colours.
 */
protected void initComponentDefaults(UIDefaults table) {
	super.initComponentDefaults(table);
	ColorUIResource medBlue = new ColorUIResource(PHX_MED_BLUE);
	ColorUIResource darkBlue = new ColorUIResource(PHX_DARK_BLUE);
	ColorUIResource lightBlue = new ColorUIResource(PHX_LIGHT_BLUE);
	ColorUIResource white = new ColorUIResource(PHX_WHITE);
	ColorUIResource lightGray = new ColorUIResource(PHX_LIGHT_GRAY);
	ColorUIResource medGray = new ColorUIResource(PHX_MED_GRAY);
	ColorUIResource darkGray = new ColorUIResource(PHX_DARK_GRAY);
	ColorUIResource black = new ColorUIResource(Color.black);
	table.putDefaults(new Object[] {
		"Panel.background", medBlue,
		"Panel.foreground", lightGray,
		"OptionPane.background", medBlue,
		"Label.foreground", lightGray,
		"Label.disabledForeground", medGray,
		"TitledBorder.titleColor", lightGray,
		"CheckBox.background", medBlue,
		"CheckBox.foreground", lightGray,
		"RadioButton.background", medBlue,
		"RadioButton.foreground", lightGray,
		"Button.background", medGray,
		"Button.foreground", black,
		"Button.select", white,
		// Narrow enough for the legends of the control panels' small keys (Exit, Hide, Reset).
		"Button.margin", new InsetsUIResource(2, 4, 2, 4),
		"ToggleButton.background", medGray,
		"ToggleButton.foreground", black,
		"ToggleButton.select", white,
		"List.background", darkBlue,
		"List.foreground", white,
		"List.selectionBackground", lightBlue,
		"List.selectionForeground", black,
		"ComboBox.background", darkBlue,
		"ComboBox.foreground", white,
		"ComboBox.selectionBackground", medGray,
		"ComboBox.selectionForeground", black,
		"ComboBox.disabledBackground", medBlue,
		"ComboBox.disabledForeground", lightGray,
		"ComboBox.disabledIcon", darkGray,
	});
}
}
