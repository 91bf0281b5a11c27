package app.ext.split.core.common.shared;

/**
 * The source of the states a BroadcastListenerRegistry hands on; nothing is called on it.
 */

public class StateSource {
}
