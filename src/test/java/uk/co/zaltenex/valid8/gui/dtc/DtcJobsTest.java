/*
 * Runs each job of the DTC window on the sample catalogue and sample files. Panels come from the
 * Spring context by type or bean name. Expected texts are built from the validation panel's
 * message bundle with getMsg, often nested, so they follow the bundle's wording. Invalid inputs
 * come from samples/dtc/invalid or from temporary files written from literal text. Option boxes
 * are shared and ticked by default, so tests that untick one tick it again in a finally block.
 */
package uk.co.zaltenex.valid8.gui.dtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static uk.co.zaltenex.valid8.gui.Window.find;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import uk.co.zaltenex.valid8.SampleCatalogue;
import uk.co.zaltenex.valid8.config.CommonCnfg;
import uk.co.zaltenex.valid8.config.UtilCnfg;
import uk.co.zaltenex.valid8.config.dtc.DtcCnfg;
import uk.co.zaltenex.valid8.config.dtc.DtcCoreCnfg;
import uk.co.zaltenex.valid8.config.dtc.DtcGuiCnfg;
import uk.co.zaltenex.valid8.config.dtc.DtcPropertiesImpl;
import uk.co.zaltenex.valid8.gui.DatabaseScreen;
import uk.co.zaltenex.valid8.gui.DicPanel;
import uk.co.zaltenex.valid8.gui.FlowsPanel;
import uk.co.zaltenex.valid8.gui.ItemPanel;
import uk.co.zaltenex.valid8.gui.StructurePanel;
import uk.co.zaltenex.valid8.gui.Valid8Panel;
import uk.co.zaltenex.valid8.gui.Window;

/**
 * Each job of the DTC window, run on the sample catalogue and the sample files as a user runs it:
 * through the panels of the program's Spring context and their Execute buttons.
 */
public class DtcJobsTest {

    private static AnnotationConfigApplicationContext sCtx;
    private static DtcValidationPanel sValidation;

    @BeforeClass
    public static void setUp() {
        sCtx = SampleCatalogue.context("dtc", DtcPropertiesImpl.class, DtcCnfg.class, UtilCnfg.class,
                CommonCnfg.class, DtcCoreCnfg.class, DtcGuiCnfg.class);
        sValidation = sCtx.getBean(DtcValidationPanel.class);
    }

    @AfterClass
    public static void tearDown() {
        sCtx.close();
    }


    /**
     * Presses Execute on any panel and returns its results text, which most assertions compare
     * whole.
     */
    private static String execute(final Valid8Panel aPanel) {
        Window.execute(aPanel);
        return aPanel.getResults().getText();
    }

    private static String validate(final String aFile) {
        sValidation.getFileChoosingPanel().setFile(new File(aFile));
        return execute(sValidation);
    }

    private static String validateText(final String aText) throws IOException {
        // createTempFile adds random characters between the prefix and the .txt suffix, so the
        // file name starts with D0010001.
        final File file = File.createTempFile("D0010001", ".txt");
        file.deleteOnExit();
        // getBytes uses the platform charset; the texts passed in are plain ASCII.
        Files.write(file.toPath(), aText.getBytes());
        return validate(file.getPath());
    }

    /**
     * Formats a message key with its arguments through the validation panel.
     */
    private static String msg(final String aKey, final Object... aArgs) {
        return sValidation.getMsg(aKey, aArgs);
    }

    /**
     * Wraps an error text in the file-is-invalid message, the way the results show it.
     */
    private static String invalid(final String aErrors) {
        return msg("v8.gui.msg.fileIsInvalid", aErrors);
    }

    /**
     * Finds an option box by its caption, taken from the message key, and takes the first match.
     */
    private static AbstractButton box(final Container aOptions, final String aCaptionKey) {
        return (AbstractButton) find(aOptions, AbstractButton.class, msg(aCaptionKey)).get(0);
    }

    @Test
    public void validationFindsTheSampleValidAndShowsItsFormfillXml() {
        assertEquals(msg("v8.gui.msg.fileIsValid"), validate("samples/dtc/D0010001.txt"));
        assertTrue(sValidation.getDisplay().getText().contains("<J0010>98765.4</J0010>"));
    }

    @Test
    public void validationReportsAValueOutsideTheValidSet() {
        // The item error nests the not-allowed-value message for J0171, value Z, Reading Type.
        assertEquals(invalid(msg("v8.gui.itemError",
                msg("v8.di.notOneOfAllowedEntries", "J0171", "Z", "Reading Type"), "3")),
                validate("samples/dtc/invalid/D0010001-reading-type.txt"));
    }

    @Test
    public void validationReportsAWrongFooterFlowCount() {
        assertEquals(invalid(msg("v8.gui.groupError", msg("v8.dtc.invalidFlowCount", "ZPT", "3", "2"), "10")),
                validate("samples/dtc/invalid/D0010001-flow-count.txt"));
    }

