/*
 * Lists every Country2 entry ordered by its enum constant name, using the nested comparator, and
 * builds a new sorted list on each call.
 */
package app.analytics3

import app.cashflow.Country2

class AnalyticsTypeSorter() {
    fun getSortedEntries(): List<Country2> {
        return Country2.entries.sortedWith(NameComparator())
    }

    class NameComparator : Comparator<Country2> {
        override fun compare(o1: Country2, o2: Country2): Int {
            return compareValues(o1.name, o2.name)
        }
    }
}
