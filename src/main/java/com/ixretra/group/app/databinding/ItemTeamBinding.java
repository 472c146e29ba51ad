/*
 * Gives typed access to the item_team layout: a button, a circular thumbnail, the root constraint
 * layout and seven text views, plus one bindable Team held in mTeam. The inflate and bind
 * overloads go through the data binding library, which returns the concrete subclass. That
 * subclass passes the looked-up views into the protected constructor. setTeam is left to the
 * subclass so it can mark the binding dirty, and getTeam returns the last value set, or null
 * before any call.
 */
package com.ixretra.group.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretra.group.app.R;
import com.ixretra.group.app.model.Team;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemTeamBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTeam;

  @NonNull
  public final CircleImageView ivThumbnail;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMembersCount;

  @NonNull
  public final TextView tvMembersLabel;

  @NonNull
  public final TextView tvOwnerLabel;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeamName;

  @Bindable
  protected Team mTeam;

  /**
   * The argument order must match the subclass's casts. Swapping two TextView arguments would
   * still compile but put text in the wrong view.
   */
  protected ItemTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTeam, CircleImageView ivThumbnail, ConstraintLayout parent, TextView tvDateTime,
      TextView tvMembersCount, TextView tvMembersLabel, TextView tvOwnerLabel, TextView tvOwnerName,
      TextView tvStatus, TextView tvTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTeam = btnTeam;
    this.ivThumbnail = ivThumbnail;
    this.parent = parent;
    this.tvDateTime = tvDateTime;
    this.tvMembersCount = tvMembersCount;
    this.tvMembersLabel = tvMembersLabel;
    this.tvOwnerLabel = tvOwnerLabel;
    this.tvOwnerName = tvOwnerName;
    this.tvStatus = tvStatus;
    this.tvTeamName = tvTeamName;
  }

  /**
   * Implementations store the value and schedule a rebind. The views only change after
   * executeBindings runs.
   */
  public abstract void setTeam(@Nullable Team team);

  @Nullable
  public Team getTeam() {
    return mTeam;
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_team. root may be null, and attachToRoot controls whether the row is added to
    // it.
    return ViewDataBinding.<ItemTeamBinding>inflateInternal(inflater, R.layout.item_team, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches, so the caller must add the returned row itself.
    return ViewDataBinding.<ItemTeamBinding>inflateInternal(inflater, R.layout.item_team, null, false, component);
  }

  public static ItemTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_team root view instead of inflating a new one.
    return (ItemTeamBinding)bind(component, view, R.layout.item_team);
  }
}
