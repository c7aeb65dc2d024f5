/*
 * Turns string keys into localized text through fixed tables that map each key to a string
 * resource id. There are separate tables for field labels, guideline messages, tooltips,
 * placeholders and relationship codes. Every getter looks its key up in one table and, on a hit,
 * resolves the id with the Resources passed in, so the text follows that Resources' configuration
 * and nothing is kept between calls. Keys match exactly, case included. Only getFieldLabel falls
 * back to the raw key, and getLabelWithSuffix builds on it; the other getters return null for an
 * unknown or null key.
 */
package app.transfer.labels

import android.content.res.Resources
import app.resources4.ResourceIds
import util.PairFactory

object TransferFieldLabels {

    /**
     * Label ids keyed by field name. Besides plain labels, this table holds
     * error_bicFormatNineDigitsRequired and the guideline_-prefixed keys, which resolve to error
     * and guideline ids rather than label ids, so getFieldLabel returns those texts for those
     * keys. Both mobileNumber and senderMobileNumber map to labelMobileNumber, so the two fields
     * show identical text. If a key were listed twice, mapOf would keep the later pair.
     */
    private val fieldLabelIds = mapOf(
        PairFactory.create("accountNumber", ResourceIds.labelAccountNumber),
        PairFactory.create("bank", ResourceIds.labelBank),
        PairFactory.create("bankAccountType", ResourceIds.labelBankAccountType),
        PairFactory.create("bankCode", ResourceIds.labelBankCode),
        PairFactory.create("beneficiaryAddressCity", ResourceIds.labelBeneficiaryAddressCity),
        PairFactory.create("beneficiaryAddressCountry", ResourceIds.labelBeneficiaryAddressCountry),
        PairFactory.create("beneficiaryAddressStreet", ResourceIds.labelBeneficiaryAddressStreet),
        PairFactory.create("beneficiaryAddressZip", ResourceIds.labelBeneficiaryAddressZip),
        PairFactory.create("bic", ResourceIds.labelBic),
        PairFactory.create("branchCode", ResourceIds.labelBranchCode),
        PairFactory.create("branchCodeBRA", ResourceIds.labelBranchCodeBra),
        PairFactory.create("branchOffice", ResourceIds.labelBranchOffice),
        PairFactory.create("bsbCode", ResourceIds.labelBsbCode),
        PairFactory.create("cardNumber", ResourceIds.labelCardNumber),
        PairFactory.create("cbu", ResourceIds.labelCbu),
        PairFactory.create("clabe", ResourceIds.labelClabe),
        PairFactory.create("dateOfBirth", ResourceIds.labelDateOfBirth),
        PairFactory.create("error_bicFormatNineDigitsRequired", ResourceIds.errorBicFormatNineDigitsRequired),
        PairFactory.create("firstName", ResourceIds.labelFirstName),
        PairFactory.create("guideline_bicFormatNineDigits", ResourceIds.guidelineBicFormatNineDigits),
        PairFactory.create("guideline_cyrillicLettersOnly", ResourceIds.guidelineCyrillicLettersOnly),
        PairFactory.create("iban", ResourceIds.labelIban),
        PairFactory.create("ifscCode", ResourceIds.labelIfscCode),
        PairFactory.create("invalid", ResourceIds.labelInvalid),
        PairFactory.create("lastName", ResourceIds.labelLastName),
        PairFactory.create("middleName", ResourceIds.labelMiddleName),
        PairFactory.create("mobileNumber", ResourceIds.labelMobileNumber),
        PairFactory.create("nationality", ResourceIds.labelNationality),
        PairFactory.create("nickname", ResourceIds.labelNickname),
        PairFactory.create("nuban", ResourceIds.labelNuban),
        PairFactory.create("phoneNumber", ResourceIds.labelPhoneNumber),
        PairFactory.create("purpose", ResourceIds.labelPurpose),
        PairFactory.create("recipientCedulaNumber", ResourceIds.labelRecipientCedulaNumber),
        PairFactory.create("recipientCpf", ResourceIds.labelRecipientCpf),
        PairFactory.create("recipientCuil", ResourceIds.labelRecipientCuil),
        PairFactory.create("recipientFirstName", ResourceIds.labelRecipientFirstName),
        PairFactory.create("recipientIdNumber", ResourceIds.labelRecipientIdNumber),
        PairFactory.create("recipientIdType", ResourceIds.labelRecipientIdType),
        PairFactory.create("recipientRutNumber", ResourceIds.labelRecipientRutNumber),
        PairFactory.create("relationship", ResourceIds.labelRelationship),
        PairFactory.create("routingNumber", ResourceIds.labelRoutingNumber),
        PairFactory.create("senderIdExpiration", ResourceIds.labelSenderIdExpiration),
        PairFactory.create("senderIdNumber", ResourceIds.labelSenderIdNumber),
        PairFactory.create("senderIdType", ResourceIds.labelSenderIdType),
        PairFactory.create("sortCode", ResourceIds.labelSortCode),
        PairFactory.create("sourceOfIncome", ResourceIds.labelSourceOfIncome),
        PairFactory.create("state", ResourceIds.labelState),
        PairFactory.create("swift", ResourceIds.labelSwift),
        PairFactory.create("transferReference", ResourceIds.labelTransferReference),
        PairFactory.create("transid", ResourceIds.labelTransid),
        PairFactory.create("senderMobileNumber", ResourceIds.labelMobileNumber),
    )

