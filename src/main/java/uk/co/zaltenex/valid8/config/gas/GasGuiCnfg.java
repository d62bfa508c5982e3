/*
 * Wires the gas screens: each @Bean method builds one panel, gives it services injected by
 * qualifier, and links it to child panels returned by other bean methods. gasUtility() sits at the
 * top and holds the main panels and screens. Beans without a scope are singletons, so calls from
 * several methods reach one shared instance. optionsPanel(), fileChoosingPanel() and
 * validationThread() are prototypes, so every call through the container makes a new one. The two
 * validation panels are anonymous subclasses that call back into this configuration, so each
 * request for a validation thread gets a fresh instance rather than one fixed at wiring time.
 */
package uk.co.zaltenex.valid8.config.gas;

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
import uk.co.zaltenex.valid8.gui.gas.GasBulkValidationPanel;
import uk.co.zaltenex.valid8.gui.gas.GasCataloguePanel;
import uk.co.zaltenex.valid8.gui.gas.GasPanel;
import uk.co.zaltenex.valid8.gui.gas.GasUtility;
import uk.co.zaltenex.valid8.gui.gas.GasValidationPanel;
import uk.co.zaltenex.valid8.parser.ItemValidator;
import uk.co.zaltenex.valid8.parser.gas.GasFlowFactory;
import uk.co.zaltenex.valid8.service.VersionHistoryService;
import uk.co.zaltenex.valid8.structure.DicBuilder;
import uk.co.zaltenex.valid8.structure.FlowLister;
import uk.co.zaltenex.valid8.structure.StructureBuilder;

@Configuration
@Component
@Import({ CommonGuiCnfg.class })
public class GasGuiCnfg {

	// Each injected field is looked up by its qualifier name, which picks the gas variant of these
	// shared types; the fields are passed into panels unchanged.
	@Autowired
	@Qualifier("v8_gas_ItemValidator")
	private ItemValidator mItemValidator;

	@Autowired
	@Qualifier("v8_gas_properties")
	private GasProperties mProperties;

	@Autowired
	@Qualifier("v8_gas_FlowLister")
	private FlowLister mFlowLister;

	@Autowired
	@Qualifier("v8_gas_DicBuilder")
	private DicBuilder mDicBuilder;

	@Autowired
	@Qualifier("v8_gas_StructureBuilder")
	private StructureBuilder mStructureBuilder;

	@Autowired
	@Qualifier("v8_gas_FlowFactory")
	private GasFlowFactory mGasFlowFactory;

	@Autowired
	@Qualifier("v8_gas_VersionHistoryService")
	private VersionHistoryService mVersionHistoryService;

	@Autowired
	@Qualifier("v8_formfillXmlExporter")
	private FormfillXmlExporter mFormfillXmlExporter;

	// Collects one instance of each top-level panel and screen; since those beans are singletons,
	// these are the same objects the container hands out elsewhere.
	@Bean(name = "v8_gas_gui_utility")
	@Scope(value = "singleton")
	public GasUtility gasUtility() {
		GasUtility gas = new GasUtility();

		gas.setValidationPanel(this.validationPanel());
		gas.setBulkValidationPanel(this.bulkValidationPanel());
		gas.setDicPanel(this.dicPanel());
		gas.setFormatPanel(this.formatPanel());
		gas.setReformatPanel(this.reformatPanel());
		gas.setStructurePanel(this.structurePanel());
		gas.setItemPanel(this.itemPanel());
		gas.setFlowsPanel(this.flowsPanel());
		gas.setSplashScreen(this.splashScreen());
		gas.setDatabaseScreen(this.DatabaseScreen());

		return gas;
	}

	@Bean(name = "v8_gas_gui_bulkValidationPanel")
	public GasBulkValidationPanel bulkValidationPanel() {
		// GasGuiCnfg.this is the container-enhanced configuration, so this call goes through the
		// container and returns a new prototype thread on every request.
		GasBulkValidationPanel panel = new GasBulkValidationPanel() {
			private static final long serialVersionUID = -7109834957198452138L;

			@Override
			public ValidationThread getValidationThread() {
				return GasGuiCnfg.this.validationThread();
			}
		};

		// The directory chooser is a singleton used only here, unlike the file chooser, which is a
		// prototype.
		panel.setDirectoryChoosingPanel(this.directoryChoosingPanel());
		// optionsPanel() is a prototype, so this panel has boxes of its own.
		panel.setOptionsPanel(this.optionsPanel());
		// Both validation panels share the one injected flow factory.
		panel.setFlowFactory(this.mGasFlowFactory);

		return panel;
	}

	@Bean(name = "v8_gas_gui_directoryChoosingPanel")
	public DirectoryChoosingPanel directoryChoosingPanel() {
		return new DirectoryChoosingPanel();
	}

	@Bean(name = "v8_gas_gui_splash")
	@Scope(value = "singleton")
	public SplashScreen splashScreen() {
		SplashScreen splash = new SplashScreen();
		// The duration and profile label are passed as given; SplashScreen decides how they are
		// used.
		splash.setDuration(5000);
		splash.setProfile("Gas");

		return splash;
	}

	@Bean(name = "v8_gas_gui_databaseScreen")
	public DatabaseScreen DatabaseScreen() {
		DatabaseScreen screen = new DatabaseScreen();
		screen.setCaption("v8.gui.gas.databaseCaption");
		screen.setDatabaseDetailPanel(this.databaseDetailPanel());

		return screen;
	}

