/*
 * Implements the transfer repository by building requests, calling ConfigurationApi and mapping
 * the responses into app models. A preview request is built by PreviewRequestFactory, sent, and
 * its response mapped by PreviewMapper. Configuration is fetched, cached through ConfigurationDao
 * and then mapped. Accepting terms only posts a fixed consent request.
 */
package moneytransfer.repository

import app.crypto.data.ConfigurationDao
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.ProfileConsentRequest
import moneytransfer.api.ConfigurationApi
import moneytransfer.mapper.ConfigurationMapper
import moneytransfer.mapper.PreviewMapper
import moneytransfer.mapper.PreviewRequestFactory
import app.moneytransfer.model.Configuration2 as Configuration
import app.moneytransfer.model.TransferPreview
import java.math.BigDecimal

internal class MoneyTransferRepositoryImpl(
    private val moneyTransferService: ConfigurationApi,
    private val moneyTransferConfigurationDao: ConfigurationDao,
    private val previewRequestMapper: PreviewRequestFactory,
    private val configurationMapper: ConfigurationMapper,
    private val previewMapper: PreviewMapper
) : MoneyTransferRepository {

    override suspend fun postPreview(
        direction: String?,
        amount: BigDecimal?,
        isBonusIncluded: Boolean,
        moneyTransferData: MoneyTransferData
    ): TransferPreview {
        val previewRequest = previewRequestMapper.create(direction, amount, isBonusIncluded, moneyTransferData)
        // The preview is always requested with showAnnouncements set to true, and callers have no
        // way to turn it off.
        return previewMapper.mapPreview(
            response = moneyTransferService.getPreview(
                request = previewRequest,
                showAnnouncements = true
            )
        )
    }

    override suspend fun acceptTerms() {
        val request = ProfileConsentRequest("SMT_TERMS_CONDITIONS_PRIVACY_INC")
        moneyTransferService.postProfileConsent(request)
    }

    override suspend fun getConfiguration(): Configuration {
        val configuration = moneyTransferService.getConfiguration()
        // The fetch runs first, so a failed network call leaves the stored configuration
        // untouched; the old row is removed before the new one is inserted, and the caller gets
        // the mapped form of that same fetched value.
        moneyTransferConfigurationDao.deleteConfiguration()
        moneyTransferConfigurationDao.insertConfiguration(configuration)
        return configurationMapper.mapConfiguration(configuration)
    }
}
