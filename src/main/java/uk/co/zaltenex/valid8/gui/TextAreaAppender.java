/*
 * A logback appender that writes each event's formatted message, followed by a newline, into a
 * Swing text area. setTarget must be called before any event arrives or clear is used.
 */
package uk.co.zaltenex.valid8.gui;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.AppenderBase;

import java.text.MessageFormat;

import javax.swing.JTextArea;

public class TextAreaAppender extends AppenderBase<ILoggingEvent> {

	private JTextArea mTarget;
	
	public void setTarget(JTextArea aTarget){
		mTarget = aTarget;
	}
	
	public void clear(){
		mTarget.setText("");
	}
	
	@Override
	protected void append(ILoggingEvent aLog) {
		mTarget.append(MessageFormat.format("{0}\n",aLog.getFormattedMessage()));
		mTarget.repaint();
	}

	public void close() {
	}

	public boolean requiresLayout() {
		return false;
	}

	

}
