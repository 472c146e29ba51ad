/*
 * Shows teams in a RecyclerView and labels each row's button by how the signed-in user relates to
 * that team. The user is read from TinyDB under ADVERT_USER when the adapter is built.
 * onBindViewHolder compares that user's id with the owner's id and with each member's id to pick
 * OWNER, MY_TEAM or JOIN_TEAM and a matching background. Row taps go to onItemClick, and button
 * taps send the label shown, the team and the position to onButtonClick.
 */
package com.ixretra.group.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixretra.group.app.R
import com.ixretra.group.app.constants.ADVERT_USER
import com.ixretra.group.app.constants.JOIN_TEAM
import com.ixretra.group.app.constants.MY_TEAM
import com.ixretra.group.app.constants.OWNER
import com.ixretra.group.app.databinding.ItemTeamBinding
import com.ixretra.group.app.model.Team
import com.ixretra.group.app.model.TeamMember
import com.ixretra.group.app.model.UserDetails
import com.ixretra.group.app.utils.TinyDB
import timber.log.Timber

class TeamListingAdapter(
    list: List<Team>,
    val onItemClick: (Team) -> Unit,
    val onButtonClick: (String, Team, Int) -> Unit,
    context: Context?
) :
    RecyclerView.Adapter<TeamListingAdapter.TeamListVH>() {
    var list: List<Team>

    init {
        this.list = list
    }

    class TeamListVH(var binding: ItemTeamBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Read only once, at construction, so later changes to the stored user don't reach this
     * adapter. The cast throws if getObject returns null.
     */
    val userDetails: UserDetails =
        TinyDB.getInstance(context).getObject(ADVERT_USER, UserDetails::class.java) as UserDetails
    /**
     * Force unwrapped, so a null context throws here, after TinyDB has already received it.
     */
    val mContext = context!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamListVH {
        val binding: ItemTeamBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_team,
                parent,
                false
            )
        return TeamListVH(binding)
    }

    override fun onBindViewHolder(holder: TeamListVH, position: Int) {
        val team = list[position]
        holder.binding.team = team
        holder.binding.parent.setOnClickListener {
            onItemClick.invoke(team)
        }
        // The owner check comes first, so an owner who is also in teamMembersList still gets
        // OWNER. If the owner id is null, equals yields null and the !! throws.
        if (team.teamOwner.id?.equals(userDetails.id)!!) {
            holder.binding.apply {
                btnTeam.background = mContext.getDrawable(R.drawable.ic_round_rect_grey)
                btnTeam.text = OWNER
            }
        } else {
            val teamMembersList = team.teamMembersList
            // Collects each member whose id equals the user's id. Only whether this list is empty
            // is used afterwards, and a member with a null id throws at the !!.
            val selected = ArrayList<TeamMember>()
            for (member in teamMembersList) {
                if (member.teamMemberDetail.id?.equals(userDetails.id)!!) {
                    selected.add(member)
                }
            }
            Timber.tag("teamlist--").d(selected.toString())

            // Example: a user who isn't the owner and matches no member gets JOIN_TEAM, and one or
            // more matches give MY_TEAM. Both use the light red background, and only the owner's
            // button is grey.
            if (selected.size == 0) {
                holder.binding.apply {
                    btnTeam.background = mContext.getDrawable(R.drawable.ic_round_rect_light_red)
                    btnTeam.text = JOIN_TEAM
                }
            } else {
                holder.binding.apply {
                    btnTeam.background = mContext.getDrawable(R.drawable.ic_round_rect_light_red)
                    btnTeam.text = MY_TEAM
                }

            }
        }

        // Decides from the button's current text rather than repeating the checks above, so any
        // text other than MY_TEAM or OWNER is reported as JOIN_TEAM. The position sent is the one
        // captured when this row was bound.
        holder.binding.btnTeam.setOnClickListener {
            holder.binding.apply {
                if (btnTeam.text == MY_TEAM) {
                    onButtonClick.invoke(MY_TEAM, team,position)
                }
                else if (btnTeam.text == OWNER) {
                    onButtonClick.invoke(OWNER, team,position)

                }
                else {
                    onButtonClick.invoke(JOIN_TEAM, team,position)

                }

            }

        }

    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the list and rebinds every row, which recomputes each button label against the
     * stored user.
     */
    fun setData(newList: List<Team>) {
        this.list = newList
        notifyDataSetChanged()
    }
}
