/*
 * Holds drawing state shared by every screen: an image cache indexed by resource id below 48, and
 * a queue of at most 16 sprites per frame in parallel arrays. addSprite stores the identity index
 * in spriteOrder, so sorting moves only indices while sprites stays put, and drawSprite draws one
 * entry by that index.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Images are the resources /<id>.png, loaded once on first use. Sprites are queued each frame with
 * a depth; GameCanvas sorts spriteOrder by depth, draws them and empties the queue.
 */
public class Renderer {

    static Image[] images = new Image[48];
    public static int spriteCount = 0;
    public static int[] spriteDepth = new int[16];
    public static int[] spriteOrder = new int[16];
    // image id, x, y, sx, sy, w, h of each queued sprite
    static int[][] sprites = new int[16][];

    public static Image getImage(int id) {
        if (images[id] == null) {
            try {
                // A resource that cannot be read leaves the slot null, so null is returned and the
                // load is tried again on the next call.
                images[id] = Image.createImage("/" + id + ".png");
            } catch (IOException e) {
            }
        }
        return images[id];
    }

    public static void releaseImage(int id) {
        // The next getImage call for this id loads the file again.
        images[id] = null;
    }

    public static void drawImageRegion(Graphics g, int id, int x, int y, int sx, int sy, int w, int h, int anchor) {
        g.drawRegion(getImage(id), sx, sy, w, h, Sprite.TRANS_NONE, x, y, anchor);
    }

    public static void drawText(Graphics g, String text, int x, int y, int anchor, int colour) {
        // A one pixel outline in the inverse colour keeps the text readable on any background.
        g.setColor(colour ^ 0xFFFFFF);
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++)
                g.drawString(text, x + dx, y + dy, anchor);
        }
        g.setColor(colour);
        g.drawString(text, x, y, anchor);
    }

    // The sprite is drawn with its bottom centre at x,y.
    public static void addSprite(int id, int x, int y, int sx, int sy, int w, int h, int depth) {
        sprites[spriteCount] = new int[] { id, x, y, sx, sy, w, h };
        spriteDepth[spriteCount] = depth;
        spriteOrder[spriteCount] = spriteCount;
        spriteCount++;
    }

    public static void drawSprite(Graphics g, int i) {
        int[] sprite = sprites[i];
        drawImageRegion(g, sprite[0], sprite[1], sprite[2], sprite[3], sprite[4], sprite[5], sprite[6], Graphics.HCENTER | Graphics.BOTTOM);
    }
}
