/*
 * Converts CryptoBonusActiveCampaignResponse to and from JSON, using field adapters looked up once
 * from the given Moshi. fromJson reads keys in any order into locals and records in a bit mask
 * which defaulted parameters appeared. It then builds the object through the primary constructor
 * or through a defaults constructor cached in constructorRef. toJson writes the four fields back
 * under their JSON keys.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.model4.EligibilityStatus

public class CryptoBonusActiveCampaignResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CryptoBonusActiveCampaignResponse>() {
    /**
     * Looked up by reflection only the first time a parse omits a defaulted key, then reused;
     * volatile so other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<CryptoBonusActiveCampaignResponse>? = null

    /**
     * Positions 0 to 3 are the indexes selectName returns, so this order must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "campaignId",
            "promoConfiguration", "profitConfiguration")

    private val cryptoBonusStatusAdapter: JsonAdapter<EligibilityStatus> =
            moshi.adapter<EligibilityStatus>(EligibilityStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "campaignId")

    private val nullableCryptoBonusPromoConfigResponseAdapter:
            JsonAdapter<CryptoBonusPromoConfigResponse?> =
            moshi.adapter<CryptoBonusPromoConfigResponse?>(CryptoBonusPromoConfigResponse::class.java,
            emptySet(), "promoConfig")

    private val nullableCryptoBonusProfitConfigResponseAdapter:
            JsonAdapter<CryptoBonusProfitConfigResponse?> =
            moshi.adapter<CryptoBonusProfitConfigResponse?>(CryptoBonusProfitConfigResponse::class.java,
            emptySet(), "profitConfig")

    /**
     * mask0 starts at -1, all bits set; bits 1 to 3 stand for campaignId, promoConfig and
     * profitConfig. Status has no default, so bit 0 is never cleared. A repeated key overwrites
     * the earlier value.
     */
    public override fun fromJson(reader: JsonReader): CryptoBonusActiveCampaignResponse {
        var status: EligibilityStatus? = null
        var campaignId: String? = null
        var promoConfig: CryptoBonusPromoConfigResponse? = null
        var profitConfig: CryptoBonusProfitConfigResponse? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra input fields
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null status fails here via unexpectedNull; a missing status
                    // fails only after the object ends, via missingProperty.
                    status = cryptoBonusStatusAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    campaignId = nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so the constructor gets that null
                    // instead of the default.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    promoConfig = nullableCryptoBonusPromoConfigResponseAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    profitConfig = nullableCryptoBonusProfitConfigResponseAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()

        // All parameters with defaults were read, so the primary constructor can be used directly
        if (mask0 == -15) {
            // Reached when all three keys appeared: -1 with bits 1, 2 and 3 cleared is -1 - 2 - 4
            // - 8 = -15.
            return CryptoBonusActiveCampaignResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                campaignId = campaignId,
                promoConfig = promoConfig,
                profitConfig = profitConfig,
            )
        }

        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor: Constructor<CryptoBonusActiveCampaignResponse> = this.constructorRef
                ?: CryptoBonusActiveCampaignResponse::class.java.getDeclaredConstructor(
                    EligibilityStatus::class.java,
                    String::class.java,
                    CryptoBonusPromoConfigResponse::class.java,
                    CryptoBonusProfitConfigResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // Each bit still set in mask0 makes Kotlin's defaults constructor use that parameter's
        // default. For example, input holding only status keeps mask0 at -1, so all three defaults
        // apply.
        return localConstructor.newInstance(
            status ?: throw Util.missingProperty("status", "status", reader),
            campaignId,
            promoConfig,
            profitConfig,
            mask0,
            null,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CryptoBonusActiveCampaignResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is named. Whether a null field appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("status")
        cryptoBonusStatusAdapter.toJson(writer, value_.status)
        writer.name("campaignId")
        nullableStringAdapter.toJson(writer, value_.campaignId)
        writer.name("promoConfiguration")
        nullableCryptoBonusPromoConfigResponseAdapter.toJson(writer, value_.promoConfig)
        writer.name("profitConfiguration")
        nullableCryptoBonusProfitConfigResponseAdapter.toJson(writer, value_.profitConfig)
        writer.endObject()
    }

    /**
     * Capacity 55 fits the label exactly: 21 prefix characters, 33 for the class name and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("CryptoBonusActiveCampaignResponse")
            append(')')
    }
}