    @Test
    public void validationReportsAFlowMissingFromTheCatalogue() {
        assertEquals(invalid(msg("v8.gui.flowError", msg("v8.flow.unknownFlow", "D0099", "001"))),
                validate("samples/dtc/invalid/D0099001-unknown-flow.txt"));
    }

    @Test
    public void validationReportsARolePairThatFlowRolesDoesNotList() {
        assertEquals(invalid(msg("v8.gui.groupError",
                msg("v8.dtc.flowInvalidForRoles", "ZHV", "D0010001", "M", "X"), "1")),
                validate("samples/dtc/invalid/D0010001-role-pair.txt"));
    }

    @Test
    public void validationReportsAFirstLineTooShortForAHeader() throws IOException {
        // A first line of only "ZH" cannot be read as a header, so the run fails at the flow level
        // before any line is checked.
        assertEquals(invalid(msg("v8.gui.flowError", msg("v8.unknownHeader", "ZH", "DTC"))), validateText("ZH\n"));
    }

    @Test
    public void formfillXmlKeepsEveryRecordInTheBodyAfterASkippedLevel() throws IOException {
        // Header, an 026 record, an 027 record, a second 026 record with empty fields, then the
        // footer. The structure test shows 027 at level 3 after 028, so level 2 is skipped here,
        // and the second 026 must still land before the closing body tag.
        validateText("ZHV|0000000001|D0010001|D|UDMS|X|SUPP|20240115093000||||OPER|\n026|1200023305967|F|\n"
                + "027|20240114|12345.6|\n026|1200023305975||\nZPT|0000000001|3||2||\n");
        final String doc = sValidation.getDisplay().getText();
        assertTrue(doc, doc.indexOf("1200023305975") < doc.indexOf("</body>"));
    }

    @Test
    public void flowRoleBoxTurnsTheFlowRoleCheckOff() {
        // The flow role box starts ticked; unticking it lets the role-pair sample pass.
        final AbstractButton box = box(sValidation.getOptionsPanel(), "v8.gui.caption.checkFlowRole");
        box.setSelected(false);
        try {
            assertEquals(msg("v8.gui.msg.fileIsValid"), validate("samples/dtc/invalid/D0010001-role-pair.txt"));
        } finally {
            box.setSelected(true);
        }
    }

    @Test
    public void testFlagBoxDecidesWhetherABadTestFlagIsReported() {
        final String file = "samples/dtc/invalid/D0010001-test-flag.txt";
        assertEquals(invalid(msg("v8.gui.itemError",
                msg("v8.di.notOneOfAllowedEntries", "TESTFLAG", "ZZZZ", "Test data flag"), "1")), validate(file));
        final AbstractButton box = box(sValidation.getOptionsPanel(), "v8.gui.caption.checkTestFlag");
        box.setSelected(false);
        try {
            assertEquals(msg("v8.gui.msg.fileIsValid"), validate(file));
        } finally {
            box.setSelected(true);
        }
    }

    @Test
    public void consoleTabShowsTheLogOfTheValidation() {
        validate("samples/dtc/D0010001.txt");
        final String log = Window.console(sValidation);
        // The console must contain the processing-flow message for flow D0010, version 001,
        // VARIABLE.
        assertTrue(log, log.contains(msg("v8.ff.processingFlow", "D0010", "001", "VARIABLE")));
    }

    @Test
    public void displayKeepsNoEarlierDocumentWhenARunMakesNone() {
        validate("samples/dtc/D0010001.txt");
        assertFalse(sValidation.getDisplay().getText().isEmpty());
        validate("samples/dtc/invalid/D0099001-unknown-flow.txt");
        // A run that builds no document leaves the display empty, not showing the previous XML.
        assertEquals("", sValidation.getDisplay().getText());
    }

    @Test
    public void validationAndBulkTabsEachShowTheirOwnOptions() {
        final DtcBulkValidationPanel bulk = sCtx.getBean(DtcBulkValidationPanel.class);
        assertNotSame(sValidation.getOptionsPanel(), bulk.getOptionsPanel());
        // Each panel's options sit inside that panel's own input panel.
        assertSame(sValidation.getInputPanel(), sValidation.getOptionsPanel().getParent());
        assertSame(bulk.getInputPanel(), bulk.getOptionsPanel().getParent());
    }

    @Test
    public void validationFormatAndReformatPanelsEachHaveAFileChooserWithASelectButton() {
        for (final String panel : new String[] {"v8_dtc_gui_validationPanel", "v8_dtc_gui_formatPanel", "v8_dtc_gui_reformatPanel"}) {
            // The bean name is the assertion message, so a failure names the panel with the wrong
            // button count.
            assertEquals(panel, 1, find((Container) sCtx.getBean(panel), AbstractButton.class, msg("v8.gui.button.select")).size());
        }
    }

