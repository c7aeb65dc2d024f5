/*
 * Currency picker for the send-money flow, built on the generic search screen. The presenter loads
 * and sorts currencies and calls showCurrencies, which installs a StepperBottomSheet adapter bound
 * to this activity and the presenter. When a currency is picked, the presenter calls
 * returnCurrency. That method sends the currency back under EXTRA_RECIPIENT_CURRENCY with
 * RESULT_OK and finishes. onCreate replaces the up arrow with a close icon and sets the title.
 * startFromActivity tags the shared view before launching for a result.
 */
package com.solvibex.skrillpayments.v2.ui.send;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.common.ui.adapter.StepperBottomSheet;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.ui.search.SearchActivity;

import java.util.List;

public class SendMoneyCurrencyActivity
    extends SearchActivity<SendMoneyCurrencyView, SendMoneyCurrencyContract, Currency>
    implements SendMoneyCurrencyView {

    @Override
    @NonNull
    protected Class<SendMoneyCurrencyContract> getPresenterClass() {
        return SendMoneyCurrencyContract.class;
    }

    @Override
    public void showCurrencies(@NonNull List<Currency> currencies) {
        super.setSearchAdapter(new StepperBottomSheet(currencies, this, getPresenter()));
    }

    @Override
    public void returnCurrency(@NonNull Currency currency) {
        Intent data = new Intent();
        // The caller must read the result with this same key from the returned intent.
        data.putExtra("EXTRA_RECIPIENT_CURRENCY", currency);
        setResult(RESULT_OK, data);
        finish();
    }

    private void setCloseIcon() {
        Drawable closeIcon = ContextCompat.getDrawable(this, R.drawable.ic_ab_close);
        getSupportActionBar().setHomeAsUpIndicator(closeIcon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the base screen is set up before its action bar is
        // changed.
        setCloseIcon();
        setTitle(R.string.currency);
    }

    public static void startFromActivity(@NonNull Activity activity, int reqCode, @NonNull View sharedView) {
        Intent intent = new Intent(activity, SendMoneyCurrencyActivity.class);
        // The transition name must match the one on the destination's shared element, or the
        // animation cannot pair the two views.
        ViewCompat.setTransitionName(sharedView, "ANIMATION_SEARCH");
        SearchActivity.startWithSharedElement(activity, intent, reqCode, sharedView);
    }
}
