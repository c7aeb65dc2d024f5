/*
 * Tree node keyed by contextKey that holds string values and child nodes; hasSubContext reports
 * whether it has any children.
 */
package com.welrolix.nanoclient.model

import java.util.ArrayList

internal open class ContextValue(var contextKey: String) {
    var parentContextValue: String? = null
    var values: List<String> = ArrayList()
    var subContext: List<ContextValue> = ArrayList()

    open fun hasSubContext() = subContext.isNotEmpty()
}
