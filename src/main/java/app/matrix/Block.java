package app.matrix;

// ZXing pdf417 BarcodeRow, whose constructor the library keeps package-private: one row of modules.
public final class Block {
    public final Object data;

    public Block(int width, int kind) {
        this.data = new byte[width];
    }
}
