/*
 * Loads and shows the data for a manual bank transfer: the user's account details, the transfers
 * available per currency, the deposit fee and the dashboard stepper. loadData refreshes transfers,
 * then zips the wallet account, transfers, countries and currencies into a TransferBundle. The
 * bundle matches currencies to transfers and puts the wallet currency first, and renderView shows
 * the result or an empty state. Selecting a currency loads one transfer. Sharing builds a text of
 * labelled bank fields from resources. The fee lookup goes from wallet account to deposit method.
 * Network work runs on io threads and view updates on the main thread.
 */
package com.solvibex.skrillpayments.v2.ui.manualtransfer;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.core.api.services.AccountRepository;
import session.CountryRepository;
import session.CurrencyRepository;
import com.solvibex.skrillpayments.core.api.services.DepositMethodService;
import com.solvibex.skrillpayments.core.api.services.ManualTransferService;
import com.solvibex.skrillpayments.core.api.services.RemoteConfigRepository;
import session.SessionStorage;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.data.model.Country;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.ManualBankTransfer;
import com.solvibex.skrillpayments.v2.data.model.deposit.DepositMethod;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.litedashboard.LiteDashboardFlags;
import com.solvibex.skrillpayments.v2.ui.litedashboard.stepper.StepperProvider;
import com.fenretia.wallet.gui.components.verticalstepper.Step;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.TextUtils2;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;