    /**
     * Guideline ids keyed by bare rule names. The same two ids are also reachable from
     * fieldLabelIds under guideline_-prefixed keys. So getGuidelineMessage(res,
     * "cyrillicLettersOnly") and getFieldLabel(res, "guideline_cyrillicLettersOnly") resolve to
     * the same text.
     */
    private val guidelineMessageIds = mapOf(
        PairFactory.create("bicFormatNineDigits", ResourceIds.guidelineBicFormatNineDigits),
        PairFactory.create("cyrillicLettersOnly", ResourceIds.guidelineCyrillicLettersOnly),
    )

    /**
     * Tooltip ids exist for only five keys. Every other name makes getFieldTooltip return null,
     * including names that have a label or placeholder.
     */
    private val fieldTooltipIds = mapOf(
        PairFactory.create("bic", ResourceIds.tooltipBic),
        PairFactory.create("iban", ResourceIds.tooltipIban),
        PairFactory.create("ifscCode", ResourceIds.tooltipIfscCode),
        PairFactory.create("nickname", ResourceIds.tooltipNickname),
        PairFactory.create("swift", ResourceIds.tooltipSwift),
    )

    /**
     * Placeholder ids use the same keys as fieldLabelIds, but a field can have a placeholder
     * without a tooltip and a label without either. For example, cbu has a placeholder but no
     * tooltip, and firstName has neither.
     */
    private val fieldPlaceholderIds = mapOf(
        PairFactory.create("bic", ResourceIds.placeholderBic),
        PairFactory.create("branchCodeBRA", ResourceIds.placeholderBranchCodeBra),
        PairFactory.create("bsbCode", ResourceIds.placeholderBsbCode),
        PairFactory.create("cbu", ResourceIds.placeholderCbu),
        PairFactory.create("clabe", ResourceIds.placeholderClabe),
        PairFactory.create("iban", ResourceIds.placeholderIban),
        PairFactory.create("ifscCode", ResourceIds.placeholderIfscCode),
        PairFactory.create("nickname", ResourceIds.placeholderNickname),
        PairFactory.create("nuban", ResourceIds.placeholderNuban),
        PairFactory.create("recipientCpf", ResourceIds.placeholderRecipientCpf),
        PairFactory.create("recipientCuil", ResourceIds.placeholderRecipientCuil),
        PairFactory.create("recipientRutNumber", ResourceIds.placeholderRecipientRutNumber),
        PairFactory.create("swift", ResourceIds.placeholderSwift),
        PairFactory.create("transid", ResourceIds.placeholderTransid),
    )

