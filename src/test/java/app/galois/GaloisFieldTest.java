package app.galois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The QR code field of the tree's decoder checks the codewords of a QR code made here: every
 * syndrome of an intact block is zero, and one changed byte shows.
 */
public class GaloisFieldTest {

    private static final int EC_BYTES = 10;

    /** Codewords of a QR block: data, then error correction, as a QR encoder writes them. */
    private static int[] qrBlock(String text) {
        byte[] data = text.getBytes(StandardCharsets.ISO_8859_1);
        int[] block = new int[data.length + EC_BYTES];
        for (int i = 0; i < data.length; i++) {
            block[i] = data[i] & 0xff;
        }
        new ReedSolomonEncoder(GenericGF.QR_CODE_FIELD_256).encode(block, EC_BYTES);
        return block;
    }

    /** The block read as a polynomial, evaluated at alpha^(i + generatorBase) by the tree's field. */
    private static int syndrome(GaloisField field, int[] block, int i) {
        int x = field.expTable[i + field.generatorBase];
        int acc = 0;
        for (int c : block) {
            acc = field.multiply(acc, x) ^ c;
        }
        return acc;
    }

    @Test
    public void intactQrBlockHasZeroSyndromes() {
        GaloisField field = GaloisField.QR_CODE_FIELD_256;
        int[] block = qrBlock("ALCL12345678");
        for (int i = 0; i < EC_BYTES; i++) {
            assertEquals("syndrome " + i, 0, syndrome(field, block, i));
        }
    }

    @Test
    public void changedByteShowsInTheSyndromes() {
        GaloisField field = GaloisField.QR_CODE_FIELD_256;
        int[] block = qrBlock("ALCL12345678");
        block[3] ^= 0x5a;
        int nonZero = 0;
        for (int i = 0; i < EC_BYTES; i++) {
            if (syndrome(field, block, i) != 0) {
                nonZero++;
            }
        }
        assertNotEquals(0, nonZero);
    }

    @Test
    public void everyNonZeroElementHasItsInverse() {
        GaloisField field = GaloisField.QR_CODE_FIELD_256;
        for (int a = 1; a < field.size; a++) {
            assertEquals(1, field.multiply(a, field.inverse(a)));
        }
    }

    @Test(expected = ArithmeticException.class)
    public void zeroHasNoInverse() {
        GaloisField.QR_CODE_FIELD_256.inverse(0);
    }
}
