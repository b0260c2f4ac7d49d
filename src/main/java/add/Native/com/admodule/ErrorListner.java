package add.Native.com.admodule;

/**
 * Receives the outcome of one AddShow call, always on the main thread.
 */
public interface ErrorListner {
    void onLoaded(String response);

    void onFailed(String error);
}