    /**
     * Relationship ids keyed by upper-case codes and matched exactly as given, with no case
     * folding or splitting. "FATHER" finds codeFather, while "father" or "Father" finds nothing,
     * so getRelationshipLabel returns null. "FATHER_IN_LAW" is its own entry, not a combination of
     * FATHER and another key.
     */
    private val relationshipLabelIds = mapOf(
        PairFactory.create("APR", ResourceIds.codeApr),
        PairFactory.create("ARN", ResourceIds.codeArn),
        PairFactory.create("AUNTY", ResourceIds.codeAunty),
        PairFactory.create("BRN", ResourceIds.codeBrn),
        PairFactory.create("BUI", ResourceIds.codeBui),
        PairFactory.create("BUS", ResourceIds.codeBus),
        PairFactory.create("CAC", ResourceIds.codeCac),
        PairFactory.create("CACJ", ResourceIds.codeCacj),
        PairFactory.create("CNUM", ResourceIds.codeCnum),
        PairFactory.create("COUSIN", ResourceIds.codeCousin),
        PairFactory.create("DAUGHTER", ResourceIds.codeDaughter),
        PairFactory.create("DLN", ResourceIds.codeDln),
        PairFactory.create("DOG", ResourceIds.codeDog),
        PairFactory.create("DRL", ResourceIds.codeDrl),
        PairFactory.create("ECO", ResourceIds.codeEco),
        PairFactory.create("EDU", ResourceIds.codeEdu),
        PairFactory.create("EDUE", ResourceIds.codeEdue),
        PairFactory.create("EIN", ResourceIds.codeEin),
        PairFactory.create("FAM", ResourceIds.codeFam),
        PairFactory.create("FAMT", ResourceIds.codeFamt),
        PairFactory.create("FAT", ResourceIds.codeFat),
        PairFactory.create("FATHER", ResourceIds.codeFather),
        PairFactory.create("FATHER_IN_LAW", ResourceIds.codeFatherInLaw),
        PairFactory.create("FRIEND", ResourceIds.codeFriend),
        PairFactory.create("FRIEND_FATHER", ResourceIds.codeFriendFather),
        PairFactory.create("FRIEND_MOTHER", ResourceIds.codeFriendMother),
        PairFactory.create("FUN", ResourceIds.codeFun),
        PairFactory.create("GAC", ResourceIds.codeGac),
        PairFactory.create("GOV_FUN", ResourceIds.codeGovFun),
        PairFactory.create("GRAND_DAUGHTER", ResourceIds.codeGrandDaughter),
        PairFactory.create("GRAND_FATHER", ResourceIds.codeGrandFather),
        PairFactory.create("GRAND_MOTHER", ResourceIds.codeGrandMother),
        PairFactory.create("GRAND_SON", ResourceIds.codeGrandSon),
        PairFactory.create("HOM", ResourceIds.codeHom),
        PairFactory.create("HOT", ResourceIds.codeHot),
        PairFactory.create("HUSBAND", ResourceIds.codeHusband),
        PairFactory.create("ICN", ResourceIds.codeIcn),
        PairFactory.create("INV", ResourceIds.codeInv),
        PairFactory.create("ISC", ResourceIds.codeIsc),
        PairFactory.create("LON", ResourceIds.codeLon),
        PairFactory.create("MED", ResourceIds.codeMed),
        PairFactory.create("MEX", ResourceIds.codeMex),
        PairFactory.create("MOTHER", ResourceIds.codeMother),
        PairFactory.create("MOTHER_IN_LAW", ResourceIds.codeMotherInLaw),
        PairFactory.create("NEPHEW", ResourceIds.codeNephew),
        PairFactory.create("NID", ResourceIds.codeNid),
        PairFactory.create("NIECE", ResourceIds.codeNiece),
        PairFactory.create("NIL", ResourceIds.codeNil),
        PairFactory.create("OACJ", ResourceIds.codeOacj),
        PairFactory.create("PASS", ResourceIds.codePass),
        PairFactory.create("PAYL", ResourceIds.codePayl),
        PairFactory.create("PIE", ResourceIds.codePie),
        PairFactory.create("POB", ResourceIds.codePob),
        PairFactory.create("POG", ResourceIds.codePog),
        PairFactory.create("POP", ResourceIds.codePop),
        PairFactory.create("PPR", ResourceIds.codePpr),
        PairFactory.create("PRP", ResourceIds.codePrp),
        PairFactory.create("PSN", ResourceIds.codePsn),
        PairFactory.create("PTY", ResourceIds.codePty),
        PairFactory.create("PUR", ResourceIds.codePur),
        PairFactory.create("ROE", ResourceIds.codeRoe),
        PairFactory.create("SAC", ResourceIds.codeSac),
        PairFactory.create("SACJ", ResourceIds.codeSacj),
        PairFactory.create("SAL", ResourceIds.codeSal),
        PairFactory.create("SAV", ResourceIds.codeSav),
        PairFactory.create("SISTER", ResourceIds.codeSister),
        PairFactory.create("SON", ResourceIds.codeSon),
        PairFactory.create("SSN", ResourceIds.codeSsn),
        PairFactory.create("TIN", ResourceIds.codeTin),
        PairFactory.create("TRL", ResourceIds.codeTrl),
        PairFactory.create("TXID", ResourceIds.codeTxid),
        PairFactory.create("UTB", ResourceIds.codeUtb),
        PairFactory.create("WEA", ResourceIds.codeWea),
        PairFactory.create("WEX", ResourceIds.codeWex),
        PairFactory.create("WIFE", ResourceIds.codeWife),
    )

