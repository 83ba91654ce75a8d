/*
 * Event payload holding one on/off state fixed at construction.
 */
package mb.tianxundai.com.toptoken.android.event;

/**
 * 开关事件对象
 */
public class SwitchEvent {
    private boolean on;

    public SwitchEvent(boolean on) {
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }
}
