// Stand-in for the Logger library's log adapter (not served): decides whether a line is logged.
package unnamed;

public abstract class ResultFilter {

    public abstract boolean filter(int statusCode, String requestData);
}
