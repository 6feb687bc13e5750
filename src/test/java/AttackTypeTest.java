/*
 * With the enemy 16 pixels ahead, one press of 9 picks type 1, taking 3 to 2; a second picks type
 * 2, whose 3 points remove it; a third wraps to 0.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class AttackTypeTest {

    @Test
    public void nineCyclesTheTypesAndTheAttackTakesItsDamage() {
        GameLevel level = Phone.play();
        Phone.meet(level);
        Phone.press(GameCanvas.KEY_9);
        Phone.press(GameCanvas.KEY_5);
        Phone.waitFor(() -> level.enemyHitPoints[0] == 2);
        Phone.press(GameCanvas.KEY_9);
        Phone.press(GameCanvas.KEY_5);
        Phone.waitFor(() -> level.enemiesRemoved == 1);
        Phone.press(GameCanvas.KEY_9);
        Phone.waitFor(() -> level.attackType == 0);
    }
}
