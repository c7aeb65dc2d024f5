/*
 * Bundles a list of cases with one integer waiting time.
 */
package app.helpcenter4

data class MyCasesItems(val cases: List<MyCase>, val waitingTime: Int)
