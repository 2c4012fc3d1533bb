package compress.bits;

import bits.BitArray;

// ZXing aztec encoder's Token, which the library keeps package-private: one instruction of the chain.
public abstract class BitOp {

  public static final BitOp ROOT = new CodeOp(null, 0, 0);

  public final BitOp prev;

  public BitOp(BitOp prev) {
    this.prev = prev;
  }

  public abstract void write(BitArray dst, byte[] text);
}
