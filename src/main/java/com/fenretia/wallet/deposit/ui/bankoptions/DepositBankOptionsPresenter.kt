/*
 * Drives the bank deposit options screen: it loads the user's bank accounts and reacts when a
 * deposit option is tapped. Each path fetches data from the repository inside a coroutine and then
 * updates the attached view through applyToView. A tap fetches that option's data, records a usage
 * event, and then shows either the option's details or a list that depends on its type.
 */
package com.fenretia.wallet.deposit.ui.bankoptions

import al.DepositBankOptionMapper
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import bl.BankAccountItem
import ck.AccountRequestType
import ck.BankDepositOptionQuery
import ck.DepositOptionsData
import ck.DepositOptionsQuery
import ck.DepositOptionsType
import ck.UnknownDepositOptionQuery
import com.fenretia.wallet.deposit.ui.base.BaseDepositPresenter
import session.SessionStorage
import pj.DepositStrings
import u40.KycStatusHelper
import app.auth3.ModelProvider as PresenterFacade
import xj.DepositMethodSelectedUsageEventInteractor
import yk.DepositBankOptionsContract
import yk.DepositBankOptionsView
import yl.BankOptionViewState

/**
 * Presenter for deposit options.
 */
class DepositBankOptionsPresenter(
    private val depositOptionsRepository: DepositOptionsRepository,
    private val depositBankOptionMapper: DepositBankOptionMapper,
    private val depositMethodSelectedUsageEventInteractor: DepositMethodSelectedUsageEventInteractor,
    sessionStorage: SessionStorage,
    kycStatusHelper: KycStatusHelper,
    presenterFacade: PresenterFacade
) :  BaseDepositPresenter<DepositBankOptionsView>(sessionStorage, kycStatusHelper, presenterFacade), DepositBankOptionsContract {

    private fun showBankOptions(
        includeCountries: List<String>,
        data: DepositOptionsData,
        index: Int,
        currencyId: String
    ) {
        // Runs in its own coroutine and fetches the same query's data again, so the event is sent
        // independently of the view update below.
        postDepositMethodSelectedEvent(data.query)
        // Options with no sub-options go straight to the type-specific view, and options with
        // sub-options open a details screen.
        if (data.subOptions.isEmpty()) {
            showTypeSpecificOptions(includeCountries, data, index)
        } else {
            applyToView {
                it.showOptionDetails(
                    BankOptionViewState(index, data.type, data.query, currencyId = currencyId)
                )
            }
        }
    }

    private fun showTypeSpecificOptions(includeCountries: List<String>, data: DepositOptionsData, index: Int) {
        // Only BANK options open the country-filtered list; every other type is shown in place at
        // the tapped index.
        when (data.type) {
            DepositOptionsType.BANK -> {
                // A BANK option whose query is not a BankDepositOptionQuery falls back to UNKNOWN
                // rather than failing the cast.
                val option = data.query as? BankDepositOptionQuery ?: UnknownDepositOptionQuery.UNKNOWN
                applyToView { it.showBankOptionsList(includeCountries, option) }
            }
            else -> applyToView { it.showBankOptionAt(data.query, index) }
        }
    }

    private fun showBankAccounts(accounts: List<BankAccountItem>) {
        applyToView {
            // Options are hidden first so the account list replaces them and does not sit
            // alongside them.
            it.hideBankOptions()
            it.showBankAccounts(accounts)
        }
    }

    private fun postDepositMethodSelectedEvent(depositOptionType: DepositOptionsQuery) {
        launchCoroutine {
            val data = depositOptionsRepository.getDepositOptionsData(depositOptionType)
            depositMethodSelectedUsageEventInteractor.postEvent(data.type, data.query.toString())
        }
    }

    override fun loadBankOptions(amount: String) {
        applyToView {
            // The view is cleared before the asynchronous load starts, so stale content disappears
            // at once.
            it.resetBankOptionsView()
        }
        launchCoroutine {
            val bankAccountsResponse = depositOptionsRepository.getBankAccounts(AccountRequestType.ADDBANKACCOUNT)
            // Items are sorted by info.name, so "Zeta" and "Alpha" are shown as Alpha, then Zeta.
            showBankAccounts(depositBankOptionMapper.map(bankAccountsResponse.accounts, amount).sortedBy { it.info.name })
        }
    }

    override fun onDepositBankOptionClick(
        includeCountries: List<String>,
        depositOptionType: DepositOptionsQuery,
        index: Int,
        currencyId: String
    ) {
        launchCoroutine {
            val data = depositOptionsRepository.getDepositOptionsData(depositOptionType)
            showBankOptions(includeCountries, data, index, currencyId)
        }
    }

    override fun onResume() {
        // The resume error with the BANK_OPTIONS string is shown on every resume.
        applyToView { it.showResumeError(DepositStrings.BANK_OPTIONS) }
    }

}
