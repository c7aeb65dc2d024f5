/*
 * Shows a match outcome badge: the title shows the indicator's value cut to one or two characters
 * on a background chosen by outcome state. A secondary label appears only when the indicator
 * carries text.
 */
package com.fenretia.wallet.components.snowflakes.matchdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding4.TextPairBinding
import app.matchdetails.OutcomeIndicator
import app.matchdetails.OutcomeState
import app.matchdetails.TextLength
import app.res.ids.DrawableIds

class OutcomeIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TextPairBinding.inflate(LayoutInflater.from(context), this)

    fun setOutcomeState(outcomeIndicator: OutcomeIndicator) {
        binding.titleText.apply {
            // take keeps at most n characters, so "WIN" with TWO becomes "WI" and "W" stays "W";
            // an empty value gives empty text.
            text = outcomeIndicator.value.take(
                when (outcomeIndicator.textLength) {
                    TextLength.ONE -> 1
                    TextLength.TWO -> 2
                }
            )
            setBackgroundResource(
                when (outcomeIndicator.outcomeState) {
                    OutcomeState.PENDING -> DrawableIds.OUTCOME_PENDING
                    OutcomeState.CORRECT -> DrawableIds.OUTCOME_CORRECT
                    OutcomeState.WRONG -> DrawableIds.OUTCOME_WRONG
                }
            )
        }
        // Visibility is set in both branches, so a reused view never keeps a label from an earlier
        // indicator.
        if (outcomeIndicator.text != null) {
            binding.outcomeLabel.isVisible = true
            binding.outcomeLabel.text = outcomeIndicator.text
        } else {
            binding.outcomeLabel.isVisible = false
        }
    }
}
