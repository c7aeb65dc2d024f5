/*
 * Returns the first, highest-priority locale in a Configuration's locale list.
 */
package view.extensions

import android.content.res.Configuration
import java.util.Locale

fun Configuration.primaryLocale(): Locale? {
    return locales[0]
}
