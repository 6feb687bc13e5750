/*
 * Opens entry 1 as state 5 and turns its three pages, which stay between 0 and 2, before right
 * soft returns to the menu.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class HelpTest {

    @Test
    public void threePagesTurnWithinBoundsAndRightSoftGoesBack() {
        GameCanvas canvas = Phone.menu();
        MenuTest.move(canvas, GameCanvas.KEY_DOWN, 1);
        Phone.press(GameCanvas.KEY_FIRE, 5);
        Phone.frames(1);
        // Left on page 0 changes nothing: the next right lands on 1.
        Phone.press(GameCanvas.KEY_LEFT);
        MenuTest.move(canvas, GameCanvas.KEY_RIGHT, 1);
        MenuTest.move(canvas, GameCanvas.KEY_RIGHT, 2);
        Phone.press(GameCanvas.KEY_RIGHT);
        Phone.frames(2);
        assertEquals(2, canvas.selection);
        // "<<" left of x 88 on the last page
        assertTrue(Phone.lit(60, 173, 88, 190));
        MenuTest.move(canvas, GameCanvas.KEY_LEFT, 1);
        Phone.press(GameCanvas.KEY_SOFT_RIGHT, 2);
    }
}
