/*
 * Wrapping up from entry 0 to entry 3 and pressing fire quits, after which MicroEmulator's
 * launcher is the current MIDlet.
 */
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class QuitTest {

    @Test
    public void quitDestroysTheMIDletThroughTheHost() {
        GameCanvas canvas = Phone.menu();
        MenuTest.move(canvas, GameCanvas.KEY_UP, 3);
        Phone.press(GameCanvas.KEY_FIRE);
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }
}
