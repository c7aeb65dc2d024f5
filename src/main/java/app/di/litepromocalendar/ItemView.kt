/*
 * Screen actions the item presenter drives: loading items, opening one, and loyalty navigation.
 */
package app.di.litepromocalendar

import app.auth3.ProgressErrorView

internal interface ItemView : ProgressErrorView {

    fun navigateToRedeem()

    fun loadItems()

    fun navigateToEnrollment()

    fun openItem(itemId: String, isAppUpdateNeeded: Boolean)
}
