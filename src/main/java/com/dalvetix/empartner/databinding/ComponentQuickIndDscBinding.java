/*
 * Binds the views of the component_quick_ind_dsc layout to typed fields. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up one close image and nine text
 * views by id under a LinearLayoutCompat root, then passes them to the private constructor.
 * Because a binding can only come out of bind, every public field holds a non-null view once one
 * exists. If any required id is absent, bind throws instead of returning a partial binding.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ComponentQuickIndDscBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach the root only through the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under iv_cqid_close; this class attaches no listener, so any click handling is left to
   * whoever holds the binding.
   */
  @NonNull
  public final AppCompatImageView ivCqidClose;

  /**
   * The nine text views form three groups of step, title and description, one group per step; this
   * class only keeps the references and never sets their text.
   */
  @NonNull
  public final AppCompatTextView tvCenaStepOne;

  @NonNull
  public final AppCompatTextView tvCenaStepOneDesc;

  @NonNull
  public final AppCompatTextView tvCenaStepOneTitle;

  @NonNull
  public final AppCompatTextView tvCenaStepThree;

  @NonNull
  public final AppCompatTextView tvCenaStepThreeDesc;

  @NonNull
  public final AppCompatTextView tvCenaStepThreeTitle;

  @NonNull
  public final AppCompatTextView tvCenaStepTwo;

  @NonNull
  public final AppCompatTextView tvCenaStepTwoDesc;

  @NonNull
  public final AppCompatTextView tvCenaStepTwoTitle;

  private ComponentQuickIndDscBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCqidClose, @NonNull AppCompatTextView tvCenaStepOne,
      @NonNull AppCompatTextView tvCenaStepOneDesc,
      @NonNull AppCompatTextView tvCenaStepOneTitle, @NonNull AppCompatTextView tvCenaStepThree,
      @NonNull AppCompatTextView tvCenaStepThreeDesc,
      @NonNull AppCompatTextView tvCenaStepThreeTitle,
      @NonNull AppCompatTextView tvCenaStepTwo, @NonNull AppCompatTextView tvCenaStepTwoDesc,
      @NonNull AppCompatTextView tvCenaStepTwoTitle) {
    // No null checks here: bind has already rejected every missing lookup before it calls the
    // constructor.
    this.rootView = rootView;
    this.ivCqidClose = ivCqidClose;
    this.tvCenaStepOne = tvCenaStepOne;
    this.tvCenaStepOneDesc = tvCenaStepOneDesc;
    this.tvCenaStepOneTitle = tvCenaStepOneTitle;
    this.tvCenaStepThree = tvCenaStepThree;
    this.tvCenaStepThreeDesc = tvCenaStepThreeDesc;
    this.tvCenaStepThreeTitle = tvCenaStepThreeTitle;
    this.tvCenaStepTwo = tvCenaStepTwo;
    this.tvCenaStepTwoDesc = tvCenaStepTwoDesc;
    this.tvCenaStepTwoTitle = tvCenaStepTwoTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentQuickIndDscBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams from, so the root's layout
    // attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentQuickIndDscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams suited to
    // parent, while attaching stays with the explicit addView below; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_quick_ind_dsc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentQuickIndDscBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below it; only a full set
    // of hits reaches the return inside. Lookups run in the listed order, so if tv_cena_step_one
    // and tv_cena_step_two are both absent, the message names tv_cena_step_one.
    missingId: {
      id = R.id.iv_cqid_close;
      AppCompatImageView ivCqidClose = rootView.findViewById(id);
      if (ivCqidClose == null) {
        break missingId;
      }

      id = R.id.tv_cena_step_one;
      AppCompatTextView tvCenaStepOne = rootView.findViewById(id);
      if (tvCenaStepOne == null) {
        break missingId;
      }

      id = R.id.tv_cena_step_one_desc;
      AppCompatTextView tvCenaStepOneDesc = rootView.findViewById(id);
      if (tvCenaStepOneDesc == null) {
        break missingId;
      }

      id = R.id.tv_cena_step_one_title;
      AppCompatTextView tvCenaStepOneTitle = rootView.findViewById(id);
      if (tvCenaStepOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_cena_step_three;
      AppCompatTextView tvCenaStepThree = rootView.findViewById(id);
      if (tvCenaStepThree == null) {
        break missingId;
      }

      id = R.id.tv_cena_step_three_desc;
      AppCompatTextView tvCenaStepThreeDesc = rootView.findViewById(id);
      if (tvCenaStepThreeDesc == null) {
        break missingId;
      }

      id = R.id.tv_cena_step_three_title;
      AppCompatTextView tvCenaStepThreeTitle = rootView.findViewById(id);
      if (tvCenaStepThreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_cena_step_two;
      AppCompatTextView tvCenaStepTwo = rootView.findViewById(id);
      if (tvCenaStepTwo == null) {
        break missingId;
      }

      id = R.id.tv_cena_step_two_desc;
      AppCompatTextView tvCenaStepTwoDesc = rootView.findViewById(id);
      if (tvCenaStepTwoDesc == null) {
        break missingId;
      }

      id = R.id.tv_cena_step_two_title;
      AppCompatTextView tvCenaStepTwoTitle = rootView.findViewById(id);
      if (tvCenaStepTwoTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; a root of any other type fails
      // here with ClassCastException.
      return new ComponentQuickIndDscBinding((LinearLayoutCompat) rootView, ivCqidClose,
          tvCenaStepOne, tvCenaStepOneDesc, tvCenaStepOneTitle, tvCenaStepThree,
          tvCenaStepThreeDesc, tvCenaStepThreeTitle, tvCenaStepTwo, tvCenaStepTwoDesc,
          tvCenaStepTwoTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
