/*
 * Instruction that appends a stored code value as a fixed number of bits, linked to the
 * instruction before it.
 */
package compress.bits;

import bits.BitArray;

/** Immutable code value of a fixed bit width. */
public final class CodeOp extends BitOp {

  /**
   * Both fields are narrowed to short, so values passed to the constructor must fit in 16 bits.
   */
  public final short bits;
  public final short width;

  public CodeOp(BitOp prev, int bits, int width) {
    super(prev);
    this.bits = (short) bits;
    this.width = (short) width;
  }

  @Override
  public final void write(BitArray dst, byte[] text) {
    dst.appendBits(bits, width);
  }

  @Override
  public final String toString() {
    // Setting bit width adds a leading 1 that substring drops, leaving exactly width digits with
    // leading zeros: bits 3 at width 5 gives 35, "100011", then "<00011>".
    return "<" + Integer.toBinaryString(1 << width | bits & ((1 << width) - 1) | (1 << width))
        .substring(1) + ">";
  }
}
