/*
 * Shows an information screen that comes before PIN setup for a prepaid card. It reads the card id
 * and provider from intent extras, and it only gets them when it is launched through start(). It
 * fills the message view with a fixed image, title and description. The screen has one confirm
 * button, which goes through the presenter. The presenter then calls back openSetPinScreen, which
 * launches PrepaidCardSetPinActivity for the same card in activation mode.
 */
package com.fenretia.wallet.prepaid.ui.pin.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import annotations.MethodMarker
import activityresult.bindContentView
import app.card.types.LocationSource
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardSetPinInfoBinding
import com.fenretia.wallet.prepaid.ui.pin.set.PrepaidCardSetPinActivity
import app.auth3.NextStep

class PrepaidCardSetPinInfoActivity : PinInfoInjectingActivity<PrepaidCardSetPinInfoView, PrepaidCardSetPinInfoPresenter>(),
    PrepaidCardSetPinInfoView {

    companion object {

        /**
         * Writes the two extras that onCreate requires. If the activity is launched with an Intent
         * that lacks either extra, onCreate throws IllegalStateException.
         */
        @MethodMarker
        fun start(from: Activity, cardId: String, provider: LocationSource) {
            from.startActivity(
                Intent(from, PrepaidCardSetPinInfoActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            EXTRA_CARD_ID to cardId,
                            EXTRA_CARD_PROVIDER to provider
                        )
                    )
                }
            )
        }

        /**
         * These keys are shared by start and onCreate, so renaming one without the other breaks
         * every launch.
         */
        private const val EXTRA_CARD_ID = "EXTRA_CARD_ID"
        private const val EXTRA_CARD_PROVIDER = "EXTRA_CARD_PROVIDER"
    }

    override val presenterClass = PrepaidCardSetPinInfoPresenter::class.java

    override fun getFlowType(): NextStep = NextStep.PIN

    private lateinit var cardId: String
    private lateinit var provider: LocationSource

    private lateinit var binding: ActivityPrepaidCardSetPinInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before the button setup and bindContent, because both read
        // it.
        binding = bindContentView(ActivityPrepaidCardSetPinInfoBinding::inflate)
        cardId = intent.getStringExtra(EXTRA_CARD_ID)
            ?: throw IllegalStateException("You should start this activity by using its static method start()!")
        // IntentCompat does a typed parcelable lookup that works across API levels, so
        // LocationSource has to be Parcelable for this read to succeed.
        provider = IntentCompat.getParcelableExtra(intent, EXTRA_CARD_PROVIDER, LocationSource::class.java)
            ?: throw IllegalStateException("You should start this activity by using its static method start()!")

        // The click is routed to the presenter rather than opening the PIN screen here, so the
        // presenter can also record its analytics event.
        binding.messageView.buttonGroup.setButtonGroupType(ButtonConfig.SingleButtonConfig(
            buttonText = getString(R.string.prepaid_il_card_pin_confirm_button)
        ) {
            onButtonClick(it)
        })

        bindContent()
    }

    private fun bindContent() {
        binding.messageView.imageWithDescriptionView.run {
            setImage(ComponentResources.drawable.ic_il_prepaid_card_activated)
            setTitle(getString(R.string.activation_activate_card))
            setDescription(getString(R.string.il_card_pin_creation_info_text))
        }
    }

    private fun onButtonClick(view: View) {
        presenter.onConfirmClick()
    }

    /**
     * The presenter calls this back. The confirm button's string doubles as the next screen's
     * toolbar title, and true makes that screen report isActivateFlow = true for each intercepted
     * navigation.
     */
    override fun openSetPinScreen() {
        PrepaidCardSetPinActivity.startWithToolbarTitle(this, cardId, R.string.prepaid_il_card_pin_confirm_button, true)
    }
}
