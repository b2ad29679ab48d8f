package elmelio.ui.games;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.game.base.ComposeCallbackHandler;
import app.game.base.EditTool;
import app.game.base.SavedGamesStore;
import app.gothic.GothicSettings;
import elmelio.checkers.gothic.R;

/**
 * Composes a starting position with the settings' edit tool. The mode buttons pick what a tap
 * does; OK stores the position as the composed game, which the main screen then offers to play.
 */
public class ComposeBoardActivity extends Activity {
    public SavedGamesStore settings;
    public EditTool editTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compose_board);
        settings = new GothicSettings(this);
        editTool = settings.editTool;
        editTool.selection = new ComposeCallbackHandler(this);
        ((FrameLayout) findViewById(R.id.composeBoard)).addView(editTool.createView(this));
    }

    public void btnComposeMove_Click(View v) {
        editTool.mode = EditTool.EditMode.Move;
    }

    public void btnComposeCopy_Click(View v) {
        editTool.mode = EditTool.EditMode.Copy;
    }

    public void btnComposeRemove_Click(View v) {
        editTool.mode = EditTool.EditMode.Remove;
    }

    public void btnComposeReset_Click(View v) {
        editTool.init(this);
    }

    public void btnComposeOk_Click(View v) {
        settings.saveComposedGame(editTool.createSavedGame());
        finish();
    }
}
