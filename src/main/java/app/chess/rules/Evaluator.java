package app.chess.rules;

/**
 * One colour's material: pieces (kings included), kings, and score, the sum of positionTable
 * entries [row][col] of its men.
 */
public abstract class Evaluator
{
  public static int[][] positionTable = new int[8][8];

  public int pieces;
  public int kings;
  public int score;

  public abstract int evaluate(boolean oppUsesKings);

  public abstract int evaluate(boolean oppUsesKings, int mobility);
}
