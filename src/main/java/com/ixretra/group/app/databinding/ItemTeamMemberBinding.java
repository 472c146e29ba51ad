/*
 * Gives typed access to the item_team_member layout: a dots image, a circular thumbnail, the root
 * constraint layout and four text views, plus a bindable TeamMember held in mMember. The static
 * inflate and bind overloads route through the data binding library, which builds the concrete
 * subclass. That subclass passes the views to the protected constructor and implements setMember.
 * getMember returns the last member set, or null before any call.
 */
package com.ixretra.group.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretra.group.app.R;
import com.ixretra.group.app.model.TeamMember;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemTeamMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final CircleImageView ivThumbnail;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected TeamMember mMember;

  /**
   * Stores the views in final fields. The argument order must match what the subclass passes,
   * since several arguments share the TextView type.
   */
  protected ItemTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDots, CircleImageView ivThumbnail, ConstraintLayout parent, TextView tvDateTime,
      TextView tvEmail, TextView tvMemberName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDots = ivDots;
    this.ivThumbnail = ivThumbnail;
    this.parent = parent;
    this.tvDateTime = tvDateTime;
    this.tvEmail = tvEmail;
    this.tvMemberName = tvMemberName;
    this.tvStatus = tvStatus;
  }

  /**
   * Implementations must store the member and schedule a rebind for the row's views to update.
   */
  public abstract void setMember(@Nullable TeamMember member);

  @Nullable
  public TeamMember getMember() {
    return mMember;
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated row is added to it.
    return ViewDataBinding.<ItemTeamMemberBinding>inflateInternal(inflater, R.layout.item_team_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds the returned root itself.
    return ViewDataBinding.<ItemTeamMemberBinding>inflateInternal(inflater, R.layout.item_team_member, null, false, component);
  }

  public static ItemTeamMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeamMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_team_member root view instead of inflating a new one.
    return (ItemTeamMemberBinding)bind(component, view, R.layout.item_team_member);
  }
}
