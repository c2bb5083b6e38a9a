package unnamed;

/**
 * Posted before a player starts, so that the other players stop.
 */
public class StopVoiceEvent {
}
