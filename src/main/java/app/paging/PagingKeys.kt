/*
 * Returns the following page number, or null when no more matches remain.
 */
package app.paging

import androidx.annotation.VisibleForTesting

@VisibleForTesting
fun nextPageNumber(page: Int, hasMoreMatches: Boolean): Int? =
    if (hasMoreMatches) page + 1 else null
