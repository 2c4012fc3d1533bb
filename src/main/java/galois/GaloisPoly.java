/*
 * Represents a polynomial over a GaloisField as coefficients ordered from highest degree down. The
 * coefficients are kept normalized so that only the zero polynomial has a leading zero. Addition
 * XORs aligned coefficients, which serves as both sum and difference, matching the field's
 * XOR-based table construction. multiplyByMonomial scales each coefficient through the field's log
 * and exp tables, then shifts by appending zeros. toString prints nonzero coefficients as powers
 * of the generator a, read from the field's log table.
 */
package galois;

public final class GaloisPoly {

    public final GaloisField field;
    public final int[] coefficients;

    /**
     * Returns a new GaloisPoly with the specified coefficients and field. The coefficients are
     * arranged with the highest-degree term first. Leading zeros are stripped in a copy of
     * <b>coefficients</b>, unless all coefficient values are zero.
     *
     * @param field the GF
     * @param coefficients an array of coefficient values
     */
    public GaloisPoly(final GaloisField field, final int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        final var coefficientsLength = coefficients.length;
        // Example: {0, 0, 7} becomes {7} and {0, 0} becomes {0}. When nothing is stripped the
        // caller's array itself is kept, so later writes to it change this polynomial.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero (unless single 0 coefficient)
            var firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(
                        coefficients,
                        firstNonZero,
                        this.coefficients,
                        0,
                        this.coefficients.length);
            }
        } else {
            // Leading term is already non-zero, or is the single 0 coefficient;
            // no need to copy coefficients
            this.coefficients = coefficients;
        }
    }

    /**
     * Correct only because the constructor strips leading zeros, which leaves {0} as the one
     * normalized form starting with 0.
     */
    public boolean isZero() {
        return coefficients[0] == 0;
    }

    @Override
    public String toString() {
        final var coefficients = this.coefficients;
        var result = new StringBuilder(8 * (coefficients.length - 1));
        // degree counts down from length - 1 to 0, so index length - 1 - degree walks the array
        // from its start. Example, in any shown field where logTable[2] == 1: {1, 2, 1} prints
        // "x^2 + ax + 1". The leading 1 is omitted because its degree is nonzero, and the constant
        // 1 prints as '1' because its log is 0.
        for (var degree = coefficients.length; --degree >= 0;) {
            var coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient == 0) {
                continue;
            }
            if (coefficient < 0) {
                result.append(" - ");
                coefficient = -coefficient;
            } else {
                if (result.length() > 0) {
                    result.append(" + ");
                }
            }
            if (degree == 0 || coefficient != 1) {
                if (coefficient == 0) {
                    throw new IllegalArgumentException();
                }
                var alphaPower = field.logTable[coefficient];
                if (alphaPower == 0) {
                    result.append('1');
                } else if (alphaPower == 1) {
                    result.append('a');
                } else {
                    result.append("a^");
                    result.append(alphaPower);
                }
            }
            if (degree != 0) {
                if (degree == 1) {
                    result.append('x');
                } else {
                    result.append("x^");
                    result.append(degree);
                }
            }
        }
        return result.toString();
    }

    /**
     * Adds (equivalently subtracts) two polynomials over the same field.
     */
    public GaloisPoly add(final GaloisPoly other) {
        final var field = this.field;
        // GaloisField does not override equals, so this check requires the very same field object.
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // These shortcuts return an operand itself rather than a new polynomial.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        var smallerCoefficients = this.coefficients;
        var largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            final var temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }

        final var sumDiff = new int[largerCoefficients.length];
        final var lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // Copy high-order terms only found in higher-degree polynomial's coefficients
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        // Coefficients are aligned at the low-order end. Example: {1, 2, 3} + {4, 5} has
        // lengthDiff 1 and gives {1, 2^4, 3^5} = {1, 6, 6}. {1, 2} + {1, 3} gives {0, 1}, which
        // the constructor trims to {1}.
        for (var i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }

        return new GaloisPoly(field, sumDiff);
    }

    /**
     * @return this polynomial multiplied by coefficient * x^degree
     */
    public final GaloisPoly multiplyByMonomial(final int degree, final int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        final var field = this.field;
        if (coefficient == 0) {
            return field.zero;
        }
        final var coefficients = this.coefficients;
        final var size = coefficients.length;
        // The trailing degree slots stay 0, which is what multiplies by x^degree. Example: {c0,
        // c1} with degree 2 and coefficient k gives {c0·k, c1·k, 0, 0}.
        final var product = new int[size + degree];
        for (var i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPoly(field, product);
    }

}
