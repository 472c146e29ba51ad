/*
 * Fills the top summary row: the title becomes the sales count, and the description is split on
 * "-" into visitor and payout counts.
 */
package com.ixretra.group.app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixretra.group.app.R
import com.ixretra.group.app.model.RVModel

class HomeTopViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_home_top, parent, false)) {

    fun bind(position: Int, activityTag: String, rvModel: RVModel) {
        itemView.findViewById<TextView>(R.id.tv_sales_count).text = rvModel.title
        // Description holds "visitors-payouts"
        val split = rvModel.description?.split("-")
        // Only an exact two-part split updates the counts, e.g. "120-7" gives 120 visitors and 7
        // payouts; "120" or "1-2-3" leave both views unchanged.
        if (split != null && split.size == 2) {
            itemView.findViewById<TextView>(R.id.tv_visitor_count).text = split[0]
            itemView.findViewById<TextView>(R.id.tv_payout_count).text = split[1]
        }
    }
}
