/*
 * Sign-in screen offering three routes: email and password through NetworkController, Facebook
 * through LoginManager, and Google through a GoogleSignInClient. onCreate wires every button.
 * Facebook and Google results both come back through onActivityResult, which sends RC_SIGN_IN to
 * the Google handling and passes any other request code to callbackManager, which fires the
 * registered FacebookCallback and then setFacebookData. An email login whose body status is 200
 * stores the token in both SessionManager and TinyDB, opens MainActivity and finishes this screen.
 * sessionManager is assigned in onCreate before any login can start, and the network callback
 * depends on it.
 */
package com.ixretra.group.app.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.ixretra.group.app.R
import com.ixretra.group.app.constants.ACCESS_TOKEN
import com.ixretra.group.app.constants.ADVERT_USER
import com.ixretra.group.app.constants.NETWORK_ERROR
import com.ixretra.group.app.constants.RC_SIGN_IN
import com.ixretra.group.app.constants.TAGFB
import com.ixretra.group.app.constants.TAG_SIGN_IN
import com.ixretra.group.app.model.ResponseSignin
import com.ixretra.group.app.retrofit.NetworkController
import com.ixretra.group.app.retrofit.SessionManager
import com.ixretra.group.app.utils.TinyDB
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.internal.ImageRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import java.security.MessageDigest
import java.util.Arrays