import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class ManualBankTransferPresenter extends BasePresenter<ManualBankTransferView> implements ManualBankTransferActions {

    private final AccountRepository transferService;
    private final SessionStorage userRepository;
    private final ManualTransferService currencyService;
    private final CountryRepository countryService;
    private final CurrencyRepository walletService;
    private final DepositMethodService accountService;
    private final Resources resources;
    private final RemoteConfigRepository stringProvider;
    private final LiteDashboardFlags featureToggles;
    private final StepperProvider dashboardLinks;

    ManualBankTransferPresenter(@NonNull AnalyticsHub tracker,
                                @NonNull AccountRepository transferService,
                                @NonNull SessionStorage userRepository,
                                @NonNull ManualTransferService currencyRepository,
                                @NonNull CountryRepository countryRepository,
                                @NonNull CurrencyRepository walletService,
                                @NonNull DepositMethodService accountService,
                                @NonNull Resources resources,
                                @NonNull RemoteConfigRepository stringProvider,
                                @NonNull LiteDashboardFlags featureToggles,
                                @NonNull StepperProvider dashboardLinks) {
        super(tracker);
        this.transferService = transferService;
        this.currencyService = currencyRepository;
        this.userRepository = userRepository;
        this.countryService = countryRepository;
        this.walletService = walletService;
        this.accountService = accountService;
        this.resources = resources;
        this.stringProvider = stringProvider;
        this.featureToggles = featureToggles;
        this.dashboardLinks = dashboardLinks;
    }

    @Override
    public void loadData() {
        applyToView(MvpView::showLoading);

        // The four Singles subscribe only after refresh completes. If refresh or any one of them
        // fails, handleError gets the error and renderView never runs.
        addDisposable(currencyService.refresh()
                .andThen(io.reactivex.Single.zip(
                        transferService.getWalletAccount(),
                        currencyService.getTransfers(),
                        countryService.getCountries(),
                        walletService.getCurrencies(false),
                        TransferBundle::new))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bundle -> showLoadedData(bundle), this::handleError));
        // This runs right away, not after the data arrives, and applies the manual transfer
        // setting from the remote config repository.
        applyToView(view -> showStepperCount(view));
    }

    @Override
    public void onCurrencySelected(@NonNull Currency id) {
        // This calls the view directly rather than through applyToView, so a view must be
        // attached.
        getView().showLoading();

        addDisposable(currencyService.getTransfer(id.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(transfer -> showTransfer(transfer), this::handleError));
    }

    @Override
    public void loadCurrentStep() {
        if (featureToggles.isStepperEnabled()) {
            applyToView(this::showStepperStep);
        }
    }

    /**
     * The copied details text itself is sent as the bank_details event parameter.
     */
    @Override
    public void onBankDetailsCopied(String bankDetails) {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
        builder.setName("upload_manual_bank_transfer_copy_details");
        builder.addParameter("bank_details", bankDetails);
        getAnalyticsTracker().logEvent(builder.build());
    }

    @Override
    public void onShareDetailsClicked(@Nullable ManualBankTransfer transfer) {
        // A null transfer or a missing country does nothing. If building the details fails,
        // the error goes to handleError.
        if (transfer != null
                && transfer.getCountry() != null) {
            getView().showLoading();

            // The transfer's country code is resolved to a Country so the shared text can carry
            // its name; the text is built on the io thread inside map.
            addDisposable(countryService.getCountry(transfer.getCountry())
                    .map(country -> buildTransferDetails(transfer, country))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(details -> showTransferDetails(details), this::handleError));
        }
    }

    @Override
    public void loadDepositFee(String cardNumber,
                               String currency) {
        // The fee depends on the card number, the chosen currency and the wallet account's
        // currency code. The account is therefore fetched first and flatMapped into the deposit
        // method lookup.
        addDisposable(transferService.getWalletAccount()
                .flatMap(account -> loadWalletCurrency(cardNumber, currency, account))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(method -> showDepositFee(method), this::handleError));
    }

    @Override
    public void loadSteps() {
        // Steps come from the stepper provider for the current dashboard state, and the same 2 is
        // passed along with them in the Pair.
        List<Step> steps = dashboardLinks.getSteps(featureToggles.getDashboardState(), 2);
        Pair<List<Step>, Integer> pair = new Pair<>(steps, 2);

        applyToView(view -> {
            view.showSteps(pair);
        });
    }

    private void showTransfer(ManualBankTransfer transfer) throws Exception {
        applyToView(view -> {
            view.hideLoading();
            view.showTransfer(transfer);
        });
    }

    private String buildTransferDetails(ManualBankTransfer customerBankTransferData,
                                        Country country) throws Exception {
        return buildDetailsText(customerBankTransferData, country);
    }

    private void showTransferDetails(String details) throws Exception {
        applyToView(view -> {
            view.hideLoading();
            view.showShareDetails(details);
        });
    }

    private String formatDetailLine(String value,
                                    @StringRes int stringId) {
        // An empty or null value yields an empty string, so the field is left out. Otherwise the
        // line is the resolved label, a colon and the value: a label L and a value 12345 give the
        // line L: 12345 followed by a newline.
        return !TextUtils.isEmpty(value)
                ? resources.getString(stringId) + ": " + value + "\n"
                : "";
    }

    private String buildDetailsText(@NonNull ManualBankTransfer value,
                                    @NonNull Country country) {
        // Fields appear in a fixed order, and each non-empty one ends with a newline. The country
        // line uses the looked-up Country's name, not the transfer's code. The reference line with
        // the customer id always comes last, with no trailing newline.
        return formatDetailLine(value.getAccountHolder(), R.string.label_bank_accountholder) +
                formatDetailLine(value.getBankName(), R.string.label_bank_name) +
                formatDetailLine(value.getAccountNumber(), R.string.label_bank_accountnumber) +
                formatDetailLine(value.getIban(), R.string.label_bank_iban) +
                formatDetailLine(value.getBankCode(), R.string.label_bank_sortcode) +
                formatDetailLine(value.getCurrency(), R.string.currency) +
                formatDetailLine(value.getSwift(), R.string.label_bank_swift) +
                formatDetailLine(value.getAddress(), R.string.label_bank_address) +
                (!TextUtils.isEmpty(value.getCountry())
                        ? resources.getString(R.string.label_bank_country) + ": " + country.getName() + "\n"
                        : "") +
                resources.getString(R.string.reference_label) + ": " + userRepository.getCustomerId();
    }

    private void showStepperStep(ManualBankTransferView view) {
        // Element 2 of the provider's list is read, so the list must hold at least three steps.
        view.showCurrentStep((Step) dashboardLinks.getSteps(featureToggles.getDashboardState(), 2).get(2));
    }

    private void showLoadedData(TransferBundle transferData) throws Exception {
        applyToView(view -> {
            renderView(transferData, view);
        });
    }

    private void showStepperCount(ManualBankTransferView view) {
        view.applyManualTransferSetting(stringProvider.getManualTransferSetting());
    }

    private SingleSource loadWalletCurrency(String cardNumber,
                                  String currency,
                                  WalletAccount account)
            throws Exception {
        return accountService.getDepositMethod(cardNumber, currency, account.getCurrencyCode());
    }

    /**
     * The fee is shown only when it is non-empty and differs from the localized no_fee text. A
     * method whose fee equals that text shows nothing, and so does an empty fee.
     */
    private void showDepositFee(DepositMethod method) throws Exception {
        String fee = method.getFee();
        if (!TextUtils2.isNullOrEmpty(fee) && !resources.getString(R.string.no_fee).equals(fee)) {
            applyToView(view -> view.showFee(fee));
        }
    }

    private void renderView(TransferBundle transferData, ManualBankTransferView view) {
        String fullName;
        // currencies is never null after TransferBundle builds it, so in practice this decides on
        // whether any transfer came back.
        if (transferData.transfers != null
                && !transferData.transfers.isEmpty()
                && transferData.currencies != null) {

            // getUser is called again for each name part; with no user the name is empty.
            if (userRepository.getUser() != null) {
                fullName = String.format("%s %s",  userRepository.getUser().getProfile().getFirstName(), userRepository.getUser().getProfile().getLastName());
            } else {
                fullName = "";
            }

            view.showAccountDetails(userRepository.getCustomerId(), fullName, transferData.currencies);
            // Selection is enabled only when the matched list has two or more entries.
            // matchCurrencies adds one entry per transfer, so two transfers in the same currency
            // also count as two.
            view.setCurrencySelectionEnabled(transferData.currencies.size() > 1);
            view.showTransfers(transferData.transfers);
            // The comparison ignores case, so ita also matches.
            if ("ITA".equalsIgnoreCase(userRepository.getCountryCode())) {
                view.showItalianBankNotice();
            }
        } else {
            view.showEmptyState();
        }

        // Loading is hidden in both branches, after the view has its content.
        view.hideLoading();
    }

    /**
     * Holds the zipped load result. Only the transfers and their matched currencies are kept, and
     * the wallet account is used just to order them.
     */
    private static final class TransferBundle {
        private final List<ManualBankTransfer> transfers;
        private final List<Currency> currencies;

        private TransferBundle(WalletAccount wallet,
                               List<ManualBankTransfer> transfers,
                               List<Country> countries,
                               List<Currency> allCurrencies) {
            this.transfers = transfers;
            this.currencies = matchCurrencies(transfers, allCurrencies);
            sortCurrencies(currencies, wallet.getCurrency().getId());
        }

        private List<Currency> matchCurrencies(List<ManualBankTransfer> transfers,
                                               List<Currency> allCurrencies) {
            // If two currencies share an id, the later one in the list wins.
            Map<String, Currency> currenciesMap = new HashMap<>();
            for (Currency currency : allCurrencies) {
                currenciesMap.put(currency.getId(), currency);
            }

            List<Currency> result = new ArrayList<>();
            // The result follows the order of transfers, holds one entry per transfer and skips
            // transfers whose currency id is not in the map. For example, transfers in EUR, GBP
            // and EUR with only EUR known give EUR, EUR.
            for (ManualBankTransfer transfer : transfers) {
                Currency value = currenciesMap.get(transfer.getCurrency());
                if (value != null) {
                    result.add(value);
                }
            }
            return result;
        }

        // moves the wallet's currency to the front
        private void sortCurrencies(List<Currency> currencies, String walletCurrencyId) {
            Collections.sort(currencies, (o1, o2) -> {
                // Ids are compared without regard to case, so a wallet currency eur matches a
                // Currency with id EUR.
                if (walletCurrencyId.compareToIgnoreCase(o1.getId()) == 0) {
                    return -1;
                }
                return 0;
            });
        }
    }
}
