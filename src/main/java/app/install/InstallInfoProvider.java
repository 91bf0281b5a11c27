/*
 * Builds a tag from the process UID and PID through TextFormat.newSizedBuilder once, when the
 * class loads; the constructor reads the given context's package name and stores nothing.
 */
package app.install;

import android.content.Context;

import util.text.TextFormat;

public final class InstallInfoProvider {
  // Builds a process-tagged prefix; the result is not kept.
  static {
    String tag = TextFormat.newSizedBuilder(
        39, "UID: [", android.os.Process.myUid(),
        "]  PID: [", android.os.Process.myPid())
        .append("] ").toString();
    tag.concat("SplitInstallInfoProvider");
  }

  public InstallInfoProvider(Context appContext) {
    appContext.getPackageName();

  }

}
