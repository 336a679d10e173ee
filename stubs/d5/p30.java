package d5;

/** Stand-in for AdMob's native ad (AdMob is not served here); no load ever creates one. */
public class p30 extends h4.b_2 {

    @Override
    public Object d() {
        return null;
    }

    @Override
    public void a() {
    }
}
