/*
 * Shows team members with data binding and shows each row's dots icon only when the adapter was
 * built with teamOwnerFlag set. Tapping the dots passes the member and its position to
 * onItemClick. setData replaces the list and redraws every row.
 */
package com.ixretra.group.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixretra.group.app.R
import com.ixretra.group.app.databinding.ItemTeamMemberBinding
import com.ixretra.group.app.model.TeamMember

class TeamMembersAdapter(
    list: List<TeamMember>,
    val onItemClick: (TeamMember, Int) -> Unit,
    teamOwnerFlag: Boolean
) :
    RecyclerView.Adapter<TeamMembersAdapter.TeamMemberVH>() {
    var list: List<TeamMember>
    /**
     * Set only from teamOwnerFlag in init, and no method changes it afterwards, so every row shows
     * the same dots visibility.
     */
    private var ownerFlag = false
    init {
        this.list = list
        this.ownerFlag=teamOwnerFlag
    }

    class TeamMemberVH(var binding: ItemTeamMemberBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamMemberVH {
        val binding: ItemTeamMemberBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_team_member,
                parent,
                false
            )
        return TeamMemberVH(binding)
    }

    override fun onBindViewHolder(holder: TeamMemberVH, position: Int) {
        val member = list[position]
        holder.binding.member = member

        if(ownerFlag){
            holder.binding.ivDots.visibility=View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
            // the dots show. A view that isn't visible receives no touches, so the listener below
            // fires only for owners.
            holder.binding.ivDots.visibility=View.INVISIBLE
        }

        holder.binding.ivDots.setOnClickListener {
            // position is the index captured at bind time, and setData rebinds every row so it
            // follows the new list.
            onItemClick.invoke(member,position)
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(newList: List<TeamMember>) {
        this.list = newList
        notifyDataSetChanged()
    }
}
