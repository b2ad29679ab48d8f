package app.games.data;

/**
 * The "load current player" call that LoginManager hands to the players client.
 */
public class LoadCurrentPlayerCall {
}
