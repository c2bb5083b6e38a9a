/*
 * View callback receiving an action's result text and the title naming that action.
 */
package unnamed;

public interface QuestionActionView extends ResultListener {
    void showActionResult(String msg,String actionName);
}
