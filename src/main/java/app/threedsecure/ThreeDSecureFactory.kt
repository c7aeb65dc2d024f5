/*
 * Builds a 3-D Secure service by nesting builder lambdas. createThreeDSecureService hands the
 * outer builder to configureThreeDSecureService. That method supplies the context, an API client
 * built from the credentials, and a UI style whose five sections are each filled by one helper. No
 * state is kept between calls. Colours, strings and dimensions are read from the given Context at
 * build time, so they follow that Context's theme and locale.
 */
package app.threedsecure

import X4.E_2
import X4.x_2
import Z4.e_2
import Z4.f
import Z4.g
import Z4.h_2
import Z4.i_2
import android.content.Context
import android.graphics.Typeface
import app.resources2.ColorResources
import app.threeds.ThreeDSecureDimens
import app.threeds.ThreeDSecureStrings
import app.threeds.ThreeDsEnvironmentConfig
import app.ui.util.getThemeColor
import com.fenretia.FenretiaApiClient
import com.fenretia.b_2

/**
 * Factory class for creating 3-D Secure service instances.
 */
class ThreeDSecureFactory {
    /**
     * The lambda's receiver is the builder, which is why this is passed on as the x_2.a_2
     * argument.
     */
    fun createThreeDSecureService(context: Context, apiKey: String, apiSecret: String, accountId: String): x_2 {
        return E_2.a {
            configureThreeDSecureService(context, apiKey, apiSecret, accountId, this)
        }
    }

    private fun configureThreeDSecureService(context: Context, apiKey: String, apiSecret: String, accountId: String, builder: x_2.a_2) {
        with(builder) {
            B(context)
            // Inside the b_2.a and Z4.j.a lambdas, this is each lambda's own inner builder, not
            // builder, so the helpers receive those inner builders.
            A(b_2.a {
                configureFenretiaApiClient(
                    apiKey,
                    apiSecret,
                    accountId,
                    this
                )
            })
            C(Z4.j.a {
                configureUiStyle(
                    context,
                    this
                )
            })
        }
    }

    /**
     * Credentials are passed through with no checks, so empty or blank values reach the client
     * builder unchanged.
     */
    private fun configureFenretiaApiClient(apiKey: String, apiSecret: String, accountId: String, fenretiaApiClientBuilder: FenretiaApiClient.a_2) {
        with(fenretiaApiClientBuilder) {
            g(apiKey)
            h(apiSecret)
            f(accountId)
            // The environment comes from the shared ThreeDsEnvironmentConfig rather than a
            // parameter, so every service built here uses the same environment.
            i(ThreeDsEnvironmentConfig.threeDsEnvironment)
            j(false)
        }
    }

    /**
     * Each of the five style sections is filled in its own lambda by a dedicated helper; the
     * verify and resend buttons share the e_2.a_2 builder type.
     */
    private fun configureUiStyle(context: Context, uiStyle: i_2.a_2) {
        with(uiStyle) {
            e { configureToolbarStyle(context, this) }
            d { configureTextBoxStyle(context, this) }
            f { configureVerifyButtonStyle(context, this) }
            c { configureResendButtonStyle(context, this) }
            b { configureLabelStyle(context, this) }
        }
    }

    private fun configureToolbarStyle(context: Context, toolbarStyle: h_2.a_2) {
        with(toolbarStyle) {
            // Toolbar text uses the general textPrimary colour, and the title and subtitle are
            // string resources resolved through the Context.
            e(context.getThemeColor(ColorResources.textPrimary))
            f("serif")
            b(context.getThemeColor(ColorResources.toolbarBackground))
            c(context.getString(ThreeDSecureStrings.toolbarTitle))
            d(context.getString(ThreeDSecureStrings.toolbarSubtitle))
        }
    }

    private fun configureTextBoxStyle(context: Context, textBoxStyle: g.a_2) {
        with(textBoxStyle) {
            c(context.getThemeColor(ColorResources.textPrimary))
            b(context.getThemeColor(ColorResources.textBoxBorder))
        }
    }

    private fun configureVerifyButtonStyle(context: Context, buttonStyle: e_2.a_2) {
        with(buttonStyle) {
            d(context.getThemeColor(ColorResources.verifyButtonText))
            e("sans-serif")
            b(context.getThemeColor(ColorResources.verifyButtonBackground))
            // getDimensionPixelOffset truncates to whole pixels, so a radius that resolves to
            // 4.5px is passed as 4.
            c(context.resources.getDimensionPixelOffset(ThreeDSecureDimens.buttonCornerRadius))
        }
    }

    /**
     * The setters and fonts match the verify button; only the two colour resources differ, and
     * both buttons read the same buttonCornerRadius.
     */
    private fun configureResendButtonStyle(context: Context, buttonStyle: e_2.a_2) {
        with(buttonStyle) {
            d(context.getThemeColor(ColorResources.resendButtonText))
            e("sans-serif")
            b(context.getThemeColor(ColorResources.resendButtonBackground))
            c(context.resources.getDimensionPixelOffset(ThreeDSecureDimens.buttonCornerRadius))
        }
    }

    /**
     * Both font setters take the sans-serif family and both colour setters take textPrimary.
     */
    private fun configureLabelStyle(context: Context, labelStyle: f.a_2) {
        with(labelStyle) {
            e("sans-serif")
            c("sans-serif")
            b(context.getThemeColor(ColorResources.textPrimary))
            d(context.getThemeColor(ColorResources.textPrimary))
        }
    }
}
