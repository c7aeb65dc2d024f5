/*
 * Shows a screen telling the user their prepaid card is now active and inviting them to set a card
 * PIN. launch() packs the card id and provider into intent extras, and onCreate reads them back
 * into lateinit fields and fills the info view. A button tap goes through the presenter, which
 * calls navigateToSetPin() to pass the same id and provider on to the PIN-setting screen.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.setpininfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardSetPinInfoBinding as PrepaidCardSetPinInfoBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.set.PrepaidCardSetPinActivity

class PrepaidCardSetPinInfoActivity : BaseMvpActivity<PrepaidCardSetPinInfoView, PrepaidCardSetPinInfoPresenterApi>(),
    PrepaidCardSetPinInfoView {

	companion object {

		private const val EXTRA_CARD_ID = "EXTRA_CARD_ID"
		private const val EXTRA_CARD_PROVIDER = "EXTRA_CARD_PROVIDER"

		@JvmStatic
		fun launch(
			from: Activity,
			cardId: String,
			provider: PrepaidCardProvider,
		) {
			// Both extras are required, because onCreate throws if either is missing, so this is
			// the intended way to open the screen.
			Bundle().apply {
				putString(EXTRA_CARD_ID, cardId)
				putParcelable(EXTRA_CARD_PROVIDER, provider)
			}.let {
				from.startActivity(Intent(from, PrepaidCardSetPinInfoActivity::class.java).apply {
					putExtras(it)
				})
			}
		}
	}

	private lateinit var binding: PrepaidCardSetPinInfoBinding
	private lateinit var cardId: String
	private lateinit var provider: PrepaidCardProvider

	override val presenterClass: Class<PrepaidCardSetPinInfoPresenterApi> = PrepaidCardSetPinInfoPresenterApi::class.java

	override fun getAuthType(): AuthType = AuthType.PIN

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_set_pin_info)
		// Failing here on a missing extra ensures cardId and provider are set before
		// navigateToSetPin() reads them.
		cardId = intent.getStringExtra(EXTRA_CARD_ID)
			 ?: throw IllegalStateException("You should start this activity by using its static method start()!")
		provider = intent.getParcelableExtra<PrepaidCardProvider>(EXTRA_CARD_PROVIDER)
			 ?: throw IllegalStateException("You should start this activity by using its static method start()!")
		// The click is not handled here; the presenter handles it and calls back
		// navigateToSetPin().
		binding.setPinButton.setOnClickListener { presenter.onSetPinButtonClicked() }
		showActivatedCardContent()
	}

	override fun navigateToSetPin() {
		PrepaidCardSetPinActivity.start(
			this, cardId, provider, R.string.ppc_skrill_card_set_card_pin, true
		)
	}

	/**
	 * Fills the shared info widget with the activated-card image, title, description and
	 * background, and makes each part visible.
	 */
	private fun showActivatedCardContent() = with(binding.activatedCardInfo) {
		setImageView(R.drawable.ic_ppc_activated_card)
		setImageVisibility(true)
		setTitleText(getString(R.string.ppc_skrill_card_your_card_is_now_active))
		setDescText(getString(R.string.ppc_skrill_card_continue_by_setting_your_card_pin))
		setTitleVisibility(true)
		setDescVisibility(true)
		setBackgroundVisibility(true)
		setBackground(R.drawable.ic_onboarding_background_v2)
	}

}
