package tek.util.swing;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * This is a singleton class that enables widgets to be resized
 * as they are ported from VGA to XGA resolution.
 */
public class DisplaySizeMapper
    {
    
    /**
     * The instance is created lazily on the first getDisplaySizeMapper call. It holds no state, so
     * every method acts only on the component passed in.
     */
    private static DisplaySizeMapper fieldDisplaySizeMapper = null;
    
    /**
     * Empty private constructor to implement a singleton pattern.
     */
    private DisplaySizeMapper() {}
    
    /**
     * Public method to obtain the singleton instance.
     * @return The singleton DisplaySizeMapper object.
     */
    public static DisplaySizeMapper getDisplaySizeMapper()
        {
        if (null == fieldDisplaySizeMapper)
            {
            fieldDisplaySizeMapper = new DisplaySizeMapper();
            }

        return fieldDisplaySizeMapper;
        }

    
    /**
     * Method to calibrate a button's bounds on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     */
    public void mapButtonBoundsVGAToXGA( Component arg)
        { 
        // Buttons move by 1.6 horizontally but grow by only 1.3 in both dimensions, so a 100x30
        // button at (50, 20) becomes 130x39 at (80, 26). The cast truncates toward zero: 25 * 1.3
        // = 32.5 becomes 32, and -5 * 1.3 = -6.5 becomes -6. This reads the current bounds, so a
        // second call compounds the scale (1.3 * 1.3 = 1.69 of the original width).
        arg.setBounds((int)(arg.getX() * 1.6),
                      (int)(arg.getY() * 1.3),
                      (int)(arg.getWidth() * 1.3),
                      (int)(arg.getHeight() * 1.3));
        }

    /**
     * Method to calibrate a button's bounds on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     * @param x The horizontal offset from the top left corner 
     * of the parent widget.   
     * @param y The vertical offset from the top left corner 
     * of the parent widget.
     * @param width The width of the button.
     * @param height The height of the button.
     */
    public void mapButtonBoundsVGAToXGA( Component arg,
                                         int x, 
                                         int y, 
                                         int width, 
                                         int height)
        { 
        // This scales the VGA values passed in rather than the current bounds, so repeating the
        // call gives the same result. A scaled value beyond the int range clamps to
        // Integer.MAX_VALUE.
        arg.setBounds((int)(x * 1.6),
                      (int)(y * 1.3),
                      (int)(width * 1.3),
                      (int)(height * 1.3));
        }
        
    /**
     * Method to calibrate a button location on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be moved.
     */
    public void mapButtonLocationVGAToXGA( Component arg)
        {
        // Like the bounds methods, this moves a button by 1.6 horizontally and 1.3 vertically:
        // (100, 40) becomes (160, 52).
        arg.setLocation((int)(arg.getX() * 1.6),
                        (int)(arg.getY() * 1.3));
        }
    
    /**
     * Method to calibrate a button on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     */
    public void mapButtonMaximumSizeVGAToXGA( JComponent arg)
        {
        // The limit is derived from the current size, not the current maximum size. A component
        // not yet laid out reports 0x0, which gives a 0x0 maximum.
        int width = arg.getWidth();
        int height = arg.getHeight();
        arg.setMaximumSize(new Dimension((int)(width * 1.3),
                                         (int)(height * 1.3)));
        }
    
    /**
     * Method to calibrate a button on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     * @param width The width of the button.
     * @param height The height of the button.
     */
    public void mapButtonMaximumSizeVGAToXGA( JComponent arg,
                                              int width, 
                                              int height)
        {
        arg.setMaximumSize(new Dimension((int)(width * 1.3),
                                         (int)(height * 1.3)));
        }
    
    /**
     * Method to calibrate a button on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     */
    public void mapButtonMinimumSizeVGAToXGA( JComponent arg)
        {
        // The limit comes from the current size, not the current minimum size; an unsized
        // component yields 0x0.
        int width = arg.getWidth();
        int height = arg.getHeight();
        arg.setMinimumSize(new Dimension((int)(width * 1.3),
                                         (int)(height * 1.3)));
        }
    
    /**
     * Method to calibrate a button on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     * @param width The width of the button.
     * @param height The height of the button.
     */
    public void mapButtonMinimumSizeVGAToXGA( JComponent arg,
                                              int width, 
                                              int height)
        {
        arg.setMinimumSize(new Dimension((int)(width * 1.3),
                                         (int)(height * 1.3)));
        }
    
    /**
     * Method to calibrate a button on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     */
    public void mapButtonPreferredSizeVGAToXGA( JComponent arg)
        {
        // This uses the current size, not the existing preferred size. An unsized component gets a
        // preferred size of 0x0.
        int width = arg.getWidth();
        int height = arg.getHeight();
        arg.setPreferredSize(new Dimension((int)(width * 1.3),
                                           (int)(height * 1.3)));
        }
    
    /**
     * Method to calibrate a button on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     * @param width The width of the button.
     * @param height The height of the button.
     */
    public void mapButtonPreferredSizeVGAToXGA( JComponent arg,
                                                int width, 
                                                int height)
        {
        arg.setPreferredSize(new Dimension((int)(width * 1.3),
                                           (int)(height * 1.3)));
        }
    
    /**
     * Method to calibrate a button on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     */
    public void mapButtonSizeVGAToXGA( Component arg)
        {
        // Only the size changes; the location stays at its VGA position, unlike with
        // mapButtonBoundsVGAToXGA. Repeated calls compound the scale.
        arg.setSize((int)(arg.getWidth() * 1.3),
                    (int)(arg.getHeight() * 1.3));
        }
    
    /**
     * Method to calibrate a button on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     * @param width The width of the button.
     * @param height The height of the button.
     */
    public void mapButtonSizeVGAToXGA( Component arg,
                                       int width, 
                                       int height)
        {
        arg.setSize((int)(width * 1.3),
                    (int)(height * 1.3));
        }
    
     // Panel  ------------------------------------------------------------
    /**
     * Method to calibrate a Panel's bounds on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     */
    public void mapPanelBoundsVGAToXGA( Component arg)
        { 
        // Panels scale width by 1.6, the same as x, so the right edge keeps its proportional
        // place: a 200x100 panel at (10, 10) becomes 320x130 at (16, 13).
        arg.setBounds((int)(arg.getX() * 1.6),
                      (int)(arg.getY() * 1.3),
                      (int)(arg.getWidth() * 1.6),
                      (int)(arg.getHeight() * 1.3));
        }

    /**
     * Method to calibrate a Panel's bounds on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     * @param x The horizontal offset from the top left corner 
     * of the parent widget.   
     * @param y The vertical offset from the top left corner 
     * of the parent widget.
     * @param width The width of the panel.
     * @param height The height of the panel.
     */
    public void mapPanelBoundsVGAToXGA( Component arg,
                                         int x, 
                                         int y, 
                                         int width, 
                                         int height)
        { 
        // The explicit values are scaled, not the current bounds, so the result does not depend on
        // how often this runs.
        arg.setBounds((int)(x * 1.6),
                      (int)(y * 1.3),
                      (int)(width * 1.6),
                      (int)(height * 1.3));
        }
        
    /**
     * Method to calibrate a Panel location on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be moved.
     */
    public void mapPanelLocationVGAToXGA( Component arg)
        {
        // As with mapButtonLocationVGAToXGA, panels move by 1.6 horizontally.
        arg.setLocation((int)(arg.getX() * 1.6),
                        (int)(arg.getY() * 1.3));
        }
    
    /**
     * Method to calibrate a Panel on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     */
    public void mapPanelMaximumSizeVGAToXGA( JComponent arg)
        {
        int width = arg.getWidth();
        int height = arg.getHeight();
        // As with buttons, the new limit is taken from the current size, and 0x0 in gives 0x0 out.
        arg.setMaximumSize(new Dimension((int)(width * 1.6),
                                         (int)(height * 1.3)));
        }
    
    /**
     * Method to calibrate a Panel on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     * @param width The width of the panel.
     * @param height The height of the panel.
     */
    public void mapPanelMaximumSizeVGAToXGA( JComponent arg,
                                              int width, 
                                              int height)
        {
        arg.setMaximumSize(new Dimension((int)(width * 1.6),
                                         (int)(height * 1.3)));
        }
    
    /**
     * Method to calibrate a Panel on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     */
    public void mapPanelMinimumSizeVGAToXGA( JComponent arg)
        {
        int width = arg.getWidth();
        int height = arg.getHeight();
        arg.setMinimumSize(new Dimension((int)(width * 1.6),
                                         (int)(height * 1.3)));
        }
    
    /**
     * Method to calibrate a Panel on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     * @param width The width of the panel.
     * @param height The height of the panel.
     */
    public void mapPanelMinimumSizeVGAToXGA( JComponent arg,
                                              int width, 
                                              int height)
        {
        arg.setMinimumSize(new Dimension((int)(width * 1.6),
                                         (int)(height * 1.3)));
        }
    
    /**
     * Method to calibrate a Panel on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     */
    public void mapPanelPreferredSizeVGAToXGA( JComponent arg)
        {
        int width = arg.getWidth();
        int height = arg.getHeight();
        arg.setPreferredSize(new Dimension((int)(width * 1.6),
                                           (int)(height * 1.3)));
        }
    
    /**
     * Method to calibrate a Panel on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     * @param width The width of the panel.
     * @param height The height of the panel.
     */
    public void mapPanelPreferredSizeVGAToXGA( JComponent arg,
                                                int width, 
                                                int height)
        {
        arg.setPreferredSize(new Dimension((int)(width * 1.6),
                                           (int)(height * 1.3)));
        }
    
    /**
     * Method to calibrate a Panel on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     */
    public void mapPanelSizeVGAToXGA( Component arg)
        {
        // A panel of 250x150 becomes 400x195. The location is left untouched.
        arg.setSize((int)(arg.getWidth() * 1.6),
                    (int)(arg.getHeight() * 1.3));
        }
    
    /**
     * Method to calibrate a Panel on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     * @param width The width of the panel.
     * @param height The height of the panel.
     */
    public void mapPanelSizeVGAToXGA( Component arg,
                                       int width, 
                                       int height)
        {
        arg.setSize((int)(width * 1.6),
                    (int)(height * 1.3));
        }
    
    /**
     * Method to calibrate a plot component on the X and Y axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     */
    public void mapPlotComponentBoundsVGAToXGA( Component arg)
        { 
        // Plot components use 1.6 on both axes, which keeps their aspect ratio: 300x200 at (20,
        // 30) becomes 480x320 at (32, 48). Each call reads the current bounds, so calls compound.
        arg.setBounds((int)(arg.getX() * 1.6),
                      (int)(arg.getY() * 1.6),
                      (int)(arg.getWidth() * 1.6),
                      (int)(arg.getHeight() * 1.6));
        }
        
    /**
     * Method to calibrate a plot component location on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be moved.
     */
    public void mapPlotComponentLocationVGAToXGA( Component arg)
        {
        arg.setLocation((int)(arg.getX() * 1.6),
                        (int)(arg.getY() * 1.6));
        }
    
    /**
     * Method to calibrate a plot component on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     */
    public void mapPlotComponentMaximumSizeVGAToXGA( JComponent arg)
        {
        // This reads the current size like the button and panel versions; plot components have no
        // overload taking explicit dimensions.
        int width = arg.getWidth();
        int height = arg.getHeight();
        arg.setMaximumSize(new Dimension((int)(width * 1.6),
                                         (int)(height * 1.6)));
        }
    
    /**
     * Method to calibrate a plot component on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     */
    public void mapPlotComponentMinimumSizeVGAToXGA( JComponent arg)
        {
        int width = arg.getWidth();
        int height = arg.getHeight();
        arg.setMinimumSize(new Dimension((int)(width * 1.6),
                                         (int)(height * 1.6)));
        }
    
    /**
     * Method to calibrate a plot component on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     */
    public void mapPlotComponentPreferredSizeVGAToXGA( JComponent arg)
        {
        int width = arg.getWidth();
        int height = arg.getHeight();
        arg.setPreferredSize(new Dimension((int)(width * 1.6),
                                           (int)(height * 1.6)));
        }
    
    /**
     * Method to calibrate a plot component on both axes for 
     * XGA resolution. 
     * @param arg The UI control to be resized.
     */
    public void mapPlotComponentSizeVGAToXGA( Component arg)
        {
        // The current size is scaled, so 300x200 becomes 480x320. A second call would give
        // 768x512.
        arg.setSize((int)(arg.getWidth() * 1.6),
                    (int)(arg.getHeight()* 1.6));
        }
    }
