package b.x.q.p.m;

public interface a_2 {
}
