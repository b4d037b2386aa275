/*
 * Binds the layout_login_with_mobile_no layout, a ConstraintLayout holding mobile-number and
 * date-of-birth inputs, each a TextInputLayout wrapping a TextInputEditText, plus an included OTP
 * component exposed as its own binding. bind finds the include's root by ID and binds it through
 * ComponentOtpFieldNBtnBinding.bind. It then checks the four input views in order, throwing on the
 * first one missing.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutLoginWithMobileNoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding rather than the raw view, so callers reach the OTP component's
     * views through this field.
     */
    @NonNull
    public final ComponentOtpFieldNBtnBinding clLwmOtpLayout;

    @NonNull
    public final TextInputEditText tieLwmDob;

    @NonNull
    public final TextInputEditText tieLwmMobileNo;

    @NonNull
    public final TextInputLayout tilLwmDob;

    @NonNull
    public final TextInputLayout tilLwmMobileNo;

    private LayoutLoginWithMobileNoBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ComponentOtpFieldNBtnBinding clLwmOtpLayout,
                                           @NonNull TextInputEditText tieLwmDob, @NonNull TextInputEditText tieLwmMobileNo,
                                           @NonNull TextInputLayout tilLwmDob, @NonNull TextInputLayout tilLwmMobileNo) {
        this.rootView = rootView;
        this.clLwmOtpLayout = clLwmOtpLayout;
        this.tieLwmDob = tieLwmDob;
        this.tieLwmMobileNo = tieLwmMobileNo;
        this.tilLwmDob = tilLwmDob;
        this.tilLwmMobileNo = tilLwmMobileNo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoginWithMobileNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoginWithMobileNoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_login_with_mobile_no, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoginWithMobileNoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_lwm_otp_layout;
            // The include is fetched as a plain View because its concrete type comes from the
            // included layout; only its presence is checked here.
            View clLwmOtpLayout = rootView.findViewById(id);
            if (clLwmOtpLayout == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so any failure it raises surfaces
            // before this method checks tie_lwm_dob and the rest.
            ComponentOtpFieldNBtnBinding binding_clLwmOtpLayout = ComponentOtpFieldNBtnBinding.bind(clLwmOtpLayout);

            id = R.id.tie_lwm_dob;
            TextInputEditText tieLwmDob = rootView.findViewById(id);
            if (tieLwmDob == null) {
                break missingId;
            }

            id = R.id.tie_lwm_mobile_no;
            TextInputEditText tieLwmMobileNo = rootView.findViewById(id);
            if (tieLwmMobileNo == null) {
                break missingId;
            }

            // The outer layouts are looked up after their edit texts, so a layout missing both
            // tie_lwm_dob and til_lwm_dob reports tie_lwm_dob.
            id = R.id.til_lwm_dob;
            TextInputLayout tilLwmDob = rootView.findViewById(id);
            if (tilLwmDob == null) {
                break missingId;
            }

            id = R.id.til_lwm_mobile_no;
            TextInputLayout tilLwmMobileNo = rootView.findViewById(id);
            if (tilLwmMobileNo == null) {
                break missingId;
            }

            return new LayoutLoginWithMobileNoBinding((ConstraintLayout) rootView,
                    binding_clLwmOtpLayout, tieLwmDob, tieLwmMobileNo, tilLwmDob, tilLwmMobileNo);
        }
        // The reported name is whichever ID id held at the break, for example til_lwm_mobile_no
        // when only that outer input layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
