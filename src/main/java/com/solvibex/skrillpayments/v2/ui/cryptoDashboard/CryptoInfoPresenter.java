/*
 * Builds the title for the crypto info screen. It searches the wallet accounts for the first one
 * whose currency id matches the base id. Its available amount is formatted with that currency's
 * decimal places and crypto flag and shown beside the id. If no account matches or loading fails,
 * only the id is shown.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoDashboard;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.data.repository.AccountRepository;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.utils.DecimalFormatter;

import io.reactivex.Flowable;

public class CryptoInfoPresenter extends BasePresenter<CryptoInfoView> implements CryptoInfoContract {

    private final AccountRepository walletRepository;

    CryptoInfoPresenter(
            @NonNull AnalyticsHub tracker,
            @NonNull AccountRepository walletRepository
    ) {
        super(tracker);
        this.walletRepository = walletRepository;
    }

    @Override
    public void loadTitle(@NonNull String baseCurrencyId) {
        addDisposable(
                walletRepository.getAccounts()
                        .flatMapPublisher(Flowable::fromIterable)
                        .filter(account -> baseCurrencyId.equals(account.getCurrency().getId()))
                        .firstOrError()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                account -> showBalanceTitle(account),
                                throwable -> onLoadError(baseCurrencyId, throwable)
                        )
        );
    }

    private void onLoadError(String baseCurrencyId, Throwable throwable) throws Exception {
        // The error itself is dropped; the id-only title is the fallback.
        showTitleOnly(baseCurrencyId);
    }


    private void showBalanceTitle(@NonNull WalletAccount account) {
        // Uses the available amount, not the balance, scaled to the currency's decimal places.
        String balance = DecimalFormatter.formatBalance(
                account.getAvailable(),
                account.getCurrency().getDecimalPlaces(),
                account.getCurrency().isCrypto()
        );
        withView(view -> view.showTitle(account.getCurrency().getId(), balance));
    }

    private void showTitleOnly(@NonNull String baseCurrencyId) {
        // An empty dynamic title makes the activity show the currency id alone.
        withView(view -> view.showTitle(baseCurrencyId, ""));
    }
}
