package app.events.util

import com.fenretia.wallet.business.events.model.EventData
import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * Extension function for collecting the names of event data properties that have null values.
 *
 * @return List of property names that have null values
 */
@JsonIgnore
internal fun EventData.getNullPropertyNames(): List<String> =
    propertyNames.filter { getProperty(it) == null }
