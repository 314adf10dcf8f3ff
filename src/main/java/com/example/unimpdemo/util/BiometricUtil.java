/*
 * Runs one weak-biometric prompt on the activity AppManager reports as newest and reports every
 * outcome through OnCallBackListenr. Before prompting it checks, in order, that the hardware is
 * available, that the lock screen is secure and that a biometric is enrolled, stopping at the
 * first failure with a matching callback. The last prompt is kept in a static field so that cancel
 * can stop it.
 */
package com.example.unimpdemo.util;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.example.unimpdemo.Base.AppManager;

/**
 * Biometric (weak: face or fingerprint) check through the system prompt on the screen in front.
 */
public class BiometricUtil {
    private static BiometricPrompt prompt;

    public static void callBiometric(final OnCallBackListenr listener) {
        // A live activity must exist and must be a FragmentActivity; null or any other Activity
        // type throws here or on the next line.
        FragmentActivity activity = (FragmentActivity) AppManager.getAppManager().getActivity();
        int canAuthenticate = BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        if (canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                || canAuthenticate == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
            listener.onSupportFailed();
            return;
        }
        KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        // The lock-screen check runs before the enrollment check, so a device with sensors but no
        // secure lock reports onInsecurity even when nothing is enrolled.
        if (keyguardManager == null || !keyguardManager.isKeyguardSecure()) {
            listener.onInsecurity();
            return;
        }
        // Any remaining non-success status, such as none enrolled, is reported as onEnrollFailed.
        if (canAuthenticate != BiometricManager.BIOMETRIC_SUCCESS) {
            listener.onEnrollFailed();
            return;
        }
        // Fires before the prompt is built and shown.
        listener.onAuthenticationStart();
        // Results come back on the main thread through the activity's main executor and are
        // forwarded unchanged.
        prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        listener.onAuthenticationError(errorCode, errString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        listener.onAuthenticationSucceeded(result);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        listener.onAuthenticationFailed();
                    }
                });
        // With only BIOMETRIC_WEAK allowed, a negative button text is required; tapping 取消 reaches
        // onAuthenticationError with the negative-button error code.
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle("人脸识别")
                .setSubtitle("请验证已录入的人脸")
                .setNegativeButtonText("取消")
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build());
    }

    /** Stops the prompt that callBiometric showed last. */
    public static void cancel() {
        if (prompt != null) {
            prompt.cancelAuthentication();
            // Clearing the field makes a second cancel do nothing.
            prompt = null;
        }
    }

    public interface OnCallBackListenr {
        void onSupportFailed();

        void onInsecurity();

        void onEnrollFailed();

        void onAuthenticationStart();

        void onAuthenticationError(int errMsgId, CharSequence errString);

        void onAuthenticationFailed();

        void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result);
    }
}
