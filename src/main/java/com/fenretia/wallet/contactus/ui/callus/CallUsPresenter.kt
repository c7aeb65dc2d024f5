/*
 * Loads the support phone numbers and an optional caller id, maps them into items and info text
 * for the view, and drives calling through the view. The init method shows loading, then reads the
 * caller id and the numbers. If the numbers load, the items are shown, or an empty state when
 * there are none; if loading fails, the error goes to handleError. A click builds a tel: URI and
 * asks the view to request a call, and the permission result then places the call or shows a
 * message.
 */
package com.fenretia.wallet.contactus.ui.callus

import com.fenretia.wallet.base.ui.BasePresenter
import repository.CallUsRepository
import model.PhoneNumbersData
import contract.CallUsPresenterContract
import contract.CallUsView
import mapper.CallUsInfoTextMapper
import mapper.CallUsItemUiMapper
import uimodel.CallUsItem
import app.auth3.ModelProvider as PresenterFacade

class CallUsPresenter(
    presenterFacade: PresenterFacade,
    private val callUsRepository: CallUsRepository,
    private val callUsItemUiMapper: CallUsItemUiMapper,
    private val callUsInfoTextMapper: CallUsInfoTextMapper
) : BasePresenter<CallUsView>(presenterFacade), CallUsPresenterContract {

    companion object

    private fun showInfoText(waitingTime: Int) {
        val infoText = callUsInfoTextMapper.map(waitingTime)
        applyOnView { setInfoText(infoText) }
    }

    /**
     * Loading is hidden on both paths. The info text is set only when at least one item exists.
     */
    private fun showCallUsItems(phoneNumbers: PhoneNumbersData, callerId: Long?) {
        val items = callUsItemUiMapper.map(phoneNumbers.numbers, callerId)
        val waitingTime = phoneNumbers.waitingTime
        if (items.isEmpty()) {
            applyOnView { showNoPhoneNumbers() }
        } else {
            applyOnView {
                showCallUsItems(items)
                showCallUsContent()
            }
            showInfoText(waitingTime)
        }
        applyOnView { hideLoading() }
    }

    /**
     * For example, number 123 with caller id 45 gives "tel:123,,45", and with no caller id it
     * gives "tel:123".
     */
    override fun onCallUsItemClicked(callUsItem: CallUsItem) {
        // The commas make the dialer pause before it enters the caller id.
        val phoneNumber =
            if (callUsItem.callerId != null) "tel:${callUsItem.phoneNumber},,${callUsItem.callerId}"
            else "tel:${callUsItem.phoneNumber}"
        applyOnView {
            requestCall(phoneNumber)
        }
    }

    /**
     * When permission is refused, the number is not used and only a message is shown.
     */
    override fun onCallPermissionResult(canMakeCalls: Boolean, phoneNumber: String) {
        if (canMakeCalls) {
            applyOnView {
                makeCall(phoneNumber)
            }
        } else {
            applyOnView {
                showCannotMakeCalls()
            }
        }
    }

    override fun init() {
        applyOnView { showLoading() }
        fetchData {
            // A failed caller-id lookup becomes null, so the numbers still load without it.
            val callerId = runCatching { callUsRepository.getCallerId() }.getOrNull()
            runCatching { callUsRepository.getPhoneNumbers() }
                .onSuccess { showCallUsItems(it, callerId) }
                .onFailure { handleError(it) }
        }
    }
}
