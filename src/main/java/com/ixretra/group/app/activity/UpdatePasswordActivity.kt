/*
 * Lets a signed-in user change their password. The button handler first checks that the new
 * password and the confirmation match exactly. Only then does it send the new password and the
 * current one, together with the session's bearer token. The status field in the response body is
 * mapped to a toast, and the screen stays open afterwards.
 */
package com.ixretra.group.app.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ixretra.group.app.R
import com.ixretra.group.app.constants.NETWORK_ERROR
import com.ixretra.group.app.model.ResponseJoinTeam
import com.ixretra.group.app.retrofit.NetworkController
import com.ixretra.group.app.retrofit.SessionManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class UpdatePasswordActivity : AppCompatActivity() {

    private lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_password)

        sessionManager = SessionManager(this)

        findViewById<Button>(R.id.btn_update_password).setOnClickListener {
            // The match is an exact string comparison, so two empty fields count as a match and
            // are sent, leaving the server to reject them. For example, "abc123" and "abc124" only
            // show the mismatch toast and no request is made.
            if (findViewById<EditText>(R.id.et_update_password).text.toString() == findViewById<EditText>(
                    R.id.et_confirm_password
                ).text.toString()
            ) {
                // The argument order matters: the new password goes first and the current password
                // second, matching the order updatePassword takes them in.
                updatePassword(
                    sessionManager, findViewById<EditText>(R.id.et_update_password).text.toString(),
                    findViewById<EditText>(R.id.et_current_password).text.toString()
                )
            } else {
                Toast.makeText(this, "Password not match!", Toast.LENGTH_SHORT).show()
            }
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
    }

    private fun updatePassword(
        sessionManager: SessionManager,
        password: String,
        oldPassword: String
    ) {

        val token = "Bearer " + sessionManager.fetchAuthToken()
        // The call is nullable and is started with a safe call, so if it is null nothing is sent
        // and no message appears.
        val call: Call<ResponseJoinTeam?>? =
            NetworkController.callUpdatePassword(token, password, oldPassword)

        // if user enters the wrong credentials, show the error.
        call?.enqueue(object : Callback<ResponseJoinTeam?> {
            override fun onResponse(
                call: Call<ResponseJoinTeam?>?,
                response: Response<ResponseJoinTeam?>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()
                    Timber.tag("teamlist--")
                        .d("%s status", body?.status.toString())
                    // Only these five body statuses produce a toast; any other status, a null body
                    // or a non-2xx HTTP response is silently ignored.
                    if (body?.status == 200 || body?.status == 400 || body?.status == 403 || body?.status == 412 || body?.status == 401
                    ) {
                        // Success only shows a toast; the fields keep their text and the activity
                        // is not closed.
                        if (body.status == 200) {
                            Timber.tag("teamlist--")
                                .d("%s size", body.response)
                            Toast.makeText(
                                this@UpdatePasswordActivity,
                                "Success!",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (body.status == 400) {
                            Toast.makeText(
                                this@UpdatePasswordActivity,
                                "Unauthenticated! Old password does not match!",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (body.status == 403) {
                            Toast.makeText(
                                this@UpdatePasswordActivity,
                                "Password length must be 6 or more characters!",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (body.status == 412) {
                            Toast.makeText(
                                this@UpdatePasswordActivity,
                                "Missing Fields",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (body.status == 401) {
                            // A 401 here means the stored token was refused, and the message asks
                            // the user to log in again rather than to retry.
                            Toast.makeText(
                                this@UpdatePasswordActivity,
                                "User not logged in, Unauthenticated. Bearer token expired.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            // Network failures are logged and shown in a toast.
            override fun onFailure(call: Call<ResponseJoinTeam?>?, t: Throwable) {
                Timber.tag("teamlist--").d(t)
                Toast.makeText(this@UpdatePasswordActivity, NETWORK_ERROR, Toast.LENGTH_SHORT).show()
            }
        })

    }
}
