package positioning;

import app.collect.TaggedHolder;
import debug.DebugFlags;
import common.CoroutineUtils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeSet;
import app.location.TunableConfig;
import logging.EventLog;
import logging.Logger2;
import app.time.ElapsedTime;
import app.time.SortComparator;
import app.util.ApResults;
import app.util.HitRateCache;
import app.util.LocationResult;
import app.util.LruMap;
import app.util.ScanUtils;
import app.util.SortablePair;
import app.wifi.MacAddress2;

/**
 * Represents a list of offline positioning files.
 * This class is parameterized by the maximum number of open files, at any given time.
 */
public final class PositioningFileCollection {
	public final ClampedList files = new ClampedList();
	public final Logger2 log = new Logger2("WPS.API.PositioningFileCollection");

	public final int maxOpenFiles;
	public final String basePath;
	public final String tag; // for reporting

	public int generation;  // most recent PositioningFile index generation
	public int allGeneration;  // like generation, but includes closed files as well

	public final EnumMap<ApType, HitRateCache> apCaches;
	public final EnumMap<ApType, IntIndexMap> openApBlacklists;
	public final EnumMap<ApType, IntIndexMap> allApBlacklists;
	public final HitRateCache missCache;
	public final IntIndexMap macBlacklist;
	public final EnumMap<MatchKind, HitRateCache> cellCaches;
	public final EnumMap<MatchKind, IntIndexMap> cellBlacklists;
	public final TaggedHolder nmrCache;

	public PositioningFileCollection(int maxOpen, String path) {
		basePath = path;
		tag = "local";
		maxOpenFiles = maxOpen;
		// Starts at -1 so the first addFile yields generation 0.
		generation = -1;
		allGeneration = -1;

		int apCacheSize = TunableConfig.getInt(50, 0, 10000, "APCacheMaxSize");
		TunableConfig.getInt(50, 0, 10000, "BleCacheMaxSize");
		int blacklistSize = TunableConfig.getInt(256, 0, 10000, "MACBlacklistMaxSize");
		int cellCacheSize = TunableConfig.getInt(50, 0, 10000, "CellCacheMaxSize");
		int cellBlacklistSize = TunableConfig.getInt(256, 0, 10000, "CellBlacklistMaxSize");

		apCaches = new EnumMap<>(ApType.class);
		openApBlacklists = new EnumMap<>(ApType.class);
		allApBlacklists = new EnumMap<>(ApType.class);
		cellCaches = new EnumMap<>(MatchKind.class);
		cellBlacklists = new EnumMap<>(MatchKind.class);
		nmrCache = new TaggedHolder(TunableConfig.getInt(50, 0, 10000, "NMRCacheMaxSize"), 2);
		int nmrBlacklistSize = TunableConfig.getInt(256, 0, 10000, "NMRBlacklistSize");
		new LruMap(nmrBlacklistSize, nmrBlacklistSize);

		for (ApType type : EnumSet.allOf(ApType.class)) {
			apCaches.put(type, new HitRateCache(apCacheSize));
			openApBlacklists.put(type, new IntIndexMap(blacklistSize));
			allApBlacklists.put(type, new IntIndexMap(blacklistSize));
		}
		for (MatchKind matchKind : EnumSet.allOf(MatchKind.class)) {
			cellCaches.put(matchKind, new HitRateCache(cellCacheSize));
			cellBlacklists.put(matchKind, new IntIndexMap(cellBlacklistSize));
		}

		missCache = new HitRateCache();
		macBlacklist = new IntIndexMap(blacklistSize);
	}

	public final LocationResult findFile(LocationProvider file) {
		for (Iterator iterator = files.iterator(); iterator.hasNext(); ) {
			HashOrdered thisHashOrdered = (HashOrdered) iterator.next();

			if (file.equals(thisHashOrdered.owner)) {
				// The iterator has just returned this entry, so remove() on it drops exactly this
				// file.
				return new LocationResult(thisHashOrdered, iterator);
			}
		}
		// null when the file is not in the list.
		return null;
	}

