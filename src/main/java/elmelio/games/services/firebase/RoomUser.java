/*
 * Holds a login name and an ELO that starts at 1200.
 */
package elmelio.games.services.firebase;

import g.b.c.k.k;

@k
public class RoomUser {
    public String loginName="";
    public Float ELO = 1200.0f;

    public RoomUser(String loginName){
        this.loginName=loginName;
    }
}
