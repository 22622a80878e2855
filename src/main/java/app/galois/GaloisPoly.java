package app.galois;

/** A polynomial over a GaloisField, coefficients from the highest degree down, no leading zeros. */
public final class GaloisPoly {

  public final GaloisField field;

  public final int[] coefficients;

  public GaloisPoly(GaloisField field, int[] coefficients) {
    if (coefficients.length == 0) {
      throw new IllegalArgumentException();
    }
    this.field = field;
    int firstNonZero = 0;
    while (firstNonZero < coefficients.length - 1 && coefficients[firstNonZero] == 0) {
      firstNonZero++;
    }
    this.coefficients = java.util.Arrays.copyOfRange(coefficients, firstNonZero, coefficients.length);
  }
}
