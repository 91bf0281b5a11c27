// Stand-in for Google Mobile Ads' VideoController (ad service, not served): keeps the controller handed to it.
package c.c.b.a.a;

public class p {
  public Object controller;

  public void b(Object controller) {
    this.controller = controller;
  }
}
