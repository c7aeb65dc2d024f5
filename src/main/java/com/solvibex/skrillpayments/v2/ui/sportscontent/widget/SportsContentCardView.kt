/*
 * A card that inflates its own layout and switches between four states: loading, content, empty
 * and error. It does this by toggling the visibility of a progress bar, an error container and a
 * content container. Empty and error share the error container and differ only in icon and
 * message. showContent hands the model to data binding. Callers attach listeners to the collapse
 * icon and to the content area.
 */
package com.solvibex.skrillpayments.v2.ui.sportscontent.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.SportsContentCardBinding
import com.solvibex.skrillpayments.v2.ui.sportscontent.model.SportsContentUiModel

class SportsContentCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this card.
     */
    private val binding: SportsContentCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_sports_content_card,
            this,
            true
    )

    init {
        applyLoadingTint()
    }

    /**
     * SRC_ATOP paints the spinner in primary_500 over its own pixels. The safe call skips tinting
     * when the progress bar has no indeterminate drawable.
     */
    private fun applyLoadingTint() {
        binding.pbLoadingIndicator.apply {
            indeterminateDrawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(this@SportsContentCardView.context, R.color.primary_500),
                    BlendModeCompat.SRC_ATOP
            )
        }
    }

    /**
     * Data binding fills the content views from the model, and they are already visible when the
     * bound values arrive.
     */
    fun showContent(uiModel: SportsContentUiModel) {
        binding.pbLoadingIndicator.visibility = View.GONE
        binding.clErrorContainer.visibility = View.GONE
        binding.clContentContainer.visibility = View.VISIBLE
        binding.uiModel = uiModel
    }

    /**
     * Reuses the error container with the empty icon and text. Its layout matches showError.
     */
    fun showEmpty() {
        binding.ivStatus.setImageResource(R.drawable.ic_sports_content_empty)
        binding.tvMessage.setText(R.string.sports_content_card_empty_message)
        binding.pbLoadingIndicator.visibility = View.GONE
        binding.clErrorContainer.visibility = View.VISIBLE
        binding.clContentContainer.visibility = View.GONE
    }

    fun showError() {
        binding.ivStatus.setImageResource(R.drawable.ic_sports_content_error)
        binding.tvMessage.setText(R.string.sports_content_card_error_message)
        binding.pbLoadingIndicator.visibility = View.GONE
        binding.clErrorContainer.visibility = View.VISIBLE
        binding.clContentContainer.visibility = View.GONE
    }

    /**
     * Leaves the status icon and message from the previous state in place, just hidden until
     * showEmpty or showError sets them again.
     */
    fun showLoading() {
        binding.pbLoadingIndicator.visibility = View.VISIBLE
        binding.clErrorContainer.visibility = View.GONE
        binding.clContentContainer.visibility = View.GONE
    }

    fun setCollapseIconOnClickListener(listener: View.OnClickListener) {
        binding.ivCollapse.setOnClickListener(listener)
    }

    /**
     * The lint warning is suppressed because the listener may not call performClick. Accessibility
     * click handling is left to the caller's listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setContentCardOnTouchListener(listener: View.OnTouchListener) {
        // Attached only to the content container, so it receives touches only while showContent
        // has made that container visible.
        binding.clContentContainer.setOnTouchListener(listener)
    }

}
