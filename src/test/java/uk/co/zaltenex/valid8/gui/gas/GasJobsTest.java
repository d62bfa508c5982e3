/*
 * Runs each job of the Gas window on samples/gas through its tabs. One context per class supplies
 * the window and its Validation tab. Tests set inputs, press Execute and compare results or
 * display text. Valid files come from samples/gas/files and failing ones from samples/gas/errors.
 * The panels are shared, so a run can carry state into the next, which one test checks.
 */
package uk.co.zaltenex.valid8.gui.gas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.zaltenex.valid8.gui.Window.execute;
import static uk.co.zaltenex.valid8.gui.Window.find;
import static uk.co.zaltenex.valid8.gui.Window.tab;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import uk.co.zaltenex.valid8.SampleCatalogue;
import uk.co.zaltenex.valid8.config.CommonCnfg;
import uk.co.zaltenex.valid8.config.UtilCnfg;
import uk.co.zaltenex.valid8.config.gas.GasCnfg;
import uk.co.zaltenex.valid8.config.gas.GasCoreCnfg;
import uk.co.zaltenex.valid8.config.gas.GasGuiCnfg;
import uk.co.zaltenex.valid8.config.gas.GasPropertiesImpl;
import uk.co.zaltenex.valid8.gui.DicPanel;
import uk.co.zaltenex.valid8.gui.FlowsPanel;
import uk.co.zaltenex.valid8.gui.ItemPanel;
import uk.co.zaltenex.valid8.gui.StructurePanel;
import uk.co.zaltenex.valid8.gui.Utility;

/**
 * Each job of the Gas window, run through the panels of its tabs and menu, on samples/gas.
 */
public class GasJobsTest {

    private static final String VALID = "The file is valid";

    private static AnnotationConfigApplicationContext sCtx;
    private static Utility sWindow;
    private static GasValidationPanel sValidation;

    @BeforeClass
    public static void setUp() {
        sCtx = SampleCatalogue.context("gas", GasPropertiesImpl.class, GasCnfg.class, UtilCnfg.class,
                CommonCnfg.class, GasCoreCnfg.class, GasGuiCnfg.class);
        sWindow = (Utility) sCtx.getBean("v8_gas_gui_utility");
        // The cast relies on the Validation tab holding a GasValidationPanel.
        sValidation = (GasValidationPanel) tab(sWindow, "Validation");
    }

    @AfterClass
    public static void tearDown() {
        sCtx.close();
    }

    /**
     * Paths are relative to samples/gas; the results text is read right after the click.
     */
    private static String validate(final String aFile) {
        sValidation.getFileChoosingPanel().setFile(new File("samples/gas/" + aFile));
        execute(sValidation);
        return sValidation.getResults().getText();
    }

    @Test
    public void validatesAFileOfEachFamilyAndShowsItsFormfillXml() {
        // Each pair is a file name and the group code its formfill XML must show, one pair for
        // each of the six families.
        final String[][] files = { { "nexus_NRD", "110" }, { "ix_MRI", "K10" }, { "proteus_REG", "C01" },
            { "rgma_ONUPD", "REG" }, { "tas_MT", "T10" }, { "biscuit_BRD", "RDG" } };
        for (final String[] file : files) {
            assertEquals(file[0], VALID, validate("files/" + file[0] + ".csv"));
            assertTrue(file[0], sValidation.getDisplay().getText().contains("<GROUP>" + file[1] + "</GROUP>"));
        }
    }

    @Test
    public void putsLinesInTheForcedGroupAfterAFileOfAnotherFamily() {
        // A TAS file is validated first, so the IX file runs right after a file of another family;
        // its lines must still appear in group K20.
        assertEquals(VALID, validate("files/tas_MT.csv"));
        assertEquals(VALID, validate("files/ix_MRC.csv"));
        assertTrue(sValidation.getDisplay().getText().contains("<GROUP>K20</GROUP>"));
    }

    @Test
    public void reportsAnUnparsableDate() {
        assertEquals("The file is not valid:\n[Line [2], item error: [Item [G0002] [Read Date]: value [20241399]"
                + " cannot be read as a date]\n]", validate("errors/tas_bad_date.csv"));
    }

    @Test
    public void reportsAWrongRecordCount() {
        assertEquals("The file is not valid:\n[Line [1], group error: [The header record count is [4] but [3]"
                + " records were found]\n]", validate("errors/rgma_bad_count.csv"));
    }

    @Test
    public void reportsAValueOutsideItsValidSet() {
        assertEquals("The file is not valid:\n[Line [2], item error: [Item [G0007] [Read Type Code]: value [03] is"
                + " not one of the allowed values]\n]", validate("errors/proteus_bad_code.csv"));
    }

