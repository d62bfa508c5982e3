package uk.co.zaltenex.valid8.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Supports LF text files (no CR encountered in file).
 * Optimised version of {@link BufferedReader}.
 * 
 * 
 */
public class LfOnlyBufferedReader extends BufferedReader {

	/** Line feed. */
	private static final char LF = '\n';

    /** The reader. */
    private Reader mIn;

    /** The character buffer. */
    private char[] mBuffer;

    /** The current buffer position. */
    private int mPos;

    /** The current limit. */
    private int mLimit;

    /** A flag indicating whether a mark has been set or invalidated. */
    private int mMarkPos = -1;

    /** The default buffer size. */
    public static final int DEFAULT_BUFFER_SIZE = 8192;

    /** Optionally reusable String buffer. */
    private StringBuffer mBuff;

    /**
     * {@inheritDoc}
     */
    public LfOnlyBufferedReader(final Reader aIn) {
        this(aIn, DEFAULT_BUFFER_SIZE);
    }

    /**
     * {@inheritDoc}
     */
    public LfOnlyBufferedReader(final Reader aIn, final int aSize) {
        // The size must be positive; it is the lookahead buffer, and with no mark the most chars
        // held between refills.
        super(aIn);
        if (aSize <= 0) {
            throw new IllegalArgumentException("Illegal buffer size: " + aSize);
        }
        mIn = aIn;
        mBuffer = new char[aSize];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() throws IOException {
        // super.lock is the wrapped reader, set by the BufferedReader constructor, so this reader
        // shares its lock with aIn. Nulling mIn makes every later call fail in checkStatus.
        synchronized (super.lock) {
            if (mIn != null) {
                mIn.close();
            }
            mIn = null;
            mBuffer = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean markSupported() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void mark(final int aReadLimit) throws IOException {

        // Checked before taking the lock, so a bad limit never touches the buffer state.
        if (aReadLimit < 0) {
            throw new IllegalArgumentException("Read-ahead limit is negative");
        }

        synchronized (super.lock) {

            checkStatus();

            // The buffer must hold aReadLimit chars from the current position; when it can't,
            // unread chars are moved to index 0 and the array is grown if needed.
            if (mPos + aReadLimit > mLimit) {

                char[] oldBuffer = mBuffer;

                // No need to copy the buffer from index 0 to mark if 
                // there is currently no valid mark, its going to be invalidated.
                int extraBuffSpace = 0;
                if (mPos > mLimit) {
                    extraBuffSpace = 1;
                }

                if (aReadLimit + extraBuffSpace > mLimit) {
                    mBuffer = new char[aReadLimit + extraBuffSpace];
                }

                // mLimit becomes the count of unread chars, e.g. mPos 100 and mLimit 300 copy 200
                // chars to indexes 0 to 199.
                mLimit -= mPos;
                if (mLimit >= 0) {
                    System.arraycopy(oldBuffer, mPos, mBuffer, 0, mLimit);
                    mPos = 0;
                }
            }

            // When we get to the end of the buffer we have 
            // to check to see if we need to stash a mark.
            if (mLimit < 0) {
                // We don't have to move anything because we aren't 
                // stashing anything
                mPos = 1;
                mLimit = 0;
                mMarkPos = 0;
            } else {
                // reset returns here for as long as mMarkPos stays non-negative; fill, read and
                // skip set it to -1 when they discard the marked chars.
                mMarkPos = mPos;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reset() throws IOException {
        synchronized (super.lock) {
            checkStatus();
            // A negative mark means none was set, or a refill or long skip has dropped it.
            if (mMarkPos < 0) {
                throw new IOException("mark never set or invalidated");
            }
            if (mLimit > 0) {
                mPos = mMarkPos;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean ready() throws IOException {
        synchronized (super.lock) {
            checkStatus();
            // True when buffered chars remain; otherwise the wrapped reader decides.
            return mPos < mLimit || mIn.ready();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int read(final char aBuff[], final int aOffset, int aCount) throws IOException {

        // Bounds are checked before the lock, as in java.io readers.
        if ((aOffset < 0) || ((aOffset + aCount) > aBuff.length) || (aCount < 0)) {
            throw new IndexOutOfBoundsException();
        }

        synchronized (super.lock) {
            checkStatus();
            boolean retAtEndOfBuffer = false;

            // Make sure the lookahead buffer is completely loaded 
            // with buffer from the stream
            int avail = mLimit - mPos;
            // At most one buffer load is returned per call, so callers must loop for the rest.
            // When chars are already buffered they are returned alone, without reading from mIn.
            if (aCount > avail) { // Not enough buffer in lookahead buffer.
                if (avail > 0) {
                    // Use what's already in the buffer first
                    aCount = avail;
                } else {
                    // However, if we are performing a read without a mark set
                    // we need to copy the current buffer back from index 0. Otherwise
                    // we can overwrite the buffer.
                    if (mLimit == mBuffer.length) {
                        // A full buffer has no room for new chars behind the mark, so the mark is
                        // dropped.
                        mMarkPos = -1;
                    }

                    // When we get to the end of the buffer we have to check to 
                    // see if we need to stash a mark.
                    if (mPos > mLimit) {
                        retAtEndOfBuffer = true;
                        mPos--; // Won't matter if it becomes -1
                    }

                    if (mMarkPos < 0) {
                        // No mark has been set or it is invalidated
                        // We don't have to move anything because we aren't stashing anything
                        if (aCount >= mBuffer.length && !retAtEndOfBuffer) {
                            // Large read; bypass the lookahead buffer.
                            return mIn.read(aBuff, aOffset, aCount);
                        }

                        mPos = 0;
                        mLimit = 0;
                    }

                    // With a mark kept, new chars are appended after mLimit so the marked chars
                    // stay available for reset.
                    avail = mIn.read(mBuffer, mLimit, mBuffer.length - mLimit);
                    if (avail < aCount) {
                        if (avail <= 0) { // Did not get any chars.
                            // A result of 0 or -1 from the wrapped reader is passed straight back,
                            // and -1 means end of stream.
                            return avail;
                        }
                        aCount = avail;
                    }
                    mLimit += avail;
                }
            }

            System.arraycopy(mBuffer, mPos, aBuff, aOffset, aCount);
            mPos += aCount;
            return aCount;
        }

    }

    /**
     * Fills the input buffer, taking the mark into account if it is valid.
     */
    private int fill() throws IOException {
        checkStatus();

        // Invalidate the mark when the buffer is full; without a mark refill from the start.
        int count;
        if (mMarkPos >= 0 && mLimit == mBuffer.length) {
            mMarkPos = -1;
        }
        if (mMarkPos < 0) {
            mPos = 0;
            mLimit = 0;
        }

        // Returns the wrapped reader's count; -1 at end of stream leaves mLimit unchanged.
        count = mIn.read(mBuffer, mLimit, mBuffer.length - mLimit);
        if (count > 0) {
            mLimit += count;
        }
        return count;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int read() throws IOException {
        synchronized (super.lock) {
            checkStatus();

            if (mPos >= mLimit) {
                // Both 0 and -1 from fill are reported as end of stream.
                if (fill() <= 0) {
                    return -1;
                }
            }

            return mBuffer[mPos++];
        }
    }

    /**
     * Find the end of a line.
     */
    private int lineEnd(final int aLimit) {
        // Returns the index of the first LF from mPos, or aLimit when there is none before it.
        int i;
        for (i = mPos; i < aLimit; i++) {
            char ch = mBuffer[i];
            if (ch == LF) {
                break;
            }
        }
        return i;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String readLine() throws IOException {
        synchronized (super.lock) {
            checkStatus();

            // If the current buffer contains EOF this means that the last read from the 
            // buffer was the EOF.
            if (mPos > mLimit) {
                int ch = this.read(); // Buffer is now in the correct state ready to read the next line
                if (ch < 0) {
                    return null;
                }
            }
            String line;
            int i = lineEnd(mLimit);

            // Fast path: the whole line is in the buffer. Only LF ends a line, so a CR before it stays
            // in the returned string.
            if (i < mLimit) {
                // The line break was found within the valid buffer,
                // so we can get it directly from there
                line = String.valueOf(mBuffer, mPos, i - mPos);
                mPos = i + 1; // Line read and past its content.
                return line;
            } else {
                // No \n in current buffer so we need to combine several buffers
                // to make a line.
                if (mBuff == null) {
                    // Lazy init as if the line is large the buffer set to 200 is too small and its expensive in terms 
                    // of array copying and garbage collection to get it right if we start with default sizes.
                    mBuff = new StringBuffer(200);
                } else {
                    // Wipe out buff for reuse
                    mBuff.setLength(0);
                }

                // Append what we have and keep scanning
                mBuff.append(mBuffer, mPos, i - mPos);
                mPos = i; // Read up to the end of the buffer and then continue

                boolean eof = false;

                // We've come to the end of the buffer, and still haven't found the line break
                while (true) {
                    // When fill returns 0 the loop tries again; only -1 ends the line as end of
                    // stream.
                    if (mPos >= mLimit) {
                        if (fill() < 0) { // Fill this buffer and look further
                            eof = true;
                            break;
                        }
                        continue;
                    }

                    // Without a mark, fill restarts the buffer at index 0, so mPos is 0 here.
                    int ch = mBuffer[mPos++]; // It should have been moved back to the start of buffer

                    // The LF ends the line and is consumed, not stored.
                    if (ch == LF) {
                        break;
                    }

                    // The line end was not found so append more data to our line
                    i = lineEnd(mLimit);
                    // mPos - 1 is the char just read, so it goes into the line along with the rest up
                    // to the next LF or the buffer end.
                    mBuff.append(mBuffer, mPos - 1, i - (mPos - 1));
                    mPos = i;
                }

                // Null only when the stream ends with nothing collected; a final line with no LF is
                // still returned.
                if (mBuff.length() == 0 && eof) {
                    return null;
                } else {
                    line = mBuff.toString();
                    return line;
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long skip(final long aCount) throws IOException {
        synchronized (super.lock) {
            checkStatus();

            if (aCount < 0) {
                throw new IllegalArgumentException("skip value is negative");
            }

            if (aCount == 0) {
                return 0L;
            }

            // If there is an unread EOF marker remove it before attempting to skip
            if (mPos > mLimit) {
                if (this.read() < 0) {
                    return 0L;
                } else {
                    mPos--;
                }
            }

            // If there is enough in the buffer to handle the skip, do it.
            int avail = mLimit - mPos;
            // Strictly less: a skip equal to avail falls through, consumes the buffer and skips
            // nothing more.
            if (aCount < avail) {
                mPos += aCount;
                return aCount;
            }

            mPos = mLimit; // consume what we have
            // e.g. skipping 5000 with 200 buffered leaves 4800 to skip.
            long todo = aCount - avail;  // Remaining amount to skip

            // See if we have a small skip left 
            if (todo <= mBuffer.length) {
                // Small remainders go through fill so a valid mark can survive; each pass skips at
                // most one buffer load.
                while (todo > 0) { // Skip by reading in buffer fuls.
                    avail = fill();
                    if (avail <= 0) {
                        break;
                    }
                    if (avail > todo) {
                        avail = (int) todo;
                    }
                    mPos += avail;
                    todo -= avail;
                }

            } else {
                mMarkPos = -1; // Have to skip beyond the lookahead buffer 
                //so we have to invalidate the mark.
                todo -= mIn.skip(todo);
            }

            // Returns the chars actually skipped, fewer than aCount if the stream ends or the
            // wrapped skip stops short.
            return aCount - todo;
        }
    }

    /**
     * Checks to make sure that the invariants hold
     */
    private void checkStatus() throws IOException {
        // mIn is set to null only by close.
        if (mIn == null) {
            throw new IOException("Reader is closed");
        }
    }
}
