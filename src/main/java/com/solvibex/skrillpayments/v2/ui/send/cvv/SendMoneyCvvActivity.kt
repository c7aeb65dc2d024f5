/*
 * Screen that collects the CVV for an already saved card in the send-money flow. `launch` packs
 * the card's number, expiry and type into string extras and starts this activity for a result.
 * `onCreate` binds the layout and wires the views. Each CVV edit goes to the presenter, which
 * enables or disables Continue. Continue also goes through the presenter, which calls back
 * `returnCvvResult`; that returns the typed CVV under "EXTRA_CVV" with `RESULT_OK` and finishes.
 * The card type string read once from the intent drives the CVV check, the start icon and the
 * accepted-cards sheet.
 */
package com.solvibex.skrillpayments.v2.ui.send.cvv

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.ActivitySendMoneyCvvBinding
import com.solvibex.skrillpayments.v2.data.model.send.CardPaymentInstrument
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.addCard.fragment.acceptedcards.AcceptedCardsBottomSheet
import com.fenretia.wallet.utils.AfterTextChangedWatcher
import com.fenretia.wallet.utils.setClickListener

class SendMoneyCvvActivity : BaseMvpActivity<SendMoneyCvvView, SendMoneyCvvPresenterContract>(),
    SendMoneyCvvView {

    /**
     * Assigned in `onCreate` before `setupViews` runs; touching it earlier throws an
     * uninitialized-property exception.
     */
    private lateinit var binding: ActivitySendMoneyCvvBinding

    //region Presenter
    //----------------------------------------------------------------------------------------------

    override val presenterClass: Class<SendMoneyCvvPresenterContract>
        get() = SendMoneyCvvPresenterContract::class.java

    //endregion

    //region Lifecycle
    //----------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before `setupViews`, because every view it wires is reached through `binding`.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_money_cvv)

        setupViews()
    }

    //endregion

    //region Setup
    //----------------------------------------------------------------------------------------------
    private fun setupViews() {
        setupToolbar(R.id.toolbar, true)

        title = getString(R.string.enter_cvv)

        // These keys must match the ones written in `launch`, or the extras read back as null.
        val payWithData = intent.getStringExtra("EXTRA_PAY_WITH_DATA")
        val expiryDate = intent.getStringExtra("EXTRA_EXPIRY_DATE")
        // `orEmpty` turns a missing type into "", so the presenter always receives a non-null
        // String.
        val cardType = intent.getStringExtra("EXTRA_CARD_TYPE").orEmpty()

        binding.card.text = payWithData
        binding.expiryDate.text = expiryDate

        // The end icon opens a sheet listing only this card's own type, not the full accepted
        // list.
        binding.cardInfoLayout.setEndIconOnClickListener {
            presenter.showCardTypeInfo(cardType)
        }

        binding.btnContinue.setClickListener {
            presenter.onContinueClicked()
        }

        // The card icon is set once here; it does not change while the user types.
        presenter.setCardType(cardType)

        watchCvvInput(cardType)
    }

    /**
     * `cardType` is captured by the watcher, so every change sends the full current text together
     * with the same type.
     */
    private fun watchCvvInput(cardType:String) {
        binding.etCcvField.addTextChangedListener(object :
            AfterTextChangedWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                presenter.onCvvChanged(editable.toString(),cardType)
            }
        })
    }

    //endregion

    //region SendMoneyCvvView
    //----------------------------------------------------------------------------------------------

    override fun setContinueEnabled(enable: Boolean) {
        binding.btnContinue.isEnabled = enable
    }

    /**
     * The CVV is read straight from the field at this moment. Nothing here re-checks its length;
     * that relies on Continue being enabled only when the presenter allowed it.
     */
    override fun returnCvvResult() {
        val value = binding.etCcvField.text.toString()
        setResult(RESULT_OK, Intent().apply {
            putExtra("EXTRA_CVV", value)
        })
        finish()
    }


    /**
     * The class name is used as the fragment tag.
     */
    override fun showAcceptedCards(acceptedCards: List<String>) {
        AcceptedCardsBottomSheet.newInstance(acceptedCards)
            .show(supportFragmentManager, AcceptedCardsBottomSheet::class.java.name)
    }

    override fun setCardIcon(@DrawableRes iconDrawable: Int) {
        binding.cvvInputLayout.setStartIconDrawable(iconDrawable)
    }

    //endregion

    //region Other
    //---------------------------------------------------------------------------------------------

    override fun getAuthType() = AuthType.PIN

    //---------------------------------------------------------------------------------------------
    companion object {
        @JvmStatic
        fun launch(
            fromActivity: Activity,
            requestCode: Int,
            instrument: CardPaymentInstrument?,
        ) {
            val intent = Intent(fromActivity, SendMoneyCvvActivity::class.java).apply {
                // A null instrument or null field becomes "", so extras written here are never
                // null.
                putExtra("EXTRA_PAY_WITH_DATA", instrument?.num.orEmpty())
                putExtra("EXTRA_EXPIRY_DATE", instrument?.expiry.orEmpty())
                putExtra("EXTRA_CARD_TYPE", instrument?.type.orEmpty())
            }
            // The CVV comes back to the caller's `onActivityResult` under this `requestCode`.
            fromActivity.startActivityForResult(intent, requestCode)
        }
    }

}
