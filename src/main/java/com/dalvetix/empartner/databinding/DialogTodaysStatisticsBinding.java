/*
 * Inflates or binds the dialog_todays_statistics layout and holds its LinearLayoutCompat root plus
 * three required AppCompatTextView fields. Both inflate overloads end in bind, which checks the
 * three ids in order (bio, otp, then normal). It throws a NullPointerException naming the first
 * absent id, so a returned holder has all fields set.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class DialogTodaysStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvTsAadhaarKycBio;

  @NonNull
  public final AppCompatTextView tvTsAadhaarKycOtp;

  @NonNull
  public final AppCompatTextView tvTsNormalKyc;

  private DialogTodaysStatisticsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvTsAadhaarKycBio, @NonNull AppCompatTextView tvTsAadhaarKycOtp,
      @NonNull AppCompatTextView tvTsNormalKyc) {
    this.rootView = rootView;
    this.tvTsAadhaarKycBio = tvTsAadhaarKycBio;
    this.tvTsAadhaarKycOtp = tvTsAadhaarKycOtp;
    this.tvTsNormalKyc = tvTsNormalKyc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTodaysStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTodaysStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies the parent's layout parameters without adding the
    // view. addView then runs only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_todays_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTodaysStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing, so breaking out leaves the failing id. For
    // example, if tv_ts_aadhaar_kyc_otp is absent, the message names it and tv_ts_normal_kyc is
    // never searched.
    missingId: {
      id = R.id.tv_ts_aadhaar_kyc_bio;
      AppCompatTextView tvTsAadhaarKycBio = rootView.findViewById(id);
      if (tvTsAadhaarKycBio == null) {
        break missingId;
      }

      id = R.id.tv_ts_aadhaar_kyc_otp;
      AppCompatTextView tvTsAadhaarKycOtp = rootView.findViewById(id);
      if (tvTsAadhaarKycOtp == null) {
        break missingId;
      }

      id = R.id.tv_ts_normal_kyc;
      AppCompatTextView tvTsNormalKyc = rootView.findViewById(id);
      if (tvTsNormalKyc == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, even after all
      // three lookups succeed.
      return new DialogTodaysStatisticsBinding((LinearLayoutCompat) rootView, tvTsAadhaarKycBio,
          tvTsAadhaarKycOtp, tvTsNormalKyc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
