/*
 * Declares a conversion of one value into an insertion-ordered map, given an optional wall-clock
 * event time and elapsed-time reading.
 */
package logging;

import java.util.LinkedHashMap;
import app.time.ElapsedTime;

public interface EventMapper {
    LinkedHashMap map(Object value, Long eventTimeMs, ElapsedTime elapsedTime);

    /** The same as map. */
    default LinkedHashMap toMap(Object value, Long eventTimeMs, ElapsedTime elapsedTime) {
        return map(value, eventTimeMs, elapsedTime);
    }
}
