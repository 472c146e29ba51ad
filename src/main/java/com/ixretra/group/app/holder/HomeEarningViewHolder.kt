/*
 * Inflates an earning card for a RecyclerView row and fills it from an RVModel: the title goes
 * into the count text and the description into the period text. The fixed description text is
 * chosen by the adapter position.
 */
package com.ixretra.group.app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixretra.group.app.R
import com.ixretra.group.app.model.RVModel

class HomeEarningViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_home_earning, parent, false)) {

    fun bind(position: Int, activityTag: String, rvModel: RVModel) {
        // Only positions 2 and 3 replace the description text, with the week and year strings; any
        // other position leaves that view's text unchanged.
        when (position) {
            2 -> {
                itemView.findViewById<TextView>(R.id.tv_earning_desc).text = itemView.context.getString(R.string.earning_week_desc)
            }
            3 -> {
                itemView.findViewById<TextView>(R.id.tv_earning_desc).text = itemView.context.getString(R.string.earning_year_desc)
            }
        }
        itemView.findViewById<TextView>(R.id.tv_earning_count).text = rvModel.title
        itemView.findViewById<TextView>(R.id.tv_earning_period).text = rvModel.description
    }
}
