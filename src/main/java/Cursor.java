/**
 * The position that paint hands to drawHud in state 10.
 */
public class Cursor {

    /**
     * Static, so one position is shared program-wide; both start at 0.
     */
    public static int x = 0;
    public static int y = 0;
}
