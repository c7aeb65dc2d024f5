package com.fenretia.threedsecure.ui.v2

import X4.ThreeDsProviderApi
import X4.toError
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.fenretia.threedsecure.data.ChallengeResult
import org.json.JSONObject

/**
 * Stand-in for the 3-D Secure library's challenge screen (the Cardinal SDK's native challenge UI, not served by any
 * registry): it shows the challenge the provider gave for the payment (its header, amount and text) with a field for the
 * user's one-time code; its submit button sends the code to the provider (POST …/challenges/{id}/answer) and ends with
 * the library's result (ChallengeResult under EXTRA_CHALLENGE_RESULT): Success with the authentication id, or Failure
 * with the provider's error. Back ends it cancelled, with no result.
 */
class CardinalChallengeActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        val code = EditText(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = intent.getStringExtra(EXTRA_HEADER) })
            addView(TextView(context).apply { text = intent.getStringExtra(EXTRA_AMOUNT) })
            addView(TextView(context).apply { text = intent.getStringExtra(EXTRA_TEXT) })
            addView(code)
            addView(Button(context).apply {
                text = intent.getStringExtra(EXTRA_SUBMIT)
                setOnClickListener { isEnabled = false; submit(code.text.toString()) }
            })
        })
    }

    private fun submit(otp: String) {
        val api = ThreeDsProviderApi(intent.getStringExtra(EXTRA_KEY)!!, intent.getStringExtra(EXTRA_ACCOUNT)!!, intent.getStringExtra(EXTRA_BASE_URL)!!)
        val challengeId = intent.getStringExtra(EXTRA_CHALLENGE_ID)!!
        Thread {
            val answer = api.post("challenges/$challengeId/answer", JSONObject().put("otp", otp))
            val result = if (answer.optString("status") == "AUTHENTICATED") {
                ChallengeResult.Success(answer.getString("authenticationId"))
            } else {
                ChallengeResult.Failure(answer.toError())
            }
            runOnUiThread {
                setResult(RESULT_OK, Intent().putExtra(ChallengeResult.EXTRA_CHALLENGE_RESULT, result))
                finish()
            }
        }.start()
    }

    companion object {
        private const val EXTRA_KEY = "key"
        private const val EXTRA_ACCOUNT = "account"
        private const val EXTRA_BASE_URL = "baseUrl"
        private const val EXTRA_CHALLENGE_ID = "challengeId"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_HEADER = "header"
        private const val EXTRA_AMOUNT = "amount"
        private const val EXTRA_TEXT = "text"
        private const val EXTRA_SUBMIT = "submit"

        /** The screen of [challenge] (the provider's {id, amount, currency, challengeInfoHeader, challengeInfoText, submitAuthenticationLabel}). */
        fun createStartIntent(context: Context, api: ThreeDsProviderApi, challenge: JSONObject, title: String?): PendingIntent =
            PendingIntent.getActivity(
                context, 0,
                Intent(context, CardinalChallengeActivity::class.java)
                    .putExtra(EXTRA_KEY, api.key).putExtra(EXTRA_ACCOUNT, api.accountId).putExtra(EXTRA_BASE_URL, api.baseUrl)
                    .putExtra(EXTRA_CHALLENGE_ID, challenge.getString("id")).putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_HEADER, challenge.optString("challengeInfoHeader"))
                    .putExtra(EXTRA_AMOUNT, challenge.optString("amount") + " " + challenge.optString("currency"))
                    .putExtra(EXTRA_TEXT, challenge.optString("challengeInfoText"))
                    .putExtra(EXTRA_SUBMIT, challenge.optString("submitAuthenticationLabel")),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
    }
}
