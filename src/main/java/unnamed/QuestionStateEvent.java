/*
 * Mutable event filled through setters: the question's id, its favorite and uncertain marks, and
 * its order. Until a setter runs, each field keeps its Java default: null, false or 0.
 */
package unnamed;

/**
 * Posted when a question is shown: its id, order and marks.
 */
public class QuestionStateEvent {
    private String questionId;
    private boolean favorite;
    private boolean uncertain;
    private int order;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isUncertain() {
        return uncertain;
    }

    public void setUncertain(boolean uncertain) {
        this.uncertain = uncertain;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
