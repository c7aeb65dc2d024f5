/*
 * Base presenter that holds the analytics tracker, maps errors to view actions, and throttles
 * clicks. Click handling is a three-step contract. registerClickConsumer stores a PublishProcessor
 * and consumer for a model class. onViewStarted subscribes each consumer to its processor through
 * a 750 ms throttleFirst. consumeClick then pushes models into the matching processor. handleError
 * turns an ApiException's errorType into one view action, after first hiding the loading state.
 */
package com.solvibex.skrillpayments.v2.ui;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.fenretia.wallet.mvp.MvpPresenter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    @NonNull
    private final AnalyticsHub analytics;
    /**
     * Keyed by the model's runtime class, with one pair per class; registering the same class
     * again replaces the earlier pair.
     */
    private Map<Class, Pair<io.reactivex.processors.PublishProcessor, Consumer>> clickConsumers = new HashMap<>();

    protected BasePresenter(@NonNull AnalyticsHub analytics) {
        this.analytics = analytics;
    }

    /**
     * Called only from handleError's UNAUTHORIZED branch; it reports the expiry and logs an
     * error_dialog_shown event labelled with the reason.
     */
    private void handleSessionExpired() {
        analytics().onSessionExpired();
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
        builder.setName("error_dialog_shown");
        builder.setLabel("reason session_expired");
        analytics().logEvent(builder.build());
    }

    protected void consumeClick(@NonNull Object model) {
        // The lookup matches the exact runtime class, so an instance of a subclass of a registered
        // class is not found and throws.
        Pair<io.reactivex.processors.PublishProcessor, Consumer> pair = clickConsumers.get(model.getClass());
        if (pair == null) {
            throw new IllegalStateException(
                    String.format(
                            "The %s consumer has not been registered. Did you call registerClickConsumer()?",
                            model.getClass().getSimpleName()
                    )
            );
        }
        // A PublishProcessor does not replay, so a model pushed before onViewStarted has
        // subscribed the consumer is lost.
        pair.first.onNext(model);
    }

    @NonNull
    protected AnalyticsHub analytics() {
        return analytics;
    }

    /**
     * The same tracker under the names the Kotlin presenters read it by ({@code tracker},
     * {@code tracker()}).
     */
    @NonNull
    protected AnalyticsHub getTracker() {
        return analytics;
    }

    @NonNull
    protected AnalyticsHub tracker() {
        return analytics;
    }

    protected void handleError(@NonNull Throwable throwable) {
        MvpPresenter.ViewAction<V> decision;
        // Loading is hidden for every error, before the error-specific action is applied.
        applyToView(MvpView::hideLoading);

        if (throwable instanceof ApiException) {
            switch (((ApiException) throwable).errorType) {
                case NO_CONNECTION:
                    decision = MvpView::showNoConnectionError;
                    break;
                case SESSION_EXPIRED:
                    decision = MvpView::showSessionExpired;
                    break;
                case UNAUTHORIZED_ACCOUNT_TERMINATED:
                    // Views that can receive the UNAUTHORIZED* and INVALID_REFRESH_TOKEN types
                    // must implement AccountErrorView; otherwise this cast throws
                    // ClassCastException.
                    decision = view -> ((AccountErrorView) view).showAccountTerminated();
                    break;
                case UNAUTHORIZED_ACCOUNT_LOCKED:
                    decision = view -> ((AccountErrorView) view).showAccountLocked();
                    break;
                case UNAUTHORIZED:
                    // Both UNAUTHORIZED and INVALID_REFRESH_TOKEN show the unauthorized view, but
                    // only UNAUTHORIZED also logs the session-expiry analytics.
                    handleSessionExpired();
                    decision = view -> ((AccountErrorView) view).showUnauthorized();
                    break;
                case INVALID_REFRESH_TOKEN:
                    decision = view -> ((AccountErrorView) view).showUnauthorized();
                    break;
                // Parse errors are reported to analytics as errors, then shown as a generic error
                // like any other unlisted type.
                case MOSHI_JSON_PARSE_ERROR:
                case GSON_JSON_PARSE_ERROR:
                    analytics().logError(throwable);
                    decision = MvpView::showGenericError;
                    break;
                default:
                    decision = MvpView::showGenericError;
            }
        } else {
            decision = MvpView::showGenericError;
        }
        applyToView(decision);
    }

    /**
     * The consumer must be registered before the view starts, because subscription happens only in
     * onViewStarted.
     */
    protected void registerClickConsumer(Class model, Consumer consumer) {
        Pair<io.reactivex.processors.PublishProcessor, Consumer> pair = new Pair<>(io.reactivex.processors.PublishProcessor.create(), consumer);
        clickConsumers.put(model, pair);
    }

    @Override
    public void onViewStarted(@NonNull LifecycleOwner owner) {
        super.onViewStarted(owner);
        // Each view start adds a fresh throttled subscription per registered class, using
        // addDisposable.
        for (Class key : clickConsumers.keySet()) {
            // For example, with clicks at 0, 300 and 800 ms, throttleFirst passes those at 0 and
            // 800 ms, because 300 ms falls inside the first 750 ms window.
            Pair<io.reactivex.processors.PublishProcessor, Consumer> pair = clickConsumers.get(key);
            if (pair == null) {
                throw new IllegalStateException(
                        String.format(
                                "The %s consumer has not been registered. Did you call addClickConsumer()?",
                                key.getSimpleName()
                        )
                );
            }
            // Repeated clicks within 750 ms are dropped
            addDisposable(
                    pair.first.throttleFirst(750, TimeUnit.MILLISECONDS)
                    .subscribe(pair.second)
            );
        }
    }
}
