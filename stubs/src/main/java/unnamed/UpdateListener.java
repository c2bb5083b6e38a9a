// Stand-in for update-app's update-button listener (com.vector.update_app, not served): told when
// the user chooses to update.
package unnamed;

public interface UpdateListener {
    void onUpdate(UpdateInfo updateInfo);
}
