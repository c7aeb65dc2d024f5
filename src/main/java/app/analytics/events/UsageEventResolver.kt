package app.analytics.events

import app.events.util.filterProperties
import app.events.util.getNullPropertyNames
import com.fenretia.wallet.business.events.model.EventData
import com.fenretia.wallet.business.events.model.EventReference

/**
 * This class resolves event references received in a track event call. It checks for existing session
 * events that match given references and fills potential missing properties in new events.
 */
class UsageEventResolver() {

    /**
     * Simple in memory cache for events by event name in current user session.
     */
    private val eventsByName = mutableMapOf<String, EventData>()

    /**
     * Copies event property values from source event to target event according to given property names.
     */
    private fun copyMatchingProperties(sourceEvent: EventData, targetEvent: EventData, sourceProperties: List<String>, targetProperties: MutableList<String>) {

        // Find property names that can be copied from source to target and copy them.
        val transferablePropertyNames = sourceProperties.filter { propertyName ->
            // Property value needs to be defined in source event
            (sourceEvent.getProperty(propertyName) != null) &&
                // And property needs to be listed in potential missing target event properties
                targetProperties.contains(propertyName)
        }
        transferablePropertyNames.forEach {
            targetEvent.setProperty(it, sourceEvent.getProperty(it))
            // Removing the name keeps the caller's list limited to properties still unfilled.
            targetProperties.remove(it)
        }
    }

    /**
     * Clears event reference resolvers event cache.
     */
    fun clear() {
        // After clearing, every reference fails until events with those names are tracked again.
        eventsByName.clear()
    }

    /**
     * Resolves event references for a track event function call. It returns a list of event references which could
     * not be resolved with current event data.
     */
    fun resolveReferences(targetEvent: EventData, eventReferences: Array<out EventReference>): List<EventReference> {
        // The target is cached under its name before references are checked. A later event with
        // the same name replaces it as the source for subsequent references.
        eventsByName[targetEvent.en] = targetEvent

        val failedReferences = mutableListOf<EventReference>()
        eventReferences.forEach { eventRef ->
            val sourceEvent = eventsByName[eventRef.eventName]
            // Session scoped reference with a cached source event -> resolve reference in session
            if ((eventRef.scope == EventReference.ScopeEnum.SESSION) && (sourceEvent != null)) {
                // Recomputed for each reference, so it reflects properties already copied by
                // earlier references in this loop.
                val missingProperties = targetEvent.getNullPropertyNames().toMutableList()
                val transferableProperties = eventRef.filterProperties(missingProperties)
                copyMatchingProperties(sourceEvent, targetEvent, transferableProperties, missingProperties)
            } else {
                // A reference fails if its scope is not SESSION or no event with that name is
                // cached. Failed references are returned to the caller, not retried here.
                failedReferences.add(eventRef)
            }
        }
        return failedReferences
    }

    /**
     * Resolves event references for a track event function call. It creates EventReference structures from given
     * shorthand names and returns a list of event references which could not be resolved with current event data.
     */
    fun resolveReferenceNames(targetEvent: EventData, eventReferences: Array<out String>): List<EventReference> {
        // Each shorthand reference takes its scope from EventReference's one-argument constructor;
        // only SESSION-scoped references can resolve.
        val mappedReferences = eventReferences.map { EventReference(it) }
        return resolveReferences(targetEvent, mappedReferences.toTypedArray())
    }
}
