/*
 * Maps the 3DS activity result to a ThreeDsResult and builds key/value extras for such results.
 * The companion functions write under the same keys that parseResult reads back. A failure carries
 * a Throwable and optional SuggestedActions, while a frictionless outcome carries a
 * DepositFundsUpload.
 */
package com.fenretia.wallet.deposit.ui.threeds

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import deposit6.DepositFundsUpload
import deposit6.SuggestedActions
import java.io.Serializable

internal class Deposit3dsResultParser : ActivityResultMapper<ThreeDsResult> {
    companion object {

        @VisibleForTesting
        const val EXTRA_THROWABLE = "EXTRA_THROWABLE"

        @VisibleForTesting
        const val EXTRA_SUGGESTED_ACTIONS = "EXTRA_SUGGESTED_ACTIONS"

        fun packageFailure(
            throwable: Throwable,
            suggestedActions: SuggestedActions?
        ): Array<Pair<String, Any?>> {
            return arrayOf(
                EXTRA_THROWABLE to throwable,
                EXTRA_SUGGESTED_ACTIONS to suggestedActions
            )
        }

        /**
         * The upload is stored under EXTRA_THROWABLE, the key parseDepositFundsUpload reads for
         * code 102.
         */
        fun packageFrictionless(depositFundsUpload: DepositFundsUpload): Array<Pair<String, Any?>> {
            return arrayOf(
                EXTRA_THROWABLE to depositFundsUpload
            )
        }
    }


    /**
     * RESULT_CANCELED maps to Canceled, codes 100, 101 and 102 map to Success, Failure and
     * Frictionless, and any other code maps to Unknown. Failure and Frictionless throw
     * IllegalStateException when their extra is absent.
     */
    override fun parseResult(resultCode: Int, data: Intent?) = when (resultCode) {
        Activity.RESULT_CANCELED -> ThreeDsResult.Canceled
        100 -> ThreeDsResult.Success
        101 -> ThreeDsResult.Failure(
            parseThrowable(
                data
            ), parseSuggestedActions(data)
        )
        102 -> ThreeDsResult.Frictionless(
            parseDepositFundsUpload(data)
        )
        else -> ThreeDsResult.Unknown
    }

    private fun parseThrowable(data: Intent?): Throwable {
        return (when {
            data != null -> {
                // From API 33 the typed getSerializableExtra is used, and older versions use the
                // deprecated call. Either way the value is then cast to Throwable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    data.getSerializableExtra(EXTRA_THROWABLE, Serializable::class.java)
                else {
                    @Suppress("DEPRECATION") val getThrowable =
                        data.getSerializableExtra(EXTRA_THROWABLE)
                    getThrowable
                }
            }
            else -> null
        } ?: throw IllegalStateException("Missing throwable")) as Throwable
    }

    private fun parseDepositFundsUpload(data: Intent?): DepositFundsUpload {
        return (data?.let { IntentCompat.getParcelableExtra(it, EXTRA_THROWABLE, Parcelable::class.java) }
            ?: throw IllegalStateException("Missing throwable")
                ) as DepositFundsUpload
    }

    /**
     * A missing Intent or a missing extra yields null rather than an error.
     */
    private fun parseSuggestedActions(data: Intent?): SuggestedActions? {
        return when {
            data != null -> {
                IntentCompat.getParcelableExtra(data, EXTRA_SUGGESTED_ACTIONS, SuggestedActions::class.java)

            }
            else -> null
        }
    }
}