	/**
	 * Searches one positioning file for access points.
	 * Any APs found will be removed from {@code originalResults} and saved to {@code resultsFound}.
	 *
	 * @param serial    {@code true} to compare blacklist generations against the file's overall
	 *                  generation, {@code false} against its open generation
	 * @param corruptFiles the file is added to this list if it can't be read
	 * @return number of points found during this search
	 */
	public final int searchFile(HashOrdered hashOrdered, Iterator iterator,
			ApResults originalResults, ApResults resultsFound, boolean serial,
			ArrayList<LocationProvider> corruptFiles) {
		LocationProvider file = hashOrdered.owner;
		int processed = 0;
		// serial is used for closed-file searches and priority for open ones. These match
		// allGeneration and generation in applyBlacklists.
		int priority = serial ? hashOrdered.serial : hashOrdered.priority;
		EnumMap<ApType, Integer> foundMap = null;

		if (log.isLoggable(2)) {
			foundMap = new EnumMap<>(ApType.class);
		}

		Iterator pointsResultsIterator = originalResults.entrySet().iterator();

		while (pointsResultsIterator.hasNext()) {
			Map.Entry entry = (Map.Entry) pointsResultsIterator.next();
			MacAddress2 mac = (MacAddress2) entry.getKey();

			try {
				Iterator entryIterator = ((Map) entry.getValue()).entrySet().iterator();

				AccessPoint point;

				while (entryIterator.hasNext()) {
					Map.Entry entry2 = (Map.Entry) entryIterator.next();
					ApType apType = (ApType) entry2.getKey();
					int level = (Integer) entry2.getValue();
					// A type is looked up only if its blacklist generation is below this file's
					// generation, so only files added or opened after the miss are tried. Example:
					// a miss recorded at generation 4 with a file at generation 5 means the file
					// is searched; a file at 3 is skipped. The -1 start value always passes,
					// because generations start at 0.
					if (level < priority) {  // skip types blacklisted at or after this file's generation
						switch (apType) {
							case AP:
								if (TunableConfig.getBoolean("CentralApLookupEnabled", "", true)) {
									point = file.locate(mac);
									break;
								}
								point = null;
								break;
							case USER_AP:
								if (TunableConfig.getBoolean("UserApLookupEnabled", "", true)) {
									point = file.locateFallback(mac);
									break;
								}
								point = null;
								break;
							default:
								point = null;
								break;
						}
					} else {
						continue;  // go to the next type
					}
					if (point == null) {
						continue;  // go to the next type
					}

					if (isDebugEnabled()) {
						log.log(1, "found %s in %s file", mac, apType);
					}

					// The file is cached with the point so that purgeFile can find the entries
					// that refer to it.
					cacheResult(apType, file, point);
					resultsFound.add(apType, file, point);
					entryIterator.remove();
					processed++;
					if (foundMap != null) {
						Integer count = foundMap.get(apType);
						foundMap.put(apType, (count != null ? count : 0) + 1);
					}
				}
			} catch (PositioningException e) {
				log.logThrowable(5, "couldn't read from file " + file, e);

				corruptFiles.add(file);
				// purgeFile removes the file through the caller's iterator, which keeps the
				// caller's loop over files valid. The break abandons the rest of this file.
				purgeFile(hashOrdered, iterator);
				break;
			}

			// A MAC is dropped once all of its types are found, so an empty originalResults means
			// nothing is left to search.
			if (((Map) entry.getValue()).isEmpty()) {
				pointsResultsIterator.remove();
			}
		}

		if (foundMap != null) {
			for (Map.Entry<ApType, Integer> entry : foundMap.entrySet()) {
				log.log(1, "found %d %s in %s", entry.getValue(), entry.getKey(), file);
			}
		}

		return processed;
	}

