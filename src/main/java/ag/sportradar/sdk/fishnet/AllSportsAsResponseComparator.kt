/*
 * Orders indexed models by ascending index and ignores the wrapped value itself.
 */
package ag.sportradar.sdk.fishnet

internal class AllSportsAsResponseComparator<T> : Comparator<IndexedModel<T>> {

    override fun compare(o1: IndexedModel<T>, o2: IndexedModel<T>): Int {
        return compareValues(o1.index, o2.index)
    }

}
