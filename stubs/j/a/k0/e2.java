package j.a.k0;

import j.a.j0.d;
import j.a.j0.g_2;
import j.a.j0.n_2;
import j.a.t_2;

import java.util.stream.Collector;
import java.util.stream.Stream;

/**
 * Stand-in for the shortened library's object stream: e_2 hands each call on to java.util.stream.Stream.
 */
public interface e2<T> {

    <R> e2<R> E(g_2<? super T, ? extends R> mapper);

    e2<T> b(n_2<? super T> predicate);

    t_2<T> c();

    <R> R f(Collector<? super T, ?, R> collector);

    void a(d<? super T> action);

    final class e_2<T> implements e2<T> {

        private final Stream<T> stream;

        public e_2(Stream<T> stream) {
            this.stream = stream;
        }

        @Override
        public <R> e2<R> E(g_2<? super T, ? extends R> mapper) {
            return new e_2<>(stream.map(mapper));
        }

        @Override
        public e2<T> b(n_2<? super T> predicate) {
            return new e_2<>(stream.filter(predicate));
        }

        @Override
        public t_2<T> c() {
            return t_2.h(stream.findFirst().orElse(null));
        }

        @Override
        public <R> R f(Collector<? super T, ?, R> collector) {
            return stream.collect(collector);
        }

        @Override
        public void a(d<? super T> action) {
            stream.forEach(action);
        }
    }
}
