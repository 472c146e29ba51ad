/*
 * Shows a mixed list of RVModel rows, choosing one of four view holder classes from each model's
 * viewType. getItemViewType reports the row type, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder reads the model's viewType again to cast that holder. It then calls the
 * holder's bind with the position, activityTag and, for every type but paid, the model.
 */
package com.ixretra.group.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixretra.group.app.constants.VIEW_TYPE_EARNING
import com.ixretra.group.app.constants.VIEW_TYPE_ITEM
import com.ixretra.group.app.constants.VIEW_TYPE_PAID
import com.ixretra.group.app.constants.VIEW_TYPE_TOP
import com.ixretra.group.app.holder.HomeEarningViewHolder
import com.ixretra.group.app.holder.HomeItemViewHolder
import com.ixretra.group.app.holder.HomePaidViewHolder
import com.ixretra.group.app.holder.HomeTopViewHolder
import com.ixretra.group.app.model.RVModel

class HomeAdapter(
    private val list: List<RVModel>,
    private val activityTag: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than paid, earning or top falls to HomeItemViewHolder, which is where
        // VIEW_TYPE_ITEM rows land.
        return when (viewType) {
            VIEW_TYPE_PAID ->
                HomePaidViewHolder(inflater, parent, viewType)

            VIEW_TYPE_EARNING ->
                HomeEarningViewHolder(inflater, parent, viewType)

            VIEW_TYPE_TOP ->
                HomeTopViewHolder(inflater, parent, viewType)

            else -> HomeItemViewHolder(inflater, parent, viewType)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        // Switches on the model rather than on the holder, so each cast holds only because
        // getItemViewType gave this position the same type. If the two when blocks stop matching,
        // the casts throw ClassCastException.
        when (model.viewType) {
            VIEW_TYPE_PAID ->
                (holder as HomePaidViewHolder).bind(position, activityTag)

            VIEW_TYPE_EARNING ->
                (holder as HomeEarningViewHolder).bind(position, activityTag, model)

            VIEW_TYPE_TOP ->
                (holder as HomeTopViewHolder).bind(position, activityTag, model)
            else ->
                (holder as HomeItemViewHolder).bind(position, activityTag, model)

        }

    }

    /**
     * Passes top, paid and earning through and maps every other model type to VIEW_TYPE_ITEM, so
     * onCreateViewHolder's else branch receives it for plain items.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].viewType) {
            VIEW_TYPE_PAID ->
                VIEW_TYPE_PAID

            VIEW_TYPE_EARNING ->
                VIEW_TYPE_EARNING

            VIEW_TYPE_TOP ->
                VIEW_TYPE_TOP

            else -> VIEW_TYPE_ITEM
        }
    }

    /**
     * Each model is one row, so every position the other overrides receive indexes list directly.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
