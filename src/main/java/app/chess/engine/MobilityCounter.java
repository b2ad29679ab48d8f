package app.chess.engine;

import java.util.Random;

/**
 * Source of the small random noise added to evaluations.
 */
public class MobilityCounter {
    public static Random random = new Random();
}
