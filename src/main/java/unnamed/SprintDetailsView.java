/*
 * View contract that receives sprint details plus a boolean refresh flag.
 */
package unnamed;

import com.elvono.navigator.bean.SprintDetailsBean;

public interface SprintDetailsView extends ResultListener {
    void showSprintDetails(SprintDetailsBean sprintDetailsBean,boolean refresh);
}
