/*
 * Saves one auth token string under the ACCESS_TOKEN key and reads it back, using the TinyDB
 * instance obtained for the given context.
 */
package com.ixretra.group.app.retrofit

import android.content.Context
import com.ixretra.group.app.constants.ACCESS_TOKEN
import com.ixretra.group.app.utils.TinyDB

class SessionManager(val mContext: Context) {
    fun saveAuthToken(token: String) {
        TinyDB.getInstance(mContext).putString(
            ACCESS_TOKEN,token)
    }

    fun fetchAuthToken(): String {
        return TinyDB.getInstance(mContext).getString(ACCESS_TOKEN)
    }
}
