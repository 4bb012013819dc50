package net.minecraftforge.fml.common.eventhandler;

/** Stand-in for Forge's Event: the base of everything posted on an EventBus; here every event may be canceled. */
public class Event {
    private boolean canceled;
    private Result result = Result.DEFAULT;

    public Event() {
    }

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean canceled) { this.canceled = canceled; }

    public Result getResult() { return result; }

    public void setResult(Result result) { this.result = result; }

    public enum Result {
        DENY, DEFAULT, ALLOW
    }
}
