/*
 * Callback for one ZIP extra-field block, called with the block's header id and data size, which
 * reads the block's data straight from the shared stream. Only id 21589, the extended timestamp
 * block, is handled. That block holds a flags byte, then one 4-byte little-endian seconds value
 * for each set flag, stored as milliseconds into the shared modified, access and create
 * references. Blocks with any other id consume no bytes.
 */
package zip;

import java.io.IOException;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import okio.BufferedSource;

public final class ExtendedTimestampParser extends Lambda implements Function2 {
    public final BufferedSource this$0;
    public final ObjectRef $modifiedTime;
    public final ObjectRef $accessTime;
    public final ObjectRef $createTime;

    public ExtendedTimestampParser(BufferedSource zipStream, ObjectRef itemsRef, ObjectRef itemsRef2, ObjectRef itemsRef3) {
        super(2);
        this.this$0 = zipStream;
        this.$modifiedTime = itemsRef;
        this.$accessTime = itemsRef2;
        this.$createTime = itemsRef3;
    }

    private void invoke(int i, long j) throws IOException {
        if (i == 21589) {
            // At least the flags byte must be present before anything is read.
            if (j < 1) {
                throw new IOException("bad zip: extended timestamp extra too short");
            }
            final BufferedSource zipStream = this.this$0;
            final ObjectRef itemsRef = this.$modifiedTime;
            final ObjectRef itemsRef2 = this.$accessTime;
            final ObjectRef itemsRef3 = this.$createTime;
            int iReadByte = zipStream.readByte();
            // Bit 0 marks the modified time, bit 1 the access time and bit 2 the create time;
            // higher bits are ignored.
            boolean z = (iReadByte & 1) == 1;
            boolean z2 = (iReadByte & 2) == 2;
            boolean z3 = (iReadByte & 4) == 4;
            // The required size counts the flags byte plus 4 bytes for each present time: flags 3
            // need 1+4+4 = 9 bytes, so a size of 8 is rejected.
            long j2 = z ? 5L : 1L;
            if (z2) {
                j2 += 4;
            }
            if (j < (z3 ? j2 + 4 : j2)) {
                throw new IOException("bad zip: extended timestamp extra too short");
            }
            if (z) {
                // The seconds value is widened before multiplying, so 1700 becomes 1700000 ms
                // without int overflow; a negative int stays negative.
                itemsRef.element = Long.valueOf(zipStream.readIntLe() * 1000L);
            }
            if (z2) {
                itemsRef2.element = Long.valueOf(zipStream.readIntLe() * 1000L);
            }
            if (z3) {
                // Any bytes left in the block after the present times are not consumed here.
                itemsRef3.element = Long.valueOf(zipStream.readIntLe() * 1000L);
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        try {
            // Kotlin callers pass boxed numbers. An IOException leaves through sneakyThrow without
            // being wrapped.
            invoke(((Number) obj).intValue(), ((Number) obj2).longValue());
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception is thrown as is; the declared return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
