/*
 * Wires the BETTA desktop GUI as Spring beans: each @Bean method builds one panel or screen and
 * sets its collaborators, and bettaUtility gathers the top-level panels into one BettaUtility. The
 * injected fields supply the BETTA-qualified validator, builders, flow factory, properties,
 * version history service and exporter that the panels share. Because the class is a
 * @Configuration, a call from one @Bean method to another goes through the container. A singleton
 * method therefore returns the same instance on every call, while the prototype methods
 * optionsPanel, fileChoosingPanel and validationThread return a new one each time. The two
 * validation panels are anonymous subclasses that fetch a fresh ValidationThread on demand.
 * CommonGuiCnfg is imported so its beans join the same context.
 */
package uk.co.zaltenex.valid8.config.betta;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import uk.co.zaltenex.valid8.config.CommonGuiCnfg;
import uk.co.zaltenex.valid8.exporter.Exporter;
import uk.co.zaltenex.valid8.exporter.FormfillXmlExporter;
import uk.co.zaltenex.valid8.gui.DatabaseDetailPanel;
import uk.co.zaltenex.valid8.gui.DatabasePanel;
import uk.co.zaltenex.valid8.gui.DatabaseScreen;
import uk.co.zaltenex.valid8.gui.DicPanel;
import uk.co.zaltenex.valid8.gui.DirectoryChoosingPanel;
import uk.co.zaltenex.valid8.gui.FileChoosingPanel;
import uk.co.zaltenex.valid8.gui.FlowInputPanel;
import uk.co.zaltenex.valid8.gui.FlowsPanel;
import uk.co.zaltenex.valid8.gui.FormatPanel;
import uk.co.zaltenex.valid8.gui.ItemAndValueInputPanel;
import uk.co.zaltenex.valid8.gui.ItemInputPanel;
import uk.co.zaltenex.valid8.gui.ItemPanel;
import uk.co.zaltenex.valid8.gui.ReformatPanel;
import uk.co.zaltenex.valid8.gui.SplashScreen;
import uk.co.zaltenex.valid8.gui.StructurePanel;
import uk.co.zaltenex.valid8.gui.ValidationThread;
import uk.co.zaltenex.valid8.gui.betta.BettaBulkValidationPanel;
import uk.co.zaltenex.valid8.gui.betta.BettaCataloguePanel;
import uk.co.zaltenex.valid8.gui.betta.BettaPanel;
import uk.co.zaltenex.valid8.gui.betta.BettaUtility;
import uk.co.zaltenex.valid8.gui.betta.BettaValidationPanel;
import uk.co.zaltenex.valid8.parser.ItemValidator;
import uk.co.zaltenex.valid8.parser.betta.BettaFlowFactory;
import uk.co.zaltenex.valid8.service.VersionHistoryService;
import uk.co.zaltenex.valid8.structure.DicBuilder;
import uk.co.zaltenex.valid8.structure.FlowLister;
import uk.co.zaltenex.valid8.structure.StructureBuilder;

@Configuration
@Component
@Import(CommonGuiCnfg.class)
public class BettaGuiCnfg {

	@Autowired
	@Qualifier(value="v8_betta_ItemValidator")
	private ItemValidator mItemValidator;
	
	/**
	 * Supplies the driver, username and URL that are copied into databasePanel.
	 */
	@Autowired
	@Qualifier(value="v8_betta_properties")
	private BettaProperties mProperties;

	@Autowired
	@Qualifier(value="v8_betta_FlowLister")
	private FlowLister mFlowLister;

	@Autowired
	@Qualifier(value="v8_betta_DicBuilder")
	private DicBuilder mDicBuilder;
	
	@Autowired
	@Qualifier(value="v8_betta_StructureBuilder")
	private StructureBuilder mStructureBuilder;
	
	/**
	 * Shared by both validation panels; they receive this one instance.
	 */
	@Autowired
	@Qualifier(value="v8_betta_FlowFactory")
	private BettaFlowFactory mBettaFlowFactory;
	
	@Autowired
	@Qualifier(value="v8_betta_VersionHistoryService")
	private VersionHistoryService mVersionHistoryService;
	
