/*
 * Sets up process-wide services before any activity runs: a debug Timber log tree, then the
 * Facebook SDK with app-event activation.
 */
package com.ixretra.group.app

import android.app.Application
import android.content.Context

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

import timber.log.Timber

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        // facebook sdk
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }
}
