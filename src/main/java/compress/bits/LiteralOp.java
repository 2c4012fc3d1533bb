package compress.bits;

import bits.BitArray;

/** Run of raw bytes, written with a length header. */
public final class LiteralOp extends BitOp {

  /**
   * Both fields are stored as short, so offset and count are expected to fit in 16 signed bits.
   */
  public final short offset;
  public final short count;

  public LiteralOp(BitOp prev, int offset, int count) {
    super(prev);
    this.offset = (short) offset;
    this.count = (short) count;
  }

  @Override
  public final void write(BitArray dst, byte[] text) {
    for (int i = 0; i < count; ++i) {
      // A 5-bit escape and the length precede the run; runs of up to 62 bytes repeat it at byte 31.
      if (i == 0 || (i == 31 && count <= 62)) {
        dst.appendBits(31, 5);
        // A run over 62 bytes gets one header at byte 0 with count - 31 in 16 bits; a 100-byte run
        // stores 69.
        if (count > 62) {
          dst.appendBits(count - 31, 16);
        } else if (i == 0) {
          // A 40-byte run stores 31 here and then 9 in the second header at byte 31.
          dst.appendBits(Math.min(count, 31), 5);
        } else {
          dst.appendBits(count - 31, 5);
        }
      }
      dst.appendBits(text[offset + i], 8);
    }
  }

  @Override
  public final String toString() {
    return "<" + offset + "::" + (offset + count - 1) + ">";
  }
}
