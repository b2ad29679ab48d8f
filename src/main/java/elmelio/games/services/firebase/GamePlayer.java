/*
 * Holds pid and name; the empty constructor leaves both null.
 */
package elmelio.games.services.firebase;

import g.b.c.k.k;

@k
public class GamePlayer {
    public String pid,name;

    public GamePlayer(){}

    public GamePlayer(String pid, String name){
        this.pid=pid;
        this.name=name;
    }
}
