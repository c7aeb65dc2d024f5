/*
 * Drives the new-contact step of sending money: it validates a typed phone or email, rejects the
 * user's own contact, and either moves on to amount entry or shows an inline error. A debounced
 * FormValidator, built in init, receives values through fillContactForm and calls back with a
 * verdict. The view is touched only by posting action objects through postAction. Recipients
 * chosen elsewhere come in through onRecipientSelected: mobile numbers are first matched against
 * known country dial prefixes, and both mobile and email recipients then load send options before
 * being selected. Subclasses decide whether phone input is accepted at all.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.analytics.AnalyticsEvents
import analytics.AnalyticsHub as Tracker
import session.CountryRepository
import app.p2p.repository.SendMoneyRepository
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.Currency
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferEligibilityResolver
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import com.solvibex.skrillpayments.v2.ui.send.common.VerificationType
import com.solvibex.skrillpayments.v2.ui.send.common.callback.AmountInputCallback
import com.solvibex.skrillpayments.v2.ui.send.recipient.model.ContactType
import com.fenretia.wallet.utils.FormValidator
import com.fenretia.wallet.utils.TextUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class SendMoneyNewContactPresenter<V : SendMoneyNewContactView>(
    tracker: Tracker,
    private val countryRepository: CountryRepository,
    private val sendMoneyRepository: SendMoneyRepository,
    private val sessionStorage: SessionStorage,
    private val moneyTransferEligibilityResolver: MoneyTransferEligibilityResolver,
) : BasePresenter<V>(tracker), SendMoneyNewContactPresenterApi<V>, AmountInputCallback {

    /**
     * Assigned in init, so it is ready before fillContactForm or observeFormValidity use it.
     */
    private lateinit var formValidator: FormValidator

    init {
        initFormValidator()
    }

    /**
     * Read by isValidNewContact; when it returns false, only emails count as valid new contacts.
     */
    protected abstract fun isPhoneInputEnabled(): Boolean

    override fun onViewStarted(owner: LifecycleOwner) {
        super.onViewStarted(owner)
        observeFormValidity()
    }

    override fun resetForm() {
        postAction(ResetFormAction)
    }

    override fun fillContactForm(contactName: String, contactValue: String, currency: Currency) {
        // Old errors are cleared before the new value enters the debounced validator, whose
        // callback then posts a fresh error or proceeds.
        postAction(ClearErrorsAction)
        formValidator.setValue(
            R.id.et_contact_value,
            ContactData(contactName, contactValue, currency)
        )
    }

    /**
     * When the resolver reports the user as not eligible, a cannot-send dialog is shown instead of
     * navigating.
     */
    override fun checkTransferEligibility() {
        if (moneyTransferEligibilityResolver.isEligible()) {
            postAction(NavigateToSendAction)
        } else {
            showErrorDialog(
                R.string.error,
                R.string.p2p_cant_send_to_this_person_dialog_message
            )
        }
    }

    /**
     * Overrides must call super so that the progress indicator is hidden after a failed options
     * load.
     */
    @CallSuper
    protected open fun onOptionsError(throwable: Throwable) {
        postAction(HideProgressAction)
    }

    private fun initFormValidator() {
        // Contact input is validated after a 200 ms debounce
        formValidator = FormValidator.Builder(200L, Schedulers.computation())
            .bindField(
                R.id.et_contact_value,
                { contactData: ContactData? -> isValidNewContact(contactData) },
                { contactData: ContactData?, isValid: Boolean ->
                    if (isValid && contactData != null) {
                        // Reaching here means isValidNewContact passed, so the value is a new
                        // phone or email and not the user's own.
                        proceedWithContact(contactData)
                    } else {
                        // Null or invalid input goes to validateContactData, which picks the error
                        // to show.
                        validateContactData(contactData)
                    }
                }
            )
            .build()
    }

    /**
     * Subscribes to the validator's validity stream without handlers while the view is started;
     * the subscription is registered through addDisposable.
     */
    private fun observeFormValidity() {
        formValidator.validity()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .also { addDisposable(it) }
    }


    /**
     * Null selections are ignored. Contact types other than mobile and email post the loading
     * action and then do nothing more.
     */
    override fun onRecipientSelected(recipientData: RecipientData?) {
        if (recipientData != null) {
            postAction(ShowLoadingAction)
            when (recipientData.contact.type) {
                ContactType.MOBILE_NUMBER -> selectMobileRecipient(recipientData)
                ContactType.EMAIL -> selectEmailRecipient(recipientData)
                else -> Unit
            }
        }
    }

    private fun selectMobileRecipient(args: RecipientData) {
        // The predicate runs on the main thread because map follows observeOn. A true result means
        // the number starts with a known dial prefix.
        countryRepository
            .countries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(StartsWithCountryCodePredicate(args))
            .subscribe({
                if (it) {
                    loadRecipientOptions(args)
                } else {
                    postAction(ShowCountryCodeErrorAction)
                }
            }) {
                handleError(it)
            }
            .also { addDisposable(it) }
    }

    private fun selectEmailRecipient(args: RecipientData) {
        loadRecipientOptions(args)
    }

    /**
     * Fetches send options for the contact, passing its currency id for both currency arguments.
     * The loaded result is not used: success leads to selectManually, and failure goes to
     * onOptionsError.
     */
    private fun loadRecipientOptions(args: RecipientData) {
        sendMoneyRepository
            .loadOptions(
                args.contact,
                args.currency.id,
                args.currency.id,
                true
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ selectManually(args) }, {
                onOptionsError(it)
            })
            .also { addDisposable(it) }
    }

    private fun selectManually(args: RecipientData) {
        trackEvent("send_money_contact_selected_manually")
        postAction(SelectRecipientAction(args))
    }

    private fun trackEvent(eventName: String) {
        AnalyticsEvents.track(tracker, eventName)
    }

    override fun showErrorDialog(titleResId: Int, messageResId: Int) {
        postAction(ShowErrorDialogAction(titleResId, messageResId))
    }

    override fun showMessage(messageResId: Int) {
        postAction(ShowMessageAction(messageResId))
    }

    override fun onError(throwable: Throwable) = handleError(throwable)

    /**
     * Picks which error to post for input that failed validation. A phone-shaped value without a
     * leading plus gets the add-country-code error, and one equal to the user's phone gets the
     * own-number error. The raw value is separately compared with the user's email.
     * ShowInvalidContactAction is posted only when none of these fired, including for null input.
     * Example: if normalizing leaves 12345678, it matches PHONE_NUMBER_REGEX but lacks a plus, so
     * only the add-country-code error is posted.
     */
    private fun validateContactData(contactData: ContactData?) {
        var isValidContact = true
        if (contactData != null) {
            contactData.contactValue?.let {
                val phoneNumber = VerificationType.normalizePhone(it)
                if (phoneNumber.matches(PHONE_NUMBER_REGEX)) {
                    if (!phoneNumber.startsWith("+")) {
                        postAction(ShowAddCountryCodeErrorAction)
                        isValidContact = false
                    }
                    if (isOwnPhone(phoneNumber)) {
                        postAction(ShowOwnNumberErrorAction)
                        isValidContact = false
                    }
                }
                if (isOwnEmail(it)) {
                    isValidContact = false
                    postAction(ShowOwnContactErrorAction)
                }
            }
        }
        if (isValidContact) {
            postAction(ShowInvalidContactAction)
        }
    }

    private fun proceedWithContact(contactData: ContactData) {
        // A value passing isNewPhone is normalized as a phone and anything else as an email. The
        // normalized value is the name passed to ProceedToAmountAction.
        val contactValue = if (isNewPhone(contactData.contactValue)) {
            VerificationType.normalizePhone(contactData.contactValue)
        } else {
            VerificationType.normalizeEmail(contactData.contactValue)
        }
        postAction(ProceedToAmountAction(contactValue, contactData))
    }

    private fun isNotOwnPhone(phoneNumber: String) = !isOwnPhone(phoneNumber)

    private fun isNotOwnEmail(email: String) = !isOwnEmail(email)

    /**
     * Both sides are compared after phone normalization. With no stored phone the right side is
     * null, so the result is false.
     */
    private fun isOwnPhone(phoneNumber: String): Boolean {
        return VerificationType.normalizePhone(phoneNumber) == sessionStorage.getOwnPhone()
            ?.let(VerificationType::normalizePhone)
    }

    /**
     * True only when the normalized value is not the user's own phone and is a plus followed by 6
     * to 24 digits.
     */
    private fun isNewPhone(phoneNumber: String): Boolean {
        val cleanPhoneNumber = VerificationType.normalizePhone(phoneNumber)
        return isNotOwnPhone(cleanPhoneNumber) && cleanPhoneNumber.matches(
            INTERNATIONAL_PHONE_REGEX
        )
    }

    /**
     * Both sides are compared after email normalization. With no stored email the result is false.
     */
    private fun isOwnEmail(email: String): Boolean {
        return VerificationType.normalizeEmail(email) == sessionStorage.getOwnEmail()
            ?.let(VerificationType::normalizeEmail)
    }

    private fun isNewEmail(email: String): Boolean {
        val cleanEmail = VerificationType.normalizeEmail(email)
        return isNotOwnEmail(cleanEmail) && TextUtils2.isValidEmail(cleanEmail)
    }

    /**
     * Null input is never valid; with phone input disabled, only a new email passes.
     */
    private fun isValidNewContact(contact: ContactData?): Boolean {
        return if (contact != null) {
            if (isPhoneInputEnabled()) {
                isNewPhone(contact.contactValue) || isNewEmail(contact.contactValue)
            } else {
                isNewEmail(contact.contactValue)
            }
        } else {
            false
        }
    }

    /**
     * Form value carried through the validator. The derived names are computed lazily once per
     * instance, splitting the trimmed name at its first space. For example, " Ana Maria Lopez "
     * gives trimmedName Ana and compactName Maria Lopez, while a single word gives an empty
     * compactName.
     */
    internal data class ContactData(
        val contactName: String,
        val contactValue: String,
        val currency: Currency,
    ) {
        val trimmedName by lazy {
            contactName.trim().substringBefore(" ")
        }

        val compactName by lazy {
            contactName.trim().substringAfter(" ", "")
        }
    }

    companion object {
        /**
         * Full international form: a plus followed by 6 to 24 digits, so +441234 passes and 441234
         * does not.
         */
        private val INTERNATIONAL_PHONE_REGEX = "^[+]\\d{6,24}\$".toRegex()
        /**
         * Looser shape used to decide whether input looks like a phone: an optional plus followed
         * by 3 to 24 digits.
         */
        private val PHONE_NUMBER_REGEX = "^\\+?\\d{3,24}\$".toRegex()
    }

}
