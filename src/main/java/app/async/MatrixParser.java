/*
 * Bundles several unrelated roles, each chosen by the constructor that built the instance:
 * location-smoother setup, QR bit-matrix reading, a batching key-value buffer, protobuf extension
 * writing, a disk-cache file editor and an event filter. Each method casts the shared fields to
 * the types its role's constructor stored, so it only works on instances from that constructor.
 * The QR methods cache results in format and version, and unmask does nothing until format has
 * been read. The editor methods use mirrored as a closed flag, and writeUntil consumes the entry
 * iterator held in data.
 */
package app.async;

import androidx.datastore.preferences.protobuf.l0_2;

import app.collect.EventDispatcher;
import app.events.Event;
import app.events.EventRegistry;
import app.events.Scope;
import app.metrics.ComponentHolder;
import cache.CacheEntry;
import cache.CacheFileSystem;
import cache.DiskCache;
import config.FeatureFlags;
import core.Environment;
import errors.FormatException;
import filters.Filter;
import io.IoUtils;
import keys.KeyValueMap;
import lang.Checks;
import logging.Logger;
import matrix.BitMatrix;
import paths.FilePath;
import proto.ExtensibleMessage;
import proto.ExtensionInfo;
import proto.ExtensionSet;
import proto.FieldKind;
import proto.MessageValue;
import proto.ProtoWriter;
import proto.SortedEntryMap;
import proto.ValueKind;
import qrcode.DataMask;
import qrcode.FormatInformation;
import qrcode.Version;
import smoothing.SmootherEngine;
import smoothing.SmootherSettings;
import tasks.DeferredTask;
import util.EnumSupport;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class MatrixParser implements Filter {
	// The fields are shared by several roles; their meaning depends on the constructor used.
	public final Object data;
	public Object version;
	public Object format;
	public boolean mirrored;

	public MatrixParser(Environment environment, SmootherSettings settings) {
		data = new Logger("WPS.API.LocationSmoother");
		version = settings;
		format = new SmootherEngine(environment, settings);
		// The cached-location flag defaults to true when the feature flag is absent.
		mirrored = FeatureFlags.getBoolean("CachedLocationAllowed", "", true);
	}

	public MatrixParser(BitMatrix matrix) throws FormatException {
		final int dimension = matrix.height;
		// A valid side length is at least 21 and leaves remainder 1 when divided by 4. For
		// example, 25 passes (25 & 3 == 1), while 24 or 17 throw.
		if (dimension < 21 || (dimension & 0b11) != 1) {
			throw FormatException.getInstance();
		}
		data = matrix;
	}

	public MatrixParser(ComponentHolder holder, boolean debug) {
		this.format = holder;
		this.version = new AtomicReference<>(null);
		this.mirrored = debug;
		// Capacity is 8192 in debug mode, otherwise 1024.
		KeyValueMap content = new KeyValueMap(debug ? (1 << 13) : (1 << 10));
		// A false mark means no unsent change; offer sets it to true.
		this.data = new AtomicMarkableReference<>(content, false);
	}

	public MatrixParser(EventRegistry registry, boolean includeAll, List excluded, Scope scope) {
		this.format = registry;
		this.mirrored = includeAll;
		this.data = excluded;
		this.version = scope;
	}

	public MatrixParser(ExtensibleMessage message) {
		this.format = message;
		ExtensionSet extensions = message.extensionSet;
		boolean lazy = extensions.hasLazy;
		SortedEntryMap fields = extensions.fields;
		// Either way, data holds the extension entry iterator and version holds its current entry,
		// which writeUntil consumes. A lazy set gets its iterator wrapped first.
		data = lazy ? new l0_2(fields.entrySet().iterator(), 5) : fields.entrySet().iterator();
		if (((Iterator) data).hasNext()) {
			version = (Map.Entry) ((Iterator) data).next();
		}
		this.mirrored = false;
	}

	public MatrixParser(DiskCache cache, CacheEntry entry) {
		this.format = cache;
		this.data = entry;
		// One written flag per file index, set by file(). Here mirrored false means the editor is
		// still open.
		this.version = new boolean[2];
	}

	/**
	 * Closes the editor exactly once; a second call throws. The edit is committed or aborted only
	 * if the entry still names this editor.
	 */
	public final void complete(boolean success) {
		DiskCache cache = (DiskCache) format;
		synchronized (cache) {
			if (mirrored) {
				throw new IllegalStateException("editor is closed");
			}
			if (Checks.areEqual(((CacheEntry) data).editor, this)) {
				DiskCache.completeEdit(cache, this, success);
			}
			mirrored = true;
		}
	}

	/**
	 * Shifts the accumulator left and appends the module at (i, j), or at (j, i) when mirrored.
	 * For example, 0b101 with a set module becomes 0b1011.
	 */
	public final int copyBit(int i, int j, int versionBits) {
		BitMatrix matrix = (BitMatrix) data;
		boolean bit = mirrored ? matrix.get(j, i) : matrix.get(i, j);
		return bit ? (versionBits << 1) | 0x1 : versionBits << 1;
	}

	/**
	 * Marks the index as written and creates the dirty file empty if it is missing, closing the
	 * new stream at once. It returns that path and throws once the editor is closed.
	 */
	public final FilePath file(int index) {
		DiskCache cache = (DiskCache) format;
		FilePath path;
		synchronized (cache) {
			if (mirrored) {
				throw new IllegalStateException("editor is closed");
			}
			((boolean[]) version)[index] = true;
			Object dirty = ((CacheEntry) data).dirtyFiles.get(index);
			CacheFileSystem fileSystem = cache.fileSystem;
			FilePath dirtyFile = (FilePath) dirty;
			if (!fileSystem.exists(dirtyFile)) {
				IoUtils.closeQuietly(fileSystem.create(dirtyFile));
			}
			path = (FilePath) dirty;
		}
		return path;
	}

	/**
	 * Transposes the square matrix in place. Each off-diagonal pair that differs is swapped by
	 * flipping both modules, and equal pairs are left alone.
	 */
	public final void mirror() {
		BitMatrix matrix = (BitMatrix) data;
		for (int x = 0; x < matrix.width; x++) {
			for (int y = x + 1; y < matrix.height; y++) {
				if (matrix.get(x, y) != matrix.get(y, x)) {
					matrix.flip(y, x);
					matrix.flip(x, y);
				}
			}
		}
	}

	public final FormatInformation readFormatInformation() throws FormatException {

		if (format != null) {
			return (FormatInformation) format;
		}

		// Read top-left format info bits
		int formatInfoBits1 = 0;
		// Collects 15 bits in order: six from (0..5, 8), then (7, 8), (8, 8), (8, 7), then six
		// from (8, 5..0).
		for (int i = 0; i < 6; i++) {
			formatInfoBits1 = copyBit(i, 8, formatInfoBits1);
		}
		// .. and skip a bit in the timing pattern ...
		formatInfoBits1 = copyBit(7, 8, formatInfoBits1);
		formatInfoBits1 = copyBit(8, 8, formatInfoBits1);
		formatInfoBits1 = copyBit(8, 7, formatInfoBits1);
		// .. and skip a bit in the timing pattern ...
		for (int j = 5; j >= 0; j--) {
			formatInfoBits1 = copyBit(8, j, formatInfoBits1);
		}

		// Read the top-right/bottom-left pattern
		final int dimension = ((BitMatrix) data).height;
		int formatInfoBits2 = 0;
		// The second copy is also 15 bits: seven from column positions dimension-1 down to
		// dimension-7, then eight from dimension-8 up to dimension-1. For dimension 21 that is j
		// 20..14, then i 13..20.
		final int jMin = dimension - 7;
		for (int j = dimension - 1; j >= jMin; j--) {
			formatInfoBits2 = copyBit(8, j, formatInfoBits2);
		}
		for (int i = dimension - 8; i < dimension; i++) {
			formatInfoBits2 = copyBit(i, 8, formatInfoBits2);
		}

		// Both copies go to the decoder together. A successful result is cached in format; if the
		// unmasked retry also fails, FormatException is thrown.
		format = FormatInformation.decode(formatInfoBits1, formatInfoBits2);
		if (format != null) {
			return (FormatInformation) format;
		}

		// Retry with the format bits unmasked
		format = FormatInformation.decode(formatInfoBits1 ^ 0x5412,
				formatInfoBits2 ^ 0x5412);
		if (format != null) {
			return (FormatInformation) format;
		}
		throw FormatException.getInstance();
	}

	public final Version readVersion() throws FormatException {

		if (this.version != null) {
			return (Version) this.version;
		}

		int numModules = ((BitMatrix) data).height;

		// The side length gives the version directly: 21 gives 1 and 45 gives 7. Up to version 6
		// no version bits are read and nothing is cached.
		int provisionalVersion = (numModules - 17) / 4;
		if (provisionalVersion <= 6) {
			return Version.forNumber(provisionalVersion);
		}

		// Read top copy
		int versionBits = 0;
		// Reads an 18-bit block: j from 5 down to 0, and for each, i from dimension-9 down to
		// dimension-11. For dimension 45 that is i 36..34.
		final int jMin = numModules - 11;
		for (int j = 5; j >= 0; j--) {
			for (int i = numModules - 9; i >= jMin; i--) {
				versionBits = copyBit(i, j, versionBits);
			}
		}

		Version theParsedVersion = Version.decode(versionBits);
		// A decoded version is accepted only if its size, 4n+17, matches the real height.
		if (theParsedVersion != null && theParsedVersion.number * 4 + 17 == numModules) {
			this.version = theParsedVersion;
			return theParsedVersion;
		}

		// Hmm, failed. Try bottom left copy
		versionBits = 0;
		// The bottom-left copy swaps the roles of i and j over the same ranges.
		for (int i = 5; i >= 0; i--) {
			for (int j = numModules - 9; j >= jMin; j--) {
				versionBits = copyBit(i, j, versionBits);
			}
		}

		theParsedVersion = Version.decode(versionBits);
		if (theParsedVersion != null && theParsedVersion.number * 4 + 17 == numModules) {
			this.version = theParsedVersion;
			return theParsedVersion;
		}

		throw FormatException.getInstance();
	}

	public final void unmask() {
		if (format == null) {
			return; // No format information, so the data mask is unknown
		}
		final int[] maskPattern = EnumSupport.ordinals(8);
		// The format's mask index is mapped through an ordinal table. Every module the mask marks
		// is then flipped.
		int mask = maskPattern[((FormatInformation) format).dataMask];
		BitMatrix matrix = (BitMatrix) data;
		int dimension = matrix.height;
		for (int i = 0; i < dimension; i++) {
			for (int j = 0; j < dimension; j++) {
				if (DataMask.isMasked(mask, i, j)) {
					matrix.flip(j, i);
				}
			}
		}
	}

	/**
	 * The put runs under the instance lock, and a rejected put returns false with no scheduling.
	 * On success the mark records a pending change.
	 */
	public final boolean offer(String name, String message) {
		synchronized (this) {
			if (!((KeyValueMap) ((AtomicMarkableReference) data).getReference()).put(name, message)) {
				return false;
			}
			AtomicMarkableReference content = (AtomicMarkableReference) data;
			content.set((KeyValueMap) content.getReference(), true);
		}
		DeferredTask task = new DeferredTask(2, this);
		AtomicReference reference = (AtomicReference) version;
		// Only the caller whose CAS installs its task submits it. If another task is already
		// present, it returns true without submitting. The loop retries only when the slot was
		// seen empty again after a failed CAS.
		while (!reference.compareAndSet(null, task)) {
			if (reference.get() != null) {
				return true;
			}
		}
		((EventDispatcher) ((ComponentHolder) format).deferredDependencies).submit(task);
		return true;
	}

	/**
	 * Writes the remaining extension entries in iterator order while the current entry's field
	 * number is below end. It stops at the first entry at or above end and keeps that entry for
	 * the next call. For example, with entries 3, 5 and 9 and end 6, it writes 3 and 5 and leaves
	 * 9 in version.
	 */
	public final void writeUntil(int end, ProtoWriter output) {
		while (true) {
			Map.Entry next = (Map.Entry) version;
			if (next == null || ((ExtensionInfo) next.getKey()).number >= end) {
				return;
			}
			ExtensionInfo key = (ExtensionInfo) ((Map.Entry) version).getKey();
			int size = 0;
			// When mirrored is set, singular message extensions use the message-set group layout
			// instead of a normal field.
			if (mirrored && key.fieldType.valueKind == ValueKind.MESSAGE && !key.repeated) {
				// Message-set layout: group 1 holding the type id (2) and the message (3)
				MessageValue value = (MessageValue) ((Map.Entry) version).getValue();
				output.writeTag(1, 3);
				output.writeTag(2, 0);
				output.writeVarint32(key.number);
				output.writeMessage(3, value);
				output.writeTag(1, 4);
			} else {
				Object value = ((Map.Entry) version).getValue();
				ExtensionSet defaults = ExtensionSet.DEFAULT;
				FieldKind type = key.fieldType;
				boolean repeated = key.repeated;
				int number = key.number;
				if (repeated) {
					List list = (List) value;
					if (key.packed) {
						// A packed list is written as a length-delimited tag with the byte total,
						// then bare values. The first pass sums element sizes because the length
						// must precede the values.
						output.writeTag(number, 2);
						for (Object element : list) {
							size += ExtensionSet.elementSize(type, element);
						}
						output.writeVarint32(size);
						for (Object element : list) {
							ExtensionSet.writeValue(output, type, element);
						}
					} else {
						for (Object element : list) {
							ExtensionSet.writeField(output, type, number, element);
						}
					}
				} else {
					ExtensionSet.writeField(output, type, number, value);
				}
			}
			Iterator iterator = (Iterator) data;
			if (iterator.hasNext()) {
				version = (Map.Entry) iterator.next();
				continue;
			}
			// A null entry marks the iterator as exhausted, so later calls return at once.
			version = null;
		}
	}

	@Override
	public final boolean accept(Object candidate) {
		Event event = (Event) candidate;
		// An event passes if it is always-on or the filter includes all, and its id is not
		// excluded. Its scope and the filter's scope must also enclose one another in either
		// direction.
		if ((event.always || mirrored) && !((List) data).contains(event.id)) {
			Scope scope = (Scope) version;
			Scope eventScope = event.scope;
			if (eventScope.encloses(scope) || ((Scope) version).encloses(eventScope)) {
				return true;
			}
		}
		return false;
	}
}
