/*
 * Right soft pauses play into state 9, where enemies stand still, and a second press resumes.
 * Hiding the canvas behind a Form also gives state 9; showing it again runs exactly one update,
 * moving the enemy 2 pixels, and stays paused.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;

public class PauseTest {

    @Test
    public void rightSoftOrHidingPausesAndShowingDrawsOneFrame() {
        GameLevel level = Phone.play();
        Phone.waitFor(() -> level.enemyHitPoints[0] > 0);
        Phone.press(GameCanvas.KEY_SOFT_RIGHT, 9);
        int x = level.enemyX[0];
        Phone.frames(3);
        assertEquals(x, level.enemyX[0]);
        Phone.press(GameCanvas.KEY_SOFT_RIGHT);
        Phone.waitFor(() -> level.enemyX[0] < x);

        Display display = Display.getDisplay(GameMIDlet.instance);
        display.setCurrent(new Form("call"));
        Phone.waitFor(() -> GameCanvas.state == 9);
        int hidden = level.enemyX[0];
        display.setCurrent(GameMIDlet.instance.canvas);
        Phone.waitFor(() -> level.enemyX[0] < hidden);
        Phone.frames(3);
        assertEquals(9, GameCanvas.state);
        assertEquals(hidden - 2, level.enemyX[0]);
    }
}
