/*
 * Estimates a position and an error radius for a cell scan by matching the scanned cells against
 * known cell locations. computeLocation can clip and path-loss-correct a copy of the scan. It then
 * joins the scan to the known cells, picks a reference cell, and keeps the cells near a centre
 * through clusterCells. Each kept cell is weighted by its signal, using isCoSector and isCoTower
 * in the enhanced branch, and the cells' coordinates are averaged with those weights. The error
 * radius comes from distances between the reference and the other known cells.
 * ecidPositioningEnhancementsEnabled chooses between the enhanced and simple branch at each stage.
 */
package app.radio;

import app.cell.CdmaTower;
import app.cell.CellFilterSource;
import app.cell.CellIdentity;
import app.cell.CellInfoSource;
import app.cell.CellSample;
import app.cell.GsmCell;
import app.cell.LteCellId;
import app.cell.NrCellId;
import app.cell.UmtsCellId;
import app.location.LocationFix;
import app.location.Position;
import app.location.TunableConfig;
import app.location.WpsStatus;
import app.time.SortComparator;
import app.util.CellFilter;
import app.util.LocationResult;
import app.util.ScanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import lookup.ViewUtils;

import logging.EventLog;
import logging.Logger;

import app.json.JsonUtils;

import positioning.Interval;
import positioning.Observation;

/**
 * Estimates a location and its accuracy from scanned and known cells.
 */
public final class CellLocator {

    /**
     * Distance cutoff used to filter cells in the cluster. If the distance between the cell being processed and the median lat/lon is
     * greater than this distance, the cell is filtered out of the cluster.
     */
    public final double cellDistanceThreshold =
        TunableConfig.getDouble("CellDistanceThreshold", 1200.0, 500.0, 30000.0);

    /**
     * Cells within this distance of the reference count as co-located when accuracy is estimated.
     * The same key is read again to drop near-duplicate points from the sorted distance list.
     */
    public final double ecidColocationThreshold =
        TunableConfig.getDouble("EcidHpeColocationThreshold", 50.0, 10.0, 500.0);

    /**
     * Lower bound of the clamp applied to the multi-cell error estimate.
     */
    public final int minEcidHpe =
        TunableConfig.getInt(250, 50, 30000, "MinEcidHPE");

    /**
     * Upper bound of that clamp. Its second argument is a fresh read of MinEcidHPE, so this
     * setting is tied to the configured minimum.
     */
    public final int maxEcidHpe =
        TunableConfig.getInt(2500, TunableConfig.getInt(250, 50, 30000, "MinEcidHPE"), 30000, "MaxEcidHPE");

    /**
     * Value returned by computeSingleCellHpe, which is used when only one cell is known or when
     * every other known cell is co-located.
     */
    public final int defaultSingleCellHpe =
        TunableConfig.getInt(5000, 0, Integer.MAX_VALUE, "DefaultSingleCellHPE");

    public final int maxSingleCellHpe =
        TunableConfig.getInt(25000, 0, Integer.MAX_VALUE, "MaxSingleCellHPE");

    public final int minSingleCellHpeGsm =
        TunableConfig.getInt(1500, 0, Integer.MAX_VALUE, "MinSingleCellHpeGsm");

    public final int minSingleCellHpeUmts =
        TunableConfig.getInt(1000, 0, Integer.MAX_VALUE, "MinSingleCellHpeUmts");

    public final int minSingleCellHpeLte =
        TunableConfig.getInt(500, 0, Integer.MAX_VALUE, "MinSingleCellHpeLte");

    public final int adjacentCellHpe =
        TunableConfig.getInt(25000,
                             TunableConfig.getInt(1000, 0, Integer.MAX_VALUE, "MinSingleCellHpeUmts"),
                             TunableConfig.getInt(100000,
                                                  TunableConfig.getInt(1500, 0, Integer.MAX_VALUE, "MinSingleCellHpeGsm"),
                                                  200000, "DefaultLacHPE"),
                             "AdjacentCellHpe");

    /**
     * Turns on RSSI clipping and path-loss offsets, clustering around the reference cell,
     * and co-sector/co-tower weighting.
     */
    public final boolean ecidPositioningEnhancementsEnabled =
        TunableConfig.getBoolean("EcidPositioningEnhancementsEnabled", "", true);

