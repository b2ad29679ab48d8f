/*
 * Holds public fields ref, pid, pn and el; constructors fill pid and pn, optionally ref, never el.
 */
package elmelio.games.services.firebase;

import g.b.c.k.k;

@k
public class Challenge {
    public String ref,pid,pn;
    public Integer el;

    public Challenge(){}

    public Challenge(String pid, String pn){
        this.pid=pid;
        this.pn=pn;
    }

    public Challenge(String pid, String pn, String ref){
        this.ref=ref;
        this.pid=pid;
        this.pn=pn;
    }
}
