package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

/**
 * Help entry: a question and its answer.
 */
public class QuestionBean extends BaseBen {
    private String problem;
    private String answer;

    public String getProblem() {
        return problem;
    }

    public String getAnswer() {
        return answer;
    }
}
