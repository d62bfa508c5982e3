/*
 * Static helpers close a reader, an output stream or an input stream. Each does nothing for null
 * and turns a close IOException into Valid8Exception, keeping the IOException as the cause. Since
 * none declares IOException, Valid8Exception must be unchecked.
 */
package uk.co.zaltenex.valid8.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

import uk.co.zaltenex.valid8.Valid8Exception;

/**
 * IO related utility methods.
 * 
 * 
 */
public final class IoHelper {

	/**
	 * Private constructor, so the class is used only through its static methods.
	 */
	private IoHelper() {
	};

	public static void closeReader(final Reader aReader) {
		if (aReader != null) {
			try {
				aReader.close();
			} catch (final IOException ioe) {
				throw new Valid8Exception("Cannot close reader", ioe);
			}
		}
	}

	public static void closeOutputStream(final OutputStream aStream) {
		if (aStream != null) {
			try {
				aStream.close();
			} catch (final IOException ioe) {
				throw new Valid8Exception("Cannot close OutputStream", ioe);
			}
		}
	}

	public static void closeInputStream(final InputStream aStream) {
		if (aStream != null) {
			try {
				aStream.close();
			} catch (final IOException ioe) {
				throw new Valid8Exception("Cannot close InputStream", ioe);
			}
		}
	}

}
