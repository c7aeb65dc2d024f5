/*
 * Loads the default wallet account, shows its currency, then streams the paged history results to
 * the view. Row clicks pass through the event bus: onTransactionClicked posts a
 * MobileTransactionEvent, and the subscription made in the constructor sends it to
 * handleItemClick. handleItemClick picks the money transfer screen or the details screen.
 * Transactions of an unknown type are reported to analytics while the history is built.
 */
package com.solvibex.skrillpayments.v2.ui.transactions;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.core.data.repository.TransactionRepository;
import com.solvibex.skrillpayments.core.data.repository.WalletAccountRepository;
import com.solvibex.skrillpayments.core.presentation.base.PresenterDependencies;
import com.solvibex.skrillpayments.core.session.UserSession;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.data.model.transactions.MobileTransactionHistory;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferToggle;
import com.fenretia.wallet.mvp.MvpPresenter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.DateFormatter;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

public class AllTransactionsPresenter
        extends BasePresenter<AllTransactionsView>
        implements AllTransactionsPresenterContract {

    private final WalletAccountRepository accountRepository;

    private final TransactionRepository transactionRepository;

    /**
     * Only used for the registration date, which sets the start of the requested history.
     */
    private final UserSession localeProvider;

    private final MoneyTransferToggle featureToggles;

    AllTransactionsPresenter(
            @NonNull PresenterDependencies tracker,
            @NonNull WalletAccountRepository accountRepository,
            @NonNull TransactionRepository transactionRepository,
            @NonNull UserSession localeProvider,
            @NonNull MoneyTransferToggle featureToggles) {
        super(tracker);

        this.accountRepository = accountRepository;
        this.transactionRepository = transactionRepository;
        this.localeProvider = localeProvider;
        this.featureToggles = featureToggles;

        // Subscribed in the constructor so that click events posted by this presenter come back to
        // handleEvent.
        subscribeToEvent(MobileTransactionEvent.class, this::handleEvent);
    }

    private void handleItemClick(@NonNull MobileTransactionEvent event) {
        final MvpPresenter.ViewAction<AllTransactionsView> action;

        // The money transfer screen needs both a money-transfer transaction and the toggle
        // enabled; if either is false, the details screen opens instead.
        if (TransactionDetailsHelper.isMoneyTransfer(event.transaction) && featureToggles.isEnabled()) {
            // The transaction's numeric id, turned into a string, is passed on as the wallet id.
            final String walletId = String.valueOf(event.transaction.getId());
            action = view -> view.openMoneyTransfer(walletId);
        } else {
            action = view -> view.openDetails(event.position, event.transaction);
        }

        runOnView(action);
    }

    /**
     * This runs in doOnSuccess, before observeOn, so it executes on the IO scheduler. A null
     * account simply skips showing the currency.
     */
    private void showAccountCurrency(WalletAccount account) throws Exception {
        if (account != null) {
            runOnView(view -> view.showCurrency(account.getCurrency()));
        }
    }

    /**
     * Asks for history from the account's registration date onward; trackUnknownType is called for
     * each transaction whose type is unrecognized.
     */
    private org.reactivestreams.Publisher loadHistory(WalletAccount account) throws Exception {
        return transactionRepository.getTransactionHistory(account.getId(),
                DateFormatter.format(localeProvider.getRegistrationDate()),
                /*unknown type handler*/ this::trackUnknownType);
    }

    /**
     * The four outcomes are: success with items shows the list, success with none shows the empty
     * view, a failed initial load also shows the empty view, and a later failed page hands its
     * retry action to the view. The spinner is hidden in every case.
     */
    private void handleHistoryResult(TransactionRepository.TransactionsResult response) throws Exception {
        runOnView(view -> {
            if (response.isSuccess) {
                if (response.transactions.size() != 0) {
                    view.showTransactions(response.transactions);
                } else {
                    view.showEmpty();
                }
            } else if (response.error.isInitialLoad) {
                view.showEmpty();
            } else {
                view.runWhenReady(response.error.retryAction);
            }

            view.hideLoading();
        });
    }

    private void handleEvent(Object event) throws Exception {
        // The cast holds because the only subscription made is for MobileTransactionEvent.
        handleItemClick((MobileTransactionEvent) event);
    }

    private void trackUnknownType(@NonNull MobileTransactionHistory transaction) {
        final AnalyticsTracker tracker = getAnalyticsTracker();

        final AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("transactions_unknown_type_received");
        // The transaction status is sent under the transaction_type parameter.
        builder.addParameter("transaction_type", transaction.getStatus());

        tracker.logEvent(builder.build());
    }

    @Override
    public void loadTransactions() {
        runOnView(MvpView::showLoading);

        // The account Single is flattened into the history Publisher, so each emitted result page
        // reaches handleHistoryResult. A failure anywhere in the chain goes to handleError.
        addDisposable(accountRepository.getDefaultAccount()
                .doOnSuccess(this::showAccountCurrency)
                .flatMapPublisher(this::loadHistory)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        this::handleHistoryResult,
                        this::handleError
                ));
    }

    @Override
    public void onTransactionClicked(int position, MobileTransactionHistory transaction) {
        postEvent(new MobileTransactionEvent(position, transaction));
    }

    @Override
    public void runOnIoThread(@NonNull Runnable task) {
        // Runs the task on the IO scheduler and discards its completion; the subscription is still
        // registered so it can be disposed.
        addDisposable(io.reactivex.Completable.fromRunnable(task)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe()
        );
    }
}
