/*
 * Collects settings and hands them to Cardinal.configure in one step. Callers set context,
 * environment and timeout, and can add a UI customization built through UiStyleBuilder. Render
 * types and UI type are fixed here. build() turns these fields into one
 * CardinalConfigurationParameters object and configures the instance returned by
 * Cardinal.getInstance().
 */
package threedsecure.dsl

import android.content.Context
import com.solretix.cardinalmobilesdk.Cardinal
import com.solretix.cardinalmobilesdk.enums.CardinalEnvironment
import com.solretix.cardinalmobilesdk.enums.CardinalRenderType
import com.solretix.cardinalmobilesdk.enums.CardinalUiType
import com.solretix.cardinalmobilesdk.models.CardinalConfigurationParameters
import customization.UiCustomization
import org.json.JSONArray

internal class CardinalConfigBuilder {

    /**
     * Must be set before build(), which throws IllegalStateException otherwise.
     */
    lateinit var context: Context
    var environment: CardinalEnvironment = CardinalEnvironment.STAGING
    var requestTimeout: Long = 0
    private var renderTypes: List<CardinalRenderType> = listOf(
        CardinalRenderType.OTP,
        CardinalRenderType.HTML,
        CardinalRenderType.MULTI_SELECT,
        CardinalRenderType.SINGLE_SELECT,
        CardinalRenderType.OOB
    )
    private var uiType: CardinalUiType = CardinalUiType.BOTH
    private var uiCustomization: UiCustomization = UiCustomization()

    private fun createParameters(): CardinalConfigurationParameters {
        return CardinalConfigurationParameters().apply {
            setEnvironment(this@CardinalConfigBuilder.environment)
            // The Long is converted to Int here; ThreeDSecureService sets 8000, which is 8 seconds
            // in milliseconds.
            setRequestTimeout(this@CardinalConfigBuilder.requestTimeout.toInt())
            // The render types are put into the JSONArray in list order, all five of them by
            // default.
            setRenderType(JSONArray().apply {
                renderTypes.forEach {
                    put(it)
                }
            })
            setUICustomization(this@CardinalConfigBuilder.uiCustomization)
            setUiType(this@CardinalConfigBuilder.uiType)
            setEnableDFSync(true)
        }
    }

    fun build(): Cardinal {
        if (!::context.isInitialized) {
            throw IllegalStateException("Required context not set")
        }

        val cardinal = Cardinal.getInstance()
        cardinal.configure(context, createParameters())

        return cardinal
    }

    /**
     * Replaces any earlier customization, and only takes effect if it is called before build()
     * reads the field.
     */
    fun setUiCustomization(block: UiStyleBuilder.() -> Unit) {
        uiCustomization = UiStyleBuilder().apply(block).build()
    }
}
