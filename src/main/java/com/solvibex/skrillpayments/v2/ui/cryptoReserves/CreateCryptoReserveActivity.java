/*
 * Form for setting up a recurring crypto reserve: the user picks a fiat currency, a coin, a
 * frequency and a weekday, and enters an amount. onCreate binds the layout and attaches adapters
 * and listeners to four spinners. It then calls init with the optional currency id taken from the
 * intent. From there the presenter drives the screen through view callbacks: prefills, frequency
 * options, week days, fees, limits, errors and success. Spinner choices flow back to the presenter
 * as onCurrencySelected, onFrequencySelected and onDaySelected.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoReserves;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.databinding.ActivityCreateCryptoReserveBinding;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.domain.ui.adapter.CurrencyAdapter2;
import com.solvibex.skrillpayments.domain.ui.adapter.CurrencySpinnerAdapter;
import activityresult.DecimalInputFilter;
import com.solvibex.skrillpayments.util.KeyboardUtils;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.FlatFeesResponse;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.cryptoReserves.v1.FrequencyAdapter;
import com.solvibex.skrillpayments.v2.ui.cryptoReserves.v1.FrequencyOption;
import com.solvibex.skrillpayments.v2.ui.cryptoTriggers.model.CryptoOrderPrefill;
import com.fenretia.wallet.gui.components.dialog.OkDialog;
import com.fenretia.wallet.gui.components.spinner.MaterialSpinner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen on which users can create a new reserve
 */
public class CreateCryptoReserveActivity extends BaseMvpActivity<CreateCryptoReserveView, CreateCryptoReserveContract> implements CreateCryptoReserveView
{
	/**
	 * Static, so one filter instance is shared by every instance of this activity, and setDecimals
	 * in onFrequencyChanged changes it for all of them.
	 */
	private static final DecimalInputFilter amountFilter = new DecimalInputFilter(10, 2);

	private ActivityCreateCryptoReserveBinding binding;
	/**
	 * Feeds the fiat currency spinner. coinAdapter feeds the coin spinner, which
	 * applyTriggerSettings fills and locks.
	 */
	private final CurrencyAdapter2 currencyAdapter = new CurrencyAdapter2();
	private final CurrencyAdapter2 coinAdapter = new CurrencyAdapter2();
	private final CurrencySpinnerAdapter weekDayAdapter = new CurrencySpinnerAdapter();
	private final FrequencyAdapter frequencyAdapter = new FrequencyAdapter();

	private List<FrequencyOption> buildFrequencyOptions()
	{
		// Three options in a fixed order, with MONTHLY first. showFrequencyOptions auto-selects
		// the first option, so reordering this list changes the default.
		final List<FrequencyOption> result = new ArrayList<>(3);
		result.add(new FrequencyOption("MONTHLY", getString(R.string.crypto_reserves_every_month)));
		result.add(new FrequencyOption("WEEKLY", getString(R.string.crypto_reserves_every_week)));
		result.add(new FrequencyOption("BIWEEKLY", getString(R.string.crypto_reserves_every_two_weeks)));
		return result;
	}

	private void setWeekDays(final List<String> weekDays) {
		weekDayAdapter.setItems(weekDays);
		// The spinner position is boxed and null when nothing is selected. The zero-based position
		// is turned into a one-based number, so the first entry gives 1.
		if (binding.weekDaySpinner.getSelectedItemPosition() != null) {
			binding.setFrequencyPosition(binding.weekDaySpinner.getSelectedItemPosition() + 1);
		}
	}

