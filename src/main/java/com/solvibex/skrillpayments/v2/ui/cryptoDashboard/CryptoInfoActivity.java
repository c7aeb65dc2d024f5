/*
 * Hosts the crypto details fragment for a base/quote currency pair. start() packs both ids into
 * intent extras, and onCreate reads them back, puts a CryptoDetailsFragment for the pair into
 * fragment_container and asks the presenter to load the title. The presenter answers through
 * showTitle, which writes to the custom toolbar title view because the action bar's own title is
 * hidden. The screen requires PIN authentication.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoDashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.databinding.ActivityCryptoInfoBinding;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.fenretia.wallet.utils.TextUtils2;

public class CryptoInfoActivity extends BaseMvpActivity<CryptoInfoView, CryptoInfoContract> implements CryptoInfoView {

    private static final String EXTRA_BASE_CURRENCY_ID = "CryptoInfoActivity#EXTRA_BASE_CURRENCY_ID";
    private static final String EXTRA_QUOTE_CURRENCY_ID = "CryptoInfoActivity#EXTRA_QUOTE_CURRENCY_ID";
    private ActivityCryptoInfoBinding binding;

    @NonNull
    private String requireBaseCurrencyIdExtra() {
        // Throws IllegalStateException when TextUtils2.isEmpty rejects the extra, so the screen
        // fails at once rather than showing details with no currency.
        String extra = getIntent().getStringExtra(EXTRA_BASE_CURRENCY_ID);
        if (TextUtils2.isEmpty(extra)) {
            throw new IllegalStateException("The activity is missing required base " +
                    "currency id extra");
        }

        return extra;
    }

    @NonNull
    private String requireQuoteCurrencyIdExtra() {
        // Same fail-fast rule as the base id, since the fragment needs both ids.
        String extra = getIntent().getStringExtra(EXTRA_QUOTE_CURRENCY_ID);
        if (TextUtils2.isEmpty(extra)) {
            throw new IllegalStateException("The activity is missing required quote " +
                    "currency id extra");
        }

        return extra;
    }

    public static void start(@NonNull Activity activity,
                             @NonNull String baseCurrencyId,
                             @NonNull String quoteCurrencyId) {
        // The extra keys are the private constants, so start() is the only shown way to build a
        // valid intent.
        activity.startActivity(
                (new Intent(
                        activity, CryptoInfoActivity.class
                )).putExtra(EXTRA_BASE_CURRENCY_ID, baseCurrencyId)
                        .putExtra(EXTRA_QUOTE_CURRENCY_ID, quoteCurrencyId)
        );
    }

    @NonNull
    @Override
    protected Class<CryptoInfoContract> getPresenterClass() {
        return CryptoInfoContract.class;
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void setupToolbar(int toolbarViewId, boolean setAsSupport) {
        super.setupToolbar(toolbarViewId, setAsSupport);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The default title is hidden because showTitle writes into
            // binding.toolbar.toolbarTitle instead.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void showTitle(@NonNull String title, @NonNull String dynamicTitle) {
        // Example: "BTC" and "0.5" give "BTC 0.5"; an empty dynamicTitle shows "BTC" alone.
        if (!TextUtils2.isEmpty(dynamicTitle)) {
            binding.toolbar.toolbarTitle.setText(String.format("%s %s", title, dynamicTitle));
        } else {
            binding.toolbar.toolbarTitle.setText(title);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be assigned before loadTitle, because the presenter's showTitle callback
        // writes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crypto_info);

        setupToolbar(R.id.toolbar, true);

        String baseCurrencyId = requireBaseCurrencyIdExtra();
        String quoteCurrencyId = requireQuoteCurrencyIdExtra();
        CryptoDetailsFragment fragment = CryptoDetailsFragment.newInstance(baseCurrencyId,
                quoteCurrencyId);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();

        // Called last, after the binding and fragment are in place.
        getPresenter().loadTitle(baseCurrencyId);
    }
}