    /**
     * Looks fieldName up in guidelineMessageIds and resolves a hit with res.getString.
     */
    @JvmStatic
    fun getGuidelineMessage(res: Resources, fieldName: String?): String? {
        // A null fieldName just misses, because no entry has a null key, so the result is null
        // rather than an exception; an unlisted name gives null too.
        return guidelineMessageIds[fieldName]?.let { res.getString(it) }
    }

    // Falls back to the raw field name when no label is known.
    @JvmStatic
    fun getFieldLabel(res: Resources, fieldName: String): String {
        // On a hit, the id goes to res.getString through a method reference; on a miss, the elvis
        // operator returns fieldName itself. For example, "iban" gives the text of labelIban,
        // while "foo" gives "foo". Because the parameter is non-null, the result is never null.
        return fieldLabelIds[fieldName]?.let(res::getString) ?: fieldName
    }

    /**
     * Appends the shared suffix text to a field's label.
     */
    @JvmStatic
    fun getLabelWithSuffix(res: Resources, fieldName: String): String {
        // Joins the result of getFieldLabel, one space and the text of fieldLabelSuffix, always in
        // that order, so an unknown name still gets the suffix: "foo" becomes "foo" followed by a
        // space and the suffix text.
        return "${getFieldLabel(res, fieldName)} ${res.getString(ResourceIds.fieldLabelSuffix)}"
    }

    /**
     * Looks a relationship code up in relationshipLabelIds even though the parameter is named
     * fieldName.
     */
    @JvmStatic
    fun getRelationshipLabel(res: Resources, fieldName: String?): String? {
        // Null and unknown codes both give null, so callers have to handle a missing label
        // themselves, unlike with getFieldLabel.
        return relationshipLabelIds[fieldName]?.let { res.getString(it) }
    }

    /**
     * Returns the placeholder text for a field, or null when the field has none.
     */
    @JvmStatic
    fun getFieldPlaceholder(res: Resources, fieldName: String?): String? {
        // Same pattern as getGuidelineMessage over fieldPlaceholderIds: "clabe" resolves
        // placeholderClabe, while "firstName" or null gives null.
        return fieldPlaceholderIds[fieldName]?.let { res.getString(it) }
    }

    /**
     * Returns the tooltip text for a field, or null when the field has none.
     */
    @JvmStatic
    fun getFieldTooltip(res: Resources, fieldName: String?): String? {
        // Same pattern over fieldTooltipIds: only bic, iban, ifscCode, nickname and swift resolve,
        // and everything else, null included, gives null.
        return fieldTooltipIds[fieldName]?.let { res.getString(it) }
    }
}
