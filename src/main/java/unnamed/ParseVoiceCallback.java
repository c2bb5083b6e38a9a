package unnamed;

import com.elvono.navigator.fragment.question.QuestionChildFragment;

/**
 * Shows the state of the recording played from the bottom player of a sub-question.
 */
public class ParseVoiceCallback extends VoicePlayCallback {
    public ParseVoiceCallback(QuestionChildFragment fragment) {
        super(fragment.tvSpeak, fragment.ivSpeak);
    }
}