	/**
	 * Handed out by the single-file validation panel's getExporter on every call.
	 */
	@Autowired
	@Qualifier(value="v8_formfillXmlExporter")
	private FormfillXmlExporter mFormfillXmlExporter;

	@Scope("singleton")
	@Bean(name="v8_betta_gui_utility")
	public BettaUtility bettaUtility(){
		// Each panel call below goes through the container, so the utility holds the same
		// singleton instances that any other lookup of those beans returns, not fresh copies.
		BettaUtility betta = new BettaUtility();
		betta.setValidationPanel(validationPanel());
		betta.setBulkValidationPanel(bulkValidationPanel());
		betta.setDicPanel(dicPanel());
		betta.setItemPanel(itemPanel());
		betta.setFormatPanel(formatPanel());
		betta.setReformatPanel(reformatPanel());
		betta.setStructurePanel(structurePanel());
		betta.setFlowsPanel(flowsPanel());
		betta.setSplashScreen(splashScreen());
		betta.setDatabaseScreen(DatabaseScreen());
		return betta;
	}
	
	@Bean(name="v8_betta_gui_bulkValidationPanel")
	public BettaBulkValidationPanel bulkValidationPanel(){
		// Anonymous subclass, so each request for a thread comes back to this configuration
		// instead of reusing one fixed thread object.
		BettaBulkValidationPanel panel = new BettaBulkValidationPanel(){
			private static final long serialVersionUID = -7109834957198452138L;
			@Override
			public ValidationThread getValidationThread() {
				// BettaGuiCnfg.this is the container-enhanced configuration, so this returns a new
				// prototype ValidationThread on every call; two runs get two distinct objects.
				return BettaGuiCnfg.this.validationThread();
			}
		};
		// directoryChoosingPanel is a singleton, so any other bean asking for it gets this same
		// panel.
		panel.setDirectoryChoosingPanel(directoryChoosingPanel());
		// optionsPanel() is a prototype, so this panel has boxes of its own.
		panel.setOptionsPanel(optionsPanel());
		panel.setFlowFactory(mBettaFlowFactory);
		return panel;
	}
	
	@Bean(name="v8_betta_gui_directoryChoosingPanel")
	public DirectoryChoosingPanel directoryChoosingPanel(){
		return new DirectoryChoosingPanel();
	}
	
	@Scope("singleton")
	@Bean(name="v8_betta_gui_splash")
	public SplashScreen splashScreen(){
		SplashScreen splash = new SplashScreen();
		splash.setDuration(5000);
		splash.setProfile("BETTA");
		return splash;
	}
	
	@Bean(name="v8_betta_gui_databaseScreen")
	public DatabaseScreen DatabaseScreen(){
		DatabaseScreen screen = new DatabaseScreen();
		screen.setCaption("v8.gui.betta.databaseCaption");
		screen.setDatabaseDetailPanel(databaseDetailPanel());
		return screen;
	}
	
	@Bean(name="v8_betta_gui_databaseDetailPanel")
	public DatabaseDetailPanel databaseDetailPanel(){
		DatabaseDetailPanel panel = new DatabaseDetailPanel();
		panel.setCataloguePanel(cataloguePanel());
		panel.setDatabasePanel(databasePanel());
		return panel;
	}
	
	@Bean(name="v8_betta_gui_databasePanel")
	public DatabasePanel databasePanel(){
		DatabasePanel panel = new DatabasePanel();
		// Values are read from the properties once, when this singleton is built; later changes to
		// the files are not seen by the panel.
		panel.setDriver(mProperties.getDriverClassName());
		panel.setUsername(mProperties.getUsername());
		panel.setConnection(mProperties.getUrl());
		return panel;
	}
	
	@Bean(name="v8_betta_gui_cataloguePanel")
	public BettaCataloguePanel cataloguePanel(){
		BettaCataloguePanel panel = new BettaCataloguePanel();
		panel.setVersionHistoryService(mVersionHistoryService);
		return panel;
	}
	
	@Bean(name="v8_dtc_gui_itemPanel")
	public ItemPanel itemPanel(){
		ItemPanel panel = new ItemPanel();
		panel.setItemValidator(mItemValidator);
		// The item panel takes an item-and-value input, while dicPanel takes an item-only input;
		// both start from the same default-item string.
		panel.setItemInputPanel(itemAndValueInputPanel());
		return panel;
	}
	
