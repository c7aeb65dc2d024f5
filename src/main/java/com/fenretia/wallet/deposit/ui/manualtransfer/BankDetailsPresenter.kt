/*
 * Presenter that fills a ManualBankTransferView from one BankDetailUiModel. A click on bank
 * details builds a localized transfer description, rows sorted by priority and the model's
 * disclaimers, and hands them to the view inside applyOnView. Sharing builds text through the
 * share builder, and a chosen option is passed straight on. The customer name is read from session
 * storage at each click.
 */
package com.fenretia.wallet.deposit.ui.manualtransfer

import android.content.res.Resources
import bankdetail.BankDetailShareTextBuilder
import bankdetail.BankDetailViewMapper
import bankdetails.BankDetailUiModel
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import session.SessionStorage
import strings.StringIds
import java.util.Locale

internal class BankDetailsPresenter(
    private val resources: Resources,
    private val bankDetailListViewMapper: BankDetailViewMapper,
    private val bankDetailUiModelMapper: BankDetailShareTextBuilder,
    private val sessionStorage: SessionStorage,
    presenterFacade: PresenterFacade,
) : BasePresenter<ManualBankTransferView>(presenterFacade),
    BankDetailsPresenterContract {

    /**
     * A missing profile, first name or last name becomes an empty string, so no profile gives a
     * single space and a first name alone gives that name plus a trailing space.
     */
    private fun getCustomerName(): String {
        val firstName = sessionStorage.customer?.profile?.firstName ?: ""
        val lastName = sessionStorage.customer?.profile?.lastName ?: ""
        return "$firstName $lastName"
    }

    private fun buildTransferDescription(customerName: String, amount: String): String {
        // An empty amount picks the string without an amount; the other string takes the amount
        // first, then the name.
        if (amount.isEmpty()) {
            return resources.getString(StringIds.transferDescriptionWithoutAmount, customerName)
        }
        return resources.getString(StringIds.transferDescriptionWithAmount, amount, customerName)
    }

    private fun showBankDetailsScreen(
        customerName: String,
        bankDetailUiModel: BankDetailUiModel
    ) {
        applyOnView {
            val description = buildTransferDescription(customerName, bankDetailUiModel.amount)
            // Lowercasing with Locale.ROOT keeps the result the same on every device locale; this
            // label, the name and the amount are passed as the description's bold parts.
            val bankTransferWithPrepareYourServiceText =
                resources.getString(StringIds.bankTransferLabel).lowercase(Locale.ROOT)
            showDescription(
                description,
                customerName,
                bankDetailUiModel.amount,
                bankTransferWithPrepareYourServiceText
            )
            showBankDetailsList(
                bankDetailListViewMapper.toViewList(bankDetailUiModel).sortedWith(compareBy { it.priority })
            )
            showDisclaimers(bankDetailUiModel.disclaimers)
        }
    }

    override fun onBankDetailOptionClicked(bankDetailOption: String) {
        applyOnView {
            showBankDetailOption(bankDetailOption)
        }
    }

    override fun onShareBankDetailsClicked(bankDetailUiModel: BankDetailUiModel) {
        // The share text is built before applyOnView, from the name as it is at click time.
        val shareText = bankDetailUiModelMapper.buildShareText(getCustomerName(), bankDetailUiModel)
        applyOnView {
            shareBankDetails(shareText)
        }
    }

    override fun onBankDetailsClicked(bankDetailUiModel: BankDetailUiModel) {
        showBankDetailsScreen(getCustomerName(), bankDetailUiModel)
    }
}
