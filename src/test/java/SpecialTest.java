/*
 * Waits for two enemies in play, presses 7 and checks both are removed with one special spent.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class SpecialTest {

    static int onScreen(GameLevel level) {
        int count = 0;
        for (int i = 0; i < 3; i++) {
            // Same test as the special: an enemy still at its arrival x is not counted.
            if ((level.enemyHitPoints[i] > 0) && (level.enemyX[i] < GameCanvas.WIDTH + 12))
                count++;
        }
        return count;
    }

    @Test
    public void sevenRemovesEveryEnemyOnTheScreen() {
        GameLevel level = Phone.play();
        Phone.waitFor(() -> onScreen(level) == 2);
        Phone.press(GameCanvas.KEY_7);
        Phone.waitFor(() -> level.enemiesRemoved == 2);
        assertEquals(GameLevel.SPECIAL_COUNT - 1, level.specials);
    }
}
