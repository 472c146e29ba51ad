/*
 * Declares the seven view references and the bindable TopMember that the generated implementation
 * fills in, plus static factories that inflate or bind the item_top_member layout. Every inflate
 * overload ends in inflateInternal with that layout id, and bind casts the library's result for
 * the same id. The overloads that take no component use DataBindingUtil's default one.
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
import com.ixretra.group.app.model.TopMember;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemTopMemberBinding extends ViewDataBinding {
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

  /**
   * Set by setMember in ItemTopMemberBindingImpl; getMember returns it as it is, so it stays null
   * until a member is set.
   */
  @Bindable
  protected TopMember mMember;

  /**
   * The implementation passes 0 for _localFieldCount, because it watches no observable fields.
   */
  protected ItemTopMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setMember(@Nullable TopMember member);

  @Nullable
  public TopMember getMember() {
    return mMember;
  }

  @NonNull
  public static ItemTopMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ItemTopMemberBinding>inflateInternal(inflater, R.layout.item_top_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopMemberBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // No parent is given, so the inflated root gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ItemTopMemberBinding>inflateInternal(inflater, R.layout.item_top_member, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of inflating a new one.
   */
  public static ItemTopMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopMemberBinding bind(@NonNull View view, Object component) {
    return (ItemTopMemberBinding)bind(component, view, R.layout.item_top_member);
  }
}
