package uk.co.zaltenex.valid8;

import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

import org.h2.tools.RunScript;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Loads a program's sample catalogue (samples/X/catalogue.sql) into an in-memory database and
 * points the program's data source at it, then builds the program's Spring context.
 */
public final class SampleCatalogue {

    private SampleCatalogue() {
    }

    public static AnnotationConfigApplicationContext context(final String aProgram, final Class<?>... aConfigs) {
        final String url = "jdbc:h2:mem:" + aProgram + ";DB_CLOSE_DELAY=-1";
        try {
            RunScript.execute(url, "sa", "", "samples/" + aProgram + "/catalogue.sql", StandardCharsets.UTF_8, false);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        // System properties come before the program's property files in the Spring environment.
        System.setProperty("v8." + aProgram + ".db.url", url);
        return new AnnotationConfigApplicationContext(aConfigs);
    }
}
