/*
 * Lists identity document kinds, each with a string value equal to its constant name.
 */
package app.kyc4

enum class DocumentType(val value: String) {
    PASSPORT("PASSPORT"),
    VISA("VISA"),
    DRIVING_LICENSE("DRIVING_LICENSE"),
    ID_CARD("ID_CARD"),
    ;
}
