/*
 * Presents an opening-vote promotion on a screen that requires PIN-level security, taking its
 * content from an OpeningVoteUiModel intent extra. onCreate registers the back handler, inflates
 * the binding, styles the toolbar, then passes the model to the presenter through loadOpeningVote.
 * The presenter drives the screen through the view methods: showOpeningVote fills the layout,
 * close finishes the activity and openLoyalty starts the injected LoyaltyFlow. A button click
 * sends the shown model back to the presenter, so the presenter decides what the click does.
 */
package com.fenretia.wallet.sportscornerv2.ui.openingVote

import android.os.Bundle
import androidx.activity.addCallback
import colors.getColorCompat
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.elsato.databinding.ActivityElsaToOpeningVoteBinding
import extensions.requireExtra
import extensions.viewBinding
import javax.inject.Inject
import loyalty.LoyaltyFlow
import openingvote.OpeningVoteUiModel
import presentation.SecurityLevel
import com.fenretia.wallet.elsato.R as ElsaToR
import design.R as DesignR

class ElsaToOpeningVoteActivity : BaseElsaToV2Activity<OpeningVoteView, OpeningVoteContract>(), OpeningVoteView {
    private lateinit var binding: ActivityElsaToOpeningVoteBinding

    override val presenterClass: Class<out OpeningVoteContract>
        get() = OpeningVoteContract::class.java

    /**
     * Read lazily in onCreate; if the extra is missing, requireExtra is handed the message so the
     * failure points at how the activity was started.
     */
    private val uiModel by lazy {
        val errorMessage = "Missing mandatory extra! Did you start the activity using start()?"
        intent.extras.requireExtra<OpeningVoteUiModel>(EXTRA_OPENING_VOTE_UI_MODEL, errorMessage)
    }

    @Inject
    lateinit var loyaltyFlow: LoyaltyFlow

    private fun setupOnBackPressed() {
        onBackPressedDispatcher.addCallback(this) {
            // Back goes through close(), the same path the presenter uses to finish the screen.
            close()
        }
    }

    private fun setupToolbar() {
        initToolbar(ElsaToR.id.toolbar, true)
        // The background colour is set after initToolbar, so it applies on top of whatever the
        // base setup did.
        binding.toolbar.setBackgroundColor(getColorCompat(this, DesignR.color.toolbar_background))
    }

    override fun close() {
        finish()
    }

    override fun openLoyalty() {
        loyaltyFlow.start(this, false)
    }

    override fun showOpeningVote(openingVoteUiModel: OpeningVoteUiModel) {
        // The background image is a fixed drawable; only the texts and button title come from the
        // model.
        binding.opBackground.setImageResource(R.drawable.ic_promo_calendar_knect_background)
        binding.opContent.text = openingVoteUiModel.content
        binding.description.text = openingVoteUiModel.description
        binding.openingVoteButton.apply {
            buttonTitle = openingVoteUiModel.buttonTitle
            // The listener captures this model, so a click always reports the model that was
            // shown.
            setOnButtonClickedListener {
                presenter.onOpeningVoteClicked(openingVoteUiModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupOnBackPressed()
        binding = viewBinding(BindingInflater)
        setupToolbar()
        presenter.loadOpeningVote(uiModel)
    }

    override fun requiredSecurityLevel(): SecurityLevel = SecurityLevel.PIN

    /**
     * Overridden so that every toolbar setup, including the one in setupToolbar, also applies the
     * tinted navigation icon.
     */
    override fun initToolbar(toolbarId: Int, displayHomeAsUp: Boolean) {
        super.initToolbar(toolbarId, displayHomeAsUp)
        setUpToolbarIconWithTintColor(
            DesignR.drawable.ic_toolbar_navigation,
            getColorCompat(this, DesignR.color.toolbar_icon_tint)
        )
    }

    companion object {
        /**
         * Public so that callers can put the model into the intent under the same key that uiModel
         * reads.
         */
        const val EXTRA_OPENING_VOTE_UI_MODEL = "EXTRA_OPENING_VOTE_UI_MODEL"
    }
}
