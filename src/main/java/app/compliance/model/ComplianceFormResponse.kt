/*
 * Groups a compliance form's fields, optional button text, static fields and optional navigation
 * config, with value equality over all four. Unlike the other models, it is not Parcelable.
 */
package app.compliance.model

class ComplianceFormResponse(
    val fields: List<FormField>,
    val buttonText: String?,
    val staticFields: List<FormField>,
    val navConfig: NavConfig?
) {

    override fun equals(other: Any?): Boolean = other is ComplianceFormResponse &&
        fields == other.fields &&
        buttonText == other.buttonText &&
        staticFields == other.staticFields &&
        navConfig == other.navConfig

    override fun hashCode(): Int {
        var result = fields.hashCode()
        // For a null buttonText, Kotlin's nullable hashCode gives 0; navConfig below is handled
        // the same way.
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + staticFields.hashCode()
        result = 31 * result + navConfig.hashCode()

        return result
    }

    override fun toString(): String = "ComplianceFormResponse(" +
        "fields=$fields, " +
        "buttonText=$buttonText, " +
        "staticFields=$staticFields, " +
        "navConfig=$navConfig" +
        ")"
}
