/*
 * Shows one team received through the start intent and lists its members in a two-column staggered
 * grid. onCreate sets up the session and binding, then reads the team; initView decides whether
 * the stored user owns the team and builds the adapter last, so the ownership flag is settled
 * before the adapter receives it. The owner gets an add button that opens a dialog for a referral
 * code, and member clicks from the adapter lead to a delete request. Both requests send a bearer
 * token, run through Retrofit's enqueue and turn the status field of the response body into a
 * toast. A successful delete removes the member from team.teamMembersList and tells the adapter; a
 * successful add closes the screen.
 */
package com.ixretra.group.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixretra.group.app.R
import com.ixretra.group.app.adapter.TeamMembersAdapter
import com.ixretra.group.app.constants.ADVERT_USER
import com.ixretra.group.app.constants.NETWORK_ERROR
import com.ixretra.group.app.databinding.ActivityTeamDetailBinding
import com.ixretra.group.app.model.ResponseJoinTeam
import com.ixretra.group.app.model.Team
import com.ixretra.group.app.model.TeamMember
import com.ixretra.group.app.model.UserDetails
import com.ixretra.group.app.retrofit.NetworkController
import com.ixretra.group.app.retrofit.SessionManager
import com.ixretra.group.app.utils.FlDialog
import com.ixretra.group.app.utils.TinyDB
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class TeamDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTeamDetailBinding
    private lateinit var adapter: TeamMembersAdapter
    private lateinit var sessionManager: SessionManager
    lateinit var team: Team
    private lateinit var userDetails: UserDetails
    /**
     * Computed in initView and handed to the adapter in initAdapter, so it must be set before
     * initAdapter runs.
     */
    private var teamOwnerFlag: Boolean = false
    /**
     * Built with the activity while the instance is being created, before onCreate; initDialog is
     * called again on every add click.
     */
    val flDialog = FlDialog(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_team_detail)
        // Must follow setContentView, because initView writes the team and button state into the
        // binding.
        getDataFromIntent()
    }

    private fun getDataFromIntent() {
        if (intent != null) {
            // Reads the extra that getStartIntent stores under ARGS_TEAM and casts it back to
            // Team.
            team = intent.getSerializableExtra(ARGS_TEAM) as Team
            initView()
        }
    }

    private fun initView() {
        binding.team = team

        // Reads the stored user saved under the ADVERT_USER key and casts it to UserDetails; the
        // id on this object decides ownership below.
        userDetails =
            TinyDB.getInstance(this).getObject(ADVERT_USER, UserDetails::class.java) as UserDetails

        // The stored user's id is asserted non-null and compared with the owner's id. For example,
        // if both ids are 7, the add button is shown and teamOwnerFlag becomes true; otherwise the
        // button is gone and the flag is false.
        if (userDetails.id!! == team.teamOwner.id) {
            binding.btnAddMember.visibility = View.VISIBLE
            teamOwnerFlag = true
        } else {
            binding.btnAddMember.visibility = View.GONE
            teamOwnerFlag = false
        }

        binding.btnAddMember.setOnClickListener {

            // The dialog layout is set up anew before each show, so the listener below is attached
            // to the view that is currently showing.
            flDialog.initDialog(R.layout.dialog_add_member, R.style.CustomDialogWithMargin)
            flDialog.showFlDialog()
            flDialog.getFlDialog()?.let { dialog ->

                dialog.findViewById<Button>(R.id.btn_continue)?.setOnClickListener {
                    // The referral code is whatever the dialog's et_team_name field holds when
                    // continue is pressed, and the team id is sent as a string.
                    addMember(
                        sessionManager, team.id.toString(),
                        flDialog.getFlDialog()?.findViewById<EditText>(R.id.et_team_name)?.text.toString()
                    )
                }

            }
        }

        initAdapter()
    }

    private fun initAdapter() {
        // onItemClicked is passed as the click callback, and teamOwnerFlag goes with it, so what
        // the adapter offers can depend on ownership.
        adapter = TeamMembersAdapter(team.teamMembersList, ::onItemClicked, teamOwnerFlag)

        binding.rvTeamMembersListing.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvTeamMembersListing.adapter = adapter

    }

    /**
     * The adapter calls this with a member and its position; deleteMember finds the member again
     * by id once the response arrives.
     */
    private fun onItemClicked(member: TeamMember, position: Int) {
        Timber.tag("teamdetail--").d(member.memberId.toString())
        deleteMember(sessionManager, member.memberId.toString(), position)
    }

    /**
     * The View parameter lets this be bound as a click handler; it is not used.
     */
    fun onClickBackPress(view: View) {
        onBackPressed()
    }

    private fun deleteMember(sessionManager: SessionManager, memberId: String, position: Int) {
        // The session token gets the "Bearer " prefix that the request expects.
        val token = "Bearer " + sessionManager.fetchAuthToken()
        val call: Call<ResponseJoinTeam?>? = NetworkController.callDeleteMember(token, memberId)

        // The call is asserted non-null. enqueue runs it off the main thread, and Retrofit on
        // Android delivers the callbacks on the main thread, so toasts and adapter updates can be
        // made directly.
        call!!.enqueue(object : Callback<ResponseJoinTeam?> {
            override fun onResponse(
                call: Call<ResponseJoinTeam?>?,
                response: Response<ResponseJoinTeam?>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()
                    Timber.tag("teamlist--")
                        .d("%s status", body?.status.toString())
                    // The code checked is the status field of the body, not the HTTP code.
                    // Unlisted statuses, a null body and non-2xx responses show no message. Inside
                    // this block body is known to be non-null because its status matched.
                    if (body?.status == 200 || body?.status == 452 || body?.status == 454 || body?.status == 401 || body?.status == 500
                    ) {
                        if (body.status == 200) {
                            Timber.tag("teamlist--")
                                .d("%s size", body.response)
                            // The member is looked up again, because the position captured at the
                            // click is stale once another removal has shortened the list.
                            val index = team.teamMembersList.indexOfFirst { it.memberId.toString() == memberId }
                            team.teamMembersList.removeAt(index)
                            // Removing from the list and then calling notifyItemRemoved with the
                            // same index lets the grid animate only that cell instead of redrawing
                            // every item.
                            adapter.notifyItemRemoved(index)
                            Toast.makeText(
                                this@TeamDetailActivity,
                                "Success!",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (body.status == 452) {
                            Toast.makeText(
                                this@TeamDetailActivity,
                                "No team found with team id or team code",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (body.status == 454) {
                            Toast.makeText(
                                this@TeamDetailActivity,
                                "User is not the member of this team, Unable to delete",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (body.status == 401) {
                            Toast.makeText(
                                this@TeamDetailActivity,
                                "User not logged in, Unauthenticated. Bearer token expired",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (body.status == 500) {
                            Toast.makeText(
                                this@TeamDetailActivity,
                                "Server Error, Something went wrong! Please try again",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            // Network failures are logged and shown in a toast.
            override fun onFailure(call: Call<ResponseJoinTeam?>?, t: Throwable) {
                Timber.tag("teamlist--").d(t)
                Toast.makeText(this@TeamDetailActivity, NETWORK_ERROR, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Follows the same request and status pattern as deleteMember but handles a different set of
     * status codes, and it is called from the dialog's continue button.
     */
    fun addMember(sessionManager: SessionManager, teamId: String, referralCode: String) {
        val token = "Bearer " + sessionManager.fetchAuthToken()
        val call: Call<ResponseJoinTeam?>? =
            NetworkController.callAddMember(token, teamId, referralCode)

        call!!.enqueue(object : Callback<ResponseJoinTeam?> {
            override fun onResponse(
                call: Call<ResponseJoinTeam?>?,
                response: Response<ResponseJoinTeam?>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()
                    Timber.tag("teamlist--")
                        .d("%s status", body?.status.toString())
                    // As with deletion, only the listed body statuses show a message; any other
                    // status, a null body or a non-2xx response gives no feedback.
                    if (body?.status == 200 || body?.status == 412 || body?.status == 456 || body?.status == 453 || body?.status == 500
                    ) {
                        if (body.status == 200) {
                            Timber.tag("teamlist--")
                                .d("%s size", body.response)
                            Toast.makeText(
                                this@TeamDetailActivity,
                                "Success!",
                                Toast.LENGTH_SHORT
                            ).show()
                            // After a successful add the member list here is not updated; the
                            // screen is simply closed.
                            onBackPressed()
                        } else if (body.status == 412) {
                            Toast.makeText(
                                this@TeamDetailActivity,
                                "Missing Fields",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (body.status == 456) {
                            Toast.makeText(
                                this@TeamDetailActivity,
                                "Invalid referral code",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (body.status == 453) {
                            Toast.makeText(
                                this@TeamDetailActivity,
                                "You are already member of this team",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (body.status == 500) {
                            Toast.makeText(
                                this@TeamDetailActivity,
                                "Server Error, Something went wrong! Please try again",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            // Network failures are logged and shown in a toast.
            override fun onFailure(call: Call<ResponseJoinTeam?>?, t: Throwable) {
                Timber.tag("teamlist--").d(t)
                Toast.makeText(this@TeamDetailActivity, NETWORK_ERROR, Toast.LENGTH_SHORT).show()
            }
        })
    }

    companion object {
        private const val ARGS_TEAM: String = "ARGS_TEAM"
        /**
         * Builds the intent that getDataFromIntent reads. The team is stored as a Serializable
         * extra under ARGS_TEAM, so it comes back as a deserialized Team.
         */
        fun getStartIntent(context: Context?, team: Team): Intent {
            val intent = Intent(context, TeamDetailActivity::class.java)
            intent.putExtra(ARGS_TEAM, team)
            return intent
        }
    }
}
