/*
 * Shows the user's crypto reserves as a passive MVP view. On each resume it asks the presenter to
 * load data, and the presenter sends back the reserve list, the account currency and whether the
 * empty state should show. Taps on a reserve row, on the create button or on a menu item go to the
 * presenter, which logs analytics and then calls one of the open methods here to navigate. The
 * binding must be set in onCreate before setupRecycler runs, because every view method reads it.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoReserves;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appdynamics.eumagent.runtime.c;
import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.fenretia.wallet.crypto.databinding.CryptoOrdersBinding;
import com.solvibex.skrillpayments.util.DurationItemAnimator;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.data.model.reserves.CryptoReserve;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.cryptoReserves.adapter.CryptoReserveAdapter;

import java.util.List;

public class CryptoReservesActivity extends BaseMvpActivity<CryptoReservesView, CryptoReservesPresenterContract>
    implements CryptoReservesView {

    private CryptoOrdersBinding binding;
    private CryptoReserveAdapter reservesAdapter;

    /**
     * The adapter is built and attached here, during onCreate, so later calls to showReserves find
     * reservesAdapter set. The item animator takes the platform's medium animation duration, which
     * is an integer resource in milliseconds.
     */
    private void setupRecycler() {
        reservesAdapter = new CryptoReserveAdapter();
        reservesAdapter.setOnReserveClickListener(this::onReserveClicked);
        binding.reservesList.setLayoutManager(new LinearLayoutManager(this));
        binding.reservesList.setAdapter(reservesAdapter);
        binding.reservesList.setItemAnimator(new DurationItemAnimator(getResources().getInteger(android.R.integer.config_mediumAnimTime)));
        c.w(binding.createReserveButton, this::onCreateClicked);
        binding.createReserveButton.setText(R.string.crypto_reserves_create_reserve);
    }

    /**
     * When user clicks on any reserve element
     * @param reserve - crypto reserve to view details
     * @param currency - currency for view
     */
    private void onReserveClicked(CryptoReserve reserve, Currency currency) {
        getPresenter().onReserveTapped(reserve, currency);
    }

    private void onCreateClicked(View view) {
        // The analytics key is passed from here, and the presenter logs it as the event name
        // before it opens the create screen.
        getPresenter().onCreateTapped("crypto_reserves_manage_create_tapped");
    }

    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, CryptoReservesActivity.class));
    }

    @Override
    public void setEmptyState(boolean visibleWhenEmpty) {
        // The presenter passes true when the loaded list is empty. The title is hidden, so only
        // the message and the image show.
        if (visibleWhenEmpty) {
            binding.emptyStateView.setTitleVisibility(false);
            binding.emptyStateView.setDescText(getString(R.string.crypto_reserves_empty_state_message));
            binding.emptyStateView.setVisibility(View.VISIBLE);
            binding.emptyStateView.setImageView(R.drawable.ic_crypto_reserves_empty_state);
        } else {
            binding.emptyStateView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected Class<CryptoReservesPresenterContract> getPresenterClass() {
        return CryptoReservesPresenterContract.class;
    }

    @Override
    public void openReserveDetails(@NonNull CryptoReserve reserve, @NonNull Currency accountCurrency) {
        CryptoReserveDetailsActivity.start(this, reserve, accountCurrency);
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void openInfo() {
        CryptoReservesInfoActivity.start(this);
    }

    @Override
    public void showReserves(@NonNull List<CryptoReserve> reserves, @NonNull WalletAccount account) {
        // The list and the currency are set together on each load, so every row is shown in the
        // currency of the account that was loaded with it.
        reservesAdapter.setItems(reserves);
        reservesAdapter.setCurrency(account.getCurrency());
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding field is valid only after this line, so setupToolbar and setupRecycler must
        // come after it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crypto_orders);

        setupToolbar(R.id.toolbar, true);
        setupRecycler();
    }

    @Override public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crypto_reserves, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The presenter decides whether the id is handled, and in the shown presenter only the
        // info action is. For any other id the activity's default menu handling runs.
        if (getPresenter().onMenuItemSelected(item.getItemId())) {
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onResume() {
        super.onResume();
        // The data reloads on every resume, so returning from the details, create or info screen
        // shows the current list.
        getPresenter().onResume();
    }

    @Override public void openCreateReserve() {
        // The create screen is opened with a null second argument, so no value is preset.
        CreateCryptoReserveActivity.start(this, null);
    }
}
