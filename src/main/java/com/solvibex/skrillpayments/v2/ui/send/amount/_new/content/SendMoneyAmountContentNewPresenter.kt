/*
 * Drives a send-money amount screen by loading transfer options for a sender and recipient pair
 * and turning typed amounts into debounced preview requests. The initialize method resets the
 * view, then loadOptions fetches options on an IO thread and hands the result to onOptionsLoaded
 * or onOptionsLoadError on the main thread. onRecipientSelected must run before amounts are
 * previewed, because it creates the subject that onAmountChanged feeds. That subject is the shared
 * state between these paths, and onViewStopped clears it. Subclasses decide which amounts count as
 * valid through isAmountInRange.
 */
package com.solvibex.skrillpayments.v2.ui.send.amount._new.content

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.send.SendMoneyRepository2
import com.solvibex.skrillpayments.utils.AnalyticsEvents
import activityresult.DecimalInputFilter
import com.solvibex.skrillpayments.v2.data.model.Currency
import com.solvibex.skrillpayments.v2.data.model.send.OptionsV2
import com.solvibex.skrillpayments.v2.data.model.send.SendPreviewRequest
import com.solvibex.skrillpayments.v2.data.model.send.SendPreviewResponseV2
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import com.solvibex.skrillpayments.v2.ui.send.amount.content.SenderData
import com.solvibex.skrillpayments.v2.ui.send.contact.RecipientContact
import com.solvibex.skrillpayments.v2.ui.send.input.amount.AmountInputCallback
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

