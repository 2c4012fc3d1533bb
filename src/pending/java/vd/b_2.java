package vd;

/**
 * Implementers must provide b() and everything inherited from d_2.
 */
public interface b_2 extends d_2 {
    void b();
}
