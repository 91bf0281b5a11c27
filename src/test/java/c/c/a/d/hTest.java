/*
 * "Builds an h from a kv whose a field holds an Ad, a ju whose getters return their own method
 * names or fixed objects and throw RemoteException for any name listed at construction. The tests
 * compare h's fields with what each getter returned: every value present when nothing fails, null
 * exactly for the failing calls otherwise, and g null when Ad reports a star value of -1.0."
 */
package c.c.a.d;

import static org.junit.Assert.*;

import android.os.RemoteException;
import c.c.b.a.a.p;
import c.c.b.a.a.s.c_2;
import c.c.b.a.e.a.ju;
import c.c.b.a.e.a.kv;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class hTest {
  /**
   * Distinct objects, so assertSame can tell the wrapped view and the controller apart from
   * anything else.
   */
  static final Object VIEW = new Object(), CONTROLLER = new Object();

  static class Ad implements ju {
    final List<String> failing;
    double stars = 4.5;
    Ad(String... failing) { this.failing = List.of(failing); }
    /**
     * Throws for a listed name and otherwise returns the name, so each string value shows which
     * getter produced it.
     */
    String v(String name) throws RemoteException {
      if (failing.contains(name)) throw new RemoteException(name);
      return name;
    }
    public String b() throws RemoteException { return v("b"); }
    public String e() throws RemoteException { return v("e"); }
    public String k() throws RemoteException { return v("k"); }
    public String h() throws RemoteException { return v("h"); }
    public double i() throws RemoteException { v("i"); return stars; }
    public String j() throws RemoteException { return v("j"); }
    public String l() throws RemoteException { return v("l"); }
    public IObjectWrapper J() throws RemoteException { v("J"); return ObjectWrapper.wrap(VIEW); }
    public Object m() throws RemoteException { v("m"); return CONTROLLER; }
  }

  final c_2 image = new c_2() {};
  final kv ad = new kv();

  h map(Ad remote) {
    ad.a = remote;
    // The same image is the only list element and also c_4, so d can be checked with assertSame.
    ad.b_4 = List.of(image);
    ad.c_4 = image;
    ad.d = new p();
    return new h(ad);
  }

  @Test
  public void copiesEveryValue() {
    h m = map(new Ad());
    assertArrayEquals(new Object[] {"b", "e", "k", "h", 4.5, "j", "l", VIEW},
        new Object[] {m.a, m.c_4, m.e, m.f, m.g, m.h, m.i, m.k});
    assertSame(ad.b_4, m.b_4);
    assertSame(image, m.d);
    assertSame(ad.d, m.j);
    assertSame(CONTROLLER, m.j.controller);
  }

  @Test
  public void failedCallsLeaveNullAndOthersCopied() {
    // The two Ads fail disjoint sets of getters, so between them every field is checked both
    // filled and null; a failing m leaves j.controller null.
    h m = map(new Ad("b", "i", "J", "m"));
    assertArrayEquals(new Object[] {null, "e", "k", "h", null, "j", "l", null, null},
        new Object[] {m.a, m.c_4, m.e, m.f, m.g, m.h, m.i, m.k, m.j.controller});
    m = map(new Ad("e", "k", "h", "j", "l"));
    assertArrayEquals(new Object[] {"b", null, null, null, 4.5, null, null, VIEW, CONTROLLER},
        new Object[] {m.a, m.c_4, m.e, m.f, m.g, m.h, m.i, m.k, m.j.controller});
  }

  @Test
  public void missingStarRatingIsNull() {
    Ad remote = new Ad();
    remote.stars = -1.0;
    assertNull(map(remote).g);
  }
}
