/*
 * Keeps an antialiasing level for each Graphics2D as a custom rendering hint and steps it up or
 * down. After a raise that leaves the level above 0, it turns the standard shape and text
 * antialiasing hints on. After a lower that leaves it at 0 or below, it turns them off. Levels -8
 * to 7 are shared instances built once, and other levels are created when needed. Which path a
 * call takes also depends on GlobalFlags.enabled, which is read once per call.
 */
package app.draw;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public final class AntialiasLevels {
    
    public static float[] scratchFloats = new float[2];
    public static float[] scratchMatrix = new float[6];
    public static double[] scratchDoubles = new double[2];
    public static Point2D scratchPoint = new Point2D.Double();
    public static AffineTransform scratchTransform = new AffineTransform();
    
    public static final double EPSILON = 1.0E-6;
    
    /**
     * Key under which the current AntialiasLevel is stored on each Graphics2D, so every graphics
     * object carries its own level from call to call.
     */
    private static final RenderingHints.Key ANTIALIAS_KEY = new HintKey();
    // index of level 0 in LEVELS, which caches the levels -8 to +7
    private static final int LEVEL_OFFSET = 8;
    /**
     * Filled in the static block so that index i holds level i - 8: index 0 is -8, index 8 is 0
     * and index 15 is 7.
     */
    private static final AntialiasLevel[] LEVELS;
    
    // don't allow this class to be instantiated.
    private AntialiasLevels() {}
    
    public static void raiseAntialias(Graphics2D graphics) {
        boolean flagEnabled = GlobalFlags.enabled;
        AntialiasLevel level = (AntialiasLevel) graphics.getRenderingHint(ANTIALIAS_KEY);
        next: {
            if(level == null){
                // With no stored level, a raise starts at cached level 1 (index 9); if the flag is
                // false, stepping stops here and only the antialias check below runs.
                level = LEVELS[LEVEL_OFFSET + 1];
                // start at level 1
                graphics.setRenderingHint(ANTIALIAS_KEY, level);
                if(!flagEnabled){
                    break next;
                }
            }
            // index of the next higher level in LEVELS
            int nextLevel = LEVEL_OFFSET+level.level+1;
            cached: {
                // Example: a stored level 7 gives index 16, which is past the array, so a new
                // level 8 object is built.
                if(nextLevel>-1 && nextLevel<LEVELS.length){
                    // nextLevel already here
                    level = LEVELS[nextLevel];
                    if(!flagEnabled){
                        break cached;
                    }
                }
                // nextLevel is out of range -> smaller than -8, or bigger than 7
                level = new AntialiasLevel(level.level+1);
            }
            graphics.setRenderingHint(ANTIALIAS_KEY, level);
        }
        // This only switches antialiasing on; a resulting level of 0 or below leaves the existing
        // hints as they are.
        if(level.level>0) {
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        }        
    }
    
    public static void lowerAntialias(Graphics2D g) {
        boolean flagEnabled = GlobalFlags.enabled;
        AntialiasLevel level = (AntialiasLevel) g.getRenderingHint(ANTIALIAS_KEY);
        next: {
            if(level == null){
                // With no stored level, a lower starts at cached level -1 (index 7), which turns
                // antialiasing off below.
                level = LEVELS[LEVEL_OFFSET - 1];
                // start at level -1
                g.setRenderingHint(ANTIALIAS_KEY, level);
                if(!flagEnabled){
                    break next;
                }
            }
            // index of the next lower level in LEVELS
            int nextLevel = LEVEL_OFFSET+level.level-1;
            cached: {
                if(nextLevel>-1 && nextLevel<LEVELS.length){
                    // nextLevel already here
                    level = LEVELS[nextLevel];
                    if(!flagEnabled){
                        break cached;
                    }
                }
                // nextLevel is out of range -> smaller than -8, or bigger than 7
                level = new AntialiasLevel(level.level-1);
            }
            // set the current level to nextLevel
            g.setRenderingHint(ANTIALIAS_KEY, level);
        }
        // Mirror of the raise check: this only switches antialiasing off, so a level still above 0
        // keeps its current hints.
        if(level.level<=0) {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        }
    }
    
    public static ThreadLocal getThreadLocal(){
        return ThreadLocalHolder.threadLocal ;
    }

    
    static {
        LEVELS = new AntialiasLevel[16];
        for(int i=0; i<LEVELS.length; i++){
            LEVELS[i] = new AntialiasLevel(i-LEVEL_OFFSET);
        }
    }
}
