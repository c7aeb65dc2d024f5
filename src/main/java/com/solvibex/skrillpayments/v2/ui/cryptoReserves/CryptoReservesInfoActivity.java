/*
 * Runs a short paged introduction to crypto reserves, using a view pager with a page indicator and
 * close, next and learn-more buttons whose taps go to the presenter. For the next button it passes
 * the current page index and the page count, so the presenter can choose between advancing and
 * finishing. The presenter then calls back showNextPage, closeFlow or openLearnMore. closeFlow
 * opens the reserves list and finishes this screen, so the list replaces the introduction.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoReserves;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.appdynamics.eumagent.runtime.c;
import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.databinding.ActivityCryptoReservesInfoBinding;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.cryptoReserves.adapter.CryptoReservesPagerAdapter;
import com.fenretia.wallet.web.ui.WebActivity;
public class CryptoReservesInfoActivity extends BaseMvpActivity<CryptoReservesInfoView, CryptoReservesInfoPresenterContract> implements CryptoReservesInfoView {

    private ActivityCryptoReservesInfoBinding binding;
    private CryptoReservesPagerAdapter pagerAdapter;

    private void onCloseClicked(View view) {
        getPresenter().onCloseClicked();
    }

    private void onNextClicked(View view) {
        // The count comes from the adapter. For example, current item 1 of 3 pages leaves one more
        // page, so the presenter advances.
        getPresenter().onNextClicked(binding.viewPager.getCurrentItem(), pagerAdapter.getCount());
    }

    private void onLearnMoreClicked(View view) {
        getPresenter().onLearnMoreClicked();
    }

    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, CryptoReservesInfoActivity.class));
    }

    @Override protected Class<CryptoReservesInfoPresenterContract> getPresenterClass() {
        return CryptoReservesInfoPresenterContract.class;
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void openLearnMore() {
        // Opens the help article about reserves in the app's web screen.
        startActivity(WebActivity.createIntent(this,
                Uri.parse("https://www.wallet.example/en/support/#/path/PAYMENTS/Crypto/1326804412/What-is-Reserves-and-how-to-use-it.htm")));
    }

    @Override
    public void closeFlow() {
        CryptoReservesActivity.start(this);
        // Finishing here means the back button on the list does not return to the introduction.
        finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(R.color.secondary_80, false);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_crypto_reserves_info);

        c.w(binding.closeButton, this::onCloseClicked);
        c.w(binding.nextButton, this::onNextClicked);
        c.w(binding.learnMoreButton, this::onLearnMoreClicked);

        pagerAdapter = new CryptoReservesPagerAdapter(getSupportFragmentManager(), 1);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.pageIndicator.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void showNextPage() {
        // This moves one page forward. The presenter calls it only while the current page is below
        // pageCount - 1, so the index stays in range.
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
    }
}
