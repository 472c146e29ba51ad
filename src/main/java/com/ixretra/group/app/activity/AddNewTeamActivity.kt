/*
 * Lets the user create a team. The save button reads the typed name and sends it, with the stored
 * auth token, through NetworkController. The asynchronous callback then turns the outcome into a
 * toast. The status code inside the response body, not the HTTP code, chooses the message. The
 * activity stays open whatever the outcome.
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

class AddNewTeamActivity : AppCompatActivity(){
    private lateinit var sessionManager : SessionManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_team)
        sessionManager = SessionManager(this)
        // The name is read when the button is tapped, so all edits up to the tap are sent. No
        // check is made here, so an empty name is sent as it is.
        findViewById<Button>(R.id.btn_save_team).setOnClickListener{
            val et = findViewById<EditText>(R.id.et_team_name)
            createTeam(sessionManager, et.text.toString())
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener{
            onBackPressed()
        }
    }

    private fun createTeam(sessionManager: SessionManager, name : String) {
        // The header value is the text "Bearer " followed by whatever token SessionManager
        // currently holds.
        val call = NetworkController.callCreateTeam( "Bearer ${sessionManager.fetchAuthToken()}", name)
        // Retrofit's enqueue runs the request off the main thread and, on Android, delivers these
        // callbacks on the main thread, which is what lets them show toasts directly.
        call.enqueue(object : Callback<ResponseJoinTeam> {
            // A network failure is logged under the same tag and shown in a toast.
            override fun onFailure(call: Call<ResponseJoinTeam>, t: Throwable) {
                Timber.tag("teamlist--").d(t)
                Toast.makeText(this@AddNewTeamActivity, NETWORK_ERROR, Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<ResponseJoinTeam>, response: Response<ResponseJoinTeam>) {
                // Only 2xx HTTP responses are examined; any other HTTP status produces neither a
                // toast nor a log line.
                if (response.isSuccessful) {
                    val res = response.body()
                    Timber.tag("teamlist--").d("%s status", res?.status.toString())
                    // With a null body, res?.status is null and matches no branch, so nothing is
                    // shown. The same happens for codes not listed, such as 403.
                    when (res?.status) {
                        200 -> {
                            // res is smart-cast to non-null here, because only a non-null body can
                            // have status 200.
                            Timber.tag("teamlist--").d("%s size", res.response)
                            Toast.makeText(this@AddNewTeamActivity, "Success!", Toast.LENGTH_SHORT).show()
                        }
                        412 -> {
                            Toast.makeText(this@AddNewTeamActivity, "Missing Fields", Toast.LENGTH_SHORT).show()
                        }
                        500 -> {
                            Toast.makeText(
                                this@AddNewTeamActivity,
                                "Server Error, Something went wrong! Please try again",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        401 -> {
                            Toast.makeText(
                                this@AddNewTeamActivity,
                                "User not logged in, Unauthenticated. Bearer token expired",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        451 -> {
                            Toast.makeText(
                                this@AddNewTeamActivity,
                                "Team already found with this name, Please change name and try again",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        450 -> {
                            Toast.makeText(
                                this@AddNewTeamActivity,
                                "You can not add another team",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

            }
        })
    }

}
