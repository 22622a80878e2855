package cli;

import app.flow.OptionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A collection of {@link AvailableResourceCoroutine} objects, which
 * describe the possible options for a command-line.
 */
public final class Options2 implements Serializable {

    /**
     * a map of the options with the short key
     */
    public HashMap shortOpts;

    /**
     * a map of the options with the long key
     */
    public HashMap longOpts;
    public ArrayList orderedOptions;
    public HashMap groups;

    /** Registers the option under its short name, or its long name when it has none. */
    public final void addOption(AvailableResourceCoroutine opt) {
        // An option without a short name is keyed by its long name here. That way iterating
        // shortOpts still lists every option exactly once.
        String key = opt.opt == null ? opt.longOpt : opt.opt;

        if (opt.longOpt != null) {
            longOpts.put(opt.longOpt, opt);
        }

        // A later option with the same key replaces the earlier one in either map.
        shortOpts.put(key, opt);
    }

    public final boolean hasOption(String opt) {
        // The normalized name may match either map.
        opt = OptionUtil.normalizeOption(opt);

        return shortOpts.containsKey(opt) || longOpts.containsKey(opt);
    }

    /**
     * Dump state, suitable for debugging.
     *
     * @return Stringified form of this object
     */
    @Override
    public final String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append("[ Options: [ short ");
        buf.append(shortOpts.toString());
        buf.append(" ] [ long ");
        buf.append(longOpts);
        buf.append(" ]");

        return buf.toString();
    }
}
