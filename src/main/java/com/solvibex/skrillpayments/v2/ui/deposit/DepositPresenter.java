/*
 * Presents the deposit screen: it builds stepper data from the dashboard flags, routes navigation
 * arguments to the matching view method and restricts transfer methods to verified accounts.
 * navigateTo switches on the injector code, loadSteps and onShow ask the steps provider for steps
 * with argument 2, and onActivityResult reacts to request code 124, which onPaymentMethodSelected
 * opens, and to the BamSDK request code.
 */
package com.solvibex.skrillpayments.v2.ui.deposit;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ixrerex.bam.BamSDK;
import analytics.AnalyticsHub;
import session.SessionStorage;
import com.solvibex.skrillpayments.utils.AccountUtils;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.litedashboard.LiteDashboardFlags;
import com.solvibex.skrillpayments.v2.ui.litedashboard.stepper.StepperProvider;
import com.fenretia.wallet.gui.components.verticalstepper.Step;

import java.util.ArrayList;

import kotlin.Pair;

public class DepositPresenter extends BasePresenter<DepositView> implements DepositPresenter2 {

    private final SessionStorage userSettings;
    private final LiteDashboardFlags dashboardRepository;
    private final StepperProvider stepsProvider;

    DepositPresenter(
            @NonNull AnalyticsHub tracker,
            @NonNull SessionStorage userSettings,
            @NonNull LiteDashboardFlags dashboardRepository,
            @NonNull StepperProvider stepsProvider
    ) {
        super(tracker);
        this.userSettings = userSettings;
        this.dashboardRepository = dashboardRepository;
        this.stepsProvider = stepsProvider;
    }

    private boolean isTransferMethodEnabled(@NonNull String paymentMethod) {
        if (!AccountUtils.isVerifiedAccount(userSettings.getAccount())) {
            return false;
        }
        // Only a verified session account, per AccountUtils, with ACH or INSTANT_BANK_TRANSFER
        // qualifies; the match is exact, so lower-case "ach" is rejected.
        return "ACH".equals(paymentMethod) || "INSTANT_BANK_TRANSFER".equals(paymentMethod);
    }

    private void showStepper(DepositView view) {
        // get(2) is the third step, so getSteps must return at least three entries or get throws
        // IndexOutOfBoundsException.
        Step selectedStep = (Step) stepsProvider.getSteps(dashboardRepository.getFlags(), 2)
                .get(2);
        view.setStep(selectedStep);
    }

    @Override
    public void loadSteps() {
        // The view receives the full step list paired with the index 2, the same position
        // showStepper selects.
        Pair steps = new Pair<>(stepsProvider.getSteps(dashboardRepository.getFlags(), 2), 2);
        withView(v -> v.showSteps(steps));
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode) {
        if (requestCode == 124) {
            // RESULT_OK is ignored, RESULT_CANCELED calls onDepositSuccess, and any other code
            // does nothing.
            switch (responseCode) {
                case Activity.RESULT_OK:
                    break;
                case Activity.RESULT_CANCELED:
                    withView(DepositView::onDepositSuccess);
                    break;
                default:
                    // do nothing
            }
        } else if (requestCode == BamSDK.REQUEST_CODE) {
            // The Bam result is handled whatever its response code.
            withView(DepositView::onBamFinished);
        }
    }

    @Override
    public void onShow() {
        if (dashboardRepository.isStepperEnabled()) {
            withView(this::showStepper);
        }
    }

    @Override
    public void navigateTo(@NonNull DepositView.Args args, @NonNull DepositView view) {
        int requestCode = args.requestCode;
        String paymentOption = args.paymentOption;
        String paymentInstrument = args.paymentInstrument;
        // options is copied, so the view gets a separate list rather than the args' own one; null
        // becomes an empty list.
        ArrayList options = args.options != null ? new ArrayList<>(args.options) : new ArrayList<>();
        String paymentCategory = args.title;
        boolean zeroFee = args.isEnabled;
        // Injector codes without a case, such as 4 or 7, throw IllegalStateException rather than
        // opening nothing.
        switch (args.injector) {
            case 2:
                view.openOptions(paymentOption, paymentInstrument, options, zeroFee, requestCode, false);
                break;
            case 3:
                view.openForm(paymentOption, paymentInstrument, requestCode, false);
                break;
            case 1:
                view.openEntry();
                break;
            case 6:
                view.openDetails(paymentOption, paymentInstrument, null, requestCode);
                break;
            case 5:
                view.openRetry(requestCode);
                break;
            case 8:
                view.openSummary(options, paymentCategory);
                break;
            default:
                throw new IllegalStateException("Deposit fragment not supported.");
        }
    }

    @Override
    public void onPaymentMethodSelected(@NonNull DepositView.Args args) {
        // Two checks apply in turn: the method must pass isTransferMethodEnabled, and the form for
        // request 124 then opens only when userSettings.isVerified() is false.
        if (!isTransferMethodEnabled(args.paymentOption)) {
            return;
        }
        if (!userSettings.isVerified()) {
            withView(v -> v.openForResult(124));
        }
    }
}
