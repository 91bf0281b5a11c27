/*
 * Callback that a registry calls with each new, non-null state.
 */
package app.listener;

import android.support.annotation.NonNull;

public interface StateUpdateListener<StateT> {

  void onStateChanged(@NonNull StateT state);

}
