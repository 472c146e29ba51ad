/*
 * Inflates the paid row for a RecyclerView; bind sets nothing, so the row shows the layout as
 * inflated.
 */
package com.ixretra.group.app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixretra.group.app.R

class HomePaidViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_home_paid, parent, false)) {

    fun bind(position: Int, activityTag: String) {
    }
}
