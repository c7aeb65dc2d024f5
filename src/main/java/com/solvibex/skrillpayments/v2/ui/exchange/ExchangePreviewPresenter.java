/*
 * Drives the exchange confirmation screen. The view first hands in a preview and rate index
 * through setPreviewData. onViewStarted then renders that preview and its rate, and submitExchange
 * sends the preview's currencies, amounts and rate to the exchange API. The result leads to the
 * success screen, a risk-provider error or a generic error, and a separate call fetches crypto
 * links for the view to open. Network work is subscribed on the IO scheduler and observed on the
 * main thread, and each subscription is registered through addDisposable.
 */
package com.solvibex.skrillpayments.v2.ui.exchange;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.LifecycleOwner;

import com.solvibex.skrillpayments.core.network.error.ErrorType;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.core.network.repository.ExchangeApi;
import com.solvibex.skrillpayments.core.network.repository.ExternalLinksRepository;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.RiskProviderError;
import com.solvibex.skrillpayments.v2.data.model.exchange.ExchangePreviewResponse;
import com.solvibex.skrillpayments.v2.data.model.exchange.ExchangeResponse;
import com.solvibex.skrillpayments.v2.data.model.exchange.ExchangeState;
import com.solvibex.skrillpayments.v2.data.model.me.transactionhistory.ExchangeRate;
import com.solvibex.skrillpayments.v2.data.model.transactions.ExternalLinksResponse;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.mvp.MvpPresenter;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;

import java.math.BigDecimal;

public class ExchangePreviewPresenter extends BasePresenter<ExchangePreviewView> implements ExchangePreviewActions {

    private final ExchangeApi exchangeApi;
    private final ExternalLinksRepository cryptoApi;

    ExchangePreviewPresenter(@NonNull AnalyticsHub tracker, @NonNull ExchangeApi exchangeApi, @NonNull ExternalLinksRepository cryptoApi) {
        super(tracker);
        this.exchangeApi = exchangeApi;
        this.cryptoApi = cryptoApi;
    }

    /**
     * Written only by setPreviewData and read by onViewStarted and submitExchange, so
     * setPreviewData must run first; otherwise submitExchange throws a NullPointerException on its
     * first getter call.
     */
    private ExchangePreviewResponse previewResponse;
    /**
     * Passed with the preview to ExchangeFormatter.toExchangeRate to build the rate the view
     * shows.
     */
    private int rateIndex;

    private void showCryptoLinks(ExternalLinksResponse externalLinksResponse) throws Exception {
        withView(view -> view.openCryptoLinks(externalLinksResponse.getCryptoUrl(), externalLinksResponse.getCryptoRiskUrl()));
    }

    /**
     * Receives the currencies captured in submitExchange so the success route can carry their ids.
     * Any state other than PROCESSED counts as a failure. It becomes a risk error only when both
     * the message and the default text are non-null; otherwise the view shows the generic error.
     */
    private void handleExchangeResponse(Currency oldCurrency, Currency newCurrency, ExchangeResponse response) throws Exception {
        withView(view -> {
            if (ExchangeState.PROCESSED.equals(response.getState())) {
                view.navigateToSuccess(oldCurrency.getId(), newCurrency.getId());
            } else {
                if (response.getMessage()!=null &&response.getDefaultMessageText()!=null){
                    RiskProviderError error = new RiskProviderError(response.getMessage(), response.getDefaultMessageText());
                    // The failure arrived through the call's success path, so it is wrapped here
                    // as a RISK_PROVIDER_ERROR ApiException with status 200 for the view's error
                    // handling.
                    view.showRiskError(ApiException.create(ErrorType.RISK_PROVIDER_ERROR, 200, error));

                }
                else {
                    view.setLoading(true);
                    view.showGenericError();
                }
            }
        });
    }

    /**
     * Detects the minimum-amount failure by a substring match on the detail's text. An
     * ApiException whose detail contains "is not higher than the minimum value" clears the amount
     * and opens the error dialog. Any other throwable, or an ApiException with a null detail, gets
     * the generic error. The action is chosen first and then handed to withView once.
     */
    private void handleExchangeError(Throwable throwable) throws Exception {
        MvpPresenter.ViewAction<ExchangePreviewView> viewAction;
        if (throwable instanceof ApiException && ((ApiException) throwable).detail != null && ((ApiException) throwable).detail.toString().contains("is not higher than the minimum value")) {
            viewAction = view -> {
                view.clearAmount();
                view.showErrorDialog();
            };
        } else {
            viewAction = view -> {
                view.setLoading(true);
                view.showGenericError();
            };
        }
        withView(viewAction);
    }

    @Override
    public void showStatusMessage(String title, @StringRes int message) {
        getView().showMessage(title, message);
    }

    // region View bind methods

    @Override
    public void bindView(@NonNull ExchangePreviewView view) {
        super.bindView(view);

        // trackScreen takes a LifecycleOwner, so a view that is not one is bound without screen
        // tracking.
        if (view instanceof LifecycleOwner) {
            getTracker().trackScreen("fx_slip_displayed", (LifecycleOwner) view);
        }
    }

    // endregion

    // region Actions
    @Override
    public void onBackTapped() {
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
        eventBuilder.setName("fx_slip_back_tapped");
        getTracker().logEvent(eventBuilder.build());
    }

    @Override
    public void onViewStarted(@NonNull LifecycleOwner view) {
        super.onViewStarted(view);
        getView().showPreview(previewResponse);
        // The rate comes from the same stored preview, with rateIndex choosing which rate to
        // format.
        ExchangeRate exchangeRate = ExchangeFormatter.toExchangeRate(previewResponse,rateIndex);
        getView().showExchangeRate(exchangeRate);
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
        eventBuilder.setName("fx_slip_displayed");
        getTracker().logEvent(eventBuilder.build());
    }

    @Override
    public void loadCryptoLinks() {
        // Asks for links under the "crypto" key. On success both the crypto URL and the risk URL
        // go to the view together, and any error shows the generic error.
        addDisposable(
                cryptoApi.fetchExternalLinks("crypto")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showCryptoLinks, throwable -> {
                            withView(view -> view.showGenericError());
                        })
        );
    }

    @Override
    public void setPreviewData(@NonNull ExchangePreviewResponse previewResponse, int rateIdx) {
        this.previewResponse = previewResponse;
        this.rateIndex = rateIdx;
    }

    @Override
    public void submitExchange() {

        // Currencies, amounts and rate are all read from the stored preview, so the request
        // repeats exactly what was previewed. The two currencies are also captured by the success
        // lambda.
        Currency oldCurrency = previewResponse.getFromCurrency();
        BigDecimal cryptoAmount = previewResponse.getFromAmount();
        Currency newCurrency = previewResponse.getToCurrency();
        BigDecimal fiatAmount = previewResponse.getToAmount();
        BigDecimal rate = previewResponse.getCryptoFxRate();

        // The loading state is set before the request is subscribed.
        getView().setLoading(false);
        addDisposable(
                exchangeApi.exchange(oldCurrency, cryptoAmount, newCurrency, fiatAmount, rate)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(resp -> handleExchangeResponse(oldCurrency, newCurrency, resp),
                                throwable -> handleExchangeError(throwable))
        );
    }

    // endregion

}
