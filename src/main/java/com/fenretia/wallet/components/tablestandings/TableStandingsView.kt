/*
 * A RecyclerView that sets up its own vertical layout manager and TableStandingsAdapter at
 * construction. Items arrive through setItems. The adapter holds a fixed forwarding lambda, so the
 * team handler can be set or replaced at any time, and clicks before one is set are dropped.
 */
package com.fenretia.wallet.components.tablestandings

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.tablestandings.TableStandingsItem.Row

class TableStandingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var onTeamSelected: ((Row) -> Unit)? = null

    private val tableStandingsAdapter by lazy { TableStandingsAdapter(_onItemSelectedListener) }
    private val _onItemSelectedListener: (Row) -> Unit by lazy {
        { selectedItem: Row ->
            onTeamSelected?.invoke(selectedItem)
        }
    }

    /**
     * The init block must stay below both lazy properties; accessing their delegates before
     * declaration would fail.
     */
    init {
        adapter = tableStandingsAdapter
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
    }

    fun setItems(items: List<TableStandingsItem>) {
        // submitList diffs asynchronously, so the new items appear once the diff finishes.
        tableStandingsAdapter.submitList(items)
    }

    fun setTeamSelectedListener(listener: (Row) -> Unit) {
        // Replaces any earlier listener.
        onTeamSelected = { selectedTeam -> listener(selectedTeam) }
    }


}
