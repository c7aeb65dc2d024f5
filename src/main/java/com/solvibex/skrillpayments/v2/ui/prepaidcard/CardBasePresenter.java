/*
 * Holds the prepaid card activation form in one shared request object and drives a CardView2
 * through runOnView as the user types. Each onCardFieldChanged call stores one field and then
 * re-runs card number validation, which shows or clears the number error and enables the continue
 * button only when the expiry, the number and its format all pass. fetchIxrerexCredentials loads
 * credentials on an IO thread and hands the token and secret to the view on the main thread.
 * ApiException codes go to the error processor and other failures go to handleError. Availability
 * responses are mapped and shown with 7 passed as the current step.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.utils.ExpiryUtils;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.core.network.repository.RemoteConfigRepository;
import com.solvibex.skrillpayments.core.network.repository.IxrerexRepository;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.error.RequestErrorProcessor;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.data.model.me.IxrerexCredentialsResponse;
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardActivateRequest;
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.prepaidcard.mapper.PrepaidCardConfigurableViewMapper;
import com.fenretia.wallet.mvp.MvpPresenter;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;
import com.fenretia.wallet.utils.card.VerificationType;
import com.fenretia.wallet.utils.card.CardTypeInfo;

/**
 * Base class for presenters with prepaid card.
 */
public abstract class CardBasePresenter<V extends CardView2> extends BasePresenter<V> implements CardPresenterContract<V> {

    protected final VerificationType cardValidator;
    protected final SessionStorage userProfile;
    protected final IxrerexRepository ixrerexService;
    protected final Resources resources;
    /**
     * Single mutable request shared by setCardField, validateCardNumber, isExpiryValid and
     * isCardNumberValid. The CARD_NUMBER value is stored through setLastFourDigits and read back
     * as the whole number being validated, so it can be longer than four characters.
     */
    protected final PrepaidCardActivateRequest activateRequest = new PrepaidCardActivateRequest();
    private final RequestErrorProcessor errorHandler;
    private final RemoteConfigRepository sessionManager;
    private final PrepaidCardConfigurableViewMapper cardMapper;

    public CardBasePresenter(@NonNull AnalyticsHub tracker,
                             @NonNull SessionStorage userProfileService,
                             @NonNull VerificationType cardValidator,
                             @NonNull RequestErrorProcessor errorHandler,
                             @NonNull Resources resources,
                             @NonNull IxrerexRepository ixrerexService,
                             @NonNull RemoteConfigRepository sessionManager,
                             @NonNull PrepaidCardConfigurableViewMapper cardMapper) {
        super(tracker);
        this.userProfile = userProfileService;
        this.cardValidator = cardValidator;
        this.errorHandler = errorHandler;
        this.resources = resources;
        this.ixrerexService = ixrerexService;
        this.sessionManager = sessionManager;
        this.cardMapper = cardMapper;
    }

    /**
     * A null number only clears the error and leaves the button state untouched. If the number has
     * four or fewer characters, the error is cleared. If it is longer, an unsupported type keeps
     * hasCardNumberError true, so the button stays off; otherwise validateCardFormat decides the
     * error flag. For example, "4111" clears the error, and the button then depends only on
     * isExpiryValid and isValid("4111").
     */
    private void validateCardNumber() {
        final String cardNumber = activateRequest.getLastFourDigits();
        MvpPresenter.ViewAction<V> action;
        if (cardNumber == null) {
            // Nothing entered yet: clear the card number error
            action = view -> view.showCardNumberError(false, null);
        } else {
            boolean hasCardNumberError = true;
            boolean enableButton = false;
            if (cardNumber.length() > 4) {
                if (cardValidator.isUnsupported(cardNumber)) {
                    runOnView(view -> showCardValidationError(cardNumber, view));
                } else {
                    hasCardNumberError = validateCardFormat(cardNumber);
                }
            } else {
                hasCardNumberError = false;
                runOnView(view -> view.showCardNumberError(false, null));
            }
            // The length check above uses the untrimmed text, while isValid here gets the trimmed
            // number.
            if (isExpiryValid() && cardValidator.isValid(cardNumber.trim())
                    && !hasCardNumberError) {
                enableButton = true;
            }
            // A copy is needed because the lambda can capture only an effectively final local.
            boolean finalEnableButton = enableButton;
            action = view -> view.setContinueButtonEnabled(finalEnableButton);
        }
        runOnView(action);
    }

    /**
     * Clears the error first, so a later show call in this method leaves the error visible. It
     * returns true only for an unknown card type. Too-long or bad-checksum numbers show an error
     * but return false, so the button stays off only through the caller's isValid check. For a
     * type with max length 16, 17 trimmed characters show the invalid error, and exactly 16 runs
     * the checksum. Fewer than 16 are not checksummed.
     */
    private boolean validateCardFormat(String cardNumber) {
        runOnView(view -> view.showCardNumberError(false, null));
        final CardTypeInfo cardLimits = cardValidator.findCardType(cardNumber);
        boolean unknowCard = false;
        if (cardLimits == null) {
            unknowCard = true;
            runOnView(this::showUnknownCardError);
        } else {
            if (cardNumber.trim().length() > cardLimits.getMaxLength()) {
                runOnView(this::showInvalidCardError);
            } else if (cardNumber.trim().length() == cardLimits.getMaxLength() && !cardValidator
                    .isChecksumValid(cardNumber.trim())) {
                runOnView(this::showInvalidCardError);
            }
        }
        return unknowCard;
    }