    public final Logger logger =
        new Logger("WPS.API.CellAlgorithm");

    /**
     * Static and shared by all instances. It orders the GeoPoint list before the accuracy step
     * picks its radius point.
     */
    public static final SortComparator distanceComparator =
        new SortComparator(3);

    /**
     * @return Whether or not `a` and `b` have the same code but different signal values.
     */
    public static boolean isCoSector(Interval a, Interval b) {
        CellIdentity ai = a.getCell();
        CellIdentity bi = b.getCell();
        // Both cells need a signal and a code. If either side lacks one, the pair is not
        // co-sector.
        if (!ai.hasSignal() || !bi.hasSignal()) return false;

        if (!ai.hasPsc() || !bi.hasPsc()) return false;

        if (ai.getPsc() != bi.getPsc()) return false;

        // Equal signals are rejected here while isCoTower requires them, so no pair is ever both
        // co-sector and co-tower.
        if (ai.getSignal() == bi.getSignal()) return false;

        return true;
    }

    /**
     * @return Whether or not the codes of `a` and `b` differ by at most 2 and their signal values are equal.
     */
    public static boolean isCoTower(Interval a, Interval b) {
        CellIdentity ai = a.getCell();
        CellIdentity bi = b.getCell();
        if (!ai.hasSignal() || !bi.hasSignal()) return false;

        if (!ai.hasPsc() || !bi.hasPsc()) return false;

        // Example: codes 10 and 12 pass this test, but codes 10 and 13 do not.
        if (Math.abs(ai.getPsc() - bi.getPsc()) > 2) {
            return false;
        }

        if (ai.getSignal() != bi.getSignal()) {
            return false;
        }

        return true;
    }

    /**
     * Returns defaultSingleCellHpe whatever cell is given, and logs the fallback at level 2.
     */
    public final int computeSingleCellHpe(Interval cell) {
        int hpe = defaultSingleCellHpe;
        logger.log(2, "cannot compute single cell HPE (no D1), falling back to default: %d", hpe);
        return hpe;
    }

