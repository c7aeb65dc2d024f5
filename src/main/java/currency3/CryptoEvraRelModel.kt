/*
 * Holds an id, display code and name; equality compares all three.
 */
package currency3

data class CryptoEvraRelModel(
    val id: String,
    val displayCode: String,
    val name: String
)
