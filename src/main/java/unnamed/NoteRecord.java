package unnamed;

/**
 * Title and content default to empty strings and groupId to 0.
 */
public class NoteRecord {
    private String content;
    private long groupId;
    private long parentId;
    private String title;

    public NoteRecord() {
        this.groupId = 0L;
        this.title = "";
        this.content = "";
    }

    public NoteRecord(long j, long j2, String str, String str2) {
        this.groupId = 0L;
        this.title = "";
        this.content = "";
        this.parentId = j;
        this.groupId = j2;
        this.title = str;
        this.content = str2;
    }

    /**
     * Leaves parentId at 0.
     */
    public NoteRecord(long j, String str, String str2) {
        this.groupId = 0L;
        this.title = "";
        this.content = "";
        this.groupId = j;
        this.title = str;
        this.content = str2;
    }

    public long getParentId() {
        return this.parentId;
    }

    /**
     * Boxes the primitive field, so this is never null.
     */
    public Long getGroupId() {
        return this.groupId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }
}
