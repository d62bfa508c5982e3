/*
 * Test helper that walks a Swing component tree to find components by class and, optionally, by
 * the text they show. It builds on that search to reach the main window's tab pane, a tab by its
 * title, a panel's Execute buttons and the text of a panel's Console tab. assertStarted combines
 * these lookups to check a freshly started window. Every method is static and keeps no state, so
 * each call searches the tree again.
 */
package uk.co.zaltenex.valid8.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

/**
 * Finds and presses the components of a program's main window, as a user would reach them.
 */
public final class Window {

    private Window() {
    }

    /** The components of aClass under aParent, those showing aText only when it is given. */
    public static List<Component> find(final Container aParent, final Class<?> aClass, final String aText) {
        final List<Component> found = new ArrayList<Component>();
        for (final Component c : aParent.getComponents()) {
            // Text is read only from buttons, text components and labels; any other component gets
            // null, so it can match only when aText is null.
            final String text = c instanceof AbstractButton ? ((AbstractButton) c).getText()
                    : c instanceof JTextComponent ? ((JTextComponent) c).getText()
                    : c instanceof JLabel ? ((JLabel) c).getText() : null;
            // A match is added before its children are searched, so the list comes out in
            // depth-first pre-order. A matching container still has its own children searched.
            if (aClass.isInstance(c) && (aText == null || aText.equals(text))) {
                found.add(c);
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, aClass, aText));
            }
        }
        return found;
    }

    public static JTabbedPane tabs(final Utility aWindow) {
        // Takes the first tab pane in search order; if the window has none, get(0) throws
        // IndexOutOfBoundsException.
        return (JTabbedPane) find(aWindow.getContentPane(), JTabbedPane.class, null).get(0);
    }

    public static Component tab(final Utility aWindow, final String aTitle) {
        final JTabbedPane tabs = tabs(aWindow);
        // indexOfTab gives -1 for an unknown title, and getComponentAt(-1) then throws, so a wrong
        // title fails at this point rather than returning null.
        return tabs.getComponentAt(tabs.indexOfTab(aTitle));
    }

    public static void execute(final Container aPanel) {
        // Presses every matching button in search order; doClick fires the action listeners before
        // it returns, so callers read the results straight afterwards.
        for (final Component button : find(aPanel, JButton.class, "Execute")) {
            ((JButton) button).doClick();
        }
    }

    /** The text of a panel's Console tab. */
    public static String console(final Valid8Panel aPanel) {
        // The first tab pane inside the panel is taken as its output tabs. The Console title is
        // looked up through the panel's own message key, so the lookup follows the panel's
        // messages.
        final JTabbedPane outputs = (JTabbedPane) find(aPanel, JTabbedPane.class, null).get(0);
        final JScrollPane console = (JScrollPane) outputs.getComponentAt(outputs.indexOfTab(aPanel.getMsg("v8.gui.tab.console")));
        return ((JTextArea) console.getViewport().getView()).getText();
    }

    /** The window has its six tabs, none empty, the Info menu, and a splash naming the profile. */
    public static void assertStarted(final Utility aWindow, final String aProfile) {
        final JTabbedPane tabs = tabs(aWindow);
        final List<String> titles = new ArrayList<String>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The tab title is the assertion message, so a failure names the empty tab.
            assertTrue(tabs.getTitleAt(i), tabs.getComponentAt(i) != null);
            titles.add(tabs.getTitleAt(i));
        }
        // Compares the exact titles in their order through List.toString.
        assertEquals("[Validation, Structure, Item, DIC, Flows, Bulk validation]", titles.toString());
        assertEquals(1, find(aWindow.getContentPane(), JMenu.class, "Info").size());
        // The splash is a separate window, so its content pane is searched on its own; exactly one
        // label must show the profile name.
        assertEquals(1, find(aWindow.getSplash().getContentPane(), JLabel.class, "Profile: [" + aProfile + "]").size());
    }
}
