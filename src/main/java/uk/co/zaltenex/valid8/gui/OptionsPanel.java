/*
 * Base class for the processing options panels: it draws a titled border around checkboxes and
 * leaves subclasses to turn them into build and validation options. Once Spring has set the
 * properties, afterPropertiesSet sets the border, then calls loadUpOptions to create the controls
 * and displayOptions to place them. That order matters, because placing a control that has not yet
 * been created would add a null.
 */
package uk.co.zaltenex.valid8.gui;

import javax.swing.JCheckBox;
import javax.swing.border.TitledBorder;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.parser.BuildOptions;
import uk.co.zaltenex.valid8.parser.ValidationOptions;

/**
 * The panel for display of the options to apply during processing
 *
 */
public abstract class OptionsPanel extends StandardPanel implements InitializingBean {
   
    
    private static final long serialVersionUID = -2064645032209668156L;

    private JCheckBox mGenerateXml;
    
    private TitledBorder mBorder; // border around the assembly of input fields
    
    public abstract BuildOptions getBuildOptions();
    
    public abstract ValidationOptions getValidationOptions();

    /**
     * {@inheritDoc}
     */
    public void afterPropertiesSet() throws Exception {

        mBorder = new TitledBorder(getMsg("v8.gui.border.options"));
        setBorder(mBorder);
       
        loadUpOptions();
        
        displayOptions();
    }
    
    
    /**
     * Create the option controls
     */
    public void loadUpOptions() {
        // The XML option starts ticked.
        mGenerateXml = new JCheckBox(getMsg("v8.gui.caption.generateXml"), true);
    }
    
    

    /**
     * Places the controls one per row from row 0 and returns the next free row, 1 here, which an
     * override can use to add further controls below.
     */
    public int displayOptions() {
        int row = 0; 
        add(mGenerateXml, getConstraints(0, row++));
        return row;
    }
    
    
    /**
     * @return the generateXml
     */
    public JCheckBox getGenerateXml() {
        return mGenerateXml;
    }
        
}