	@Bean(name = "v8_gas_gui_databaseDetailPanel")
	public DatabaseDetailPanel databaseDetailPanel() {
		DatabaseDetailPanel panel = new DatabaseDetailPanel();
		// Joins the catalogue view, backed by the version history service, with the connection
		// details panel.
		panel.setCataloguePanel(this.cataloguePanel());
		panel.setDatabasePanel(this.databasePanel());

		return panel;
	}

	@Bean(name = "v8_gas_gui_databasePanel")
	public DatabasePanel databasePanel() {
		DatabasePanel panel = new DatabasePanel();
		// Takes the driver, user name and URL from the same properties as the connection pool in
		// GasCnfg; the password is not passed to the panel.
		panel.setDriver(this.mProperties.getDriverClassName());
		panel.setUsername(this.mProperties.getUsername());
		panel.setConnection(this.mProperties.getUrl());

		return panel;
	}

	@Bean(name = "v8_gas_gui_cataloguePanel")
	public GasCataloguePanel cataloguePanel() {
		GasCataloguePanel panel = new GasCataloguePanel();
		panel.setVersionHistoryService(this.mVersionHistoryService);

		return panel;
	}

	@Bean(name = "v8_gas_gui_itemPanel")
	public ItemPanel itemPanel() {
		ItemPanel panel = new ItemPanel();
		panel.setItemValidator(this.mItemValidator);
		// The item panel takes item-and-value input, while dicPanel() below takes item-only input;
		// both start from the same default item value.
		panel.setItemInputPanel(this.itemAndValueInputPanel());

		return panel;
	}

	@Bean(name = "v8_gas_gui_dicPanel")
	public DicPanel dicPanel() {
		DicPanel panel = new DicPanel();
		panel.setDicBuilder(this.mDicBuilder);
		panel.setItemInputPanel(this.itemInputPanel());

		return panel;
	}

	@Bean(name = "v8_gas_gui_itemAndValueInputPanel")
	public ItemAndValueInputPanel itemAndValueInputPanel() {
		ItemAndValueInputPanel panel = new ItemAndValueInputPanel();
		panel.setDefaultItem("v8.gui.gas.default.item");

		return panel;
	}

	@Bean(name = "v8_gas_gui_itemInputPanel")
	public ItemInputPanel itemInputPanel() {
		ItemInputPanel panel = new ItemInputPanel();
		panel.setDefaultItem("v8.gui.gas.default.item");

		return panel;
	}

	@Bean(name = "v8_gas_gui_validationPanel")
	public GasValidationPanel validationPanel() {
		GasValidationPanel panel = new GasValidationPanel() {
			private static final long serialVersionUID = -6832453186770556900L;

			@Override
			public ValidationThread getValidationThread() {
				return GasGuiCnfg.this.validationThread();
			}

			@Override
			public Exporter getExporter() {
				// Returns the injected exporter field, so every call gives the same exporter
				// instance.
				return GasGuiCnfg.this.mFormfillXmlExporter;
			}
		};
		panel.setFlowFactory(this.mGasFlowFactory);
		// optionsPanel() and fileChoosingPanel() are prototypes, so this panel's option and file
		// boxes are separate from those of the bulk, format and reformat panels.
		panel.setOptionsPanel(this.optionsPanel());
		panel.setFileChoosingPanel(this.fileChoosingPanel());

		return panel;
	}

	/**
	 * A new thread for every validation run.
	 */
	@Bean(name = "v8_gas_validationThread")
	@Scope(value = "prototype")
	public ValidationThread validationThread() {
		ValidationThread thread = new ValidationThread();

		return thread;
	}

	@Bean(name = "v8_gas_gui_formatPanel")
	public FormatPanel formatPanel() {
		FormatPanel panel = new FormatPanel();
		// Each call to fileChoosingPanel() yields a new chooser, so formatPanel and reformatPanel
		// do not share a chooser.
		panel.setChooser(this.fileChoosingPanel());

		return panel;
	}

	@Bean(name = "v8_gas_gui_optionsPanel")
	@Scope("prototype")
	public GasPanel optionsPanel() {
		return new GasPanel();
	}

	@Bean(name = "v8_gas_gui_fileChoosingPanel")
	@Scope("prototype")
	public FileChoosingPanel fileChoosingPanel() {
		return new FileChoosingPanel();
	}

	@Bean(name = "v8_gas_gui_reformatPanel")
	public ReformatPanel reformatPanel() {
		ReformatPanel panel = new ReformatPanel();
		panel.setChooser(this.fileChoosingPanel());

		return panel;
	}

	@Bean(name = "v8_gas_gui_structurePanel")
	public StructurePanel structurePanel() {
		StructurePanel panel = new StructurePanel();
		panel.setStructureBuilder(this.mStructureBuilder);
		// Gives the structure panel the flow input panel built below, whose defaults name a flow
		// and a version.
		panel.setFlowInputPanel(this.flowInputPanel());

		return panel;
	}

	@Bean(name = "v8_gas_gui_flowsPanel")
	public FlowsPanel flowsPanel() {
		FlowsPanel panel = new FlowsPanel();
		panel.setFlowLister(this.mFlowLister);

		return panel;
	}

	@Bean(name = "v8_gas_gui_flowInputPanel")
	public FlowInputPanel flowInputPanel() {
		FlowInputPanel panel = new FlowInputPanel();
		panel.setDefaultFlow("v8.gui.gas.default.flow");
		panel.setDefaultVersion("v8.gui.gas.default.version");

		return panel;
	}
}
