package logging;

import java.util.LinkedHashMap;
import app.time.ElapsedTime;

public interface EventMapper {
    /**
     * Builds an event-log payload map for value from the given time references.
     */
    LinkedHashMap map(Object value, Long eventTimeMs, ElapsedTime elapsedTime);
}
