package unnamed;

/**
 * Tells the shown question its marks after they were changed on the toolbar.
 */
public class QuestionFavoriteEvent {
    private final boolean favorite;
    private final boolean uncertain;

    public QuestionFavoriteEvent(boolean favorite, boolean uncertain) {
        this.favorite = favorite;
        this.uncertain = uncertain;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isUncertain() {
        return uncertain;
    }
}