    /**
     * Computes a location from the scanned cells and the known cells.
     */
    public final LocationResult computeLocation(List scanCells, ArrayList knownCells) {
        // Each early exit returns a null location. An empty scan reports a different status from
        // an empty known-cell list.
        if (scanCells.isEmpty()) {
            return new LocationResult(WpsStatus.WPS_ERROR_NO_WIFI_IN_RANGE, null);
        }

        if (knownCells.isEmpty()) {
            return new LocationResult(WpsStatus.WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED, null);
        }

        // Perform pathloss correction. Make a copy of the cellSet.
        List adjustedScanCells;
        if (ecidPositioningEnhancementsEnabled) {
            logger.log(2, "applying frequency path loss offsets");

            // Builds new CellSample objects, so the later set calls replace entries in this list
            // and not in scanCells.
            ArrayList cellsCopy = new ArrayList(scanCells.size());
            for (int i = 0; i < scanCells.size(); i++) {
                CellSample cell = (CellSample) scanCells.get(i);
                cellsCopy.add(new CellSample(cell.cellId.copy(),
                                             cell.timingAdvance,
                                             cell.cellType,
                                             cell.timestamp,
                                             cell.timestamps,
                                             cell.registered));
            }
            // adjustedScanCells and cellsCopy are the same list, so the path-loss pass below reads
            // the clipped values.
            adjustedScanCells = cellsCopy;

            for (int i = 0; i < cellsCopy.size(); i++) {
                CellSample cell = (CellSample) cellsCopy.get(i);

                // Registered cells skip clipping only. The path-loss pass below does not check
                // registered and can still adjust them.
                if (cell.registered) {
                    // don't touch RSSI
                    continue;
                }

                // clip RSSI values
                CellIdentity cellId = cell.cellId;
                // cellType holds the value this code treats as the RSSI in dBm.
                int cellRssi = cell.cellType;

                Integer clippedRssi; // Null if we don't clip.
                // Values above -71 become -90, and values below -130 become a floor that depends
                // on the technology. Values from -130 through -71 stay unchanged. Example: -60
                // becomes -90, and -135 on a UMTS cell becomes -120.
                if (cell.cellType > -71) {
                    clippedRssi = -90;
                } else if (cell.cellType < -130) {
                    if (cell.cellId instanceof UmtsCellId) {
                        clippedRssi = -120;
                    } else if (cell.cellId instanceof GsmCell) {
                        clippedRssi = -113;
                    } else if ((cell.cellId instanceof LteCellId) || (cell.cellId instanceof CdmaTower)) {
                        clippedRssi = -140;
                    } else if (cell.cellId instanceof NrCellId) {
                        clippedRssi = -140;
                    } else {
                        clippedRssi = -140;
                    }
                } else {
                    clippedRssi = null;
                }

                // Update the clipped Rssi.
                if (clippedRssi != null) {
                    if (AvailableResourceCoroutine.rssiLogger.isLoggable(2)) {
                        AvailableResourceCoroutine.rssiLogger.log(2, "clipping rssi cell=%s, originalRssi=%d, adjustedRssi=%d",
                                                         cell, cellRssi, clippedRssi);
                    }
                    // Replaces the entry at the same index and keeps every other field of the
                    // sample.
                    cellsCopy.set(i, new CellSample(cellId.copy(),
                                                    cell.timingAdvance,
                                                    clippedRssi,
                                                    cell.timestamp,
                                                    cell.timestamps,
                                                    cell.registered));
                }
            }

            // Offsets are measured against the first eligible cell, so with one cell there is
            // nothing to compare and nothing changes.
            if (adjustedScanCells.size() > 1) {
                Double referenceFrequency = null;
                for (int i = 0; i < adjustedScanCells.size(); i++) {
                    CellSample cell = (CellSample) adjustedScanCells.get(i);
                    CellIdentity cellId = cell.cellId;

                    // CDMA cells and cells without a signal neither set the reference frequency
                    // nor receive an offset.
                    if ((cellId instanceof CdmaTower) || !cellId.hasSignal()) {
                        continue;
                    }

                    LocationResult power_exponent_values;
                    // GSM, UMTS and LTE each pair a band table with a slope per signal step. Other
                    // types use the 800 default.
                    if (cellId instanceof GsmCell) {
                        power_exponent_values = new LocationResult(CertificationViewModel.gsmBands,
                                                         Float.valueOf(0.2f));
                    } else if (cellId instanceof UmtsCellId) {
                        power_exponent_values = new LocationResult(CertificationViewModel.umtsBands, Float.valueOf(0.2f));
                    } else if (cellId instanceof LteCellId) {
                        power_exponent_values = new LocationResult(CertificationViewModel.lteBands, Float.valueOf(0.1f));
                    } else {
                        power_exponent_values = null;
                    }

                    double effectiveUplinkFrequency = 800;

                    if (power_exponent_values != null) {
                        List power_exponents = (List) power_exponent_values.first;
                        float exponent = (Float) power_exponent_values.second;
                        int signal = cellId.getSignal();

                        // Uses the first table entry whose start..end range contains the signal:
                        // frequency = offset + factor + slope * (signal - start). If no entry
                        // matches, 800 stays.
                        for(Object power_exponent_val : power_exponents) {
                            RangeEntry power_exponent = (RangeEntry) power_exponent_val;
                            if (signal < power_exponent.start || signal > power_exponent.end) {
                                continue;
                            }
                            int signal_delta = (signal - power_exponent.start);
                            double baseFrequency = power_exponent.factor + exponent * signal_delta;
                            effectiveUplinkFrequency = power_exponent.offset + baseFrequency;
                            break;
                        }
                    }

                    // The first eligible cell fixes the reference frequency and keeps its own
                    // value unchanged.
                    if (referenceFrequency == null) {
                        referenceFrequency = effectiveUplinkFrequency;
                        AvailableResourceCoroutine.pathLossLogger.log(2, "setting reference frequency to %.2f",
                                   referenceFrequency);
                        continue;
                    }

                    // The offset is 26.16 * log10(f / ref), truncated toward zero. Example: f =
                    // 1600 and ref = 800 give 26.16 * 0.301 = 7.87, so 7, and a value of -100
                    // becomes -93.
                    int pathLossOffset = (int)((Math.log10(effectiveUplinkFrequency) - Math.log10((Double)referenceFrequency)) * 26.16);
                    int cellRssi = cell.cellType;
                    int adjustedRssi = cellRssi + pathLossOffset;

                    if (cellRssi == adjustedRssi) {
                        continue;
                    }

                    AvailableResourceCoroutine.pathLossLogger.log(2,
                               "applying frequency path loss offset, cell=%s, cellRssi=%d, adjustedRssi=%d",
                               cell, cellRssi, adjustedRssi);
                    adjustedScanCells.set(i, new CellSample(cell.cellId.copy(),
                                                            cell.timingAdvance,
                                                            adjustedRssi,
                                                            cell.timestamp,
                                                            cell.timestamps,
                                                            cell.registered));
                }
            }
        } else {
            logger.log(4, "not applying frequency path loss offsets (disabled)");
            // With enhancements off, the caller's list is used directly, without clipping or
            // offsets.
            adjustedScanCells = scanCells;
        }

        // Find the set of known cells.
        ArrayList knownScanCellSet = ViewUtils.joinKnownCells(adjustedScanCells, knownCells);

        // Identify the youngest serving cell that we have a valid location for
        // and use it as the reference location.
        ArrayList knownServingCells = ScanUtils.toList(
            new CellFilter(knownScanCellSet, CellFilterSource.defaultFilter));

        // Each Interval holds the scanned CellSample in first and the known Observation in second,
        // as the casts below rely on. The serving candidate is the minimum under Interval.ORDER_5
        // among cells that pass CellFilterSource.defaultFilter.
        Interval youngestServingCell = knownServingCells.isEmpty() ?
            null : (Interval) Collections.min(knownServingCells, Interval.ORDER_5);

        // If none is found, then reference location will be the strongest cell in the set.
        ArrayList knownCellsByStrength = ScanUtils.toList(
            new CellFilter(knownScanCellSet, CellInfoSource.lazyFactory));

        // The fallback is the maximum under Interval.ORDER_4. It is computed even when a serving
        // cell is found, because it also back-fills an empty cluster.
        Interval strongestKnownCell = knownCellsByStrength.isEmpty() ?
            null : (Interval) Collections.max(knownCellsByStrength, Interval.ORDER_4);

        Interval reference;
        // A serving cell takes priority even when a stronger known cell exists.
        if (youngestServingCell != null) {
            logger.log(2, "found youngest serving cell: %s", youngestServingCell);
            reference = youngestServingCell;
        } else {
            if (strongestKnownCell != null) {
                logger.log(2, "falling back to strongest cell: %s", strongestKnownCell);
                reference = strongestKnownCell;
            } else {
                reference = null;
            }
        }

        // With neither candidate there is no anchor for clustering or weighting.
        if (reference == null) {
            return new LocationResult(WpsStatus.WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED, null);
        }

        // Delete outlying cells.
        Collection clusteredScanCells;
        if (ecidPositioningEnhancementsEnabled) {
            logger.log(2, "clustering cells using youngest serving cell as median lat/lon");
            // Centres on the reference itself, so any cell farther than cellDistanceThreshold from
            // the reference is dropped.
            clusteredScanCells = clusterCells(knownScanCellSet, new Position(reference.getLatitude(), reference.getLongitude()));
        } else {
            logger.log(2, "clustering cells using median lat/lon from knownCells");
            int n_cells = knownScanCellSet.size();
            // A median needs at least two points. A lone cell becomes the cluster without a
            // distance check.
            if (n_cells < 2) {
                logger.log(4, "need at least two cells to calculate median latitude/longitude");
                clusteredScanCells = knownScanCellSet;
            } else {
                ArrayList latitudes = new ArrayList(n_cells);
                ArrayList longitudes = new ArrayList(n_cells);
                for (Object knownScanCell_val : knownScanCellSet) {
                    Interval knownScanCell = (Interval) knownScanCell_val;
                    latitudes.add(Double.valueOf(((Observation) knownScanCell.second).getLatitude()));
                    longitudes.add(Double.valueOf(((Observation) knownScanCell.second).getLongitude()));
                }
                // Latitude and longitude medians are taken separately, so the centre need not be
                // the location of any cell.
                double medianLatitude = ScanUtils.median(latitudes);
                double medianLongitude = ScanUtils.median(longitudes);
                clusteredScanCells = clusterCells(knownScanCellSet, new Position(medianLatitude, medianLongitude));
            }
        }

        // Both clustering paths back-fill. An empty result always comes from the fresh list
        // built in clusterCells, so add() is allowed. reference moves to the back-filled cell so
        // that weighting and accuracy are centred on a cluster member.
        if (clusteredScanCells.isEmpty() && strongestKnownCell != null) {
            logger.log(4,
                    "could not form cell cluster, back-filling with strongest cell=%s",
                    strongestKnownCell);
            clusteredScanCells.add(strongestKnownCell);
            reference = strongestKnownCell;
        }

        Object referenceObservation = reference.second;
        Pair cord_weight_cellAndweight_pair;
        // Both conditions are needed because isCoSector and isCoTower reject any cell that lacks a
        // signal or a code.
        if (ecidPositioningEnhancementsEnabled && reference.getCell().hasSignal() &&
            reference.getCell().hasPsc()) {
            logger.log(2, "adjusting cell rssi values using co-sector/co-tower algorithm");
            // Reads the log level once so the nested loops do not check it on every pair.
            boolean verbose = logger.isLoggable(2);

            // Keep track of some flags to adjust the signal strength of cells.
            boolean areCellsCoTower = false;
            boolean areCellsCoSector = false;
            boolean isServingCellCoSector = false;
            boolean isServingCellCoTower = false;

            // Compute all the co cells.
            outer:
            for (Object knownScanCell_val : clusteredScanCells) {
                Interval knownScanCell = (Interval) knownScanCell_val;
                for (Object knownScanCell_val_2 : clusteredScanCells) {
                    Interval knownScanCell_2 = (Interval) knownScanCell_val_2;

                    // Check if all flags are set.
                    if (areCellsCoTower &&
                        areCellsCoSector &&
                        isServingCellCoSector &&
                        isServingCellCoTower) {
                        break outer;
                    }

                    if (knownScanCell == knownScanCell_2) {
                        continue;
                    }

                    // Check for co cells.
                    if (isCoSector(knownScanCell, knownScanCell_2)) {
                        if (verbose) {
                            logger.log(2, "cell=%s and cell=%s are coSector", knownScanCell, knownScanCell_2);
                        }
                        areCellsCoSector = true;
                        if (knownScanCell == reference) {
                            isServingCellCoSector = true;
                        }
                    }

                    if (isCoTower(knownScanCell, knownScanCell_2)) {
                        if (verbose) {
                            logger.log(2, "cell=%s and cell=%s are coTower", knownScanCell, knownScanCell_2);
                        }
                        areCellsCoTower = true;
                        if (knownScanCell == reference) {
                            isServingCellCoTower = true;
                        }
                    }
                }
            }

            // Calculate an accumulated weight parameter based on if any cells are co cells.
            double accumulatedWeightFactor = 1;
            // Example: two other cells share a tower but the reference shares with none. In that
            // case every co-cell multiplier below is scaled by 0.8.
            if (!isServingCellCoTower && !isServingCellCoSector && (areCellsCoSector || areCellsCoTower)) {
                accumulatedWeightFactor = .8;
            }

            // Calculate a weight per cell.
            double totalWeight = 0;
            ArrayList cell_observation_weight_triples = new ArrayList(clusteredScanCells.size());
            for (Object outerCell_val: clusteredScanCells) {
                Interval outerCell = (Interval)outerCell_val;
                Observation outerCellObservation = (Observation)outerCell.second;
                double distanceFromServingCell = ScanUtils.distance(
                    outerCell.getLatitude(), outerCell.getLongitude(), reference.getLatitude(), reference.getLongitude());
                if (verbose) {
                    logger.log(2, "cellA=%s is %.1f away from serving=%s",
                               outerCellObservation, distanceFromServingCell, referenceObservation);
                }

                // The slope falls linearly from 30 at the reference to 0 at distance 50000 and
                // turns negative beyond that. Only an exact 0 is skipped, which leaves that cell
                // out of the weights but still in the cluster. Example: a value of -90 at distance
                // 0 gives 10^(-3) = 0.001; at 10000 the slope is 24, giving about 0.00018.
                double pathLossSlope = -6e-4 * distanceFromServingCell + 30;
                if (pathLossSlope == 0) {
                    logger.log(4, "received path loss slope of 0, skipping servingCell=%s, cell=%s, distance=%f",
                               referenceObservation, outerCellObservation, distanceFromServingCell);
                    continue;
                }
                double outerCellAccumulatedWeight = Math.pow(10, ((CellSample) outerCell.first).cellType / pathLossSlope);

                // If any co-cells were found, adjust the weights.
                for (Object innerCell_val: clusteredScanCells) {
                    Interval innerCell = (Interval) innerCell_val;
                    if (outerCell == innerCell) continue;
                    // Multipliers compound once per matching partner. Two co-sector partners give
                    // 0.49 times the factor squared.
                    if (isCoSector(outerCell, innerCell)) {
                        double weightFactor = 0.7;
                        outerCellAccumulatedWeight *= weightFactor * accumulatedWeightFactor;
                    } else if (isCoTower(outerCell, innerCell)) {
                        double weightFactor = 1.1;
                        outerCellAccumulatedWeight *= weightFactor * accumulatedWeightFactor;
                    }
                }

                // Boost the serving cell's weight if other cells are co-located but it is not.
                if (outerCell == reference && !isServingCellCoTower && !isServingCellCoSector
                        && (areCellsCoSector || areCellsCoTower)) {
                    outerCellAccumulatedWeight *= 1.2;
                }

                totalWeight += outerCellAccumulatedWeight;
                // LocationResult is reused here as a (weight, cell) pair.
                cell_observation_weight_triples.add(new LocationResult(outerCellAccumulatedWeight, outerCell));
            }

            cord_weight_cellAndweight_pair = new Pair(totalWeight, cell_observation_weight_triples);
        } else {
            // Adjust the weighting of the cell using very simple triangulation.
            logger.log(2, "calculating simple rssi summation");
            ArrayList cell_observation_weight_triples = new ArrayList(clusteredScanCells.size());

            double accumulatedWeight = 0;
            for (Object knownScanCell_val : clusteredScanCells) {
                Interval knownScanCell = (Interval) knownScanCell_val;
                // Uses a fixed slope of 30. Example: -90 gives 0.001 and -60 gives 0.01, so a cell
                // 30 dB stronger counts ten times as much.
                double weight = Math.pow(10, ((CellSample) knownScanCell.first).cellType / 30.0);
                accumulatedWeight += weight;
                cell_observation_weight_triples.add(new LocationResult(weight, knownScanCell));
            }

            cord_weight_cellAndweight_pair = new Pair(accumulatedWeight, cell_observation_weight_triples);
        }

        LocationFix loc;
        double rssi_sum = (Double) cord_weight_cellAndweight_pair.first;
        List Cell_to_PDF_tuple_list = (List) cord_weight_cellAndweight_pair.second;

        // A zero total falls back to the unweighted mean over the whole cluster, which includes
        // cells skipped during weighting.
        if (rssi_sum == 0.0) {
            logger.log(4, "total rssi is 0.0, falling back to non-weighted triangulation");
            double latitudes = 0;
            double longitudes = 0;
            for (Object knownScanCell_val : clusteredScanCells) {
                Interval knownScanCell = (Interval) knownScanCell_val;
                latitudes += knownScanCell.getLatitude();
                longitudes += knownScanCell.getLongitude();
            }
            int n = clusteredScanCells.size();
            loc = new LocationFix();
            loc.setLatitude(latitudes / n);
            loc.setLongitude(longitudes / n);
            loc.setCellCount(n);
        } else {
            // Calculate the location using regular triangulation.
            double latitudes = 0;
            double longitudes = 0;
            // Each coordinate is scaled by its share of the total weight, so the sums form a
            // weighted mean. Example: weights 3 and 1 at latitudes 10 and 14 give 10 * 0.75 + 14 *
            // 0.25 = 11.
            for (Object rhs_Item_val : Cell_to_PDF_tuple_list) {
                LocationResult rhs_Item = (LocationResult) rhs_Item_val;

                Double weight = (Double) rhs_Item.first;
                double rssi_fraction = weight / rssi_sum;

                Interval cell = ((Interval) rhs_Item.second);

                double cellLatitude = cell.getLatitude();
                double cellLongitude = cell.getLongitude();

                double weightedLatitude = cellLatitude * rssi_fraction;
                double weightedLongitude = cellLongitude * rssi_fraction;

                latitudes += weightedLatitude;
                longitudes += weightedLongitude;

                if (logger.isLoggable(2)) {
                    logger.log(2,
                               "weighted cell, latitude=%.6f, longitude=%.6f, rssi=%f, weight=%f",
                               cellLatitude, cellLongitude, weight, rssi_fraction);
                }
            }
            loc = new LocationFix();
            loc.setLatitude(latitudes);
            loc.setLongitude(longitudes);
            // The count is the cluster size, which includes any cell left out of the weights.
            loc.setCellCount(clusteredScanCells.size());
        }
        loc.provider = "skyhook_cell";

        // Calculate the accuracy estimate.
        Position referencePosition = (Observation) referenceObservation;
        int HPEAccracy;
        int maxDistance = 0;
        // Tests the full known set, not the cluster, so exactly one known cell always takes the
        // fixed default.
        if (knownScanCellSet.size() == 1) {
            logger.log(2, "one known cell only, computing single-cell HPE");
            Interval singleCell = (Interval) knownScanCellSet.iterator().next();
            HPEAccracy = computeSingleCellHpe(singleCell);
        } else {
            double d = 0;
            int num_co_located_cells = 0;
            int num_distant_cells = 0;
            ArrayList<GeoPoint> cellDistances = new ArrayList<GeoPoint>(knownScanCellSet.size());
            // First pass, over the cluster only: tracks the farthest distance from the reference
            // and counts co-located and distant cells. Distances are truncated to whole units.
            for (Object knownScanCell_val : clusteredScanCells) {
                Interval knownScanCell = (Interval) knownScanCell_val;
                Observation knownScanCellObservation = (Observation) knownScanCell.second;
                int distance = (int) (ScanUtils.distance(
                                          referencePosition.getLatitude(), referencePosition.getLongitude(),
                                          knownScanCellObservation.getLatitude(), knownScanCellObservation.getLongitude()));
                maxDistance = distance > maxDistance ? distance : maxDistance;
                // A co-located cell skips the distant test. A cell between the two thresholds
                // counts as neither.
                if (distance <= ecidColocationThreshold) {
                    num_co_located_cells++;
                    continue;
                } else if (distance > cellDistanceThreshold) {
                    num_distant_cells++;
                }
            }

            int minDistanceFromServingCell = Integer.MAX_VALUE;
            // Second pass, over all known cells including those clustered out. Each cell that is
            // not co-located becomes a GeoPoint whose count holds its distance, and the smallest
            // such distance is kept.
            for (Object knownScanCell_val : knownScanCellSet) {
                Interval knownScanCell = (Interval) knownScanCell_val;
                Observation knownScanCellObservation = (Observation) knownScanCell.second;
                int distance = (int) (ScanUtils.distance(
                                          referencePosition.getLatitude(), referencePosition.getLongitude(),
                                          knownScanCellObservation.getLatitude(), knownScanCellObservation.getLongitude()));
                if (distance <= ecidColocationThreshold) {
                    continue;
                }
                minDistanceFromServingCell =
                    distance < minDistanceFromServingCell ? distance : minDistanceFromServingCell;
                GeoPoint geoPoint = new GeoPoint();
                geoPoint.latitude = knownScanCellObservation.getLatitude();
                geoPoint.longitude = knownScanCellObservation.getLongitude();
                geoPoint.count = distance;
                cellDistances.add(geoPoint);
            }
            // Half of the nearest non-co-located distance. With no such cell this is
            // Integer.MAX_VALUE / 2, but then the list is empty and the value goes unused.
            int cellRadiusMin = minDistanceFromServingCell / 2;
            if (cellDistances.isEmpty()) {
                logger.log(2, "all cells in cluster are co-located, using serving cell: %s", reference);
                HPEAccracy = computeSingleCellHpe(reference);
            } else {
                // After sorting, up to two passes remove later points within the co-location
                // distance of points 0 and 1, and only while more than three points remain. The
                // radius point ends at index min(2, size - 1): point 0, 1 or 2 for sizes 1, 2 and
                // 3 or more.
                Collections.sort(cellDistances, distanceComparator);
                int last = 0;
                int i = 0;
                do {
                    if (i >= 2) break;
                    if (i >= cellDistances.size() - 1) break;

                    GeoPoint value = cellDistances.get(i);
                    int j = i + 1;
                    // After a removal, j stays the same so the point that shifted into that slot
                    // is tested next.
                    while (j < cellDistances.size() && cellDistances.size() > 3) {
                        GeoPoint value2 = cellDistances.get(j);
                        double cellDistance = ScanUtils.distance(value.latitude, value.longitude, value2.latitude, value2.longitude);
                        if (cellDistance < TunableConfig.getDouble("EcidHpeColocationThreshold", 50.0, 10.0, 500.0)) {
                            cellDistances.remove(j);
                        } else {
                            ++j;
                        }
                    }
                    last = ++i;
                } while (true);
                GeoPoint value3 = cellDistances.get(last);
                // Half of the radius point's distance from the reference.
                int cellRadiusMax = value3.count / 2;
                if (logger.isLoggable(2)) {
                    logger.log(2, "maxDist=%d, cellRadiusMin=%d, cellRadiusMax=%d", maxDistance, cellRadiusMin, cellRadiusMax);
                }
                double errorMultiplier = 1.5;
                double errorFactorCloseCells = 0.75;
                double errorFactorFarCells = .4;
                double errorFactorDefault = .2;
                // The co-located count covers only the cluster, while cellDistances comes from all
                // known cells, so this branch can run with a nonempty list. Example for the
                // default branch: maxDistance 800 and a radius point at 1000 give 0.2 * 800 + 1.5
                // * 500 = 910.
                if (num_co_located_cells == clusteredScanCells.size()) {
                    // all cells are co-located.
                    d = (errorFactorCloseCells * cellRadiusMin) + (errorMultiplier * cellRadiusMax);
                    logger.log(2, "all cluster cells colocated");
                } else if (num_distant_cells > 0) {
                    d = (errorFactorFarCells * maxDistance) + (errorMultiplier * cellRadiusMax);
                    logger.log(2, num_distant_cells + " far cells");
                } else {
                    d = (errorFactorDefault * maxDistance) + (errorMultiplier * cellRadiusMax);
                }
                logger.log(2, "cell HPE = " + d);
                // The cast truncates d before it is clamped into [minEcidHpe, maxEcidHpe].
                HPEAccracy = ScanUtils.clamp((int) d, minEcidHpe, maxEcidHpe);
            }
        }

        loc.setAccuracy(HPEAccracy);
        // Takes the timestamps from the cluster's minimum under Interval.ORDER_5, the same
        // ordering used to pick the serving reference.
        loc.cellTimestamp = ((CellSample)((Interval)Collections.min(clusteredScanCells, Interval.ORDER_5)).first).timestamps;

        logger.log(2, "cell location: %s", loc);

        if (EventLog.isEnabled()) {
            EventLog.write(JsonUtils.toLogEvent(loc, "skyhook_local_raw"));
        }

        return new LocationResult(WpsStatus.WPS_OK, loc);
    }

