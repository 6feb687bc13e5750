/*
 * Walks right, leaves with left soft and checks the level stands still behind the locked menu;
 * fire then reopens state 7 with the same GameLevel and the player where it stood.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class LeaveTest {

    @Test
    public void leftSoftGoesToTheMenuAndStartResumesTheLevel() {
        GameLevel level = Phone.play();
        Phone.display().keyPressed(GameCanvas.KEY_RIGHT);
        Phone.waitFor(() -> level.playerX > 40);
        Phone.display().keyReleased(GameCanvas.KEY_RIGHT);
        Phone.press(GameCanvas.KEY_SOFT_LEFT, 2);
        assertTrue(GameCanvas.menuLocked);
        int x = level.playerX;
        int enemy = level.enemyX[0];
        Phone.frames(3);
        assertEquals(enemy, level.enemyX[0]);
        Phone.press(GameCanvas.KEY_FIRE, 7);
        assertSame(level, GameMIDlet.instance.canvas.level);
        assertEquals(x, level.playerX);
    }
}
