/*
 * Titlecases the first character in the default locale when it is lowercase; an empty string is
 * returned unchanged.
 */
package app.matches

import java.util.Locale

fun String.capitalize(): String {
    return if (this.isNotEmpty()) {
        this.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    } else {
        this
    }
}
