/*
 * Drives the create-case screen by loading currencies, categories, sub-categories, transactions
 * and saved case details from the FileUploader on the io scheduler, then delivering them on the
 * Android main thread into CreateMyCaseView through withView. Every subscription is registered
 * with addDisposable. Errors go to handleError, except for two loads: a category load failure
 * shows an error through showLoadError, which onRetry repeats, and language lookup errors are
 * dropped. User actions arrive through the CreateMyCaseContract callbacks, and picker, file and
 * permission results come back through onActivityResult and onRequestPermissionsResult, matched by
 * the request codes this class passes to the view. onFormChanged decides whether submit is
 * enabled, and onSubmit picks the create path.
 */
package com.solvibex.skrillpayments.v2.ui.mycases;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.solvibex.skrillpayments.R;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.data.repository.FileUploader;
import session.SessionStorage;
import com.solvibex.skrillpayments.util.PinFormatter;
import com.solvibex.skrillpayments.util.ResourceIds;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.mycases.CreateMyCaseResponse;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.deposit.formatting.CaseTextFormatter;
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferEligibilityResolver;
import com.solvibex.skrillpayments.v2.ui.mycases.forms.MyCaseDetails;
import com.solvibex.skrillpayments.v2.ui.mycases.forms.MyCaseForm;
import com.solvibex.skrillpayments.v2.ui.mycases.forms.model.MyCaseSubCategory;
import com.solvibex.skrillpayments.v2.ui.mycases.forms.model.MyCaseTransaction;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.TextUtils2;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class CreateMyCasePresenter extends BasePresenter<CreateMyCaseView>
        implements CreateMyCaseContract {

    /**
     * Source of all remote data used here: categories, sub-categories, transactions, currencies,
     * supported languages, case details and both create calls.
     */
    @NonNull
    private final FileUploader cases;

    /**
     * Read only in isSubCategoryEnabled, to decide whether the crypto-service sub-category is
     * offered.
     */
    @NonNull
    private final SessionStorage cryptoService;

    /**
     * Read only in isSubCategoryEnabled, to decide whether the smt-service sub-category is
     * offered.
     */
    @NonNull
    private final MoneyTransferEligibilityResolver smtService;

    CreateMyCasePresenter(@NonNull AnalyticsHub tracker,
                          @NonNull FileUploader casesService,
                          @NonNull MoneyTransferEligibilityResolver smtService,
                          @NonNull SessionStorage cryptoService) {
        super(tracker);
        this.cases = casesService;
        this.cryptoService = cryptoService;
        this.smtService = smtService;
    }

    /**
     * Success handler of loadCategories on the main thread; it formats the list for display and
     * also sets the description to null, so each new category list starts with an empty
     * description.
     */
    private void showSubCategories(@NonNull final List<String> data) {
        withView(view -> {
            view.hideProgress();
            view.showCategoryOptions(CaseTextFormatter.formatList(data));
            view.showContent();
            view.setDescription(null);
        });
    }


    /**
     * Success handler for onCategoryChanged. Progress is hidden in both branches; a non-empty list
     * also enables selection and shows the date error, which checkDateRange may later hide once a
     * transaction is picked.
     */
    private void showTransactions(@NonNull final List<MyCaseTransaction> transactionList) {
        withView(MvpView::hideProgress);
        if (transactionList.isEmpty()) {
            withView(CreateMyCaseView::showNoTransactions);
        } else {
            withView(view -> {
                view.setTransactions(transactionList);
                view.enableTransactionSelection();
                view.showContent();
                view.showDateError();
            });
        }
    }

    /**
     * Clears date, amount, transaction and attachments on the view; called on every category or
     * sub-category change so values from the previous choice do not carry over.
     */
    private void resetForm() {
        withView(this::clearForm);
    }

    private void showCaseDetails(final MyCaseDetails myCaseDetails) throws Exception {
        withView(view -> renderCaseDetails(myCaseDetails, view));
    }


    /**
     * onSubCategoryChosen passes an id already run through ResourceIds.resolve, which is compared
     * with the deposit id resolved the same way.
     */
    private boolean isDepositSubCategory(@StringRes final int resId) {
        return resId == ResourceIds.resolve(R.string.my_cases_sub_category_deposit);
    }

    /**
     * Filter used by loadSubCategories: the smt-service and crypto-service keys are kept only when
     * their service reports enabled, and every other key is always kept.
     */
    private boolean isSubCategoryEnabled(final int subKey) {
        if (subKey == R.string.my_cases_sub_category_smt_service) {
            return smtService.isSmtEnabled();
        } else if (subKey == R.string.my_cases_sub_category_crypto_service) {
            return (cryptoService.isCryptoEnabled());
        } else {
            return true;
        }
    }

    /**
     * Success handler for createCase; the response body is not read, only progress is hidden and
     * the empty state shown.
     */
    private void onCreateSuccess(final CreateMyCaseResponse response) throws Exception {
        withView(view -> {
            view.hideProgress();
            view.showEmptyState();
        });
    }

    /**
     * True only when a sub-category with id paramResId exists and dateString parses to a moment
     * strictly before its expiry date, both parsed with the same format. Equal dates give false
     * because Date.before is strict. A missing sub-category or an unparseable date gives false,
     * and a parse failure is also sent to the crash reporter.
     */
    private boolean isBeforeExpiry(@NonNull final String dateString,
                                   @NonNull final String paramResId) {
        final SimpleDateFormat dateFormat = PinFormatter.getDateFormat();
        final MyCaseSubCategory subCategory = findSubCategory(paramResId);
        if (subCategory == null) {
            return false;
        }
        try {
            final Date date = dateFormat.parse(dateString);
            final Date expiry = dateFormat.parse(subCategory.getExpiryDate());
            return date.before(expiry);
        } catch (ParseException e) {
            getErrorReporter().getCrashReporter().report(e);
        }
        return false;
    }

    /**
     * Reads the Currency returned under "extra_item"; a result without one is ignored and the
     * view's currency is left as it was.
     */
    private void handleCurrencyResult(@NonNull final Intent intent) {
        final Currency currency = intent.getParcelableExtra("extra_item");
        if (currency == null) {
            return;
        }
        withView(view -> view.setCurrency(currency));
    }

    /**
     * Shows the picked transaction, then checks its date against the form's sub-category id;
     * without a form the id is null, so checkDateRange does nothing and the date error keeps its
     * current state.
     */
    private void handleTransactionResult(@NonNull final Intent intent,
                                         @Nullable final MyCaseForm form) {
        final MyCaseTransaction transaction = intent.
                getParcelableExtra("DATA_SELECTED_TRANSACTION");
        if (transaction == null) {
            return;
        }
        withView(view -> showSelectedTransaction(transaction, view));
        final String dateString = (form != null ? form.getSubCategoryId() : null);
        checkDateRange(transaction.getDate(), dateString);
    }

    /**
     * Result of the language lookup in onViewCreated: true when the device language is in the
     * supported set.
     */
    private void applyLanguageSupport(Boolean isUsingFullTranslation) throws Exception {
        withView(view -> view.setLanguageSupported(isUsingFullTranslation));
    }

    /**
     * Success handler for the currency load in onViewCreated; besides setting currencies it sets
     * the sub-category list to null.
     */
    private void showCurrencies(List<Currency> currencies) throws Exception {
        withView(view -> {
            view.hideProgress();
            view.setCurrencies(currencies);
            view.setSubCategories(null);
        });
    }

    /**
     * Success handler of loadSubCategories, receiving only the keys that passed
     * isSubCategoryEnabled.
     */
    private void showSubCategoryOptions(List<Integer> subCategories) throws Exception {
        withView(view -> {
            view.hideProgress();
            view.setSubCategories(subCategories);
            view.enableSubCategory();
        });
    }

    /**
     * Both this and renderSavedCase delegate to renderDetails, so created and saved cases are
     * rendered the same way.
     */
    private void renderCaseDetails(MyCaseDetails data, CreateMyCaseView view) {
        renderDetails(data, view);
    }

    private void renderSavedCase(MyCaseDetails data, CreateMyCaseView view) {
        renderDetails(data, view);
    }

    /**
     * Used by onSubmit for the deposit sub-category; the Context goes to the uploader along with
     * the form, and success is rendered as details through showCaseDetails.
     */
    private void createCaseWithAttachments(@NonNull final MyCaseForm myCaseForm,
                                           @NonNull final Context context) {
        addDisposable(cases.createWithAttachments(myCaseForm, context)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showCaseDetails, this::handleError));
    }


    /**
     * Used for every non-deposit sub-category; success ends in onCreateSuccess instead of
     * rendering details.
     */
    private void createCase(@NonNull final MyCaseForm myCaseForm) {
        addDisposable(cases.create(myCaseForm)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCreateSuccess, this::handleError));
    }

    /**
     * Linear scan of all sub-categories by exact id match; returns null when none matches, which
     * isBeforeExpiry treats as not before expiry.
     */
    @Nullable
    private MyCaseSubCategory findSubCategory(@NonNull final String id) {
        for (MyCaseSubCategory cat : cases.getAllSubCategories()) {
            if (cat.getId().equals(id)) {
                return cat;
            }
        }
        return null;
    }

    /**
     * Returns the date to validate: the selected transaction's date when a transaction is set,
     * otherwise the date entered on the form; null if the chosen source has none.
     */
    @Nullable
    private String resolveCategoryKey(@NonNull final MyCaseForm form) {
        if (form.getTransaction() != null) {
            return form.getTransaction().getDate();
        } else {
            return form.getDate();
        }
    }

    /**
     * Example: title "Coffee" and subtitle "Card payment" give "Coffee, Card payment"; a null part
     * is printed as "null" by String.format.
     */
    @NonNull
    private String formatTransactionTitle(@NonNull final MyCaseTransaction transaction) {
        return String.format("%s, %s", transaction.getTitle(),
                transaction.getSubtitle());
    }

    /**
     * A null list shows the no-attachment state, while an empty but non-null list still goes to
     * showAttachments.
     */
    private void attachFiles(List<Uri> files) {
        if (files != null) {
            withView(view -> view.showAttachments(files));
        } else {
            withView(CreateMyCaseView::showNoAttachments);
        }
    }

    /**
     * Runs inside a withView callback; attachFiles makes its own withView call instead of using
     * this view argument.
     */
    private void clearForm(CreateMyCaseView view) {
        view.setDate(null);
        view.setAmount(null);
        view.setTransactionSelection(null, null);
        attachFiles(null);
    }


    /**
     * Does nothing unless both values are present; otherwise shows or hides the date error from
     * isBeforeExpiry, with dateString as the date and categoryKey as the sub-category id.
     */
    private void checkDateRange(@Nullable final String dateString,
                                @Nullable final String categoryKey) {
        if (dateString != null && categoryKey != null) {
            withView(isBeforeExpiry(dateString, categoryKey) ? CreateMyCaseView::hideDateError :
                    CreateMyCaseView::showDateError);
        }
    }

    /**
     * Shared by both detail renderers: details with no items show the empty state instead of the
     * details view.
     */
    private void renderDetails(MyCaseDetails data, CreateMyCaseView view) {
        view.hideProgress();
        if (data.getItems().isEmpty()) {
            view.showEmptyState();
        } else {
            view.showDetails(data);
        }
    }

    /**
     * Success handler for onCaseDetailsSelected.
     */
    private void showSavedDetails(final MyCaseDetails myCaseDetails) throws Exception {
        withView(view -> renderSavedCase(myCaseDetails, view));
    }

    /**
     * Matches request code 234, which onAttachClicked passes to openFilePicker, together with
     * RESULT_OK; onActivityResult routes this result to handleCurrencyResult.
     */
    private boolean isPickFileResult(final int requestCode, final int resultCode) {
        return requestCode == 234 && resultCode == Activity.RESULT_OK;
    }

    /**
     * A null and an empty attachment list both count as no files; hasAmountOrFee treats a true
     * result as not submittable.
     */
    private boolean isDateValidWithoutFiles(@NonNull final String categoryKey,
                                            @NonNull final String dateString,
                                            @Nullable final List<Uri> fileUris) {
        return isBeforeExpiry(categoryKey, dateString)
                && (fileUris == null || fileUris.isEmpty());
    }

    private boolean isNotBlank(@Nullable final String text) {
        return TextUtils2.hasText(text);
    }

    /**
     * A null form, or one without category or sub-category key, counts as incomplete and stops
     * every submit check.
     */
    private boolean isFormIncomplete(@Nullable final MyCaseForm form) {
        return form == null || form.getCategory() == null || form.getSubCategoryKey() == null;
    }

    private void showSelectedTransaction(final MyCaseTransaction transaction,
                                         final CreateMyCaseView view) {
        view.setTransactionSelection(transaction, formatTransactionTitle(transaction));
        view.showContent();
    }

    /**
     * Second route to enabling submit when the description is blank. Returns false when there is
     * no date, no sub-category id, or isDateValidWithoutFiles holds; otherwise a selected
     * transaction is enough, and without one both amount and fee must be set with a non-zero
     * amount. compareTo ignores scale, so an amount of 0.00 counts as zero and gives false.
     */
    private boolean hasAmountOrFee(@NonNull final MyCaseForm form) {
        final String subCategoryKey = resolveCategoryKey(form);
        if (subCategoryKey == null) {
            return false;
        }
        if (form.getSubCategoryId() == null) {
            return false;
        }
        if (isDateValidWithoutFiles(subCategoryKey, form.getSubCategoryId(), form.getAttachments())) {
            return false;
        }
        BigDecimal amount = form.getAmount();
        BigDecimal fee = form.getFee();
        if (form.getTransaction() != null) {
            return true;
        } else {
            return amount != null
                    && fee != null
                    && amount.compareTo(BigDecimal.ZERO) != 0;
        }
    }

    /**
     * Request code 1234 is the one onTransactionsSelected passes to showTransactionPicker; result
     * code 101 from that picker clears the transaction selection in onActivityResult.
     */
    private boolean isFilePickerRequest(final int requestCode, final int resultCode) {
        return requestCode == 1234 && resultCode == 101;
    }

    /**
     * Shows progress first; success goes to showSubCategories and failure to showLoadError, whose
     * error state onRetry answers by calling this again.
     */
    private void loadCategories() {
        withView(MvpView::showProgress);
        addDisposable(
                cases.getCategories()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showSubCategories, this::showLoadError));
    }

    /**
     * Same request code as isFilePickerRequest, told apart by result code 100, whose intent
     * carries the selected transaction.
     */
    private boolean isCategoryPickRequest(final int requestCode,
                                          final int resultCode) {
        return requestCode == 1234 && resultCode == 100;
    }

    /**
     * Fetches the keys for the chosen category, flattens them into a stream, drops keys whose
     * service is off, and collects the rest back into one list. Example: keys for deposit,
     * smt-service and crypto-service with crypto disabled yield only deposit and smt-service.
     */
    private void loadSubCategories(final @StringRes int paramResId) {
        withView(MvpView::showProgress);
        addDisposable(
                cases.getSubCategories(paramResId).flatMapPublisher(Flowable::fromIterable)
                        .filter(subKey -> isSubCategoryEnabled((int) subKey)).toList()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showSubCategoryOptions, this::handleError));
    }

    /**
     * Error path of loadCategories only; the throwable is not shown to the user.
     */
    private void showLoadError(@NonNull final Throwable e) {
        withView(view -> {
            view.hideProgress();
            view.showError();
        });
    }

    /**
     * Result code 101 under request 1234 is handled before the null-data check because it needs no
     * intent data; every other branch needs data.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 @Nullable final Intent data,
                                 @Nullable final MyCaseForm form) {
        if (isFilePickerRequest(requestCode, resultCode)) {
            withView(view -> {
                view.showNoTransactions();
                view.setTransactionSelection(null, null);
            });
        } else {
            if (data == null) {
                return;
            }
            if (isPickFileResult(requestCode, resultCode)) {
                handleCurrencyResult(data);
            } else if (isCategoryPickRequest(requestCode, resultCode)) {
                handleTransactionResult(data, form);
            }
            // Document picker result, using code 554 from onStoragePermissionResult and
            // onRequestPermissionsResult; multi-select URIs come from ClipData, a single one from
            // getData.
            if (requestCode == 554 && resultCode == Activity.RESULT_OK) {
                final ClipData clipData = data.getClipData();
                List<Uri> uriList = new ArrayList<>();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uriList.add(clipData.getItemAt(i).getUri());
                    }
                    attachFiles(uriList);
                }
                // When both ClipData and getData are present, the same list grows by one and is
                // shown a second time; two clip items plus one data URI show 2 attachments, then
                // 3.
                final Uri uri = data.getData();
                if (uri != null) {
                    uriList.add(uri);
                    attachFiles(uriList);
                }
            }
        }
    }

    /**
     * Progress is shown and the form reset before the new sub-category text is set, then the
     * category's transactions are loaded into showTransactions.
     */
    @Override
    public void onCategoryChanged(@NonNull final String category) {
        withView(MvpView::showProgress);
        resetForm();
        withView(view -> view.setSubCategoryInput(CaseTextFormatter.formatText(category)));
        addDisposable(
                cases.getTransactions(category)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showTransactions, this::handleError));
    }

    /**
     * Sets the date through getView directly rather than withView, then validates it against the
     * sub-category id.
     */
    @Override
    public void onDateSelected(@NonNull final String dateString,
                               @NonNull final String paramResId) {
        getView().setDate(dateString);
        checkDateRange(dateString, paramResId);
    }

    /**
     * Requests storage permission with code 555 only when a rationale should be shown and
     * permission is not granted; every other combination, including denied without rationale,
     * opens the document picker directly with code 554.
     */
    @Override
    public void onStoragePermissionResult(boolean shouldShowRequestPermissionRationale, boolean granted) {
        if (shouldShowRequestPermissionRationale && !granted) {
            getView().requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    555);
        } else {
            getView().openDocumentPicker(554);
        }

    }

    /**
     * Loads full details for the chosen case; on success renderDetails hides the progress shown
     * here.
     */
    @Override
    public void onCaseDetailsSelected(@NonNull final MyCaseDetails details) {

        withView(MvpView::showProgress);
        addDisposable(
                cases.getCaseDetails(details)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showSavedDetails, this::handleError));
    }


    @Override
    public void onCancel() {
        withView(CreateMyCaseView::clearSelection);
    }

    /**
     * Request code 234 returns to onActivityResult, where isPickFileResult routes it to
     * handleCurrencyResult.
     */
    @Override
    public void onAttachClicked() {
        withView(view -> view.openFilePicker(234));
    }

    /**
     * A null form is ignored before any progress is shown. The Context serves both to read the
     * deposit key string resource and to upload attachments on the deposit path.
     */
    @Override
    public void onSubmit(@Nullable final MyCaseForm form,
                         @NonNull final Context context) {
        if (form == null) {
            return;
        }
        withView(MvpView::showProgress);
        if (form.getSubCategoryKey().equals(context.getString(R.string.my_cases_sub_category_deposit_key))) {
            createCaseWithAttachments(form, context);
        } else {
            createCase(form);
        }
    }

    /**
     * A fresh form is set first, the language lookup runs without progress and drops its errors,
     * then progress is shown for the currency load that showCurrencies ends.
     */
    @Override
    public void onViewCreated() {
        withView(view -> view.setForm(new MyCaseForm()));

        // Codes go into a HashSet for lookup, and the device language is lower-cased with
        // Locale.ROOT so the match does not depend on locale casing rules; a device set to French
        // checks "fr".
        addDisposable(cases.getSupportedLanguages().map(HashSet::new)
                .map(langCodes -> langCodes
                        .contains(Locale.getDefault().getLanguage().toLowerCase(Locale.ROOT)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::applyLanguageSupport, throwable -> {}));

        withView(MvpView::showProgress);

        addDisposable(
                cases.getCurrencies()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showCurrencies, this::handleError));
    }

    /**
     * Clears the selection, marks the new sub-category, resets the form, then loads its filtered
     * sub-categories.
     */
    @Override
    public void onSubCategorySelected(@StringRes int paramResId) {
        withView(view -> {
            view.clearSelection();
            view.setSubCategorySelection(paramResId);
            view.showSubCategoryPicker();
        });
        resetForm();
        loadSubCategories(paramResId);
    }

    /**
     * Submit is disabled on every change, so it ends enabled only when a check below passes; with
     * category and sub-category key present, description text alone is enough.
     */
    @Override
    public void onFormChanged(@Nullable final MyCaseForm form) {
        withView(view -> view.setSubmitEnabled(false));
        if (isFormIncomplete(form)) {
            return;
        }
        if (isNotBlank(form.getDescription())) {
            withView(view -> view.setSubmitEnabled(true));
        } else if (hasAmountOrFee(form)) {
            withView(view -> view.setSubmitEnabled(true));
        }
    }

    /**
     * The counter is the raw character count, so "Hi!" gives 3.
     */
    @Override
    public void onDescriptionChanged(@NonNull String description) {
        withView(view -> {
            view.setDescription(description);
            view.setDescriptionCounter(description.length());
        });
    }


    @Override
    public void onNoAction() {
        withView(CreateMyCaseView::dismiss);
    }

    /**
     * Only code 555 from onStoragePermissionResult is handled; an empty grantResults array counts
     * as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 555) {
            withView( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ?
                    view -> view.openDocumentPicker(554) :
                    CreateMyCaseView::showPermissionDenied);
        }
    }

    /**
     * Null or blank input clears the amount; other text goes through new BigDecimal, so it must be
     * a plain decimal string such as "12.50", or the constructor throws NumberFormatException.
     */
    @Override
    public void onAmountChanged(@Nullable String value) {
        if (TextUtils2.hasText(value)) {
            withView(view -> view.setAmount(new BigDecimal(value)));
        } else {
            withView(view -> view.setAmount(null));
        }
    }

    /**
     * Request code 1234 ties the picker result back to isFilePickerRequest and
     * isCategoryPickRequest.
     */
    @Override
    public void onTransactionsSelected(@NonNull List<MyCaseTransaction> transactions) {
        withView(view -> view.showTransactionPicker(transactions, 1234));
    }

    /**
     * Repeats loadCategories, the only load whose failure leads to showLoadError.
     */
    @Override
    public void onRetry() {
        loadCategories();
    }

    /**
     * The id is resolved once and used both for the view selection and the deposit check; only the
     * deposit sub-category loads categories.
     */
    @Override
    public void onSubCategoryChosen(@StringRes int paramResId) {
        final @StringRes int resId = ResourceIds.resolve(paramResId);
        withView(view -> {
            view.setCategorySelection(resId);
            view.showSubCategoryPicker();
        });
        resetForm();
        if (isDepositSubCategory(resId)) {
            loadCategories();
        }
    }


}
