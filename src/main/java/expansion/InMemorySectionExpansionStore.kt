/*
 * Keeps each section's expanded flag in a map owned by this instance, so nothing outlives the
 * object.
 */
package expansion

class InMemorySectionExpansionStore : SectionExpansionStore {

    private val expandedStateBySectionKey = mutableMapOf<String, Boolean>()

    /**
     * Returns null for a section never written, or after clear.
     */
    override fun readExpanded(section: String): Boolean? = expandedStateBySectionKey[section]

    override fun writeExpanded(
        section: String,
        isExpanded: Boolean
    ) {
        expandedStateBySectionKey[section] = isExpanded
    }

    override fun clear() {
        expandedStateBySectionKey.clear()
    }
}
