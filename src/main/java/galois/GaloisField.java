package galois;

/**
 * Exp and log tables for GF(size) with generator alpha = 2. Size must be a power of two, because
 * reduction masks with size - 1.
 */
public final class GaloisField {

    // Predefined fields as (primitive polynomial, size, generator base)
    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);

    public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1);

    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);

    public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1);

    public static final GaloisField FIELD_256_BASE0 = new GaloisField(0x011D, 256, 0);

    public static final GaloisField FIELD_256_BASE1 = new GaloisField(0x012D, 256, 1);

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zero;
    public final int primitive;
    public final int size;
    public final int generatorBase;

    /**
     * Create a representation of GF(size) using the given primitive polynomial.
     *
     * @param primitive irreducible polynomial whose coefficients are represented by the bits of an
     *     int, where the least-significant bit represents the constant coefficient
     * @param size the size of the field
     * @param generatorBase the 0- or 1-based factor b of the generator polynomial
     */
    public GaloisField(final int primitive, final int size, final int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        var x = 1;
        for (var i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            // Reduce modulo the primitive polynomial. In FIELD_16 the powers run 1, 2, 4, 8, then
            // 16 ^ 0x13 = 3 (kept after & 15).
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Powers repeat every size - 1 steps, so expTable[size - 1] is 1 again. Stopping here
        // keeps logTable[1] at 0.
        for (var i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zero = new GaloisPoly(this, new int[] {0});
        new GaloisPoly(this, new int[] {1});
    }

    @Override
    public String toString() {
        final var hex = Integer.toHexString(primitive);
        return "GF(0x" + hex + ',' + size + ')';
    }

    /**
     * @return product of the two arguments
     */
    public int multiply(final int a, final int b) {
        // Zero has no logarithm, and logTable[0] = 0 would wrongly give 1.
        if (a == 0 || b == 0) {
            return 0;
        }
        final int logSum = logTable[a] + logTable[b];
        // alpha^(size-1) = 1, so exponents wrap. In GF(16), 14 + 3 = 17 becomes 17 % 15 = 2.
        return expTable[logSum % (size - 1)];
    }
}
