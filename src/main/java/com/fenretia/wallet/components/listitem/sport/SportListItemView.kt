/*
 * Renders one sport match row. setSportListItemUiModel hands the model to the data binding, then
 * picks a status routine that sets the status text's appearance, colour, line limit and leading
 * icon, and whether the score views show. All view state lives in the one inflated binding, so the
 * latest call wins. The alert toggle is reached only through separate accessors for its checked
 * state and click listener. hideAlertAndScore only hides the separator and the alert button, and a
 * later setSportListItemUiModel call shows the separator again unless the status is FUTURE or
 * IMPEDED.
 */
package com.fenretia.wallet.components.listitem.sport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import sportmodel.MatchItemUiModel
import sportmodel.SportEventStatus
import extensions.TextViewDrawableUtils
import extensions.ThemeUtils
import resources.DrawableIds
import resources.LayoutIds
import resources.StyleAndColorIds
import binding.SportListItemBinding

class SportListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this FrameLayout and every
     * method below changes views through this binding.
     */
    private val binding: SportListItemBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        LayoutIds.sportListItemView,
        this,
        true
    )

    /**
     * Leaves firstScore and secondScore untouched, and none of the status routines make the alert
     * button visible again.
     */
    fun hideAlertAndScore() {
        binding.scoreSeparator.visibility = View.GONE
        binding.alertButton.visibility = View.GONE
    }

    fun isAlertChecked(): Boolean {
        return binding.alertButton.isChecked
    }

    fun setAlertClickListener(listener: View.OnClickListener) {
        binding.alertButton.setOnClickListener(listener)
    }

    /**
     * Despite the name, this changes the checked state, not whether the button accepts clicks.
     */
    fun setAlertEnabled(enabled: Boolean) {
        binding.alertButton.isChecked = enabled
    }

    /**
     * FUTURE and IMPEDED share one styling. Each branch resets appearance, colour, maxLines, icon
     * and score visibility, so a reused row keeps nothing from its previous status.
     */
    fun setSportListItemUiModel(uiModel: MatchItemUiModel) {
        binding.setUiModel(uiModel)
        when (uiModel.status) {
            SportEventStatus.FUTURE, SportEventStatus.IMPEDED -> bindFutureState()
            SportEventStatus.ENDED -> bindEndedState()
            SportEventStatus.LIVE -> bindLiveState()
            SportEventStatus.INTERRUPTED -> bindInterruptedState()
            SportEventStatus.AWAITING -> bindAwaitingState()
        }
    }

    /**
     * Primary colour, two lines and visible scores, unlike FUTURE, which uses the secondary colour
     * and hides the scores.
     */
    private fun bindAwaitingState() {
        binding.tvStatusText.run {
            // The appearance is applied before the colour because a text appearance can carry its
            // own colour, which would otherwise replace the state colour.
            setTextAppearance(ThemeUtils.getStyleFromAttr(this@SportListItemView.context, StyleAndColorIds.defaultStatusTextAppearance))
            setTextColor(ThemeUtils.getColorFromAttr(this@SportListItemView.context, StyleAndColorIds.primaryStatusTextColor))
            maxLines = 2
        }
        // Passes 0 instead of a drawable id; only the LIVE routine passes a real icon.
        setStatusIcon(0)
        setScoreVisibility(View.VISIBLE)
    }

    private fun bindFutureState() {
        binding.tvStatusText.run {
            setTextAppearance(ThemeUtils.getStyleFromAttr(this@SportListItemView.context, StyleAndColorIds.defaultStatusTextAppearance))
            setTextColor(ThemeUtils.getColorFromAttr(this@SportListItemView.context, StyleAndColorIds.secondaryStatusTextColor))
            maxLines = 2
        }
        setStatusIcon(0)
        // Future and impeded matches show neither score nor separator.
        setScoreVisibility(View.GONE)
    }

    private fun bindEndedState() {
        binding.tvStatusText.run {
            setTextAppearance(ThemeUtils.getStyleFromAttr(this@SportListItemView.context, StyleAndColorIds.defaultStatusTextAppearance))
            setTextColor(ThemeUtils.getColorFromAttr(this@SportListItemView.context, StyleAndColorIds.secondaryStatusTextColor))
            maxLines = 1
        }
        setStatusIcon(0)
        setScoreVisibility(View.VISIBLE)
    }

    private fun bindLiveState() {
        binding.tvStatusText.run {
            // Only LIVE uses the live text appearance and the live status icon.
            setTextAppearance(ThemeUtils.getStyleFromAttr(this@SportListItemView.context, StyleAndColorIds.liveStatusTextAppearance))
            setTextColor(ThemeUtils.getColorFromAttr(this@SportListItemView.context, StyleAndColorIds.primaryStatusTextColor))
            maxLines = 1
        }
        setStatusIcon(DrawableIds.liveStatusIcon)
        setScoreVisibility(View.VISIBLE)
    }

    private fun bindInterruptedState() {
        binding.tvStatusText.run {
            setTextAppearance(ThemeUtils.getStyleFromAttr(this@SportListItemView.context, StyleAndColorIds.defaultStatusTextAppearance))
            setTextColor(ThemeUtils.getColorFromAttr(this@SportListItemView.context, StyleAndColorIds.primaryStatusTextColor))
            maxLines = 1
        }
        setStatusIcon(0)
        setScoreVisibility(View.VISIBLE)
    }

    /**
     * One visibility value for both scores and the separator keeps the three views in step.
     */
    private fun setScoreVisibility(visibility: Int) {
        binding.firstScore.visibility = visibility
        binding.secondScore.visibility = visibility
        binding.scoreSeparator.visibility = visibility
    }

    private fun setStatusIcon(@DrawableRes resId: Int) {
        val statusTextView = binding.tvStatusText
        TextViewDrawableUtils.setDrawables(statusTextView, resId)
    }

}
