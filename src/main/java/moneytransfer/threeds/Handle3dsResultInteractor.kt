package moneytransfer.threeds

import android.app.Activity
import android.content.Intent
import app.moneytransfer.model.SendDirectResult
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.mapper.SendDirectRequestMapper
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferPaymentsRepository
import com.fenretia.wallet.moneytransfer.domain.repository.utils.Resolve3dsResult
import moneytransfer.repository.PlatformProvider
import threeds.ThreeDsServiceFactory

class Handle3dsResultInteractor(
    private val paymentsRepository: MoneyTransferPaymentsRepository,
    private val threeDsSharedApi: ThreeDsServiceFactory,
    private val threeDsTypeRepository: PlatformProvider,
    private val sendDirectRequestMapper: SendDirectRequestMapper
) {

    /**
     * Turns the activity result of a 3-D Secure step into a transaction id on the transfer data.
     * Resolve3dsResult resolves the returned intent using the payments repository, platform
     * provider, 3DS service factory and request mapper. handle3dsResult then stores the resolved
     * id, or throws when nothing is resolved.
     */
    private suspend fun resolve3dsResult(expectedRequestCode: Int, requestCode: Int, resultCode: Int, data: Intent?): SendDirectResult? {
        // The result is resolved only when the request code matches, the result is RESULT_OK and
        // data is non-null. For example, a RESULT_CANCELED result returns null without calling the
        // repository.
        if (expectedRequestCode == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            return Resolve3dsResult
                .with(data, paymentsRepository, threeDsTypeRepository,threeDsSharedApi , sendDirectRequestMapper)
                .resolve()
        }

        return null
    }

    suspend fun handle3dsResult(expectedRequestCode: Int, requestCode: Int, resultCode: Int,
                                data: Intent?, moneyTransferData: MoneyTransferData) {
        // Any null result becomes one generic exception, so the transaction id is set only after a
        // successful resolution.
        val sendDirectResult = resolve3dsResult(expectedRequestCode, requestCode, resultCode, data)
            ?: throw Exception("Error in processing 3ds data!")

        moneyTransferData.setTransactionId(sendDirectResult.id)
    }
}