    @Test
    public void bulkValidationGivesOneLinePerFileOfTheDirectory() {
        final DtcBulkValidationPanel bulk = sCtx.getBean(DtcBulkValidationPanel.class);
        bulk.getDirectoryChoosingPanel().setDirectory(new File("samples/dtc"));
        // Each file's line is preceded by a blank line. catalogue.sql is validated too and fails
        // because its first line starts with "-- ". Only these two entries are expected, so the
        // invalid subdirectory gives no line.
        final String valid = "\n\n" + msg("v8.gui.msg.bulkFileIsValid", "D0010001.txt");
        final String invalid = "\n\n" + msg("v8.gui.msg.bulkFileIsInvalid", "catalogue.sql",
                msg("v8.gui.flowError", msg("v8.unknownHeader", "-- ", "DTC")));
        final String results = execute(bulk);
        // Both orders are accepted because the order of the directory listing is not fixed.
        assertTrue(results, results.equals(valid + invalid) || results.equals(invalid + valid));
    }

    @Test
    public void structureOfAFlowAndVersion() {
        final StructurePanel panel = (StructurePanel) sCtx.getBean("v8_dtc_gui_structurePanel");
        panel.getFlowInputPanel().setFlowAndVersion("D0010", "001");
        execute(panel);
        final String doc = panel.getDisplay().getText();
        // (?s) lets "." match line breaks. The groups must appear as 026, then 028, then 027 at
        // level 3, followed by item J0010.
        assertTrue(doc, doc.matches("(?s).*groupCode=\"026\".*groupCode=\"028\".*groupCode=\"027\""
                + "[^>]*level=\"3\".*itemCounter=\"J0010\".*"));
        assertTrue(doc.contains("<requirement from=\"Data Collector\" to=\"Supplier\" version=\"1.0\"/>"));
        assertTrue(doc.contains("<change changeRequest=\"101\" version=\"1.0\">"));
        panel.getFlowInputPanel().setFlowAndVersion("D0099", "001");
        // An unknown flow and version give the message in the results instead of a document.
        assertEquals(msg("v8.struct.flow.unknownDataflow", "D0099", "001"), execute(panel));
    }

    @Test
    public void itemValueIsCheckedAgainstTheCatalogue() {
        final ItemPanel panel = (ItemPanel) sCtx.getBean("v8_dtc_gui_itemPanel");
        panel.getItemInputPanel().setItem("J0171");
        panel.getItemInputPanel().setValue("A");
        assertEquals("Item is valid", execute(panel));
        panel.getItemInputPanel().setValue("Z");
        assertEquals(msg("v8.di.notOneOfAllowedEntries", "J0171", "Z", "Reading Type"), execute(panel));
        panel.getItemInputPanel().setItem("J9999");
        assertEquals(msg("v8.di.cannotFindItem", "J9999"), execute(panel));
    }

    @Test
    public void dicOfAnItem() {
        final DicPanel panel = (DicPanel) sCtx.getBean("v8_dtc_gui_dicPanel");
        panel.getItemInputPanel().setItem("J0171");
        execute(panel);
        final String doc = panel.getDisplay().getText();
        assertTrue(doc, doc.contains("<ItemName>Reading Type</ItemName>") && doc.contains("<Domain>Code</Domain>")
                && doc.contains("<History ChangeNo=\"103\" Version=\"1.1\">"));
        panel.getItemInputPanel().setItem("J9999");
        assertEquals(msg("v8.struct.dic.unknownDataItem", "J9999"), execute(panel));
    }

    @Test
    public void flowsWithAndWithoutDeletedOnes() {
        final FlowsPanel panel = (FlowsPanel) sCtx.getBean("v8_dtc_gui_flowsPanel");
        // Index 0 of the selector lists active flows only; index 1 also lists deleted ones, which
        // carry deleted="true".
        panel.getYesNo().getSelector().setSelectedIndex(0);
        execute(panel);
        String doc = panel.getDisplay().getText();
        assertTrue(doc, doc.contains("id=\"D0010\""));
        assertFalse(doc, doc.contains("id=\"D0001\""));
        panel.getYesNo().getSelector().setSelectedIndex(1);
        execute(panel);
        doc = panel.getDisplay().getText();
        assertTrue(doc, doc.contains("id=\"D0010\"") && doc.contains("deleted=\"true\" id=\"D0001\""));
    }

    @Test
    public void databaseScreenShowsVersionDriverUrlAndUser() {
        final List<String> values = new ArrayList<String>();
        // Only JTextFields are read, in search order: catalogue version, driver, URL, user.
        for (final Component field : find((DatabaseScreen) sCtx.getBean("v8_dtc_gui_databaseScreen"),
                JTextField.class, null)) {
            values.add(((JTextField) field).getText());
        }
        assertEquals("[1.1, org.h2.Driver, jdbc:h2:mem:dtc;DB_CLOSE_DELAY=-1, sa]", values.toString());
    }
}
