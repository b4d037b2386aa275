/*
 * Gives typed access to the component_enrol_n_apply layout: one close image and twelve text views,
 * a plain, Desc and Title view for each of the steps One to Four. inflate builds the tree and
 * hands it to bind, or bind can take a tree that is already inflated. bind finds each view by id
 * in a fixed order and stops at the first one missing, so a binding exists only when all thirteen
 * views are found. The root must be a LinearLayoutCompat because bind casts it.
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

public final class ComponentEnrolNApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The close image; it is looked up first, so if it is missing the error names it even when other
   * views are missing too.
   */
  @NonNull
  public final AppCompatImageView ivCenaClose;

  @NonNull
  public final AppCompatTextView tvCenaStepFour;

  @NonNull
  public final AppCompatTextView tvCenaStepFourDesc;

  @NonNull
  public final AppCompatTextView tvCenaStepFourTitle;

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

  /**
   * Private, so only bind can build an instance. That keeps every field checked as non-null before
   * it is stored.
   */
  private ComponentEnrolNApplyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCenaClose, @NonNull AppCompatTextView tvCenaStepFour,
      @NonNull AppCompatTextView tvCenaStepFourDesc, @NonNull AppCompatTextView tvCenaStepFourTitle,
      @NonNull AppCompatTextView tvCenaStepOne, @NonNull AppCompatTextView tvCenaStepOneDesc,
      @NonNull AppCompatTextView tvCenaStepOneTitle, @NonNull AppCompatTextView tvCenaStepThree,
      @NonNull AppCompatTextView tvCenaStepThreeDesc,
      @NonNull AppCompatTextView tvCenaStepThreeTitle, @NonNull AppCompatTextView tvCenaStepTwo,
      @NonNull AppCompatTextView tvCenaStepTwoDesc, @NonNull AppCompatTextView tvCenaStepTwoTitle) {
    this.rootView = rootView;
    this.ivCenaClose = ivCenaClose;
    this.tvCenaStepFour = tvCenaStepFour;
    this.tvCenaStepFourDesc = tvCenaStepFourDesc;
    this.tvCenaStepFourTitle = tvCenaStepFourTitle;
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
  public static ComponentEnrolNApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEnrolNApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the layout parameters. The add below
    // happens only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.component_enrol_n_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEnrolNApplyBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing required view.
    int id;
    // Each step sets id before its lookup, so when the block is left early, id names the view that
    // failed.
    missingId: {
      id = R.id.iv_cena_close;
      AppCompatImageView ivCenaClose = rootView.findViewById(id);
      if (ivCenaClose == null) {
        break missingId;
      }

      // The text views are checked in the order Four, One, Three, Two, with each step's plain,
      // Desc and Title views in turn. For example, if tvCenaStepOne and tvCenaStepTwo are both
      // missing, only tv_cena_step_one is reported.
      id = R.id.tv_cena_step_four;
      AppCompatTextView tvCenaStepFour = rootView.findViewById(id);
      if (tvCenaStepFour == null) {
        break missingId;
      }

      id = R.id.tv_cena_step_four_desc;
      AppCompatTextView tvCenaStepFourDesc = rootView.findViewById(id);
      if (tvCenaStepFourDesc == null) {
        break missingId;
      }

      id = R.id.tv_cena_step_four_title;
      AppCompatTextView tvCenaStepFourTitle = rootView.findViewById(id);
      if (tvCenaStepFourTitle == null) {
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

      // Reached only after all thirteen lookups succeed. The cast needs a LinearLayoutCompat root,
      // or it throws ClassCastException.
      return new ComponentEnrolNApplyBinding((LinearLayoutCompat) rootView, ivCenaClose,
          tvCenaStepFour, tvCenaStepFourDesc, tvCenaStepFourTitle, tvCenaStepOne, tvCenaStepOneDesc,
          tvCenaStepOneTitle, tvCenaStepThree, tvCenaStepThreeDesc, tvCenaStepThreeTitle,
          tvCenaStepTwo, tvCenaStepTwoDesc, tvCenaStepTwoTitle);
    }
    // Resolves the failed id to its resource name so the message names the missing view and not
    // just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
