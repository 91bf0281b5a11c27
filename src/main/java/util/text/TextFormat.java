/*
 * Static helpers that join strings and numbers, append to a caller's StringBuilder, wrap a binder
 * read from a Parcel and describe a RecyclerView. The class holds no state, so the methods are
 * independent.
 */
package util.text;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

public class TextFormat {
    /**
     * fromHigh acts as a multiplier: n=5, fromLow=2, fromHigh=3, toLow=1 gives (5-2)*3+1 = 10.
     */
    public static float mapValue(float n, float fromLow, float fromHigh, float toLow) {
        return (n - fromLow) * fromHigh + toLow;
    }
    public static int sumInts(int p1, int p2, int p3, int p4) {
        // Plain int addition, which wraps on overflow: Integer.MAX_VALUE + 1 gives
        // Integer.MIN_VALUE.
        return p1 + p2 + p3 + p4;
    }
    public static String concatThree(String lead, String mid, String tail) {
        return lead + mid + tail;
    }
    /**
     * Changes the caller's builder and returns its whole contents: with sb holding "x",
     * appendTwo(sb, "a", "b") returns "xab" and sb keeps it.
     */
    public static String appendTwo(StringBuilder sb, String p1, String p2) {
        sb.append(p1);
        sb.append(p2);
        return sb.toString();
    }
    public static String appendThree(StringBuilder sb, String p1, String p2, String p3) {
        sb.append(p1); sb.append(p2); sb.append(p3); return sb.toString();
    }
    public static String appendFour(StringBuilder sb, String p1, String p2, String p3, String p4) {
        sb.append(p1); sb.append(p2); sb.append(p3); sb.append(p4);
        return sb.toString();
    }
    public static StringBuilder newSizedBuilder(int size, String p1, int n2, String p2, int n3) {
        // size only sets the starting capacity, so longer text still fits; (16, "w=", 3, ",h=", 4)
        // gives "w=3,h=4".
        return new StringBuilder(size).append(p1).append(n2).append(p2).append(n3);
    }
    public static StringBuilder newBuilderWith(String prefix) {
        return new StringBuilder().append(prefix);
    }
    public static void appendWithLong(StringBuilder sb, String p1, long m, String p2) {
        sb.append(p1); sb.append(m); sb.append(p2);
    }
    /**
     * Like appendFour but returns nothing; read sb afterwards.
     */
    public static void appendFourInto(StringBuilder sb, String p1, String p2, String p3, String p4) {
        sb.append(p1); sb.append(p2); sb.append(p3); sb.append(p4);
    }
    public static RemoteException logRemoteException(String msg, Throwable t) {
        // Hands msg and t to b.t.a_2.I2, then returns a new RemoteException that carries neither,
        // for the caller to throw.
        b.t.a_2.I2(msg, t);
        return new RemoteException();
    }
    public static IObjectWrapper readBinderAndRecycle(Parcel parcel) {
        // asInterface returns null for a null binder; the parcel is recycled before returning, so
        // the caller must not use it afterwards.
        IObjectWrapper binder = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return binder;
    }
    public static String buildSized(int capacity, String p1, int n2) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(p1);
        sb.append(n2);
        return sb.toString();
    }
    public static String buildSizedFive(int capacity, String p1, int n2, String p2, int n3) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(p1);
        sb.append(n2);
        sb.append(p2);
        sb.append(n3);
        return sb.toString();
    }
    public static String buildSizedWithLong(int capacity, String p1, long num, String p2) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(p1);
        sb.append(num);
        sb.append(p2);
        return sb.toString();
    }
    public static String appendViewText(RecyclerView rv, StringBuilder sb) {
        // Built by string concatenation, so a missing adapter or layout manager shows as "null".
        sb.append(" " + rv + ", adapter:" + rv.getAdapter() + ", layout:" + rv.getLayoutManager() + ", context:" + rv.getContext());
        return sb.toString();
    }
    public static String concatWithObject(String title, Fragment fragment, String tail) {
        return title + fragment + tail;
    }
    public static String concatTwo(String lead, String tail) {
        return lead + tail;
    }
}
