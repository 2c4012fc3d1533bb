/*
 * Holds one Block per row of a barcode matrix and expands them into a byte matrix scaled by
 * whole-number factors, with rows flipped top to bottom. current selects the row that currentBlock
 * returns.
 */
package app.barcode;

import java.lang.reflect.Array;

import app.matrix.Block;

public final class BarcodeGrid {
    public final Block[] blocks;
    public int current;
    public final int columnWidth;
    public final int rowCount;

    public BarcodeGrid(int rows, int cols) {
        blocks = new Block[rows];
        for (int i = 0, m = blocks.length; i < m; i++) {
            // Each block is built with size cols * 17 + 69 and a second argument of 3; for cols 2
            // the size is 103.
            blocks[i] = new Block(cols * 17 + (4 * 17) + 1, 3);
        }
        this.columnWidth = cols * 17;
        this.rowCount = rows;
        // Starts at -1, so currentBlock throws until current is set to a valid row.
        this.current = -1;
    }

    public Block currentBlock() {
        return blocks[current];
    }

    /**
     * Builds the matrix scaled by {@code h} horizontally and {@code v} vertically,
     * with the rows in reverse order.
     */
    public byte[][] scaleMatrix(int h, int v) {
        int width = columnWidth * h;
        int height = rowCount * v;
        byte[][] matrix = (byte[][]) Array.newInstance(byte.class, height, width);
        int offset = 0;
        for (int i = 0; i < height; i++) {
            // Output row i comes from block i / v and is stored at height - i - 1. With 2 rows and
            // v 3, rows 0 to 2 come from block 0 and land at 5, 4 and 3.
            offset = height - i - 1;
            Block blk = blocks[i / v];
            byte[] row = new byte[((byte[]) blk.data).length * h];
            for (int j = 0, m = row.length; j < m; j++) {
                // Each data byte is repeated h times, so the row length follows the block's data
                // length rather than width.
                row[j] = ((byte[]) blk.data)[j / h];
            }
            matrix[offset] = row;
        }
        return matrix;
    }

}
