/*
 * Builds a DepositInstrument from the response returned after a bank account is added. Most fields
 * are copied directly, and the typed parts go to four injected mappers: instrument type parsing,
 * minimum and maximum amounts, remaining and total limits, and supported purpose. Verification and
 * per-transaction limit are not read from the response and are filled with default-constructed
 * objects.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.AddBankAccountResponse
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import deposit6.DepositVerification
import deposit6.InstrumentAmount
import java.math.BigDecimal

class DepositInstrumentMapper(
    private val instrumentsResponseMapper: DepositInstrumentMapper2,
    private val bankAccountAmountMapper: AmountMapper,
    private val bankAccountLimitsMapper: BankAccountLimitsMapper,
    private val supportedPurposeMapper: DepositSupportedPurposeMapper
) {

    fun toDepositInstrument(response: AddBankAccountResponse): DepositInstrument {
        return DepositInstrument(
            id = response.instrumentId,
            primary = response.primary,
            nickname = response.bankName,
            accountNumber = response.accountNumber,
            bankCode = response.bankCode,
            type = instrumentsResponseMapper.parseInstrumentType(response.type),
            country = response.address.countryId,
            verification = DepositVerification(),
            perTransactionLimit = InstrumentAmount(),
            instrumentMaxAmount = bankAccountAmountMapper.mapMaxAmount(response.instrumentMaxAmount),
            joint = response.joint,
            promoted = response.promoted,
            remainingLimits = bankAccountLimitsMapper.map(response.remainingLimits),
            totalLimits = bankAccountLimitsMapper.map(response.totalLimits),
            limitMaxCase = response.limitMaxCase,
            accountHolderName = response.accountHolderName,
            bankStreet1 = response.bankStreet,
            isLastUsed = response.isLastUsed,
            bankName = response.bankName,
            instrumentMinAmount = bankAccountAmountMapper.mapMinAmount(response.instrumentMinAmount),
            displayInstrumentMaxAmount = bankAccountAmountMapper.mapMaxAmount(response.displayInstrumentMaxAmount),
            fee = BigDecimal(response.fee.toString()),
            feeUnit = response.feeUnit,
            supportedPurpose = supportedPurposeMapper.toSupportedPurpose(response.supportedPurpose),
        )
    }

}
