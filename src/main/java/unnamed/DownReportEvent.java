package unnamed;

/**
 * Posted when the training report is to be fetched again.
 */
public class DownReportEvent {
}
