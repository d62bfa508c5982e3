/*
 * Wires the Swing GUI of the dtc profile, with a DtcUtility bean as the root that receives each
 * tab panel. Each panel comes from its own @Bean method, which in turn calls the methods for its
 * child panels, while parsers, builders, services and the exporter are injected into fields by
 * their v8_dtc_ or v8_ qualifiers. Panels default to singletons shared through the configuration
 * proxy. The options panel, the file-choosing panel and the validation thread are prototypes, so
 * each call produces a new instance: a Swing component cannot sit in two containers. The two
 * validation panels are anonymous subclasses that call back into this configuration for a
 * validation thread whenever they need one.
 */
package uk.co.zaltenex.valid8.config.dtc;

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
import uk.co.zaltenex.valid8.gui.dtc.DtcBulkValidationPanel;
import uk.co.zaltenex.valid8.gui.dtc.DtcCataloguePanel;
import uk.co.zaltenex.valid8.gui.dtc.DtcPanel;
import uk.co.zaltenex.valid8.gui.dtc.DtcUtility;
import uk.co.zaltenex.valid8.gui.dtc.DtcValidationPanel;
import uk.co.zaltenex.valid8.parser.ItemValidator;
import uk.co.zaltenex.valid8.parser.dtc.DtcFlowFactory;
import uk.co.zaltenex.valid8.service.VersionHistoryService;
import uk.co.zaltenex.valid8.structure.DicBuilder;
import uk.co.zaltenex.valid8.structure.FlowLister;
import uk.co.zaltenex.valid8.structure.StructureBuilder;

@Configuration
@Component
@Import(value = { CommonGuiCnfg.class })	
public class DtcGuiCnfg {

	// In this class, only databasePanel reads these properties, passing on the driver class name,
	// the username and the URL.
	@Autowired
	@Qualifier(value = "v8_dtc_properties")
	private DtcProperties mProperties;
	
	@Autowired
	@Qualifier(value = "v8_dtc_FlowLister")
	private FlowLister mFlowLister;
	
	@Autowired
	@Qualifier(value = "v8_dtc_ItemValidator")
	private ItemValidator mItemValidator;
	
	@Autowired
	@Qualifier(value = "v8_dtc_DicBuilder")
	private DicBuilder mDicBuilder;
	
	@Autowired
	@Qualifier(value = "v8_dtc_StructureBuilder")
	private StructureBuilder mStructureBuilder;
	
	@Autowired
	@Qualifier(value = "v8_dtc_FlowFactory")
	private DtcFlowFactory mDtcFlowFactory;
	
	@Autowired
	@Qualifier(value = "v8_dtc_VersionHistoryService")
	private VersionHistoryService mVersionHistoryService;

	// No bean method builds this exporter; validationPanel's getExporter override returns this
	// injected reference instead.
	@Autowired
	@Qualifier(value = "v8_formfillXmlExporter")
	private FormfillXmlExporter mFormfillXmlExporter;
	
	// Calling every tab method here forces the whole panel tree to be built along with this bean,
	// and each setter receives the container's singleton for that tab rather than a fresh copy.
	@Bean(name = "v8_dtc_gui_utility")
	@Scope("singleton")
	public DtcUtility bettaUtility() {
		DtcUtility dtc = new DtcUtility();		
		dtc.setValidationPanel(validationPanel());
		dtc.setBulkValidationPanel(bulkValidationPanel());
		dtc.setItemPanel(itemPanel());
		dtc.setDicPanel(dicPanel());
		dtc.setFormatPanel(formatPanel());
		dtc.setReformatPanel(reformatPanel());
		dtc.setStructurePanel(structurePanel());
		dtc.setFlowsPanel(flowsPanel());
		dtc.setSplashScreen(splashScreen());
		dtc.setDatabaseScreen(DatabaseScreen());
		return dtc;
	}

	@Bean(name = "v8_dtc_gui_bulkValidationPanel")
	public DtcBulkValidationPanel bulkValidationPanel() {
		// The override asks this configuration for a validation thread on every call, so each call
		// gets a new prototype instance instead of reusing one held by the panel.
		DtcBulkValidationPanel panel = new DtcBulkValidationPanel() {
			private static final long serialVersionUID = -6475763214216743102L;

			@Override
			public ValidationThread getValidationThread() {
				return DtcGuiCnfg.this.validationThread();
			}
		};
		// optionsPanel() is a prototype, so this panel has boxes of its own.
		panel.setDirectoryChoosingPanel(directoryChoosingPanel());
		panel.setOptionsPanel(optionsPanel());
		// This is the same injected flow factory that validationPanel receives, so both validation
		// tabs share one instance.
		panel.setFlowFactory(mDtcFlowFactory);
		return panel;
	}

	@Bean(name = "v8_dtc_gui_directoryChoosingPanel")
	public DirectoryChoosingPanel directoryChoosingPanel() {
		DirectoryChoosingPanel panel = new DirectoryChoosingPanel();
		return panel;
	}
		
	@Bean(name = "v8_dtc_gui_splash")
	@Scope("singleton")
	public SplashScreen splashScreen() {
		SplashScreen splash = new SplashScreen();
		splash.setDuration(5000);
		splash.setProfile("DTC");
		return splash;
	}
	
	@Bean(name = "v8_dtc_gui_databaseScreen")
	public DatabaseScreen DatabaseScreen() {
		DatabaseScreen screen = new DatabaseScreen();
		screen.setCaption("v8.gui.dtc.databaseCaption");
		screen.setDatabaseDetailPanel(databaseDetailPanel());
		return screen;
	}
	
