// Stand-in for the RxHttp library's request interface: b(type) reads the JSON answer into type.
package k.f.i;

import com.rxjava.rxlife.f_2;

public interface t {

    <T> f_2<T> b(Class<T> type);
}
