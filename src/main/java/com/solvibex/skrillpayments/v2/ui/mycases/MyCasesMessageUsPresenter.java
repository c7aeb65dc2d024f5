/*
 * Lists the user's cases, most recently modified first, and guards the start of a new case.
 * loadMessages fetches the cases, sorts and maps them, and shows either the list or an empty
 * state. onAddMessageClicked opens a new case directly, or first sends the user to registration or
 * a security check. Both of those return under REQUEST_CODE_NEW_CASE, and a RESULT_OK there opens
 * the new case.
 */
package com.solvibex.skrillpayments.v2.ui.mycases;

import android.app.Activity;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.data.repository.FileUploader;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.mycases.presentation.MyCaseMapper;
import com.solvibex.skrillpayments.v2.ui.registration.CustomerRegistrationHelper;

import io.reactivex.Flowable;

import java.util.List;

/**
 *  Messages screen presenter
 */

public class MyCasesMessageUsPresenter extends BasePresenter<MyCasesMessageUsView>
        implements MyCasesMessageUsPresenterApi {

    /**
     * Shared by the registration and security-check paths, so either one succeeding leads to
     * openNewCase.
     */
    private static final int REQUEST_CODE_NEW_CASE = 343;

    private final FileUploader caseRepository;
    private final SessionStorage settings;
    private final MyCaseMapper caseMapper;

    MyCasesMessageUsPresenter(@NonNull AnalyticsHub tracker,
                                 @NonNull FileUploader caseRepository,
                                 @NonNull SessionStorage settings,
                                 @NonNull MyCaseMapper caseMapper) {
        super(tracker);
        this.caseRepository = caseRepository;
        this.settings = settings;
        this.caseMapper = caseMapper;
    }

    /**
     * The list is shown even when empty, and the empty-state view is then toggled on its size.
     */
    private void showMessageList(List models) throws Exception {
        ifViewAttached(r -> {
            r.hideProgress();
            r.showCases(models);
            if (models.isEmpty()) {
                r.showEmptyState();
            } else {
                r.hideEmptyState();
            }
        });
    }

    @Override
    public void loadMessages() {
        ifViewAttached(MyCasesMessageUsView::showProgress);
        // The comparator compares the second case to the first, giving descending order: cases
        // modified at 5 and 9 come out as 9 then 5.
        addDisposable(caseRepository.getCases()
                .flatMapPublisher(Flowable::fromIterable)
                .sorted((caseDto1, caseDto2) -> caseDto2.getLastModifiedOn().compareTo(caseDto1.getLastModifiedOn()))
                .map(caseMapper::toUiModel)
                .toList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showMessageList, this::handleError));
    }

    @Override
    public void openCaseDetails(@NonNull String caseId, @NonNull String caseCategory, boolean isClosed) {
        getView().navigateToCaseDetails(caseId, caseCategory, isClosed);
    }

    /**
     * With no security check required the case opens at once. Otherwise an unregistered customer
     * goes to registration, and a registered one to the security check.
     */
    @Override
    public void onAddMessageClicked() {
        if (!settings.isSecurityCheckRequired()) {
            getView().openNewCase();
        } else if (!CustomerRegistrationHelper.isRegistered(settings)) {
            getView().openRegistration(REQUEST_CODE_NEW_CASE);
        } else {
            getView().openSecurityCheck(REQUEST_CODE_NEW_CASE);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_NEW_CASE) {
            ifViewAttached(MyCasesMessageUsView::openNewCase);
        }
    }
}
