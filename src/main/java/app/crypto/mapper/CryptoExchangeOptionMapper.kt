/*
 * Converts exchange options between three shapes: cached entities and network responses become the
 * domain model, and network responses become cached entities. Each list function maps every
 * element through the matching single-item function, keeping order and size.
 */
package app.crypto.mapper

import app.crypto.model.CryptoExchangeOption
import com.fenretia.wallet.crypto.data.network.model.CryptoExchangeOptionResponse
import crypto.cache.CryptoExchangeOptionEntity
import java.math.BigDecimal

class CryptoExchangeOptionMapper {

    fun mapModels(models: List<CryptoExchangeOptionEntity>): List<CryptoExchangeOption> =
        models.map(::mapModel)

    /**
     * A null fee factor from the cache becomes BigDecimal.ZERO, so the domain model never carries
     * a null fee.
     */
    fun mapModel(model: CryptoExchangeOptionEntity): CryptoExchangeOption {
        return CryptoExchangeOption(
            baseCurrencyId = model.baseCurrencyId,
            quoteCurrencyId = model.quoteCurrencyId,
            feeFactor = model.feeFactor ?: BigDecimal.ZERO,
            maintenance = model.maintenance,
            precision = model.precision
        )
    }

    fun mapOption(model: CryptoExchangeOptionResponse): CryptoExchangeOption {
        return CryptoExchangeOption(
            baseCurrencyId = model.baseCurrencyId,
            quoteCurrencyId = model.quoteCurrencyId,
            feeFactor = model.feeFactor ?: BigDecimal.ZERO,
            maintenance = model.maintenance,
            precision = model.precision
        )
    }

    /**
     * Unlike mapOption, the fee factor is stored as received, null included, and is defaulted to
     * zero later when mapModel reads the entity back.
     */
    fun toModel(model: CryptoExchangeOptionResponse): CryptoExchangeOptionEntity {
        return CryptoExchangeOptionEntity(
            baseCurrencyId = model.baseCurrencyId,
            quoteCurrencyId = model.quoteCurrencyId,
            feeFactor = model.feeFactor,
            maintenance = model.maintenance,
            precision = model.precision
        )
    }

    fun mapOptions(models: List<CryptoExchangeOptionResponse>): List<CryptoExchangeOption> =
        models.map(::mapOption)

    fun toModels(models: List<CryptoExchangeOptionResponse>): List<CryptoExchangeOptionEntity> =
        models.map(::toModel)
}
