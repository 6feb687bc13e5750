/*
 * Each test gets a fresh level at x 24 facing right and sets enemy arrays or timers directly to
 * stage its case.
 */
import static org.junit.Assert.*;

import org.junit.Test;

// The rules of play on a level alone, with keys and updates as GameCanvas hands them on.
public class GameLevelTest {

    GameLevel level = new GameLevel();

    void update(int frames) {
        for (int i = 0; i < frames; i++)
            this.level.update();
    }

    @Test
    public void thePlayerStaysOnTheScreen() {
        this.level.keyPressed(GameCanvas.KEY_4);
        update(5);
        assertEquals(12, this.level.playerX);
        this.level.keyPressed(GameCanvas.KEY_RIGHT);
        update(50);
        assertEquals(GameCanvas.WIDTH - 12, this.level.playerX);
    }

    @Test
    public void aJumpStartsOnlyFromTheGround() {
        this.level.keyPressed(GameCanvas.KEY_UP);
        update(1);
        this.level.keyPressed(GameCanvas.KEY_UP);
        update(1);
        // The first update lifts y to 168, so the second press finds the player off the ground and
        // the next update only continues to 158.
        assertEquals(GameLevel.GROUND - 22, this.level.playerY);
    }

    @Test
    public void anAttackHitsOnlyInFrontWithinItsReach() {
        this.level.enemyX = new int[] { 14, 54, 55 };
        this.level.enemyHitPoints = new int[] { 3, 3, 3 };
        this.level.keyPressed(GameCanvas.KEY_FIRE);
        // Facing right from 24 with type 0: 14 lies behind, 54 is 30 ahead, inside reach, and
        // loses 2; 55 is 31 ahead, out.
        assertArrayEquals(new int[] { 3, 1, 3 }, this.level.enemyHitPoints);
    }

    @Test
    public void touchingCostsOneHitPointAWhileAndNoneInTheAir() {
        this.level.enemyTime = 1000;
        this.level.enemyX[0] = 40;
        this.level.enemyHitPoints[0] = 3;
        // The enemy at 40 is 16 away, touching and still; the first update costs a point, and the
        // jump keeps the player airborne until the 23rd update.
        update(GameLevel.HURT_TIME);
        this.level.keyPressed(GameCanvas.KEY_UP);
        update(5);
        assertEquals(GameLevel.HIT_POINTS - 1, this.level.hitPoints);
        update(10);
        assertEquals(GameLevel.HIT_POINTS - 2, this.level.hitPoints);
    }

    @Test
    public void theSpecialSparesEnemiesOffTheScreenAndRunsOut() {
        this.level.enemyX = new int[] { 100, GameCanvas.WIDTH + 12, 0 };
        this.level.enemyHitPoints = new int[] { 3, 3, 0 };
        for (int i = 0; i < GameLevel.SPECIAL_COUNT; i++)
            this.level.keyPressed(GameCanvas.KEY_7);
        // Slot 1 at its arrival x is spared; slot 0 goes on the first press and the other specials
        // hit nothing.
        assertArrayEquals(new int[] { 0, 3, 0 }, this.level.enemyHitPoints);
        this.level.enemyX[1] = 100;
        this.level.keyPressed(GameCanvas.KEY_7);
        assertEquals(3, this.level.enemyHitPoints[1]);
    }

    @Test
    public void enemiesComeInOneByOneAndThreeAtMost() {
        update(GameLevel.ENEMY_TIME);
        assertEquals(1, this.level.enemiesSent);
        update(GameLevel.ENEMY_TIME * 4);
        assertEquals(3, this.level.enemiesSent);
    }
}
