/*
 * Drives the mobile verification screen: it prefills the dial prefix and number, sends the entered
 * number to the server and opens the right code verification screen once a code is issued.
 * onPhoneNumberChanged posts an input event, and the constructor's observer turns that event into
 * submitMobileNumber. submitMobileNumber formats the number as "+prefix number" and then either
 * verifies it or adds it and issues a code. Repository calls run on the io scheduler, deliver on
 * the main thread and are kept with addDisposable, and view updates go through runOnView. Dial
 * prefix taps are throttled through viewActions, and the back-press processor's exit stream
 * decides between closing and a toast.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.solvibex.skrillpayments.utils.CountryMapper;
import com.solvibex.skrillpayments.core.data.ApiException;
import session.CountryRepository;
import com.solvibex.skrillpayments.core.api.repository.MobileRepository;
import com.solvibex.skrillpayments.core.api.repository.VerificationRepository;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.network.error.ErrorType;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.data.model.Country;
import com.solvibex.skrillpayments.v2.data.model.DialPrefix;
import com.solvibex.skrillpayments.v2.data.model.mobileverification.AddMobileNumberResponse;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.litedashboard.LiteDashboardFlags;
import com.solvibex.skrillpayments.v2.ui.litedashboard.stepper.StepperProvider;
import com.fenretia.wallet.gui.components.verticalstepper.Step;
import com.fenretia.wallet.mvp.MvpPresenter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.OnBackPressedProcessor;
import com.fenretia.wallet.utils.TextUtils2;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

import io.reactivex.SingleSource;
import io.reactivex.processors.PublishProcessor;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

/**
 * <p>Mobile Verification presenter</p>
 */
