/*
 * Maps a country to its list of subdivisions: an ISO code of "USA" gives US states, "CAN" gives
 * Canadian provinces, and any other code gives an empty list. Each list is built once, on first
 * request, by reading localized names from Android resources. The same instance then reuses that
 * list. Callers reach the lists only through getWalletsForCountry, which this class provides by
 * implementing CountryWalletMapper.
 */
package app.core

import android.content.res.Resources
import app.resources5.ResourceIds
import com.fenretia.wallet.commons.api.model.Country
import session.CountryWalletMapper
import wallet.model.State

/**
 * Repository that provides information about states and provinces.
 */
class RegionRepository(private val resources: Resources) : CountryWalletMapper {

    /**
     * Built on first access and then cached, so the state names are resolved from resources only
     * at that moment and are not reread for the lifetime of this instance.
     */
    private val states by lazy { createStates() }

    /**
     * Cached lazily in the same way as states; no sort is applied, so provinces keep the order in
     * which createProvinces lists them.
     */
    private val provinces by lazy { createProvinces() }

    /**
     * Pairs each two-letter province code with its localized name, giving ten entries with one
     * getString call each.
     */
    private fun createProvinces(): List<State> {
        return listOf(
            State("ON", resources.getString(ResourceIds.provinceOn)),
            State("QC", resources.getString(ResourceIds.provinceQc)),
            State("NS", resources.getString(ResourceIds.provinceNs)),
            State("NB", resources.getString(ResourceIds.provinceNb)),
            State("MB", resources.getString(ResourceIds.provinceMb)),
            State("BC", resources.getString(ResourceIds.provinceBc)),
            State("PE", resources.getString(ResourceIds.provincePe)),
            State("SK", resources.getString(ResourceIds.provinceSk)),
            State("AB", resources.getString(ResourceIds.provinceAb)),
            State("NL", resources.getString(ResourceIds.provinceNl)),
        )
    }

    /**
     * US states, sorted by their code.
     */
    private fun createStates(): List<State> {
        // Fifty entries are listed, and sortedBy then orders them by codeName, so the returned
        // order does not depend on how the entries are written here.
        return listOf(
            State("AL", resources.getString(ResourceIds.stateAl)),
            State("AK", resources.getString(ResourceIds.stateAk)),
            State("AZ", resources.getString(ResourceIds.stateAz)),
            State("AR", resources.getString(ResourceIds.stateAr)),
            State("CA", resources.getString(ResourceIds.stateCa)),
            State("CO", resources.getString(ResourceIds.stateCo)),
            State("CT", resources.getString(ResourceIds.stateCt)),
            State("DE", resources.getString(ResourceIds.stateDe)),
            State("FL", resources.getString(ResourceIds.stateFl)),
            State("GA", resources.getString(ResourceIds.stateGa)),
            State("HI", resources.getString(ResourceIds.stateHi)),
            State("ID", resources.getString(ResourceIds.stateId)),
            State("IL", resources.getString(ResourceIds.stateIl)),
            State("IN", resources.getString(ResourceIds.stateIn)),
            State("IA", resources.getString(ResourceIds.stateIa)),
            State("KS", resources.getString(ResourceIds.stateKs)),
            State("KY", resources.getString(ResourceIds.stateKy)),
            State("LA", resources.getString(ResourceIds.stateLa)),
            State("ME", resources.getString(ResourceIds.stateMe)),
            State("MD", resources.getString(ResourceIds.stateMd)),
            State("MA", resources.getString(ResourceIds.stateMa)),
            State("MI", resources.getString(ResourceIds.stateMi)),
            State("MN", resources.getString(ResourceIds.stateMn)),
            State("MS", resources.getString(ResourceIds.stateMs)),
            State("MO", resources.getString(ResourceIds.stateMo)),
            State("MT", resources.getString(ResourceIds.stateMt)),
            State("NE", resources.getString(ResourceIds.stateNe)),
            State("NV", resources.getString(ResourceIds.stateNv)),
            State("NH", resources.getString(ResourceIds.stateNh)),
            State("NJ", resources.getString(ResourceIds.stateNj)),
            State("NM", resources.getString(ResourceIds.stateNm)),
            State("NY", resources.getString(ResourceIds.stateNy)),
            State("NC", resources.getString(ResourceIds.stateNc)),
            State("ND", resources.getString(ResourceIds.stateNd)),
            State("OH", resources.getString(ResourceIds.stateOh)),
            State("OK", resources.getString(ResourceIds.stateOk)),
            State("OR", resources.getString(ResourceIds.stateOr)),
            State("PA", resources.getString(ResourceIds.statePa)),
            State("RI", resources.getString(ResourceIds.stateRi)),
            State("SC", resources.getString(ResourceIds.stateSc)),
            State("SD", resources.getString(ResourceIds.stateSd)),
            State("TN", resources.getString(ResourceIds.stateTn)),
            State("TX", resources.getString(ResourceIds.stateTx)),
            State("UT", resources.getString(ResourceIds.stateUt)),
            State("VT", resources.getString(ResourceIds.stateVt)),
            State("VA", resources.getString(ResourceIds.stateVa)),
            State("WA", resources.getString(ResourceIds.stateWa)),
            State("WV", resources.getString(ResourceIds.stateWv)),
            State("WI", resources.getString(ResourceIds.stateWi)),
            State("WY", resources.getString(ResourceIds.stateWy)),
        ).sortedBy { it.codeName }
    }

    /**
     * Compares value.isoCode exactly against three-letter codes, so a two-letter code such as
     * "US", or any other country such as "MEX", falls through to an empty list. Repeated calls for
     * "USA" or "CAN" return the same cached list instance.
     */
    override fun getWalletsForCountry(value: Country): List<State> = when (value.isoCode) {
        "USA" -> states
        "CAN" -> provinces
        else -> emptyList()
    }
}
