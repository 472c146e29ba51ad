package com.ixretra.group.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixretra.group.app.holder.HomeEarningViewHolder
import com.ixretra.group.app.holder.HomeItemViewHolder
import com.ixretra.group.app.holder.HomePaidViewHolder
import com.ixretra.group.app.holder.HomeTopViewHolder
import com.ixretra.group.app.model.RVModel

class HomeAdapter(
    private val list: List<RVModel>,
    private val activityTag: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View types: 1 = top, 2 = paid, 3 = earning, anything else = plain item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 ->
                HomePaidViewHolder(inflater, parent, viewType)

            3 ->
                HomeEarningViewHolder(inflater, parent, viewType)

            1 ->
                HomeTopViewHolder(inflater, parent, viewType)

            else -> HomeItemViewHolder(inflater, parent, viewType)
        }

    }

    /**
     * The casts rely on getItemViewType using the same model for this position, so the holder
     * created always matches the model's type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        when (model.viewType) {
            // The paid holder is bound from position and tag alone; the model is not passed.
            2 ->
                (holder as HomePaidViewHolder).bind(position, activityTag)

            3 ->
                (holder as HomeEarningViewHolder).bind(position, activityTag, model)

            1 ->
                (holder as HomeTopViewHolder).bind(position, activityTag, model)
            else ->
                (holder as HomeItemViewHolder).bind(position, activityTag, model)

        }

    }

    /**
     * Passes 1, 2 and 3 through and maps every other model type to 0, so onCreateViewHolder's else
     * branch receives 0 for plain items.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].viewType) {
            2 ->
                2

            3 ->
                3

            1 ->
                1

            else -> 0
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
