/*
 * Chooses and plays a move for the player in game. think first plays any move left over from a
 * previously chosen multi-move line. Otherwise it plays the only legal move directly, or with
 * several legal moves it runs an alpha-beta search over every root line and keeps the best-scoring
 * result. The rest of that line is stored for later turns and the search time is appended to
 * timings. run lets think execute on a thread.
 */
package app.chess.ai;

import app.util.AdTimer;
import app.util.Counter;
import app.util.GameClock;
import app.util.ScoreRecord;
import app.chess.rules.Rules;
import app.chess.core.AbstractPlayer;
import app.chess.core.MoveRecord;
import app.chess.core.PieceColor;
import app.chess.engine.Move;
import app.chess.engine.MoveLine;
import app.chess.engine.MoveSearch;
import app.chess.engine.Player2;
import app.chess.engine.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ComputerPlayer extends AbstractPlayer implements Runnable {
    public MoveSearch moveSearch = null;
    public Player2 game = null;

    public ComputerPlayer(int depth) {
        this.depth = depth;
        // The search gets this player as its brain, which think requires to be non-null and reads
        // the game from.
        this.moveSearch = new MoveSearch(this);
    }

    /**
     * Moves still to be played from the last chosen line; each turn takes its head until the list
     * is empty.
     */
    public MoveLine tree = new MoveLine();
    public List<ScoreRecord> timings = new ArrayList<>();



    public void think() throws Exception {
        clock = GameClock.now();

        AdTimer.sleep(1000L);

        // A game reset drops the stored line so moves from the earlier position are not replayed.
        if(game.reset) {
            game.reset = false;
            tree = new MoveLine();
        }

        // Plays the next move of the stored line without searching.
        if(tree.moves.size() > 0 && !game.reset) {
            // The head is removed before it is played, so the next call continues with the
            // following move.
            MoveRecord move = tree.moves.get(0);
            tree.moves.remove(0);
            update();
            game.match.makeMove(move.from, move.to);
            return;
        }

        List<Move> moves = game.match.moves;

        if(moves.size() > 0) {
            MoveRecord move = moves.get(0);

            // With exactly one legal move the search is skipped and that move is played.
            if(moves.size() > 1) {
                GameClock start = GameClock.now();

                int searchDepth = depth;
                if(searchDepth < 1) throw new Exception("Depth cannot be less then 1");

                MoveSearch search = moveSearch;
                ComputerPlayer brain = search.brain;
                if(brain == null) throw new Exception("Brain cannot be null.");

                if(searchDepth <= 0) throw new Exception("Depth should be > 0");

                Player2 player = brain.game;
                PieceColor color = player.color;
                Rules rules = player.match.rules;

                List<MoveLine> lines = search.lines;
                // Lines already prepared on the search are used as the root; otherwise the rules
                // generate them for this colour.
                if(lines == null) {
                    lines = rules.generateLines(color);
                }

                SearchResult sr;
                if(lines.size() == 0) {
                    sr = new SearchResult();
                } else {
                    int count = lines.size();
                    int timeLimit = search.timeLimit;
                    Counter timer = new Counter();
                    timer.reset(0L);
                    // sr doubles as alpha: it starts at MIN_VALUE and is replaced by each better
                    // result, so later lines are searched with a narrower window against a fixed
                    // beta of MAX_VALUE.
                    sr = new SearchResult(null, Integer.MIN_VALUE);
                    SearchResult beta = new SearchResult(null, Integer.MAX_VALUE);
                    int done = 0;

                    for(MoveLine line : lines) {
                        // Each line is played, scored, searched from the opponent's side one ply
                        // shallower and undone, so the board is back at the root before the next
                        // line.
                        rules.replayLine(line);
                        int score = rules.score(color, 0);
                        SearchResult node = new SearchResult(new SearchResult(), line, score);
                        int childDepth = searchDepth - 1;
                        SearchResult result = search.alphaBeta(node, childDepth, color.opposite(), sr, beta, 1);
                        rules.undoLine(line);

                        // Only results carrying a line and a strictly higher score replace the
                        // best, so on ties the earliest line wins.
                        if((result.moveLine != null || result.fallbackLine != null) && sr.score < result.score) {
                            sr = result;
                        }

                        // Lower the depth for the remaining lines when a third or two thirds of them used up too much of the time limit
                        if(count >= 3 && searchDepth > 3 && timeLimit > 0) {
                            done++;
                            int third = count / 3;
                            // During the checks the timer is marked paused with its elapsed time
                            // saved, and afterwards it is reset to that saved time.
                            if(!timer.paused) {
                                timer.snapshot = timer.elapsed();
                                timer.paused = true;
                            }
                            if(done != third || (int) timer.elapsed().millis <= timeLimit / 3) {
                                int twoThirds = third * 2;
                                if(done == twoThirds && (int) timer.elapsed().millis > timeLimit * 2 / 3 || done > twoThirds && (int) timer.elapsed().millis > timeLimit) {
                                    searchDepth = childDepth;
                                }
                            } else {
                                searchDepth = childDepth;
                            }
                            if(timer.paused) {
                                timer.reset(timer.snapshot.millis);
                                timer.paused = false;
                            }
                        }
                    }
                }

                MoveLine best;
                // moveLine is preferred; fallbackLine is used only when it is null.
                if(sr.moveLine == null) {
                    best = sr.fallbackLine;
                } else {
                    best = sr.moveLine;
                }

                if(best == null) throw new Exception("Best root cannot be null.");


                timings.add(new ScoreRecord(GameClock.now().millis() - start.millis()));

                move = best.moves.get(0);

                // For a line of several moves, such as a capture chain, the rest is kept in tree
                // and played on the following turns without searching. tree and best are the same
                // object, so removing the head changes best too.
                if(best.moves.size() > 1) {
                    tree = best;
                    tree.moves.remove(0);
                }

                if(move == null) throw new Exception("null");
            }

            update();
            game.match.makeMove(move.from, move.to);
        }
    }

    @Override
    public void run() {
        try {
            this.think();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
