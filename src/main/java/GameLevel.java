/*
 * Runs the fight on one level: keyPressed and keyReleased set intent fields or act at once, update
 * advances jumps, timers, enemy arrival, approach and contact each frame, and draw queues sprites
 * on Renderer. A slot with 0 enemy hit points is free. When the player has no hit points left or
 * ENEMY_COUNT enemies are removed, update switches GameCanvas to the result state, unlocks the
 * menu and calls start, so the same object serves the next game.
 */
import javax.microedition.lcdui.Graphics;

/**
 * One screen of play: the player against ENEMY_COUNT enemies that come in from the right edge, at
 * most three at a time. update moves everything one step per frame. Image 20 holds the player's
 * frames, standing, walking, crouching, attacking and in the air from left to right, facing right
 * in the top row and left in the bottom one; image 21 is the enemy.
 */
public class GameLevel {

    static final int GROUND = 180;
    static final int HIT_POINTS = 5;
    static final int ENEMY_COUNT = 6;
    static final int ENEMY_HIT_POINTS = 3;
    static final int SPECIAL_COUNT = 3;
    // frames between two hits on the player, two attacks and two enemies coming in
    static final int HURT_TIME = 10;
    static final int ATTACK_TIME = 4;
    static final int ENEMY_TIME = 20;
    // reach in pixels and damage of each attack type that 9 chooses
    static final int[] attackReach = { 30, 50, 20 };
    static final int[] attackDamage = { 2, 1, 3 };

    /**
     * Static, so it outlives the reset in start; a win stores the hit points left, from 1 to
     * HIT_POINTS.
     */
    public static int result = -1;

    int playerX;
    int playerY;
    int speedY;
    int direction;
    int walk;
    boolean crouching;
    boolean jumpAttack;
    int attackTime;
    int hurtTime;
    int hitPoints;
    int attackType;
    int specials;
    /**
     * Parallel with enemyHitPoints; a slot holding 0 points is free for update to refill.
     */
    int[] enemyX = new int[3];
    int[] enemyHitPoints = new int[3];
    /**
     * Caps arrivals at ENEMY_COUNT; enemiesRemoved counts each defeat once, as hit is only called
     * on live enemies.
     */
    int enemiesSent;
    int enemiesRemoved;
    int enemyTime;

    public GameLevel() {
        start();
    }

    void start() {
        this.playerX = 24;
        this.playerY = GROUND;
        this.speedY = 0;
        this.direction = 1;
        this.walk = 0;
        this.crouching = false;
        this.jumpAttack = false;
        this.attackTime = 0;
        this.hurtTime = 0;
        this.hitPoints = HIT_POINTS;
        this.attackType = 0;
        this.specials = SPECIAL_COUNT;
        for (int i = 0; i < this.enemyHitPoints.length; i++)
            this.enemyHitPoints[i] = 0;
        this.enemiesSent = 0;
        this.enemiesRemoved = 0;
        this.enemyTime = 0;
    }

    public void keyPressed(int key) {
        switch (key) {
            case GameCanvas.KEY_UP:
            case GameCanvas.KEY_2:
                jump(false);
                break;
            case GameCanvas.KEY_1:
                jump(true);
                break;
            case GameCanvas.KEY_LEFT:
            case GameCanvas.KEY_4:
                // direction outlives the release, so the player keeps facing and attacking that
                // way; keyReleased clears only walk.
                this.walk = this.direction = -1;
                break;
            case GameCanvas.KEY_RIGHT:
            case GameCanvas.KEY_6:
                this.walk = this.direction = 1;
                break;
            case GameCanvas.KEY_DOWN:
            case GameCanvas.KEY_8:
                this.crouching = true;
                break;
            case GameCanvas.KEY_FIRE:
            case GameCanvas.KEY_5:
                attack();
                break;
            case GameCanvas.KEY_9:
                this.attackType = (this.attackType + 1) % attackReach.length;
                break;
            case GameCanvas.KEY_7:
                if (this.specials > 0) {
                    this.specials -= 1;
                    for (int i = 0; i < this.enemyX.length; i++) {
                        // Enemies still at their arrival x of WIDTH + 12 are spared; full enemy
                        // damage removes every other live one. The special is spent even when
                        // nothing is hit.
                        if ((this.enemyHitPoints[i] > 0) && (this.enemyX[i] < GameCanvas.WIDTH + 12))
                            hit(i, ENEMY_HIT_POINTS);
                    }
                }
                break;
        }
    }

    /**
     * Takes no key, so releasing any key stops both walking and crouching.
     */
    public void keyReleased() {
        this.walk = 0;
        this.crouching = false;
    }

