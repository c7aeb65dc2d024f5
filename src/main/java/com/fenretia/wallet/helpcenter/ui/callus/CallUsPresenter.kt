/*
 * Runs the call-us screen. It takes a phone-number list passed in, or fetches one from the
 * repository when none is usable. It maps the list to UI items and shows them with a waiting-time
 * message, or shows an empty state. Fetching the list shows progress first and sends failures to
 * handleError, while a failed getWaitTime only turns into null.
 */
package com.fenretia.wallet.helpcenter.ui.callus

import com.fenretia.wallet.base.ui.BasePresenter
import app.helpcenter5.CallUsContract
import app.helpcenter5.CallUsView
import app.auth3.ModelProvider
import feature.helpcenter.callus.CallUsRepository
import helpcenter.waiting.PhoneNumberUiMapper
import helpcenter.waiting.WaitingTimeTextMapper
import app.helpcenter4.PhoneNumberItems
import support.callus.CallUsItemUiModel

class CallUsPresenter(
    presenterFacade: ModelProvider,
    private val callUsRepository: CallUsRepository,
    private val callUsItemUiMapper: PhoneNumberUiMapper,
    private val callUsInfoTextMapper: WaitingTimeTextMapper,
) : BasePresenter<CallUsView>(presenterFacade), CallUsContract {

    override fun showCallUsItem(callUsItem: CallUsItemUiModel) {
        // With a callerId, two commas follow the number before it, e.g. number 555 and callerId 12
        // give "tel:555,,12"; without one the result is "tel:555".
        val callUsNumber = callUsItem.callerId?.let {
            "tel:${callUsItem.phoneNumber},,${it}"
        } ?: run {
            "tel:${callUsItem.phoneNumber}"
        }
        applyOnView { dialPhoneNumber(callUsNumber) }
    }

    /**
     * When calls are possible the number is copied; otherwise the view only hides its loading
     * state.
     */
    override fun showCallAvailability(canMakeCalls: Boolean, phoneNumber: String) {
        if (canMakeCalls) {
            applyOnView { copyPhoneNumber(phoneNumber) }
        } else {
            applyOnView { hideLoading() }
        }
    }

    override fun showPhoneNumbers(phoneNumberItems: PhoneNumberItems?) {
        // Fetch again when nothing was passed in or the passed list is empty
        if (phoneNumberItems?.phoneNumbers?.isEmpty() != true && phoneNumberItems != null) {
            // This branch is also taken when phoneNumberItems is non-null but its phoneNumbers is
            // null, since null != true holds.
            initWithPreFetchedData(phoneNumberItems)
            return
        }
        initWithoutPreFetchedData()
    }

    private fun initWithoutPreFetchedData() {
        applyOnView { showProgress() }
        launchCoroutine {
            // A failed wait-time call yields null, so the number list is still shown.
            val waitTime = runCatching {
                callUsRepository.getWaitTime()
            }.getOrNull()
            runCatching {
                callUsRepository.getPhoneNumbers()
            }.onSuccess {
                displayPhoneNumbers(it, waitTime)
            }.onFailure { error ->
                handleError(error)
            }
        }
    }

    private fun initWithPreFetchedData(phoneNumberItems: PhoneNumberItems) {
        launchCoroutine {
            val waitTime = runCatching {
                callUsRepository.getWaitTime()
            }.getOrNull()
            displayPhoneNumbers(phoneNumberItems, waitTime)
        }
    }

    private fun displayPhoneNumbers(phoneNumbersData: PhoneNumberItems, callerId: Long?) {
        val items = callUsItemUiMapper.mapToPhoneNumberUi(phoneNumbersData.phoneNumbers, callerId)
        // The message shown comes from the list's own waitingTime, not from the getWaitTime
        // result.
        val waitingTime = phoneNumbersData.waitingTime
        if (items.isNotEmpty()) {
            applyOnView {
                showCallUsItems(items)
                showLoading()
            }
            showWaitingTime(waitingTime)
        } else {
            applyOnView { showEmptyState() }
        }
        // Progress is hidden whether items or the empty state were shown.
        applyOnView { hideProgress() }
    }

    private fun showWaitingTime(waitingTime: Int) {
        val waitingTimeMessage = callUsInfoTextMapper.getWaitingTimeMessage(waitingTime)
        applyOnView {
            showMessage(waitingTimeMessage)
        }
    }

    companion object
}
