/*
 * Lists the flows in the dictionary on request. setUpInput puts a true/false selector and the
 * execute panel into the input panel and wires the execute button to getFlows. getFlows reads the
 * selector to decide whether deleted flows are included, shows a progress message, asks the
 * FlowLister for a Document and passes it to displayDocument, with logging started before the call
 * and stopped after it. setFlowLister must have been called before the button is pressed.
 */
package uk.co.zaltenex.valid8.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.structure.FlowLister;

/**
 * A panel for getting all flows in the dictionary.
 */
public class FlowsPanel extends Valid8Panel {
    
    private static final long serialVersionUID = -8347755345330004959L;

    private FlowLister mFlowLister;
    
    /**
     * Injected by Spring from the bean with this qualifier rather than through a setter, so it
     * stays null unless the panel is built in a Spring context that holds that bean.
     */
    @Autowired
    @Qualifier("v8_betta_gui_trueFalseSelector")
    private TrueFalseSelector mYesNo;
        
    /* (non-Javadoc)
    * @see uk.co.zaltenex.valid8.gui.Valid8Panel#setUpInput()
    */
    @Override
    protected void setUpInput() {
    
        getExecutePanel().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent aEvent) {
                getFlows();
            }
        });

        getInputPanel().setLayout(getPanelLayout());
        
        {
            // The row counter goes up after each add, so the execute panel is placed after the
            // selector.
            int row = 0;
            getInputPanel().add(mYesNo, getConstraints(row++, 0));
            getInputPanel().add(getExecutePanel(), getConstraints(row++, 0));
        }
    }
  
  
    /**
    * Get the flows, including deleted ones if selected, and display them
    */
    protected void getFlows() {
        getResults().setText("");
        // True means deleted flows are listed as well as active ones.
        boolean deleted = mYesNo.getTrueOrFalse();
        
        if (deleted) {
            getResults().setText(getMsg("v8.gui.msg.gettingAllFlows"));
        } else {
            getResults().setText(getMsg("v8.gui.msg.gettingActiveFlows"));
        }

        Document doc;
        // The finally block stops logging even when the lister or the display throws.
        try {
            startLogging();
            doc = mFlowLister.getFlows(deleted);
            displayDocument(doc);
        } finally {
            stopLogging();
        }
    }
  
   
    /**
       * @return the yesNo
       */
      public TrueFalseSelector getYesNo() {
          return mYesNo;
      }


    /**
     * @param aFlowLister the aFlowLister to set
     */
    public void setFlowLister(FlowLister aFlowLister) {
        mFlowLister = aFlowLister;
    }

}
