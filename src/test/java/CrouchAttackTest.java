/*
 * Holding 8 beside the enemy crouches, pose 2, and update attacks on its own with type 0 until the
 * enemy goes; releasing 8 clears crouching.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class CrouchAttackTest {

    @Test
    public void holdingDownCrouchesAndHitsUntilReleased() {
        GameLevel level = Phone.play();
        Phone.meet(level);
        Phone.display().keyPressed(GameCanvas.KEY_8);
        // two hits remove the enemy
        Phone.waitFor(() -> level.enemiesRemoved == 1);
        assertEquals(2, level.pose());
        Phone.display().keyReleased(GameCanvas.KEY_8);
        Phone.waitFor(() -> !level.crouching);
    }
}