	/**
	 * Searches the AP cache and the positioning files for access points, first the open files
	 * and then, if needed, the closed ones.
	 *
	 * @param originalMacs the macs of the access points to search for
	 * @param corruptFiles any files that failed to open or to be read are added to this list
	 * @param apTypes the AP types to search for
	 * @return the access points found, grouped by the file they were found in
	 */
	public final ApResults lookupAps(HashSet<MacAddress2> originalMacs,
			ArrayList<LocationProvider> corruptFiles, EnumSet<ApType> apTypes) {
		ApResults resultsFound = new ApResults(1);

		// An empty list, an empty MAC set or an empty type set each return an empty result without
		// searching.
		if (files.isEmpty()) {
			log.log(2, "no files to search in");
			return resultsFound;
		}
		if (originalMacs.isEmpty()) {
			log.log(2, "no APs to search for");
			return resultsFound;
		}
		if (apTypes.isEmpty()) {
			log.log(4, "no AP types specified to search for");
			return resultsFound;
		}

		ElapsedTime query_start = ElapsedTime.now();
		int macCount = originalMacs.size();
		ApResults originalResults = new ApResults();
		// Initialize originalResults, each mac/type pair has a level initialized to -1.
		// That indicates that no AP of that type has been found yet.
		// Only the apTypes specified will be searched for.
		if (!apTypes.isEmpty()) {
			EnumMap<ApType, Integer> porintsAp = new EnumMap<>(ApType.class);
			for (ApType apType : apTypes) {
				porintsAp.put(apType, -1);
			}

			for (MacAddress2 originalMac : originalMacs) {
				originalResults.put(originalMac, new EnumMap<>(porintsAp));
			}
		}

		int cached = 0;
		if (originalResults.isEmpty()) {
			log.log(2, "no APs to search for");
		} else {
			if (log.isLoggable(2)) {
				log.log(2, "searching for %d aps in cache", originalResults.size());
			}
			int oldRemaining = originalResults.countRemaining(apTypes);

			// Search the AP cache.
			for (Iterator pointsIterator = originalResults.entrySet().iterator(); pointsIterator.hasNext(); ) {
				Map.Entry entry = (Map.Entry) pointsIterator.next();
				MacAddress2 mac = (MacAddress2) entry.getKey();

				for (Iterator pointsIterator2 = ((Map) entry.getValue()).keySet().iterator(); pointsIterator2.hasNext();) {
					ApType apType = (ApType) pointsIterator2.next();
					Pair cachedResult = (Pair) apCaches.get(apType).get(mac);

					if (cachedResult == null) {
						continue;
					}

					if (isDebugEnabled()) {
						log.log(1, "found %s in %s cache", mac, apType);
					}

					resultsFound.add(apType, cachedResult.first, cachedResult.second);
					pointsIterator2.remove();
					cached++;
				}

				// entry has been iterated with nested elements already removed.
				// If nested element Map is empty, this Map entry should also be removed.
				if (((Map) entry.getValue()).isEmpty()) {
					pointsIterator.remove();
				}
			}

			// Files that supplied cache hits are moved forward and rebalanced, so they are opened
			// before the file search.
			if (originalResults.countRemaining(apTypes) < oldRemaining) {
				promoteFiles(resultsFound);
				balanceOpenFiles();
			}
			logPoints(macCount, resultsFound);
		}

		LocationResult open = null;
		macCount = originalMacs.size();

		if (originalResults.isEmpty()) {
			log.log(2, "no aps left to search for in open files");
			open = new LocationResult(0, 0);
		} else {
			if (log.isLoggable(2)) {
				log.log(2, "searching for %d/%d/%d aps in open files", originalResults.countRemaining(apTypes),
						originalResults.size(), macCount);
			}
			// Loads each pair's open-file blacklist generation in place of -1, so searchFile can
			// skip files that already missed it.
			applyBlacklists(originalResults, false);
			int oldRemaining = originalResults.countRemaining(apTypes);
			int filesSearched = 0, points = 0;

			// Search the open files, which precede the closed ones.
			for (Iterator iterator = files.iterator(); iterator.hasNext(); ) {
				HashOrdered file = (HashOrdered) iterator.next();

				// This relies on balanceOpenFiles keeping open files ahead of closed ones.
				if (!file.owner.isAvailable()) {
					break;  // if this file is closed, all subsequent must be so as well
				}

				points += searchFile(file, iterator, originalResults, resultsFound, false, corruptFiles);
				filesSearched++;
			}

			if (originalResults.countRemaining(apTypes) < oldRemaining) {
				promoteFiles(resultsFound);
			}

			// Whatever remains was missed by every open file, so it is recorded at the current
			// open generation.
			blacklistMissing(originalResults, false);
			logPoints(macCount, resultsFound);
			open = new LocationResult(filesSearched, points);
		}

		LocationResult closed = null;
		macCount = originalMacs.size();

		if (originalResults.isEmpty()) {
			log.log(2, "no aps left to search for in closed files");
			closed = new LocationResult(0, 0);
		} else if (files.size() <= maxOpenFiles) {
			log.log(2, "no closed files to search");
			closed = new LocationResult(0, 0);
		} else {
			if (log.isLoggable(2)) {
				log.log(2, "searching for %d/%d/%d aps in closed files", originalResults.countRemaining(apTypes),
						originalResults.size(), macCount);
			}
			applyBlacklists(originalResults, true);

			ListIterator iterator = files.listIterator();
			int nextOpen = 0;

			// skip to the first closed file
			while (iterator.hasNext()) {
				if (!((HashOrdered) iterator.next()).owner.isAvailable()) {
					break;
				}
				nextOpen++;
			}

			boolean debugEnabled = log.isLoggable(2);

			if (nextOpen > 0 && nextOpen < files.size()) {
				LocationProvider file = files.get(nextOpen - 1).owner;

				if (debugEnabled) {
					log.log(2, "closing the LRU open file %s before the deep search", file);
				}

				((PositioningFile) file).index = null;
			}
			if (nextOpen < files.size()) {
				// Steps back so that the next call to next() returns the first closed file again.
				iterator.previous();
			}

			int filesSearched = 0, points = 0;

			while (iterator.hasNext()) {
				HashOrdered file = (HashOrdered) iterator.next();
				// don't search the file if more than a majority of aps have already been found elsewhere
				int threshold = 0;
				TreeSet rankedResults = rankFiles(resultsFound);

				if (!rankedResults.isEmpty()) {
					// The head of the ranking holds the file with the most points found.
					threshold = (Integer) ((SortablePair) rankedResults.iterator().next()).first;
				}

				// The deep search stops once the APs still missing number no more than the best
				// file's hit count. Example: the best file has 6 hits and 4 are left, so the
				// search stops.
				if (originalResults.countRemaining(apTypes) > threshold) {
					LocationProvider provider = file.owner;
					int localResult;

					try {
						// As in balanceOpenFiles, close() opens a closed file. searchFile compares
						// against the file's overall generation here, since closed files have no
						// current open generation.
						provider.close();
						localResult = searchFile(file, iterator, originalResults, resultsFound, true, corruptFiles);
						((PositioningFile) provider).index = null;  // force close the file after deep search
					} catch (IOException e) {
						if (log.isLoggable(4)) {
							log.logThrowable(4, "couldn't open " + provider, e);
						}

						corruptFiles.add(provider);
						purgeFile(file, iterator);
						localResult = 0;
					}

					filesSearched++;
					points += localResult;
				} else {
					if (debugEnabled) {
						log.log(2, "majority of aps (%d, %d left) was already found in %s, stopping",
							threshold, originalResults.countRemaining(apTypes),
							rankedResults.isEmpty() ? null
								: ((HashOrdered) ((SortablePair) rankedResults.iterator().next()).second).owner);
					}
					break;
				}
			}

			// if iteration reached the end, add all of the remaining APs to the blacklist
			if (!iterator.hasNext()) {
				blacklistMissing(originalResults, true);
			}
			promoteFiles(resultsFound);
			balanceOpenFiles();
			logPoints(macCount, resultsFound);
			closed = new LocationResult(filesSearched, points);
		}

		// In each LocationResult, first is the number of files searched and second is the number
		// of points found.
		reportLookup("ap_exact", originalMacs.size(), cached, (Integer) open.second + (Integer) closed.second,
				(Integer) open.first, (Integer) closed.first, query_start);
		return resultsFound;
	}

