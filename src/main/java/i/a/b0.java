/*
 * Lets Retrofit interface methods return b0<T>: the factory answers only for b0 types, rebuilds
 * the type as Observable<T>, takes RxJava2CallAdapterFactory's adapter for that, and wraps each
 * Observable it makes in a new b0. Subscribing to a b0 hands the observer straight to that
 * Observable, so emissions, errors and threading are the adapter's; a non-2xx reply arrives as its
 * HttpException.
 */
package i.a;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** The Observable that VodApi returns, handing each subscriber to the one it wraps. */
public final class b0<T> extends Observable<T> {

    private final Observable<T> source;

    b0(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** Adapts b0 calls through the adapter RxJava2CallAdapterFactory has for Observable. */
    public static CallAdapter.Factory callAdapterFactory() {
        CallAdapter.Factory rx = RxJava2CallAdapterFactory.create();
        return new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
                // Null tells Retrofit to try the next registered factory.
                if (getRawType(type) != b0.class) {
                    return null;
                }
                // b0<Foo> becomes Observable<Foo>; a raw b0 fails the ParameterizedType cast.
                Type observable = TypeToken.getParameterized(Observable.class,
                        getParameterUpperBound(0, (ParameterizedType) type)).getType();
                // create() adds no scheduler, so the call runs on the subscribing thread.
                @SuppressWarnings("unchecked")
                CallAdapter<Object, Observable<?>> adapter =
                        (CallAdapter<Object, Observable<?>>) rx.get(observable, annotations, retrofit);
                return new CallAdapter<Object, b0<?>>() {
                    @Override
                    public Type responseType() {
                        return adapter.responseType();
                    }

                    @Override
                    public b0<?> adapt(Call<Object> call) {
                        return new b0<>(adapter.adapt(call));
                    }
                };
            }
        };
    }
}
