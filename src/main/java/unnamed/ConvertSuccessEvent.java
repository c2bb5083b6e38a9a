package unnamed;

/**
 * Posted when a discount code has been exchanged for a coupon.
 */
public class ConvertSuccessEvent {
}
