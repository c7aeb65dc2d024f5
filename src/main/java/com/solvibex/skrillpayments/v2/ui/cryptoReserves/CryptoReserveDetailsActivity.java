/*
 * Shows one reserve's details and transaction history and lets the user pause, resume or delete
 * it. start passes the reserve and quote currency as intent extras. onCreate binds them, asks the
 * presenter for the crypto currency and builds the history list, and onResume reloads the
 * transactions. The data-bound reserve holds the screen's state: toggles send its id to the
 * presenter, and onActiveChanged writes the confirmed flag back into it and into the adapter.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoReserves;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.databinding.ActivityCryptoReserveDetailsBinding;
import com.solvibex.skrillpayments.utils.CurrencyIconProvider;
import com.solvibex.skrillpayments.utils.ItemFadeAnimator;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.reserves.CryptoReserve;
import com.solvibex.skrillpayments.v2.data.model.transactions.MobileTransactionHistory;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.cryptoReserves.adapter.TransactionHistoryAdapter;
import com.solvibex.skrillpayments.v2.ui.cryptoReserves.adapter.CryptoReserveDetailsListener;
import com.fenretia.wallet.gui.components.dialog.ConfirmationDialog;

import java.util.List;

public class CryptoReserveDetailsActivity
        extends BaseMvpActivity<CryptoReserveDetailsView, CryptoReserveDetailsContract>
        implements CryptoReserveDetailsView, CryptoReserveDetailsListener {

    /**
     * Created in onCreate before any presenter result can arrive; showCurrency, showTransactions
     * and onActiveChanged all write through it.
     */
    private TransactionHistoryAdapter historyAdapter;
    private ActivityCryptoReserveDetailsBinding binding;

    @NonNull
    @Override
    protected Class<CryptoReserveDetailsContract> getPresenterClass() {
        return CryptoReserveDetailsContract.class;
    }

    @Override
    public void showTransactions(@NonNull List<MobileTransactionHistory> transactions) {
        historyAdapter.setTransactions(transactions);
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void showCurrency(@NonNull Currency currency) {
        binding.setCurrency(currency);
        binding.executePendingBindings();
        // Reads the reserve from the binding, so bindReserve must already have run. The currency
        // request starts in onCreate before bindReserve, but its result is delivered through the
        // main-thread scheduler and so arrives after onCreate returns.
        binding.tvAccumulatedAmount.setText(getPresenter().formatAccumulated(currency, binding.getReserve().getAccumulatedCrypto()));
        historyAdapter.setCurrency(currency);
    }

    @Override
    public void showDeleteDialog(long reserveId) {
        // Only the delete button leads to deletion, through deleteReserve; the cancel button has
        // no action. showNow shows the dialog immediately rather than in a later fragment
        // transaction.
        ConfirmationDialog.newInstance(
                this,
                R.string.crypto_reserves_delete_dialog_title,
                R.string.crypto_reserves_delete_dialog_message,
                R.string.crypto_alerts_delete_dialog_btn_delete,
                R.string.cancel,
                () -> deleteReserve(reserveId),
                null)
                .showNow(getSupportFragmentManager(), "RESERVE_DELETE_DIALOG");
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onActiveChanged(boolean isActive) {
        // Called only after the presenter confirms the update. The reserve is changed in place and
        // set again so the binding refreshes, and the adapter gets the same flag.
        final CryptoReserve reserve = binding.getReserve();
        reserve.setActive(isActive);
        binding.setReserve(reserve);
        historyAdapter.updateActive(reserve.isActive());
    }

    @Override
    public void onAutoRenewToggled(boolean isActive) {
        // The local reserve is not changed here; the new state is applied in onActiveChanged once
        // the update succeeds.
        getPresenter().toggleActive(binding.getReserve().getId(), isActive);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor(R.color.black_40, false);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_crypto_reserve_details);
        final CryptoReserve reserve = getIntent().getParcelableExtra("RESERVE_EXTRA");
        final Currency quoteCurrency = getIntent().getParcelableExtra("QUOTE_CURRENCY");
        // Both extras are required, and start always supplies them; opening the screen any other
        // way crashes here.
        if (reserve == null || quoteCurrency == null) {
            throw new IllegalStateException(
                    "Missing reserve extra. "
                            .concat("Use start(Activity from, CryptoReserve reserve, Currency quoteCurrency) method")
            );
        }

        setupToolbar(R.id.toolbar, true);
        setTitle(getString(R.string.crypto_reserves_details_title, reserve.getCryptoCurrency()));
        // The label is filled with an empty argument; the amount itself goes into
        // tvAccumulatedAmount in showCurrency.
        binding.tvAccumulatedLabel.setText(getString(R.string.crypto_reserves_accumulated, ""));
        getPresenter().loadCurrency(reserve.getCryptoCurrency());

        // The adapter must exist before setupRecyclerView attaches it, and loadCurrencyIcon reads
        // the reserve that bindReserve stores in the binding.
        setupAdapter(reserve);
        bindReserve(reserve, quoteCurrency);
        loadCurrencyIcon();
        setupRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first one after onCreate, so the
        // history is refreshed each time.
        getPresenter().loadTransactions(binding.getReserve().getId());
    }

    private void setupAdapter(@NonNull CryptoReserve reserve) {
        historyAdapter = new TransactionHistoryAdapter();
        historyAdapter.setActive(reserve.isActive());
        historyAdapter.setListener(this);
    }

    private void bindReserve(CryptoReserve reserve, Currency quoteCurrency) {
        binding.setPresenter(getPresenter());
        binding.setReserve(reserve);
        binding.setQuoteCurrency(quoteCurrency);
        // Applies the bound values to the views at once rather than on the next frame.
        binding.executePendingBindings();
    }

    private void deleteReserve(long reserveId) {
        getPresenter().deleteReserveRemote(reserveId);
    }

    private void loadCurrencyIcon() {
        final Drawable iconDrawable = CurrencyIconProvider.getIcon(this, binding.getReserve().getCryptoCurrency());
        binding.ivCurrencyIcon.setImageDrawable(iconDrawable);
    }

    /**
     * Both objects travel as parcelable extras under the keys onCreate reads back.
     */
    public static void start(@NonNull Activity from, @NonNull CryptoReserve reserve, @NonNull Currency quoteCurrency) {
        final Intent intent = new Intent(from, CryptoReserveDetailsActivity.class);
        intent.putExtra("RESERVE_EXTRA", reserve);
        intent.putExtra("QUOTE_CURRENCY", quoteCurrency);
        from.startActivity(intent);
    }

    private void setupRecyclerView() {
        binding.rvTransactions.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTransactions.setAdapter(historyAdapter);
        // The fade uses the platform's medium animation duration.
        binding.rvTransactions.setItemAnimator(new ItemFadeAnimator(getResources().getInteger(android.R.integer.config_mediumAnimTime)));
    }

}
