/*
 * Gives Moshi one @FromJson method for each enum-like type used in the prepaid card network
 * models. Moshi picks each method by its return type, and the delegate is the adapter Moshi would
 * otherwise use for that type. Every method passes the reader, that delegate and the type's
 * UNKNOWN constant to a JsonReaders helper. Thirteen methods call readOrDefaultTracked and also
 * pass the shared crashTracker, and the other eleven call readOrDefault without it. The class
 * holds no state besides crashTracker, so the methods need no call order.
 */
package com.fenretia.wallet.prepaid.data.network.converter

import action.ActionType
import analytics.Logger2
import app.cards3.AddressField
import app.cards3.AuthMethod
import app.cards3.CardAction
import app.cards3.CardFeature
import app.cards3.CardNetwork
import app.cards3.CardReissueReason
import app.cards3.DeliveryType
import app.cards3.DisclaimerType
import app.cards3.FeeType
import app.cards3.FeedbackReason
import app.cards3.FormFieldType
import app.cards3.KycField
import app.cards3.PinFlow
import app.cards3.ShippingCarrier
import app.cards3.TokenProvider2
import app.cards3.VerificationMethod
import app.cards3.WalletType
import app.card.types.BackgroundType
import app.card.types.CampaignType
import app.card.types.CardFormat
import app.card.types.CardStatus
import app.card.types.LocationSource
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardEligibilityResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException
import app.json.JsonReaders

/**
 * These are instance methods, so an instance built with a Logger2 must be registered on the Moshi
 * builder before they take part in decoding. crashTracker is the only field, and only the tracked
 * methods read it.
 */