import kotlinx.android.synthetic.main.activity_sign_in.*

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class SignInActivity : AppCompatActivity() {
    /**
     * Built in onCreate; launching its intent with RC_SIGN_IN is what routes the result to the
     * Google branch of onActivityResult.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * The same instance must be passed to registerCallback and fed in onActivityResult, otherwise
     * the Facebook callback is never invoked.
     */
    private var callbackManager: CallbackManager? = null
    private lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        sessionManager = SessionManager(this)

        // Logs the app's signing hash on every creation of the screen.
        printHashKey(this)

        // The light status bar flag and statusBarColor need API 23 (M); older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }
        val ss = SpannableString("Don't have account? Sign Up")
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@SignInActivity, SignUpActivity::class.java))
            }

        }
        // The prefix "Don't have account? " is 20 characters long and the end index is exclusive,
        // so 20..27 covers exactly the 7 characters of "Sign Up".
        ss.setSpan(clickableSpan, 20, 27, 0)
        ss.setSpan(
            ForegroundColorSpan(resources.getColor(android.R.color.black)),
            20,
            27,
            1
        )
        tv_sign_up.text = ss
        // Without LinkMovementMethod the ClickableSpan receives no taps; the transparent highlight
        // hides the tint shown on press.
        tv_sign_up.movementMethod = LinkMovementMethod.getInstance()
        tv_sign_up.highlightColor = resources.getColor(android.R.color.transparent)

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

        callbackManager = CallbackManager.Factory.create()
        // The callback runs only after onActivityResult forwards a non-Google result to
        // callbackManager.
        LoginManager.getInstance().registerCallback(
            callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult?) {
                    Timber.tag(TAGFB).d("$loginResult")
                    Timber.tag(TAGFB).d(loginResult?.accessToken?.userId)
                    setFacebookData(loginResult)
                }

                override fun onCancel() {

                }

                override fun onError(exception: FacebookException) {
                    Timber.tag(TAGFB).d(exception.toString())
                }
            }
        )
        // The email permission requested here is what lets the Graph request in setFacebookData
        // return an email field.
        iv_fb.setOnClickListener {
            LoginManager.getInstance()
                .logInWithReadPermissions(this, Arrays.asList("email", "public_profile"))
        }
        iv_google.setOnClickListener {
            val signInIntent = mGoogleSignInClient?.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)

        }
        // Values go to the server as typed; missing or malformed input is reported back through
        // the status codes handled in logIn.
        iv_sign_in.setOnClickListener {
            val email = et_email.text.toString()
            val password = et_password.text.toString()
            logIn(email, password)
        }
    }

    /**
     * Enqueued asynchronously; on Android, Retrofit delivers these callbacks on the main thread,
     * which is why they can show toasts and start activities directly.
     */
    private fun logIn(email: String, password: String) {
        NetworkController.callLogInUserApi(email, password).enqueue(object : Callback<ResponseSignin> {
            // Reached on transport or conversion errors, not on server-side rejections.
            override fun onFailure(call: Call<ResponseSignin>, t:Throwable) {
                Timber.tag(TAG_SIGN_IN).d(t)
                Toast.makeText(this@SignInActivity, NETWORK_ERROR, Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<ResponseSignin>, response:Response<ResponseSignin>) {
                // The body's own status field, not the HTTP code, decides the outcome; a non-2xx
                // HTTP response shows nothing.
                if (response.isSuccessful) {
                    val res=response.body()
                    Timber.tag(TAG_SIGN_IN).d("${res?.status}")
                    // Each listed status maps to one toast; an unlisted status or a null body
                    // falls through without feedback.
                    when {
                        res?.status == 200 -> {
                            //successful user login
                            val data=res.data
                            val user = res.data?.userDetails
                            Timber.tag(TAG_SIGN_IN).d("$data")
                            Timber.tag(TAG_SIGN_IN).d(user?.name)
                            Timber.tag(TAG_SIGN_IN).d(response.message())
                            Timber.tag(TAG_SIGN_IN).d("${response.errorBody()}")

                            // The token is kept in two stores; the string template writes the
                            // literal text null if accessToken is absent.
                            sessionManager.saveAuthToken("${data?.accessToken}")
                            TinyDB.getInstance(this@SignInActivity).putObject(ADVERT_USER, user)
                            TinyDB.getInstance(this@SignInActivity).putString(ACCESS_TOKEN, "${data?.accessToken}")

                            startActivity(Intent(this@SignInActivity,MainActivity::class.java))
                            // Finishing removes this screen from the back stack, so Back from
                            // MainActivity does not return to sign-in.
                            finish()
                        }
                        res?.status == 412 -> Toast.makeText(this@SignInActivity, "Missing Fields", Toast.LENGTH_SHORT).show()
                        res?.status == 419 -> Toast.makeText(this@SignInActivity, "Invalid email or password", Toast.LENGTH_SHORT).show()
                        res?.status == 418 -> Toast.makeText(this@SignInActivity, "Email not registered", Toast.LENGTH_SHORT).show()
                        res?.status == 415 -> Toast.makeText(this@SignInActivity, "Invalid Email", Toast.LENGTH_SHORT).show()
                        res?.status == 417 -> Toast.makeText(this@SignInActivity, "Birth date format must be Y-m-d e.g. 2020-05-26", Toast.LENGTH_SHORT).show()
                    }
                }
            }

        })
    }

    /**
     * Issues an asynchronous Graph "me" request for the logged-in token; the fields parameter
     * limits the reply to id, email and names. getString throws JSONException when a field is
     * missing, for example when no email was granted, and that case is only logged.
     */
    private fun setFacebookData(loginResult: LoginResult?) {
        val request = GraphRequest.newMeRequest(loginResult?.accessToken
        ) { _, response ->

            try {
                Timber.tag(TAGFB).i("Response %s", response.toString())

                val email: String = response.jsonObject.getString("email")
                val firstName: String = response.jsonObject.getString("first_name")
                val lastName: String = response.jsonObject.getString("last_name")

                val id = loginResult?.accessToken?.userId
                var profileImg = "$id"
                // A 400 by 400 picture URI is built only when a current Profile is loaded;
                // otherwise profileImg keeps the user id text.
                if (Profile.getCurrentProfile() != null) {
                    profileImg = ImageRequest.getProfilePictureUri(
                        Profile.getCurrentProfile().id, 400, 400
                    ).toString()
                }
            } catch (e: JSONException) {
                Timber.tag(TAGFB).i("Response %s", e.message)
            }
        }
        val parameters = Bundle()
        parameters.putString("fields", "id,email,first_name,last_name")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Computes a SHA-1 digest of each signing certificate and logs it in Base64, the key-hash form
     * that Facebook login setup uses. Any failure is caught and logged, so the screen keeps
     * loading.
     */
    fun printHashKey(pContext: Context) {
        try {
            val info: PackageInfo = pContext.packageManager
                .getPackageInfo(pContext.packageName, PackageManager.GET_SIGNATURES)
            for (signature in info.signatures) {
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val hashKey = String(Base64.encode(md.digest(), 0))
                Timber.i("printHashKey() Hash Key: $hashKey")
            }
        } catch (e: Exception) {
            Timber.e(e.message)
        }
    }

    /**
     * Routes by request code: RC_SIGN_IN goes to Google handling, everything else to the Facebook
     * callback manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException for a failed or cancelled Google sign-in, so
                // handleSignInResult runs only after success.
                task.getResult(ApiException::class.java)
                handleSignInResult(task)
            } catch (e: ApiException) {
                Timber.tag(TAGFB).w("Google sign in failed$e")
            }
        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
        // The superclass is called last, after both login paths have seen the result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reads the signed-in account's names, email, id and photo URL and logs them; a null account
     * shows an Error toast, and an ApiException logs its status code.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(
                ApiException::class.java
            )
            if (account != null) {
                val givenName = account.displayName
                val firstName = account.givenName
                val lastName = account.familyName
                val email = account.email
                val googleId = account.id
                val profileImg = "${account.photoUrl}"

                Timber.tag(TAGFB).w("google $givenName -- $googleId -- $email")
            } else {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
            }
        } catch (e: ApiException) {
            Timber.tag(TAGFB).w("signInResult:failed code=%s", e.statusCode)
        }
    }
}
