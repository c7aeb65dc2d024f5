/*
 * Wraps one HomeTile value as an item for the widget lists.
 */
package app.widget2

import app.dashboard.model.HomeTile

data class WidgetItem(val code: HomeTile)