	@Bean(name="v8_betta_gui_dicPanel")
	public DicPanel dicPanel(){
		DicPanel panel = new DicPanel();
		panel.setDicBuilder(mDicBuilder);
		panel.setItemInputPanel(itemInputPanel());
		return panel;
	}
	
	@Bean(name="v8_dtc_gui_itemAndValueInputPanel")
	public ItemAndValueInputPanel itemAndValueInputPanel(){
		ItemAndValueInputPanel panel = new ItemAndValueInputPanel();
		panel.setDefaultItem("v8.gui.betta.default.item");
		return panel;
	}
	
	@Bean(name="v8_betta_gui_itemInputPanel")
	public ItemInputPanel itemInputPanel(){
		ItemInputPanel panel = new ItemInputPanel();
		panel.setDefaultItem("v8.gui.betta.default.item");
		return panel;
	}
	
	@Bean(name="v8_betta_gui_validationPanel")
	public BettaValidationPanel validationPanel(){
		BettaValidationPanel panel = new BettaValidationPanel(){
			private static final long serialVersionUID = -6832453186770556900L;
			@Override
			public ValidationThread getValidationThread(){
				return BettaGuiCnfg.this.validationThread();
			}
			@Override
			public Exporter getExporter(){
				// Returns the injected exporter field, so every call yields the same instance.
				return BettaGuiCnfg.this.mFormfillXmlExporter;
			}
		};
		panel.setFlowFactory(mBettaFlowFactory);
		// optionsPanel and fileChoosingPanel are prototypes, so this panel gets its own instances,
		// separate from the bulk panel's options and from the format and reformat choosers.
		panel.setOptionsPanel(optionsPanel());
		panel.setFileChoosingPanel(fileChoosingPanel());
		return panel;
	}
	
	/**
	 * Prototype scope: the container builds a new ValidationThread for each request and keeps no
	 * reference to it.
	 */
	@Scope(value="prototype")
	@Bean(name="v8_betta_validationThread")
	public ValidationThread validationThread(){
		return new ValidationThread();
	}
	
	@Bean(name="v8_betta_gui_formatPanel")
	public FormatPanel formatPanel(){
		FormatPanel panel = new FormatPanel();
		// Gets its own FileChoosingPanel because that bean is a prototype; reformatPanel likewise
		// gets a separate one.
		panel.setChooser(fileChoosingPanel());
		return panel;
	}
	
	/**
	 * Each call yields a new BettaPanel, so the two validation panels never share one.
	 */
	@Bean(name="v8_betta_gui_optionsPanel")
	@Scope("prototype")
	public BettaPanel optionsPanel(){
		return new BettaPanel();
	}

	@Scope("prototype")
	@Bean(name="v8_betta_gui_fileChoosingPanel")
	public FileChoosingPanel fileChoosingPanel(){
		return new FileChoosingPanel();
	}
	
	@Bean(name="v8_betta_gui_reformatPanel")
	public ReformatPanel reformatPanel(){
		ReformatPanel panel = new ReformatPanel();
		panel.setChooser(fileChoosingPanel());
		return panel;
	}
	
	@Bean(name="v8_betta_gui_structurePanel")
	public StructurePanel structurePanel(){
		StructurePanel panel = new StructurePanel();
		panel.setStructureBuilder(mStructureBuilder);
		panel.setFlowInputPanel(flowInputPanel());
		return panel;
	}
	
	@Bean(name="v8_betta_gui_flowsPanel")
	public FlowsPanel flowsPanel(){
		FlowsPanel panel = new FlowsPanel();
		panel.setFlowLister(mFlowLister);
		return panel;
	}
	
	@Bean(name="v8_betta_gui_flowInputPanel")
	public FlowInputPanel flowInputPanel(){
		FlowInputPanel panel = new FlowInputPanel();
		// The flow input panel gets both a default flow string and a default version string.
		panel.setDefaultFlow("v8.gui.betta.default.flow");
		panel.setDefaultVersion("v8.gui.betta.default.version");
		return panel;
	}
	
}
