package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * Holds the views of dialog_bank_information. Every field is non-null once bind returns.
 */
public final class DialogBankInformationBinding implements ViewBinding {
  /**
   * The root view. This view matches the visibility of {@link #getRoot()}.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvClose;

  private DialogBankInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvClose) {
    this.rootView = rootView;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link DialogBankInformationBinding} instance from the layout resource.
   */
  @NonNull
  public static DialogBankInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@link DialogBankInformationBinding} instance from the layout resource, and
   * optionally as a child of {@code parent}.
   */
  @NonNull
  public static DialogBankInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so bind always gets the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.dialog_bank_information, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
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
  public static DialogBankInformationBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.tv_close;
      AppCompatTextView tvClose = view.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, otherwise this throws ClassCastException.
      return new DialogBankInformationBinding((RelativeLayout) view, tvClose);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
