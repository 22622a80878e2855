/*
 * Holds an argument list together with the option set and option group it goes with.
 */
package cli;

import java.util.ArrayList;

public final class CommandLineImpl implements LocationListener2 {

    public ArrayList args;

    public Options2 options;
    public OptionGroup group;
}
