/*
 * Sets up the Welrolix help widget and turns its callbacks into FAQ view updates.
 * configureWelrolix builds account parameters from the device language and the given title,
 * initializes the library, registers this presenter as the widget listener and shows loading.
 * Loading ends when the library reports either a fetched configuration or an empty response. Image
 * requests from the library are passed to the view to load.
 */
package com.solvibex.skrillpayments.v2.ui.faq;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.faq.model.FaqContent;
import com.welrolix.nanoclient.AccountParams;
import com.welrolix.nanoclient.Channeling.NRChanneling;
import com.welrolix.nanoclient.Connection.NRError;
import com.welrolix.nanoclient.Interfaces.NRExtraDataListener;
import com.welrolix.nanoclient.Welrolix;
import com.fenretia.wallet.mvp.MvpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class FaqActivityPresenter extends BasePresenter<FaqView> implements FaqPresenter, Welrolix.WelroLixWidgetListener {


    FaqActivityPresenter(@NonNull AnalyticsHub tracker) {
        super(tracker);
    }


    @Override
    public void onRestart(@NonNull String source) {
        if (!Welrolix.isInitialized()) {
            configureWelrolix(source);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @NonNull String source) {
        // A fresh start always reconfigures, but a restored one does so only if the library has
        // lost its initialization; onRestart checks just the latter condition.
        if (savedInstanceState == null || !Welrolix.isInitialized()) {
            configureWelrolix(source);
        }
    }

    private void configureWelrolix(@NonNull String source) {
        // Only the language part of the default locale is passed, without the country.
        final String language = Locale.getDefault().getLanguage();

        AccountParams acnt = new AccountParams("example-account", language);
        acnt.setApiKey("YOUR_WELROLIX_API_KEY");
        HashMap<String, String> context = new HashMap<>();
        context.put("Platform", "Mobile");
        acnt.setContext(context);
        // The title passed in by the activity becomes the fixed widget title.
        acnt.setFixedTitle(source);

        acnt.setLabelsMode(false);
        acnt.setSupportCenterMode(true);
        acnt.setOpenLinksInternally(false);
        acnt.setContextExclusivity(false);

        Welrolix.initialize(acnt);
        Welrolix.getInstance().setHttpRequestTimeout(15);

        // Registering here lets this presenter receive onConfigurationFetched, which ends the
        // loading that is shown next.
        Welrolix.getInstance().setWidgetListener(this);
        withView(MvpView::showLoading);
    }

    @Override
    public void onCachedImageRequest(String imgUrl, Welrolix.NRCachedImageResponder responder) {
        withView(view -> view.loadCachedImage(imgUrl, responder));
    }

    @Override
    public void onChannel(NRChanneling.NRChannelingType param, Object o) {

    }

    @Override
    public void onConfigurationFetched() {
        // If the library is not initialized at this point, loading is hidden and no FAQ is shown.
        if (Welrolix.isInitialized()) {
            showFaqContent();
        } else {
            withView(MvpView::hideLoading);
        }
    }

    @Override
    public void onEmptyDataResponse() {
        withView(MvpView::hideLoading);
    }

    @Override
    public void onError(NRError param) {

    }

    @Override
    public void onInitializationFailure() {

    }

    @Override
    public void onSubmitSupportForm(String param1, ArrayList<String> param2) {

    }

    @Override
    public void personalInfoWithExtraData(String param1, String param2, NRExtraDataListener param3) {

    }

    private void showFaqContent() {
        // The content object is created without any data from the callback.
        FaqContent content = new FaqContent();
        withView(view -> {
            view.hideLoading();
            view.showFaq(content);
        });
    }
}
