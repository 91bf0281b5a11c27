package app.data;

/**
 * Database callback whose hook does nothing.
 */

public class ItemDatabaseCallback extends b.q.k.b_2 {
    @Override
    public void a(b.s.a.b_2 db) {
    }
}
