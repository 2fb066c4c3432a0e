/*
 * Holds the buffering and output-length rules shared by block codecs, while subclasses supply the
 * per-block encode and decode steps and isInAlphabet. The public encode(byte[]) and decode(byte[])
 * first reset all state, then pass the whole input to the abstract method, then call it again with
 * length -1, and finally copy every buffered byte out through readResults. ensureBufferSize grows
 * d until e plus the requested size fits. e marks the end of the written bytes and k marks the
 * next byte that readResults copies. All of this state sits in mutable fields, so one instance
 * holds one conversion at a time.
 */
package org.apache.commons.codec.binary;

public abstract class BaseNCodec {
    private final int a;
    private final int i;
    protected final int c_3;
    private final int j;
    /**
     * Output buffer. It is null before the first ensureBufferSize call and again once readResults
     * has read every written byte.
     */
    protected byte[] d;
    /**
     * End of the written bytes in d.
     */
    protected int e;
    /**
     * Next unread position in d. It stays between 0 and e.
     */
    private int k;
    /**
     * When f is set and d is null, readResults returns -1 instead of 0.
     */
    protected boolean f;
    protected int g;
    protected int h;
    protected final byte b = 61;

    abstract void encode(byte[] bArr, int offset, int length);

    abstract void decode(byte[] bArr, int offset, int length);

    protected abstract boolean isInAlphabet(byte value);

    protected BaseNCodec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int lineSeparatorLength) {
        this.a = unencodedBlockSize;
        this.i = encodedBlockSize;
        // Line length is rounded down to whole encoded blocks, e.g. 76 with block size 4 stays 76
        // and 75 becomes 72; 0 turns wrapping off.
        this.c_3 = lineLength > 0 && lineSeparatorLength > 0 ? (lineLength / encodedBlockSize) * encodedBlockSize : 0;
        this.j = lineSeparatorLength;
    }

    /**
     * The first call allocates getDefaultBufferSize() bytes; later calls double the buffer, keeping
     * the written bytes and the read position.
     */
    private void resizeBuffer() {
        // A new buffer also resets both positions, so a fresh buffer always starts empty.
        if (this.d == null) {
            this.d = new byte[getDefaultBufferSize()];
            this.e = 0;
            this.k = 0;
        } else {
            byte[] b = new byte[(this.d.length * 2)];
            // Copying the whole old array keeps every byte between k and e at the same index.
            System.arraycopy(this.d, 0, b, 0, this.d.length);
            this.d = b;
        }
    }

    /**
     * Drops the buffer and clears the positions and the f, g and h state, so each public encode or
     * decode call starts from nothing.
     */
    private void reset() {
        this.d = null;
        this.e = 0;
        this.k = 0;
        this.g = 0;
        this.h = 0;
        this.f = false;
    }

    int available() {
        // Bytes written but not yet read; 0 when no buffer exists.
        return this.d != null ? this.e - this.k : 0;
    }

    /**
     * Grows only when d is null or too short for size more bytes after e. An existing buffer with
     * enough room is kept as it is.
     */
    protected void ensureBufferSize(int size) {
        if (this.d == null || this.d.length < this.e + size) {
            resizeBuffer();
        }
    }

    protected int getDefaultBufferSize() {
        return 8192;
    }

    /**
     * Copies at most i unread bytes and drops the buffer once all are read. Returns -1 only when f
     * is set and no buffer is left, else 0.
     */
    int readResults(byte[] b, int offset, int i) {
        if (this.d != null) {
            int readLen = Math.min(available(), i);
            System.arraycopy(this.d, this.k, b, offset, readLen);
            this.k += readLen;
            if (this.k >= this.e) {
                this.d = null;
            }
            return readLen;
        } else if (this.f) {
            return -1;
        } else {
            return 0;
        }
    }

    public byte[] decode(byte[] obj) {
        reset();
        if (obj == null || obj.length == 0) {
            // Null and empty input are returned as the same reference, unconverted.
            return obj;
        }
        decode(obj, 0, obj.length);
        // The -1 call follows the whole input, so whatever it adds is counted in e below.
        decode(obj, 0, -1);
        byte[] buf = new byte[this.e];
        readResults(buf, 0, buf.length);
        return buf;
    }

    public byte[] encode(byte[] obj) {
        reset();
        if (obj == null || obj.length == 0) {
            return obj;
        }
        encode(obj, 0, obj.length);
        encode(obj, 0, -1);
        byte[] result = new byte[(this.e - this.k)];
        readResults(result, 0, result.length);
        return result;
    }

    /**
     * Returns true at the first byte that equals b or that isInAlphabet accepts. A null or empty
     * array gives false.
     */
    protected boolean containsAlphabetOrPad(byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        }
        for (byte element : arrayOctet) {
            if (this.b == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }

    public long getEncodedLength(byte[] pArray) {
        // Example: a=3, i=4, c_3=76, j=2 and 10 bytes give 4 blocks, 16 bytes, one separator, so
        // 18.
        long len = (pArray.length + this.a - 1) / this.a;
        long len2 = len * this.i;
        if (this.c_3 > 0) {
            // Adds j separator bytes for each started line of c_3 characters. With c_3=76, a
            // 76-character output gets one separator and a 77-character output gets two.
            len2 += (this.c_3 + len2 - 1) / this.c_3 * this.j;
        }
        return len2;
    }
}