	/**
	 * Wires the weekday spinner, not the frequency spinner, despite the method name.
	 */
	private void setupFrequencySpinner() {
		binding.weekDaySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(final Object item) {
				// The selected item is ignored, and the one-based position is sent instead
				// (position 2 gives 3).
				if (binding.weekDaySpinner.getSelectedItemPosition() != null) {
					getPresenter().onDaySelected(binding.weekDaySpinner.getSelectedItemPosition() + 1);
				}
			}
		});
		binding.weekDaySpinner.setAdapter(weekDayAdapter);
	}

	/**
	 * Wires the frequency spinner.
	 */
	private void setupCurrencySpinner() {
		binding.frequencySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(final Object item)
			{
				// The cast assumes frequencyAdapter only ever holds FrequencyOption items.
				final String freq = ((FrequencyOption) item)
					.getValue();
				getPresenter().onFrequencySelected(freq);
			}
		});
		binding.frequencySpinner.setAdapter(frequencyAdapter);
	}

	public static void start(@NonNull final Context context, @Nullable final String paymentInstrumentId)
	{
		// The id may be null. onCreate reads it back under the same key and passes it to init
		// unchanged.
		context.startActivity(new Intent(context, CreateCryptoReserveActivity.class).putExtra("CreateCryptoReserveActivity#EXTRA_CURRENCY_ID", paymentInstrumentId));
	}

	@Override
	public void setCoinName(@NonNull final String name)
	{
		binding.coinNameText.setText(name);
	}

	@Override
	public void setWeekDaysFromResources() {
		final List<String> weekDays = Arrays.asList(getResources().getStringArray(R.array.week_days));
		setWeekDays(weekDays);
	}

	@Override
	public void onFrequencyChanged(final int frequency)
	{
		// Changes the shared static filter, so the allowed amount decimals follow the frequency
		// value handed in by the presenter.
		amountFilter.setDecimals(frequency);
		binding.setFrequency(frequency);
	}

	@Override
	@NonNull
	protected Class<CreateCryptoReserveContract> getPresenterClass() {
		return CreateCryptoReserveContract.class;
	}

	@Override
	public void showFrequencyOptions()
	{
		frequencyAdapter.setItems(buildFrequencyOptions());
		// Reports the first option to the presenter straight away, so a frequency is set before
		// the user touches the spinner.
		getPresenter().onFrequencySelected(frequencyAdapter.getItem(0).getValue());
	}

	@Override
	public void setAmountError(final boolean isError)
	{
		// Only the colour of the minimum-limit text changes, and its wording stays as it is.
		binding.minLimitText.setTextColor(ContextCompat.getColor(this, isError ? R.color.error : R.color.black_600));
	}

	@NonNull
	@Override
	public NextStep getAuthType() {
		return NextStep.PIN;
	}

	@Override
	public void onCreateSuccess()
	{
		CreateReserveSuccessActivity.start(this, R.string.crypto_reserves_create_success);
		// Finishing after the success screen starts means back does not return to this form.
		finish();
	}

	@Override
	public void setAmount(@NonNull final String amount)
	{
		binding.setAmount(amount);
	}

	@Override
	public void showMinLimit(@NonNull final String limit) {
		binding.minLimitText.setText(getString(R.string.min_limit_format, limit));
	}

	@Override
	public void showCreateFailure() {
		// Uses the same fragment tag as the duplicate-error dialog.
		OkDialog.create(this, R.string.error, R.string.crypto_reserves_create_failure).show(getSupportFragmentManager(), "ok_dialog");
	}

	@Override
	public void setCurrencyId(@NonNull final String currencyId)
	{
		binding.setCurrencyId(currencyId);
	}

	@Override
	public void setWeekDaysList(@NonNull final List<String> weekDays)
	{
		setWeekDays(weekDays);
	}

	@Override
	public void applyTriggerSettings(@NonNull final CryptoOrderPrefill prefill)
	{
		coinAdapter.setItems(prefill.getCurrencies());
		binding.coinSpinner.setSelectedItemPosition(prefill.getSelectedPosition());
		// The prefilled coin is locked, so the user cannot change it.
		binding.coinSpinner.setEnabled(false);
	}

	@Override
	public void setCoinSymbol(@NonNull final String symbol)
	{
		binding.coinSymbolText.setText(symbol);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_create_crypto_reserve);
		// The presenter is bound before anything else, so layout expressions can call it.
		binding.setPresenter(getPresenter());
		// The filter is installed before any amount can be set into the input.
		KeyboardUtils.setInputFilter(binding.amountInput, amountFilter);
		setupToolbar(R.id.toolbar, true);
		binding.currencySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(final Object item) {
				getPresenter().onCurrencySelected((Currency) item);
			}
		});
		binding.currencySpinner.setAdapter(currencyAdapter);
		binding.coinSpinner.setAdapter(coinAdapter);
		// Both methods attach their adapters before init, so presenter callbacks can fill them.
		setupFrequencySpinner();
		setupCurrencySpinner();

		// Called last, because the presenter's callbacks write into the adapters and bindings set
		// up above.
		getPresenter().init(getIntent().getStringExtra("CreateCryptoReserveActivity#EXTRA_CURRENCY_ID"));
	}

	@Override
	public void showFlatFees(@NonNull final FlatFeesResponse fees) {
		binding.setFlatFees(fees);
	}

	@Override
	public void setFrequencyPosition(final int frequencyPosition) {
		binding.setFrequencyPosition(frequencyPosition);
	}

	@Override
	public void showDuplicateError() {
		OkDialog.create(this, R.string.error, R.string.crypto_reserves_create_duplicate).show(getSupportFragmentManager(), "ok_dialog");
	}

	@Override
	public void setFee(@NonNull final BigDecimal fee)
	{
		binding.setFee(fee);
	}

	@Override
	public void setCurrencyName(@NonNull final String name)
	{
		binding.setCurrencyName(name);
	}

	@Override
	public void applyDefaultSettings(@NonNull final CryptoOrderPrefill prefill)
	{
		currencyAdapter.setItems(prefill.getCurrencies());
		// The spinner position and the binding's currency id are both set from the same prefill,
		// so they stay consistent.
		binding.currencySpinner.setSelectedItemPosition(prefill.getSelectedPosition());
		binding.setCurrencyId(prefill.getSelectedCurrencyId());
	}

	@Override
	public void setSubmitEnabled(final boolean isEnabled) {
		binding.submitButton.setEnabled(isEnabled);
		// The info text is visible only while submit is enabled.
		binding.submitInfo.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
	}

}
