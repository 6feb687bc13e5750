/*
 * Boots and checks both splashes, state -2 with image 5 and state 0 with image 2, each reaching
 * frame 19 with the image's corner colour at screen point 88,104; key 5 on the third frame of
 * state -1 jumps to state 0 within three repaints.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class SplashTest {

    // Waits for the last of the 19 frames of a splash and checks its image in the middle.
    static void shown(GameCanvas canvas, int state, int image) {
        Phone.waitFor(() -> canvas.selection == 19);
        assertEquals(state, GameCanvas.state);
        int[] pixel = new int[1];
        Renderer.getImage(image).getRGB(pixel, 0, 1, 0, 0, 1, 1);
        assertEquals(pixel[0] & 0xFFFFFF, Phone.colour(88, 104));
    }

    @Test
    public void eachSplashShowsNineteenFramesAndAKeySkipsIt() {
        GameCanvas canvas = Phone.boot();
        shown(canvas, -2, 5);
        Phone.waitFor(() -> GameCanvas.state == -1);
        Phone.waitFor(() -> canvas.selection == 3);
        int frames = Phone.frames;
        Phone.press(GameCanvas.KEY_5, 0);
        assertTrue(Phone.frames < frames + 3);
        shown(canvas, 0, 2);
        Phone.waitFor(() -> GameCanvas.state == 2);
    }
}
