/*
 * Runs a fingerprint prompt through FingerprintManagerCompat after three checks in a fixed order:
 * sensor present, secure lock screen, fingerprint enrolled. The first check that fails calls its
 * own listener method and ends the call. Otherwise the listener gets onAuthenticationStart and
 * then each scanner event, forwarded unchanged. The static CancellationSignal is shared with
 * cancel, so only the latest prompt keeps listening.
 */
package com.example.unimpdemo.util;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.example.unimpdemo.Base.AppManager;

/**
 * Fingerprint check on the screen in front (AppManager's current activity).
 */
public class FingerprintUtil {
    /**
     * Signal of the prompt now listening, or null when none is; callFingerPrint sets it and cancel
     * clears it.
     */
    private static CancellationSignal cancellationSignal;

    public static void callFingerPrint(final OnCallBackListenr listener) {
        // AppManager's current activity is the context that both system services come from.
        Activity activity = AppManager.getAppManager().getActivity();
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(activity);
        if (!manager.isHardwareDetected()) {
            listener.onSupportFailed();
            return;
        }
        KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager is treated the same as a lock screen with no PIN, pattern or
        // password.
        if (keyguardManager == null || !keyguardManager.isKeyguardSecure()) {
            listener.onInsecurity();
            return;
        }
        if (!manager.hasEnrolledFingerprints()) {
            listener.onEnrollFailed();
            return;
        }
        listener.onAuthenticationStart();
        // Stops any earlier prompt before its signal is replaced, so it can't go on listening with
        // nothing left to cancel it.
        cancel();
        cancellationSignal = new CancellationSignal();
        // With no CryptoObject and flags 0, a match is reported but no key is unlocked with it.
        manager.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                listener.onAuthenticationError(errMsgId, errString);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                listener.onAuthenticationHelp(helpMsgId, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                listener.onAuthenticationSucceeded(result);
            }

            @Override
            public void onAuthenticationFailed() {
                listener.onAuthenticationFailed();
            }
        }, null);
    }

    /**
     * Stops the listening under way, if any.
     */
    public static void cancel() {
        // Clearing the field makes a second cancel, or one with no prompt running, do nothing.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    public interface OnCallBackListenr {
        void onSupportFailed();

        void onInsecurity();

        void onEnrollFailed();

        void onAuthenticationStart();

        void onAuthenticationError(int errMsgId, CharSequence errString);

        void onAuthenticationHelp(int helpMsgId, CharSequence helpString);

        void onAuthenticationFailed();

        void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result);
    }
}
