/*
 * Writes keyed fields into an Android Parcel and scans them back by key. Each field begins with a
 * two-int header, length then key. writeKey fills in the previous field's length once the next
 * field begins, and hasKey hops from header to header using those lengths until it reaches
 * dataEnd. copy starts a nested writer at the parcel's current position, sharing the three caches
 * and extending the prefix by two spaces.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import resource.AvailableResourceCoroutine;

import text.StringUtils;

public final class ParcelWriter extends ParcelWriterBase
{
    public final Parcel parcel;
    public final int dataStart;
    public final int dataEnd;
    public final String prefix;
    public int readPosition;
    /**
     * Maps each key to the offset of its header's length slot so that writeKey can patch it later.
     * A currentKey of -1 means no field is open yet.
     */
    public final SparseIntArray positions = new SparseIntArray();
    public int currentKey = -1;
    public int nextKey = -1;

    public ParcelWriter(Parcel parcel)
    {
        // Covers the parcel from its current position up to its data size, with an empty prefix
        // and fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new AvailableResourceCoroutine(), new AvailableResourceCoroutine(), new AvailableResourceCoroutine());
    }

    public ParcelWriter(Parcel parcel, int dataStart, int dataEnd, String prefix, AvailableResourceCoroutine readCache, AvailableResourceCoroutine writeCache, AvailableResourceCoroutine parcelizerCache)
    {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.readPosition = dataStart;
        this.prefix = prefix;
    }

    @Override // app.parcel.ParcelWriterBase
    public final ParcelWriter copy()
    {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        // The nested range ends where this writer's scan has reached, or at dataEnd if
        // readPosition has not moved yet.
        return new ParcelWriter(parcel, dataPosition, this.readPosition == this.dataStart ? this.dataEnd : this.readPosition, StringUtils.concat(new StringBuilder(), this.prefix, "  "), this.readCache, this.writeCache, this.parcelizerCache);
    }

    // Walks the fields one by one until the requested key is reached or passed
    @Override // app.parcel.ParcelWriterBase
    public final boolean hasKey(int i)
    {
        while (true)
        {
            int position = this.readPosition;
            if (position < this.dataEnd)
            {
                int key = this.nextKey;
                if (key == i)
                {
                    return true;
                }
                // Keys are ordered as decimal strings, so 10 sorts before 9, and a search for 9
                // keeps scanning past key 10.
                if (String.valueOf(key).compareTo(String.valueOf(i)) > 0)
                {
                    return false;
                }
                Parcel parcel = this.parcel;
                parcel.setDataPosition(this.readPosition);
                int readInt = parcel.readInt();
                this.nextKey = parcel.readInt();
                // The stored length includes the 8-byte header. For example, a field whose header
                // sits at 100 with 12 payload bytes records 20, so readPosition jumps to 120,
                // where the next header begins.
                this.readPosition += readInt;
            }
            else
            {
                return this.nextKey == i;
            }
        }
    }

    // Writes the length of the previous field back into its header, then starts a new field
    @Override // app.parcel.ParcelWriterBase
    public final void writeKey(int i)
    {
        int previousKey = this.currentKey;
        SparseIntArray sparseIntArray = this.positions;
        Parcel parcel = this.parcel;
        if (previousKey >= 0)
        {
            int start = sparseIntArray.get(previousKey);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(start);
            parcel.writeInt(dataPosition - start);
            parcel.setDataPosition(dataPosition);
        }
        this.currentKey = i;
        sparseIntArray.put(i, parcel.dataPosition());
        // This is a placeholder length, overwritten when the next writeKey starts a field.
        parcel.writeInt(0);
        parcel.writeInt(i);
    }
}
