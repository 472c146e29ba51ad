/*
 * Collects a two-step sign-up form and a birthday chosen from a date dialog, then sends them to a
 * create-user network call. onDateSet writes the formatted birthday into the shared `date` field,
 * and the sign-up click handler reads that field, so the birthday sent is whichever date was
 * picked last. The asynchronous callback reads the status code in the response body. Status 200
 * stores the access token and user details and opens MainActivity; a set of other codes each show
 * a toast.
 */
package com.ixretra.group.app.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.ixretra.group.app.R
import com.ixretra.group.app.constants.ACCESS_TOKEN
import com.ixretra.group.app.constants.ADVERT_USER
import com.ixretra.group.app.constants.NETWORK_ERROR
import com.ixretra.group.app.model.ResponseSignUp
import com.ixretra.group.app.retrofit.NetworkController
import com.ixretra.group.app.retrofit.SessionManager
import com.ixretra.group.app.utils.TinyDB
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_sign_up.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class SignUpActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener {

    /**
     * Log tag for this screen; the success branch logs under a separate literal tag.
     */
    private val TAG_SIGN_UP = "signup--"
    private lateinit var sessionManager: SessionManager
    /**
     * Birthday as yyyy-MM-dd, set only by onDateSet; it stays an empty string if no date was ever
     * picked.
     */
    private var date: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)

        sessionManager = SessionManager(this)

        // The light status bar flag and statusBarColor need API 23; the flag draws dark icons so
        // they stay visible on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }

        // Switches from the personal group to the team group; INVISIBLE keeps each group's space
        // in the layout, unlike GONE.
        iv_next.setOnClickListener {
            group_personal.visibility = View.INVISIBLE
            group_team.visibility = View.VISIBLE
            group_team.requestLayout()
            group_personal.requestLayout()
        }

        iv_back.setOnClickListener {
            group_personal.visibility = View.VISIBLE
            group_team.visibility = View.INVISIBLE
            group_team.requestLayout()
            group_personal.requestLayout()
        }

        // The dialog opens preset to today, and the chosen date comes back through onDateSet
        // because this activity is passed as the listener.
        et_birthday.setOnClickListener {
            val now = Calendar.getInstance()
            val dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
            )
            dpd.show(supportFragmentManager, "Datepickerdialog")
        }

        iv_sign_up.setOnClickListener {
            val name: String = et_name.text.toString()
            val email: String = et_email.text.toString()
            val address: String = et_address.text.toString()
            val number: String = et_number.text.toString()
            val birthday: String = this.date
            val password: String = et_password.text.toString()
            val passwordConfirm: String = et_password_confirm.text.toString()

            // Latitude and longitude are always sent as the fixed strings "0.0".
            createUser(
                name,
                email,
                address,
                "0.0",
                "0.0",
                number,
                birthday,
                password,
                passwordConfirm
            )
        }
    }

    fun createUser(
        name: String,
        email: String,
        address: String,
        lat: String,
        lng: String,
        mobile: String,
        birthDate: String,
        password: String,
        passwordConfirm: String
    ) {
        val callCreateUserApi = NetworkController.callCreateUserApi(
            name,
            email,
            address,
            lat,
            lng,
            mobile,
            birthDate,
            password,
            passwordConfirm
        )

        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, which is why they can show toasts and start activities.
        callCreateUserApi.enqueue(object : Callback<ResponseSignUp> {

            // Runs when no response arrives, for example on a network error; it shows only the
            // NETWORK_ERROR text.
            override fun onFailure(call: Call<ResponseSignUp>, t: Throwable) {
                Timber.tag(TAG_SIGN_UP).d(t)
                Toast.makeText(this@SignUpActivity, NETWORK_ERROR, Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(
                call: Call<ResponseSignUp>,
                response: Response<ResponseSignUp>
            ) {
                Timber.tag(TAG_SIGN_UP).d(response.toString())

                // body() is null for an unsuccessful HTTP response, and the safe calls then make
                // every status check below false.
                val signUpResponse = response.body()
                Timber.tag(TAG_SIGN_UP).d(signUpResponse?.status.toString())

                // This checks the status field inside the body, not the HTTP code. After the check
                // passes, signUpResponse is smart-cast to non-null, so the lines below use it
                // without safe calls.
                if (signUpResponse?.status == 200) {
                    val userDetails = signUpResponse.userDetails
                    Timber.tag("signin--").d(userDetails.toString())
                    Timber.tag("signin--").d(userDetails?.name)
                    Timber.tag("signin--").d(response.message())
                    Timber.tag("signin--").d(response.errorBody().toString())

                    // The token is stored twice: through the session manager and in TinyDB under
                    // ACCESS_TOKEN.
                    sessionManager.saveAuthToken(signUpResponse.accessToken.toString())
                    TinyDB.getInstance(this@SignUpActivity).putObject(ADVERT_USER, userDetails)
                    TinyDB.getInstance(this@SignUpActivity)
                        .putString(ACCESS_TOKEN, signUpResponse.accessToken.toString())
                    startActivity(Intent(this@SignUpActivity, MainActivity::class.java))
                    // Finishing removes sign-up from the back stack, so Back from MainActivity
                    // does not return here.
                    finish()
                } else if (signUpResponse?.status == 415) {
                    Toast.makeText(this@SignUpActivity, "Invalid email!", Toast.LENGTH_SHORT).show()
                } else if (signUpResponse?.status == 413) {
                    Toast.makeText(
                        this@SignUpActivity,
                        "Email already registered!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (signUpResponse?.status == 412) {
                    Toast.makeText(this@SignUpActivity, "Missing Fields!", Toast.LENGTH_SHORT).show()
                } else if (signUpResponse?.status == 416) {
                    Toast.makeText(
                        this@SignUpActivity,
                        "Confirm password is not same!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (signUpResponse?.status == 403) {
                    Toast.makeText(
                        this@SignUpActivity,
                        "Password length must be 6 or more characters",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    override fun onDateSet(
        view: DatePickerDialog?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // monthOfYear is zero-based, hence the +1, and month and day are padded to two digits. For
        // example, 2001, 2, 5 gives "2001-03-05".
        date = year.toString() +
                "-" + (if ((monthOfYear + 1) < 10) "0" + (monthOfYear + 1) else "" + (monthOfYear + 1)) +
                "-" + (if (dayOfMonth < 10) "0" + dayOfMonth else "" + dayOfMonth)
        et_birthday.setText(date)
        Timber.tag(TAG_SIGN_UP).d(date)
    }
}