    /**
     * Assumes findCardType returns a type for any number that isUnsupported accepts, because
     * getErrorMessage is called on its result directly.
     */
    private void showCardValidationError(String cardNumber, V view) {
        String error = cardValidator.findCardType(cardNumber).getErrorMessage();
        view.showCardNumberError(true, error);
    }

    private void showUnknownCardError(V view) {
        view.showCardNumberError(true, resources.getString(R.string.add_card_invalid_card_error));
    }

    private void showInvalidCardError(V view) {
        view.showCardNumberError(true, resources.getString(R.string.add_card_invalid_card_error));
    }

    /**
     * Passes the checkout client's token and secret straight to the view, and is invoked on the
     * main thread by the subscription in fetchIxrerexCredentials.
     */
    private void sendIxrerexCredentials(IxrerexCredentialsResponse creds) throws Exception {
        runOnView(view -> view.onIxrerexCredentialsReceived(
                creds.getBamCheckoutApiClientDetails().getApiToken(),
                creds.getBamCheckoutApiClientDetails().getApiSecret()));
    }

    /**
     * Only the numeric errorCode of an ApiException reaches the error processor. Any other
     * Throwable falls back to the base presenter's handleError.
     */
    private void handleIxrerexError(Throwable throwable) throws Exception {
        if (throwable instanceof ApiException) {
            ApiException error = (ApiException) throwable;
            final int cause = error.errorCode;
            errorHandler.process(cause);
        } else {
            handleError(throwable);
        }
    }

    private void showPrepaidCardAvailability(
            @StringRes int header,
            @StringRes int title,
            @NonNull String subtitle,
            @NonNull PrepaidCardAvailabilityResponse data,
            V view) {
        int currentStep = 7;
        // The response is mapped through cardMapper inside the view action, so the mapping runs
        // only when runOnView invokes it.
        view.showCardAvailability(header, title, subtitle, currentStep, cardMapper.mapAvailability(data));
    }

    public void onCardAvailabilityReceived(
            @StringRes int header,
            @StringRes int title,
            @NonNull String subtitle,
            @NonNull PrepaidCardAvailabilityResponse availabilityResponse) {
        runOnView(view -> showPrepaidCardAvailability(header, title, subtitle, availabilityResponse, view));
    }

    /**
     * A null field throws IllegalArgumentException. A null value is stored as given, which is how
     * the card number can become null and reach the clearing branch of validateCardNumber.
     * CardField values without a case are ignored.
     */
    protected void setCardField(@Nullable CardField field, @Nullable String value) {
        if (field == null) {
            throw new IllegalArgumentException("Parameter 'field' should not be null");
        }
        switch (field) {
            case CARD_NUMBER:
                activateRequest.setLastFourDigits(value);
                break;

            case MONTH:
                activateRequest.setExpireMonth(value);
                break;

            case YEAR:
                activateRequest.setExpireYear(value);
                break;

            case CVV:
                activateRequest.setCvv(value);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCardFieldChanged(@Nullable CardField field, @Nullable String value) {
        setCardField(field, value);
        // Validation runs after every field change, not only number changes, because the continue
        // button also depends on the expiry month and year.
        validateCardNumber();
    }

    @Override
    public void trackEvent(@NonNull String eventName) {
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName(eventName);
        tracker.logEvent(builder.build());
    }

    public boolean isExpiryValid() {
        String expiryMonth = activateRequest.getExpireMonth();
        String expiryYear = activateRequest.getExpireYear();
        // The raw month and year strings are passed unchanged and may be null.
        return ExpiryUtils.isValid(expiryMonth, expiryYear);
    }

    @Override
    public boolean isCardNumberValid() {
        String cardNumber = activateRequest.getLastFourDigits();
        // Unlike validateCardNumber, this passes the number without trimming.
        return cardValidator.isValid(cardNumber);
    }

    @Override
    public boolean isPrepaidCardAvailable() {
        return sessionManager.isPrepaidCardEnabled();
    }

    /**
     * The subscription is kept through addDisposable. Success goes to sendIxrerexCredentials and
     * failure to handleIxrerexError.
     */
    @Override
    public void fetchIxrerexCredentials() {
        // The request runs on the IO scheduler and both callbacks run on the Android main thread,
        // so they can call the view directly.
        addDisposable(ixrerexService
                .getCredentials()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        this::sendIxrerexCredentials,
                        this::handleIxrerexError));
    }
}
