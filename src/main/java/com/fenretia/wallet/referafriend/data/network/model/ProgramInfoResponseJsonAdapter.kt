/*
 * Converts the program info JSON object to and from ProgramInfoResponse with Moshi, using one
 * adapter per property type that is fetched from the Moshi instance when the adapter is built.
 * fromJson reads keys in any order into local nullable variables and skips unknown names. Only
 * after the closing brace does it check that the four required fields are present. toJson always
 * writes all seven names in a fixed order.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.referral.ReferralPurpose

internal class ProgramInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProgramInfoResponse>() {
  /**
   * Each name's position here is the index selectName returns, so this list must stay in step with
   * the when branches in fromJson. Reordering one without the other would send values to the wrong
   * field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "purpose", "referrerId",
      "referrerCode", "campaign", "rewardPolicy", "invitation")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "id")

  private val purposeAdapter: JsonAdapter<ReferralPurpose> =
      moshi.adapter<ReferralPurpose>(ReferralPurpose::class.java, emptySet(), "purpose")

  /**
   * This one adapter serves both referrerId and referrerCode, although its label names only the
   * first.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "referrerId")

  private val campaignResponseAdapter: JsonAdapter<CampaignResponse> =
      moshi.adapter<CampaignResponse>(CampaignResponse::class.java, emptySet(), "campaign")

  private val rewardPolicyResponseAdapter: JsonAdapter<RewardPolicyResponse> =
      moshi.adapter<RewardPolicyResponse>(RewardPolicyResponse::class.java, emptySet(),
          "rewardPolicy")

  private val nullableInvitationResponseAdapter: JsonAdapter<InvitationResponse?> =
      moshi.adapter<InvitationResponse?>(InvitationResponse::class.java, emptySet(), "invitation")

  /**
   * The capacity of 41 is the exact length of the result: 21 characters for the prefix and opening
   * bracket, 19 for the class name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProgramInfoResponse").append(')')
   }

  override fun fromJson(reader: JsonReader): ProgramInfoResponse {
    // Every local starts as null, so a null left in a required slot after the loop means its key
    // never appeared. A repeated key overwrites the earlier value.
    var programId: Long? = null
    var purpose: ReferralPurpose? = null
    var referrerId: String? = null
    var referrerCode: String? = null
    var campaign: CampaignResponse? = null
    var rewardPolicy: RewardPolicyResponse? = null
    var invitation: InvitationResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field that is present as JSON null fails here with unexpectedNull. An absent
        // key fails later with missingProperty.
        0 -> programId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> purpose = purposeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("purpose", "purpose", reader)
        // Optional fields accept both JSON null and a missing key, and both cases end as null.
        2 -> referrerId = nullableStringAdapter.fromJson(reader)
        3 -> referrerCode = nullableStringAdapter.fromJson(reader)
        4 -> campaign = campaignResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("campaign", "campaign", reader)
        5 -> rewardPolicy = rewardPolicyResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rewardPolicy", "rewardPolicy", reader)
        6 -> invitation = nullableInvitationResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched value has to be consumed as well, so that the next loop step starts at a
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in this order only after endObject. For example, an object that
    // has only "purpose" reports id as missing, because id is checked first.
    return ProgramInfoResponse(
        programId = programId ?: throw Util.missingProperty("id", "id", reader),
        purpose = purpose ?: throw Util.missingProperty("purpose", "purpose", reader),
        referrerId = referrerId,
        referrerCode = referrerCode,
        campaign = campaign ?: throw Util.missingProperty("campaign", "campaign", reader),
        rewardPolicy = rewardPolicy ?: throw Util.missingProperty("rewardPolicy",
            "rewardPolicy", reader),
        invitation = invitation
    )
  }

  override fun toJson(writer: JsonWriter, value: ProgramInfoResponse?) {
    // Writing a null value is refused, so callers with nullable values must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.programId)
    writer.name("purpose")
    purposeAdapter.toJson(writer, value.purpose)
    writer.name("referrerId")
    // A null optional value is handed to the writer as JSON null, so whether its name appears in
    // the output depends on the writer's null setting.
    nullableStringAdapter.toJson(writer, value.referrerId)
    writer.name("referrerCode")
    nullableStringAdapter.toJson(writer, value.referrerCode)
    writer.name("campaign")
    campaignResponseAdapter.toJson(writer, value.campaign)
    writer.name("rewardPolicy")
    rewardPolicyResponseAdapter.toJson(writer, value.rewardPolicy)
    writer.name("invitation")
    nullableInvitationResponseAdapter.toJson(writer, value.invitation)
    writer.endObject()
  }
}
