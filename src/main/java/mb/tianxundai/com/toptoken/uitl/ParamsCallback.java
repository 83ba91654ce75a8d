package mb.tianxundai.com.toptoken.uitl;

/**
 * Receives what a screen opened by jump() passed to setResponse(), or null when it set none.
 */
public interface ParamsCallback {
    void onParams(ParamMap extras);
}
