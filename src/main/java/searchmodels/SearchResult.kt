package searchmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The option picked on the search screen: query is the picked value, label the text shown for it.
 */
@Parcelize
data class SearchResult(
    val query: String,
    val label: String,
) : Parcelable
