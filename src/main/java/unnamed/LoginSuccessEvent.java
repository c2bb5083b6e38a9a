package unnamed;

/**
 * Posted when a login succeeds.
 */
public class LoginSuccessEvent {
}
