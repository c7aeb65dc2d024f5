/*
 * Pairs an ordered list of delegates with the list items and resolves which delegate handles each
 * position, caching the answer.
 */
package ui.adapter3

data class AdaptersState(
    val adapters: List<AdapterDelegate>,
    val data: List<Any> = emptyList()
) {

    // Cached adapter index per item position; -1 means not resolved yet.
    private val itemTypes = MutableList(data.size) { -1 }

    fun getAdapterAt(adapterPosition: Int): AdapterDelegate {
        return adapters[adapterPosition]
    }

    fun getAdapterForItem(itemPosition: Int): AdapterDelegate {
        return adapters[findAdapterIndex(itemPosition)]
    }

    fun findAdapterIndex(itemPosition: Int): Int {
        val cacheVal = itemTypes[itemPosition]
        if (cacheVal != -1) return cacheVal
        // The first match wins, so delegate order decides overlaps; after caching, isForItem is
        // asked at most once per position in this state.
        val first = adapters.indexOfFirst { adapter -> adapter.isForItem(data, itemPosition) }
        // Throws IllegalStateException naming the item's class when no delegate claims it.
        if (first == -1) error("Provide adapter for type ${data[itemPosition]::class.java} at position: $itemPosition")
        itemTypes[itemPosition] = first
        return first
    }
}
