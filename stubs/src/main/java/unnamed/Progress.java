// Stand-in for OkGo's download progress (not served).
package unnamed;

public class Progress {

    public float fraction;
    public long totalSize;
    public long currentSize;
}
