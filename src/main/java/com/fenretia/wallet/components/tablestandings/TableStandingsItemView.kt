/*
 * Renders standings entries through a sealed ConstraintLayout base with one subclass per
 * TableStandingsItem kind. Each subclass inflates its own layout into itself and copies a model's
 * fields into its child views. A caller picks the subclass that matches the item, then calls
 * bindHeader or bindRow. Rows also forward taps to a listener along with the bound row.
 */
package com.fenretia.wallet.components.tablestandings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenretia.wallet.components.listitem.sport.applyModel
import app.ui.binding4.SportTeamItemBinding
import databinding.TableStandingsHeaderBinding
import app.image.setSelectableBackground
import app.standings.view.bindStatusHolder

/**
 * The base holds no state of its own; it only fixes the constructor shape and the layout parent
 * shared by both entry views.
 */
sealed class TableStandingsItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {


    class TableStandingsHeaderView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : TableStandingsItemView(
        context,
        attrs,
        defStyleAttr
    ) {
        /**
         * The two-argument inflate attaches the inflated layout to this view as parent when the
         * view is constructed.
         */
        private val binding = TableStandingsHeaderBinding.inflate(LayoutInflater.from(context), this)

        fun bindHeader(header: TableStandingsItem.Header) {
            binding.tvPosition.text = header.position
            binding.tvName.text = header.name
            binding.tvWins.text = header.wins
            binding.tvDraws.text = header.draws
            binding.tvLosses.text = header.losses
            binding.tvPoints.text = header.points
        }
    }

    class TableStandingsRowView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : TableStandingsItemView(
        context,
        attrs,
        defStyleAttr
    ) {
        private val binding = SportTeamItemBinding.inflate(LayoutInflater.from(context), this)

        init {
            setSelectableBackground()
        }

        fun bindRow(
            row: TableStandingsItem.Row,
            onTeamSelectedListener: (TableStandingsItem.Row) -> Unit
        ) {
            binding.ibHighlight.bindStatusHolder(row.highlight)
            binding.tvPosition.text = row.position
            binding.tvName.text = row.name
            // The click listener is replaced on every bind, so a reused view reports the row it
            // shows now, not one bound earlier.
            binding.root.setOnClickListener { onTeamSelectedListener(row) }
            binding.tvWins.text = row.wins
            binding.tvDraws.text = row.draws
            binding.tvLosses.text = row.losses
            binding.tvPoints.text = row.points
            binding.jvTeam.applyModel(row.jersey)
        }

    }


}
