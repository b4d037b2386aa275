/*
 * Wraps the inflated dialog_confirm_cancel_application layout in a holder rooted at a CardView
 * that exposes fifteen child views as final fields. Callers get an instance through either inflate
 * overload, which inflates the layout and passes its root to bind, or by calling bind directly on
 * a view that is already inflated. bind looks up each child by ID and builds the holder only when
 * every lookup succeeds. The fields are set once, so the holder stays valid for as long as the
 * view tree it points into.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogConfirmCancelApplicationBinding implements ViewBinding {
  /**
   * The root view. This view matches the visibility of {@link #getRoot()}.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Like every public field here, this is non-null after construction, because bind calls the
   * constructor only once all lookups have found a view.
   */
  @NonNull
  public final Button btnPdiCcaCancel;

  @NonNull
  public final Button btnPdiCcaConfirm;

  @NonNull
  public final Button btnPdiCcaGetEmailOTP;

  @NonNull
  public final Button btnPdiCcaGetMobileOTP;

  /**
   * The three row containers are bound separately from the buttons, progress bars and inputs they
   * may hold, so each of those views stays reachable even when its container is hidden.
   */
  @NonNull
  public final LinearLayoutCompat llPdiCcaActions;

  @NonNull
  public final LinearLayoutCompat llPdiCcaEmailOTP;

  @NonNull
  public final LinearLayoutCompat llPdiCcaMobileOTP;

  @NonNull
  public final ProgressBar pbPdiCcaConfirm;

  @NonNull
  public final ProgressBar pbPdiCcaGetEmailOTP;

  @NonNull
  public final ProgressBar pbPdiCcaGetMobileOTP;

  @NonNull
  public final TextInputEditText tiePdiCcaEmailOTP;

  @NonNull
  public final TextInputEditText tiePdiCcaMobileOTP;

  @NonNull
  public final TextInputLayout tilPdiCcaEmailOTP;

  @NonNull
  public final TextInputLayout tilPdiCcaMobileOTP;

  @NonNull
  public final AppCompatTextView tvPdiCcaTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument
   * exists under rootView.
   */
  private DialogConfirmCancelApplicationBinding(@NonNull CardView rootView,
      @NonNull Button btnPdiCcaCancel, @NonNull Button btnPdiCcaConfirm,
      @NonNull Button btnPdiCcaGetEmailOTP, @NonNull Button btnPdiCcaGetMobileOTP,
      @NonNull LinearLayoutCompat llPdiCcaActions, @NonNull LinearLayoutCompat llPdiCcaEmailOTP,
      @NonNull LinearLayoutCompat llPdiCcaMobileOTP, @NonNull ProgressBar pbPdiCcaConfirm,
      @NonNull ProgressBar pbPdiCcaGetEmailOTP, @NonNull ProgressBar pbPdiCcaGetMobileOTP,
      @NonNull TextInputEditText tiePdiCcaEmailOTP, @NonNull TextInputEditText tiePdiCcaMobileOTP,
      @NonNull TextInputLayout tilPdiCcaEmailOTP, @NonNull TextInputLayout tilPdiCcaMobileOTP,
      @NonNull AppCompatTextView tvPdiCcaTitle) {
    this.rootView = rootView;
    this.btnPdiCcaCancel = btnPdiCcaCancel;
    this.btnPdiCcaConfirm = btnPdiCcaConfirm;
    this.btnPdiCcaGetEmailOTP = btnPdiCcaGetEmailOTP;
    this.btnPdiCcaGetMobileOTP = btnPdiCcaGetMobileOTP;
    this.llPdiCcaActions = llPdiCcaActions;
    this.llPdiCcaEmailOTP = llPdiCcaEmailOTP;
    this.llPdiCcaMobileOTP = llPdiCcaMobileOTP;
    this.pbPdiCcaConfirm = pbPdiCcaConfirm;
    this.pbPdiCcaGetEmailOTP = pbPdiCcaGetEmailOTP;
    this.pbPdiCcaGetMobileOTP = pbPdiCcaGetMobileOTP;
    this.tiePdiCcaEmailOTP = tiePdiCcaEmailOTP;
    this.tiePdiCcaMobileOTP = tiePdiCcaMobileOTP;
    this.tilPdiCcaEmailOTP = tilPdiCcaEmailOTP;
    this.tilPdiCcaMobileOTP = tilPdiCcaMobileOTP;
    this.tvPdiCcaTitle = tvPdiCcaTitle;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers get card-specific methods without
   * a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmCancelApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_width and layout_height attributes are not turned into
    // LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static DialogConfirmCancelApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false and attaches by hand afterwards. Passing parent still lets
    // the inflater build LayoutParams for the root, and the call then returns the layout root
    // rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_confirm_cancel_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmCancelApplicationBinding bind(@NonNull View view) {
    // Declared outside the labeled block so that after a break it still holds the ID of the failed
    // lookup, which the error message then names.
    int id;
    // The labeled block is the single exit for every failed lookup: a break skips construction and
    // falls through to the throw.
    missingId:
    {
      // Lookups run in this fixed order and stop at the first miss. If both btnPdiCcaConfirm and
      // tvPdiCcaTitle are absent, only btnPdiCcaConfirm is reported.
      id = R.id.btnPdiCcaCancel;
      Button btnPdiCcaCancel = view.findViewById(id);
      if (btnPdiCcaCancel == null) {
        break missingId;
      }

      id = R.id.btnPdiCcaConfirm;
      Button btnPdiCcaConfirm = view.findViewById(id);
      if (btnPdiCcaConfirm == null) {
        break missingId;
      }

      id = R.id.btnPdiCcaGetEmailOTP;
      Button btnPdiCcaGetEmailOTP = view.findViewById(id);
      if (btnPdiCcaGetEmailOTP == null) {
        break missingId;
      }

      id = R.id.btnPdiCcaGetMobileOTP;
      Button btnPdiCcaGetMobileOTP = view.findViewById(id);
      if (btnPdiCcaGetMobileOTP == null) {
        break missingId;
      }

      id = R.id.llPdiCcaActions;
      LinearLayoutCompat llPdiCcaActions = view.findViewById(id);
      if (llPdiCcaActions == null) {
        break missingId;
      }

      id = R.id.llPdiCcaEmailOTP;
      LinearLayoutCompat llPdiCcaEmailOTP = view.findViewById(id);
      if (llPdiCcaEmailOTP == null) {
        break missingId;
      }

      id = R.id.llPdiCcaMobileOTP;
      LinearLayoutCompat llPdiCcaMobileOTP = view.findViewById(id);
      if (llPdiCcaMobileOTP == null) {
        break missingId;
      }

      id = R.id.pbPdiCcaConfirm;
      ProgressBar pbPdiCcaConfirm = view.findViewById(id);
      if (pbPdiCcaConfirm == null) {
        break missingId;
      }

      id = R.id.pbPdiCcaGetEmailOTP;
      ProgressBar pbPdiCcaGetEmailOTP = view.findViewById(id);
      if (pbPdiCcaGetEmailOTP == null) {
        break missingId;
      }

      id = R.id.pbPdiCcaGetMobileOTP;
      ProgressBar pbPdiCcaGetMobileOTP = view.findViewById(id);
      if (pbPdiCcaGetMobileOTP == null) {
        break missingId;
      }

      id = R.id.tiePdiCcaEmailOTP;
      TextInputEditText tiePdiCcaEmailOTP = view.findViewById(id);
      if (tiePdiCcaEmailOTP == null) {
        break missingId;
      }

      id = R.id.tiePdiCcaMobileOTP;
      TextInputEditText tiePdiCcaMobileOTP = view.findViewById(id);
      if (tiePdiCcaMobileOTP == null) {
        break missingId;
      }

      id = R.id.tilPdiCcaEmailOTP;
      TextInputLayout tilPdiCcaEmailOTP = view.findViewById(id);
      if (tilPdiCcaEmailOTP == null) {
        break missingId;
      }

      id = R.id.tilPdiCcaMobileOTP;
      TextInputLayout tilPdiCcaMobileOTP = view.findViewById(id);
      if (tilPdiCcaMobileOTP == null) {
        break missingId;
      }

      id = R.id.tvPdiCcaTitle;
      AppCompatTextView tvPdiCcaTitle = view.findViewById(id);
      if (tvPdiCcaTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new DialogConfirmCancelApplicationBinding((CardView) view, btnPdiCcaCancel,
          btnPdiCcaConfirm, btnPdiCcaGetEmailOTP, btnPdiCcaGetMobileOTP, llPdiCcaActions,
          llPdiCcaEmailOTP, llPdiCcaMobileOTP, pbPdiCcaConfirm, pbPdiCcaGetEmailOTP,
          pbPdiCcaGetMobileOTP, tiePdiCcaEmailOTP, tiePdiCcaMobileOTP, tilPdiCcaEmailOTP,
          tilPdiCcaMobileOTP, tvPdiCcaTitle);
    }
    // getResourceName turns the numeric ID into its full resource name. For R.id.btnPdiCcaCancel,
    // that name ends in :id/btnPdiCcaCancel.
    String missingId = view.getResources().getResourceName(id);
    // Throwing here, instead of returning, means a caller can never hold a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
