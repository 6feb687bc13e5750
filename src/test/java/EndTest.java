/*
 * Wins by pressing 7 twice, each time with three enemies in play, removing all six so result holds
 * the full HIT_POINTS and state 8 shows; then loses by walking into enemies. After each end, again
 * checks the menu comes back unlocked and the level was reset.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class EndTest {

    // A key leaves the result screen for the menu, where start begins a fresh level.
    static void again(GameLevel level) {
        Phone.press(GameCanvas.KEY_2, 2);
        assertFalse(GameCanvas.menuLocked);
        Phone.press(GameCanvas.KEY_FIRE, 7);
        assertEquals(GameLevel.HIT_POINTS, level.hitPoints);
        assertEquals(0, level.enemiesRemoved);
    }

    @Test
    public void winningOrLosingEndsOnTheResultScreen() {
        GameLevel level = Phone.play();
        Phone.waitFor(() -> SpecialTest.onScreen(level) == 3);
        Phone.press(GameCanvas.KEY_7);
        Phone.waitFor(() -> (level.enemiesSent == GameLevel.ENEMY_COUNT) && (SpecialTest.onScreen(level) == 3));
        Phone.press(GameCanvas.KEY_7, 8);
        assertEquals(GameLevel.HIT_POINTS, GameLevel.result);
        again(level);
        ResultTest.lose();
        assertTrue(GameLevel.result < 0);
        again(level);
    }
}
