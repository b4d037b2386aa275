/*
 * Checks a typed passphrase in a bottom sheet and, on an exact match, closes itself and calls back
 * into whichever of two host activity types opened it.
 */
package com.dalvetix.empartner.prelogin.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dalvetix.empartner.BuildConfig;
import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.FragmentPassphraseAuthenticationBinding;
import com.dalvetix.empartner.prelogin.views.login.LoginV2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that LoginV2 and LoginWithMobileNo show before their environment dialog. Only the
 * passphrase of this build (BuildConfig.PASS_PHRASE) lets the host go on, through its public
 * authenticationSuccess().
 */
public class PassphraseAuthenticationFragment extends BottomSheetDialogFragment {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private FragmentPassphraseAuthenticationBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPassphraseAuthenticationBinding.inflate(inflater, container, false);

        binding.tvPafDialogCancel.setOnClickListener(v -> dismiss());
        binding.btnPafSubmit.setOnClickListener(v -> {
            // A null Editable counts as an empty passphrase.
            String passphrase = binding.tiePafPassphrase.getText() == null ? "" : binding.tiePafPassphrase.getText().toString();
            if (passphrase.isEmpty()) {
                binding.tilPafPassphrase.setError(getResources().getString(R.string.msg_enter_passphrase));
            } else if (!passphrase.equals(BuildConfig.PASS_PHRASE)) {
                binding.tilPafPassphrase.setError(getResources().getString(R.string.msg_invalid_passphrase));
            } else {
                binding.tilPafPassphrase.setError(null);
                // The host is read before dismiss(), so the reference is held whatever dismissal
                // does to the fragment's attachment.
                FragmentActivity host = getActivity();
                dismiss();
                // For any other host, a correct passphrase only closes the sheet.
                if (host instanceof LoginV2) {
                    ((LoginV2) host).authenticationSuccess();
                } else if (host instanceof LoginWithMobileNo) {
                    ((LoginWithMobileNo) host).authenticationSuccess();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        binding = null;
    }
}
