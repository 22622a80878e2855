/*
 * Compares two objects with one of several rules, chosen by the `type` given at construction,
 * while `data` supplies whatever context that rule needs. Types 1, 3 and 5 order by an int rank,
 * an int order or a long timestamp, smallest first. Type 4 orders buttons by checked state, then
 * pressed state, then position in the toggle group held in `data`. Type 6 pairs each request's
 * cell with its source location and hands both pairs to the comparator of the `CellFilter` in
 * `data`. Type 7 delegates to a two-argument function, and every other type compares string keys
 * that a selector function derives from each item.
 */
package app.radio2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import app.collect.CellFilter;
import app.util.Mapper;
import checks.Assertions;
import core.Token;
import events.EventRequest;
import items.Item;
import of.a_2;
import pool.RankedEntry;
import scan.CellInfo2;
import scan.Location2;
import scan.ScanPair;
import shared.Constants;
import signal.SignalSample;
import timing.TimedEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * <p>Comparator類。</p>
 *
 * @see Comparator
 */
public final class SwitchComparator implements Comparator {
    /**
     * Picks the branch in compare: 1, 3, 4, 5, 6 and 7 have their own case, and any other value, 2
     * included, falls to the default selector-key branch.
     */
    public final int type;
    /**
     * Meaning depends on `type`: the toggle group for 4, a `CellFilter` for 6, a `Function2` for 7
     * and a `Function1` selector for the default branch; cases 1, 3 and 5 ignore it.
     */
    public final Object data;

    public SwitchComparator(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.type) {
            case 1:
                {
                    RankedEntry firstEntry = (RankedEntry) first;
                    RankedEntry secondEntry = (RankedEntry) second;
                    // Returns the raw difference, so callers can rely only on its sign; e.g. ranks
                    // 2 and 5 give -3, which puts the rank-2 entry first.
                    return firstEntry.rank - secondEntry.rank;
                }
            case 3:
                {
                    SignalSample firstSample = (SignalSample) first;
                    SignalSample secondSample = (SignalSample) second;
                    int firstOrder = firstSample.order;
                    int secondOrder = secondSample.order;
                    // This is an explicit three-way comparison rather than a subtraction; e.g.
                    // orders 7 and 3 return 1 and equal orders return 0.
                    if (firstOrder < secondOrder) {
                        return -1;
                    } else {
                        return firstOrder > secondOrder ? 1 : 0;
                    }
                }
            case 4:
                {
                    MaterialButton firstButton = (MaterialButton) first;
                    MaterialButton secondButton = (MaterialButton) second;
                    Boolean firstState = Boolean.valueOf(firstButton.isChecked());
                    Boolean secondState = Boolean.valueOf(secondButton.isChecked());
                    // `Boolean.compareTo` orders false before true, so unchecked buttons sort
                    // ahead of checked ones.
                    int result = firstState.compareTo(secondState);
                    if (result != 0) {
                        return result;
                    }

                    // Pressed state breaks ties only when both buttons share the same checked
                    // state, and again unpressed sorts first.
                    firstState = Boolean.valueOf(firstButton.isPressed());
                    secondState = Boolean.valueOf(secondButton.isPressed());
                    result = firstState.compareTo(secondState);
                    if (result != 0) {
                        return result;
                    }

                    MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) this.data;
                    // The last tie-breaker is child position in the group; a button that is not a
                    // child gets -1 from `indexOfChild`, so it sorts ahead of all members.
                    Integer firstIndex = Integer.valueOf(group.indexOfChild(firstButton));
                    Integer secondIndex = Integer.valueOf(group.indexOfChild(secondButton));
                    return firstIndex.compareTo(secondIndex);
                }
            case 5:
                {
                    TimedEntry firstEntry = (TimedEntry) first;
                    TimedEntry secondEntry = (TimedEntry) second;
                    long firstTime = firstEntry.timestamp;
                    long secondTime = secondEntry.timestamp;
                    char[] chars = Assertions.CHARS;
                    // Sorts in ascending time order, so earlier entries come first; e.g.
                    // timestamps 100 and 250 return -1, and equal timestamps return 0.
                    return firstTime >= secondTime ? (firstTime == secondTime ? 0 : 1) : -1;
                }
            case 6:
                {
                    EventRequest firstRequest = (EventRequest) first;
                    EventRequest secondRequest = (EventRequest) second;
                    // Both requests must carry a cell before any pairing, because the pairs are
                    // built directly from these fields.
                    Assertions.check(firstRequest.cell != null && secondRequest.cell != null);
                    Object empty = ScanPair.EMPTY;
                    Location2 firstLocation = firstRequest.source.location;
                    CellInfo2 firstCell = firstRequest.cell;
                    // Each request's cell is paired with its source's location, so the filter's
                    // comparator judges cell and position together.
                    ScanPair firstPair = new ScanPair(firstCell, firstLocation);
                    CellInfo2 secondCell = secondRequest.cell;
                    Location2 secondLocation = secondRequest.source.location;
                    ScanPair secondPair = new ScanPair(secondCell, secondLocation);
                    return ((Mapper) ((CellFilter) this.data).comparator).compare(firstPair, secondPair);
                }
            case 7:
                {
                    Function2 function = (Function2) this.data;
                    Token token = Constants.DEFAULT;
                    // The function's result must be a Number; `intValue` narrows it, so a Long
                    // result outside int range would be truncated.
                    Number result = (Number) function.invoke(first, second);
                    return result.intValue();
                }
            default:
                {
                    Item firstItem = (Item) first;
                    Function1 selector = (Function1) this.data;
                    // The selector's result is turned into a string with `toString`, so the
                    // selector must not return null for either item.
                    String firstKey = selector.invoke(firstItem).toString();
                    Item secondItem = (Item) second;
                    return a_2.e(firstKey, selector.invoke(secondItem).toString());
                }
        }
    }
}
