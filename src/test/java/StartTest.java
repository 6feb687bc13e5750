/*
 * Once boot returns with the canvas current, the first splash, state -2, shows.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {

    @Test
    public void theCanvasBecomesCurrentOnTheFirstSplash() {
        Phone.boot();
        assertEquals(-2, GameCanvas.state);
    }
}
