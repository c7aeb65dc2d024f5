/*
 * Renders one match row. setMatchDetailsListItemUiModel reveals the outcome indicator when one is
 * present, fills text and images through setData, applies a style chosen by match status, then
 * highlights the winner's name. Every helper writes into the same inflated binding, and each
 * touches its own views: the style helpers change only time and status, and the winner helper
 * changes only title or subtitle.
 */
package app.matchdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.resources2.ColorResources
import app.ui.binding4.MatchDetailBinding
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
import com.fenretia.wallet.components.listitem.sport.JerseyView
import ui.jersey.JerseyUiModel

/**
 * A custom view that displays match details in a list item format.
 */
public class MatchDetailsListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once with attachToParent true, so the layout becomes this FrameLayout's child and
     * every helper below updates those same child views.
     */
    private val binding: MatchDetailBinding = MatchDetailBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Live matches show both the time and status text in the live colour.
     */
    private fun bindLiveStyle() {
        binding.time.setTextAppearance(getThemeStyleResId(context, ColorResources.statusTextAppearance))
        binding.time.setTextColor(getThemeColor(context, ColorResources.liveTextColor))

        binding.status.setTextAppearance(getThemeStyleResId(context, ColorResources.statusTextAppearance))
        binding.status.setTextColor(getThemeColor(context, ColorResources.liveTextColor))
    }

    /**
     * Problem matches keep the time in the default colour and mark only the status with the
     * problem colour.
     */
    private fun bindProblemStyle() {
        binding.time.setTextAppearance(getThemeStyleResId(context, ColorResources.statusTextAppearance))
        binding.time.setTextColor(getThemeColor(context, ColorResources.defaultTextColor))

        binding.status.setTextAppearance(getThemeStyleResId(context, ColorResources.statusTextAppearance))
        binding.status.setTextColor(getThemeColor(context, ColorResources.problemTextColor))
    }

    /**
     * Past and future matches share this style, with both labels in the default colour. Each style
     * helper sets the text appearance before the colour, because setTextAppearance can also apply
     * a text colour, which the following setTextColor call then overrides.
     */
    private fun bindPastFutureStyle(){
        binding.time.setTextAppearance(getThemeStyleResId(context, ColorResources.statusTextAppearance))
        binding.time.setTextColor(getThemeColor(context,ColorResources.defaultTextColor))

        binding.status.setTextAppearance(getThemeStyleResId(context, ColorResources.statusTextAppearance))
        binding.status.setTextColor(getThemeColor(context,ColorResources.defaultTextColor))
    }

    /**
     * Applies the winner text appearance to a team name, and the colour stays the default one.
     */
    private fun bindWinnerName(view: TextView) {
        view.setTextAppearance(getThemeStyleResId(view.context, ColorResources.winnerTextAppearance))
        view.setTextColor(getThemeColor(view.context, ColorResources.defaultTextColor))
    }

    /**
     * With no winner, both names keep whatever style they already have.
     */
    private fun highlightWinner(matchWinner: Side?) {
        when (matchWinner) {
            Side.HOME -> bindWinnerName(binding.title)
            Side.AWAY -> bindWinnerName(binding.subtitle)
            null -> {}
        }
    }

    /**
     * Copies all five jersey parts from the model onto the jersey view.
     */
    private fun bindJersey(jerseyView: JerseyView, jersey: JerseyUiModel) {
        jerseyView.setDetailImage(jersey.detailImage)
        jerseyView.setDetailColor(jersey.detailColor)
        jerseyView.setAccentColor(jersey.accentColor)
        jerseyView.setBaseColor(jersey.baseColor)
        jerseyView.setSleevesColor(jersey.sleevesColor)
    }

    private fun setData(uiModel: MatchDetailsUiModel) {
        binding.time.text = uiModel.time
        binding.status.text = uiModel.statusText

        binding.title.text = uiModel.homeTeamInfo.name
        binding.subtitle.text = uiModel.awayTeamInfo.name

        // The home score goes into odds and the away score into score. Both become visible only
        // when hasResult is true, while their text is set either way.
        binding.odds.text = uiModel.homeTeamInfo.score
        binding.odds.isVisible = uiModel.hasResult

        binding.score.text = uiModel.awayTeamInfo.score
        binding.score.isVisible = uiModel.hasResult

        // Flags are used only when both teams have one. If either is null, both positions fall
        // back to jerseys; for example, a home flag with a null away flag gives two jerseys.
        if (uiModel.awayTeamInfo.teamFlag != null && uiModel.homeTeamInfo.teamFlag != null) {
            binding.jersey1.visibility = View.GONE
            binding.jersey2.visibility = View.GONE

            // Position 1 shows the away team and position 2 the home team, for flags and jerseys
            // alike.
            binding.teamLogo1.setImageResource(uiModel.awayTeamInfo.teamFlag)
            binding.teamLogo2.setImageResource(uiModel.homeTeamInfo.teamFlag)
        } else {
            binding.teamLogo1.visibility = View.GONE
            binding.teamLogo2.visibility = View.GONE

            bindJersey(binding.jersey2, uiModel.homeTeamInfo.teamJersey)
            bindJersey(binding.jersey1, uiModel.awayTeamInfo.teamJersey)

        }
    }

    /**
     * Sets the match details data to display in this view.
     *
     * @param uiModel The match details to display
     */
    public fun setMatchDetailsListItemUiModel(uiModel: MatchDetailsUiModel) {

        // The indicator container is made visible only when an indicator is present; a null
        // indicator leaves the container's visibility as it was.
        uiModel.outcomeIndicator?.let {
            binding.container.visibility = View.VISIBLE
            binding.outcomeIndicator.setOutcomeState(it)
        }
        setData(uiModel)
        when (uiModel.status) {
            MatchStatus.LIVE -> bindLiveStyle()
            MatchStatus.PAST, MatchStatus.FUTURE -> bindPastFutureStyle()
            MatchStatus.PROBLEM -> bindProblemStyle()
        }
        highlightWinner(uiModel.matchWinner)
    }
 }
