/*
 * Holds a note's title and content under a group id, with an optional parent id. Each constructor
 * first resets groupId, title and content to their defaults, then overwrites them with its own
 * arguments.
 */
package unnamed;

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

    public NoteRecord(long parentId, long groupId, String title, String content) {
        this.groupId = 0L;
        this.title = "";
        this.content = "";
        this.parentId = parentId;
        this.groupId = groupId;
        this.title = title;
        this.content = content;
    }

    /**
     * parentId is not assigned here, so it stays at the long default of 0.
     */
    public NoteRecord(long groupId, String title, String content) {
        this.groupId = 0L;
        this.title = "";
        this.content = "";
        this.groupId = groupId;
        this.title = title;
        this.content = content;
    }

    public long getParentId() {
        return this.parentId;
    }

    /**
     * Boxes the primitive field into a Long, so the result is never null.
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
