/*
 * Holding 6 walks right in pose 1; after release, x is read two frames later and must not change
 * over two more; holding left walks back and turns direction to -1.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class WalkTest {

    @Test
    public void theHeldKeyWalksThatWayAndAReleaseStops() {
        GameLevel level = Phone.play();
        Phone.display().keyPressed(GameCanvas.KEY_6);
        Phone.waitFor(() -> level.playerX > 40);
        assertEquals(1, level.pose());
        Phone.display().keyReleased(GameCanvas.KEY_6);
        Phone.frames(2);
        int x = level.playerX;
        Phone.frames(2);
        assertEquals(x, level.playerX);
        Phone.display().keyPressed(GameCanvas.KEY_LEFT);
        Phone.waitFor(() -> level.playerX < x);
        assertEquals(-1, level.direction);
    }
}