    // Only from the ground; a jump attack hits while in the air.
    private void jump(boolean attacking) {
        if (this.playerY == GROUND) {
            // Rising 12 and slowing by 2 per update, y goes 168, 158, 150, 144, 140, 138, 138,
            // then falls back to GROUND on the 13th update.
            this.speedY = -12;
            this.jumpAttack = attacking;
        }
    }

    // Hits every enemy in front of the player within the reach of the attack type.
    private void attack() {
        this.attackTime = ATTACK_TIME;
        for (int i = 0; i < this.enemyX.length; i++) {
            // Positive on the side the player faces: from 24 facing right, an enemy at 54 gives
            // 30, which reach 30 of type 0 just covers.
            int distance = (this.enemyX[i] - this.playerX) * this.direction;
            if ((this.enemyHitPoints[i] > 0) && (distance >= 0) && (distance <= attackReach[this.attackType]))
                hit(i, attackDamage[this.attackType]);
        }
    }

    private void hit(int enemy, int damage) {
        this.enemyHitPoints[enemy] -= damage;
        if (this.enemyHitPoints[enemy] <= 0) {
            this.enemyHitPoints[enemy] = 0;
            this.enemiesRemoved += 1;
        }
    }

    public void update() {
        this.playerX = Math.max(12, Math.min(GameCanvas.WIDTH - 12, this.playerX + this.walk * 4));
        // The speedY test lets a jump's first step leave the ground, where playerY still equals
        // GROUND.
        if ((this.playerY < GROUND) || (this.speedY < 0)) {
            this.playerY = Math.min(GROUND, this.playerY + this.speedY);
            this.speedY += 2;
            if (this.playerY == GROUND) {
                this.speedY = 0;
                this.jumpAttack = false;
            }
        }
        // attack sets attackTime to 4; four updates count it down and the fifth, finding 0,
        // attacks again, so a held crouch strikes every fifth update.
        if (this.attackTime > 0)
            this.attackTime -= 1;
        // Crouching and the jump attack go on hitting, once every ATTACK_TIME frames.
        else if (this.crouching || this.jumpAttack)
            attack();
        if (this.hurtTime > 0)
            this.hurtTime -= 1;

        // At 0 the first free slot gets an enemy and the count restarts, which keeps later slots
        // empty in the same pass; while all three are full it stays 0, so a freed slot refills at
        // once.
        if (this.enemyTime > 0)
            this.enemyTime -= 1;
        for (int i = 0; i < this.enemyX.length; i++) {
            if (this.enemyHitPoints[i] <= 0) {
                if ((this.enemyTime == 0) && (this.enemiesSent < ENEMY_COUNT)) {
                    this.enemyX[i] = GameCanvas.WIDTH + 12;
                    this.enemyHitPoints[i] = ENEMY_HIT_POINTS;
                    this.enemiesSent += 1;
                    this.enemyTime = ENEMY_TIME;
                }
                continue;
            }
            // Enemies close in by 2 pixels per update from either side and stop within 16 pixels.
            int distance = this.playerX - this.enemyX[i];
            if (distance > 16)
                this.enemyX[i] += 2;
            else if (distance < -16)
                this.enemyX[i] -= 2;
            // Touching costs the player one hit point, then none for HURT_TIME frames. A jump
            // clears the enemy.
            else if ((this.hurtTime == 0) && (this.playerY == GROUND)) {
                this.hitPoints -= 1;
                this.hurtTime = HURT_TIME;
            }
        }

        if ((this.hitPoints <= 0) || (this.enemiesRemoved == ENEMY_COUNT)) {
            // result stays below 0 when the player lost.
            if (this.hitPoints > 0)
                result = this.hitPoints;
            GameCanvas.state = GameCanvas.STATE_RESULT;
            GameCanvas.menuLocked = false;
            start();
        }
    }

    int pose() {
        // The order sets priority: air over crouch over attack over walk; the value is the column
        // in image 20.
        if (this.playerY < GROUND)
            return 4;
        if (this.crouching)
            return 2;
        if (this.attackTime > 0)
            return 3;
        return (this.walk != 0 ? 1 : 0);
    }

    public void draw(Graphics g) {
        g.drawImage(Renderer.getImage(2), 0, 0, 0);
        g.setColor(6307872);
        g.fillRect(0, GROUND, GameCanvas.WIDTH, GameCanvas.HEIGHT - GROUND);
        // Columns are 24 wide, so pose 4 reads from x 96; facing left reads the lower row at y 32.
        Renderer.addSprite(20, this.playerX, this.playerY, pose() * 24, (this.direction < 0 ? 32 : 0), 24, 32, this.playerY);
        for (int i = 0; i < this.enemyX.length; i++) {
            if (this.enemyHitPoints[i] > 0)
                Renderer.addSprite(21, this.enemyX[i], GROUND, 0, 0, 24, 32, GROUND);
        }
    }
}
