/*
 * Gives typed access to the item_sale layout views and holds one bindable variable, a RangeDetail
 * kept in mTeam. The inflate and bind overloads go through the data binding library, which builds
 * the concrete subclass. That subclass's constructor passes the found views to the protected
 * constructor here. setTeam is left to the subclass, which stores the value and schedules a
 * rebind, while getTeam returns what was last set, or null before any call.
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
import com.ixretra.group.app.model.RangeDetail;

public abstract class ItemSaleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMembersCount;

  @NonNull
  public final TextView tvTeamName;

  @Bindable
  protected RangeDetail mTeam;

  protected ItemSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbnail, ConstraintLayout parent, TextView tvDateTime, TextView tvMembersCount,
      TextView tvTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.parent = parent;
    this.tvDateTime = tvDateTime;
    this.tvMembersCount = tvMembersCount;
    this.tvTeamName = tvTeamName;
  }

  /**
   * Implementations must store the value and also mark the binding dirty. Storing alone leaves the
   * views unchanged until something else triggers a rebind.
   */
  public abstract void setTeam(@Nullable RangeDetail team);

  @Nullable
  public RangeDetail getTeam() {
    return mTeam;
  }

  @NonNull
  public static ItemSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true, the inflated row is added to root at once.
    return ViewDataBinding.<ItemSaleBinding>inflateInternal(inflater, R.layout.item_sale, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches, so the caller adds the returned row to its parent.
    return ViewDataBinding.<ItemSaleBinding>inflateInternal(inflater, R.layout.item_sale, null, false, component);
  }

  public static ItemSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_sale root view instead of inflating a new one.
    return (ItemSaleBinding)bind(component, view, R.layout.item_sale);
  }
}
