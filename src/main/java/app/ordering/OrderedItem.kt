package app.ordering

abstract class OrderedItem : Comparable<OrderedItem> {

    abstract val sortKey: EvmeBexPreviewUiMapper
    abstract val isPreferred: Boolean

    /**
     * Orders by sortKey first; isPreferred is consulted only when the keys compare equal.
     */
    override fun compareTo(other: OrderedItem): Int {
        val primaryComparison = sortKey.compareTo(other.sortKey)
        if (primaryComparison != 0) return primaryComparison
        // On equal keys a non-preferred item sorts after a preferred one.
        if (!isPreferred && other.isPreferred) return 1
        if (isPreferred && !other.isPreferred) return -1
        return primaryComparison
    }
}
