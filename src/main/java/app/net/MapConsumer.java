/*
 * A callback that receives a map of string keys to string values.
 */
package app.net;

import java.util.Map;

public interface MapConsumer {
    void accept(Map<String, String> map);
}
