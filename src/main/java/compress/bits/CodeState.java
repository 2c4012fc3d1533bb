package compress.bits;

/**
 * Immutable intermediate compression result.
 *
 * <p>Each instance accounts for the number of bits produced so far and points back to its last
 * instruction, so the instructions form a singly-linked list from last to first.
 */
public final class CodeState {

  /** Initial state: no instructions, type 0, an empty literal run and no cost. */
  public static final CodeState START = new CodeState(BitOp.ROOT, 0, 0, 0);

  public final BitOp prev; // Last instruction; earlier ones are reached through it.
  public final int type; // Current code type, an index into the code tables.
  public final int length; // Byte length of the current literal run.
  public final int cost; // Total number of bits including this state.

  /**
   * Returns new state with one more literal byte.
   *
   * <p>{@code position} is the offset of that byte in the input. It is used to flush the literal
   * run once it reaches 2078 bytes.
   */
  public final CodeState advance(int position) {
    // Types 4 and 2 switch to type 0 before a literal byte; other types keep their type.
    BitOp op = prev;
    int type = this.type;
    int cost = this.cost;
    if (type == 4 || type == 2) {
      // Transition to type 0 first.
      int y = CodeTables.TRANSITION_BITS[type][0];
      // Transition entries hold the code width in the high 16 bits and the code in the low 16
      // bits.
      int bits = y >> 16;
      op = new CodeOp(op, y & 0xffff, bits);
      cost += bits;
      type = 0;
    }
    // Each literal byte costs 8 bits; starting a run or passing 31 bytes adds a 10-bit header,
    // and passing 62 bytes widens the length by one more bit.
    int length = this.length;
    cost += (length == 0 || length == 31 ? 18 : length == 62 ? 9 : 8);
    length += 1;
    CodeState state = new CodeState(op, type, length, cost);
    // flush takes the offset just past the run; a 2078-byte run ending at offset 2077 starts at 0.
    return length == 2078 ? state.flush(position + 1) : state;
  }

  /** Ends the current literal run by appending a LiteralOp for it. */
  public final CodeState flush(int position) {
    // Cost is unchanged here because advance already counted each literal byte and its headers.
    if (length == 0) {
      return this; // nothing to flush
    }
    BitOp op = prev;
    op = new LiteralOp(op, position - length, length);
    int bits = cost;
    return new CodeState(op, type, 0, bits);
  }

  /**
   * Appends CodeOp to the instruction chain.
   *
   * <p>If the type differs from the current one, a transition code is appended first. Codes are 4
   * bits wide for type 2 and 5 bits otherwise.
   */
  public final CodeState addCode(int type, int code) {
    int cost = this.cost;
    BitOp op = prev;
    if (type != this.type) {
      int y = CodeTables.TRANSITION_BITS[this.type][type];
      int bits = y >> 16;
      op = new CodeOp(op, y & 0xffff, bits);
      cost += bits;
    }
    int width = type == 2 ? 4 : 5;
    op = new CodeOp(op, code, width);
    // Length becomes 0 without emitting a LiteralOp, so a pending run must be flushed before this
    // call.
    return new CodeState(op, type, 0, cost + width);
  }

  /**
   * Appends a code from the transition code table followed by a 5-bit value, keeping the current
   * type.
   */
  public final CodeState addLengthCode(int prefix, int extraBits) {
    int bits;
    if (type == 2) {
      bits = 4;
    } else {
      bits = 5;
    }

    // The prefix code's width follows the current type, and the type stays unchanged.
    int t = CodeTables.TRANSITION_CODES[type][prefix];
    BitOp op = prev;
    op = new CodeOp(op, t, bits);
    op = new CodeOp(op, extraBits, 5);

    return new CodeState(op, type, 0, cost + bits + 5);
  }

  public CodeState(BitOp prev, int type, int length, int cost) {
    this.prev = prev;
    this.type = type;
    this.length = length;
    this.cost = cost;
  }

  /**
   * Returns true if this state, after switching to the other's type, costs no more bits than the
   * other.
   *
   * <p>If the other state has a literal run and this one has none or a longer one, 10 bits are
   * added to this state's cost.
   */
  public final boolean costsLessThan(CodeState other) {
    // Only the width half of the transition entry counts toward cost.
    int t = CodeTables.TRANSITION_BITS[type][other.type] >> 16;
    int cost = this.cost + t;
    if (other.length > 0 && (length == 0 || length > other.length)) {
      cost += 10;
    }
    // Equal costs count as cheaper.
    return cost <= other.cost;
  }

  /** Returns debug representation of object good for terminal. */
  @Override
  public final String toString() {
    return String.format("%s bits=%d bytes=%d",
        CodeTables.TYPE_NAMES[type], cost, length);
  }
}
