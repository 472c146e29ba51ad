/*
 * Settings screen that inflates its layout and wires four entries: logout and links to the
 * profile, about and password-update screens. Logout clears LOGIN_FLAG in TinyDB and restarts the
 * app at SplashActivity in a fresh task. The other three entries each start their activity on top
 * of the current one.
 */
package com.ixretra.group.app.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.ixretra.group.app.R
import com.ixretra.group.app.activity.AboutActivity
import com.ixretra.group.app.activity.ProfileActivity
import com.ixretra.group.app.activity.SplashActivity
import com.ixretra.group.app.activity.UpdatePasswordActivity
import com.ixretra.group.app.constants.LOGIN_FLAG
import com.ixretra.group.app.utils.TinyDB
import com.google.android.material.card.MaterialCardView

class SettingFragment : Fragment() {

    private var mContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val itemView: View = inflater.inflate(R.layout.fragment_settings, container, false)
        // The listeners are attached here, on the freshly inflated view, before it is returned to
        // the fragment manager.
        init(itemView)
        return itemView
    }

    private fun init(itemView: View) {

        itemView.findViewById<ConstraintLayout>(R.id.cl_logout).setOnClickListener {

            // The flag is cleared before the activity starts, so it is already false when
            // SplashActivity runs.
            TinyDB.getInstance(context).putBoolean(LOGIN_FLAG, false)
            val i = Intent(context, SplashActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every existing activity in the task, so Back from
            // the splash cannot return to this screen.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(i)

        }

        itemView.findViewById<MaterialCardView>(R.id.cv_profile).setOnClickListener {
            startActivity(Intent(context, ProfileActivity::class.java))
        }
        itemView.findViewById<MaterialCardView>(R.id.cv_about).setOnClickListener {
            startActivity(Intent(context, AboutActivity::class.java))
        }

        itemView.findViewById<MaterialCardView>(R.id.cv_password).setOnClickListener {
            startActivity(Intent(context, UpdatePasswordActivity::class.java))
        }


    }

}
