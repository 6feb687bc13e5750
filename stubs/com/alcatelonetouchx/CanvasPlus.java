// Stand-in for the handset maker's CanvasPlus, which no registry serves. The game calls nothing on
// it that Canvas lacks.
package com.alcatelonetouchx;

import javax.microedition.lcdui.Canvas;

public abstract class CanvasPlus extends Canvas {
}
