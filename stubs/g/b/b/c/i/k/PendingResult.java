// Stand-in for Play services' PendingResult: a call's Result, here already available.
package g.b.b.c.i.k;

import app.play.services.sdk.common.api.Result;

public class PendingResult<R extends Result> {
    public final R result;

    public PendingResult(R result) {
        this.result = result;
    }
}
