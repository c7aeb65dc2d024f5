/*
 * Shows a full-screen opening-vote promo built from an OpeningVoteUiModel carried in the launching
 * intent. start() writes that model into the intent. onCreate registers back handling, inflates
 * the binding, styles the toolbar and background, and then hands the model to the presenter. The
 * OpeningVoteView overrides let the presenter render the model, close the screen or launch the
 * loyalty flow.
 */
package com.fenretia.wallet.elsato.ui.openingVote

import app.mvp.MvpActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import annotations.MethodMarker as ActivityStarter
import color.ColorUtils
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.elsato.databinding.ActivityElsaToOpeningVoteBinding
import extensions.getMandatoryExtra
import extensions.setContentBinding
import flow.FlowType
import javax.inject.Inject
import loyalty.LoyaltyFlow
import palette.ColorResources
import res.LayoutResources
import theme.AttrResources
import uimodel.OpeningVoteUiModel

internal class ElsaToOpeningVoteActivity :
    MvpActivity<OpeningVoteView, ElsaToOpeningVotePresenter>(), OpeningVoteView {

    @Inject
    lateinit var loyaltyFlow: LoyaltyFlow

    private lateinit var binding: ActivityElsaToOpeningVoteBinding

    /**
     * The model is read from the intent on first access and then cached. A missing extra is
     * reported through getMandatoryExtra with a hint to use start().
     */
    private val openingVoteUiModelLazy: OpeningVoteUiModel by lazy {
        getMandatoryExtra(
            intent.extras,
            EXTRA_OPENING_VOTE_UI_MODEL,
            "Missing mandatory extra! Did you start the activity using start()?",
        )
    }

    override val presenterClass = ElsaToOpeningVotePresenter::class.java

    override fun getFlowType(): FlowType = FlowType.PIN

    override fun setUpToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setUpToolbar(toolbarLayoutId, includeBackButton)
        // This runs after the base setup so the close icon, tinted with the theme's iconTint, is
        // applied to the toolbar that super prepared.
        setUpToolbarIconWithTintColor(this, R.drawable.ic_close_template, ColorUtils.getColor(this, AttrResources.iconTint))
    }

    override fun closeScreen() = finish()

    override fun startLoyaltyFlow() {
        loyaltyFlow.start(this, false)
    }

    override fun showOpeningVote(openingVoteUiModel: OpeningVoteUiModel) {
        binding.backgroundImage.setImageResource(R.drawable.ic_promo_calendar_knect_background)
        binding.titleText.text = openingVoteUiModel.title
        binding.descriptionText.text = openingVoteUiModel.description
        binding.actionButton.apply {
            setButtonTitle(openingVoteUiModel.buttonTitle)
            // The listener captures this model instance, so a click passes back exactly the model
            // that was rendered.
            setOnButtonClickedListener { presenterOf().onButtonClicked(openingVoteUiModel) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpBackCallback()
        // The binding is lateinit and must be assigned before setUpViews or showOpeningVote reads
        // it. Moving this line later would throw UninitializedPropertyAccessException.
        binding = setContentBinding(ActivityElsaToOpeningVoteBinding::inflate)
        setUpViews()
        presenterOf().initialize(getOpeningVoteUiModel())
    }

    private fun setUpViews() {
        setUpToolbar(LayoutResources.toolbar, true)
        binding.container.setBackgroundColor(ColorUtils.getColor(this, ColorResources.screenBackground))
    }

    private fun setUpBackCallback() {
        // System back is routed through closeScreen, so it finishes the activity just as the view
        // method does.
        onBackPressedDispatcher.addCallback(this) { closeScreen() }
    }

    private fun getOpeningVoteUiModel() = openingVoteUiModelLazy

    companion object {

        private const val EXTRA_OPENING_VOTE_UI_MODEL = "EXTRA_OPENING_VOTE_UI_MODEL"

        @ActivityStarter
        fun start(from: Activity, openingVoteUiModel: OpeningVoteUiModel) {
            val intent =
                Intent(from, ElsaToOpeningVoteActivity::class.java)
            // The key must match the one read in openingVoteUiModelLazy. putExtra only accepts the
            // model because its type fits one of the Intent extra overloads.
            intent.putExtra(EXTRA_OPENING_VOTE_UI_MODEL, openingVoteUiModel)
            from.startActivity(intent)
        }
    }
}
