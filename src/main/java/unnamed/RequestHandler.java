/*
 * An empty subinterface, so anything that implements it is a NetworkCallbacks.RequestCallback.
 */
package unnamed;

/** Holds the name the start screen uses for the request callback of {@link NetworkCallbacks}. */
public class RequestHandler {

	public interface RequestCallback extends NetworkCallbacks.RequestCallback {
	}
}
