package com.ixretra.group.app.utils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

/**
 * Small key-value store on the app's SharedPreferences. Objects are kept as Gson JSON. Missing
 * strings read as "", missing booleans as false and missing objects as null.
 */
class TinyDB private constructor(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_tinydb", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun putObject(key: String, value: Any?) {
        putString(key, gson.toJson(value))
    }

    fun <T> getObject(key: String, classOfT: Class<T>): T? = gson.fromJson(getString(key), classOfT)

    companion object {
        fun getInstance(context: Context?): TinyDB = TinyDB(context!!.applicationContext)
    }
}
