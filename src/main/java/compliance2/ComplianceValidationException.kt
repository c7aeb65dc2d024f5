/*
 * Declares an unchecked exception type that carries no message or cause.
 */
package compliance2

class ComplianceValidationException : RuntimeException()
