/*
 * Callback for one ZIP extra-field block, called with the block's header id and data size; only id
 * 1, the zip64 block, is handled. It reads the uncompressed size, compressed size and local header
 * offset from the stream in that order. Only a field whose current value is 4294967295 (2^32 − 1)
 * is replaced with the next 8-byte little-endian long; the others keep their value and use no
 * bytes. The shared seen flag makes a second zip64 block seen through the same flag an error.
 */
package zip;

import java.io.IOException;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.BooleanRef;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import okio.BufferedSource;

public final class Zip64ExtraFieldParser extends Lambda implements Function2 {
    public final BooleanRef $seen64;
    /**
     * Minimum data size that the caller requires of the zip64 block.
     */
    public final long $size;
    public final LongRef $uncompressedSize;
    public final BufferedSource this$0;
    public final LongRef $compressedSize;
    public final LongRef $localHeaderOffset;

    public Zip64ExtraFieldParser(BooleanRef seenFlag, long j, LongRef longRef, BufferedSource zipStream, LongRef longRef2, LongRef longRef3) {
        super(2);
        this.$seen64 = seenFlag;
        this.$size = j;
        this.$uncompressedSize = longRef;
        this.this$0 = zipStream;
        this.$compressedSize = longRef2;
        this.$localHeaderOffset = longRef3;
    }

    private void invoke(int i, long j) throws IOException {
        if (i == 1) {
            if (this.$seen64.element) {
                throw new IOException("bad zip: zip64 extra repeated");
            }
            // The flag is set before the size check, so even a block that is too short counts as
            // seen.
            this.$seen64.element = true;
            if (j < this.$size) {
                throw new IOException("bad zip: zip64 extra too short");
            }
            final LongRef longRef = this.$uncompressedSize;
            final BufferedSource zipStream = this.this$0;
            final long j2 = longRef.element;
            long jReadUnsignedInt = j2;
            // For example, uncompressed 4294967295, compressed 100 and offset 4294967295 read two
            // longs: the first goes to the uncompressed size, the second to the offset, and the
            // compressed size stays 100.
            if (j2 == 4294967295L) {
                jReadUnsignedInt = zipStream.readLongLe();
            }
            longRef.element = jReadUnsignedInt;
            final LongRef longRef2 = this.$compressedSize;
            final BufferedSource zipStream2 = this.this$0;
            final long j3 = longRef2.element;
            long jReadUnsignedInt2 = j3;
            if (j3 == 4294967295L) {
                jReadUnsignedInt2 = zipStream2.readLongLe();
            }
            longRef2.element = jReadUnsignedInt2;
            final LongRef longRef3 = this.$localHeaderOffset;
            final BufferedSource zipStream3 = this.this$0;
            final long j4 = longRef3.element;
            long jReadUnsignedInt3 = j4;
            if (j4 == 4294967295L) {
                jReadUnsignedInt3 = zipStream3.readLongLe();
            }
            // Any data left in the block after these reads is not consumed here.
            longRef3.element = jReadUnsignedInt3;
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        try {
            // Unboxes the arguments and rethrows an IOException unchecked through sneakyThrow.
            invoke(((Number) obj).intValue(), ((Number) obj2).longValue());
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the checked exception propagates undeclared
        // and unwrapped.
        throw (T) thrown;
    }
}
