/*
 * Converts LegalEntityType to and from its constant name. Any string that matches no constant
 * exactly is read as UNKNOWN, and a null value is written as UNKNOWN.
 */
package com.fenretia.wallet.commons.api.model.customer

import app.enums.LegalEntityType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CompanyTypeAdapter {
    @FromJson
    fun fromJson(companyString: String): LegalEntityType {
        return try {
            LegalEntityType.valueOf(companyString)
        } catch (e: IllegalArgumentException) {
            LegalEntityType.UNKNOWN
        }
    }

    @ToJson
    fun toJson(value: LegalEntityType?): String {
        return value?.name ?: LegalEntityType.UNKNOWN.name;
    }
}
