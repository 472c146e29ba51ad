/*
 * Shows the splash layout for three seconds, then opens MainActivity if the LOGIN_FLAG boolean in
 * TinyDB is true and SignInActivity otherwise, finishing itself either way. The timer is kept in a
 * field so that onDestroy can cancel it.
 */
package com.ixretra.group.app.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import androidx.appcompat.app.AppCompatActivity

import com.ixretra.group.app.R
import com.ixretra.group.app.constants.LOGIN_FLAG
import com.ixretra.group.app.utils.TinyDB

class SplashActivity : AppCompatActivity() {

    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        initCountDownTimer()
    }

    private fun initCountDownTimer() {
        // Runs 3000 ms in total with 1000 ms ticks; the ticks do nothing.
        countDownTimer = object : CountDownTimer(3000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Drops the reference once the timer has fired, so the cancel in onDestroy finds
                // nothing to cancel.
                if (countDownTimer != null) {
                    countDownTimer?.cancel()
                    countDownTimer = null
                }

                if (TinyDB.getInstance(this@SplashActivity).getBoolean(LOGIN_FLAG)) {
                    startActivityMain()
                } else {
                    startActivitySignIn()
                }

            }
        }.start()
    }

    // A splash left before the delay runs out opens nothing.
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Both start methods call finish, so Back from the next screen does not return to the splash.
     */
    private fun startActivitySignIn() {
        val intent = Intent(this, SignInActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun startActivityMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
