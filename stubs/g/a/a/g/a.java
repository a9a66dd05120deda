// Stand-in for the RxJava library's Observer: f(value) delivers, a() completes, onError(e) fails.
package g.a.a.g;

public interface a<T> {

    void a();

    void f(T value);

    void onError(Throwable e);
}
