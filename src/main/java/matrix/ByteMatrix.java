/*
 * Fixed-size byte grid stored row by row as bytes[y][x], so every accessor takes x first but
 * indexes the row first; coordinates outside width or height throw ArrayIndexOutOfBoundsException.
 */
package matrix;

public final class ByteMatrix {
   public final byte[][] bytes;
   public final int width;
   public final int height;

   public ByteMatrix(int width, int height) {
      this.bytes = (byte[][])(new byte[height][width]);
      this.width = width;
      this.height = height;
   }

   public final byte get(int x, int y) {
      return this.bytes[y][x];
   }

   public final void set(int x, int y, int value) {
      // The int is narrowed to a byte, so 300 is stored as 44.
      this.bytes[y][x] = (byte)value;
   }

   public final void setBoolean(int x, int y, boolean value) {
      this.bytes[y][x] = (byte)(value ? 1 : 0);
   }

   @Override
   public final String toString() {
      // Capacity example: a 3 by 2 matrix reserves 14 chars, matching 12 cell chars plus 2
      // newlines.
      StringBuilder builder = new StringBuilder(this.width * 2 * this.height + 2);
      int y = 0;

      for(int rows = this.height; y < rows; ++y) {
         byte[] row = this.bytes[y];
         int x = 0;

         for(int columns = this.width; x < columns; ++x) {
            byte cell = row[x];
            String text;
            // A cell equal to 0 prints as a space and 0, a cell equal to 1 as a space and 1, and
            // any other value as two spaces.
            if (cell != 0) {
               if (cell != 1) {
                  text = "  ";
               } else {
                  text = " 1";
               }
            } else {
               text = " 0";
            }

            builder.append(text);
         }

         builder.append('\n');
      }

      String result = builder.toString();
      return result;
   }
}
