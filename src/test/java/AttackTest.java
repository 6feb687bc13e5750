/*
 * Fire beside the enemy takes 2 of its 3 points with type 0 and shows pose 3.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class AttackTest {

    @Test
    public void fireHitsTheEnemyInFront() {
        GameLevel level = Phone.play();
        Phone.meet(level);
        Phone.press(GameCanvas.KEY_FIRE);
        Phone.waitFor(() -> level.enemyHitPoints[0] == 1);
        assertEquals(3, level.pose());
    }
}
