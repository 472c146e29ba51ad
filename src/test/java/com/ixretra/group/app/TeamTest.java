/*
 * Exercises the teams tab and the team detail screen against backend data with one team, its owner
 * account, a member account and an account outside the team. Helpers open the main screen for an
 * account, pick the teams tab, wait for its list to fill and read the first row's action button.
 * Each test changes shared server state through joins, new teams, and added or removed members.
 * Several tests build a second screen before a change to check how it behaves on stale data. Where
 * the backend is stopped, that comes last, and each action tapped afterwards must toast the
 * network error.
 */
package com.ixretra.group.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretra.group.app.activity.AddNewTeamActivity;
import com.ixretra.group.app.activity.MainActivity;
import com.ixretra.group.app.activity.TeamDetailActivity;
import com.ixretra.group.app.databinding.ActivityTeamDetailBinding;
import com.ixretra.group.app.databinding.ItemTopMemberBinding;
import com.ixretra.group.app.fragment.TeamFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class TeamTest extends BackendTestBase {

    private static View teamTab(MainActivity main) {
        return tab(main, 1, TeamFragment.class);
    }

    private static RecyclerView teams(View tab) {
        RecyclerView teams = tab.findViewById(R.id.rvTeamsListing);
        // Blocks until the adapter holds at least one team, so rows read right after come from a
        // finished load.
        waitUntil(() -> teams.getAdapter().getItemCount() > 0);
        return teams;
    }

    private static String teamButton(View tab) {
        // Reads only row 0, the team that the three accounts relate to differently; its label is
        // expected to be "Owner", "My Team" or "Join Team".
        return ((Button) row(teams(tab), 0).findViewById(R.id.btn_team)).getText().toString();
    }

    private static Intent openTeam(String email, String password) {
        MainActivity main = openMain(email, password);
        row(teams(teamTab(main)), 0).performClick();
        // Clicking a team row starts the detail screen. The intent is taken off the queue here and
        // later used to build that screen separately.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void teamTabListsTopMembersAndTeamsAndJoins() {
        // Kept as a controller rather than a bare activity so the test can pause and resume it.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, signIn("chen@example.com", "chen1234")).setup();
        MainActivity main = controller.get();
        View tab = teamTab(main);
        RecyclerView top = tab.findViewById(R.id.rvTeamMembersListing);
        waitUntil(() -> top.getAdapter().getItemCount() == 3);
        // Both lists load on their own, so waiting for each one before switching keeps the
        // visibility checks below from racing a load.
        teams(tab);
        ((RadioGroup) tab.findViewById(R.id.rgTeams)).check(R.id.rbTopMembers);
        // Pausing and resuming with top members selected must come back in that view. Once the
        // loading indicator is GONE, only the top list shows and the new-team button is hidden.
        controller.pause().resume();
        waitUntil(() -> tab.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.rvTeamsListing).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.btn_new_team).getVisibility());
        ItemTopMemberBinding first = DataBindingUtil.getBinding(row(top, 0));
        assertEquals("Amira Haddad", first.tvMemberName.getText().toString());
        first.getRoot().performClick();
        // The tap on a top member is checked only through its log line under the "teamdetail--"
        // tag; no screen is expected to start.
        assertTrue(ShadowLog.getLogsForTag("teamdetail--").stream().anyMatch(log -> log.msg.equals("Amira Haddad")));
        ((RadioGroup) tab.findViewById(R.id.rgTeams)).check(R.id.rbTeams);
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.btn_new_team).getVisibility());

        // The account outside the team sees "Join Team", and the tap must turn the label into "My
        // Team" once the join request returns.
        assertEquals("Join Team", teamButton(tab));
        row(teams(tab), 0).findViewById(R.id.btn_team).performClick();
        waitUntil(() -> teamButton(tab).equals("My Team"));

        tab.findViewById(R.id.btn_new_team).performClick();
        // getNextStartedActivity consumes each intent, so the second check sees the screen started
        // by the row tap, not the new-team screen.
        assertEquals(AddNewTeamActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(teams(tab), 0).performClick();
        assertEquals(TeamDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void teamButtonReadsOwnerMyTeamOrJoinAndStaleJoinToasts() {
        assertEquals("Owner", teamButton(teamTab(openMain("amira@example.com", "amira123"))));
        assertEquals("My Team", teamButton(teamTab(openMain("bilal@example.com", "bilal123"))));
        // Two tabs for the same account, both loaded before the join, so the second still shows
        // "Join Team" after the first one has joined.
        View first = teamTab(openMain("chen@example.com", "chen1234"));
        View stale = teamTab(openMain("chen@example.com", "chen1234"));
        assertEquals("Join Team", teamButton(stale));
        row(teams(first), 0).findViewById(R.id.btn_team).performClick();
        waitUntil(() -> teamButton(first).equals("My Team"));
        // The reset stops the wait from being met by an earlier toast. The later network-error
        // wait needs no reset because its text differs.
        ShadowToast.reset();
        row(teams(stale), 0).findViewById(R.id.btn_team).performClick();
        waitUntil(() -> "You are already member of this team".equals(ShadowToast.getTextOfLatestToast()));
        backend.stop();
        row(teams(stale), 0).findViewById(R.id.btn_team).performClick();
        waitUntil(() -> NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Signing in first gives the new screen a stored token. The toast is reset before the tap so
     * the wait ends on this save's reply.
     */
    private static void createTeam(String email, String password, String name, String toast) {
        signIn(email, password);
        AddNewTeamActivity activity = Robolectric.buildActivity(AddNewTeamActivity.class).setup().get();
        type(activity, R.id.et_team_name, name);
        ShadowToast.reset();
        activity.findViewById(R.id.btn_save_team).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createTeamAndItsErrors() {
        createTeam("chen@example.com", "chen1234", "Comets", "Success!");
        // An account that already owns a team cannot create another.
        createTeam("chen@example.com", "chen1234", "Comets Two", "You can not add another team");
        // The lower-case name is rejected as a duplicate of the team just created, so the name
        // check ignores case.
        createTeam("bilal@example.com", "bilal123", "comets",
                "Team already found with this name, Please change name and try again");
        createTeam("bilal@example.com", "bilal123", "", "Missing Fields");
        // The screen is built while the account from the last createTeam call is still signed in.
        // The name is typed before the backend stops, so only the network call can fail.
        AddNewTeamActivity activity = Robolectric.buildActivity(AddNewTeamActivity.class).setup().get();
        type(activity, R.id.et_team_name, "Comets Three");
        backend.stop();
        assertEquals(NETWORK_ERROR, toastAfterTap(activity.findViewById(R.id.btn_save_team)));
    }

    @Test
    public void ownerAddsAndRemovesMembersOthersCannot() {
        Intent detail = openTeam("bilal@example.com", "bilal123");
        TeamDetailActivity asMember = Robolectric.buildActivity(TeamDetailActivity.class, detail).setup().get();
        // A plain member sees no add button, and the remove dots on the first member row are
        // INVISIBLE rather than GONE.
        assertEquals(View.GONE, asMember.findViewById(R.id.btnAddMember).getVisibility());
        RecyclerView members = asMember.findViewById(R.id.rvTeamMembersListing);
        assertEquals(View.INVISIBLE, row(members, 0).findViewById(R.id.ivDots).getVisibility());

        detail = openTeam("amira@example.com", "amira123");
        TeamDetailActivity owner = Robolectric.buildActivity(TeamDetailActivity.class, detail).setup().get();
        ActivityTeamDetailBinding binding = DataBindingUtil.findBinding(owner.findViewById(R.id.btnAddMember));
        assertEquals("Sunrise", binding.tvTeamName.getText().toString());
        assertEquals("Amira Haddad", binding.tvOwnerName.getText().toString());
        assertEquals(View.VISIBLE, binding.btnAddMember.getVisibility());

        binding.btnAddMember.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_team_name)).setText("NOBODY9");
        dialog.findViewById(R.id.btn_continue).performClick();
        // An unknown code leaves the dialog in use with a toast. A valid code then adds the
        // account outside the team and closes the detail screen with "Success!".
        waitUntil(() -> "Invalid referral code".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) dialog.findViewById(R.id.et_team_name)).setText("CHEN3");
        dialog.findViewById(R.id.btn_continue).performClick();
        waitUntil(owner::isFinishing);
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());

        detail = openTeam("amira@example.com", "amira123");
        // A second detail intent, taken while the team has both members, is kept for the offline
        // checks at the end.
        Intent offline = openTeam("amira@example.com", "amira123");
        owner = Robolectric.buildActivity(TeamDetailActivity.class, detail).setup().get();
        members = owner.findViewById(R.id.rvTeamMembersListing);
        assertEquals(2, members.getAdapter().getItemCount());
        // Both remove views are taken before any tap because each removal changes the rows.
        View removeFirst = row(members, 0).findViewById(R.id.ivDots);
        View removeSecond = row(members, 1).findViewById(R.id.ivDots);
        ShadowToast.reset();
        removeFirst.performClick();
        removeSecond.performClick();
        // members is reassigned above, so the lambda below reads this final copy instead.
        RecyclerView list = members;
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
        // After the removals, both former members see "Join Team" again.
        assertEquals("Join Team", teamButton(teamTab(openMain("chen@example.com", "chen1234"))));
        assertEquals("Join Team", teamButton(teamTab(openMain("bilal@example.com", "bilal123"))));

        // This screen comes from the intent taken before the removals, and the test relies on it
        // still showing a member row to tap.
        owner = Robolectric.buildActivity(TeamDetailActivity.class, offline).setup().get();
        View remove = row(owner.findViewById(R.id.rvTeamMembersListing), 0).findViewById(R.id.ivDots);
        backend.stop();
        assertEquals(NETWORK_ERROR, toastAfterTap(remove));
        owner.findViewById(R.id.btnAddMember).performClick();
        // Continue in a freshly opened add-member dialog must also toast the network error, even
        // with its code field left untouched.
        assertEquals(NETWORK_ERROR, toastAfterTap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue)));
    }
}