internal class PrepaidCardJsonConverters(
    private val crashTracker: Logger2
) {

    /**
     * Moshi matches on the AddressField return type and delegate type, not on the method name.
     * That is why names here need not match the decoded type, as with prepaidCardProviderFromJson
     * returning LocationSource.
     */
    @FromJson
    @Throws(IOException::class)
    fun prepaidAddressValidationNameFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<AddressField>
    ): AddressField = JsonReaders.readOrDefault(reader, delegate, AddressField.UNKNOWN)

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardActionFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<CardAction>
    ): CardAction = JsonReaders.readOrDefault(reader, delegate, CardAction.UNKNOWN)

    /**
     * Unlike the two methods above, this one calls readOrDefaultTracked and passes crashTracker as
     * a fourth argument. Whether a type goes through the tracked or the plain helper is the only
     * difference between these methods apart from the type itself.
     */
    @FromJson
    @Throws(IOException::class)
    fun prepaidCardBenefitsFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<CardFeature>
    ): CardFeature = JsonReaders.readOrDefaultTracked(reader, delegate, CardFeature.UNKNOWN, crashTracker)

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardCancellationReasonsType(
        reader: JsonReader,
        delegate: JsonAdapter<FeedbackReason>
    ): FeedbackReason = JsonReaders.readOrDefault(reader, delegate, FeedbackReason.UNKNOWN)

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardChallengeOptionFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<AuthMethod>
    ): AuthMethod = JsonReaders.readOrDefaultTracked(reader, delegate, AuthMethod.UNKNOWN, crashTracker)

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardDeliveryCompanyTypeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<ShippingCarrier>
    ): ShippingCarrier = JsonReaders.readOrDefaultTracked(reader, delegate, ShippingCarrier.UNKNOWN, crashTracker)

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardDeliveryOptionTypeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<DeliveryType>
    ): DeliveryType = JsonReaders.readOrDefaultTracked(reader, delegate, DeliveryType.UNKNOWN, crashTracker)

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardDesignBackgroundFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<BackgroundType>
    ): BackgroundType = JsonReaders.readOrDefaultTracked(reader, delegate, BackgroundType.UNKNOWN, crashTracker)

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardDisclaimerFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<DisclaimerType>
    ): DisclaimerType = JsonReaders.readOrDefaultTracked(reader, delegate, DisclaimerType.UNKNOWN, crashTracker)

    /**
     * This uses a block body instead of an expression, but it makes the same plain readOrDefault
     * call, with the nested EligibilityStatus.UNKNOWN as the fallback argument.
     */
    @FromJson
    @Throws(IOException::class)
    fun prepaidCardEligibilityStatus(
        reader: JsonReader,
        delegate: JsonAdapter<PrepaidCardEligibilityResponse.EligibilityStatus>
    ): PrepaidCardEligibilityResponse.EligibilityStatus {
        return JsonReaders.readOrDefault(
            reader,
            delegate,
            PrepaidCardEligibilityResponse.EligibilityStatus.UNKNOWN
        )
    }

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardFeeTypeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<FeeType>
    ): FeeType = JsonReaders.readOrDefaultTracked(reader, delegate, FeeType.UNKNOWN, crashTracker)

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardFieldNameFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<KycField>
    ): KycField = JsonReaders.readOrDefaultTracked(reader, delegate, KycField.UNKNOWN, crashTracker)

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardFieldTypeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<FormFieldType>
    ): FormFieldType = JsonReaders.readOrDefaultTracked(reader, delegate, FormFieldType.UNKNOWN, crashTracker)

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardNetworkProviderFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<CardNetwork>
    ): CardNetwork = JsonReaders.readOrDefaultTracked(reader, delegate, CardNetwork.UNKNOWN, crashTracker)

    /**
     * CampaignType goes through the plain helper, so no crashTracker is passed. Moving a type
     * between plain and tracked only changes which JsonReaders helper is called and whether
     * crashTracker is handed over.
     */
    @FromJson
    @Throws(IOException::class)
    fun prepaidCardPromoScreenType(
        reader: JsonReader,
        delegate: JsonAdapter<CampaignType>
    ): CampaignType = JsonReaders.readOrDefault(reader, delegate, CampaignType.UNKNOWN)

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardProviderFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<LocationSource>
    ): LocationSource = JsonReaders.readOrDefault(reader, delegate, LocationSource.UNKNOWN)

    /**
     * CardReissueReason is tracked, so this call carries crashTracker along with
     * CardReissueReason.UNKNOWN.
     */
    @FromJson
    @Throws(IOException::class)
    fun prepaidCardReissueTypeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<CardReissueReason>
    ): CardReissueReason = JsonReaders.readOrDefaultTracked(reader, delegate, CardReissueReason.UNKNOWN, crashTracker)

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardRequiredActionFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<ActionType>
    ): ActionType = JsonReaders.readOrDefault(reader, delegate, ActionType.UNKNOWN)

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardRequirementFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<VerificationMethod>
    ): VerificationMethod = JsonReaders.readOrDefault(reader, delegate, VerificationMethod.UNKNOWN)

    /**
     * CardStatus uses the plain helper and receives CardStatus.UNKNOWN as its fallback argument,
     * with no crashTracker.
     */
    @FromJson
    @Throws(IOException::class)
    fun prepaidCardStatusFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<CardStatus>
    ): CardStatus = JsonReaders.readOrDefault(reader, delegate, CardStatus.UNKNOWN)

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardTokenServiceProviderFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<TokenProvider2>
    ): TokenProvider2 = JsonReaders.readOrDefaultTracked(reader, delegate, TokenProvider2.UNKNOWN, crashTracker)

    /**
     * CardFormat is decoded by prepaidCardTypeFromJson through the plain helper. As elsewhere,
     * Moshi binds it by the CardFormat type, not by the method name.
     */
    @FromJson
    @Throws(IOException::class)
    fun prepaidCardTypeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<CardFormat>
    ): CardFormat = JsonReaders.readOrDefault(reader, delegate, CardFormat.UNKNOWN)

    @FromJson
    @Throws(IOException::class)
    fun prepaidCardValidationType(
        reader: JsonReader,
        delegate: JsonAdapter<PinFlow>
    ): PinFlow = JsonReaders.readOrDefault(reader, delegate, PinFlow.UNKNOWN)

    /**
     * This is the last tracked method. A new type is supported by adding a method of this shape
     * with its own return type, delegate type and fallback constant, then choosing the plain or
     * tracked helper.
     */
    @FromJson
    @Throws(IOException::class)
    fun prepaidCardWalletTypeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<WalletType>
    ): WalletType = JsonReaders.readOrDefaultTracked(reader, delegate, WalletType.UNKNOWN, crashTracker)
}