	public final TreeSet rankFiles(Map results) {
		// create a list of files ranked by how many points were found in them
		TreeSet rankedFiles = new TreeSet(new SortComparator(6));

		for (Object item : results.entrySet()) {
			Map.Entry entry = (Map.Entry) item;
			LocationResult result = findFile((LocationProvider) entry.getKey());

			if (result == null) {
				log.log(4, "unable to find file: " + entry.getKey());
			} else {
				Integer count = ((Collection) entry.getValue()).size();
				HashOrdered file = (HashOrdered) result.first;

				rankedFiles.add(new SortablePair(count, file));
			}
		}
		return rankedFiles;
	}

	public final void promoteFiles(Map results) {
		TreeSet sortedResults = rankFiles(results);
		boolean debugEnabled = log.isLoggable(2);
		int index = 0;

		for (Object item : sortedResults) {
			SortablePair pair = (SortablePair) item;
			HashOrdered file = (HashOrdered) pair.second;

			if (debugEnabled) {
				log.log(2, "promoting %s (%d points found)",
					file.owner, pair.first);
			}

			// Each ranked file is moved to the front in rank order. Files with the most hits end
			// up first and are kept open by balanceOpenFiles.
			files.remove(file);
			files.add(index++, file);
		}
	}

	public final PositioningFile addFile(int index, String path) {
		if (log.isLoggable(2)) {
			log.log(2, "adding file %s at index %d", path, index);
		}

		PositioningFile file = new PositioningFile(basePath, path);
		// generation also advances on every reopen, while allGeneration advances only when a file
		// is added.
		HashOrdered hashOrdered = new HashOrdered(file, ++generation, ++allGeneration);

		// The index is clamped to the range 0 to size, so out-of-range values insert at the head
		// or tail.
		files.add(ScanUtils.clamp(index, 0, files.size()), hashOrdered);

		// Returns null after purging the new file when balancing found any broken file.
		if (!validateFile(file)) {
			return null;
		}

		if (log.isLoggable(2)) {
			log.log(2, "added file %s at generation %d/%d", file, generation, allGeneration);
		}

		return file;
	}

