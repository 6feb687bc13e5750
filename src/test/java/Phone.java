/*
 * Shared harness: boot, menu and play bring the game to a screen, press and bare keyPressed calls
 * feed keys through the emulator, waitFor and frames block the test thread until the game thread
 * catches up, and colour and lit read the screen back.
 */
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Boots GameMIDlet in MicroEmulator with no display and presses keys as the host does. The game's
 * repaint thread runs as on the phone, so tests wait for a state; frames counts the paints.
 */
class Phone {

    /**
     * Bumped by the repaint listener's thread and read by the test thread, hence volatile.
     */
    static volatile int frames = 0;

    static GameCanvas boot() {
        Headless.main(new String[] { "--appclassloader", "system", "GameMIDlet" });
        // The MIDlet starts on another thread, so boot waits until its canvas is the current
        // Displayable.
        waitFor(() -> (GameMIDlet.instance != null) && (Display.getDisplay(GameMIDlet.instance).getCurrent() == GameMIDlet.instance.canvas));
        DeviceImpl.getEmulatorContext().getDisplayComponent().addDisplayRepaintListener(image -> frames++);
        return GameMIDlet.instance.canvas;
    }

    // Boots and skips the splashes with a key that the menu ignores.
    static GameCanvas menu() {
        GameCanvas canvas = boot();
        // One press per frame until state 2 skips each splash in turn.
        while (GameCanvas.state != 2) {
            press(GameCanvas.KEY_0);
            frames(1);
        }
        return canvas;
    }

    static GameLevel play() {
        GameCanvas canvas = menu();
        // Fire on the menu's first entry opens the level, state 7.
        press(GameCanvas.KEY_FIRE, 7);
        return canvas.level;
    }

    // Walks right until the first enemy stands 16 pixels in front of the player.
    static void meet(GameLevel level) {
        display().keyPressed(GameCanvas.KEY_RIGHT);
        // Releasing at 30 pixels leaves the enemy to close the rest at 2 pixels per update until
        // it stops at the expected 16.
        waitFor(() -> (level.enemyHitPoints[0] > 0) && (level.enemyX[0] - level.playerX <= 30));
        display().keyReleased(GameCanvas.KEY_RIGHT);
        waitFor(() -> level.enemyX[0] - level.playerX == 16);
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static void press(int key) {
        DisplayAccess display = display();
        // The release comes at once and GameLevel.keyReleased clears walk and crouch, so tests
        // that need a held key call keyPressed on display alone.
        display.keyPressed(key);
        display.keyReleased(key);
    }

    static void press(int key, int state) {
        press(key);
        waitFor(() -> GameCanvas.state == state);
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Polls every 5 ms and fails after 30 s.
            LockSupport.parkNanos(5000000);
        }
    }

    static void frames(int count) {
        int end = frames + count;
        waitFor(() -> frames >= end);
    }

    static int colour(int x, int y) {
        // The mask drops the alpha byte so results compare as plain RGB.
        return ((BufferedImage) ((J2SEMutableImage) DeviceImpl.getEmulatorContext().getDisplayComponent().getDisplayImage()).getImage()).getRGB(x, y) & 0xFFFFFF;
    }

    // True when a pixel of the screen between x0,y0 and x1,y1 is not black.
    static boolean lit(int x0, int y0, int x1, int y1) {
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                if (colour(x, y) != 0)
                    return true;
            }
        }
        return false;
    }
}
