package uk.co.zaltenex.valid8.formatter;

import org.springframework.context.ApplicationContext;

import uk.co.zaltenex.valid8.config.V8BeanNames;
import uk.co.zaltenex.valid8.exporter.XmlExporter;
import uk.co.zaltenex.valid8.parser.BuildOptions;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.parser.Valid8FlowFactory;
import uk.co.zaltenex.valid8.util.XmlWriter;

/**
 * Validates flow data with a program's own flow factory, exporting formfill XML as a caller does.
 */
public final class Formfill {

    private Formfill() {
    }

    /** Loads the data through a new v8_X_FlowFactory of the program, and returns the factory. */
    public static Valid8FlowFactory load(final ApplicationContext aContext, final String aProgram, final byte[] aData)
            throws Exception {
        return load(aContext, aProgram, aData, V8BeanNames.V8_FORMFILL_XML_EXPORTER);
    }

    /** As load, exporting through the named exporter bean. */
    public static Valid8FlowFactory load(final ApplicationContext aContext, final String aProgram, final byte[] aData,
            final String aExporter) throws Exception {
        Valid8FlowFactory factory = (Valid8FlowFactory) aContext.getBean("v8_" + aProgram + "_FlowFactory");
        factory.setBuildOptions(new BuildOptions() {
            public boolean buildUsingExporter(String aFile, String aVersion, String aSource) {
                return true;
            }

            public boolean buildForScrollableDataset(String aFile, String aVersion, String aSource) {
                return false;
            }
        });
        factory.setExporter((XmlExporter) aContext.getBean(aExporter));
        factory.loadFlow(aData, "sample");
        return factory;
    }

    /** The formfill XML the factory exported, as text. */
    public static String document(final ApplicationContext aContext, final Valid8FlowFactory aFactory) throws Exception {
        return ((XmlWriter) aContext.getBean(V8BeanNames.V8_XML_STRUCTURE_WRITER))
                .domToString(((XmlExporter) aFactory.getExporter()).getDocument());
    }

    public static int errorCount(final ErrorHandler aErrors) {
        return aErrors.getFlowErrorCount() + aErrors.getGroupErrorCount() + aErrors.getItemErrorCount();
    }
}
