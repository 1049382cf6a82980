/*
 * Stand-in for the device's own display controller, which only the head-mounted display provides.
 * It holds the one display's mode, backlight and mute, shared by every instance, and stores what
 * it is given; setters return 0. With toast set, a mode change shows a Toast naming the new mode.
 */
package com.epson.moverio.control;

import android.content.Context;
import android.widget.Toast;

public class DisplayControlBase {
    private static int sMode;
    private static int sBacklight;
    private static boolean sMute;

    private final Context mContext;

    public DisplayControlBase(Context context) {
        mContext = context;
    }

    public int getMode() {
        return sMode;
    }

    public int setMode(int mode, boolean toast) {
        sMode = mode;
        if (toast)
            Toast.makeText(mContext, mode == 1 ? "3D" : "2D", Toast.LENGTH_SHORT).show();
        return 0;
    }

    public int getBacklight() {
        return sBacklight;
    }

    public int setBacklight(int backlight) {
        sBacklight = backlight;
        return 0;
    }

    public boolean getMute() {
        return sMute;
    }

    public int setMute(boolean mute) {
        sMute = mute;
        return 0;
    }
}
