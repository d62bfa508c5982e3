/*
 * Drives the Betta main window end to end. One Spring context is built per class and the window
 * and its Validation tab are fetched once. Each test then sets a panel's inputs, presses Execute
 * through Window.execute, and compares the panel's results or display text. Invalid files are
 * temporary copies of samples/betta/sample.txt with one substring replaced. The panels are shared,
 * so a test that ticks a box or changes the flow factory restores it in a finally block.
 */
package uk.co.zaltenex.valid8.gui.betta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.zaltenex.valid8.gui.Window.console;
import static uk.co.zaltenex.valid8.gui.Window.execute;
import static uk.co.zaltenex.valid8.gui.Window.find;
import static uk.co.zaltenex.valid8.gui.Window.tab;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.text.JTextComponent;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import uk.co.zaltenex.valid8.SampleCatalogue;
import uk.co.zaltenex.valid8.config.CommonCnfg;
import uk.co.zaltenex.valid8.config.UtilCnfg;
import uk.co.zaltenex.valid8.config.betta.BettaCnfg;
import uk.co.zaltenex.valid8.config.betta.BettaCoreCnfg;
import uk.co.zaltenex.valid8.config.betta.BettaGuiCnfg;
import uk.co.zaltenex.valid8.config.betta.BettaPropertiesImpl;
import uk.co.zaltenex.valid8.gui.DicPanel;
import uk.co.zaltenex.valid8.gui.FlowsPanel;
import uk.co.zaltenex.valid8.gui.ItemPanel;
import uk.co.zaltenex.valid8.gui.StructurePanel;
import uk.co.zaltenex.valid8.gui.Utility;

/**
 * Each job of the Betta window, run through the panels of its tabs and menu, on samples/betta.
 */
public class BettaJobsTest {

    /**
     * The exact results text of a successful validation, compared with equals.
     */
    private static final String VALID = "The file is valid";

    /**
     * Set once in setUp and shared by every test; the context is closed in tearDown.
     */
    private static AnnotationConfigApplicationContext sCtx;
    private static Utility sWindow;
    private static BettaValidationPanel sValidation;

    @BeforeClass
    public static void setUp() {
        sCtx = SampleCatalogue.context("betta", BettaPropertiesImpl.class, BettaCnfg.class, UtilCnfg.class,
                CommonCnfg.class, BettaCoreCnfg.class, BettaGuiCnfg.class);
        sWindow = (Utility) sCtx.getBean("v8_betta_gui_utility");
        // The cast relies on the Validation tab holding a BettaValidationPanel.
        sValidation = (BettaValidationPanel) tab(sWindow, "Validation");
    }

    @AfterClass
    public static void tearDown() {
        sCtx.close();
    }

    private static File write(final String aFrom, final String aTo) throws IOException {
        final String sample = new String(Files.readAllBytes(new File("samples/betta/sample.txt").toPath()),
                StandardCharsets.UTF_8);
        final Path file = Files.createTempFile("betta-", ".txt");
        file.toFile().deleteOnExit();
        Files.write(file, sample.replace(aFrom, aTo).getBytes(StandardCharsets.UTF_8));
        return file.toFile();
    }

    /**
     * The results text is read right after the click, so this depends on the validation finishing
     * inside doClick.
     */
    private static String validate(final File aFile) {
        sValidation.getFileChoosingPanel().setFile(aFile);
        execute(sValidation);
        return sValidation.getResults().getText();
    }

    @Test
    public void validatesTheSampleFileAndShowsItsFormfillXml() {
        assertEquals(VALID, validate(new File("samples/betta/sample.txt")));
        // The display holds the formfill XML of the last run.
        assertTrue(sValidation.getDisplay().getText().contains("<B0001>North Farm</B0001>"));
    }

    @Test
    public void checksAResponseFileAgainstTheResponseFlow() {
        assertEquals(VALID, validate(new File("samples/betta/response.txt")));
        assertTrue(sValidation.getDisplay().getText().contains("<B0009>ACC</B0009>"));
    }

    @Test
    public void reportsAValueOutsideItsValidSet() throws IOException {
        assertEquals("The file is not valid:\n[Line [2], item error: [Item [B0002] [Site Type]: value [Z9] is not"
                + " one of the allowed values]\n]", validate(write("|A1|", "|Z9|")));
    }

