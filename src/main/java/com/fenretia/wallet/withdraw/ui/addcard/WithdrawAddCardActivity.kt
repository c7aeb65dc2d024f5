/*
 * Hosts the withdrawal add-card screen. start passes the accepted card types in the intent,
 * onCreate hands them to the presenter, and the presenter calls back showSupportedCards to place
 * the shared add-card form. A submitted form goes to the presenter through onAddCardRequested. It
 * comes back as either onAddCardSucceeded, which hands control to the withdraw flow, or an OK
 * error dialog.
 */
package com.fenretia.wallet.withdraw.ui.addcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activityresult.bindContentView
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import app.auth3.NextStep
import card.model.AddCardParameters as AddCardParameters2
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardFragment
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardSource
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.withdraw.databinding.ActivityWithdrawAddCardBinding
import app.withdraw.api.WithdrawFlow
import withdrawres.WithdrawIds
import withdrawres.WithdrawStrings

class WithdrawAddCardActivity :
    WithdrawAddCardActivityBase<AddCardContract, WithdrawAddCardContract>(), AddCardContract,
    AddCardFragment.Callback {

    /**
     * Must be assigned before a card is added, since onAddCardSucceeded forwards to it.
     */
    lateinit var withdrawFlow: WithdrawFlow

    override val presenterClass: Class<WithdrawAddCardContract> = WithdrawAddCardContract::class.java

    private lateinit var binding: ActivityWithdrawAddCardBinding


    override fun onAddCardRequested(params: AddCardParameters2) {
        getPresenter().onAddCardRequested(params)
    }

    override fun getAuthType() = NextStep.PIN

    override fun onAddCardSucceeded() {
        withdrawFlow.onCardAdded(this)
    }

    /**
     * A null title falls back to the generic error string, so only errors that pass their own
     * title, such as the unsupported-country case, get a custom heading.
     */
    override fun showErrorDialog(title: Int?, errorMessage: Int) {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            title ?: R.string.error,
            errorMessage,
        ).show(supportFragmentManager, "ok_dialog")
    }

    // Adds the add-card form only if it is not shown yet
    override fun showSupportedCards(supportedCards: List<CardType>) {
        val containerId = WithdrawIds.fragmentContainer

        // After recreation the fragment manager restores the form and onCreate asks for supported
        // cards again; returning here keeps the restored form and its input instead of replacing
        // it.
        val existingFragment = supportFragmentManager.findFragmentById(containerId)
        if (existingFragment is AddCardFragment) return

        // commitNow applies the replace synchronously, so a second call right after already finds
        // the form in the container.
        supportFragmentManager.beginTransaction()
            .replace(
                containerId,
                AddCardFragment.newInstance(
                    AddCardSource.NewCard(
                        acceptedCards = supportedCards,
                    ),
                ),
            )
            .commitNow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView(ActivityWithdrawAddCardBinding::inflate)

        setupToolbar(binding.toolbar.toolbar.id, hasHomeAsUpEnabled = true)

        setTitle(WithdrawStrings.addCardTitle)

        // Expects the card list that start puts into the intent; the non-null assertion relies on
        // it being there.
        getPresenter().loadSupportedCards(
            IntentCompat.getParcelableArrayListExtra(
                intent,
                "EXTRA_SUPPORTED_CARDS",
                CardType::class.java
            )!!
        )
    }

    companion object {
        fun start(from: Context, supportedCards: List<CardType>) {
            from.startActivity(
                Intent(from, WithdrawAddCardActivity::class.java)
                    .putExtras(
                        bundleOf(
                            "EXTRA_SUPPORTED_CARDS" to supportedCards,
                        ),
                    ),
            )
        }
    }
}