	// The detail panel combines the catalogue panel, which carries the version history service,
	// with the database panel, which shows the connection details.
	@Bean(name = "v8_dtc_gui_databaseDetailPanel")
	public DatabaseDetailPanel databaseDetailPanel() {
		DatabaseDetailPanel panel = new DatabaseDetailPanel();
		panel.setCataloguePanel(cataloguePanel());
		panel.setDatabasePanel(databasePanel());
		return panel;
	}

	@Bean(name = "v8_dtc_gui_databasePanel")
	public DatabasePanel databasePanel() {
		DatabasePanel panel = new DatabasePanel();
		panel.setDriver(mProperties.getDriverClassName());
		panel.setUsername(mProperties.getUsername());
		panel.setConnection(mProperties.getUrl());
		return panel;
	}

	@Bean(name = "v8_dtc_gui_cataloguePanel")
	public DtcCataloguePanel cataloguePanel() {
		DtcCataloguePanel panel = new DtcCataloguePanel();
		panel.setVersionHistoryService(mVersionHistoryService);
		return panel;
	}

	@Bean(name = "v8_dtc_gui_itemPanel")
	public ItemPanel itemPanel() {
		ItemPanel itemPanel = new ItemPanel();
		itemPanel.setItemValidator(mItemValidator);
		// itemPanel receives the item-and-value variant through setItemInputPanel, while dicPanel
		// receives a plain ItemInputPanel; both input panels start from the same default item
		// string.
		itemPanel.setItemInputPanel(itemAndValueInputPanel());
		return itemPanel;
	}
	
	@Bean(name = "v8_dtc_gui_dicPanel")
	public DicPanel dicPanel() {
		DicPanel panel = new DicPanel();
		panel.setDicBuilder(mDicBuilder);
		panel.setItemInputPanel(itemInputPanel());
		return panel;
	}

	@Bean(name = "v8_dtc_gui_itemInputPanel")
	public ItemInputPanel itemInputPanel() {
		ItemInputPanel itemInputPanel = new ItemInputPanel();		
		itemInputPanel.setDefaultItem("v8.gui.dtc.default.item");
		return itemInputPanel;
	}
	
	@Bean(name = "v8_dtc_gui_itemAndValueInputPanel")
	public ItemAndValueInputPanel itemAndValueInputPanel() {
		ItemAndValueInputPanel itemAndValueInputPanel = new ItemAndValueInputPanel();		
		itemAndValueInputPanel.setDefaultItem("v8.gui.dtc.default.item");
		return itemAndValueInputPanel;
	}
	
	@Bean(name = "v8_dtc_gui_validationPanel")
	public DtcValidationPanel validationPanel() {
		DtcValidationPanel panel = new DtcValidationPanel() {
			private static final long serialVersionUID = -6832453186770556900L;

			@Override
			public ValidationThread getValidationThread() {
				return DtcGuiCnfg.this.validationThread();
			}

			// This returns the field's reference, so every call yields the one injected
			// v8_formfillXmlExporter.
			@Override
			public Exporter getExporter() {
				return DtcGuiCnfg.this.mFormfillXmlExporter;
			}
		};
		panel.setFlowFactory(mDtcFlowFactory);
		// A Swing component has one parent, so this tab gets its own options panel.
		panel.setOptionsPanel(optionsPanel());
		// fileChoosingPanel is a prototype, so the calls here, in formatPanel and in reformatPanel
		// each build a separate instance: three chooser panels in all.
		panel.setFileChoosingPanel(fileChoosingPanel());
		return panel;
	}

	// As a prototype, each call creates a new ValidationThread, including the calls from both
	// getValidationThread overrides, and the container does not manage its destruction.
	@Bean(name = "v8_dtc_validationThread")
	@Scope("prototype")
	public ValidationThread validationThread() {
		ValidationThread vt = new ValidationThread();
		return vt;
	}
	
	@Bean(name = "v8_dtc_gui_formatPanel")
	public FormatPanel formatPanel() {
		FormatPanel panel = new FormatPanel();
		panel.setChooser(fileChoosingPanel());
		return panel;
	}
	
	// optionsPanel is called from both bulkValidationPanel and validationPanel, which yields two
	// separate DtcPanel instances.
	@Bean(name = "v8_dtc_gui_optionsPanel")
	@Scope("prototype")
	public DtcPanel optionsPanel() {
		return new DtcPanel();
	}
		
	@Bean(name = "v8_dtc_gui_fileChoosingPanel")
	@Scope("prototype")
	public FileChoosingPanel fileChoosingPanel() {
		return new FileChoosingPanel();
	}

	@Bean(name = "v8_dtc_gui_reformatPanel")
	public ReformatPanel reformatPanel() {
		ReformatPanel panel = new ReformatPanel();
		panel.setChooser(fileChoosingPanel());
		return panel;
	}
	
	@Bean(name = "v8_dtc_gui_structurePanel")
	public StructurePanel structurePanel() {
		StructurePanel panel = new StructurePanel();
		panel.setStructureBuilder(mStructureBuilder);
		panel.setFlowInputPanel(flowInputPanel());
		return panel;
	}

	// FlowsPanel takes only the injected flow lister and has no child panels of its own, unlike
	// structurePanel, which also gets a flow input panel.
	@Bean(name = "v8_dtc_gui_flowsPanel")
	public FlowsPanel flowsPanel() {
		FlowsPanel panel = new FlowsPanel();
		panel.setFlowLister(mFlowLister);
		return panel;
	}
	
	@Bean(name = "v8_dtc_gui_flowInputPanel")
	public FlowInputPanel flowInputPanel() {
		FlowInputPanel flowInputPanel = new FlowInputPanel();		
		flowInputPanel.setDefaultFlow("v8.gui.dtc.default.flow");
		flowInputPanel.setDefaultVersion("v8.gui.dtc.default.version");
		return flowInputPanel;
	}
		
}