    /**
     * Keeps the cells that lie within the distance threshold of the given center.
     */
    public final Collection clusterCells(ArrayList cells, Position center) {
        // A single cell skips the distance check, and the caller's own list is returned rather
        // than a new one.
        if (cells.size() == 1) {
            logger.log(2, "only one known cell, skipping clustering");
            return cells;
        }

        ArrayList clusteredCells = new ArrayList();
        for(Object cell_val : cells) {
            Interval cell = (Interval)cell_val;
            double latitudeCenter = center.getLatitude();
            double longitudeCenter = center.getLongitude();
            Observation cellObservation = (Observation) cell.second;
            double cellLatitude = cellObservation.getLatitude();
            double cellLongitude = cellObservation.getLongitude();
            double distanceFromMedian = ScanUtils.distance(latitudeCenter, longitudeCenter, cellLatitude, cellLongitude);

            // The cutoff is inclusive, so a cell exactly at the threshold is kept. Input order is
            // preserved.
            if (distanceFromMedian <= cellDistanceThreshold) {
                clusteredCells.add(cell);
                continue;
            }

            if (logger.isLoggable(2)) {
                logger.log(2, "filtering cell %s: %d(dBm), %f(m)",
                           cellObservation, ((CellSample) cell.first).cellType, distanceFromMedian);
            }
        }
        return clusteredCells;
    }
}
