/*
 * Reads an optional CSS string from request options, which is null when absent.
 */
package app.svg

import coil3.Extras
import coil3.getExtra
import coil3.request.Options

private val CSS_KEY = Extras.Key<String?>(null)

val Options.css: String?
    get() {
        return getExtra(CSS_KEY)
    }
