// Stand-in for the app's own backend (not available): a logical failure, answered as {"code":"1","msg":msg}.
package standin.server;

public class Fail extends RuntimeException {
    public final Object data;

    public Fail(String msg) {
        this(msg, null);
    }

    /** data: an optional "data" value still sent with the failure (some callers dereference it). */
    public Fail(String msg, Object data) {
        super(msg);
        this.data = data;
    }
}
