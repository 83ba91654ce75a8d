/*
 * Event payload holding one enabled state that is fixed when the event is created.
 */
package mb.tianxundai.com.toptoken.android.event;

/**
 * 切换状态Event对象
 */
public class ToggleEvent {
    private boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
