/*
 * Shows a user's details read from TinyDB under ADVERT_USER: five text fields and a circular
 * avatar loaded with Glide, plus a back button. The data is read once in onCreate, so later
 * changes to the stored object appear only after the activity is created again.
 */
package com.ixretra.group.app.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.ixretra.group.app.R
import com.ixretra.group.app.constants.ADVERT_USER
import com.ixretra.group.app.model.UserDetails
import com.ixretra.group.app.utils.TinyDB
import com.bumptech.glide.Glide
import com.mikhaellopez.circularimageview.CircularImageView

class ProfileActivity : AppCompatActivity() {
    private var userDetails: UserDetails? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        init()

    }

    private fun init(){
        // userDetails is nullable, so when the object is absent each text view is given null,
        // which a TextView displays as empty.
        userDetails = TinyDB.getInstance(this).getObject(ADVERT_USER,UserDetails::class.java)

        findViewById<TextView>(R.id.tv_name).text = userDetails?.name
        findViewById<TextView>(R.id.tv_address).text = userDetails?.address
        findViewById<TextView>(R.id.tv_date).text = userDetails?.birthDate
        findViewById<TextView>(R.id.tv_email).text = userDetails?.email
        findViewById<TextView>(R.id.tv_number).text = userDetails?.mobile

        // The same placeholder drawable is shown while the image loads and kept if loading fails.
        Glide.with(this)
            .load(userDetails?.userImage)
            .placeholder(R.drawable.ic_team_thumb_placeholder)
            .error(R.drawable.ic_team_thumb_placeholder)
            .into(findViewById<CircularImageView>(R.id.iv_profile))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener{
            onBackPressed()
        }
    }
}
