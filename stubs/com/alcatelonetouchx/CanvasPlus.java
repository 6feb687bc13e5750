// Stand-in for the handset maker's CanvasPlus, which no registry serves. It holds only what the game
// calls that Canvas lacks, and hands that on to MIDP.
package com.alcatelonetouchx;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

public abstract class CanvasPlus extends Canvas {

    public static Font getFont(int face, int style, int size) {
        return Font.getFont(face, style, size);
    }
}
