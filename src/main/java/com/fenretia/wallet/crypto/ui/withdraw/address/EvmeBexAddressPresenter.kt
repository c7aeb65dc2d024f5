/*
 * Drives a crypto withdrawal address screen. It loads travel rule and destination-field rules for
 * a network, then builds a form validator over the address, custodial choice, provider,
 * destination tag and no-tag consent fields, and enables submit from the validator's combined
 * state. View callbacks push values in through setValue; the per-field validators call the
 * repository for address and tag checks, and the field callbacks render help text, errors and
 * default states. setUpFormValidator runs only inside showNetworkDetails, so values pushed before
 * that call are dropped. On proceeding, showTagInput either fetches travel rule limits first or
 * goes straight to a preview or configuration chosen by balance type.
 */
package com.fenretia.wallet.crypto.ui.withdraw.address

import activityresult.CurrencyFormatter
import activityresult.ResultProvider
import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.annotation.IdRes
import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.ValidateCryptoAddressRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexValidationResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.DestinationFieldResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.TravelRuleLimitResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.TravelRuleResponse
import com.fenretia.wallet.crypto.ui.withdraw.address.AddressFieldState.CheckBox as CheckBoxState
import com.fenretia.wallet.crypto.ui.withdraw.address.AddressFieldState.InputView as InputViewState
import com.fenretia.wallet.utils.FlowFormValidator
import app.crypto3.Balance2 as Balance
import app.crypto3.Network
import app.crypto.repository.CryptoWithdrawalRepository
import app.fxrate.StringIds
import app.fxrate.ViewIds
import java.math.BigDecimal
import java.util.regex.Pattern
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.onEach
import app.withdraw.mapper.CryptoAddressMapper
import provider.details.ProviderResult
import crypto.withdrawal.EvmeBexFieldValidation
import crypto.withdrawal.CryptoWithdrawalAddressUiState
import app.crypto.withdraw2.DestinationFieldMapper
import app.crypto.withdraw2.TravelRuleMapper
import app.withdrawal.AddressType

