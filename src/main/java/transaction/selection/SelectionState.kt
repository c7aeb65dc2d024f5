/*
 * Mutable holder for a list of labels and an optional selected configuration, which starts as
 * null.
 */
package transaction.selection

import app.prepaidcard.PrepaidCardPersonalInfoConfiguration

class SelectionState{
    val labels: MutableList<String> = ArrayList()
    var selected: PrepaidCardPersonalInfoConfiguration? = null
}
