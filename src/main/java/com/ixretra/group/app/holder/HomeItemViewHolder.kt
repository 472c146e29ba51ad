/*
 * Binds one ad row from rvModel.datum: the name and description go into text views, Glide loads
 * the first ad image, and a button copies the referral link to the clipboard with a short toast.
 * Every datum field is read with safe calls, so a null datum or field sets a null text and loads a
 * null image model instead of throwing.
 */
package com.ixretra.group.app.holder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.ixretra.group.app.R
import com.ixretra.group.app.model.RVModel
import com.bumptech.glide.Glide

class HomeItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_home, parent, false)) {

    fun bind(position: Int, activityTag: String, rvModel: RVModel) {
        itemView.findViewById<TextView>(R.id.tv_title).text = rvModel.datum?.name
        itemView.findViewById<TextView>(R.id.tv_des).text = rvModel.datum?.description
        // An empty image list gives null through firstOrNull; img_temp is shown both while loading
        // and when loading fails.
        Glide.with(itemView.context).load(rvModel.datum?.adImages?.firstOrNull()?.imageLink)
                .placeholder(R.drawable.img_temp)
                .error(R.drawable.img_temp).into(itemView.findViewById<ImageView>(R.id.iv_ad))
        // Copies the ad's referral link to the clipboard
        itemView.findViewById<Button>(R.id.iv_dots).setOnClickListener {
            // The cast is nullable, so a missing clipboard service skips the copy, but the toast
            // still shows.
            val clipboard = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip: ClipData = ClipData.newPlainText("label", rvModel.datum?.referralLink)
            clipboard?.primaryClip = clip
            Toast.makeText(itemView.context, "Link Copied", Toast.LENGTH_SHORT).show()
        }
    }
}
