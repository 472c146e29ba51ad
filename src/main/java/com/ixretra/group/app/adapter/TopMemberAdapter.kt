/*
 * Shows TopMember rows from the item_top_member layout and reports row taps with the member and
 * its position. setData replaces the list and redraws every row.
 */
package com.ixretra.group.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixretra.group.app.R
import com.ixretra.group.app.databinding.ItemTopMemberBinding
import com.ixretra.group.app.model.TopMember

class TopMemberAdapter(
    list: List<TopMember>,
    val onItemClick: (TopMember, Int) -> Unit,
    teamOwnerFlag: Boolean
) :
    RecyclerView.Adapter<TopMemberAdapter.TopMemberVH>() {
    var list: List<TopMember>
    private var ownerFlag = false

    init {
        this.list = list
        this.ownerFlag = teamOwnerFlag
    }

    class TopMemberVH(var binding: ItemTopMemberBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Inflates with attachToRoot false because RecyclerView attaches each row view to parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopMemberVH {
        val binding: ItemTopMemberBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_top_member,
                parent,
                false
            )
        return TopMemberVH(binding)
    }

    /**
     * Sets the binding variable, so everything shown in the row comes from the item_top_member
     * layout, and passes taps on the row to onItemClick.
     */
    override fun onBindViewHolder(holder: TopMemberVH, position: Int) {
        val member = list[position]
        holder.binding.member = member
        holder.binding.root.setOnClickListener {
            // position is fixed when the row is bound. setData calls notifyDataSetChanged, so rows
            // are rebound and this index keeps matching the current list.
            onItemClick.invoke(member, position)
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Assigns the new list by reference and rebinds every row, since no difference between the old
     * and new lists is computed.
     */
    fun setData(newList: List<TopMember>) {
        this.list = newList
        notifyDataSetChanged()
    }
}
