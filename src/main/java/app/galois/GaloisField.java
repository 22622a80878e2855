package app.galois;


public final class GaloisField {

  public static final GaloisField DATA_MATRIX_FIELD_4096 =
      new GaloisField(0x1069, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
  public static final GaloisField AZTEC_PARAM_FIELD_1024 =
      new GaloisField(0x409, 1024, 1); // x^10 + x^3 + 1
  public static final GaloisField MAXICODE_FIELD_64 = new GaloisField(0x43, 64, 1); // x^6 + x + 1
  public static final GaloisField AZTEC_FIELD_16 =
      new GaloisField(0x13, 16, 1); // x^4 + x + 1
  public static final GaloisField QR_CODE_FIELD_256 =
      new GaloisField(0x11D, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
  public static final GaloisField DATA_MATRIX_FIELD_256 =
      new GaloisField(0x12D, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1
  public static final GaloisField DEFAULT_FIELD = DATA_MATRIX_FIELD_256;
  public static final GaloisField ALIAS_FIELD = MAXICODE_FIELD_64;

  public final int[] expTable;
  public final int[] logTable;
  public final GaloisPoly zeroPoly;
  public final GaloisPoly onePoly;
  public final int size;
  public final int primitive;
  public final int generatorBase;

  /**
   * Builds the exp and log tables by repeated doubling with the primitive polynomial, so alpha is
   * 2. All elements must lie in 0..size-1.
   */
  public GaloisField(int primitive, int size, int b) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = b;

    expTable = new int[size];
    logTable = new int[size];
    int x = 1;
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
      // Once a shift reaches size, XOR with the polynomial clears the overflow bit. The mask keeps
      // x below size. In GF(16) with 0x13: 8 doubles to 16, 16 ^ 0x13 = 3.
      if (x >= size) {
        x ^= primitive;
        x &= size - 1;
      }
    }
    // Stops before size-1 because that exp entry is alpha^0 again, so logTable[1] stays 0.
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }
    // logTable[0] == 0 but this should never be used
    zeroPoly = new GaloisPoly(this, new int[] { 0 });
    onePoly = new GaloisPoly(this, new int[] { 1 });
  }

  /**
   * @return multiplicative inverse of a
   */
  public final int inverse(int a) {
    // Zero has no inverse.
    if (a == 0) {
      throw new ArithmeticException();
    }
    // The inverse of alpha^k is alpha^(size-1-k). In GF(16): a=2 has log 1, giving expTable[14].
    return expTable[size - logTable[a] - 1];
  }

  /**
   * @return product of a and b in GF(size)
   */
  public final int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    // Exponents add modulo size-1, the order of the nonzero elements.
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

  @Override
  public final String toString() {
    return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
  }
}
