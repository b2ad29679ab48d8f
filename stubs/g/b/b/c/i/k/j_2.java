// Stand-in for Play services' PendingResult-to-Task bridge (obfuscated g.b.b.c.i.k.j_2): a
// successful result (status 0, or 4004 for a conflict) goes through the first ResultMapper given;
// otherwise the first StatusMapper turns the status into the task's failure.
package g.b.b.c.i.k;

import app.play.services.sdk.common.api.ApiResult;
import app.play.services.sdk.common.api.Result;
import app.play.services.sdk.common.internal.ResultMapper;
import app.play.services.sdk.games.status.StatusMapper;
import g.b.b.c.m.i_2;

public class j_2 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static i_2 a(PendingResult pending, Object... converters) {
        Result result = pending.result;
        int code = result.getStatus().getStatusCode();
        if (code == 0 || code == 4004)
            for (Object c : converters)
                if (c instanceof ResultMapper) {
                    Object value = ((ResultMapper) c).map(result);
                    if (value != null)
                        return i_2.forResult(value);
                    break;
                }
        for (Object c : converters)
            if (c instanceof StatusMapper)
                return i_2.forException(((StatusMapper) c).map(result.getStatus(), result));
        return i_2.forException(new ApiResult(result.getStatus()));
    }
}
