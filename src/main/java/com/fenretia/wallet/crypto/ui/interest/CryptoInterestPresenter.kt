/*
 * Drives a crypto interest screen that lists a fixed set of coins with their quoted yields, lets
 * the user pick one, and on confirmation sends a waitlist request for that coin. The view calls
 * the contract methods, and each click handler first records a tracking event through trackClick
 * before updating the view. No field holds the selection: onCoinSelected rebuilds the whole list
 * through buildInterests, passing the chosen item so that getCardStyle can mark its card. The
 * waitlist call runs in a coroutine, and the view changes that confirm the join happen only after
 * the repository call returns.
 */
package com.fenretia.wallet.crypto.ui.interest

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.FirebaseClick
import com.fenretia.wallet.components.card.CardView
import com.fenretia.wallet.crypto.data.network.model.CryptoFeatureDataRequest
import com.fenretia.wallet.gui.utils.CurrencyMapper
import contract.CryptoInterestContract
import contract.CryptoInterestView
import model.CryptoInterest
import app.auth3.ModelProvider as PresenterFacade
import repository.CryptoFeatureRepository

class CryptoInterestPresenter constructor(
    presenterFacade: PresenterFacade,
    private val featureRepository: CryptoFeatureRepository
) : BasePresenter<CryptoInterestView>(presenterFacade), CryptoInterestContract {

    /**
     * These constants fill the fixed fields of every FirebaseClick built in trackClick, so only
     * the action and the currency vary from one event to the next.
     */
    companion object {
        private const val FAKE_DOOR_PRODUCT_NAME = "Crypto Interest Fake Door"
        private const val FAKE_DOOR_VARIANT_NAME = "Variant A"
        private const val FAKE_DOOR_FEATURE_NAME = "ff_enable_crypto_interest"
        private const val DASHBOARD = "CRYPTO DASHBOARD"
        private const val COIN_SELECTION_CONFIRMED = "Coin selection confirmed"
        private const val COIN_SELECTED = "Coin selected"
        private const val JOIN_WAITLIST = "Join waitlist"
    }

    /**
     * Builds the list with no selection, so every card starts with the SECONDARY style.
     */
    override fun init() {
        applyOnView {
            showInterests(buildInterests())
        }
    }

    override fun onInfoButtonClick() {
        applyOnView {
            showInfoDialog()
        }
    }

    /**
     * Loading is shown before the network call. On success the view hides loading, confirms the
     * join and closes the dialog. If the call throws, runCatching catches the exception and passes
     * it to handleError instead.
     */
    override fun onInfoDialogPrimaryClick(currency: String) {
        trackClick(JOIN_WAITLIST, currency)
        applyOnView {
            showLoading()
        }
        launchCoroutine {
            // runCatching turns any exception from joinWaitlist into a failure result, so it
            // reaches handleError rather than escaping the coroutine.
            runCatching {
                featureRepository.joinWaitlist(CryptoFeatureDataRequest(currency = currency))
            }.onSuccess {
                applyOnView {
                    hideLoading()
                    showWaitlistJoined()
                    hideInfoDialog()
                }
            }.onFailure { throwable ->
                handleError(throwable)
            }
        }
    }

    /**
     * Confirming a coin only tracks the click and opens the info dialog. The waitlist request is
     * sent later, from onInfoDialogPrimaryClick.
     */
    override fun onCoinSelectionConfirmed(currency: String) {
        trackClick(COIN_SELECTION_CONFIRMED, currency)
        applyOnView {
            showInfoDialog()
        }
    }

    /**
     * Re-renders the full list with item as the selection. For example, picking ETH gives ETH the
     * ATTENTION style and the other four cards SECONDARY.
     */
    override fun onCoinSelected(item: CryptoInterest) {
        trackClick(COIN_SELECTED, item.currency)
        applyOnView {
            showSelectedCurrency(item.currency)
            showInterests(buildInterests(item))
            enableConfirmButton()
        }
    }

    /** Highlights the card of the currently selected coin. */
    private fun getCardStyle(selectedInterest: CryptoInterest?, currency: String): CardView.Style {
        // Cards are matched by currency code alone. With a null selection the left side is null,
        // so every card gets SECONDARY.
        return if (selectedInterest?.currency == currency) {
            CardView.Style.ATTENTION
        } else {
            CardView.Style.SECONDARY
        }
    }

    /**
     * Returns five entries in a fixed order and builds new objects on each call. Only the card
     * style depends on the argument.
     */
    private fun buildInterests(
        selectedInterest: CryptoInterest? = null
    ): List<CryptoInterest> {
        return listOf(
            CryptoInterest(
                "BTC",
                "Bitcoin",
                "APY 5.0%",
                CurrencyMapper.getIconResIdForCurrency("BTC"),
                getCardStyle(
                    selectedInterest = selectedInterest,
                    "BTC"
                ),
            ),
            CryptoInterest(
                "ETH",
                "Ethereum",
                "APY 5.0%",
                CurrencyMapper.getIconResIdForCurrency("ETH"),
                getCardStyle(
                    selectedInterest = selectedInterest,
                    "ETH"
                ),
            ),
            CryptoInterest(
                "USC",
                "USDC",
                "APY 6.0%",
                CurrencyMapper.getIconResIdForCurrency("USC"),
                getCardStyle(
                    selectedInterest = selectedInterest,
                    "USC"
                ),
            ),
            CryptoInterest(
                "MAT",
                "Polygon",
                "APY 6.0%",
                CurrencyMapper.getIconResIdForCurrency("MAT"),
                getCardStyle(
                    selectedInterest = selectedInterest,
                    "MAT"
                )
            ),
            CryptoInterest(
                "SOL",
                "Solana",
                "APY 4.0%",
                CurrencyMapper.getIconResIdForCurrency("SOL"),
                getCardStyle(
                    selectedInterest = selectedInterest,
                    "SOL"
                ),
            )
        )
    }

    /**
     * The currency is upper-cased for the label, so "eth" and "ETH" produce the same label. The
     * string "FirebaseClick" is passed to track alongside the event.
     */
    private fun trackClick(action: String, currency: String) {
        getUsageTracker().track(
            FirebaseClick(
                screen = DASHBOARD,
                featureName = FAKE_DOOR_FEATURE_NAME,
                productName = FAKE_DOOR_PRODUCT_NAME,
                variantName = FAKE_DOOR_VARIANT_NAME,
                clickAction = action,
                clickLabel = currency.uppercase()
            ),
            "FirebaseClick"
        )
    }
}
