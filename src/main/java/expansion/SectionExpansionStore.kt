package expansion

/**
 * Holds the expanded/collapsed state of sections.
 */
interface SectionExpansionStore {
    /**
     * Null means no state is stored for section, so the caller picks the default.
     */
    fun readExpanded(section: String): Boolean?

    fun writeExpanded(
        section: String,
        isExpanded: Boolean
    )

    fun clear()
}
