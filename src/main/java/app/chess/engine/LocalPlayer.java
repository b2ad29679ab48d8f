package app.chess.engine;

import app.chess.ai.ComputerPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The computer on this device. On its turn it runs the ComputerPlayer on a worker thread, which
 * holds the board while it thinks; the move it makes is carried out on the UI thread by the match.
 */
public class LocalPlayer extends Player2 {
    public ComputerPlayer computerPlayer;

    public LocalPlayer(ComputerPlayer computerPlayer) {
        this.computerPlayer = computerPlayer;
        computerPlayer.game = this;
        isHuman = false;
    }

    @Override
    public void proceed() {
        super.proceed();
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (match.position) {
                    computerPlayer.moveSearch.lines = legalLines();
                    computerPlayer.run();
                }
            }
        }).start();
    }

    /**
     * The lines that start with one of the match's legal steps, so that in the middle of a capture
     * chain only the moving piece's continuations are searched.
     */
    public List<MoveLine> legalLines() {
        List<MoveLine> lines = new ArrayList<>();
        for (MoveLine line : match.rules.generateLines(color))
            if (match.rules.findMove(match.moves, line.moves.get(0).from, line.moves.get(0).to) != null) lines.add(line);
        return lines;
    }
}
