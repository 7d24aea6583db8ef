// Stand-in for the app's own backend (not available): one endpoint.
package standin.server;

public interface Handler {
    /** Returns the whole response object (usually built with J.ok(...)); throw Fail for a logical error. */
    Object handle(Req r) throws Exception;
}
