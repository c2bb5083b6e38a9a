/*
 * Turns a sub-question's option list into display beans and keeps the shared answer card's tallies
 * current. buildOptions reads QuestionState.deferAnalysis and reviewTag to decide whether an
 * answer is revealed or only shown as chosen. markAnswered writes into QuestionState.scantron. It
 * does nothing unless a card with groups has been set there first.
 */
package unnamed;

import com.elvono.navigator.R;
import com.elvono.navigator.bean.OptionBean;
import com.elvono.navigator.bean.QuestionDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of a sub-question of the paper, styled by the answer given, and the answer card's
 * record of each answer.
 */
public class QuestionOptionUtils {
    /**
     * A letter's position in LETTERS indexes both PLAIN and CHOSEN. For example, "C" is index 2,
     * which selects the third plain icon or the third blue icon.
     */
    private static final String LETTERS = "ABCD";
    private static final int[] PLAIN = {R.mipmap.a_a, R.mipmap.b_b, R.mipmap.c_c, R.mipmap.d_d};
    private static final int[] CHOSEN = {R.mipmap.blue_a, R.mipmap.blue_b, R.mipmap.blue_c, R.mipmap.blue_d};

    /**
     * Unanswered options are plain. An answer is shown blue while answers stay open
     * (QuestionState.deferAnalysis, before review); else the right option is green and a wrong
     * pick red.
     */
    public static List<OptionBean> buildOptions(QuestionDataBean.DataBean.QuestionBean.ChildrenQuestionListBean bean) {
        List<OptionBean> list = new ArrayList<>();
        String user = bean.getUserAnswer();
        boolean answered = !CacheUtils.isEmpty(user);
        // reveal is false when there is no answer. It is also false when answers stay open and no
        // review tag is set. Example: deferAnalysis true, reviewTag empty, user answer "B" gives
        // answered true and reveal false, so B shows blue.
        boolean reveal = answered && !(QuestionState.deferAnalysis && CacheUtils.isEmpty(QuestionState.reviewTag));
        for (QuestionDataBean.DataBean.QuestionBean.ChildrenQuestionListBean.OptionListBean item : bean.getOptionList()) {
            OptionBean option = new OptionBean();
            String letter = item.getOption();
            // A letter outside A to D gives indexOf -1, which is clamped to 0, so that option
            // borrows the A icons.
            int index = Math.max(0, LETTERS.indexOf(letter));
            option.setOption(letter);
            option.setOptionContent(item.getOptionName());
            // A null picture list becomes an empty list, so the bean never holds null pictures.
            option.setOptionPicUrls(item.getPic() == null ? new ArrayList<>() : item.getPic());
            option.setOptionTranslation(item.getTranslate());
            option.setImageId(PLAIN[index]);
            option.setTextColorId(R.color.color_black);
            // Branch order matters: when the user picked the right letter, this first branch wins
            // and the option shows green, not red.
            if (reveal && letter.equals(bean.getAnswer())) {
                option.setImageId(R.mipmap.right);
                option.setTextColorId(R.color.color_6DC9B4);
            } else if (reveal && letter.equals(user)) {
                option.setImageId(R.mipmap.error);
                option.setTextColorId(R.color.color_red);
            } else if (answered && !reveal && letter.equals(user)) {
                option.setImageId(CHOSEN[index]);
                option.setTextColorId(R.color.color_blue);
            }
            list.add(option);
        }
        return list;
    }

    /** Marks the question done on the answer card, right or wrong, and recounts the card. */
    public static void markAnswered(String qid, String userAnswer, String answer) {
        QuestionDataBean.DataBean.QuestionScantronBean card = QuestionState.scantron;
        if (card == null || card.getQuestionScantronVOS() == null) {
            return;
        }
        int done = 0, right = 0, wrong = 0, undo = 0;
        for (QuestionDataBean.DataBean.QuestionScantronBean.QuestionScantronVOSBean group : card.getQuestionScantronVOS()) {
            for (QuestionDataBean.DataBean.QuestionScantronBean.QuestionScantronVOSBean.QuestionDetailBean d : group.getQuestionDetail()) {
                // Every entry is counted, not just the matched one, so all four totals are rebuilt
                // on each call. A qid that matches nothing still recounts.
                if (d.getQuestionId().equals(qid)) {
                    d.done = true;
                    d.undo = false;
                    // Exact string equality: "AB" against "BA" counts as wrong.
                    d.signTrue = userAnswer.equals(answer);
                    d.signFalse = !d.signTrue;
                }
                done += d.done ? 1 : 0;
                right += d.signTrue ? 1 : 0;
                wrong += d.signFalse ? 1 : 0;
                // undo counts the entries not done, so done plus undo always equals the number of
                // entries on the card.
                undo += d.done ? 0 : 1;
            }
        }
        card.setDoneNum(done);
        card.setTrueNum(right);
        card.setFalseNum(wrong);
        card.setUndoNum(undo);
    }
}
