/*
 * Presenter contract for the single-limit fragment, adding nothing beyond MoneyTransferPresenter2.
 */
package com.fenretia.wallet.moneytransfer.ui.limits

import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2
import app.moneytransfer.base.MoneyTransferView

interface MoneyTransferLimitFragmentView : MoneyTransferPresenter2<MoneyTransferView>
