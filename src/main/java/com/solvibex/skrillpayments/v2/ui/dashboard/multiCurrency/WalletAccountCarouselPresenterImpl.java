/*
 * Base for presenters that work with wallet accounts: it keeps the account repository passed to
 * the constructor and offers lookup of an account by currency id and selection of that account in
 * the repository. Subclasses in the package reach the repository directly through its field.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.core.data.repository.AccountRepository;
import analytics.AnalyticsHub;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.mvp.PresenterContract;

public abstract class WalletAccountCarouselPresenterImpl<V extends MvpView> extends BasePresenter<V> implements PresenterContract {

    final AccountRepository walletAccountRepository;

    public WalletAccountCarouselPresenterImpl(@NonNull AnalyticsHub tracker, @NonNull AccountRepository walletAccountRepository) {
        super(tracker);
        this.walletAccountRepository = walletAccountRepository;
    }

    public WalletAccount getWalletAccount(@NonNull String currencyId) {
        return walletAccountRepository.findAccount(currencyId);
    }

    /**
     * The account is looked up first, so the selection receives whatever findAccount returns for
     * the id.
     */
    protected void selectWalletAccount(@NonNull String currencyId) {
        walletAccountRepository.selectAccount(walletAccountRepository.findAccount(currencyId));
    }
}
