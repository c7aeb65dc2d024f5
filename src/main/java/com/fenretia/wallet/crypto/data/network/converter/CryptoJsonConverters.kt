package com.fenretia.wallet.crypto.data.network.converter

import analytics.Logger2
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.DestinationFieldValidation
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import app.crypto3.ActionType
import app.crypto3.IdDocType
import app.crypto3.RequiredDocument
import app.json.JsonReaders
import app.model4.EligibilityStatus
import app.model4.Position
import app.model4.ProcessingState
import app.model4.RiskWarningType
import app.model4.SubmissionStatus
import app.model4.TransactionStatus
import transfer.types.FeeType
import transfer.types.ProcessingTime
import transfer.types.RateType
import transfer.types.VerificationStatus
import app.withdrawal.AddressType

/**
 * Implementation of Moshi typeAdapter. Each method represents
 * TypeAdapter for particular resource class.
 */
class CryptoJsonConverters(private val crashTracker: Logger2) {

    /**
     * Converter for fromJSON [EligibilityStatus]
     * JSON retrieval from response is being decoded into a [EligibilityStatus] object,
     * following the structure defined by the [EligibilityStatus] class.
     *
     *
     * @param reader The JSON reader containing the data to be deserialized.
     * @param delegate An instance of [JsonAdapter] for the [EligibilityStatus]
     * class, which is used to deserialize the bonus status data.
     * @return Returns a [EligibilityStatus] object containing the deserialized bonus status data.
     */
    @FromJson
    fun cryptoBonusStatusFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<EligibilityStatus>
    ): EligibilityStatus {
        // Moshi passes the next adapter for EligibilityStatus as the delegate, so reading through
        // it does not call this method again. Unlike the converters below, the default here is
        // NOT_ELIGIBLE rather than an UNKNOWN entry.
        return JsonReaders.readOrDefault(
            reader = reader,
            delegate = delegate,
            default = EligibilityStatus.NOT_ELIGIBLE,
            crashTracker = crashTracker
        )
    }

    /**
     * Converter for fromJSON [AddressType]
     * JSON retrieval from response is being decoded into a [AddressType] object,
     * following the structure defined by the [AddressType] class.
     *
     * @param reader The JSON reader containing the data to be deserialized.
     * @param delegate An instance of [JsonAdapter] for the [AddressType]
     * class, which is used to deserialize the withdraw destination field type data.
     * @return Returns a [AddressType] object containing the deserialized withdraw destination field
     * type data.
     */
    @FromJson
    fun evmeBexDestinationFieldTypeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<AddressType>
    ): AddressType {
        // The delegate reads the value and AddressType.UNKNOWN is the default. crashTracker goes
        // along with the default so readOrDefault has a logger for the case it falls back on.
        return JsonReaders.readOrDefault(
            reader = reader,
            delegate = delegate,
            default = AddressType.UNKNOWN,
            crashTracker = crashTracker
        )
    }

    /**
     * Converter for fromJSON [DestinationFieldValidation.ValidationType]
     * JSON retrieval from response is being decoded into a [DestinationFieldValidation.ValidationType] object,
     * following the structure defined by the [DestinationFieldValidation.ValidationType] class.
     *
     * @param reader The JSON reader containing the data to be deserialized.
     * @param delegate An instance of [JsonAdapter] for the
     * [DestinationFieldValidation.ValidationType] class, which is used to deserialize the withdraw
     * destination field validation type data.
     * @return Returns a [DestinationFieldValidation.ValidationType] object containing the deserialized
     * withdraw destination field validation type data.
     */
    @FromJson
    fun evmeBexDestinationFieldValidationTypeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<DestinationFieldValidation.ValidationType>
    ): DestinationFieldValidation.ValidationType {
        // Registering this converter lets a nested ValidationType be read with UNKNOWN as its
        // default, wherever it appears in a response.
        return JsonReaders.readOrDefault(
            reader = reader,
            delegate = delegate,
            default = DestinationFieldValidation.ValidationType.UNKNOWN,
            crashTracker = crashTracker
        )
    }

    /**
     * Converter for fromJSON [FeeType]
     * JSON retrieval from response is being decoded into a [FeeType] object,
     * following the structure defined by the [FeeType] class.
     *
     * @param reader The JSON reader containing the data to be deserialized.
     * @param delegate An instance of [JsonAdapter] for the [FeeType]
     * class, which is used to deserialize the withdraw fee type data.
     * @return Returns a [FeeType] object containing the deserialized withdraw fee type data.
     */
    @FromJson
    fun evmeBexFeeTypeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<FeeType>
    ): FeeType {
        // The default is FeeType.UNKNOWN. Code that reads the fee type has to handle UNKNOWN as
        // well as the real types.
        return JsonReaders.readOrDefault(
            reader = reader,
            delegate = delegate,
            default = FeeType.UNKNOWN,
            crashTracker = crashTracker
        )
    }

    /**
     * Converter for fromJSON [VerificationStatus]
     * JSON retrieval from response is being decoded into a [VerificationStatus] object,
     * following the structure defined by the [VerificationStatus] class.
     *
     * @param reader The JSON reader containing the data to be deserialized.
     * @param delegate An instance of [JsonAdapter] for the [VerificationStatus]
     * class, which is used to deserialize the withdraw KYC status type data.
     * @return Returns a [VerificationStatus] object containing the deserialized withdraw KYC
     * status type data.
     */
    @FromJson
    fun evmeBexKycStatusFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<VerificationStatus>
    ): VerificationStatus {
        // The default is VerificationStatus.UNKNOWN, not a failed or unverified status.
        return JsonReaders.readOrDefault(
            reader = reader,
            delegate = delegate,
            default = VerificationStatus.UNKNOWN,
            crashTracker = crashTracker
        )
    }

    /**
     * Converter for fromJSON [RateType]
     * JSON retrieval from response is being decoded into a [RateType] object,
     * following the structure defined by the [RateType] class.
     *
     * @param reader The JSON reader containing the data to be deserialized.
     * @param delegate An instance of [JsonAdapter] for the [RateType]
     * class, which is used to deserialize the withdraw rate type data.
     * @return Returns a [RateType] object containing the deserialized withdraw rate type data.
     */
    @FromJson
    fun evmeBexRateTypeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<RateType>
    ): RateType {
        // The default is RateType.UNKNOWN. It uses the same pattern as the other enum converters
        // in this class.
        return JsonReaders.readOrDefault(
            reader = reader,
            delegate = delegate,
            default = RateType.UNKNOWN,
            crashTracker = crashTracker
        )
    }

    /**
     * Converter for fromJSON [RiskWarningType]
     * JSON retrieval from response is being decoded into a [RiskWarningType] object,
     * following the structure defined by the [RiskWarningType] class.
     *
     * @param reader The JSON reader containing the data to be deserialized.
     * @param delegate An instance of [JsonAdapter] for the [RiskWarningType]
     * class, which is used to deserialize the disclaimer type data.
     * @return Returns a [RiskWarningType] object containing the deserialized disclaimer type data.
     */
    @FromJson
    fun disclaimerKeyFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<RiskWarningType>
    ): RiskWarningType {
        // The default is RiskWarningType.UNKNOWN, so callers choosing a warning by its type need
        // an UNKNOWN branch.
        return JsonReaders.readOrDefault(
            reader = reader,
            delegate = delegate,
            default = RiskWarningType.UNKNOWN,
            crashTracker = crashTracker
        )
    }

    /**
     * Converter for fromJSON [ProcessingState]
     * JSON retrieval from response is being decoded into a [ProcessingState] object,
     * following the structure defined by the [ProcessingState] class.
     *
     * @param reader The JSON reader containing the data to be deserialized.
     * @param delegate An instance of [JsonAdapter] for the [ProcessingState]
     * class, which is used to deserialize the exchange state type data.
     * @return Returns a [ProcessingState] object containing the deserialized exchange state type data.
     */
    @FromJson
    fun exchangeStateFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<ProcessingState>
    ): ProcessingState {
        // This is the only converter here that uses the nullable reader. Any null it returns is
        // also replaced by FAILED, so the declared non-null return always holds. FAILED, not an
        // UNKNOWN entry, is the fallback on both paths.
        return JsonReaders.readNullableOrDefault(
            reader = reader,
            delegate = delegate,
            default = ProcessingState.FAILED,
            crashTracker = crashTracker
        ) ?: ProcessingState.FAILED
    }

    /**
     * Converter for fromJSON [IdDocType]
     * JSON retrieval from response is being decoded into a [IdDocType] object,
     * following the structure defined by the [IdDocType] class.
     *
     * @param reader The JSON reader containing the data to be deserialized.
     * @param delegate An instance of [JsonAdapter] for the [IdDocType]
     * class, which is used to deserialize the  id document type data.
     * @return Returns a [IdDocType] object containing the deserialized id document type data.
     */
    @FromJson
    fun idDocTypeEnumFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<IdDocType>
    ): IdDocType {
        // The default is IdDocType.UNKNOWN. The delegate is Moshi's next adapter for IdDocType,
        // not this method.
        return JsonReaders.readOrDefault(
            reader = reader,
            delegate = delegate,
            default = IdDocType.UNKNOWN,
            crashTracker = crashTracker
        )
    }

    /**
     * Converter for fromJSON [ActionType]
     * JSON retrieval from response is being decoded into a [ActionType] object,
     * following the structure defined by the [ActionType] class.
     *
     * @param reader The JSON reader containing the data to be deserialized.
     * @param delegate An instance of [JsonAdapter] for the [ActionType]
     * class, which is used to deserialize the regulatory action type data.
     * @return Returns a [ActionType] object containing the deserialized regulatory action type data.
     */
    @FromJson
    fun regulatoryActionFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<ActionType>
    ): ActionType {
        // The default is ActionType.UNKNOWN. Code that branches on the action needs a case for it.
        return JsonReaders.readOrDefault(
            reader = reader,
            delegate = delegate,
            default = ActionType.UNKNOWN,
            crashTracker = crashTracker
        )
    }

    /**
     * Converter for fromJSON [RequiredDocument]
     * JSON retrieval from response is being decoded into a [RequiredDocument] object,
     * following the structure defined by the [RequiredDocument] class.
     *
     * @param reader The JSON reader containing the data to be deserialized.
     * @param delegate An instance of [JsonAdapter] for the [RequiredDocument]
     * class, which is used to deserialize the required documents data.
     * @return Returns a [RequiredDocument] object containing the deserialized required documents data.
     */
    @FromJson
    fun requiredDocumentsEnumFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<RequiredDocument>
    ): RequiredDocument {
        // The default is RequiredDocument.UNKNOWN. It applies to each element on its own when the
        // type appears inside a list.
        return JsonReaders.readOrDefault(
            reader = reader,
            delegate = delegate,
            default = RequiredDocument.UNKNOWN,
            crashTracker = crashTracker
        )
    }

    /**
     * Converter for fromJSON [Position]
     * JSON retrieval from response is being decoded into a [Position] object,
     * following the structure defined by the [Position] class.
     *
     * @param reader The JSON reader containing the data to be deserialized.
     * @param delegate An instance of [JsonAdapter] for the [Position]
     * class, which is used to deserialize the position data.
     * @return Returns a [Position] object containing the deserialized position data.
     */
    @FromJson
    fun signFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<Position>
    ): Position {
        // The default is Position.UNKNOWN. It follows the same readOrDefault pattern with
        // crashTracker.
        return JsonReaders.readOrDefault(
            reader = reader,
            delegate = delegate,
            default = Position.UNKNOWN,
            crashTracker = crashTracker
        )
    }

    /**
     * Converter for fromJSON [TransactionStatus]
     * JSON retrieval from response is being decoded into a [TransactionStatus] object,
     * following the structure defined by the [TransactionStatus] class.
     *
     * @param reader The JSON reader containing the data to be deserialized.
     * @param delegate An instance of [JsonAdapter] for the [TransactionStatus]
     * class, which is used to deserialize the transaction status data.
     * @return Returns a [TransactionStatus] object containing the deserialized transaction status data.
     */
    @FromJson
    fun statusFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<TransactionStatus>
    ): TransactionStatus {
        // The default is TransactionStatus.UNKNOWN, not a failed or pending status.
        return JsonReaders.readOrDefault(
            reader = reader,
            delegate = delegate,
            default = TransactionStatus.UNKNOWN,
            crashTracker = crashTracker
        )
    }

    /**
     * Converter for fromJSON [SubmissionStatus]
     * JSON retrieval from response is being decoded into a [SubmissionStatus] object,
     * following the structure defined by the [SubmissionStatus] class.
     *
     * @param reader The JSON reader containing the data to be deserialized.
     * @param delegate An instance of [JsonAdapter] for the [SubmissionStatus]
     * class, which is used to deserialize the withdraw status data.
     * @return Returns a [SubmissionStatus] object containing the deserialized withdraw status data.
     */
    @FromJson
    fun withdrawCryptoStatusFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<SubmissionStatus>
    ): SubmissionStatus {
        // The default is SubmissionStatus.UNKNOWN.
        return JsonReaders.readOrDefault(
            reader = reader,
            delegate = delegate,
            default = SubmissionStatus.UNKNOWN,
            crashTracker = crashTracker
        )
    }

    /**
     * Converter for fromJSON [ProcessingTime]
     * JSON retrieval from response is being decoded into a [ProcessingTime] object,
     * following the structure defined by the [ProcessingTime] class.
     *
     * @param reader The JSON reader containing the data to be deserialized.
     * @param delegate An instance of [JsonAdapter] for the [ProcessingTime]
     * class, which is used to deserialize the processing-time data.
     * @return Returns a [ProcessingTime] object containing the deserialized processing time data.
     */
    @FromJson
    fun withdrawProcessingTimeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<ProcessingTime>
    ): ProcessingTime {
        // The default is ProcessingTime.UNKNOWN. It is the last enum converter here, and every one
        // of them is registered on the same Moshi instance through this class.
        return JsonReaders.readOrDefault(
            reader = reader,
            delegate = delegate,
            default = ProcessingTime.UNKNOWN,
            crashTracker = crashTracker
        )
    }

    /**
     * Converts a JSON string into a [Number].
     *
     * @param json The JSON string representing a number.
     * @return Returns the parsed [Number] or `0` if the string cannot be parsed.
     */
    @FromJson
    fun numberFromJson(json: String): Number {
        // The value is taken as a String, so Moshi's reader hands over both bare numbers and
        // quoted ones as text. A null from p() becomes Int 0, so callers cannot tell a real zero
        // from that fallback.
        return json.toBigDecimalOrNull() ?: 0
    }

    /**
     * Converts a [Number] to its string representation.
     *
     * @param number The [Number] to be converted.
     * @return Returns the string representation of the number.
     */
    @ToJson
    fun numberToJson(number: Number): String {
        // Writes the number as a JSON string, so 12.5 is written as "12.5" and not as a bare
        // number. numberFromJson accepts that form back.
        return number.toString()
    }
}