	public final void cacheResult(ApType type, LocationProvider file, AccessPoint ap) {
		HitRateCache cache = apCaches.get(type);

		cache.put(ap.location, new Pair(file, ap));
		if (isDebugEnabled()) {
			log.log(1, "added %s to %s cache, remaining cache size is %d", ap.location,
				type, cache.maxSize - cache.map.size());
		}
	}

	/**
	 * Removes the file from the list through {@code iterator} and drops its entries from the caches.
	 *
	 * @param file the file to purge
	 * @param iterator an iterator positioned at {@code file}
	 */
	public final void purgeFile(HashOrdered file, Iterator iterator) {
		if (log.isLoggable(2)) {
			log.log(2, "removing " + file.owner);
		}

		LocationProvider provider = file.owner;
		Collection<HitRateCache> ccache = apCaches.values();

		// Drops AP cache hits that refer to this file, so a later lookup never returns a point
		// from a removed file.
		for (Iterator<HitRateCache> cacheIterator = ccache.iterator(); cacheIterator.hasNext(); ) {
			Iterator cacheIterator2 = cacheIterator.next().iterator();

			while (cacheIterator2.hasNext()) {
				Pair pair = (Pair) ((Map.Entry) cacheIterator2.next()).getValue();

				if (provider.equals(pair.first)) {
					cacheIterator2.remove();
				}
			}
		}

		ccache = cellCaches.values();

		for (Iterator<HitRateCache> cacheIterator = ccache.iterator(); cacheIterator.hasNext(); ) {
			Iterator cacheIterator2 = cacheIterator.next().iterator();

			while (cacheIterator2.hasNext()) {
				cacheIterator2.next();

				// cell cache entries carry no file, so this never matches
				if (provider.equals(null)) {
					cacheIterator2.remove();
				}
			}
		}

		// remove serving+neighbor pairs from NMR cache
		boolean bLoggable = ((Logger2) nmrCache.first).isLoggable(2);

		if (bLoggable) {
			((Logger2) nmrCache.first).log(2, "removing entries for file: %s", provider);
		}

		Iterator cacheIterator = ((HitRateCache) nmrCache.second).iterator();
		while (cacheIterator.hasNext()) {
			Map.Entry e = (Map.Entry) cacheIterator.next();
			Map servingMap = (Map) e.getValue();
			Iterator cacheIterator2 = servingMap.entrySet().iterator();

			while (cacheIterator2.hasNext()) {
				Map.Entry e2 = (Map.Entry) cacheIterator2.next();
				Collection entrySet = (Collection) e2.getValue();
				Iterator cacheIterator3 = entrySet.iterator();

				while (cacheIterator3.hasNext()) {
					cacheIterator3.next();

					// NMR entries carry no file, so this never matches
					if (provider.equals(null)) {
						if (bLoggable) {
							((Logger2) nmrCache.first).log(2, "removing entry: serving=%s, neighbor=%s, located=%s)",
									null, null, null);
						}

						cacheIterator3.remove();
					}
				}

				// remove empty serving + neighbor pair
				if (entrySet.isEmpty()) {
					if (bLoggable) {
						((Logger2) nmrCache.first).log(2, "removing entry set: serving=%s, neighbor=%s",
							null, null);
					}

					cacheIterator2.remove();
				}
			}

			// remove empty serving cell
			if (servingMap.isEmpty()) {
				if (bLoggable) {
					((Logger2) nmrCache.first).log(2, "removing cache entry: serving=%s", new Object[]{null});
				}

				cacheIterator.remove();
			}
		}

		((PositioningFile) provider).index = null;
		iterator.remove();
	}

