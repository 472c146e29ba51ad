/*
 * Gives typed access to the sales tab's views: the sale list, its loading indicator, the filter
 * button and the date filter panel with start and end fields and its tick, cross and reset
 * controls. A subclass looks up each view and hands them to the protected constructor, which only
 * stores them in public final fields. There is no bound variable, so nothing here writes view
 * content.
 */
package com.ixretra.group.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the fragment_sale layout. It declares no variables; the fields give typed access to
 * the sales list, its loading indicator and the date filter panel.
 */
public abstract class FragmentSaleBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar avi;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ConstraintLayout clFilters;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivFilters;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final RecyclerView rvTeamsListing;

  /**
   * Parameters follow the alphabetical order of the fields, not the slot order;
   * FragmentSaleBindingImpl puts each slot in its place.
   */
  protected FragmentSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar avi, Button btnReset, ConstraintLayout clFilters, EditText etEnd,
      EditText etStart, ImageView ivCross, ImageView ivFilters, ImageView ivTick,
      RecyclerView rvTeamsListing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avi = avi;
    this.btnReset = btnReset;
    this.clFilters = clFilters;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.ivCross = ivCross;
    this.ivFilters = ivFilters;
    this.ivTick = ivTick;
    this.rvTeamsListing = rvTeamsListing;
  }
}
