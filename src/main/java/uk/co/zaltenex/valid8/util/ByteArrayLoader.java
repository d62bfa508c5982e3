/*
 * Reads a whole file into a byte array by copying it in fixed-size chunks into an in-memory
 * stream.
 */
package uk.co.zaltenex.valid8.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Loads the content of a file into a byte array.
 */
public class ByteArrayLoader {

	/**
	 * Chunk size for each read; setBufferSize changes it for later calls.
	 */
	private int mBufferSize = 1024;

	public byte[] getData(File aFile) throws IOException {

		FileInputStream is = new FileInputStream(aFile);

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			byte[] buff = new byte[mBufferSize];
			int count = 0;

			// read returns -1 only at end of file, and a zero count is skipped rather than
			// written.
			while ((count = is.read(buff, 0, mBufferSize)) != -1) {
				if (count != 0) {
					baos.write(buff, 0, count);
				}
			}

			return baos.toByteArray();
		} finally {
			// Closes the file even when reading fails; a failing close surfaces as IOException.
			is.close();
		}
	}

	public void setBufferSize(int aBufferSize) {
		mBufferSize = aBufferSize;
	}

}
