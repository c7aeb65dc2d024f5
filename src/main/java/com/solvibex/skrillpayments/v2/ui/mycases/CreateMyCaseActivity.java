/*
 * Activity for the form that creates a support case, acting as the view that its presenter drives.
 * It forwards lifecycle events, activity results, permission results, spinner picks, date picks
 * and dialog buttons to getPresenter(). The presenter answers through the CreateMyCaseView methods
 * below. Most setters write into the data-binding model and then call refreshModel, which hands
 * that same model back to the presenter so it can re-check the form. The screen moves between
 * content, error and form layouts by toggling view visibility, and the request-type spinner and
 * transaction input stay disabled until the presenter enables them.
 */
package com.solvibex.skrillpayments.v2.ui.mycases;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.appdynamics.eumagent.runtime.c;
import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.core.ui.adapter.StringSpinnerAdapter;
import com.solvibex.skrillpayments.databinding.ActivityCreateMyCaseBinding;
import com.solvibex.skrillpayments.utils.AppUtils;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.mycases.adapters.ResourceSpinnerAdapter;
import com.solvibex.skrillpayments.v2.ui.mycases.forms.MyCaseDetails;
import com.solvibex.skrillpayments.v2.ui.mycases.forms.MyCaseForm;
import com.solvibex.skrillpayments.v2.ui.mycases.forms.transactions.MyCaseTransaction;
import com.solvibex.skrillpayments.v2.ui.mycases.transactionhistory.MyCasesTransactionHistoryActivity;
import com.solvibex.skrillpayments.v2.ui.search.CurrencySearchActivity;
import com.fenretia.wallet.gui.components.dialog.ConfirmationDialogFragment;
import com.fenretia.wallet.gui.components.filepicker.FilePickerView;
import com.fenretia.wallet.gui.components.spinner.MaterialSpinner;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CreateMyCaseActivity
        extends BaseMvpActivity<CreateMyCaseView, CreateMyCaseContract>
        implements CreateMyCaseView, FilePickerView.Callback {

    /**
     * Field to handle all the bindings from activity's view
     */
    private ActivityCreateMyCaseBinding binding;

    /**
     * Field to bind adapter for option spinner
     */
    private ResourceSpinnerAdapter optionAdapter;

    /**
     * Field to bind adapter for request type spinner
     */
    private ResourceSpinnerAdapter requestTypeAdapter;

    /**
     * Field to show date picker widget
     */
    private DatePickerDialog datePickerDialog;

    /**
     * Field to control currency spinner adapter
     */
    private final StringSpinnerAdapter currencySpinnerAdapter = new StringSpinnerAdapter();

    /**
     * {@link BaseMvpActivity#onCreate(Bundle)}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything else here, because setupViews, the file picker
        // callback and every view method read its fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_my_case);
        // Handing the presenter to the binding lets layout expressions call it directly, alongside
        // the listeners wired in code.
        binding.setPresenter(getPresenter());
        setupToolbar(R.id.toolbar, true);
        // Spinner adapters are created here, before onViewCreated, because presenter callbacks
        // such as setOptionIds and setRequestTypes write straight into those adapters.
        setupViews();
        binding.filePicker.setCallback(this);
        // Called last so the presenter starts only after the views, adapters and file picker
        // callback are in place.
        getPresenter().onViewCreated();
    }

    /**
     * {@link BaseMvpActivity#onActivityResult(int, int, Intent)}
     */
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The current binding model is passed along with the result, so the presenter reads the
        // form state that the returned data applies to.
        getPresenter().onActivityResult(requestCode, resultCode, data, binding.getModel());
    }

    /**
     * {@link BaseMvpActivity#onPause()}
     */
    @Override
    public void onPause() {
        super.onPause();
        // The field is null until showDatePicker first runs, and the isShowing check skips a
        // dialog that is already closed, so only an open picker is dismissed when the activity
        // pauses.
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        }
    }

    /**
     * {@link BaseMvpActivity#onRequestPermissionsResult(int, String[], int[])}
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome goes to the presenter, which holds the request code it used to
        // ask.
        getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * {@link BaseMvpActivity#getPresenterClass()}
     */
    @NonNull
    @Override
    protected Class<CreateMyCaseContract> getPresenterClass() {
        return CreateMyCaseContract.class;
    }

    /**
     * {@link CreateMyCaseView#requestPermissionState()}
     */
    @Override
    public void requestPermissionState() {
        // Runtime permission checks exist only from API 23 (M), so both facts go to the presenter
        // and it decides whether to ask for READ_EXTERNAL_STORAGE.
        boolean isMarshmallowOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        boolean hasReadPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        getPresenter().onPermissionState(isMarshmallowOrLater, hasReadPermission);
    }

    /**
     * {@link CreateMyCaseView#setMessageRes(int)}
     */
    @Override
    public void setMessageRes(@StringRes int res) {
        // The option text is loaded through getEnglishString, so the value stored in the model is
        // the same whatever language the device uses.
        binding.getModel().setOption(getEnglishString(res));
        refreshModel();
    }

    /**
     * {@link CreateMyCaseView#setProgressVisible(boolean)}
     */
    @Override
    public void setProgressVisible(boolean visible) {
        binding.progressIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * {@link CreateMyCaseView#showDatePicker()}
     */
    @Override
    public void showDatePicker() {
        // The new dialog is stored in the field before show, because onDateSet reads the chosen
        // date from this field rather than from its dialog argument.
        datePickerDialog = AppUtils.createDatePickerDialog(this,
                                                 (dialog, which) -> onDateSet(dialog, which),
                                                 (dialog, which) -> onDateCancel(dialog, which)
        );
        datePickerDialog.show();
    }

    /**
     * {@link CreateMyCaseView#setDate(String)}
     */
    @Override
    public void setDate(@Nullable String date) {
        // The visible text and the model are set together so the field and the form data stay in
        // step.
        binding.dateInput.setText(date);
        binding.getModel().setDate(date);
        refreshModel();
    }

    /**
     * {@link CreateMyCaseView#setTransaction(MyCaseTransaction, String)}
     */
    @Override
    public void setTransaction(@Nullable MyCaseTransaction transaction,
                               @Nullable String errorMessage) {
        binding.transactionInput.setText(errorMessage);
        binding.getModel().setTransaction(transaction);
        refreshModel();
    }

    /**
     * {@link CreateMyCaseView#setCurrency(Currency)}
     */
    @Override
    public void setCurrency(@Nullable Currency currency) {
        // A null currency leaves the visible text as it was, but the model is still set to null
        // below.
        if (currency != null) {
            binding.currencyInput.setText(currency.getId());
        }
        binding.getModel().setCurrency(currency);
        refreshModel();
    }

    /**
     * {@link CreateMyCaseView#setAmount(BigDecimal)}
     */
    @Override
    public void setAmount(@Nullable BigDecimal amount) {
        binding.getModel().setAmount(amount);
        refreshModel();
    }

    /**
     * {@link CreateMyCaseView#setTitleRes(int)}
     */
    @Override
    public void setTitleRes(@StringRes int res) {
        // Like the option, the request type is stored in its English form regardless of device
        // locale.
        binding.getModel().setRequestType(getEnglishString(res));
        refreshModel();
    }

    /**
     * {@link CreateMyCaseView#setDescription(String)}
     */
    @Override
    public void setDescription(@NonNull String description) {
        binding.getModel().setDescription(description);
        refreshModel();
    }

    /**
     * {@link CreateMyCaseView#showMaxLength(int)}
     */
    @Override
    public void showMaxLength(int maxLength) {
        // The resource string is used as a format pattern with the limit filled in, e.g. a
        // maxLength of 500 is inserted into the message text.
        binding.maxLengthText.setText(String.format(getString(R.string.my_cases_message_max_length), maxLength));
    }

    /**
     * {@link CreateMyCaseView#setReference(String)}
     */
    @Override
    public void setReference(@Nullable String reference) {
        binding.getModel().setReference(reference);
        refreshModel();
    }

    /**
     * {@link CreateMyCaseView#clearTransactions()}
     */
    @Override
    public void clearTransactions() {
        // The adapter is refreshed and the model's request type is reset to null, so the presenter
        // sees no request type chosen.
        requestTypeAdapter.notifyDataSetChanged();
        binding.getModel().setRequestType(null);
        refreshModel();
    }

    /**
     * {@link CreateMyCaseView#clearUploads()}
     */
    @Override
    public void clearUploads() {
        binding.filePicker.clear();
        // A fresh empty list replaces the model's attachments after the picker view is emptied.
        binding.getModel().setAttachments(new ArrayList<>());
        refreshModel();
    }

    /**
     * {@link CreateMyCaseView#setCurrencies(List)}
     */
    @Override
    public void setCurrencies(@NonNull List<String> currencies) {
        currencySpinnerAdapter.setItems(currencies);
    }

    /**
     * {@link CreateMyCaseView#setOptionIds(List)}
     */
    @Override
    public void setOptionIds(@NonNull List<Integer> options) {
        // Items are integer ids, which the selection listener later returns one at a time to
        // onOptionSelected.
        optionAdapter.setItems(options);
    }

    /**
     * {@link CreateMyCaseView#setRequestTypes(List)}
     */
    @Override
    public void setRequestTypes(@Nullable List<Integer> requestTypes) {
        requestTypeAdapter.setItems(requestTypes);
    }

    /**
     * {@link CreateMyCaseView#openFilePicker(int)}
     */
    @Override
    public void openFilePicker(int requestCode) {
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/png",
                "image/jpeg",
                "text/comma-separated-values",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/pdf"
        });
        // The chosen files come back through onActivityResult with the request code supplied by
        // the presenter.
        startActivityForResult(intent, requestCode);
        binding.filePicker.getUris();
    }

    /**
     * {@link CreateMyCaseView#openTransactionHistory(List, int)}
     */
    @Override
    public void openTransactionHistory(@NonNull List<MyCaseTransaction> transactions,
                                       int selectedPosition) {
        // Opens the transaction history with the given list and the position to preselect.
        MyCasesTransactionHistoryActivity.start(this, selectedPosition, transactions);
    }

    /**
     * {@link CreateMyCaseView#addUploads(List)}
     */
    @Override
    public void addUploads(@NonNull List<Uri> uris) {
        // Each URI is added to the picker view one by one; afterwards the model's attachments are
        // set to exactly the list passed in.
        for (Uri uri : uris) {
            binding.filePicker.addUri(uri);
        }
        binding.getModel().setAttachments(uris);
        refreshModel();
    }

    /**
     * {@link CreateMyCaseView#showUploads(List)}
     */
    @Override
    public void showUploads(@NonNull List<MyCaseTransaction> myCaseTransactions) {
        c.w(binding.transactionsLink, v -> onViewUploadsClicked(myCaseTransactions, v));
    }

    /**
     * {@link CreateMyCaseView#setNextEnabled(boolean)}
     */
    @Override
    public void setNextEnabled(boolean enabled) {
        binding.nextButton.setEnabled(enabled);
    }

    /**
     * {@link CreateMyCaseView#showFilePicker()}
     */
    @Override
    public void showFilePicker() {
        binding.filePicker.setVisibility(View.VISIBLE);
    }

    /**
     * {@link CreateMyCaseView#hideFilePicker()}
     */
    @Override
    public void hideFilePicker() {
        binding.filePicker.setVisibility(View.GONE);
    }

    /**
     * {@link CreateMyCaseView#openCurrencySearch(int)}
     */
    @Override
    public void openCurrencySearch(int requestCode) {
        // The transition name is set on the currency input before that same view is handed to
        // CurrencySearchActivity.start.
        ViewCompat.setTransitionName(binding.currencyInput, getString(R.string.currency));
        CurrencySearchActivity.start(this, requestCode, binding.currencyInput);
    }

    /**
     * {@link CreateMyCaseView#setForm(MyCaseForm)}
     */
    @Override
    public void setForm(@NonNull MyCaseForm form) {
        binding.setForm(form);
    }

    /**
     * {@link CreateMyCaseView#showContentState()}
     */
    @Override
    public void showContentState() {
        // Content state hides loading, message input and error layout; formLayout is not touched
        // here.
        binding.loadingView.setVisibility(View.GONE);
        binding.messageInput.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * {@link CreateMyCaseView#showErrorState()}
     */
    @Override
    public void showErrorState() {
        // Error state hides loading, message input and content, leaving only the error layout
        // shown.
        binding.loadingView.setVisibility(View.GONE);
        binding.messageInput.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * {@link CreateMyCaseView#showFormState()}
     */
    @Override
    public void showFormState() {
        // Form state shows the message input and form layout but hides the file picker until
        // showFilePicker is called; loadingView is left as it was.
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.messageInput.setVisibility(View.VISIBLE);
        binding.formLayout.setVisibility(View.VISIBLE);
        binding.filePicker.setVisibility(View.GONE);
    }

    /**
     * {@link CreateMyCaseView#enableOptionSpinner()}
     */
    @Override
    public void enableOptionSpinner() {
        // The request-type spinner starts disabled in setupRequestTypeSpinner and is turned on
        // only through this call.
        binding.requestTypeSpinner.setEnabled(true);
    }

    /**
     * {@link CreateMyCaseView#showSuccess()}
     */
    @Override
    public void showSuccess() {
        // The success screen is started with fixed drawables, message, button text and colour
        // resources.
        CreateMyCaseSuccessActivity.launch(R.drawable.ic_money_success,
                                           R.drawable.ic_onboarding_background_v2,
                                           R.string.my_cases_create_success,
                                           R.string.ok,
                                           R.color.secondary_80,
                                           this
        );
        // Finishing removes the submitted form from the back stack, so leaving the success screen
        // does not return to it.
        finish();
    }

    /**
     * {@link CreateMyCaseView#enableSubmit()}
     */
    @Override
    public void enableSubmit() {
        // The transaction input starts disabled in setupViews and is enabled only here.
        binding.transactionInput.setEnabled(true);
    }

    /**
     * {@link CreateMyCaseView#showPermissionError()}
     */
    @Override
    public void showPermissionError() {
        Toast.makeText(this, getString(R.string.grant_permission_error), Toast.LENGTH_LONG).show();
    }

    /**
     * {@link CreateMyCaseView#showPaymentOptionError()}
     */
    @Override
    public void showPaymentOptionError() {
        // Retry and cancel both route back to the presenter, which decides whether to reload
        // payment options or abandon them.
        ConfirmationDialogFragment
                .newInstance(this,
                             R.string.something_went_wrong,
                             R.string.my_cases_failed_payment_option_error_message,
                             R.string.retry,
                             R.string.cancel,
                             this::onRetryPaymentClicked,
                             this::onCancelPaymentClicked
                ).showNow(getSupportFragmentManager(), "confirmation_dialog");
    }

    /**
     * {@link CreateMyCaseView#showUploadRetryDialog(MyCaseDetails)}
     */
    @Override
    public void showUploadRetryDialog(@NonNull MyCaseDetails details) {
        // Only the retry button has an action; it captures the given case details so the presenter
        // can retry the upload with the same data.
        ConfirmationDialogFragment
                .newInstance(this,
                             R.string.file_upload_failed,
                             R.string.my_cases_failed_upload_error_message,
                             R.string.retry,
                             R.string.ppc_cancel,
                             () -> onRetryUploadClicked(details),
                             null
                )
                .showNow(getSupportFragmentManager(), "MY_CASE_RETRY_DIALOG");
    }

    /**
     * {@link CreateMyCaseView#getAuthType()}
     */
    @NonNull
    @Override
    public NextStep getAuthType() {
        // This screen always asks for PIN authentication.
        return NextStep.PIN;
    }

    /**
     * Start this activity.
     *
     * @param context The context that is starting this activity.
     */
    public static void launch(@NonNull Context context) {
        context.startActivity(new Intent(context, CreateMyCaseActivity.class));
    }

    /**
     * Listen when date picker is set.
     *
     * @param dialog The dialog calling the method.
     * @param which  The option selected.
     */
    private void onDateSet(DialogInterface dialog, int which) {
        // The date is read from the picker in the field, not from the dialog argument.
        DatePicker datePicker = datePickerDialog.getDatePicker();
        Calendar calendar = Calendar.getInstance();
        // DatePicker months and Calendar months are both zero-based, so a pick of 5 March passes
        // month 2 straight through; hour, minute and second keep the current time.
        calendar.set(Calendar.YEAR, datePicker.getYear());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        DateFormat dateFormat = AppUtils.getDateFormat();
        // Both the newly formatted date and the model's previous date go to the presenter, so it
        // can compare or reject the new value.
        getPresenter().onDateSelected(dateFormat.format(calendar.getTime()), binding.getModel().getDate());
    }

    /**
     * Listen when date picker dialog is cancelled.
     *
     * @param dialog The dialog calling the method.
     * @param which  The option selected.
     */
    private void onDateCancel(DialogInterface dialog, int which) {
        datePickerDialog.cancel();
    }

    /**
     * Listen when the retry button of the payment option error is clicked.
     */
    private void onRetryPaymentClicked() {
        getPresenter().retryPaymentOptions();
    }

    /**
     * Listen when the cancel button of the payment option error is clicked.
     */
    private void onCancelPaymentClicked() {
        getPresenter().cancelPaymentOptions();
    }

    /**
     * Listen when the failed upload should be retried.
     */
    private void onRetryUploadClicked(@NonNull MyCaseDetails myCaseDetails) {
        getPresenter().retryUpload(myCaseDetails);
    }

    /**
     * Listen when upload link is clicked.
     */
    private void onViewUploadsClicked(@NonNull List<MyCaseTransaction> myCaseTransactions,
                                      @NonNull View view) {
        getPresenter().onTransactionsClicked(myCaseTransactions);
    }

    /**
     * Scroll to the bottom of the screen when the message input gains focus.
     * This will allow the user to see the message max size.
     */
    private void scrollToBottom() {
        // Scrolls vertically only, to the bottom edge of the max-length text, so that text ends up
        // in view.
        binding.scrollView.smoothScrollTo(0, binding.maxLengthText.getBottom());
    }

    /**
     * Update model instance in data binding.
     */
    private void refreshModel() {
        // The same model instance is sent every time, after each setter has changed one of its
        // fields.
        getPresenter().onModelChanged(binding.getModel());
    }

    /**
     * Get the string in English.
     *
     * @param res The resource id to be translated.
     * @return The translated string.
     */
    @NonNull
    private String getEnglishString(@StringRes int res) {
        // The activity's configuration is copied first, so switching the locale to English never
        // changes the resources this activity itself uses.
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(Locale.ENGLISH);
        // A separate context built from the English configuration resolves the string, leaving the
        // activity's own locale untouched.
        Context context = createConfigurationContext(configuration);
        return context.getResources().getString(res);
    }

    /**
     * Setup widgets and views from this screen.
     */
    private void setupViews() {
        setupOptionSpinner();
        setupRequestTypeSpinner();
        setupCurrencySpinner();
        setupFocusListener();
        // Starts disabled; only enableSubmit turns it back on.
        binding.transactionInput.setEnabled(false);
    }

    /**
     * Setup the option spinner in this screen.
     */
    private void setupOptionSpinner() {
        optionAdapter = new ResourceSpinnerAdapter(this);
        binding.optionSpinner.setPreselected(false);
        binding.optionSpinner.setAdapter(optionAdapter);
        binding.optionSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Integer>() {
            /**
             * {@link com.fenretia.wallet.gui.components.spinner.MaterialSpinner.OnItemSelectedListener#onItemSelected(Object)}
             */
            @Override
            public void onItemSelected(Integer data) {
                // Forwards the selected integer, one of the ids given to setOptionIds, to the
                // presenter.
                getPresenter().onOptionSelected(data);
            }
        });
    }

    /**
     * Setup currency spinner.
     */
    private void setupCurrencySpinner() {
        binding.currencySpinner.setPreselected(false);
        binding.currencySpinner.setAdapter(currencySpinnerAdapter);
        binding.currencySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            /**
             * {@link com.fenretia.wallet.gui.components.spinner.MaterialSpinner.OnItemSelectedListener#onItemSelected(Object)}
             */
            @Override
            public void onItemSelected(String data) {
                // Forwards the selected currency string from the currency adapter to the
                // presenter.
                getPresenter().onCurrencySelected(data);
            }
        });
    }

    /**
     * Setup request type spinner.
     */
    private void setupRequestTypeSpinner() {
        requestTypeAdapter = new ResourceSpinnerAdapter(this);
        // Disabled until the presenter calls enableOptionSpinner.
        binding.requestTypeSpinner.setEnabled(false);
        binding.requestTypeSpinner.setPreselected(false);
        binding.requestTypeSpinner.setAdapter(requestTypeAdapter);

        binding.requestTypeSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(Integer data) {
                // Forwards the selected request type id, one of the ids from setRequestTypes, to
                // the presenter.
                getPresenter().onRequestTypeSelected(data);
            }
        });
    }

    /**
     * Setup focus listener for keyboard focus change.
     */
    private void setupFocusListener() {
        c.x(binding.messageInput, this::onFocusChanged);
    }

    /**
     * Listen when focus from views has changed.
     *
     * @param v        The view that has focus changed.
     * @param hasFocus The new focus state.
     */
    private void onFocusChanged(View v, boolean hasFocus) {
        // Losing focus does nothing; only gaining focus schedules the scroll.
        if (hasFocus) {
            // The scroll is posted with a 1000 ms delay instead of running at once, so it happens
            // after the focus change has been processed.
            binding.scrollView.postDelayed(this::scrollToBottom, 1000);
        }
    }

}
