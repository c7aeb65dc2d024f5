/*
 * Names the parts of a postal address, plus a phone number and an UNKNOWN value.
 */
package app.cards3

enum class AddressField {
    ADDRESS_LINE_ONE,
    ADDRESS_LINE_TWO,
    CITY,
    POST_CODE,
    PHONE_NUMBER,
    STREET_NUMBER,
    STREET_NAME,
    NEIGHBORHOOD,
    REGION,
    FLOOR,
    APARTMENT,
    UNKNOWN;
}
