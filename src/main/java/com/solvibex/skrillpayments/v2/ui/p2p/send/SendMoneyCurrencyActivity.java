/*
 * Lets the user pick the currency for a peer-to-peer send from a searchable list and hands the
 * choice back to the caller as an activity result. start() tags the tapped view for a shared
 * transition and puts the optional recipient contact into the intent. onCreate sets the close icon
 * and title, then passes that contact to the presenter. The presenter calls showCurrencies to fill
 * the search adapter, and onCurrencySelected returns the chosen Currency with RESULT_OK and
 * finishes.
 */
package com.solvibex.skrillpayments.v2.ui.p2p.send;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.solvibex.skrillpayments.R;
import com.fenretia.wallet.base.ui.search.BaseSearchActivity;
import com.fenretia.wallet.p2p.domain.model.RecipientContact;

import java.util.List;

import currency.Currency;

public class SendMoneyCurrencyActivity
        extends BaseSearchActivity<SendMoneyCurrencyContract.View, SendMoneyCurrencyContract.Presenter, CurrencyItem>
        implements SendMoneyCurrencyContract.View {

    /**
     * start() writes the contact under this key and loadRecipientContact() reads it back, so both
     * sides must use the same key.
     */
    public static final String RECIPIENT_CONTACT_KEY = "RECIPIENT_CONTACT";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCloseIndicator();
        setTitle(R.string.withdraw_currency);
        loadRecipientContact();
    }

    @NonNull
    @Override
    protected Class<SendMoneyCurrencyContract.Presenter> getPresenterClass() {
        return SendMoneyCurrencyContract.Presenter.class;
    }

    @Override
    public void showCurrencies(@NonNull List<CurrencyItem> supportedCurrencies) {
        // Each call replaces the search adapter with a new one built from the given list. The new
        // adapter gets this activity and the current search query, so a query already typed is
        // passed to the new list.
        super.setSearchAdapter(
                new com.solvibex.skrillpayments.v2.ui.p2p.send.adapter.CurrencyAdapter(supportedCurrencies, this,
                        getSearchQuery())
        );
    }

    private void loadRecipientContact() {
        Intent intent = getIntent();
        // getParcelableExtra returns null when the extra is absent or was put as null, which
        // start() allows, so the presenter can receive a null contact.
        RecipientContact recipient = intent.getParcelableExtra(RECIPIENT_CONTACT_KEY);
        getPresenter().setRecipientContact(recipient);
    }

    private void setCloseIndicator() {
        Drawable closeDrawable = ContextCompat.getDrawable(this, R.drawable.ic_ab_close);
        getSupportActionBar().setHomeAsUpIndicator(closeDrawable);
    }

    public static void start(@NonNull Activity activity, int requestCode,
                             @NonNull View view, @Nullable RecipientContact contact) {
        // The fixed transition name is set on the tapped view before launch, so the base class
        // helper can animate from that view.
        ViewCompat.setTransitionName(view, "ANIMATION_SEARCH");
        Intent launchIntent = new Intent(activity, SendMoneyCurrencyActivity.class);
        launchIntent.putExtra(RECIPIENT_CONTACT_KEY, contact);
        // The request code goes through the helper so the caller receives the result set in
        // onCurrencySelected.
        BaseSearchActivity.startWithTransition(activity, launchIntent, requestCode, view);
    }

    @Override
    public void onCurrencySelected(@NonNull Currency currencyCode) {
        Intent result = new Intent();
        // The caller must read the chosen currency under this exact key. The result intent carries
        // no other data.
        result.putExtra("EXTRA_RECIPIENT_CURRENCY", currencyCode);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

}
