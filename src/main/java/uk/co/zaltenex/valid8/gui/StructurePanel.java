/*
 * Builds the structure tab's input side from a flow input panel and the execute panel. The execute
 * panel's action fetches a structure document for the entered flow and version and shows it as XML
 * in the display area. setUpInput runs from the base class's afterPropertiesSet, so the flow input
 * panel and the structure builder must be injected before that.
 */
package uk.co.zaltenex.valid8.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.structure.StructureBuilder;

public class StructurePanel extends Valid8Panel {

	private static final long serialVersionUID = -6096300591589522973L;
	
	private FlowInputPanel mFlowInputPanel;
	private StructureBuilder mStructureBuilder;
	
	@Override
	protected void setUpInput() {
		
		setListener(new ActionListener(){
			public void actionPerformed(ActionEvent aEvent){
				getStructure();
			}
		});
		
		getExecutePanel().addActionListener(getListener());

		getInputPanel().setLayout(getPanelLayout());
		
		int row = 0;
		// getConstraints takes the row first, so these two calls stack the panels down column 0.
		getInputPanel().add(mFlowInputPanel,getConstraints(row++,0));
		getInputPanel().add(getExecutePanel(),getConstraints(row++,0));
		
	}

	protected void getStructure(){
		
		// Clearing first means a message from an earlier run never stays beside a new result.
		getResults().setText("");
		
		if(!mFlowInputPanel.isEntered()){
			getResults().setText(getMsg("v8.gui.msg.flowMustBeEntered"));
			return;
		}

		final String flow = mFlowInputPanel.getFlow();
		final String version = mFlowInputPanel.getVersion();

		// An unknown flow gives a null document, which displayDocument ignores, so say so here.
		Document d = mStructureBuilder.getStructure(flow,version);
		if (d == null) {
			getDisplay().setText("");
			getResults().setText(getMsg("v8.struct.flow.unknownDataflow", flow, version));
		}
		displayDocument(d);
		
	}

	public void setStructureBuilder(StructureBuilder aStructureBuilder){
		mStructureBuilder = aStructureBuilder;
	}
	
	public void setFlowInputPanel(FlowInputPanel aFlowInputPanel){
		mFlowInputPanel = aFlowInputPanel;
	}

	public FlowInputPanel getFlowInputPanel() {
		return mFlowInputPanel;
	}
	
	

}
