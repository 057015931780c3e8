package app.callback;

/**
 * The callback of one request of a screen that reads every reply under one mode field: runs
 * setMode before handing the reply on, so the reply is read under the mode of the request it
 * answers, whatever request was sent meanwhile.
 */
public final class ModeCallback implements ResponseCallback {
    public final Runnable setMode;
    public final ResponseCallback screen;

    public ModeCallback(Runnable setMode, ResponseCallback screen) {
        this.setMode = setMode;
        this.screen = screen;
    }

    @Override
    public void onSuccess(String result) {
        setMode.run();
        screen.onSuccess(result);
    }

    @Override
    public void onFailure(String message) {
        setMode.run();
        screen.onFailure(message);
    }
}
