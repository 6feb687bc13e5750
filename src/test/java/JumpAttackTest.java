/*
 * Key 1 jumps with the attack on, and strikes every fifth update remove the 3-point enemy before
 * landing.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class JumpAttackTest {

    @Test
    public void oneJumpsAndHitsInTheAir() {
        GameLevel level = Phone.play();
        Phone.meet(level);
        Phone.press(GameCanvas.KEY_1);
        Phone.waitFor(() -> level.enemiesRemoved == 1);
        assertTrue(level.playerY < GameLevel.GROUND);
    }
}
