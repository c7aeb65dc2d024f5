/*
 * Enumerates the document fields that SubmitTaxId can list as required, plus an UNKNOWN entry.
 */
package app.crypto3

enum class RequiredDocument {
    TAX_ID,
    ID_DOC_TYPE,
    ID_DOC_NUMBER,
    ID_DOC_ISSUE_COUNTRY,
    COUNTRY_OF_BIRTH,
    MUNICIPALITY_OF_BIRTH,
    PROVINCE_OF_RESIDENCE,
    MUNICIPALITY_OF_RESIDENCE,
    HOUSE_NUMBER,
    UNKNOWN
}
