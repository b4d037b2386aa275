/*
 * Binds the views of the component_quick_org_dsc layout to typed fields. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up a close image and twelve text
 * views under a LinearLayoutCompat root: a step, title and description for each of four steps.
 * Only bind calls the private constructor, so each public field is non-null in any instance that
 * exists. Any missing id ends in an exception that names that id.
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

public final class ComponentQuickOrgDscBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up under iv_cqod_close; no behaviour is attached to it in this class.
   */
  @NonNull
  public final AppCompatImageView ivCqodClose;

  /**
   * The step-four group is looked up first in bind, before steps one to three, so a missing
   * step-four view is reported ahead of any missing view from the other steps.
   */
  @NonNull
  public final AppCompatTextView tvCenaStepFour;

  @NonNull
  public final AppCompatTextView tvCenaStepFourDesc;

  @NonNull
  public final AppCompatTextView tvCenaStepFourTitle;

  /**
   * Steps one to three use the same ids as the three-step binding's steps, so code that fills them
   * can work on either binding's fields in the same way.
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

  /**
   * The parameter order matches the order of the lookups in bind, and bind passes its locals
   * positionally in that order; reordering one side without the other would silently swap fields
   * of the same type.
   */
  private ComponentQuickOrgDscBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCqodClose, @NonNull AppCompatTextView tvCenaStepFour,
      @NonNull AppCompatTextView tvCenaStepFourDesc,
      @NonNull AppCompatTextView tvCenaStepFourTitle,
      @NonNull AppCompatTextView tvCenaStepOne, @NonNull AppCompatTextView tvCenaStepOneDesc,
      @NonNull AppCompatTextView tvCenaStepOneTitle,
      @NonNull AppCompatTextView tvCenaStepThree, @NonNull AppCompatTextView tvCenaStepThreeDesc,
      @NonNull AppCompatTextView tvCenaStepThreeTitle,
      @NonNull AppCompatTextView tvCenaStepTwo, @NonNull AppCompatTextView tvCenaStepTwoDesc,
      @NonNull AppCompatTextView tvCenaStepTwoTitle) {
    // Plain assignment with no validation, since bind checked every reference before calling.
    this.rootView = rootView;
    this.ivCqodClose = ivCqodClose;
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
  public static ComponentQuickOrgDscBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller then adds getRoot to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentQuickOrgDscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself rather than
    // the parent; attaching, when requested, happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.component_quick_org_dsc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentQuickOrgDscBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it carries the id of the view that was not
    // found.
    int id;
    // A failed lookup jumps past the return to the throw after this block. If, for example, only
    // tv_cena_step_two_title is absent, the twelve earlier lookups succeed and the exception names
    // that id.
    missingId: {
      id = R.id.iv_cqod_close;
      AppCompatImageView ivCqodClose = rootView.findViewById(id);
      if (ivCqodClose == null) {
        break missingId;
      }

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

      // Reached only when all thirteen lookups found a view; the cast requires a
      // LinearLayoutCompat root.
      return new ComponentQuickOrgDscBinding((LinearLayoutCompat) rootView, ivCqodClose,
          tvCenaStepFour, tvCenaStepFourDesc, tvCenaStepFourTitle, tvCenaStepOne,
          tvCenaStepOneDesc, tvCenaStepOneTitle, tvCenaStepThree, tvCenaStepThreeDesc,
          tvCenaStepThreeTitle, tvCenaStepTwo, tvCenaStepTwoDesc, tvCenaStepTwoTitle);
    }
    // Converts the recorded id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
