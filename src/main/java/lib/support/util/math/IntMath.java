package lib.support.util.math;

public class IntMath {
    /** a * b / c + d in integer arithmetic, e.g. mulDivAdd(8, 8, 2, 1) = 33. */
    public static int mulDivAdd(int a, int b, int c, int d) {
        return a * b / c + d;
    }
}
