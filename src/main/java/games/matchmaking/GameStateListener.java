package games.matchmaking;

/**
 * Listens to the children of one database node until detached; subclasses take the child events
 * they need (added a(snapshot, previous), changed b(snapshot, previous), removed a(snapshot)).
 */
public abstract class GameStateListener implements g.b.c.k.c {
    public g.b.c.k.f_2 ref;

    public void attach(g.b.c.k.f_2 ref) {
        this.ref = ref;
        ref.a(this);
    }

    public void detach() {
        if (ref != null) {
            ref.b(this);
            ref = null;
        }
    }

    @Override
    public void b(g.b.c.k.a snapshot, String previousChildName) {
    }

    @Override
    public void a(g.b.c.k.a snapshot) {
    }

    @Override
    public void a(g.b.c.k.b error) {
    }
}
