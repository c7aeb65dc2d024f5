package com.fenretia.wallet.gui.legacycomponents.spinner

import android.widget.Filter

/**
 * Reports zero results and publishes nothing, so typed text never changes the adapter's data.
 */
internal class BogusFilter : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        return FilterResults().apply {
            this.count = 0
            this.values = emptyList<Any>()
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        // Nothing is filtered, so there is nothing to publish.
    }
}
