/*
 * lose holds right, never released, until the player dies and state 8 shows; key 2 then reaches
 * the menu, and fire on state 8 opens the level directly.
 */
import org.junit.Test;

public class ResultTest {

    static void lose() {
        Phone.display().keyPressed(GameCanvas.KEY_RIGHT);
        Phone.waitFor(() -> GameCanvas.state == 8);
    }

    @Test
    public void anyKeyGoesToTheMenuAndFireOpensStartAtOnce() {
        Phone.play();
        lose();
        Phone.press(GameCanvas.KEY_2, 2);
        Phone.press(GameCanvas.KEY_FIRE, 7);
        lose();
        Phone.press(GameCanvas.KEY_FIRE, 7);
    }
}
