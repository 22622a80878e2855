/*
 * Looks up options in a group by name. The given name is normalized and matched against each
 * option's short or long name.
 */
package cli;

import app.flow.OptionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class OptionGroup implements Serializable {

    public ArrayList optionList;
    public LinkedList names;

    public final boolean containsOption(String name) {
        ArrayList arrayList = this.optionList;
        String normalizeOption = OptionUtil.normalizeOption(name);
        AvailableResourceCoroutine found = null;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AvailableResourceCoroutine option = (AvailableResourceCoroutine) it.next();
            if (normalizeOption.equals(option.opt) || normalizeOption.equals(option.longOpt)) {
                found = option;
                break;
            }
        }
        // When nothing matches, found is null, so the result is true only if optionList holds a
        // null entry.
        return arrayList.contains(found);
    }
}
