/*
 * Formats Int and Long with a fresh default-locale NumberFormat on each call.
 */
package app.format

import java.text.NumberFormat

public fun Int.formatInt(): String = NumberFormat.getInstance().format(this)

public fun Long.formatLong(): String = NumberFormat.getInstance().format(this)
