/*
 * Single callback through which a component receives an error text, possibly null.
 */
package app.form.spinner

interface ErrorListener {
    fun setError(error: String?)
}
