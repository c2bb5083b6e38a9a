package unnamed;

import com.elvono.navigator.fragment.question.QuestionChildFragment;

/**
 * Shows the state of a sub-question's title audio on its play label and icon.
 */
public class TitleVoiceCallback extends VoicePlayCallback {
    public TitleVoiceCallback(QuestionChildFragment fragment) {
        super(QuestionChildFragment.getLeftVoiceText(fragment), QuestionChildFragment.getLeftVoiceIcon(fragment));
    }
}
