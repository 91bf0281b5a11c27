/*
 * Checks two TextFormat helpers: appendViewText writes a description of a RecyclerView onto a
 * given builder, and readBinderAndRecycle reads a binder back from a Parcel.
 */
package util.text;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Parcel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.dynamic.ObjectWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextFormatTest {
  @Test
  public void appendViewTextDescribesTheRecyclerView() {
    Context context = RuntimeEnvironment.getApplication();
    RecyclerView rv = new RecyclerView(context);
    LinearLayoutManager layout = new LinearLayoutManager(context);
    rv.setLayoutManager(layout);
    StringBuilder sb = new StringBuilder("rv:");
    // Expected: the builder's prefix, a space, then the view's, layout manager's and context's own
    // toString values; with no adapter set, the adapter reads null.
    String expected = "rv: " + rv + ", adapter:null, layout:" + layout + ", context:" + context;
    assertEquals(expected, TextFormat.appendViewText(rv, sb));
    // The text is both returned and left in the builder that was passed in.
    assertEquals(expected, sb.toString());
  }

  @Test
  public void readBinderAndRecycleGivesTheWrapper() {
    Object x = new Object();
    Parcel parcel = Parcel.obtain();
    parcel.writeStrongBinder(ObjectWrapper.wrap(x).asBinder());
    // Writing moves the parcel's position, so it is reset to 0 before reading; unwrap must then
    // give back the very object that was wrapped.
    parcel.setDataPosition(0);
    assertSame(x, ObjectWrapper.unwrap(TextFormat.readBinderAndRecycle(parcel)));
  }
}