    @Test
    public void reportsAWrongFooterCount() throws IOException {
        assertEquals("The file is not valid:\n[Line [5], group error: [Footer [ZZZ] has group count [6] but [5]"
                + " groups were found]\n]", validate(write("ZZZ|5|", "ZZZ|6|")));
    }

    @Test
    public void reportsAWrongChecksumOnlyWhenTheChecksumBoxIsTicked() throws IOException {
        // The footer checksum is changed by one. The first validation passes because the checksum
        // box starts unticked.
        final File file = write("|320300099|", "|320300098|");
        assertEquals(VALID, validate(file));
        final AbstractButton box = (AbstractButton) find(sValidation, AbstractButton.class, "Check checksum").get(0);
        box.setSelected(true);
        try {
            // The unaltered sample must stay valid with the box ticked, so the check passes when
            // the checksum matches.
            assertEquals(VALID, validate(new File("samples/betta/sample.txt")));
            assertEquals("The file is not valid:\n[Line [5], group error: [Footer [ZZZ] has checksum [320300098]"
                    + " but the calculated checksum is [320300099]]\n]", validate(file));
        } finally {
            // Unticked again so later tests see the default.
            box.setSelected(false);
        }
    }

    @Test
    public void reportsAnUnknownFlow() throws IOException {
        assertEquals("The file is not valid:\n[Flow error: [Flow [B0099] version [001] is not in the catalogue]\n]",
                validate(write("|B0001001|", "|B0099001|")));
    }

    @Test
    public void reportsADeletedFlowUnlessDeletedFlowsAreAllowed() throws IOException {
        final File file = write("|B0001001|", "|B0002001|");
        assertEquals("The file is not valid:\n[Flow error: [Flow [B0002] version [001] has been deleted from the"
                + " catalogue]\n]", validate(file));
        // The flow factory is shared. Allowing deleted flows lets validation pass the flow check
        // and reach the group error; it is switched back off in the finally block.
        sValidation.getFlowFactory().setAllowDeletedFlows(true);
        try {
            final String result = validate(file);
            assertTrue(result, result.contains("Line [3], group error: [Group [RDG] is not known for this flow]"));
        } finally {
            sValidation.getFlowFactory().setAllowDeletedFlows(false);
        }
    }

    @Test
    public void reportsABadRoleEvenAfterAResponseFile() throws IOException {
        // The response file is validated first and its result ignored, so this checks that a bad
        // role is still reported in the run that follows a response file.
        validate(new File("samples/betta/response.txt"));
        assertEquals("The file is not valid:\n[Line [1], item error: [Item [MESSAGEROLE] [Message Role]: value [Q] is"
                + " not one of the allowed values]\n]", validate(write("|D|", "|Q|")));
    }

    @Test
    public void reportsAnUnknownHeader() throws IOException {
        assertEquals("The file is not valid:\n[Flow error: [Unrecognised header [XYZ] ([BETTA])]\n]",
                validate(write("AAA|", "XYZ|")));
    }

    @Test
    public void bulkValidatesEachFileOfADirectory() throws IOException {
        final Path dir = Files.createTempDirectory("betta-bulk");
        // One unaltered copy and one copy with the bad site type; results name each file.
        Files.copy(new File("samples/betta/sample.txt").toPath(), dir.resolve("a.txt"));
        Files.copy(write("|A1|", "|Z9|").toPath(), dir.resolve("b.txt"));
        final BettaBulkValidationPanel bulk = (BettaBulkValidationPanel) tab(sWindow, "Bulk validation");
        bulk.getDirectoryChoosingPanel().setDirectory(dir.toFile());
        execute(bulk);
        final String results = bulk.getResults().getText();
        assertTrue(results, results.contains("[a.txt]: the file is valid"));
        assertTrue(results, results.contains("[b.txt]: the file is not valid:\n[Line [2], item error: [Item [B0002]"));
    }

