/*
 * Gives typed access to the team detail views and holds the team they show. A subclass looks up
 * the views and passes them to the protected constructor, which stores them in public final
 * fields. ActivityTeamDetailBindingImpl implements setTeam, storing into mTeam and scheduling the
 * header update.
 */
package com.ixretra.group.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretra.group.app.model.Team;

/**
 * Binding for activity_team_detail with one variable, team, whose name and owner fill the header.
 */
public abstract class ActivityTeamDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddMember;

  @NonNull
  public final RecyclerView rvTeamMembersListing;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Null until setTeam runs; getTeam returns it as is, and the header texts are set to null while
   * it is null.
   */
  @Bindable
  protected Team mTeam;

  protected ActivityTeamDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddMember, RecyclerView rvTeamMembersListing, TextView tvOwnerName,
      TextView tvTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMember = btnAddMember;
    this.rvTeamMembersListing = rvTeamMembersListing;
    this.tvOwnerName = tvOwnerName;
    this.tvTeamName = tvTeamName;
  }

  public abstract void setTeam(@Nullable Team team);

  @Nullable
  public Team getTeam() {
    return mTeam;
  }
}
