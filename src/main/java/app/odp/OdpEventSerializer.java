/*
 * Contract for turning a list of ODP events into one string.
 */
package app.odp;

import com.optimizely.ab.odp.ODPEvent;

import java.util.List;

public interface OdpEventSerializer {
    String serialize(List<ODPEvent> event);
}
