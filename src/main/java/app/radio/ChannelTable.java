/*
 * Builds three fixed lists of RangeEntry objects once, in the class's static initializer, and
 * exposes them through public static fields. Each entry pairs an integer start and end with a
 * factor and an offset. The first list uses several non-zero offsets, while every entry in the
 * second and third lists gets a zero offset. Within each list, entries are added in ascending
 * order of start, so list order and numeric order agree.
 */
package app.radio;

import java.util.ArrayList;

/**
 * Abstract and holding only static members, so it is never instantiated directly and all use goes
 * through the three fields.
 */
public abstract class ChannelTable {
    /**
     * Raw ArrayList, so each element comes back as Object and must be cast to RangeEntry; the
     * field is final, but the list still accepts add and remove, so any code holding it can change
     * what every other reader sees.
     */
    public static final ArrayList firstEntries;
    /**
     * Twenty-nine entries, all with a zero offset, several of whose ranges overlap.
     */
    public static final ArrayList secondEntries;
    /**
     * Sixty-eight entries, all with a zero offset, ascending and non-overlapping.
     */
    public static final ArrayList thirdEntries;

    static {
        // Boxed Double locals named after their values; the RangeEntry constructor takes Double
        // and unboxes each one, so these only spare repeating the literals, and value890 with
        // offset45 is shared by the first and last entries.
        Double value890 = 890.0, value824_2 = 824.2, value450_6 = 450.6;
        Double value479 = 479.0, value747_2 = 747.2, value1780_2 = 1780.2;
        Double offset45 = 45.0, offset10 = 10.0;
        // Seven entries with gaps between most of them, e.g. nothing covers 125 to 127; only
        // 438-511 and 512-885 are adjacent.
        firstEntries = new ArrayList();
        firstEntries.add(new RangeEntry(value890, 1, 124, offset45));
        firstEntries.add(new RangeEntry(value824_2, 128, 251, offset45));
        firstEntries.add(new RangeEntry(value450_6, 259, 293, offset10));
        firstEntries.add(new RangeEntry(value479, 306, 340, offset10));
        // Literals 30.0 and 87.5 are autoboxed here instead of coming from locals; these two
        // entries hold the only offsets other than 45 and 10.
        firstEntries.add(new RangeEntry(value747_2, 438, 511, 30.0));
        firstEntries.add(new RangeEntry(value1780_2, 512, 885, 87.5));
        // Same factor and offset as the first entry, over the high range 975-1023; a value of 1000
        // falls here, while 900 falls in no entry.
        firstEntries.add(new RangeEntry(value890, 975, 1023, offset45));

        // Locals declared here stay in scope for the rest of the static block and are reused when
        // thirdEntries is built, so removing or renaming one breaks the third list as well.
        Double value875 = 875.0, value1496 = 1496.0, value1805 = 1805.0;
        Double value2110 = 2110.0, value2620 = 2620.0, value925 = 925.0;
        Double value1476 = 1476.0, value729 = 729.0, value746 = 746.0;
        Double value758 = 758.0, value869 = 869.0, value791 = 791.0;
        Double value3510 = 3510.0, value1930 = 1930.0, value859 = 859.0;
        Double value1452 = 1452.0, value1845 = 1845.0, value1850 = 1850.0;
        Double value1880 = 1880.0, value1900 = 1900.0, value1910 = 1910.0;
        Double value2010 = 2010.0, value2300 = 2300.0, value2570 = 2570.0;
        // Primitive double, autoboxed to Double at each constructor call below.
        double zeroOffset = 0.0;
        secondEntries = new ArrayList();
        secondEntries.add(new RangeEntry(value875, 712, 763, zeroOffset));
        secondEntries.add(new RangeEntry(value1496, 862, 912, zeroOffset));
        secondEntries.add(new RangeEntry(value1805, 1162, 1513, zeroOffset));
        secondEntries.add(new RangeEntry(value2110, 1537, 1738, zeroOffset));
        secondEntries.add(new RangeEntry(value2620, 2237, 2563, zeroOffset));
        secondEntries.add(new RangeEntry(value925, 2937, 3088, zeroOffset));
        secondEntries.add(new RangeEntry(value2110, 3112, 3388, zeroOffset));
        secondEntries.add(new RangeEntry(value1476, 3712, 3787, zeroOffset));
        secondEntries.add(new RangeEntry(value729, 3842, 3903, zeroOffset));
        secondEntries.add(new RangeEntry(value746, 4017, 4043, zeroOffset));
        secondEntries.add(new RangeEntry(value758, 4117, 4143, zeroOffset));
        secondEntries.add(new RangeEntry(value869, 4357, 4458, zeroOffset));
        // Overlaps the previous entry: 4400 lies in both 4357-4458 with factor 869 and 4387-4413
        // with factor 875, so a scan that takes the first match gets the earlier one.
        secondEntries.add(new RangeEntry(value875, 4387, 4413, zeroOffset));
        secondEntries.add(new RangeEntry(value791, 4512, 4638, zeroOffset));
        secondEntries.add(new RangeEntry(value3510, 4662, 5038, zeroOffset));
        secondEntries.add(new RangeEntry(value1930, 5112, 5413, zeroOffset));
        secondEntries.add(new RangeEntry(value859, 5762, 5913, zeroOffset));
        secondEntries.add(new RangeEntry(value1452, 6617, 6813, zeroOffset));
        // From here the ranges overlap in a chain: 9237-9387, 9250-9550, 9400-9600, 9500-9600 and
        // 9550-9650 each share values with a neighbour, e.g. 9560 falls in the last three of them.
        secondEntries.add(new RangeEntry(value1845, 9237, 9387, zeroOffset));
        secondEntries.add(new RangeEntry(value1850, 9250, 9550, zeroOffset));
        secondEntries.add(new RangeEntry(value1880, 9400, 9600, zeroOffset));
        secondEntries.add(new RangeEntry(value1900, 9500, 9600, zeroOffset));
        secondEntries.add(new RangeEntry(value1910, 9550, 9650, zeroOffset));
        secondEntries.add(new RangeEntry(value1930, 9650, 9950, zeroOffset));
        // Lies wholly inside 9650-9950 above, and both use value1930, so either match yields the
        // same factor.
        secondEntries.add(new RangeEntry(value1930, 9662, 9938, zeroOffset));
        secondEntries.add(new RangeEntry(value2010, 10050, 10125, zeroOffset));
        secondEntries.add(new RangeEntry(value2110, 10562, 10838, zeroOffset));
        secondEntries.add(new RangeEntry(value2300, 11500, 12000, zeroOffset));
        secondEntries.add(new RangeEntry(value2570, 12850, 13100, zeroOffset));

        // Factors used only by thirdEntries; the rest of that list takes locals declared for the
        // first two lists.
        Double value734 = 734.0, value860 = 860.0, value1495_9 = 1495.9;
        Double value2180 = 2180.0, value1525 = 1525.0, value852 = 852.0;
        Double value717 = 717.0, value2350 = 2350.0, value462_5 = 462.5;
        Double value2496 = 2496.0, value3400 = 3400.0, value3600 = 3600.0;
        Double value703 = 703.0, value1447 = 1447.0, value5150 = 5150.0;
        Double value5855 = 5855.0, value3550 = 3550.0, value1432 = 1432.0;
        Double value1427 = 1427.0, value3300 = 3300.0, value2483_35 = 2483.35;
        Double value738 = 738.0, value753 = 753.0, value1995 = 1995.0;
        Double value617 = 617.0, value461 = 461.0, value460 = 460.0;
        Double value1475 = 1475.0, value728 = 728.0, value420 = 420.0;
        Double value422 = 422.0, value5725 = 5725.0;
        // A second zero offset, separate from zeroOffset but equal to it.
        double noOffset = 0.0;
        thirdEntries = new ArrayList();

        // Unlike the other lists, consecutive entries here mostly touch: each end plus one equals
        // the next start, e.g. 599 then 600. The run breaks after 4949, 5379, 7399, 10359, 60254
        // and 70645, and again between the last two entries.
        thirdEntries.add(new RangeEntry(value2110, 0, 599, noOffset));
        thirdEntries.add(new RangeEntry(value1930, 600, 1199, noOffset));
        thirdEntries.add(new RangeEntry(value1805, 1200, 1949, noOffset));
        thirdEntries.add(new RangeEntry(value2110, 1950, 2399, noOffset));
        thirdEntries.add(new RangeEntry(value869, 2400, 2649, noOffset));
        thirdEntries.add(new RangeEntry(value875, 2650, 2749, noOffset));
        thirdEntries.add(new RangeEntry(value2620, 2750, 3449, noOffset));
        thirdEntries.add(new RangeEntry(value925, 3450, 3799, noOffset));
        // This entry and the 1475.9 entry below pass literals straight to the constructor, where
        // they are autoboxed like the named locals.
        thirdEntries.add(new RangeEntry(1844.9, 3800, 4149, noOffset));
        thirdEntries.add(new RangeEntry(value2110, 4150, 4749, noOffset));
        thirdEntries.add(new RangeEntry(1475.9, 4750, 4949, noOffset));
        thirdEntries.add(new RangeEntry(value729, 5010, 5179, noOffset));
        thirdEntries.add(new RangeEntry(value746, 5180, 5279, noOffset));
        thirdEntries.add(new RangeEntry(value758, 5280, 5379, noOffset));
        thirdEntries.add(new RangeEntry(value734, 5730, 5849, noOffset));
        thirdEntries.add(new RangeEntry(value860, 5850, 5999, noOffset));
        thirdEntries.add(new RangeEntry(value875, 6000, 6149, noOffset));
        thirdEntries.add(new RangeEntry(value791, 6150, 6449, noOffset));
        thirdEntries.add(new RangeEntry(value1495_9, 6450, 6599, noOffset));
        thirdEntries.add(new RangeEntry(value3510, 6600, 7399, noOffset));
        thirdEntries.add(new RangeEntry(value2180, 7500, 7699, noOffset));
        thirdEntries.add(new RangeEntry(value1525, 7700, 8039, noOffset));
        thirdEntries.add(new RangeEntry(value1930, 8040, 8689, noOffset));
        thirdEntries.add(new RangeEntry(value859, 8690, 9039, noOffset));
        thirdEntries.add(new RangeEntry(value852, 9040, 9209, noOffset));
        thirdEntries.add(new RangeEntry(value758, 9210, 9659, noOffset));
        thirdEntries.add(new RangeEntry(value717, 9660, 9769, noOffset));
        thirdEntries.add(new RangeEntry(value2350, 9770, 9869, noOffset));
        thirdEntries.add(new RangeEntry(value462_5, 9870, 9919, noOffset));
        thirdEntries.add(new RangeEntry(value1452, 9920, 10359, noOffset));
        // Values jump from 10359 to 36000, so anything in between matches no entry in this list.
        thirdEntries.add(new RangeEntry(value1900, 36000, 36199, noOffset));
        thirdEntries.add(new RangeEntry(value2010, 36200, 36349, noOffset));
        thirdEntries.add(new RangeEntry(value1850, 36350, 36949, noOffset));
        thirdEntries.add(new RangeEntry(value1930, 36950, 37549, noOffset));
        thirdEntries.add(new RangeEntry(value1910, 37550, 37749, noOffset));
        thirdEntries.add(new RangeEntry(value2570, 37750, 38249, noOffset));
        thirdEntries.add(new RangeEntry(value1880, 38250, 38649, noOffset));
        thirdEntries.add(new RangeEntry(value2300, 38650, 39649, noOffset));
        thirdEntries.add(new RangeEntry(value2496, 39650, 41589, noOffset));
        thirdEntries.add(new RangeEntry(value3400, 41590, 43589, noOffset));
        thirdEntries.add(new RangeEntry(value3600, 43590, 45589, noOffset));
        thirdEntries.add(new RangeEntry(value703, 45590, 46589, noOffset));
        thirdEntries.add(new RangeEntry(value1447, 46590, 46789, noOffset));
        thirdEntries.add(new RangeEntry(value5150, 46790, 54539, noOffset));
        thirdEntries.add(new RangeEntry(value5855, 54540, 55239, noOffset));
        thirdEntries.add(new RangeEntry(value3550, 55240, 56739, noOffset));
        // Literal 3550.0 equals value3550, so the whole span 55240-58239 maps to one factor across
        // two adjacent entries.
        thirdEntries.add(new RangeEntry(3550.0, 56740, 58239, noOffset));
        thirdEntries.add(new RangeEntry(value1432, 58240, 59089, noOffset));
        thirdEntries.add(new RangeEntry(value1427, 59090, 59139, noOffset));
        thirdEntries.add(new RangeEntry(value3300, 59140, 60139, noOffset));
        thirdEntries.add(new RangeEntry(value2483_35, 60140, 60254, noOffset));
        // Starts a new run at 65536 after a gap from 60254; its first two entries split
        // 65536-67335 but share value2110.
        thirdEntries.add(new RangeEntry(value2110, 65536, 66435, noOffset));
        thirdEntries.add(new RangeEntry(value2110, 66436, 67335, noOffset));
        thirdEntries.add(new RangeEntry(value738, 67336, 67535, noOffset));
        thirdEntries.add(new RangeEntry(value753, 67536, 67835, noOffset));
        thirdEntries.add(new RangeEntry(value2570, 67836, 68335, noOffset));
        thirdEntries.add(new RangeEntry(value1995, 68336, 68585, noOffset));
        thirdEntries.add(new RangeEntry(value617, 68586, 68935, noOffset));
        thirdEntries.add(new RangeEntry(value461, 68936, 68985, noOffset));
        thirdEntries.add(new RangeEntry(value460, 68986, 69035, noOffset));
        thirdEntries.add(new RangeEntry(value1475, 69036, 69465, noOffset));
        thirdEntries.add(new RangeEntry(value1432, 69466, 70315, noOffset));
        thirdEntries.add(new RangeEntry(value1427, 70316, 70365, noOffset));
        thirdEntries.add(new RangeEntry(value728, 70366, 70545, noOffset));
        thirdEntries.add(new RangeEntry(value420, 70546, 70595, noOffset));
        thirdEntries.add(new RangeEntry(value422, 70596, 70645, noOffset));
        // The last two entries sit far above the rest, and the values 256144-260893 between them
        // fall in no entry.
        thirdEntries.add(new RangeEntry(value5150, 255144, 256143, noOffset));
        thirdEntries.add(new RangeEntry(value5725, 260894, 262143, noOffset));

    }
}