public class MobileVerificationPresenter extends BasePresenter<MobileVerificationView> implements
        MobileVerificationContract {

    /**
     * Stores events to be processed.
     */
    private final PublishProcessor<MvpPresenter.ViewAction<MobileVerificationView>> viewActions = PublishProcessor.create();

    private final SessionStorage userData;
    private final CountryRepository countryRepository;
    private final MobileRepository mobileRepository;
    private final VerificationRepository verificationRepository;
    /**
     * Receives sca back presses through stopListening; its observeExit stream is subscribed in
     * onViewStarted.
     */
    private final OnBackPressedProcessor sessionManager;
    /**
     * Supplies the verification state and reports whether the inline stepper is shown.
     */
    private final LiteDashboardFlags stepperProvider;
    private final StepperProvider stepperHelper;

    /**
     * Creates a new instance
     *
     * @param tracker               tracking
     * @param userData              user data storage
     * @param countryRepository     loads the countries
     * @param mobileRepository      adds the mobile number and issues the verification code
     * @param verificationRepository verifies mobile number
     * @param sessionManager        handles the back press to exit
     * @param stepperProvider       tells whether the verification stepper is shown
     * @param stepperHelper         helps to get verification stepper
     */
    @SuppressWarnings("checkstyle:linelength")
    MobileVerificationPresenter(@NonNull final AnalyticsHub tracker,
                                @NonNull final SessionStorage userData,
                                @NonNull final CountryRepository countryRepository,
                                @NonNull final MobileRepository mobileRepository,
                                @NonNull final VerificationRepository verificationRepository,
                                @NonNull final OnBackPressedProcessor sessionManager,
                                @NonNull final LiteDashboardFlags stepperProvider,
                                @NonNull final StepperProvider stepperHelper) {
        super(tracker);
        this.userData = userData;
        this.countryRepository = countryRepository;
        this.mobileRepository = mobileRepository;
        this.verificationRepository = verificationRepository;
        this.sessionManager = sessionManager;
        this.stepperProvider = stepperProvider;
        this.stepperHelper = stepperHelper;
        // Pairs with postEvent in onPhoneNumberChanged: each posted Changed event ends in
        // submitMobileNumber.
        observeEvent(PhoneNumberInputEvent.Changed.class,
                phoneNumberInputEvent -> onVerificationInput(phoneNumberInputEvent));
    }

    private void onVerificationInput(Object event) throws Exception {
        // The cast relies on this handler being registered only for PhoneNumberInputEvent.Changed.
        final PhoneNumberInputEvent.Changed event1 = (PhoneNumberInputEvent.Changed) event;
        submitMobileNumber(event1.isVerifyOnly,
                event1.isPrepaidCard,
                event1.isSca,
                event1.dialPrefix,
                event1.number);
    }

    private void prefillDialPrefix(final @NonNull Country country) throws Exception {
        runOnView(view -> {
            view.hideProgress();
            view.setDialPrefix(new DialPrefix(country.getIsoCode(), country.getDialPrefix()));
            // Passing null disables Next in the view without clearing the field.
            view.setMobileNumber(null);
        });
    }

    private void sendSmsAfterDelay(boolean isSca) throws Exception {
        runOnView(view -> sendSmsResult(isSca, view));
    }

    private void sendSmsResult(boolean isSca, MobileVerificationView view) {
        view.trackEvent("mobile_vrf_sms_sent_success");
        view.hideProgress();

        // Uses the stored mobile number rather than the submitted one. If no number is stored, an
        // empty string is passed to the next screen.
        String mobile = userData.getMobileNumber() != null ? userData.getMobileNumber() : "";

        // isSca true opens the sca code verification and false opens the smt one; both use request
        // code 600.
        if (isSca) {
            view.openCodeVerificationForSca(mobile);
        } else {
            view.openCodeVerificationForSmt(mobile);
        }
    }

    private void onNumberCheckResult(Boolean exists) throws Exception {
        // Only a true emission closes the screen through finishAffinity; false and null both show
        // the exit toast.
        runOnView(Boolean.TRUE.equals(exists) ? MobileVerificationView::close :
                MobileVerificationView::showExitToast);
    }

    private void onAddNumberResponse(boolean isPrepaidCard, boolean isSca,
                                     AddMobileNumberResponse addMobileNumberResponse)
            throws Exception {
        // The prepaid card flow stops after adding the number and opens the card application; no
        // code is issued.
        if (isPrepaidCard) {
            runOnView(view -> {
                view.hideProgress();
                view.openPrepaidCardApply();
            });
            return;
        }

        sendCode(isSca);
    }

    private void verifyCodeAndOpen(String mobileNumber) throws Exception {
        runOnView(view -> {
            view.hideProgress();
            view.openCodeVerification(mobileNumber);
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        switch (requestCode) {
            // 33 is the request code that onDialPrefixClicked passes to the prefix search.
            case 33:

                if (resultCode == Activity.RESULT_OK) {

                    // An OK result without data throws IllegalStateException rather than leaving
                    // the prefix unchanged.
                    if (data == null) {
                        throw new IllegalStateException("Required intent data is missing");
                    }

                    final DialPrefix dialPrefix = data.getParcelableExtra("extra_item");
                    runOnView(dialPrefixMvpView -> dialPrefixMvpView.setDialPrefix(dialPrefix));
                }
                break;
            case 600:
                // Only RESULT_OK finishes this screen; any other result from code verification
                // leaves this screen open.
                if (resultCode == Activity.RESULT_OK) {
                    runOnView(mobileVerificationView -> mobileVerificationView.finishWithResult(resultCode));
                }
                break;
            default:
                // Unknown codes are logged to the tracker rather than thrown.
                getTracker().logException(new IllegalStateException("Unhandled request code " + requestCode));
                break;
        }
    }

    @Override
    public void onCodeTextChanged(@NonNull final String codeValue) {
        runOnView(mobileVerificationView -> {
            mobileVerificationView.clearError();
            // Example: "" disables Next and "7" enables it; any error shown on the number layout
            // is cleared first.
            mobileVerificationView.setNextEnabled(!TextUtils2.isEmpty(codeValue));
        });
    }

    @Override
    public void stopListening() {
        // Forwards the back press; the outcome arrives on observeExit, which loadInitialData
        // subscribes to.
        sessionManager.onBackPressed();
    }

    @Override
    public void onNextClicked() {
        // Index 1 is passed both to getSteps and as the selected index of the sheet.
        Pair stepsAndIndex = new Pair<>(stepperHelper.getSteps(stepperProvider.getVerificationState(), 1), 1);
        runOnView(view -> view.showStepper(stepsAndIndex));
    }

    @Override
    public void trackEvent(@NonNull final String baseEventName, final boolean scaEnabled) {
        AnalyticsTracker tracker = getTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();

        // Example: the base name mobile_vrf_sms_sent_success becomes
        // sca_mobile_vrf_sms_sent_success when scaEnabled is true.
        String eventName = scaEnabled ? String.format("sca_%s", baseEventName) : baseEventName;
        builder.setEventName(eventName);
        tracker.logEvent(builder.build());
    }

    @Override
    public void restoreState(@Nullable final Bundle savedInstanceState, final boolean disableMobilePhoneEditing) {
        // Disabling the input and showing the stepper both happen regardless of the saved state,
        // because they come before the early return below.
        if (disableMobilePhoneEditing) {
            runOnView(MobileVerificationView::disableInput);
        }

        if (stepperProvider.isStepperVisible()) {
            runOnView(this::showInitialStepper);
        }

        // A recreated screen restores only what onSaveInstanceState stored and skips both the
        // stored number and the country lookup.
        if (savedInstanceState != null) {
            runOnView(view -> {
                view.setMobileNumber(savedInstanceState.getString("extra_mobile_number"));
                view.setDialPrefix(savedInstanceState.getParcelable("extra_dial_prefix"));
            });

            return;
        }

        final String mobileNumber = userData.getMobileNumber();
        // restoreSavedNumber splits a stored number back into its prefix and number.
        if (mobileNumber != null) {
            runOnView(view -> restoreSavedNumber(mobileNumber, view));

        } else {
            runOnView(MvpView::showProgress);

            // Countries load first, then loadCountryIso picks the user's country, and
            // prefillDialPrefix hides the progress shown above. Errors go to handleError.
            addDisposable(countryRepository.getCountries()
                    .flatMap(this::loadCountryIso)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::prefillDialPrefix,
                            e -> handleError(e)));
        }
    }

    @Override
    public void trackSmtLoad(final boolean isSmtUsCustomer) {
        if (isSmtUsCustomer) {
            AnalyticsTracker tracker = getTracker();
            AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
            builder.setEventName("smt_verify_mobile_load");
            tracker.logEvent(builder.build());
        }
    }

    @Override
    public void onDialPrefixClicked() {
        // Goes through viewActions instead of runOnView so that scheduleDelayedCheck's throttle
        // applies. A PublishProcessor keeps nothing, so taps emitted before onViewStarted
        // subscribes are dropped.
        viewActions.onNext(view -> view.openDialPrefixSearch(33));
    }

    @Override
    public void onViewStarted(@NonNull final LifecycleOwner view) {
        super.onViewStarted(view);
        // The view adds the sca flag to this event before the presenter logs it.
        runOnView(mvpView -> mvpView.trackEvent("mobile_vrf_submit_no_scr"));
        // Both subscriptions are made here, so the throttle and the exit handling exist only once
        // the view has started.
        scheduleDelayedCheck();
        loadInitialData();
    }

    @Override
    public void onPhoneNumberChanged(final boolean verifyOnly, final boolean isPrepaidCard, final boolean isSca,
                                     @NonNull final String dialPrefix, @NonNull final String number) {
        postEvent(new PhoneNumberInputEvent.Changed(verifyOnly, isPrepaidCard, isSca, dialPrefix, number));
    }

    private void loadInitialData() {
        addDisposable(sessionManager.observeExit()
                .subscribe(this::onNumberCheckResult));
    }

    private void scheduleDelayedCheck() {
        // throttleFirst passes the first action and drops any that arrive within the next 750 ms:
        // taps at 0 ms and 400 ms open the search once, and a tap at 800 ms opens it again.
        addDisposable(viewActions.throttleFirst(750L, TimeUnit.MILLISECONDS)
                .subscribe(this::runOnView));
    }

    private void requestMobileNumber(@NonNull final String mobilePhoneNumber, boolean isPrepaidCard, boolean isSca) {
        // Errors share handleAddNumberError with verifyMobileNumber, so an existing or invalid
        // number is reported the same way on both paths.
        addDisposable(mobileRepository.addMobileNumber(mobilePhoneNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(addMobileNumberResponse -> onAddNumberResponse(isPrepaidCard, isSca, addMobileNumberResponse),
                        e -> handleAddNumberError(e)));
    }

    private void submitMobileNumber(boolean verifyOnly, boolean isPrepaidCard, boolean isSca, @NonNull String dialPrefix,
                                    @NonNull String mobileNumber) {
        runOnView(MvpView::showProgress);

        // Example: prefix "44" and number "7700900123" give "+44 7700900123", the format that
        // extractDialPrefix and extractNumber split apart again.
        final String mobilePhoneNumber = String.format("+%s %s", dialPrefix, mobileNumber);

        // With verifyOnly the number is only checked and the plain code verification opens.
        // Otherwise the number is added and, outside the prepaid flow, a code is issued.
        if (verifyOnly) {
            verifyMobileNumber(mobilePhoneNumber);
        } else {
            submitFormattedNumber(mobilePhoneNumber, isPrepaidCard, isSca);
        }
    }

    private void verifyMobileNumber(@NonNull String mobilePhoneNumber) {
        addDisposable(verificationRepository.verifyMobileNumber(mobilePhoneNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> verifyCodeAndOpen(mobilePhoneNumber),
                        e -> handleAddNumberError(e)));
    }

    private void sendCode(boolean isSca) {
        // Only a completed issue opens the next screen; sendSmsAfterDelay posts it through
        // runOnView without any timer.
        addDisposable(mobileRepository.issueVerificationCode()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> sendSmsAfterDelay(isSca),
                        e -> handleSendCodeError(e)));
    }

    private void submitFormattedNumber(@NonNull String mobilePhoneNumber, boolean isPrepaidCard, boolean isSca) {
        requestMobileNumber(mobilePhoneNumber, isPrepaidCard, isSca);
    }

    /**
     * Extract prefix from the formatted mobile number.
     * Format of mobile number {@literal "+[dialPrefix] [mobileNumber]"}
     *
     * @param formattedMobileNumber mobile number, with prefix
     * @return prefix
     */
    @NonNull
    private String extractDialPrefix(@NonNull final String formattedMobileNumber) {
        // Example: "+44 7700900123" gives "44". With no space, indexOf returns -1 and substring
        // throws, so the stored number must contain a space.
        return formattedMobileNumber.substring(1, formattedMobileNumber.indexOf(' '));
    }

    /**
     * Extract number from formatted mobile number.
     * Format of mobile number {@literal "+[dialPrefix] [mobileNumber]"}
     * See for more details {@link #extractDialPrefix(String)}
     *
     * @param formattedMobileNumber mobile number, with prefix
     * @return number
     */
    @NonNull
    private String extractNumber(@NonNull final String formattedMobileNumber) {
        // Example: "+44 7700900123" gives "7700900123"; with no space, the whole string is
        // returned, plus sign included.
        return formattedMobileNumber.substring(formattedMobileNumber.indexOf(' ') + 1);
    }

    private void handleSendCodeError(@NonNull Throwable throwable) {
        runOnView(MvpView::hideProgress);

        // Only a failed code issue gets the sms failure event and the generic dialog, whose
        // callback cancels the screen; other errors go to the base handler.
        if (throwable instanceof ApiException
                && ((ApiException) throwable).errorType == ErrorType.VERIFICATION_CODE_ISSUE_FAILURE) {
            runOnView(mobileVerificationView -> {
                mobileVerificationView.trackEvent("mobile_vrf_sms_sent_fail");
                mobileVerificationView.showGenericError();
            });

        } else {
            handleError(throwable);
        }
    }

    private void handleAddNumberError(@NonNull final Throwable throwable) {
        runOnView(MvpView::hideProgress);

        // Hides the progress first, then maps the two number errors to a dialog or to an inline
        // field error; all other failures go to handleError.
        if (throwable instanceof ApiException) {
            final ApiException apiException = (ApiException) throwable;

            switch (apiException.errorType) {
                case MOBILE_NUMBER_ALREADY_EXISTS:
                    runOnView(MobileVerificationView::showNumberExistsDialog);
                    break;
                case INVALID_PARAMETER_MOBILE_NUMBER:
                    runOnView(MobileVerificationView::showInvalidNumberError);
                    break;
                default:
                    handleError(throwable);
                    break;
            }

        } else {
            handleError(throwable);
        }
    }

    private void showInitialStepper(MobileVerificationView view) {
        // get(1) needs getSteps to return at least two steps for this state, or it throws.
        Step step = (Step) stepperHelper.getSteps(stepperProvider.getVerificationState(), 1).get(1);
        view.showStepperView(step);
    }

    private void restoreSavedNumber(String mobilePhoneNumber, MobileVerificationView view) {
        view.setMobileNumber(extractNumber(mobilePhoneNumber));
        // The dial prefix is paired with the stored country ISO code rather than looked up in the
        // countries list.
        view.setDialPrefix(new DialPrefix(userData.getCountryIsoCode(), extractDialPrefix(mobilePhoneNumber)));
    }

    private SingleSource loadCountryIso(List list) throws Exception {
        // When getCountry fails, this falls back to the list entry matching the device locale's
        // ISO3 country. The fallback is computed each time this method is called, before the
        // request runs.
        return countryRepository.getCountry(userData.getCountryCode())
                .onErrorReturnItem(CountryMapper.findCountry(list, Locale.getDefault().getISO3Country()));
    }
}
