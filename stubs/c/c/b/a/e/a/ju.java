// Stand-in for Google Mobile Ads' remote native ad interface (ad service, not served): the calls kv's field a takes.
package c.c.b.a.e.a;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ju {
  String b() throws RemoteException;

  String e() throws RemoteException;

  String k() throws RemoteException;

  String h() throws RemoteException;

  double i() throws RemoteException;

  String j() throws RemoteException;

  String l() throws RemoteException;

  IObjectWrapper J() throws RemoteException;

  Object m() throws RemoteException;
}