    @Test
    public void bulkValidatesEachFileOfADirectory() {
        final GasBulkValidationPanel bulk = (GasBulkValidationPanel) tab(sWindow, "Bulk validation");
        bulk.getDirectoryChoosingPanel().setDirectory(new File("samples/gas/files"));
        execute(bulk);
        String results = bulk.getResults().getText();
        // split with limit -1 keeps trailing empty parts, so the part count minus one is the
        // number of matches. For example, "a the file is valid" splits into 2 parts, giving 1.
        // "the file is not valid" does not contain this phrase, so invalid lines are not counted.
        assertEquals(results, 7, results.split("the file is valid", -1).length - 1);
        bulk.getDirectoryChoosingPanel().setDirectory(new File("samples/gas/errors"));
        execute(bulk);
        results = bulk.getResults().getText();
        assertTrue(results, results.contains("[tas_bad_date.csv]: the file is not valid:\n[Line [2], item error:"));
        // Three invalid files are expected in the errors directory.
        assertEquals(results, 3, results.split("the file is not valid", -1).length - 1);
    }

    @Test
    public void buildsTheStructureOfAParentAndChildGroup() {
        final StructurePanel panel = (StructurePanel) tab(sWindow, "Structure");
        panel.getFlowInputPanel().setFlowAndVersion("ONUPD", "001");
        execute(panel);
        final String xml = panel.getDisplay().getText();
        assertTrue(xml, xml.contains("<requirement from=\"Supplier\" to=\"Meter Reader\" version=\"1.0\"/>"));
        assertTrue(xml, xml.contains("<change changeRequest=\"101\" version=\"1.1\">RGMA meter update added</change>"));
        // Whitespace is collapsed because "." does not match line breaks. REG must sit at level 2
        // inside MTR, with both closing just before the dataflow ends.
        assertTrue(xml, xml.replaceAll("\\s+", " ").matches(".*<group groupCode=\"MTR\".*<group groupCode=\"REG\""
                + ".* level=\"2\">.*</group> </group> </dataflow>.*"));
    }

    @Test
    public void validatesAnItemAndValue() {
        final ItemPanel panel = (ItemPanel) tab(sWindow, "Item");
        panel.getItemInputPanel().setItem("G0001");
        panel.getItemInputPanel().setValue("1234567810");
        execute(panel);
        assertEquals("Item is valid", panel.getResults().getText());
        // Changing only the last digit makes the value fail the MPRN check.
        panel.getItemInputPanel().setValue("1234567811");
        execute(panel);
        assertEquals("Item [G0001] [Meter Point Reference]: value [1234567811] is not a valid MPRN",
                panel.getResults().getText());
        panel.getItemInputPanel().setItem("G0005");
        // A leading zero fails even though the value fits length 5 with 2 decimal places.
        panel.getItemInputPanel().setValue("01.50");
        execute(panel);
        assertEquals("Item [G0005] [Calorific Value]: value [01.50] must not have leading zeros",
                panel.getResults().getText());
    }

    @Test
    public void buildsTheDictionaryEntryOfAnItem() {
        final DicPanel panel = (DicPanel) tab(sWindow, "DIC");
        panel.getItemInputPanel().setItem("G0005");
        execute(panel);
        final String xml = panel.getDisplay().getText();
        assertTrue(xml, xml.contains("<ItemName>Calorific Value</ItemName>"));
        assertTrue(xml, xml.contains("<LogicalFormat>Unsigned number, length [5], [2] decimal places</LogicalFormat>"));
    }

    @Test
    public void listsTheFlowsWithTheVariantOfTheirOwner() {
        final FlowsPanel panel = (FlowsPanel) tab(sWindow, "Flows");
        execute(panel);
        final String xml = panel.getDisplay().getText();
        // Every family's variant name must appear as a variant attribute in the flow list.
        for (final String variant : new String[] { "NEXUS", "IX", "PROTEUS", "RGMA", "TAS", "BISCUIT" }) {
            assertTrue(variant, xml.contains("variant=\"" + variant + "\""));
        }
    }

    @Test
    public void showsTheDatabaseAndCatalogueVersion() {
        final List<String> fields = new ArrayList<String>();
        // Text components are read in search order: catalogue version, driver, URL, user.
        for (final Component c : find((Container) sCtx.getBean("v8_gas_gui_databaseScreen"), JTextComponent.class, null)) {
            fields.add(((JTextComponent) c).getText());
        }
        assertEquals("[1.1, org.h2.Driver, jdbc:h2:mem:gas;DB_CLOSE_DELAY=-1, sa]", fields.toString());
    }
}
