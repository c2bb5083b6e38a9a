package unnamed;

/**
 * Posted when a system message is opened.
 */
public class MessageEvent {
}
