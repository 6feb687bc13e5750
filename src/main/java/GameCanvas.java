/*
 * Drives every screen of a small full-screen game from one static state byte: three timed splash
 * images, a menu, paged help, an about page, play, pause and a result screen. paint draws what the
 * current state needs and, in play, also steps the GameLevel once before drawing it, then always
 * depth-sorts, draws and empties the sprites queued in Renderer. keyPressed moves between states
 * and passes keys to the level during play, while hideNotify pauses play when the canvas is
 * hidden. The selection field is shared by the splash timer, the menu cursor and the help page.
 */
import com.alcatelonetouchx.CanvasPlus;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends CanvasPlus {

    public static final int WIDTH = 176;
    public static final int HEIGHT = 208;
    protected static final Font FONT_SMALL = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    protected static final Font FONT_PLAIN = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    protected static final Font FONT_LARGE = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    public static final int KEY_UP = -1;
    public static final int KEY_DOWN = -2;
    public static final int KEY_LEFT = -3;
    public static final int KEY_RIGHT = -4;
    public static final int KEY_SOFT_LEFT = -6;
    public static final int KEY_SOFT_RIGHT = -7;
    public static final int KEY_FIRE = -5;

    /**
     * These are character codes of the keypad keys; drawSplash passes the KEY_0 value to
     * keyPressed.
     */
    public static final byte KEY_0 = (byte)48;
    public static final byte KEY_1 = (byte)49;
    public static final byte KEY_2 = (byte)50;
    public static final byte KEY_3 = (byte)51;
    public static final byte KEY_4 = (byte)52;
    public static final byte KEY_5 = (byte)53;
    public static final byte KEY_6 = (byte)54;
    public static final byte KEY_7 = (byte)55;
    public static final byte KEY_8 = (byte)56;
    public static final byte KEY_9 = (byte)57;
    public static final byte KEY_STAR = (byte)42;
    public static final byte KEY_POUND = (byte)35;

    /**
     * paint and keyPressed switch on the literal numbers of these states, not on their names, so
     * renumbering a state means editing those cases too.
     */
    protected static final byte STATE_FIRST_SPLASH = (byte)-2;
    protected static final byte STATE_SECOND_SPLASH = (byte)-1;
    protected static final byte STATE_THIRD_SPLASH = (byte)0;
    protected static final byte STATE_ONE = (byte)1;
    protected static final byte STATE_MENU = (byte)2;
    protected static final byte STATE_THREE = (byte)3;
    protected static final byte STATE_FOUR = (byte)4;
    protected static final byte STATE_HELP = (byte)5;
    protected static final byte STATE_ABOUT = (byte)6;
    protected static final byte STATE_PLAY = (byte)7;
    protected static final byte STATE_RESULT = (byte)8;
    protected static final byte STATE_PAUSE = (byte)9;
    protected static final byte STATE_HUD = (byte)10;

    public static byte state = STATE_FIRST_SPLASH;
    /**
     * Shared counter whose meaning depends on state: paints so far for a splash, the highlighted
     * menu row (0 to 4) or the help page; keyPressed resets it on leaving a splash, the menu or
     * help.
     */
    int selection = 0;
    public static int ticks = 0;
    GameLevel level;
    /**
     * One row per menu cursor value, giving the six numbers passed to Renderer.drawImageRegion
     * after image 47; row 4 is drawn instead of row 0 while menuLocked is set.
     */
    short[][] menuLayout =
    {
        { 56, 187, 0, 0, 61, 14 }, //start
        { 65, 187, 61, 0, 45, 14 }, //help
        { 65, 187, 61, 14, 45, 14 }, //about
        { 65, 187, 61, 28, 45, 14 }, //quit
        { 56, 187, 0, 14, 61, 14 } //start, shown after leaving a running game
    };
    /**
     * Set when the left soft key leaves play; while set, the menu draws row 4 for the start entry.
     */
    public static boolean menuLocked = false;
    int lastKey;

    String[] menuItems;
    private static final String[] aboutLines =
    {
        "示例公司-中国地区发行商", "网址：", "www.publisher.example", "客服电话：", "010-00000000-000", "客服邮箱：", "support@publisher.example", "开发：示例工作室", "www.developer.example"
    };
    final static String[] helpLines =
    {
        "", "方向键上或数字键2:", "跳跃     ", "", "方向键左或数字键4:", "往左运动", "", "方向键右或数字键6:", "往右运动", "", "按住方向键下或数字键8:", "下蹲攻击", "", "中间确认键或数字5键:", "攻击", "", "数字1键:跳跃攻击", "", "数字9键:选择攻击方式", "", "数字7键:必杀", "", "左软键:呼出菜单", "", "右软键:暂停/取消"
    };
    private int helpPageCount;
    /**
     * Set by showNotify so that the next paint in play steps and draws one frame and then returns
     * to pause.
     */
    boolean resumePending = false;

    public GameCanvas() {
        setFullScreenMode(true);
        this.level = new GameLevel();
    }

    private void drawBackground(Graphics g) {
        g.drawImage(Renderer.getImage(2), 0, 0, 0);
    }

    private void drawMenu(Graphics g) {
        drawBackground(g);
        // While menuLocked holds, cursor 0 is drawn with row 4; otherwise a leftover 4 is treated
        // as 0. E.g. locked with selection 0 gives row 4.
        this.selection = (menuLocked ? (this.selection == 0 ? 4 : this.selection) : this.selection == 4 ? 0 : this.selection);

        Renderer.drawImageRegion(g, 47, this.menuLayout[this.selection][0], this.menuLayout[this.selection][1], this.menuLayout[this.selection][2], this.menuLayout[this.selection][3], this.menuLayout[this.selection][4], this.menuLayout[this.selection][5], Graphics.LEFT | Graphics.TOP);

        // Row 4 is for drawing only; putting selection back to 0 means key handling after this
        // paint sees start as 0.
        if (this.selection == 4)
            this.selection = 0;
    }

    public void fillScreen(Graphics g, int colour) {
        g.setColor(colour);
        g.fillRect(0, 0, WIDTH, HEIGHT);
    }

    private void drawSplash(Graphics g, int splash) {
        Image image = null;
        switch (splash) {
            case -2:
                image = Renderer.getImage(5);
                break;
            case -1:
                image = Renderer.getImage(0);
                break;
            case 0:
                image = Renderer.getImage(2);
                break;
        }

        // Counts paints of this splash: calls 1 to 19 draw it and the 20th advances instead,
        // roughly two seconds with GameMIDlet's 100 ms repaint loop.
        this.selection += 1;
        // The 20th call goes through keyPressed with the 0 key; the splash cases ignore the key,
        // reset this counter, release the image and step to the next state.
        if (this.selection < 20) {
            fillScreen(g, 16777215);
            // The image is centred on 88,104, the middle of the screen.
            g.drawImage(image, 88, 104, Graphics.HCENTER | Graphics.VCENTER);
        }
        else
            keyPressed(KEY_0);
    }

    protected void paint(Graphics g)
    {
        switch (state) {
            case -2:
                drawSplash(g, -2);
                break;
            case -1:
                drawSplash(g, -1);
                break;
            case 0:
                drawSplash(g, 0);
                break;
            case 2:
                fillScreen(g, 0);
                drawMenu(g);
                break;
            case 4:
                fillScreen(g, 0);
                break;
            case 5:
                g.translate(0, 0);
                fillScreen(g, 0);
                drawHelp(g);
                break;
            case 6:
                g.translate(0, 0);
                fillScreen(g, 0);
                drawAbout(g);
                break;
            case 7:
                fillScreen(g, 0);
                this.level.update();
                this.level.draw(g);
                // After showNotify, one frame is stepped and drawn here before the state falls
                // back to pause, whose paint draws only its text.
                if (this.resumePending) {
                    this.resumePending = false;
                    state = 9;
                }
                break;
            case 8:
                fillScreen(g, 0);
                // A negative GameLevel.result picks the first message, zero or more the second;
                // leaving this screen writes -1 back.
                if (GameLevel.result < 0)
                    Renderer.drawText(g, "游戏结束", 88, 96, Graphics.HCENTER | Graphics.TOP, 0);
                else {
                    Renderer.drawText(g, "恭喜过关", 88, 96, Graphics.HCENTER | Graphics.TOP, 0);
                }
                Renderer.drawText(g, "按任意键继续", 88, 111, Graphics.HCENTER | Graphics.TOP, 0);
                break;
            case 9:
                Renderer.drawText(g, "暂    停", 88, 104, Graphics.HCENTER | Graphics.TOP, 0);
                break;
            case 10:
                this.level.draw(g);
                drawHud(g, Cursor.x, Cursor.y);
        }
        // Runs after every state's body, so sprites queued in Renderer are drawn over it.
        drawSprites(g);
    }

    // insertion sort of the queued sprites by depth
    private void sortSprites()
    {
        // Insertion sort of spriteOrder by ascending spriteDepth, leaving spriteDepth untouched;
        // only a strict less-than moves an entry, so equal depths keep queue order. E.g. order [a,
        // b, c] with depths 5, 2, 5: b is lifted, a shifts right, giving [b, a, c].
        for (int index = 1; index < Renderer.spriteCount; index++) {
            if (Renderer.spriteDepth[Renderer.spriteOrder[index]] < Renderer.spriteDepth[Renderer.spriteOrder[(index - 1)]]) {
                int spriteToSort = Renderer.spriteOrder[index];
                int lastSpriteSeen = index - 1;
                do {
                    Renderer.spriteOrder[(lastSpriteSeen + 1)] = Renderer.spriteOrder[lastSpriteSeen];
                    lastSpriteSeen--;
                }
                while ((lastSpriteSeen >= 0) && (Renderer.spriteDepth[spriteToSort] < Renderer.spriteDepth[Renderer.spriteOrder[lastSpriteSeen]]));
                Renderer.spriteOrder[(lastSpriteSeen + 1)] = spriteToSort;
            }
        }
    }

    private void drawSprites(Graphics g) {
        sortSprites();
        for (int i = 0; i < Renderer.spriteCount; i++) {
            Renderer.drawSprite(g, Renderer.spriteOrder[i]);
        }

        // The queue is emptied each frame, so sprites must be queued again before every paint.
        Renderer.spriteCount = 0;
    }

    private void drawHud(Graphics g, int x, int y) {
    }

    private void drawAbout(Graphics g) {
        g.setFont(FONT_SMALL);
        Renderer.drawText(g, "关        于", 88, 10, Graphics.HCENTER | Graphics.TOP, 15790335);
        g.setFont(FONT_SMALL);
        for (int index = 0; index < aboutLines.length; index++)
            Renderer.drawText(g, aboutLines[index], 88, 35 + index * 19, Graphics.HCENTER | Graphics.TOP, 15790335);
    }

    private void drawHelp(Graphics g)
    {
        int pageAmount = 10;
        this.helpPageCount = ((helpLines.length - 1) / pageAmount + 1);
        if ((this.selection >= this.helpPageCount) || (this.selection < 0)) {
            // Wraps an out-of-range page into range, e.g. -1 becomes (-1 + 3) % 3 = 2 and 3
            // becomes 0.
            this.selection = ((this.selection + this.helpPageCount) % this.helpPageCount);
        }
        int start = this.selection * pageAmount;
        g.setFont(FONT_SMALL);
        Renderer.drawText(g, "游戏帮助", 88, 7, Graphics.HCENTER | Graphics.TOP, 15790335);
        g.setFont(FONT_SMALL);
        for (int index = 0; (index < pageAmount) && (start + index < helpLines.length); index++) {
            // Each line is clipped to a 20-pixel band from its own top, and the full-screen clip
            // is restored after the loop before the arrows are drawn.
            g.setClip(0, 28 + index * 15, WIDTH, 20);
            Renderer.drawText(g, helpLines[(start + index)], 88, 28 + index * 15, Graphics.HCENTER | Graphics.TOP, 15790335);
        }
        g.setClip(0, 0, WIDTH, HEIGHT);
        g.setColor(15790335);
        // An arrow shows only where another page exists: no << on page 0 and no >> on the last
        // page.
        if (this.selection != 0) {
            // The arrows sit either side of x 88.
            g.drawString("<<", 87, 173, Graphics.RIGHT | Graphics.TOP);
        }
        if (this.selection != this.helpPageCount - 1)
            g.drawString(">>", 89, 173, Graphics.LEFT | Graphics.TOP);
    }

    public void keyPressed(int key)
    {
        // Any key leaves the result screen; the switch below then handles that same key as a menu
        // key, so e.g. Fire there acts on the menu cursor at once.
        if (state == 8) {
            state = 2;
            GameLevel.result = -1;
        }
        switch (state) {
            case -2:
                // Leaving a splash resets the paint counter for the next one and releases the
                // image just shown.
                this.selection = 0;
                Renderer.releaseImage(5);
                state = -1;
                break;
            case -1:
                this.selection = 0;
                Renderer.releaseImage(0);
                state = 0;
                break;
            case 0:
                this.selection = 0;
                Renderer.releaseImage(2);
                state = 2;
                break;
            case 2:
                switch (key) {
                    case KEY_UP:
                        if (this.selection > 0)
                            this.selection -= 1;
                        else
                            // Row 4 only stands in for start, so Up at start wraps to quit.
                            this.selection = (this.menuLayout.length - 2); break;
                    case KEY_DOWN:
                        // Down can reach 4, one past quit; drawMenu draws it as start and turns it
                        // into 0, so the cursor wraps to start.
                        if (this.selection < this.menuLayout.length - 1)
                            this.selection += 1;
                        else
                            this.selection = 0;
                        break;
                    case KEY_SOFT_LEFT:
                    case KEY_FIRE:
                        switch (this.selection) {
                            case 0:
                                state = 7;
                                break;
                            case 1:
                                state = 5;
                                break;
                            case 2:
                                state = 6;
                                break;
                            case 3:
                                GameMIDlet.exitApp();
                                state = 2;
                                break;
                            default:
                                break;
                        }
                        this.selection = 0;
                        break;
                }

                break;
            case 5:
                switch (key) {
                    case KEY_SOFT_RIGHT:
                        this.selection = 0;
                        state = 2;
                        break;
                    case KEY_LEFT:
                        // Left and Right clamp to the pages and do not wrap; helpPageCount comes
                        // from the last drawHelp, so before the first help paint it is 0 and Right
                        // does nothing.
                        if (this.selection > 0)
                            this.selection -= 1;
                        break;
                    case KEY_RIGHT:
                        if (this.selection < this.helpPageCount - 1)
                            this.selection += 1;
                        break;
                }
                break;
            case 6:
                switch (key) {
                    case KEY_SOFT_RIGHT:
                        state = 2;
                        break;
                }
                break;
            case 7:
                // The level sees every key first, soft keys included, before they change the
                // state.
                this.level.keyPressed(key);

                switch (key) {
                    case KEY_SOFT_LEFT:
                        menuLocked = true;
                        state = 2;
                        break;
                    case KEY_SOFT_RIGHT:
                        state = 9;
                        break;
                }
                break;
            case 8:
                switch (key) {
                    case KEY_SOFT_LEFT:
                        state = 2;
                        GameLevel.result = -1;
                        break;
                }
                break;
            case 9:
                switch (key) {
                    case KEY_SOFT_RIGHT:
                        state = 7;
                        break;
                }
                break;
            default:
        }
    }

    public void keyReleased(int key)
    {
        if (state == 7)
            this.level.keyReleased();
    }

    public void showNotify() {
        // Coming back while paused sets play plus resumePending, so the repaint steps and draws
        // one game frame and paint then sets the state back to pause.
        if (state == 9) {
            state = 7;
            this.resumePending = true;
            repaint();
        }
    }

    public void hideNotify() {
        // Being hidden during play switches to pause, so the level is not stepped until the right
        // soft key resumes play.
        if (state == 7)
            state = 9;
    }
}
