/*
 * Gives typed access to the views of the fragment_team layout: a button, a notification image, a
 * loading frame, a radio group with two radio buttons, and two RecyclerViews. Each static inflate
 * and bind method ends in the data binding library, which inflates or wraps the layout and returns
 * the concrete subclass. That subclass's constructor looks up the views and hands them to the
 * protected constructor here, which stores them in public final fields. Overloads without a
 * component argument pass the library's default component instead.
 */
package com.ixretra.group.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretra.group.app.R;

public abstract class FragmentTeamBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNewTeam;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final RadioButton rbTeams;

  @NonNull
  public final RadioButton rbTopMembers;

  @NonNull
  public final RadioGroup rgTeams;

  @NonNull
  public final RecyclerView rvTeamMembersListing;

  @NonNull
  public final RecyclerView rvTeamsListing;

  /**
   * Protected, so it is reached from a subclass or from the same package with the views already
   * found. The fields are final, so these view references stay fixed for the life of the binding.
   */
  protected FragmentTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNewTeam, ImageView ivNotification, FrameLayout loading, RadioButton rbTeams,
      RadioButton rbTopMembers, RadioGroup rgTeams, RecyclerView rvTeamMembersListing,
      RecyclerView rvTeamsListing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewTeam = btnNewTeam;
    this.ivNotification = ivNotification;
    this.loading = loading;
    this.rbTeams = rbTeams;
    this.rbTopMembers = rbTopMembers;
    this.rgTeams = rgTeams;
    this.rvTeamMembersListing = rvTeamMembersListing;
    this.rvTeamsListing = rvTeamsListing;
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root right away. root may be
    // null, and then nothing is attached.
    return ViewDataBinding.<FragmentTeamBinding>inflateInternal(inflater, R.layout.fragment_team, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentTeamBinding>inflateInternal(inflater, R.layout.fragment_team, null, false, component);
  }

  public static FragmentTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The view is expected
    // to be the root of fragment_team.
    return (FragmentTeamBinding)bind(component, view, R.layout.fragment_team);
  }
}
