/*
 * Shows the user's transaction history as a paged list with pull-to-refresh and an empty or error
 * view. The presenter drives loading and calls back showCurrency, showTransactions, showEmpty and
 * the loading methods. Row clicks go to the presenter, which answers with either openDetails or
 * openMoneyTransfer. The enter transition is postponed in onCreate and released either after the
 * list is laid out or when the empty state is shown. openDetails starts the details screen with a
 * shared-element transition on the tapped row's avatar.
 */
package com.solvibex.skrillpayments.v2.ui.transactions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.databinding.AllTransactionsBinding;
import com.solvibex.skrillpayments.utils.DurationItemAnimator;
import com.solvibex.skrillpayments.utils.KeyboardUtils;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.transactions.MobileTransactionHistory;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.moneytransfer.webview.MoneyTransferActivity;
import com.solvibex.skrillpayments.v2.ui.transactions.list.TransactionViewHolder;
import com.solvibex.skrillpayments.v2.ui.transactions.list.TransactionsAdapter;

public class AllTransactionsActivity extends BaseMvpActivity<AllTransactionsView, AllTransactionsPresenterContract> implements AllTransactionsView {

    private AllTransactionsBinding binding;

    private TransactionsAdapter adapter;

    /**
     * Set by showCurrency and sent as an extra to the details screen; it stays null until the
     * presenter has loaded the account.
     */
    private Currency currency;

    private void onItemClick(int position, MobileTransactionHistory transaction) {
        getPresenter().onTransactionClicked(position, transaction);
    }

    private void onRefresh() {
        getPresenter().loadTransactions();
    }

    private void onRetryClick(View view) {
        getPresenter().loadTransactions();
    }

    private void startPostponedTransition() {
        ActivityCompat.startPostponedEnterTransition(this);
    }

    /**
     * Waits for the list's layout pass so that the postponed transition starts with the rows
     * already in place.
     */
    private void scheduleEnterTransition() {
        KeyboardUtils.runAfterLayout(binding.transactionsList, this::startPostponedTransition);
    }

    @Override
    public void openMoneyTransfer(@NonNull String walletId) {
        MoneyTransferActivity.start(this, walletId);
    }

    @NonNull
    @Override
    protected Class<AllTransactionsPresenterContract> getPresenterClass() {
        return AllTransactionsPresenterContract.class;
    }

    @Override
    public void showCurrency(Currency currency) {
        this.currency = currency;

        adapter.setCurrency(currency);
    }

    @Override
    public void showTransactions(PagedList<MobileTransactionHistory> transactions) {
        binding.errorView.setVisibility(View.GONE);
        binding.transactionsList.setVisibility(View.VISIBLE);

        adapter.submitList(transactions);

        // The transition is released only after the new list has been submitted.
        scheduleEnterTransition();
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public synchronized void showLoading() {
        binding.swipeRefresh.setRefreshing(true);
    }

    @Override
    public synchronized void hideLoading() {
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showEmpty() {
        binding.transactionsList.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.VISIBLE);

        // The empty state has no list to wait for, so the postponed enter transition is started
        // right away; without this it would never be started.
        startPostponedTransition();
    }

    @Override
    public void openDetails(int position, MobileTransactionHistory transaction) {
        Intent intent = new Intent(this, TransactionDetailsActivity.class)
                .putExtra("extra_currency", currency)
                .putExtra("extra_transaction", transaction);

        // The holder at the clicked position supplies the avatar used as the shared element. Its
        // transition name must match the one the details screen gives its header avatar, which is
        // built from the transaction id.
        TransactionViewHolder item = (TransactionViewHolder) binding.transactionsList
                .findViewHolderForLayoutPosition(position);

        ContextCompat.startActivity(this, intent, ActivityOptionsCompat
                .makeSceneTransitionAnimation(this,
                        item.getAvatar(),
                        ViewCompat.getTransitionName(item.getAvatar()))
                .toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Postponed before the content is set, so the screen waits for startPostponedTransition
        // from showTransactions or showEmpty.
        ActivityCompat.postponeEnterTransition(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_transactions);
        setupToolbar(R.id.toolbar, true);

        adapter = new TransactionsAdapter(this);
        adapter.setOnItemClickListener((position, item) -> {
            onItemClick(position, item);
        });
        // Background work from the adapter runs on the presenter's IO scheduler.
        adapter.setTaskExecutor(getPresenter()::runOnIoThread);

        binding.transactionsList.setLayoutManager(new LinearLayoutManager(this));
        // Row animations use the platform's medium animation duration.
        binding.transactionsList.setItemAnimator(new DurationItemAnimator(
                getResources().getInteger(android.R.integer.config_mediumAnimTime)));

        binding.transactionsList.setAdapter(adapter);

        // Pull-to-refresh and the error view's retry button both rerun the full load, starting
        // again from the default account.
        binding.swipeRefresh.setOnRefreshListener(() -> onRefresh());
        binding.errorView.setOnTryAgainClickListener(view -> onRetryClick(view));

        getPresenter().loadTransactions();
    }

    @Override
    public void runWhenReady(Runnable runnable) {
        // The presenter passes in a retry action when a page after the first one fails; the
        // adapter holds it so the failed page can be requested again.
        adapter.setRetryAction(runnable);
    }
}
