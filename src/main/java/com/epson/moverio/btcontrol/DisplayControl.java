/*
 * Wraps a DisplayControlBase built from an Android Context and checks display mode, backlight and
 * mute values on the way in and out. When the base is null, each getter returns a default (2D,
 * backlight 0, not muted) and each setter returns -1. Mode and backlight setters reject values out
 * of range before calling the base. After a base result of 0 they sleep 50 ms, then report
 * success.
 */
package com.epson.moverio.btcontrol;

import android.content.Context;
import android.util.Log;

import com.epson.moverio.control.DisplayControlBase;

public class DisplayControl {
    private static final String TAG = "DisplayControl";

    /**
     * setMode and setBacklight map any base result other than 0 to -1, so callers only ever see
     * these two codes from them.
     */
    private static final int DISPLAY_CONTROL_SUCCESS = 0;
    private static final int DISPLAY_CONTROL_ERROR = -1;

    public static final int DISPLAY_MODE_2D = 0;
    public static final int DISPLAY_MODE_3D = 1;

    /**
     * Inclusive bounds shared by setBacklight, which rejects values outside them, and
     * getBacklight, which clamps readings to 0.
     */
    private static final int MAX_BACKLIGHT = 20;
    private static final int MIN_BACKLIGHT = 0;
    /**
     * Delay applied after a successful mode or backlight change; it blocks the calling thread.
     */
    private static final int WAIT_TIME_MSEC = 50;

    private DisplayControlBase mDisplayControlBase;

    public DisplayControl(Context context) {
        mDisplayControlBase = new DisplayControlBase(context);
    }

    public int getMode() {
        int displayMode = DISPLAY_MODE_2D;
        if (mDisplayControlBase == null) {
            Log.e(TAG, "Null DisplayControl");
            return displayMode;
        }
        // Any base value other than 1, for example 2 or -1, is reported as 2D.
        displayMode = mDisplayControlBase.getMode();
        if (displayMode == DISPLAY_MODE_3D)
            return DISPLAY_MODE_3D;
        return DISPLAY_MODE_2D;
    }

    public int setMode(int displayMode, boolean toast) {
        int ret = DISPLAY_CONTROL_SUCCESS;
        if (mDisplayControlBase == null) {
            Log.e(TAG, "Null DisplayControl");
            return DISPLAY_CONTROL_ERROR;
        }
        if (displayMode == DISPLAY_MODE_3D)
            ret = mDisplayControlBase.setMode(DISPLAY_MODE_3D, toast);
        else if (displayMode == DISPLAY_MODE_2D)
            ret = mDisplayControlBase.setMode(DISPLAY_MODE_2D, toast);
        else {
            Log.e(TAG, "Invalid displayMode");
            return DISPLAY_CONTROL_ERROR;
        }
        if (ret == DISPLAY_CONTROL_SUCCESS) {
            try {
                // An interruption only prints a stack trace; success is still returned because the
                // base call already succeeded.
                Thread.sleep(WAIT_TIME_MSEC);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return DISPLAY_CONTROL_SUCCESS;
        } else {
            return DISPLAY_CONTROL_ERROR;
        }
    }

    public int getBacklight() {
        int displayBacklight = MIN_BACKLIGHT;
        if (mDisplayControlBase == null) {
            Log.e(TAG, "Null DisplayControl");
            return displayBacklight;
        }
        displayBacklight = mDisplayControlBase.getBacklight();
        // A reading such as 25 or -1 becomes 0 instead of being passed to the caller.
        if ((MIN_BACKLIGHT > displayBacklight) || (displayBacklight > MAX_BACKLIGHT)) {
            displayBacklight = MIN_BACKLIGHT;
            Log.e(TAG, "backlight value is outlier");
        }
        return displayBacklight;
    }

    public int setBacklight(int backlight) {
        int ret = DISPLAY_CONTROL_SUCCESS;
        if (mDisplayControlBase == null) {
            Log.e(TAG, "Null DisplayControl");
            return DISPLAY_CONTROL_ERROR;
        }
        // Both ends are accepted, so 0 and 20 reach the base, while 21 returns -1 without any base
        // call.
        if ((MIN_BACKLIGHT <= backlight) && (backlight <= MAX_BACKLIGHT)) {
            ret = mDisplayControlBase.setBacklight(backlight);
            if (ret == DISPLAY_CONTROL_SUCCESS) {
                try {
                    Thread.sleep(WAIT_TIME_MSEC);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return DISPLAY_CONTROL_SUCCESS;
            } else {
                return DISPLAY_CONTROL_ERROR;
            }
        } else {
            Log.e(TAG, "Invalid backlight");
            return DISPLAY_CONTROL_ERROR;
        }
    }

    public boolean getMute() {
        if (mDisplayControlBase == null) {
            Log.e(TAG, "Null DisplayControl");
            return false;
        }

        return mDisplayControlBase.getMute();
    }

    public int setMute(boolean mute) {
        if (mDisplayControlBase == null) {
            Log.e(TAG, "Null DisplayControl");
            return DISPLAY_CONTROL_ERROR;
        }

        // Unlike the other setters, the base result is returned unmapped and with no delay.
        return mDisplayControlBase.setMute(mute);
    }
}
