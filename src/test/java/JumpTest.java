/*
 * Key 2 jumps; past 30 pixels up, the peak being 42, the pose is 4, and the player then lands on
 * GROUND.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class JumpTest {

    @Test
    public void theJumpRisesAndFallsBackToTheGround() {
        GameLevel level = Phone.play();
        Phone.press(GameCanvas.KEY_2);
        Phone.waitFor(() -> level.playerY < GameLevel.GROUND - 30);
        assertEquals(4, level.pose());
        Phone.waitFor(() -> level.playerY == GameLevel.GROUND);
    }
}
