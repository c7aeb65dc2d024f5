package app.events.util

import com.fenretia.wallet.business.events.model.EventReference

/**
 * Extension function for filtering event properties used for filtering with an EventReference's event props.
 *
 * @param properties List of property names to filter
 * @return Filtered list of property names
 */
internal fun EventReference.filterProperties(properties: List<String>): List<String> =
    eventProps?.filter { it in properties }?.ifEmpty { properties } ?: properties