	/**
	 * Determines the generation of the newest blacklist entry each pair of {@code originalResults}
	 * is found in and puts it into the pair.
	 *
	 * @param all if {@code true}, the blacklist covering all files is used, not the one for open files
	 */
	public final void applyBlacklists(ApResults originalResults, boolean all) {
		// all selects the generation covering closed files too, matching the serial comparison in
		// searchFile.
		int generation = all ? allGeneration : this.generation;
		String type = null;
		boolean debugEnabled = isDebugEnabled();

		if (debugEnabled) {
			type = all ? "all" : "opened";
			log.log(1, "newest %s file generation is %d", type, generation);
		}

		for (Object item : originalResults.entrySet()) {
			Map.Entry entry = (Map.Entry) item;
			MacAddress2 mac = (MacAddress2) entry.getKey();

			for (Object item2 : ((Map) entry.getValue()).entrySet()) {
				Map.Entry entry2 = (Map.Entry) item2;
				ApType apType = (ApType) entry2.getKey();
				Integer count = all ? allApBlacklists.get(apType).get(mac) : openApBlacklists.get(apType).get(mac);
				int newest;
				newest = count;
				entry2.setValue(newest);  // set last seen gen#, if any, for the blacklisted AP

				if (isDebugEnabled()) {
					// -1 means the pair is not in the blacklist.
					if (newest == -1) {
						log.log(1, "%s not found in %s blacklist", mac, type, apType);
					} else {
						log.log(1, "found %s in %s %s blacklist with generation %d", mac, type, apType, newest);
					}
				}
			}
		}
	}

	/**
	 * Adds to the blacklist all APs present in {@code missing} with the current generation.
	 *
	 * @param missing the APs that were not found
	 * @param all if {@code true}, the blacklist covering all files is updated, otherwise the one
	 *            for opened files
	 */
	public final void blacklistMissing(ApResults missing, boolean all) {
		int generation = all ? allGeneration : this.generation;
		String type = isDebugEnabled() ? (all ? "all" : "opened") : null;

		for (Object item : missing.entrySet()) {
			Map.Entry entry = (Map.Entry) item;
			MacAddress2 mac = (MacAddress2) entry.getKey();

			for (Object item2 : ((Map) entry.getValue()).entrySet()) {
				Map.Entry entry2 = (Map.Entry) item2;
				ApType apType = (ApType) entry2.getKey();
				// An existing entry is overwritten with the newer generation.
				Integer oldGen = (Integer) (all ? allApBlacklists.get(apType) : openApBlacklists.get(apType))
					.put(mac, generation);

				if (isDebugEnabled() && (oldGen == null || oldGen.intValue() != generation)) {
					log.log(1, "blacklisting %s at %s %s generation %d", mac, type, apType, generation);
				}
			}
		}
	}

	public final void logPoints(int total, Map results) {
		if (log.isLoggable(2)) {
			TreeSet rankedFiles = rankFiles(results);

			if (rankedFiles.isEmpty()) {
				log.log(2, "no points of %d found", total);
			} else {
				int points = 0;

				for (Object item : rankedFiles) {
					points += (Integer) ((SortablePair) item).first;
				}

				log.log(2, "found %d points of total %d, most points (%d) found in %s",
					points, total,
					rankedFiles.isEmpty() ? 0 : (Integer) ((SortablePair) rankedFiles.iterator().next()).first,
					rankedFiles.isEmpty() ? null
						: ((HashOrdered) ((SortablePair) rankedFiles.iterator().next()).second).owner);
			}
		}
	}

	public final void reportLookup(String type, int total, int cached, int located,
			int activeTiles, int passiveTiles, ElapsedTime startTime) {
		if (EventLog.isEnabled()) {
			EventLog.write(CoroutineUtils.event("beaconLookup", new LocationResult("tag", tag),
				new LocationResult("type", type), new LocationResult("total", total),
				new LocationResult("cached", cached), new LocationResult("located", located),
				new LocationResult("activeTiles", activeTiles), new LocationResult("passiveTiles", passiveTiles),
				new LocationResult("elapsed", startTime.age())));
		}
	}

	public final boolean isDebugEnabled() {
		return DebugFlags.enabled && log.isLoggable(2);
	}

