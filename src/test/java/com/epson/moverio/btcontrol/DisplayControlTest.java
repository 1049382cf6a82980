/*
 * Runs DisplayControl under Robolectric against the base display controller, whose mode, backlight
 * and mute live in static fields shared by every instance. Each test writes a value before reading
 * it, so no test reads a value an earlier test left behind.
 */
package com.epson.moverio.btcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.epson.moverio.control.DisplayControlBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DisplayControlTest {
    private final DisplayControl control = new DisplayControl(RuntimeEnvironment.getApplication());

    @Test
    public void modeSwitchesBetween2dAnd3dOnly() {
        // Passing true for toast makes a Toast appear, and the next line checks its text.
        assertEquals(0, control.setMode(DisplayControl.DISPLAY_MODE_3D, true));
        assertEquals("3D", ShadowToast.getTextOfLatestToast());
        assertEquals(DisplayControl.DISPLAY_MODE_3D, control.getMode());
        // 2 is neither mode, so the call returns -1 and the stored 3D mode stays.
        assertEquals(-1, control.setMode(2, false));
        assertEquals(DisplayControl.DISPLAY_MODE_3D, control.getMode());
        assertEquals(0, control.setMode(DisplayControl.DISPLAY_MODE_2D, false));
        assertEquals(DisplayControl.DISPLAY_MODE_2D, control.getMode());

        // Writes 7 into the shared mode through a separate base instance. The control is still
        // expected to report 2D rather than the raw 7.
        new DisplayControlBase(RuntimeEnvironment.getApplication()).setMode(7, false);
        assertEquals(DisplayControl.DISPLAY_MODE_2D, control.getMode());
    }

    @Test
    public void backlightTakesZeroToTwentyOnly() {
        assertEquals(0, control.setBacklight(0));
        assertEquals(0, control.getBacklight());
        assertEquals(0, control.setBacklight(20));
        assertEquals(20, control.getBacklight());
        // Both neighbours of the 0 to 20 range are rejected, and the earlier 20 stays in place.
        assertEquals(-1, control.setBacklight(-1));
        assertEquals(-1, control.setBacklight(21));
        assertEquals(20, control.getBacklight());

        // An out-of-range 25 written through the base is expected to read back from the control as
        // 0, not 25.
        new DisplayControlBase(RuntimeEnvironment.getApplication()).setBacklight(25);
        assertEquals(0, control.getBacklight());
    }

    @Test
    public void muteIsPassedThrough() {
        // Mute has no range check, so both values return 0 and read back as set.
        assertEquals(0, control.setMute(true));
        assertTrue(control.getMute());
        assertEquals(0, control.setMute(false));
        assertFalse(control.getMute());
    }
}
