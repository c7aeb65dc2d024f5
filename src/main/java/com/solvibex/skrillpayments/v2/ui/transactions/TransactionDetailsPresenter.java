/*
 * Decides what the transaction details screen shows and where send-again leads. bindDetails pushes
 * the details to the view, fetches the quote currency when metadata exists and shows the converted
 * amount, and sets up the crypto withdrawal header. It then works out whether the action button is
 * visible. onSendAgainClick turns the peer's email and name into RecipientData, opens one of four
 * send-amount screens chosen by feature flag and by whether the currency is crypto, and logs an
 * analytics event.
 */
package com.solvibex.skrillpayments.v2.ui.transactions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import session.CurrencyRepository;
import com.solvibex.skrillpayments.core.presentation.base.PresenterDependencies;
import com.solvibex.skrillpayments.core.session.UserSession;
import com.solvibex.skrillpayments.utils.PinFormatter;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.transactions.MobileTransactionHistory;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData;
import com.solvibex.skrillpayments.v2.ui.send.flags.FeatureFlags;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

import java.math.BigDecimal;

public class TransactionDetailsPresenter extends BasePresenter<TransactionDetailsView> implements TransactionDetailsPresenterContract {

    private final CurrencyRepository currencyRepository;

    private final UserSession userSession;

    private final FeatureFlags featureFlags;

    TransactionDetailsPresenter(@NonNull PresenterDependencies tracker, @NonNull CurrencyRepository currencyRepository, @NonNull UserSession userSession, @NonNull FeatureFlags featureFlags) {
        super(tracker);
        this.currencyRepository = currencyRepository;
        this.userSession = userSession;
        this.featureFlags = featureFlags;
    }

    private boolean isPending(MobileTransactionHistory transaction) {
        // An exact, case-sensitive match; any other status counts as not pending.
        return "PENDING".equals(transaction.getStatus());
    }

    private void showCurrencyDetails(MobileTransactionHistory transaction, Currency quoteCurrency) throws Exception {
        runOnView(r -> r.showAmountText(quoteCurrency, transaction));
    }

    private void startSendAgain(@NonNull String email,
                                @Nullable String name,
                                @NonNull Currency currency,
                                @Nullable BigDecimal amount) {
        String[] names = PinFormatter.splitName(name);
        String nameFirst = null;
        String nameLast = null;

        // First and last names are filled only when the split yields at least two parts, from its
        // first two entries; a single-part result leaves both null.
        if (names.length > 1) {
            nameFirst = names[0];
            nameLast = names[1];
        }

        final RecipientData recipient = new RecipientData(
                email,
                nameFirst,
                nameLast,
                currency,
                null,
                amount,
                null
        );

        // The routes are: new flow with crypto goes to openSendAmountNewAlt, new flow with fiat
        // goes to openSendAmountNew, old flow with crypto goes to openSendAmount, and old flow
        // with fiat goes to openSendAmountLegacy.
        if (featureFlags.isNewSendFlowEnabled()) {
            if (currency.isCrypto()) {
                getView().openSendAmountNewAlt(recipient);
            } else {
                getView().openSendAmountNew(recipient);
            }
        } else if (currency.isCrypto()) {
            getView().openSendAmount(recipient);
        } else {
            getView().openSendAmountLegacy(recipient);
        }
    }

    @Override
    public void onSendAgainClick(@NonNull MobileTransactionHistory transaction, @NonNull Currency currency, @Nullable BigDecimal amount){
        startSendAgain(transaction.getPeerEmail(),
                transaction.getPeerName(),
                currency,
                amount);

        // The tap is logged after navigation has been requested.
        final AnalyticsTracker tracker = getAnalyticsTracker();

        final AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("trn_history_send_again_btn_tapped");

        tracker.logEvent(builder.build());
    }
    @Override
    public void bindDetails(Currency currency, MobileTransactionHistory transaction) {
        // showDetails must run first, because showAmountText reads the amount that showDetails
        // stores in the view's binding.
        getView().showDetails(currency, transaction);

        if (transaction.getMetadata() != null) {
            // The quote currency is looked up only for transactions that carry metadata; the
            // lookup runs on IO and its result is delivered on the main thread.
            addDisposable(currencyRepository.getCurrency(transaction.getMetadata().getQuoteCurrency())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            quoteCurrency -> showCurrencyDetails(transaction, quoteCurrency),
                            this::handleError
                    ));
        }

        final String userId = userSession.getUserId();
        // A non-null user id is what counts as logged in.
        final boolean isLoggedIn = userId != null;

        final boolean isVisible = TransactionDetailsHelper.canSendAgain(transaction, isLoggedIn);
        final boolean isSendAgain = featureFlags.isSendAgainEnabled();
        final boolean isCryptoWithdrawal = TransactionDetailsHelper.isCryptoWithdrawal(transaction);
        final boolean isBlockchainLinkAvailable = TransactionDetailsHelper.hasBlockchainLink(transaction);

        if (isCryptoWithdrawal) {
            runOnView(TransactionDetailsView::setupHeader);
        }

        // The button shows for send-again when it is allowed and the flag is on, or for a crypto
        // withdrawal that has a blockchain link and is not pending. For example, a pending crypto
        // withdrawal with a link and no send-again gives false || (true && true && false), which
        // hides the button.
        getView().setActionVisible((isVisible && isSendAgain)
                || (isCryptoWithdrawal && isBlockchainLinkAvailable && !isPending(transaction)));
    }
}
