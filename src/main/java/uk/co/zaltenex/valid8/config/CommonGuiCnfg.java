package uk.co.zaltenex.valid8.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import uk.co.zaltenex.valid8.gui.ExecutePanel;
import uk.co.zaltenex.valid8.gui.StandardPanel;
import uk.co.zaltenex.valid8.gui.TextAreaAppender;
import uk.co.zaltenex.valid8.gui.TrueFalseSelector;

/**
 * Common Gui Implementation beans.
 */
@Configuration
@Component
public class CommonGuiCnfg {

    /**
     * @return New object each time.
     */
    @Bean(name = V8BeanNames.V8_GUI_DIC_EXECUTE_PANEL)
    @Scope("prototype")
    public ExecutePanel dicExecutePanel() {

        // The three ExecutePanel beans differ only in their caption key. Prototype scope gives
        // every requester a separate panel, so a caption is never shared.
        ExecutePanel panel = new ExecutePanel();
        panel.setCaption("v8.gui.button.dic");

        return panel;
    }

    /**
     * @return New object each time.
     */
    @Bean(name = V8BeanNames.V8_GUI_STRUCTURE_EXECUTE_PANEL)
    @Scope("prototype")
    public ExecutePanel structureExecutePanel() {

        // This is the same panel type as the dic panel, with the structure caption key.
        ExecutePanel panel = new ExecutePanel();
        panel.setCaption("v8.gui.button.structure");

        return panel;
    }

    /**
     * @return New object each time.
     */
    @Bean(name = V8BeanNames.V8_GUI_TRUE_FALSE_SELECTOR)
    @Scope("prototype")
    public TrueFalseSelector trueFalseSelector() {

        return new TrueFalseSelector();
    }

    /**
     * @return New object each time.
     */
    @Bean(name = V8BeanNames.V8_GUI_TEXT_AREA_APPENDER)
    @Scope("prototype")
    public TextAreaAppender textAreaAppender() {

        // Logback drops every event sent to an appender that has not been started.
        final TextAreaAppender appender = new TextAreaAppender();
        appender.start();
        return appender;
    }

    /**
     * @return New object each time.
     */
    @Bean(name = V8BeanNames.V8_GUI_EXECUTE_PANEL)
    @Scope("prototype")
    public ExecutePanel executePanel() {

        // This is the same panel type again, with the generic execute caption key.
        ExecutePanel panel = new ExecutePanel();
        panel.setCaption("v8.gui.button.execute");

        return panel;
    }

    /**
     * @return New object each time.
     */
    @Bean(name = V8BeanNames.V8_GUI_STANDARD_PANEL)
    @Scope("prototype")
    public StandardPanel standardPanel() {

        return new StandardPanel();
    }
}