abstract class SendMoneyAmountContentNewPresenter<V : SendMoneyAmountContentView, VS>(tracker: Tracker,
        private val sendMoneyRepo: SendMoneyRepository2) :
        BasePresenter<V>(tracker), SendMoneyAmountContentPresenter<V, VS>, AmountInputCallback {

    /**
     * Null until onRecipientSelected builds a preview pipeline, and null again after
     * onViewStopped; while it is null, amount changes never reach the preview request.
     */
    private var debounceSubject: PublishSubject<BigDecimal>? = null

    override fun showDialog(titleResId: Int, messageResId: Int) {
        view { showMessageDialog(titleResId, messageResId) }
    }

    override fun onAmountChanged(amount: BigDecimal?, minAmount: BigDecimal, maxAmount: BigDecimal) {
        // Each change first drops any shown preview back to Idle, so a stale result never stays
        // next to a new amount; a null amount leaves the displayed send amount untouched.
        view { amount?.let { showSendAmount(it) }; showPreviewState(SendMoneyAmountContentState.Idle) }

        // A preview is requested only when the subclass accepts the amount and a pipeline exists;
        // otherwise the preview stays Idle from the step above.
        if (isAmountInRange(amount, minAmount, maxAmount) && debounceSubject != null) {
            view { showPreviewState(SendMoneyAmountContentState.InProgress); stopActivity() }
            // The zero fallback is reached only if isAmountInRange accepts a null amount.
            debounceSubject!!.onNext(amount ?: BigDecimal.ZERO)
        } else {
            view { stopActivity() }
        }
    }

    override fun showErrorMessage(messageResId: Int) {
        view {
            showMessageError(messageResId)
        }
    }

    override fun clearMessage() {
        view {
            onMessageAdded(null)
        }
    }

    override fun onError(throwable: Throwable) {
        handleError(throwable)
    }

    override fun onMessageAdded(message: String) {
        // Only non-empty messages are tracked, but the view is told about every message, including
        // an empty one.
        if (message.isNotEmpty()) {
            trackEvent("send_money_amount_message_added")
        }

        view {
            onMessageAdded(message)
        }
    }

    override fun onMessageValidated(message: String?) {
        // A null or empty message clears the validated text and shows the success state; any other
        // text is stored and summarised.
        if (message.isNullOrEmpty()) {
            view {
                setValidatedMessage(null)
                showMessageSuccess()
            }
        } else {
            view {
                setValidatedMessage(message)
                showMessageSummary(message)
            }
        }
    }

    /**
     * Overrides must call super so the loading indicator is hidden and the error state is shown.
     */
    @CallSuper
    protected open fun onOptionsLoadError(throwable: Throwable, senderData: SenderData, decimalPlaces: Int) {
        view {
            hideLoading()
            showOptionsState(SendMoneyAmountContentState.LoadingState(throwable))
            stopActivity()
        }
    }

    override fun onViewStarted(owner: LifecycleOwner) {
        super.onViewStarted(owner)

        view {
            setupView()
        }
    }

    override fun onViewStopped() {
        super.onViewStopped()
        // Later amount changes are not previewed until onRecipientSelected creates a new subject.
        debounceSubject = null
    }

    /**
     * Overrides must call super, which hides loading, shows the options and may prefill the
     * amount.
     */
    @CallSuper
    protected open fun onOptionsLoaded(options: OptionsV2, senderData: SenderData, recipientDataAmount: BigDecimal?,
                                       recipientCurrencyDecimalPlaces: Int) {
        view {
            hideLoading()
            showSavedBeneficiaryEmail()
            showOptionsState(SendMoneyAmountContentState.Data(options))
            stopActivity()
        }

        // compareTo ignores scale, so 0.00 counts as zero and is not prefilled, while 5.5 is
        // prefilled.
        if (recipientDataAmount != null && recipientDataAmount.compareTo(BigDecimal.ZERO) > 0) {
            view {
                prefillSendAmount(recipientDataAmount)
            }
        }
    }

    protected fun loadOptions(senderData: SenderData, recipientData: RecipientData, recipientCurrency: Currency) {
        view {
            showLoading()
            showOptionsState(SendMoneyAmountContentState.InProgress)
            stopActivity()
        }

        // The options request runs on the IO scheduler and both callbacks run on the main thread,
        // with the recipient currency's decimal places passed through to them.
        val disposable =
                sendMoneyRepo.getOptions(recipientData.recipient, recipientCurrency.id, senderData.currency.id)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe({
                            onOptionsLoaded(
                                    it,
                                    senderData,
                                    recipientData.amount,
                                    recipientCurrency.decimalPlaces
                            )
                        },
                           {
                               onOptionsLoadError(
                                       it,
                                       senderData,
                                       recipientCurrency.decimalPlaces
                               )
                           }
                        )

        // The subscription is registered with BasePresenter rather than held here.
        addDisposable(disposable)
    }

    private fun requestPreview(senderAccountId: Long, recipientContact: RecipientContact,
                               recipientCurrencyId: String) {
        // Each call builds a fresh subject and subscription, and the newest one replaces any
        // earlier subject in debounceSubject.
        val subject: PublishSubject<BigDecimal> = PublishSubject.create()

        // Only the last amount entered within the debounce window is previewed; errors are shown and the stream restarts
        val disposable = subject.debounce(750, TimeUnit.MILLISECONDS)
                .flatMapSingle { amount ->
                    sendMoneyRepo.getSendPreview(
                            SendPreviewRequest(senderAccountId, recipientContact, recipientCurrencyId, amount),
                            true
                    )
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError { onPreviewErrorHandler(it) }
                .retry()
                .subscribe { onPreviewSuccessHandler(it) }

        addDisposable(disposable)

        // The subject is published only after its subscriber is attached, because a PublishSubject
        // drops items emitted while it has no subscribers.
        debounceSubject = subject
    }

    /**
     * Resets amounts, limits, the input filter, the currency and both state panels before any
     * options or preview load; overrides must call super.
     */
    @CallSuper
    override fun initialize(senderData: SenderData, recipientData: RecipientData) {
        view {
            showAmounts(BigDecimal.ZERO, BigDecimal.ZERO)
            showSendAmountLimit(recipientData, senderData)
            // The filter limits typed decimals to the recipient currency's decimal places.
            showAmountDecimalPlaces(DecimalInputFilter(10, recipientData.currency.decimalPlaces))
            showAmountCurrency(recipientData.currency.id)
            showOptionsState(SendMoneyAmountContentState.Idle)
            showPreviewState(SendMoneyAmountContentState.Idle)
        }

        // Follows the same rule as onMessageValidated, so an empty initial message shows the
        // success state.
        if (recipientData.message.isNullOrEmpty()) {
            view {
                showMessageSuccess()
            }
        } else {
            view {
                showMessageSummary(recipientData.message)
            }
        }
    }

    /**
     * Shows the preview error state; the retry in requestPreview then resubscribes, so the next
     * debounced amount still produces a request.
     */
    private fun onPreviewErrorHandler(throwable: Throwable) {
        view {
            showPreviewState(SendMoneyAmountContentState.LoadingState(throwable))
            stopActivity()
        }
    }

    /**
     * Replaces the InProgress state set in onAmountChanged with the preview data.
     */
    private fun onPreviewSuccessHandler(sendPreview: SendPreviewResponseV2) {
        view {
            showPreviewState(SendMoneyAmountContentState.Data(sendPreview))
            stopActivity()
        }
    }

    /**
     * Decides which amounts start a preview request; it may receive a null amount.
     */
    protected abstract fun isAmountInRange(amount: BigDecimal?, minAmount: BigDecimal, maxAmount: BigDecimal): Boolean

    protected fun trackEvent(eventName: String) {
        AnalyticsEvents.track(tracker, eventName)
    }

    override fun showSenderAndRecipient(senderData: SenderData, recipientData: RecipientData) {
        view {
            showSelectedContactEmail(senderData.account, recipientData)
        }
    }

    /**
     * Every selection starts a new debounced preview pipeline for this sender account, contact and
     * currency.
     */
    override fun onRecipientSelected(senderAccountId: Long, recipientContact: RecipientContact,
                                     recipientCurrencyId: String) {
        requestPreview(senderAccountId, recipientContact, recipientCurrencyId)
    }

    companion object
}
