/*
 * Answers an enabled check with true every time, using no input.
 */
package app.promotions.ads

class FeatureAlwaysOn {
    fun isAlwaysEnabled(): Boolean {
        return true
    }
}
