package zip;

import java.io.IOException;

import runtime.Lambda;
import runtime.LongRef;
import runtime.SeenFlag;

import kotlin.jvm.functions.Function2;

import base.Unit;

import stream.ZipDataReader;
import stream.ZipStream;

/**
 * Handles one ZIP extra field per call: (header id, data length). It fills the captured size and
 * offset refs from a Zip64 extra field.
 */
public final class Zip64ExtraFieldParser extends Lambda implements Function2 {
    public final SeenFlag $seen64;
    public final long $size;
    public final LongRef $uncompressedSize;
    public final ZipDataReader this$0;
    public final LongRef $compressedSize;
    public final LongRef $localHeaderOffset;

    public Zip64ExtraFieldParser(SeenFlag seenFlag, long j, LongRef longRef, ZipStream zipStream, LongRef longRef2, LongRef longRef3) {
        super(2);
        this.$seen64 = seenFlag;
        this.$size = j;
        this.$uncompressedSize = longRef;
        this.this$0 = zipStream;
        this.$compressedSize = longRef2;
        this.$localHeaderOffset = longRef3;
    }

    /**
     * Only header id 1 is handled; any other id returns without reading from the stream.
     */
    private void invoke(int i, long j) throws IOException {
        if (i == 1) {
            // A second Zip64 field in the same extra block is rejected, using the shared seen
            // flag.
            if (this.$seen64.seen) {
                throw new IOException("bad zip: zip64 extra repeated");
            }
            this.$seen64.seen = true;
            // The field must hold at least the size the caller expects. Shorter data fails before
            // anything is read.
            if (j < this.$size) {
                throw new IOException("bad zip: zip64 extra too short");
            }
            // Values are taken in a fixed order: uncompressed size, then compressed size, then
            // local header offset. A value is read only when its 32-bit entry holds the 0xFFFFFFFF
            // marker.
            final LongRef longRef = this.$uncompressedSize;
            final ZipDataReader zipStream = this.this$0;
            final long j2 = longRef.value;
            long jReadUnsignedInt = j2;
            if (j2 == 4294967295L) {
                jReadUnsignedInt = zipStream.readUnsignedInt();
            }
            longRef.value = jReadUnsignedInt;
            final LongRef longRef2 = this.$compressedSize;
            final ZipDataReader zipStream2 = this.this$0;
            final long j3 = longRef2.value;
            long jReadUnsignedInt2 = 0L;
            if (j3 == 4294967295L) {
                jReadUnsignedInt2 = zipStream2.readUnsignedInt();
            }
            longRef2.value = jReadUnsignedInt2;
            final LongRef longRef3 = this.$localHeaderOffset;
            final ZipDataReader zipStream3 = this.this$0;
            final long j4 = longRef3.value;
            long jReadUnsignedInt3 = 0L;
            if (j4 == 4294967295L) {
                jReadUnsignedInt3 = zipStream3.readUnsignedInt();
            }
            longRef3.value = jReadUnsignedInt3;
        }
    }

    /**
     * Function2 cannot declare IOException, so it is rethrown unchecked and reaches callers
     * unchanged.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        try {
            invoke(((Number) obj).intValue(), ((Number) obj2).longValue());
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
