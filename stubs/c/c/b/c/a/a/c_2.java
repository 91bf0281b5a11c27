// Stand-in for Play Core 1.x's AppUpdateOptions (app store, not served).
package c.c.b.c.a.a;

public class c_2 {
  // 0 flexible, 1 immediate
  public final int updateType;

  public c_2(int updateType) {
    this.updateType = updateType;
  }

  public static c_2 c(int updateType) {
    return new c_2(updateType);
  }
}
