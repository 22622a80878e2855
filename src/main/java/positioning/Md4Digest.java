package positioning;

import java.util.Arrays;

/**
 * The MD4 message digest (RFC 1320), which a positioning tile's footer is checked with: bytes are
 * fed with update and digest gives the 16-byte hash.
 */
public final class Md4Digest {
    private final int[] state = {0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476};
    private final byte[] block = new byte[64];
    private int blockLength;
    private long total;

    public void update(byte[] data, int length) {
        for (int i = 0; i < length; i++) {
            block[blockLength++] = data[i];
            total++;
            if (blockLength == 64) {
                process(block);
                blockLength = 0;
            }
        }
    }

    public byte[] digest() {
        long bits = total << 3;
        byte[] padding = new byte[(blockLength < 56 ? 56 : 120) - blockLength];
        padding[0] = (byte) 0x80;
        update(padding, padding.length);
        byte[] length = new byte[8];
        for (int i = 0; i < 8; i++) {
            length[i] = (byte) (bits >>> (8 * i));
        }
        update(length, 8);
        byte[] out = new byte[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                out[i * 4 + j] = (byte) (state[i] >>> (8 * j));
            }
        }
        return out;
    }

    private void process(byte[] in) {
        int[] x = new int[16];
        for (int i = 0; i < 16; i++) {
            x[i] = (in[i * 4] & 0xff) | (in[i * 4 + 1] & 0xff) << 8 | (in[i * 4 + 2] & 0xff) << 16
                    | (in[i * 4 + 3] & 0xff) << 24;
        }
        int a = state[0];
        int b = state[1];
        int c = state[2];
        int d = state[3];
        int[] r1 = {3, 7, 11, 19};
        for (int i = 0; i < 16; i++) {
            int f = (b & c) | (~b & d);
            int t = Integer.rotateLeft(a + f + x[i], r1[i % 4]);
            a = d; d = c; c = b; b = t;
        }
        int[] r2 = {3, 5, 9, 13};
        int[] o2 = {0, 4, 8, 12, 1, 5, 9, 13, 2, 6, 10, 14, 3, 7, 11, 15};
        for (int i = 0; i < 16; i++) {
            int g = (b & c) | (b & d) | (c & d);
            int t = Integer.rotateLeft(a + g + x[o2[i]] + 0x5a827999, r2[i % 4]);
            a = d; d = c; c = b; b = t;
        }
        int[] r3 = {3, 9, 11, 15};
        int[] o3 = {0, 8, 4, 12, 2, 10, 6, 14, 1, 9, 5, 13, 3, 11, 7, 15};
        for (int i = 0; i < 16; i++) {
            int h = b ^ c ^ d;
            int t = Integer.rotateLeft(a + h + x[o3[i]] + 0x6ed9eba1, r3[i % 4]);
            a = d; d = c; c = b; b = t;
        }
        state[0] += a;
        state[1] += b;
        state[2] += c;
        state[3] += d;
        Arrays.fill(x, 0);
    }
}
