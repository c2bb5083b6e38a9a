package unnamed;

/**
 * Posted when a sub-problem of a sprint question is answered: its index and the parent question.
 */
public class SprintSelectEvent {
    private final int index;
    private final long parentId;

    public SprintSelectEvent(int index, long parentId) {
        this.index = index;
        this.parentId = parentId;
    }

    public int getIndex() {
        return index;
    }

    public long getParentId() {
        return parentId;
    }
}
