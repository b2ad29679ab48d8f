/*
 * Declares one accessor that returns participants as an ArrayList.
 */
package games.multiplayer;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public interface ParticipantsHolder {
    ArrayList<Participant> getParticipants();
}
