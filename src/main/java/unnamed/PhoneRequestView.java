package unnamed;

/**
 * Gets the raw reply and its tag on success. Other outcomes come through the ResultListener
 * methods it inherits.
 */
public interface PhoneRequestView extends ResultListener {
    void onRequestSuccess(String response, String requestType);
}
