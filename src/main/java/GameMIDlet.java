/*
 * Starts a thread that repaints the single GameCanvas about every 100 ms forever; since that
 * canvas steps the game inside paint, this loop sets the game's pace, and exitApp reaches the
 * MIDlet through the static instance.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMIDlet extends MIDlet implements Runnable {

    static GameMIDlet instance;
    GameCanvas canvas = new GameCanvas();
    Thread gameThread;

    public GameMIDlet() {
        instance = this;
        this.gameThread = new Thread(this);
        this.gameThread.start();
    }

    public void startApp() {
        Display.getDisplay(this).setCurrent(canvas);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public static void exitApp() {
        instance.destroyApp(true);
        instance.notifyDestroyed();
        instance = null;
    }

    public void run() {
        while (true) {
            // Any exception is swallowed and the loop goes on.
            try {
                Thread.sleep(100L);
                this.canvas.repaint();
            } catch (Exception e) {
            }
        }
    }
}