    @Test
    public void buildsTheStructureOfAFlow() {
        final StructurePanel panel = (StructurePanel) tab(sWindow, "Structure");
        execute(panel);
        final String xml = panel.getDisplay().getText();
        assertTrue(xml, xml.contains("<requirement from=\"BSC Party\" to=\"System Operator\" version=\"1.0\"/>"));
        assertTrue(xml, xml.contains("<change changeRequest=\"101\" version=\"1.0\">Settlement flow added</change>"));
        // Whitespace is collapsed to single spaces because "." does not match line breaks. The
        // pattern needs RDG, with condition 1:* at level 2, to close inside the SIT group.
        assertTrue(xml, xml.replaceAll("\\s+", " ").matches(".*<group groupCode=\"SIT\".*<value desc=\"Generator\">A1"
                + "</value>.*<group groupCode=\"RDG\" groupCondition=\"1:\\*\".* level=\"2\">.*</group> </group>.*"));
    }

    @Test
    public void validatesAnItemAndValue() {
        final ItemPanel panel = (ItemPanel) tab(sWindow, "Item");
        panel.getItemInputPanel().setItem("B0002");
        panel.getItemInputPanel().setValue("B2");
        execute(panel);
        assertEquals("Item is valid", panel.getResults().getText());
        panel.getItemInputPanel().setValue("B3");
        execute(panel);
        assertEquals("Item [B0002] [Site Type]: value [B3] is not one of the allowed values", panel.getResults().getText());
    }

    @Test
    public void buildsTheDictionaryEntryOfAnItem() {
        final DicPanel panel = (DicPanel) tab(sWindow, "DIC");
        // No item is set here, so this uses whatever item the panel holds; the console test
        // restores that item for this reason.
        execute(panel);
        final String xml = panel.getDisplay().getText();
        assertTrue(xml, xml.contains("<ItemName>Settlement Amount</ItemName>"));
        assertTrue(xml, xml.contains("<LogicalFormat>Unsigned number, length [6], [2] decimal places</LogicalFormat>"));
        assertTrue(xml, xml.contains("<History ChangeNo=\"102\" Version=\"1.1\">Amount widened to 6,2</History>"));
    }

    @Test
    public void itemAndDicTabsShowWhatTheirRunLoggedInTheConsole() {
        final ItemPanel item = (ItemPanel) tab(sWindow, "Item");
        item.getItemInputPanel().setItem("B0004");
        item.getItemInputPanel().setValue("20251341");
        execute(item);
        assertTrue(console(item), console(item).contains("Cannot parse date [20251341]"));
        final DicPanel dic = (DicPanel) tab(sWindow, "DIC");
        final String shown = dic.getItemInputPanel().getItem();
        // The logback logger for the structure package is raised to DEBUG only for the DIC run.
        // setLevel(null) makes it inherit its level again.
        final Logger logger = (Logger) LoggerFactory.getLogger("uk.co.zaltenex.valid8.structure");
        logger.setLevel(Level.DEBUG);
        try {
            dic.getItemInputPanel().setItem("B9999");
            execute(dic);
        } finally {
            logger.setLevel(null);
            // Puts back the item the panel showed before, so other DIC runs see it unchanged.
            dic.getItemInputPanel().setItem(shown);
        }
        // The console must hold exactly the one message for the unknown item.
        assertEquals("Data item [B9999] is not in the catalogue\n", console(dic));
    }

    @Test
    public void listsTheFlowsWithOrWithoutDeletedOnes() {
        final FlowsPanel panel = (FlowsPanel) tab(sWindow, "Flows");
        execute(panel);
        final String active = panel.getDisplay().getText();
        // Without deleted flows, B0002 is absent from the list.
        assertTrue(active, active.contains("B0001") && active.contains("X0NNN") && !active.contains("B0002"));
        panel.getYesNo().setTrueOrFalse(true);
        try {
            execute(panel);
            assertTrue(panel.getDisplay().getText().contains("B0002"));
        } finally {
            panel.getYesNo().setTrueOrFalse(false);
        }
    }

    @Test
    public void showsTheDatabaseAndCatalogueVersion() {
        final List<String> fields = new ArrayList<String>();
        // The database screen is fetched by bean name. Its text fields are read in search order:
        // catalogue version, driver, URL, user.
        for (final Component c : find((Container) sCtx.getBean("v8_betta_gui_databaseScreen"), JTextComponent.class, null)) {
            fields.add(((JTextComponent) c).getText());
        }
        assertEquals("[1.1, org.h2.Driver, jdbc:h2:mem:betta;DB_CLOSE_DELAY=-1, sa]", fields.toString());
    }
}
