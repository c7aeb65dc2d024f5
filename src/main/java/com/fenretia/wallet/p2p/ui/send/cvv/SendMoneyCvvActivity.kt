/*
 * Screen that asks for the CVV of an already known card and returns it to the caller that launched
 * it. CvvContract builds the launch intent with card number and card type extras. onCreate reads
 * those extras and passes them to the presenter, which calls back showCardFragment to host an
 * AddCardFragment for that card. When the fragment reports a submit, the parameters go through the
 * presenter to returnCvv, which packs the CVV with SendMoneyCvvResultParser, sets RESULT_OK and
 * finishes. The same parser reads the result back for the caller, so both sides share its extra
 * key.
 */
package com.fenretia.wallet.p2p.ui.send.cvv

import activityresult.ParsingResultContract
import activityresult.bindContentView
import activityresult.getOptionalStringExtra
import activityresult.getRequiredParcelableExtra
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.auth3.NextStep
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import card.model.AddCardParameters as AddCardParameters2
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardFragment
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardSource
import com.fenretia.wallet.gui.components.R
import com.solvibex.skrillpayments.databinding.ActivitySendMoneyCvvBinding

internal class SendMoneyCvvActivity :
    SendMoneyCvvBaseActivity<CvvView, CvvPresenterContract>(),
    CvvView,
    AddCardFragment.Callback {

    private var binding: ActivitySendMoneyCvvBinding? = null
    override val presenterClass: Class<CvvPresenterContract> = CvvPresenterContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be bound before init, because init sets up the toolbar by its view id.
        binding = bindContentView(ActivitySendMoneyCvvBinding::inflate)
        init()
    }

    private fun init() {
        setUpToolbar(R.id.toolbar, true)
        title = getString(ResourceIdsSecondary.cvvTitle)
        // A missing card number is passed on as an empty string, while the card type is read with
        // getRequiredParcelableExtra.
        presenter.initCard(getOptionalStringExtra(EXTRA_CARD_NUMBER).orEmpty(), getRequiredParcelableExtra(EXTRA_CARD_TYPE))
    }

    override fun onAddCardRequested(params: AddCardParameters2) {
        presenter.submitParams(params)
    }

    override fun getAuthMethod(): NextStep = NextStep.PIN

    override fun returnCvv(cvv: String) {
        val intent = Intent()
        val pairs = SendMoneyCvvResultParser.packageSuccess(cvv)
        intent.putExtras(bundleOf(*pairs))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showCardFragment(cardNumber: String, cardType: CardType) {
        // After the activity is recreated, the fragment manager may already hold the
        // AddCardFragment. A new one is added only when the container holds none, so an existing
        // fragment is not replaced.
        val existingFragment = supportFragmentManager.findFragmentById(ResourceIdsPrimary.addCardContainer)
        if (existingFragment !is AddCardFragment) {
            supportFragmentManager.beginTransaction()
                .replace(
                    ResourceIdsPrimary.addCardContainer,
                    AddCardFragment.newInstance(
                        AddCardSource.ExistingCard(
                            cardNumber = cardNumber,
                            cardType = cardType
                        )
                    )
                )
                .commitNow()
        }
    }

    class CvvContract : ParsingResultContract<CvvContract.Input, CvvResult>(SendMoneyCvvResultParser()) {

        data class Input(val cardNumber: String, val cardType: CardType)

        override fun createIntent(context: Context, input: Input): Intent =
            Intent(context, SendMoneyCvvActivity::class.java)
                .putExtras(
                    bundleOf(
                        EXTRA_CARD_NUMBER to input.cardNumber,
                        EXTRA_CARD_TYPE to input.cardType
                    )
                )
    }

    companion object {
        private const val EXTRA_CARD_NUMBER = "EXTRA_CARD_NUMBER"
        private const val EXTRA_CARD_TYPE = "EXTRA_CARD_TYPE"
    }
}
