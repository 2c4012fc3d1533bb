/*
 * Holds the Aztec encoder's mode names and two transition tables as public arrays, so the rest of
 * this package can read them.
 */
package compress.bits;

import java.util.Arrays;

// ZXing aztec HighLevelEncoder's MODE_NAMES, LATCH_TABLE and SHIFT_TABLE, which the library keeps package-private.
public final class CodeTables {

  public static final String[] TYPE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

  /**
   * Five rows of five entries, matching the five names above, with 0 on every diagonal cell.
   */
  public static final int[][] TRANSITION_BITS = {
      {0, 327708, 327710, 327709, 656318},
      {590318, 0, 327710, 327709, 656318},
      {262158, 590300, 0, 590301, 932798},
      {327709, 327708, 656318, 0, 327710},
      {327711, 656380, 656382, 656381, 0},
  };

  /**
   * 6 by 6. The static block first fills every cell with -1, then sets six cells, so -1 marks
   * every pair not set below.
   */
  public static final int[][] TRANSITION_CODES = new int[6][6];

  static {
    for (int[] table : TRANSITION_CODES) {
      Arrays.fill(table, -1);
    }
    TRANSITION_CODES[0][4] = 0;
    TRANSITION_CODES[1][4] = 0;
    TRANSITION_CODES[1][0] = 28;
    TRANSITION_CODES[3][4] = 0;
    TRANSITION_CODES[2][4] = 0;
    TRANSITION_CODES[2][0] = 15;
  }
}