internal class EvmeBexAddressPresenter(
	private val resources: Resources,
	private val dispatchersProvider: ResultProvider,
	private val repository: CryptoWithdrawalRepository,
	private val previewConfigurationMapper: CryptoAddressMapper,
	private val providerDetailsUiModelMapper: TravelRuleMapper,
	private val fieldsValidationMapper: DestinationFieldMapper,
	private val travelRuleInteractor: TravelRuleLimitFetcher,
	presenterFacade: ModelProvider
): BasePresenter<WithdrawAddressScreen>(presenterFacade), EvmeBexAddressContract {

	/**
	 * Stays null until showNetworkDetails builds it, and every setter uses a safe call, so earlier
	 * input is ignored. Each showNetworkDetails call replaces it and launches another
	 * validation-state flow.
	 */
	private var formValidator: FlowFormValidator? = null

	/**
	 * Restores saved screen state. With an address, it shows the address and the empty-search
	 * state; without one, it resets the view and hides the keyboard. A null isCustodial leaves the
	 * radio group untouched. True selects Yes and shows the provider only when it is a
	 * ProviderResult.Result; false selects No.
	 */
	private fun applyUiState(uiState: CryptoWithdrawalAddressUiState) {
		with(uiState) {
			address?.let { address ->
				applyOnView {
					it.showAddressText(address)
					it.showSearchEmpty()
				}
			} ?: applyOnView {
				it.showDefaultState()
				it.dismissKeyboard()
			}
			isCustodial?.let { custodial ->
				if (custodial) {
					applyOnView { it.selectOption(ViewIds.custodialYesOption) }
					(provider as? ProviderResult.Result)?.let { providerInfo ->
						applyOnView { it.showProvider(providerInfo) }
					}
				} else
					applyOnView { it.selectOption(ViewIds.custodialNoOption) }
			}
		}
	}

	/**
	 * A null selection counts as valid, so the custodial group does not block submit until a value
	 * is stored.
	 */
	private fun isTravelRuleOptionSelected(isOptionSelected: Boolean?): Boolean =
		isOptionSelected ?: true

	private fun setUpFormValidator() {
		// Fields are registered in this order: address, travel rule, destination tag. The submit
		// button then mirrors every emission of validationState.
		formValidator = FlowFormValidator.Builder(dispatchersProvider.getResponse()).run {
			addCryptoAddressField()
			addTravelRuleFields()
			addDestinationTagFields()
			build()
		}.also {
			launchFlow(it.validationState.onEach { isValid -> applyOnView { it.setSubmitEnabled(isValid) } })
		}
	}

	@SuppressLint("SuspendFunctionWrapping")
	private fun FlowFormValidator.Builder.addCryptoAddressField(): FlowFormValidator.Builder {
		// The second argument to the callback is the validator's result. Missing data or a missing
		// network name resets the view instead of showing a message.
		addValidatedField<CryptoAddressValidationData>(
			ViewIds.cryptoAddressField,
			::validateAddressData
		) { addressData, isFilled ->
			val networkName = addressData?.network?.name
			if (addressData != null && networkName != null)
				showAddressValidation(addressData.address, networkName, isFilled)
			else applyOnView {
				it.showDefaultState()
				it.dismissKeyboard()
			}
		}
		return this
	}

	private suspend fun validateAddress(
		cryptoAddress: String,
		networkId: String,
		currencyId: String
	): Boolean {
		// Any exception from the repository is swallowed. The result then comes from the isValid
		// of a default-constructed EvmeBexValidationResponse.
		return runCatching {
			repository.validateCryptoAddress(ValidateCryptoAddressRequest(cryptoAddress, currencyId, networkId))
		}.getOrDefault(EvmeBexValidationResponse()).isValid
	}

	@SuppressLint("SuspendFunctionWrapping")
	private fun FlowFormValidator.Builder.addDestinationTagFields(): FlowFormValidator.Builder {
		// Starts with no value. The callback renders help and error text only once a non-null
		// InputViewState has been set.
		addFieldWithDefault<InputViewState>(
			ViewIds.destinationTagField,
			null,
			::validateDestinationTagInput
		) { destinationTagData: InputViewState?, isFilled ->
			if (destinationTagData != null) {
				showDestinationTagState(destinationTagData, isFilled)
			}
		}

		// Inside run, isEnabled is the check box's own flag. When the box is checked, visible and
		// valid, the view returns to its default state; otherwise an enabled box only clears the
		// error.
		addFieldWithDefault<CheckBoxState>(
			ViewIds.noDestinationTagCheckBox,
			null,
			::isDestinationTagRequired,
		) { checkBoxData: CheckBoxState?, isFilled ->
			checkBoxData?.run {
				if (checkBoxData.isChecked && checkBoxData.isVisible && isFilled)
					applyOnView { it.showDefaultState() }
				else if (isEnabled)
					applyOnView { it.hideError() }
			}
		}

		return this
	}

	// A visible consent check box that is not both checked and enabled is only valid with an entered tag
	private fun isDestinationTagRequired(checkBoxData: CheckBoxState?): Boolean =
			checkBoxData?.let {
				// Example: a box that is visible, checked and disabled still requires a non-blank
				// tag, while a box that is visible, checked and enabled passes without one.
				if (it.isVisible && !(it.isChecked && it.isEnabled))
					!getDestinationTag(formValidator).isNullOrBlank()
				else true
			} ?: true

	/**
	 * Null data or an empty address fails without a network call. Otherwise the network code and
	 * currency id go to the server check.
	 */
	private suspend fun validateAddressData(addressData: CryptoAddressValidationData?): Boolean {
		addressData?.run {
			if (address.isNullOrEmpty()) return false
			return validateAddress(address, network.code, cryptoCurrencyId)
		}
		return false
	}

	/**
	 * isFilled is the address validity here. A valid address clears help and error text; an
	 * invalid non-empty one shows the error formatted with the network name.
	 */
	private fun showAddressValidation(address: String?, networkName: String, isFilled: Boolean) {
		if (!address.isNullOrEmpty()) {
			if (isFilled)
				applyOnView {
					it.hideHelpText()
					it.hideError()
				}
			else applyOnView {
				it.showValidationError(
						resources.getString(StringIds.addressNetworkFormat, networkName)
				)
				it.showDefaultState()
				it.dismissKeyboard()
			}
		} else {
			applyOnView {
				it.hideHelpText()
				it.showDefaultState()
				it.dismissKeyboard()
			}
		}
	}

	private fun FlowFormValidator.Builder.addTravelRuleFields(): FlowFormValidator.Builder {
		// These two fields have no callbacks and only affect overall validity. A null provider and
		// a Hidden provider both pass.
		addFieldWithDefault<Boolean>(
			ViewIds.custodialOptionGroup,
			null,
			{ isOptionSelected: Boolean? -> isTravelRuleOptionSelected(isOptionSelected) },
			null
		)
		addFieldWithDefault<ProviderDisplay>(
			ViewIds.providerField,
			null,
			::isProviderValid,
			null
		)

		return this
	}

	/**
	 * Returns null when the validator is not built or the check box has no value yet.
	 * validateDestinationTagInput treats that null as unchecked.
	 */
	private fun getCheckBoxValue(validator: FlowFormValidator?): Boolean? =
		validator?.getValue<CheckBoxState>(
			ViewIds.noDestinationTagCheckBox
		)?.isChecked

	private fun getDestinationTag(validator: FlowFormValidator?): String? =
		validator?.getValue<InputViewState>(ViewIds.destinationTagField)?.value

	/**
	 * Shows progress before fetching. On success it hides progress and hands the limits on; a
	 * failure goes to handleError.
	 */
	private fun loadTravelRuleLimits(
			configuration: Balance,
			providerId: String?,
			address: String,
			destinationTag: String?,
			noDestinationTagConsent: Boolean
	) {
		applyOnView { it.showProgress() }
		launchCoroutine {
			runCatching {
				travelRuleInteractor.fetchTravelRuleLimit(configuration, providerId)
			}.onSuccess {
				applyOnView { it.hideProgress() }
				showTravelRuleLimits(it, address, providerId, destinationTag, noDestinationTagConsent, configuration)
			}.onFailure(::handleError)
		}
	}

	/**
	 * A null rule, meaning no DESTINATION_TAG entry in the mapped fields, shows nothing.
	 */
	private fun showDestinationTagValidation(validation: EvmeBexFieldValidation?) {
		validation?.run {
			applyOnView {
				it.showSupportText(resources.getString(
						StringIds.destinationTagLengthHint,
						validation.minLength,
						validation.maxLength
				))
				it.setValidations(validation)
			}
		}
	}

	private fun showDestinationTagState(
		destinationTagData: InputViewState,
		isFilled: Boolean
	) {
		var errorText: String? = null
		// Help text appears when the tag is blank or valid. Error text appears only for a
		// non-blank invalid tag. Example with min 3 and max 10: "12" gives the too-short message
		// with 3, an 11-character tag gives the too-long message with 10, and a tag of the right
		// length that fails the regex or the server check gives the generic invalid message.
		val helpText: String? = if (destinationTagData.value.isNullOrBlank() || isFilled) {
			resources.getString(
					StringIds.destinationTagLengthHint,
					destinationTagData.validation.minLength,
					destinationTagData.validation.maxLength
			)
		} else null

		if (!isFilled && !destinationTagData.value.isNullOrBlank()) {
			errorText = destinationTagData.value?.let { destinationTag ->
				when {
					destinationTag.length < destinationTagData.validation.minLength ->
						resources.getString(
								StringIds.destinationTagTooShort, destinationTagData.validation.minLength
						)

					destinationTag.length > destinationTagData.validation.maxLength ->
						resources.getString(
								StringIds.destinationTagTooLong, destinationTagData.validation.maxLength
						)

					else ->
						resources.getString(StringIds.destinationTagInvalid)

				}
			}
		}
		helpText?.run { applyOnView { it.showHelpText(helpText) } }
		errorText?.run { applyOnView { it.showErrorMessage(errorText) } }
	}

	/**
	 * First resets the helper, loading and provider views. ifEmpty turns an empty custodian list
	 * into null, so the provider list is shown only when custodians exist. Yes is preselected only
	 * when no choice was saved.
	 */
	private fun showNetworkSelectorState(
		network: Network,
		travelRule: TravelRuleResponse?,
		isCustodial: Boolean?
	) {
		applyOnView {
			it.showHelperText(resources.getString(StringIds.addressNetworkFormat, network.name))
			it.showLoading()
			it.showNoProviders()
			it.hideProgress()
		}
		travelRule?.custodians?.ifEmpty { null }?.let {
			val providers = providerDetailsUiModelMapper.mapTravelRule(travelRule)
			applyOnView {
				it.showNetworkSelector()
				it.showProviderList(providers)
				it.hideSearch()
			}
			if (isCustodial == null)
				applyOnView { it.selectOption(ViewIds.custodialYesOption) }
		}
	}

	private fun showTravelRuleLimits(
		limits: TravelRuleLimitResponse?,
		cryptoAddress: String,
		custodianId: String?,
		destinationTag: String?,
		noDestinationTagConsent: Boolean,
		configuration: Balance
	) {
		// If both amount and currency are present, a warning shows the formatted limit. If exactly
		// one is present, a general error is shown and logged. A null response, or one with
		// neither value, continues to the preview.
		if (limits != null && (limits.limitAmount != null || limits.limitCurrency != null)) {
			if (limits.limitAmount != null && limits.limitCurrency != null)
				showLimitsError(
						limits.limitAmount!!,
						limits.limitCurrency!!
				)
			else showInvalidParametersError()
		} else validateAndShowTravelRule(cryptoAddress, custodianId, destinationTag, noDestinationTagConsent, configuration)
	}

	private fun showLimitsError(amount: BigDecimal, currency: String) {
		val formattedLimit = CurrencyFormatter.formatCurrencyWithCode(amount, currency)
		val message = resources.getString(StringIds.travelRuleLimitMessage, formattedLimit)
		applyOnView { it.showWarning(message) }
	}

	private fun showInvalidParametersError() {
		applyOnView { it.showGeneralError() }
		analyticsTracker.logError(
				IllegalStateException("Invalid combination of null and non null parameters.")
		)
	}

	/**
	 * Keyed by AddressType; showNetworkDetails reads only the DESTINATION_TAG entry.
	 */
	private fun mapDestinationFields(fields: List<DestinationFieldResponse>): Map<AddressType, EvmeBexFieldValidation> =
		fieldsValidationMapper.mapFieldRules(fields)

	/**
	 * Only a Shown provider with a null or empty value fails validation.
	 */
	private fun isProviderValid(providerState: ProviderDisplay?): Boolean =
		when (providerState) {
			is ProviderDisplay.Shown -> !providerState.value.isNullOrEmpty()
			ProviderDisplay.Hidden -> true
			null -> true
		}

	private fun validateAndShowTravelRule(
		cryptoAddress: String,
		custodianId: String?,
		destinationTag: String?,
		noDestinationTagConsent: Boolean,
		configuration: Balance
	) {
		// A fiat balance leads to the preview built by toAddressConfig. A crypto balance leads to
		// the configuration built by toBasicAddressConfig.
		when (configuration) {
			is Balance.FiatBalance -> {
				val config = previewConfigurationMapper.toAddressConfig(configuration, cryptoAddress, custodianId, destinationTag, noDestinationTagConsent)
				applyOnView { it.showPreview(config) }
			}
			is Balance.CryptoBalance -> {
				val config = previewConfigurationMapper.toBasicAddressConfig(configuration, cryptoAddress, custodianId, destinationTag, noDestinationTagConsent)
				applyOnView { it.showConfiguration(config) }
			}
		}
	}

	private suspend fun validateDestinationTag(
		networkCode: String,
		currencyCode: String,
		address: String,
		tag: String
	): Boolean {
		// Same fallback as validateAddress: an exception yields the default response's isValid.
		return runCatching {
			repository.validateDestinationTag(networkCode, currencyCode, address, tag)
		}.getOrDefault(EvmeBexValidationResponse()).isValid
	}

	/**
	 * A null or hidden input is valid. A blank visible tag is valid only when the consent box is
	 * checked, and a null consent value counts as unchecked. A non-blank tag must fit the length
	 * range, fully match the regex, and pass the server check. The pattern is compiled on every
	 * call.
	 */
	private suspend fun validateDestinationTagInput(
		validationData: InputViewState?
	): Boolean {
		validationData?.run {
			if (isVisible) {
				val tag = value
				if (tag.isNullOrBlank()) {
					val isConsentChecked = getCheckBoxValue(formValidator)

					return isConsentChecked == true
				}

				return with(validation) {
					if (tag.length in minLength..maxLength) {
						val pattern = Pattern.compile(regex)
						if (pattern.matcher(tag).matches())
							validateDestinationTag(
									networkCode,
									currencyCode,
									address,
									tag
							)
						else false
					} else {
						false
					}
				}
			}
			return true
		}
		return true
	}

	override fun showNetworkDetails(
		network: Network,
		cryptoCurrencyCode: String,
		uiState: CryptoWithdrawalAddressUiState,
	) {
		applyOnView { it.showProgress() }
		setUpFormValidator()

		// The travel rule is fetched first; the destination fields are then fetched in an async
		// child and awaited. A failure in either call leaves coroutineScope and is caught by
		// runCatching, which hands it to handleError.
		launchCoroutine {
			runCatching {
				coroutineScope {
					val travelRule = repository.getTravelRule()
					val fieldsDeferred = async { repository.getDestinationFields(cryptoCurrencyCode, network.code) }
					travelRule to mapDestinationFields(fieldsDeferred.await())
				}
			}.onSuccess { (travelRule, fields) ->
				showNetworkSelectorState(
						network = network,
						travelRule = travelRule,
						isCustodial = uiState.isCustodial
				)
				// applyUiState runs last, so the saved address and custodial choice are applied
				// after the default selector views are set.
				showDestinationTagValidation(fields[AddressType.DESTINATION_TAG])
				applyUiState(uiState)
			}.onFailure(::handleError)
		}
	}

	override fun showAddress(enteredAddress: String?, configuration: Balance) {
		// Bundles the address with the balance's network and currency id. The validator then runs
		// validateAddressData on it.
		formValidator?.setValue(
			ViewIds.cryptoAddressField,
			CryptoAddressValidationData(
					address = enteredAddress,
					network = configuration.coinNetworkModel.network,
					cryptoCurrencyId = configuration.coinNetworkModel.cryptoCurrency.id
			)
		)
		enteredAddress?.let { address -> applyOnView { it.showAddressValue(address) } }
	}

	override fun setAddressLengthLimits(minLength: Int, maxLength: Int) {
		applyOnView {
			it.showWarning(resources.getString(
					StringIds.addressLengthHint,
					minLength,
					maxLength
			))
		}
	}

	override fun showTagInput(
		configuration: Balance,
		uiState: CryptoWithdrawalAddressUiState,
		destinationTag: String?,
		noDestinationTagConsent: Boolean
	) {
		// The custodian id is taken only from a ProviderResult.Result. A null address becomes an
		// empty string.
		val custodianId = (uiState.provider as? ProviderResult.Result)?.id
		val cryptoAddress = uiState.address.orEmpty()

		// If a custodial choice has been made, limits are fetched before the preview; if not, the
		// preview is shown directly.
		if (uiState.isCustodial != null)
			loadTravelRuleLimits(configuration, custodianId, cryptoAddress, destinationTag, noDestinationTagConsent)
		else
			validateAndShowTravelRule(cryptoAddress, custodianId, destinationTag, noDestinationTagConsent, configuration)
	}

	override fun showEmptyState() {
		applyOnView {
			it.showInfo(StringIds.travelRuleInfoTitle, StringIds.travelRuleInfoMessage)
		}
	}

	/**
	 * Returns Unit when the validator is not built yet.
	 */
	override fun setProvider(provider: ProviderDisplay) =
		formValidator?.setValue(ViewIds.providerField, provider) ?: Unit

	override fun renderInputState(inputViewData: InputViewState, checkBoxData: CheckBoxState) {
		inputViewData.validation
		formValidator?.setValue(ViewIds.destinationTagField, inputViewData)
		// The consent check box value is updated only when a non-blank tag is entered.
		if (!inputViewData.value.isNullOrBlank())
			formValidator?.setValue(ViewIds.noDestinationTagCheckBox, checkBoxData)
	}

	override fun clearErrors() {
		applyOnView { it.clearInput() }
	}

	/**
	 * Unknown ids change no views. The Boolean is stored for every id, regardless of which button
	 * was passed.
	 */
	override fun setRadioOption(@IdRes radioButtonId: Int, isOptionSelected: Boolean) {
		when (radioButtonId) {
			ViewIds.custodialYesOption -> applyOnView {
				it.showProviderSection()
				it.setCustodialMode(true)
			}

			ViewIds.custodialNoOption -> applyOnView {
				it.hideDestinationTagField()
				it.setCustodialMode(false)
			}
		}

		formValidator?.setValue(
				ViewIds.custodialOptionGroup,
				isOptionSelected
		)
	}

	override fun hideDestinationTag() {
		applyOnView {
			it.showInfo(StringIds.destinationTagInfoTitle, StringIds.destinationTagInfoMessage)
		}
	}

	/**
	 * Storing a new CheckBoxState makes the validator re-run isDestinationTagRequired for the
	 * check box field.
	 */
	override fun setCheckBoxState(isChecked: Boolean, isVisible: Boolean, isEnabled: Boolean) {
		formValidator?.setValue(
				ViewIds.noDestinationTagCheckBox,
				CheckBoxState(isVisible = isVisible, isEnabled = isEnabled, isChecked = isChecked)
		)
	}

	override fun showProviderSearchResult(providerSearchResult: ProviderResult) {
		// A None result leaves the view unchanged.
		when (providerSearchResult) {
			ProviderResult.None -> {}
			is ProviderResult.Result -> applyOnView { it.showProvider(providerSearchResult) }
		}
	}

	// The error dialog's action closes the address screen.
	override fun onDialogCancelled() {
		applyOnView { it.refreshView() }
	}

	/**
	 * The network supplies its name for the error message and its code for the validation request.
	 */
	data class CryptoAddressValidationData(
		val address: String?,
		val network: Network,
		val cryptoCurrencyId: String
	)

	companion object
}
