package com.solvibex.skrillpayments.v2.ui.mycases;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.core.analytics.tracking.AnalyticsTracker;
import com.solvibex.skrillpayments.core.repository.remote.MyCasesRepository;
import com.solvibex.skrillpayments.core.repository.remote.RemoteConfigRepository;
import session.SessionStorage;
import com.solvibex.skrillpayments.utils.AppUtils;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.mycases.forms.MyCaseOption;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.Optional;

import io.reactivex.SingleSource;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Presenter for the call-us screen: loads the contact options, filters and sorts them for the
 * current customer, and builds dial strings.
 */
public class CallUsPresenter extends BasePresenter<CallUsView> implements CallUsContract {

    @NonNull
    private final MyCasesRepository fileUploader;

    /**
     * Field to get user's data
     */
    @NonNull
    private final SessionStorage sessionStorage;

    /**
     * Field to handle config
     */
    @NonNull
    private final RemoteConfigRepository remoteConfigRepository;

    CallUsPresenter(@NonNull AnalyticsTracker tracker,
                    @NonNull MyCasesRepository fileUploader,
                    @NonNull SessionStorage sessionStorage,
                    @NonNull RemoteConfigRepository remoteConfigRepository) {
        super(tracker);
        this.fileUploader = fileUploader;
        this.sessionStorage = sessionStorage;
        this.remoteConfigRepository = remoteConfigRepository;
    }

    /**
     * {@link CallUsContract#loadCallUs()}
     */
    @Override
    public void loadCallUs() {
        withView(MvpView::showLoading);
        // Whether hidden options are requested is decided per customer through the feature-flag
        // rollout, so two customers can get different lists for the same flag.
        boolean keepHiddenOptions = AppUtils.isFeatureEnabled(remoteConfigRepository.getFeatureFlag(),
                                         remoteConfigRepository.getFeatureFlagRollout(),
                                         sessionStorage.getCustomerId());
        addDisposable(fileUploader
                              .getCallUsPageId(keepHiddenOptions)
                              .onErrorResumeNext(e -> Single.just(Optional.empty()))
                              .flatMap(result -> fetchOptions(result))
                              .zipWith(fileUploader.shouldShowHiddenOptions(), this::filterOptions)
                              .flatMapPublisher(Flowable::fromIterable)
                              .filter(this::isOptionVisible)
                              .sorted(this::compareCaseOptions)
                              .toList()
                              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                              .subscribe(this::showOptions, this::handleError));
    }

    /**
     * {@link CallUsContract#callNumber(MyCaseOption)}
     */
    @Override
    public void callNumber(@NonNull MyCaseOption option) {
        StringBuilder sb = new StringBuilder();
        // The extension follows two commas, which dialers treat as pauses before sending the rest.
        // For example, number 5550100 with extension 42 gives "tel:5550100,,42". Without an
        // extension, only "tel:" and the number are sent.
        sb.append("tel:" + option.getPhoneNumber());
        if (option.getExtension() != null) {
            sb.append(",," + option.getExtension());
        }
        withView(view -> view.openDialer(sb.toString()));
    }

    /**
     * {@link CallUsContract#checkLanguage()}
     */
    @Override
    public void checkLanguage() {
        addDisposable(fileUploader
                              .getSupportedLanguages()
                              .map(HashSet::new)
                              .map(availableLocales -> availableLocales.contains(Locale.getDefault().getLanguage()
                                                                                     .toLowerCase(Locale.ROOT)))
                              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                              .subscribe(this::setCallUsVisible, t -> {
                              }));
    }

    /**
     * Sort case options, placing the options of the user's country first and then ordering
     * the options by priority.
     *
     * @param caseOption0 The first param to determine priority in sort.
     * @param caseOption1 The second param to determine priority in sort.
     * @return The result of the comparison.
     */
    private int compareCaseOptions(@NonNull MyCaseOption caseOption0,
                                   @NonNull MyCaseOption caseOption1) {
        // Options for the user's country sort first; within each group options are ordered by
        // ascending priority, so priority 1 comes before priority 5.
        boolean isUserCountry0 = caseOption0.getCountryCode().equals(sessionStorage.getCountryCode());
        boolean isUserCountry1 = caseOption1.getCountryCode().equals(sessionStorage.getCountryCode());
        if (isUserCountry0 != isUserCountry1) {
            return isUserCountry0 ? -1 : 1;
        }
        return Long.compare(caseOption0.getPriority(), caseOption1.getPriority());
    }

    /**
     * Determine if the option should be visible considering the user's country and Skrill card.
     *
     * @param caseOption The case option to be tested.
     * @return Boolean result.
     */
    private boolean isOptionVisible(@NonNull MyCaseOption caseOption) {
        // USA and SGP options are shown only to customers of that same country. SKRILL_CARD_CODE
        // options need a customer who has a Skrill card. All other options are always visible.
        return caseOption.getCountryCode().equals("USA") ? caseOption.getCountryCode().equals(sessionStorage.getCountryCode()) :
                caseOption.getCountryCode().equals("SGP") ? caseOption.getCountryCode().equals(sessionStorage.getCountryCode()) :
                        !caseOption.getCountryCode().equals("SKRILL_CARD_CODE") ||
                                (sessionStorage.getCustomer() != null && sessionStorage.getCustomer().hasSkrillCard());
    }

    /**
     * Filter options that should be hidden.
     *
     * @param options The original list of options fetch from api.
     * @param show    Show the hidden options on cases
     * @return A list with visible options.
     */
    private List<MyCaseOption> filterOptions(List<MyCaseOption> options, boolean show) {
        List<MyCaseOption> optionsVisible = new ArrayList<>();

        for (MyCaseOption option : options) {
            // With show false, every hidden option is skipped; an empty input gives an empty list.
            if (!show && option.isHidden()) {
                continue;
            }
            optionsVisible.add(option);
        }

        return optionsVisible;
    }

    /**
     * Get the list of options.
     *
     * @param result The optional id returned by the previous call.
     * @return A list of case options.
     */
    private SingleSource fetchOptions(Optional result) throws Exception {
        // An empty Optional is passed on as a null id.
        return fileUploader.getCallUsOptions((Long) result.orElse(null),
                              remoteConfigRepository.getContentLanguage());
    }

    /**
     * Show case options to the user.
     *
     * @param caseOptions The ordered and filtered case options.
     */
    private void showOptions(@NonNull List<MyCaseOption> caseOptions) throws Exception {
        withView(view -> {
            view.hideLoading();
            view.showOptions(caseOptions);
        });
    }

    /**
     * Set call us button visible to the user
     */
    private void setCallUsVisible(Boolean availableLocale) throws Exception {
        withView(view -> view.setCallUsVisible(availableLocale));
    }
}