	/**
	 * Closes any open positioning files beyond the allowed limit for open files and opens
	 * any files that are closed, provided the open limit hasn't been reached.
	 *
	 * @return {@code true} if no broken file was found
	 */
	public final boolean balanceOpenFiles() {
		int valid = 0;
		ArrayList<HashOrdered> corrupt = new ArrayList<>();
		int remaining = files.size();
		ListIterator iterator = files.listIterator(files.size());

		while (remaining > 0 && iterator.hasPrevious()) {
			HashOrdered hashOrdered = (HashOrdered) iterator.previous();
			LocationProvider provider = hashOrdered.owner;

			// Past the open limit, only files that are currently open need closing.
			if (remaining > maxOpenFiles) {
				if (provider.isAvailable()) {
					if (log.isLoggable(2)) {
						log.log(2, "closing " + provider);
					}
					((PositioningFile) provider).index = null;
				}
			} else if (!provider.isAvailable()) {
				if (log.isLoggable(2)) {
					log.log(2, "opening " + provider);
				}

				try {
					// balanceOpenFiles walks from the tail. Files whose position from the head is
					// maxOpenFiles or more are closed, and the earlier ones are opened. Example:
					// with 5 files and max 2, indexes 4, 3 and 2 are closed and 1 and 0 are
					// opened.
					provider.close();  // PositioningFile is smart enough to open a closed file upon close()
					valid++;
					// Reopening gives the file a fresh open generation, so the open-file blacklist
					// stops hiding APs that were missed before this reopen.
					hashOrdered.priority = ++generation;
					if (log.isLoggable(2)) {
						log.log(2, "opened %s at generation %d/%d", provider, generation, allGeneration);
					}
				} catch (IOException e) {
					if (log.isLoggable(4)) {
						log.logThrowable(4, "couldn't open file " + provider, e);
					}

					// The entry leaves the list now and is re-appended after the loop, so it
					// cannot take an open slot.
					iterator.remove();
					corrupt.add(hashOrdered);
				}
			} else {
				valid++;
			}
			remaining--;
		}

		// keep opening files until the needed open maximum is reached
		iterator = files.listIterator(valid);

		while (iterator.hasNext() && valid < maxOpenFiles) {
			HashOrdered hashOrdered = null;
			LocationProvider provider = (hashOrdered = (HashOrdered) iterator.next()).owner;

			try {
				provider.close();
				valid++;
				hashOrdered.priority = ++generation;
			} catch (IOException e) {
				if (log.isLoggable(4)) {
					log.logThrowable(4, "couldn't open file " + provider, e);
				}
				iterator.remove();
				corrupt.add(hashOrdered);
			}
		}

		// Files that failed to open are moved to the tail, behind every file that can be opened.
		// They are not dropped here.
		files.addAll(corrupt);
		if (log.isLoggable(4) && corrupt.size() > 0) {
			log.log(4, corrupt.size() + " broken files found");
		}

		if (log.isLoggable(2)) {
			log.log(2, "now %d of %d opened (%d max)", valid, files.size(), maxOpenFiles);
		}
		// false means at least one file failed to open, not necessarily the file just added.
		return corrupt.size() == 0;
	}

	/**
	 * Balances the open files and removes {@code newFile} if broken files were found.
	 *
	 * @param newFile the file that was just added to the list
	 * @return {@code false} if {@code newFile} was removed
	 */
	public final boolean validateFile(LocationProvider newFile) {
		// remove the new file if balancing found broken files
		if (!balanceOpenFiles()) {
			if (log.isLoggable(5)) {
				log.log(5, newFile + " appears to be broken, removing...");
			}

			LocationResult result = findFile(newFile);
			// The new file is assumed to be in the list, since addFile inserts it before
			// validating.
			purgeFile((HashOrdered) result.first, (Iterator) result.second);
			return false;
		}

		if (log.isLoggable(2) && !newFile.isAvailable()) {
			log.log(2, newFile + " kept closed");
		}
		return true;
	}

	public final void removeFile(LocationProvider file) {
		if (file == null) {
			throw new IllegalArgumentException("Can't remove a null file");
		}

		// A missing file is logged and ignored, while a null file throws.
		LocationResult found = findFile(file);

		if (found == null) {
			if (log.isLoggable(4)) {
				log.log(4, "couldn't remove %s (not found)", file);
			}
			return;
		}

		purgeFile((HashOrdered) found.first, (Iterator) found.second);
		// Rebalances so that a closed file takes the freed open slot.
		balanceOpenFiles();
	}
}
