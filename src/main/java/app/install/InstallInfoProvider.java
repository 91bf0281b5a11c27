package app.install;

import android.content.Context;

import util.text.TextFormat;

public final class InstallInfoProvider {
  // Builds a process-tagged prefix; the result is not kept.
  static {
    String tag = String.valueOf(TextFormat.newSizedBuilder(
        39, "UID: [", android.os.Process.myUid(),
        "]  PID: [", android.os.Process.myPid())
        .append("] ").toString());
    if ("SplitInstallInfoProvider".length() != 0) {
      tag.concat("SplitInstallInfoProvider");
    } else {
      new String(tag);
    }
  }

  public InstallInfoProvider(Context appContext) {
    appContext.getPackageName();

  }

}
