/*
 * Binds the fragment_o_t_p_authentication layout: a ConstraintLayout root with a button, two
 * TextViews, an ImageView and a TextInputLayout, each required. The inflate overloads inflate
 * without attaching, optionally add the root to the parent, and hand it to bind. bind resolves the
 * five children in a fixed order, throws a NullPointerException naming the first id it cannot
 * find, and otherwise builds the instance through the private constructor.
 */
package com.dortavo.internpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.internpro.R;

public final class FragmentOTPAuthenticationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button bVerifyOtp;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final ImageView imageView;

    /**
     * Holds the TextInputLayout wrapper, not its inner field; typed input is reached through its
     * getEditText().
     */
    @NonNull
    public final TextInputLayout tnlOtpId;

    @NonNull
    public final TextView tvResendOTP;

    /**
     * Stores references only; bind has already verified each of them is non-null.
     */
    private FragmentOTPAuthenticationBinding(@NonNull ConstraintLayout rootView, @NonNull Button bVerifyOtp,
            @NonNull TextView forgotText, @NonNull ImageView imageView, @NonNull TextInputLayout tnlOtpId,
            @NonNull TextView tvResendOTP) {
        this.rootView = rootView;
        this.bVerifyOtp = bVerifyOtp;
        this.forgotText = forgotText;
        this.imageView = imageView;
        this.tnlOtpId = tnlOtpId;
        this.tvResendOTP = tvResendOTP;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOTPAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOTPAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_o_t_p_authentication, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOTPAuthenticationBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            // The order is bVerifyOtp, forgot_text, imageView, tnlOtpId, tvResendOTP; for example,
            // with imageView and tvResendOTP both absent, the error names imageView.
            id = R.id.bVerifyOtp;
            Button bVerifyOtp = ViewBindings.findChildViewById(rootView, id);
            if (bVerifyOtp == null) {
                break missingId;
            }

            id = R.id.forgot_text;
            TextView forgotText = ViewBindings.findChildViewById(rootView, id);
            if (forgotText == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tnlOtpId;
            TextInputLayout tnlOtpId = ViewBindings.findChildViewById(rootView, id);
            if (tnlOtpId == null) {
                break missingId;
            }

            id = R.id.tvResendOTP;
            TextView tvResendOTP = ViewBindings.findChildViewById(rootView, id);
            if (tvResendOTP == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all five children are found.
            return new FragmentOTPAuthenticationBinding((ConstraintLayout) rootView, bVerifyOtp, forgotText,
                    imageView, tnlOtpId, tvResendOTP);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
