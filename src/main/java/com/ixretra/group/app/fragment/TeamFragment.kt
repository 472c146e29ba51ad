/*
 * Shows two lists that the user switches between with a radio group: top members in a two-column
 * staggered grid, and teams in a vertical list with a button for adding a new team. Both adapters
 * are built in onViewCreated before any request is sent, because the network callbacks write into
 * them. Top members are fetched once per view, while teams are fetched again on every onResume and
 * after a successful join. Each request sends the session's auth token with a "Bearer " prefix,
 * and an adapter is only updated when the body's own status field is 200. The loading indicator
 * and the teams list swap visibility around each teams request.
 */
package com.ixretra.group.app.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixretra.group.app.R
import com.ixretra.group.app.activity.AddNewTeamActivity
import com.ixretra.group.app.activity.TeamDetailActivity
import com.ixretra.group.app.adapter.TeamListingAdapter
import com.ixretra.group.app.adapter.TopMemberAdapter
import com.ixretra.group.app.admin.ui.team.enitity.ResponseGetTeams
import com.ixretra.group.app.constants.JOIN_TEAM
import com.ixretra.group.app.constants.NETWORK_ERROR
import com.ixretra.group.app.databinding.FragmentTeamBinding
import com.ixretra.group.app.model.ResponseJoinTeam
import com.ixretra.group.app.model.ResponseTopMember
import com.ixretra.group.app.model.Team
import com.ixretra.group.app.model.TopMember
import com.ixretra.group.app.retrofit.NetworkController
import com.ixretra.group.app.retrofit.SessionManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class TeamFragment : Fragment() {
    /**
     * Set in onCreateView and read by click handlers and network callbacks, so these callbacks
     * must only run after the view has been inflated.
     */
    private lateinit var binding: FragmentTeamBinding
    private lateinit var sessionManager: SessionManager
    private lateinit var adapter: TeamListingAdapter
    private lateinit var adapterTop: TopMemberAdapter

    /**
     * The starting backing list handed to TopMemberAdapter; new results go in through
     * adapterTop.setData, not through this field.
     */
    private val topMemberList: MutableList<TopMember> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // context!! throws if the fragment is not attached, but onViewCreated only runs while it
        // is attached.
        sessionManager = SessionManager(context!!)
        // Both adapters must exist before getTopMembers runs, since its callback calls
        // adapterTop.setData; onResume's getTeams runs later and relies on adapter in the same
        // way.
        initTeamsAdapter()
        initAdapter()
        getTopMembers(sessionManager)
        binding.btnNewTeam.setOnClickListener {
            startActivity(Intent(context, AddNewTeamActivity::class.java))
        }
        // Switch between the top members list and the teams list
        binding.rgTeams.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbTopMembers) {
                // Top members tab: the teams list and its new-team button are hidden, and the
                // checked button gets the rounded white background and primary text colour while
                // the other is cleared.
                binding.rvTeamsListing.visibility = View.GONE
                binding.btnNewTeam.visibility = View.GONE
                binding.rvTeamMembersListing.visibility = View.VISIBLE
                binding.rbTopMembers.background = context?.getDrawable(R.drawable.bg_rect__white_filled_rounder)
                binding.rbTopMembers.setTextColor(ContextCompat.getColor(context!!, R.color.textColorPrimary))
                binding.rbTeams.setTextColor(ContextCompat.getColor(context!!, R.color.textColorWhite))
                binding.rbTeams.background = null
            } else if (checkedId == R.id.rbTeams) {
                binding.rvTeamsListing.visibility = View.VISIBLE
                binding.btnNewTeam.visibility = View.VISIBLE
                binding.rvTeamMembersListing.visibility = View.GONE
                binding.rbTeams.background = context?.getDrawable(R.drawable.bg_rect__white_filled_rounder)
                binding.rbTeams.setTextColor(ContextCompat.getColor(context!!, R.color.textColorPrimary))
                binding.rbTopMembers.setTextColor(ContextCompat.getColor(context!!, R.color.textColorWhite))
                binding.rbTopMembers.background = null

            }
        }

    }

    private fun initAdapter() {
        adapterTop = TopMemberAdapter(
                topMemberList,
                { obj, pos ->
                    onItemClicked(obj, pos)
                }, false
        )
        // Two columns that scroll vertically, with each column stacking items by its own height.
        binding.rvTeamMembersListing.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvTeamMembersListing.adapter = adapterTop
    }


    private fun getTopMembers(sessionManager: SessionManager) {
        // enqueue is asynchronous, so the callbacks run after this method has returned.
        NetworkController.callTopMembers("Bearer " + sessionManager.fetchAuthToken()).enqueue(object : Callback<ResponseTopMember> {
            override fun onFailure(call: Call<ResponseTopMember>, t: Throwable) {
                // A failed call is only logged, and the grid keeps whatever data it already had.
                Timber.tag("teamlist--").d(t)

            }

            override fun onResponse(call: Call<ResponseTopMember>, response: Response<ResponseTopMember>) {
                // A fragment that has left its screen has no context for the Toast below.
                if (!isAdded) return

                if (response.isSuccessful) {
                    val body = response.body()
                    Timber.tag("teamlist--").d("%s status", body?.status.toString())
                    // This is the status inside the body, not the HTTP code. A null body fails the
                    // check and changes nothing.
                    if (body?.status == 200) {
                        // Throws if a status-200 body has no data.
                        val data = body.data!!
                        Timber.tag("teamlist--").d("%s size", body.response)
                        adapterTop.setData(data)
                        Toast.makeText(context, "Success!", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })

    }

    private fun getTeams(sessionManager: SessionManager) {
        // The teams list is hidden until one of the callbacks below calls hideLoading.
        showLoading()
        NetworkController.getAllTeams("Bearer " + sessionManager.fetchAuthToken()).enqueue(object : Callback<ResponseGetTeams> {
            override fun onFailure(call: Call<ResponseGetTeams>, t: Throwable) {
                Timber.tag("teamlist--").d(t)
                hideLoading()

            }

            override fun onResponse(call: Call<ResponseGetTeams>, response: Response<ResponseGetTeams>) {

                hideLoading()
                if (response.isSuccessful) {

                    val body = response.body()
                    Timber.tag("teamlist--").d("%s status", body?.status.toString())
                    if (body?.status == 200) {
                        val listTeam = body.data!!
                        // For example, a body holding three teams logs "3 size" before the adapter
                        // is given those three teams.
                        Timber.tag("teamlist--").d("%s size", listTeam.size.toString())

                        adapter.setData(listTeam)


                    }
                }
            }
        })

    }


    /**
     * Called only by getTeams, which pairs it with hideLoading in both of its callbacks.
     */
    private fun showLoading() {
        binding.rvTeamsListing.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
    }

    /**
     * The teams list comes back only while its tab is checked.
     */
    private fun hideLoading() {
        // If the user switched to the top members tab while the request was running, the teams
        // list stays GONE when loading ends.
        binding.rvTeamsListing.visibility = if (binding.rbTeams.isChecked) View.VISIBLE else View.GONE
        binding.loading.visibility = View.GONE
    }


    private fun initTeamsAdapter() {
        val list = mutableListOf<Team>()
        // The first lambda opens a team's details, and the second receives the pressed button's
        // text along with the team and its position.
        adapter = TeamListingAdapter(list, { onItemClick(it) }, { text, team, position -> onButtonClick(text, team, position) }, context)
        val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        binding.rvTeamsListing.layoutManager = layoutManager
        binding.rvTeamsListing.adapter = adapter


    }

    /**
     * Only logs that view state was restored; nothing is read back from savedInstanceState.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Timber.tag("teamlist--").d("restored")

    }

    private fun onItemClick(obj: Team) {
        // The chosen team is passed in the intent built by TeamDetailActivity.getStartIntent.
        startActivity(TeamDetailActivity.getStartIntent(binding.root.context, obj))
    }

    private fun onItemClicked(member: TopMember, position: Int) {
        // A top member tap only logs the member's name, which is null when userDetails is null.
        Timber.tag("teamdetail--").d(member.userDetails?.name)

    }

    /**
     * Any button text shows two toasts, the text and then the team id. Only a text equal to
     * JOIN_TEAM goes on to send a join request.
     */
    private fun onButtonClick(text: String, team: Team, position: Int) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        Toast.makeText(context, team.id.toString(), Toast.LENGTH_SHORT).show()
        if (text == JOIN_TEAM) {
            joinTeam(SessionManager(binding.root.context), team.id.toString(), position)
        }

    }

    private fun joinTeam(sessionManager: SessionManager, teamId: String, position: Int) {
        // The team id is sent as a string that the caller made from team.id.
        NetworkController.callJoinTeam("Bearer " + sessionManager.fetchAuthToken(), teamId).enqueue(object : Callback<ResponseJoinTeam> {
            override fun onFailure(call: Call<ResponseJoinTeam>, t: Throwable) {
                // The guard stops the Toast and binding calls after the fragment has been detached
                // from its activity.
                if (!isAdded) return
                Timber.tag("teamlist--").d(t)
                hideLoading()
                Toast.makeText(context, NETWORK_ERROR, Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<ResponseJoinTeam>, response: Response<ResponseJoinTeam>) {
                if (!isAdded) return
                hideLoading()
                if (response.isSuccessful) {
                    val body = response.body()
                    Timber.tag("teamlist--").d("%s status", body?.status.toString())
                    // A when with no else, so a null body or any other status ends silently with
                    // no message.
                    when {
                        body?.status == 200 -> {
                            Timber.tag("teamlist--").d("%s size", body.response)
                            // The teams list is fetched again so that it reflects the new
                            // membership.
                            getTeams(SessionManager(binding.root.context))
                        }
                        // Statuses 452, 453 and 500 come from the body and each maps to its own
                        // toast; none of them changes the list.
                        body?.status == 452 -> {
                            Toast.makeText(context, "No team found with team id or team code", Toast.LENGTH_SHORT).show()

                        }
                        body?.status == 453 -> {
                            Toast.makeText(context, "You are already member of this team", Toast.LENGTH_SHORT).show()

                        }
                        body?.status == 500 -> {
                            Toast.makeText(context, "Server Error, Something went wrong! Please try again", Toast.LENGTH_SHORT).show()

                        }
                    }
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Runs on the first display and again each time the fragment resumes, for example after
        // returning from AddNewTeamActivity or TeamDetailActivity, so new teams show up without a
        // manual refresh.
        getTeams(SessionManager(binding.root.context))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only logs the new hidden state; the lists are not reloaded here.
        Timber.tag("teamlist--").d(hidden.toString())
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only logs visibility; loading is driven by onResume instead.
        Timber.tag("teamlist--").d(isVisibleToUser.toString())
    }

}
