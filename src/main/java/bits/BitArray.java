/*
 * Grows a bit sequence one bit at a time or up to 32 bits at once, storing bit i in int i / 32 at
 * position i % 32, so bit 0 is the low bit of the first int.
 */
package bits;

import java.util.Arrays;

/**
 * A simple, fast array of bits, represented compactly by an array of ints internally.
 */
public final class BitArray implements Cloneable {

    /**
     * Capacity is bits.length * 32. size counts only the bits appended so far and can be lower.
     */
    public int[] bits;
    public int size;

    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    /**
     * Keeps the given array itself, so the caller and this object share it.
     */
    public BitArray(int size, int[] bits) {
        this.bits = bits;
        this.size = size;
    }

    public final void ensureCapacity(int size) {
        // Grows to exactly enough ints for size bits and copies the old ints to the front. For
        // example, size 33 with one int needs (33 + 31) / 32 = 2 ints.
        if (size > bits.length << 5) {
            int[] newBits = new int[(size + 31) / 32];
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            bits[size / 32] |= 1 << (size & 0x1f);
        }
        ++size;
    }

    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            // Bits are read from the highest requested position down, so value 5 with numBits 3
            // appends 1, 0, 1; numBits 0 appends nothing.
            boolean bit = (((value >> (numBitsLeft - 1)) & 0x01) == 1);
            appendBit(bit);
        }
    }

    @Override
    public final Object clone() {
        // Copies the int array so the clone and the original do not share storage.
        int[] newBits = bits.clone();
        return new BitArray(size, newBits);
    }

    public final boolean getBit(int i) {
        // There is no check against size. An index past size but inside the array returns the
        // stored bit, which is false if it was never set.
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) o;
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    @Override
    public final int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(size + size / 8 + 1);
        for (int i = 0; i < size; i++) {
            // A space opens each group of eight bits, so the text starts with a space. For
            // example, bits 1101010010 print as " XX.X.X.. X.".
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }
}
