/*
 * Declares Room access to the countries table: a bulk upsert, full-row lookups by ISO code or _id,
 * and dial-prefix queries that read only three columns into DialPrefixResponse.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.api.model.DialPrefixResponse

@Dao
interface CountryDao {
    @Query("select * from countries")
    suspend fun getAllCountries(): List<Country>

    /**
     * With REPLACE, an incoming row that conflicts with a stored key overwrites it, so repeated
     * syncs do not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountries(countries: List<Country>)

    @Query("select * from countries where iso_code = :isoCode")
    suspend fun getCountryByIsoCode(isoCode: String): Country?


    @Query("select * from countries where _id = :countryId limit 1")
    suspend fun getCountryById(countryId: String): Country?

    @Query("select * from countries where _id in (:isoCodes)")
    suspend fun getCountriesByIds(isoCodes: List<String>): List<Country>

    /**
     * Returns only countries that are acceptable and not banned, sorted by name rather than by id.
     */
    @Query("select _id, iso_code, dial_prefix from countries where is_acceptable = 1 AND is_banned = 0 order by name")
    suspend fun getAcceptableDialPrefixes(): List<DialPrefixResponse>

    @Query("select _id, iso_code, dial_prefix from countries where _id = :id limit 1")
    suspend fun getDialPrefixById(id: String): DialPrefixResponse?
}
