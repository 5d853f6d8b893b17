/*
 * Builds a 256-entry lookup table per channel for every style when the class loads, working from
 * the styles' control points. A style is applied by mapping each pixel's red, green and blue
 * through its tables. The effect type is passed in but never consulted.
 */
package filter;

/**
 * Colour styles of the magnifier. Each ToneCurve style is one 256-entry curve per channel (red,
 * green, blue), in the order of the style dialog: 普通 青春 明媚 柔美 怀旧 黄昏 忧郁.
 */
public class EffectFilter {

    public enum EffectType {
        ToneCurve
    }

    /**
     * Control points (input, output, input, output, ...) of each channel, from 0 to 255; the
     * curve runs straight between them.
     */
    private static final int[][][] POINTS = {
            {{0, 0, 255, 255}, {0, 0, 255, 255}, {0, 0, 255, 255}},                          // 普通
            {{0, 0, 128, 140, 255, 255}, {0, 0, 128, 150, 255, 255}, {0, 10, 128, 150, 255, 255}}, // 青春
            {{0, 20, 128, 170, 255, 255}, {0, 20, 128, 170, 255, 255}, {0, 20, 128, 170, 255, 255}}, // 明媚
            {{0, 40, 255, 245}, {0, 30, 255, 230}, {0, 35, 255, 235}},                      // 柔美
            {{0, 30, 128, 160, 255, 255}, {0, 20, 128, 130, 255, 230}, {0, 10, 128, 90, 255, 180}}, // 怀旧
            {{0, 10, 128, 150, 255, 255}, {0, 0, 128, 110, 255, 220}, {0, 0, 128, 70, 255, 160}},  // 黄昏
            {{0, 0, 128, 90, 255, 200}, {0, 0, 128, 105, 255, 220}, {0, 20, 128, 150, 255, 255}}   // 忧郁
    };

    /**
     * Indexed as CURVES[style][channel][input level], with channel 0 for red, 1 for green and 2
     * for blue.
     */
    private static final int[][][] CURVES = new int[POINTS.length][3][256];

    static {
        for (int style = 0; style < POINTS.length; style++) {
            for (int channel = 0; channel < 3; channel++) {
                int[] p = POINTS[style][channel];
                // Each pass fills the segment between two consecutive points, and i + 2 < length
                // stops before the last point. The points of a channel have to start at 0, end at
                // 255 and rise strictly. Otherwise some entries stay 0, or a segment of zero width
                // divides by zero.
                for (int i = 0; i + 2 < p.length; i += 2) {
                    for (int x = p[i]; x <= p[i + 2]; x++) {
                        // Integer interpolation that rounds down. Example: for style 1 red, x = 64
                        // gives 0 + (140 - 0) * 64 / 128 = 70. A shared point such as 128 is
                        // written by both of its segments, with the same value.
                        CURVES[style][channel][x] = p[i + 1] + (p[i + 3] - p[i + 1]) * (x - p[i]) / (p[i + 2] - p[i]);
                    }
                }
            }
        }
    }

    /**
     * Passes each ARGB pixel through the curves of the style, in place. An unknown style leaves
     * the pixels as they are.
     */
    public static void apply(EffectType type, int style, int[] pixels) {
        // Style 0 is the identity curve, so returning early changes nothing. An index out of range
        // also leaves the pixels as they are.
        if (style <= 0 || style >= CURVES.length) {
            return;
        }
        int[][] curve = CURVES[style];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // Alpha is kept. Red, green and blue are each shifted down to a byte, looked up and
            // shifted back into place.
            pixels[i] = (c & 0xff000000) | (curve[0][(c >> 16) & 0xff] << 16)
                    | (curve[1][(c >> 8) & 0xff] << 8) | curve[2][c & 0xff];
        }
    }
}
