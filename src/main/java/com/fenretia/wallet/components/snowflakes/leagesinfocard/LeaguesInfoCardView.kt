/*
 * Renders a league card whose layout comes from a binding inflated straight into this
 * ConstraintLayout. setUiModel reads the sealed LeagueViewState and sends it to one of three
 * private binders. Each binder fills the subtitle with the league name and the title with the
 * country, then shows or hides the button and the progress bar. setButtonText and the binders both
 * write the button's text, so the last call wins. Views the active binder does not touch keep
 * their earlier content.
 */
package com.fenretia.wallet.components.snowflakes.leagesinfocard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding4.ActionButtonBinding
import app.prepaidcard2.setOnDebounceClickListener

class LeaguesInfoCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the parent attaches the inflated layout as this view's children, so no
     * separate addView is needed.
     */
    private val binding = ActionButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Gives callers the subtitle view, which every binder fills with leagueName and not with the
     * country.
     */
    fun getLeagueTitleTextView(): TextView = binding.subtitleText

    fun setButtonText(title: String) {
        binding.button.setText(title)
    }

    /**
     * The listener goes on the button only, so it has no effect while bindWithoutFilter keeps the
     * button hidden.
     */
    fun setButtonWithImageClickListener(listener: View.OnClickListener) {
        binding.button.setOnDebounceClickListener(listener)
    }

    /**
     * The when is exhaustive over the sealed class, so adding a subtype will not compile until it
     * gets a branch here.
     */
    fun setUiModel(leagueViewState: LeagueViewState) {
        when (leagueViewState) {
            is LeagueViewState.LeagueWithFilter -> bindWithFilter(leagueViewState)

            is LeagueViewState.LeagueWithoutFilter -> bindWithoutFilter(leagueViewState)

            is LeagueViewState.LeagueInformative -> bindInformative(leagueViewState)
        }
    }

    /**
     * The progress bar is hidden but not reset, so values from an earlier filtered state stay on
     * it unseen.
     */
    private fun bindInformative(leagueViewState: LeagueViewState.LeagueInformative) = with(binding) {
        subtitleText.text = leagueViewState.leagueName
        titleText.text = leagueViewState.leagueCountry
        button.setText(leagueViewState.buttonText)
        button.setIconResource(leagueViewState.resId)
        button.isVisible = true
        progressBar.isVisible = false
    }

    private fun bindWithFilter(leagueViewState: LeagueViewState.LeagueWithFilter) = with(binding) {
        subtitleText.text = leagueViewState.leagueName
        titleText.text = leagueViewState.leagueCountry
        button.setText(leagueViewState.buttonText)
        button.setIconResource(leagueViewState.resId)
        button.isVisible = true
        // Progress and both bottom labels are written before the bar is made visible, so it never
        // appears with stale values from the last state.
        progressBar.setProgressPercentage(leagueViewState.progress)
        progressBar.setStartBottomText(leagueViewState.progressStartText)
        progressBar.setEndBottomText(leagueViewState.progressEndText)
        progressBar.isVisible = true
    }

    /**
     * The button is hidden but keeps its earlier text and icon, which come back if a later state
     * shows it again.
     */
    private fun bindWithoutFilter(leagueViewState: LeagueViewState.LeagueWithoutFilter) = with(binding) {
        subtitleText.text = leagueViewState.leagueName
        titleText.text = leagueViewState.leagueCountry
        button.isVisible = false
        progressBar.setProgressPercentage(leagueViewState.progress)
        progressBar.setStartBottomText(leagueViewState.progressStartText)
        progressBar.setEndBottomText(leagueViewState.progressEndText)
        progressBar.isVisible = true
    }

    /**
     * leagueName is the only shared abstract property, so leagueCountry is declared separately in
     * each subtype.
     */
    sealed class LeagueViewState {
        abstract val leagueName: String

        data class LeagueInformative(
            override val leagueName: String,
            val leagueCountry: String,
            val buttonText: String,
            val resId: Int
        ) : LeagueViewState()

        data class LeagueWithFilter(
            override val leagueName: String,
            val leagueCountry: String,
            val progress: Int,
            val progressStartText: String,
            val progressEndText: String,
            val buttonText: String,
            val resId: Int
        ) : LeagueViewState()

        data class LeagueWithoutFilter(
            override val leagueName: String,
            val leagueCountry: String,
            val progress: Int,
            val progressStartText: String,
            val progressEndText: String
        ) : LeagueViewState()
    }
}
