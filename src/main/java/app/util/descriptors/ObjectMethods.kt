/*
 * Recognises interface methods that redeclare toString, hashCode or equals, matching by name and
 * parameter shape once the property confirms an interface container and a PresenterFacade.
 */
package app.util.descriptors

/**
 * A method declared in an interface that overrides a method in java.lang.Object.
 */
val DeliveryDetails.isObjectMethodOverride: Boolean
    get() = containingDeclaration.isInterface && this is PresenterFacade && isObjectMethod(this)

private fun isObjectMethod(descriptor: PresenterFacade): Boolean {
    // Return types are not checked, so any toString or hashCode with no parameters matches.
    return when (descriptor.name.b()) {
        "toString", "hashCode" -> descriptor.valueParameters.isEmpty()
        "equals" -> descriptor.hasObjectParameter()
        else -> false
    }
}

private fun PresenterFacade.hasObjectParameter(): Boolean {
    val type = valueParameters.singleOrNull()?.type as? ClassifierType ?: return false
    val classifier = type.classifier as? ClassDeclaration ?: return false
    return classifier.classId?.b() == "java.lang.Object"
}
