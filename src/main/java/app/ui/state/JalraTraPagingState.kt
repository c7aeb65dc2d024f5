/*
 * Pairs a Paging LoadState with an item count, and can only be constructed inside this module.
 */
package app.ui.state

import androidx.paging.LoadState

data class JalraTraPagingState internal constructor(
    val loadState: LoadState,
    val itemsCount: Int
)
