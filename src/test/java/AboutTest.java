/*
 * Reaches entry 2 by wrapping up from 0, opens it as state 6, checks nine 12-pixel text bands 19
 * pixels apart each have a lit pixel, then right soft returns to the menu.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class AboutTest {

    @Test
    public void itsLinesShowAndRightSoftGoesBack() {
        GameCanvas canvas = Phone.menu();
        MenuTest.move(canvas, GameCanvas.KEY_UP, 3);
        MenuTest.move(canvas, GameCanvas.KEY_UP, 2);
        Phone.press(GameCanvas.KEY_FIRE, 6);
        Phone.frames(1);
        for (int line = 0; line < 9; line++)
            assertTrue(Phone.lit(0, 35 + line * 19, 176, 47 + line * 19));
        Phone.press(GameCanvas.KEY_SOFT_RIGHT, 2);
    }
}
