/*
 * Binds the dialog_partner_kyc_user_auth layout, rooted at a MaterialCardView, to a holder that
 * exposes ten child views: two buttons, a close image, an OTP container, two progress bars, the
 * OTP input and its layout, and two text views. Callers use an inflate overload, which inflates
 * the layout and passes the root to bind, or call bind on an existing root view. bind finds each
 * child by ID in a fixed order and either returns a fully populated holder or throws, naming the
 * first ID it could not find.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogPartnerKycUserAuthBinding implements ViewBinding {
  /**
   * The root view. This view matches the visibility of {@link #getRoot()}.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnPkuaOtp;

  @NonNull
  public final Button btnPkuaVerify;

  @NonNull
  public final AppCompatImageView ivPkuaClose;

  @NonNull
  public final LinearLayoutCompat llPkuaOtp;

  @NonNull
  public final ProgressBar pbPkuaOtp;

  /**
   * Bound from R.id.pd_pkua_progress, whose prefix differs from the pb_ prefix used for pbPkuaOtp.
   * Searching for pb_ alone will not find this view.
   */
  @NonNull
  public final ProgressBar pdPkuaProgress;

  @NonNull
  public final TextInputEditText tiePkuaOtp;

  @NonNull
  public final TextInputLayout tilPkuaOtp;

  @NonNull
  public final AppCompatTextView tvPkuaMessageInfo;

  @NonNull
  public final AppCompatTextView tvPkuaUserAuthHeader;

  /**
   * Private, so every instance comes through bind and all ten child arguments are known to be
   * non-null.
   */
  private DialogPartnerKycUserAuthBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnPkuaOtp, @NonNull Button btnPkuaVerify,
      @NonNull AppCompatImageView ivPkuaClose, @NonNull LinearLayoutCompat llPkuaOtp,
      @NonNull ProgressBar pbPkuaOtp, @NonNull ProgressBar pdPkuaProgress,
      @NonNull TextInputEditText tiePkuaOtp, @NonNull TextInputLayout tilPkuaOtp,
      @NonNull AppCompatTextView tvPkuaMessageInfo, @NonNull AppCompatTextView tvPkuaUserAuthHeader) {
    this.rootView = rootView;
    this.btnPkuaOtp = btnPkuaOtp;
    this.btnPkuaVerify = btnPkuaVerify;
    this.ivPkuaClose = ivPkuaClose;
    this.llPkuaOtp = llPkuaOtp;
    this.pbPkuaOtp = pbPkuaOtp;
    this.pdPkuaProgress = pdPkuaProgress;
    this.tiePkuaOtp = tiePkuaOtp;
    this.tilPkuaOtp = tilPkuaOtp;
    this.tvPkuaMessageInfo = tvPkuaMessageInfo;
    this.tvPkuaUserAuthHeader = tvPkuaUserAuthHeader;
  }

  /**
   * Returns the MaterialCardView type rather than plain View, so no cast is needed for
   * card-specific calls.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link DialogPartnerKycUserAuthBinding} instance from the layout resource.
   */
  @NonNull
  public static DialogPartnerKycUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@link DialogPartnerKycUserAuthBinding} instance from the layout resource, and
   * optionally as a child of {@code parent}.
   */
  @NonNull
  public static DialogPartnerKycUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects.
    // parent, if given, is used only to build LayoutParams and, when attachToParent is true, to
    // receive the view, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_partner_kyc_user_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view into a resource representation.  If a required child view is
   * missing, a {@link NullPointerException NullPointerException} is thrown.
   *
   * @param view The root view.
   * @return A resource representation of the provided view.
   */
  @NonNull
  public static DialogPartnerKycUserAuthBinding bind(@NonNull View view) {
    // Holds the ID of the current lookup, so a break leaves it pointing at the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block and skips construction, which leads straight to
    // the exception below.
    missingId:
    {
      // Order matters only for error reporting: the first absent ID in this sequence is the one
      // named.
      id = R.id.btn_pkua_otp;
      Button btnPkuaOtp = view.findViewById(id);
      if (btnPkuaOtp == null) {
        break missingId;
      }

      id = R.id.btn_pkua_verify;
      Button btnPkuaVerify = view.findViewById(id);
      if (btnPkuaVerify == null) {
        break missingId;
      }

      id = R.id.iv_pkua_close;
      AppCompatImageView ivPkuaClose = view.findViewById(id);
      if (ivPkuaClose == null) {
        break missingId;
      }

      id = R.id.ll_pkua_otp;
      LinearLayoutCompat llPkuaOtp = view.findViewById(id);
      if (llPkuaOtp == null) {
        break missingId;
      }

      id = R.id.pb_pkua_otp;
      ProgressBar pbPkuaOtp = view.findViewById(id);
      if (pbPkuaOtp == null) {
        break missingId;
      }

      id = R.id.pd_pkua_progress;
      ProgressBar pdPkuaProgress = view.findViewById(id);
      if (pdPkuaProgress == null) {
        break missingId;
      }

      id = R.id.tie_pkua_otp;
      TextInputEditText tiePkuaOtp = view.findViewById(id);
      if (tiePkuaOtp == null) {
        break missingId;
      }

      id = R.id.til_pkua_otp;
      TextInputLayout tilPkuaOtp = view.findViewById(id);
      if (tilPkuaOtp == null) {
        break missingId;
      }

      id = R.id.tv_pkua_message_info;
      AppCompatTextView tvPkuaMessageInfo = view.findViewById(id);
      if (tvPkuaMessageInfo == null) {
        break missingId;
      }

      // ID mixes snake and camel case, tv_pkua_userAuthHeader, and must match the layout exactly,
      // since findViewById compares the generated integer IDs.
      id = R.id.tv_pkua_userAuthHeader;
      AppCompatTextView tvPkuaUserAuthHeader = view.findViewById(id);
      if (tvPkuaUserAuthHeader == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must be a MaterialCardView, or the
      // cast throws ClassCastException.
      return new DialogPartnerKycUserAuthBinding((MaterialCardView) view, btnPkuaOtp, btnPkuaVerify,
          ivPkuaClose, llPkuaOtp, pbPkuaOtp, pdPkuaProgress, tiePkuaOtp, tilPkuaOtp,
          tvPkuaMessageInfo, tvPkuaUserAuthHeader);
    }
    // Turns the failing numeric ID into its resource name. For R.id.iv_pkua_close, that name ends
    // in :id/iv_pkua_close.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
