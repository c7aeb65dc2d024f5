/*
 * Limits presenter that adds no members of its own: it joins MoneyTransferPresenter, typed on Any,
 * to LimitsPresenterContract and passes both dependencies to the base class.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.limits

import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import limitscontract.LimitsPresenterContract
import app.auth3.ModelProvider as PresenterFacade
import screenrecording.ScreenRecordingInteractor

class MoneyTransferLimitPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor
  ): MoneyTransferPresenter<Any>(presenterFacade, screenRecordingInteractor), LimitsPresenterContract
