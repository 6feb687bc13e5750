/*
 * Checks that down and up wrap over four entries, that fire on entry 2 opens state 6 and right
 * soft closes it, and that left soft opens the level, state 7, with entry 2 selected.
 */
import org.junit.Test;

public class MenuTest {

    static void move(GameCanvas canvas, int key, int selection) {
        Phone.press(key);
        Phone.waitFor(() -> canvas.selection == selection);
    }

    @Test
    public void upAndDownWrapBothWaysAndFireOrLeftSoftOpens() {
        GameCanvas canvas = Phone.menu();
        move(canvas, GameCanvas.KEY_DOWN, 1);
        move(canvas, GameCanvas.KEY_DOWN, 2);
        move(canvas, GameCanvas.KEY_DOWN, 3);
        move(canvas, GameCanvas.KEY_DOWN, 0);
        move(canvas, GameCanvas.KEY_UP, 3);
        move(canvas, GameCanvas.KEY_UP, 2);
        Phone.press(GameCanvas.KEY_FIRE, 6);
        Phone.press(GameCanvas.KEY_SOFT_RIGHT, 2);
        Phone.press(GameCanvas.KEY_SOFT_LEFT, 7);
    }
}
