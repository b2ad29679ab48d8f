package app.game.base;

public interface BoardMarker {
}
