/*
 * Checks promise chaining through blocking get: values passed along then, rejections skipping to
 * _catch, a then step that throws, a timeout, and race with one rejected promise. A resolver that
 * sleeps before answering ensures each chain is attached while still pending.
 */
package cn.selvifen.promise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.concurrent.TimeoutException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(30)
class PromiseTest {

	/** Resolves (or rejects) after a short delay, so the chain is attached while it is pending. */
	private static <T> Promise<T> later(T value, Exception error) {
		// The resolver lambda may throw, so Thread.sleep needs no try block here.
		return new Promise<T>("test", (resolve, reject) -> {
			Thread.sleep(100);
			if (error == null) {
				resolve.execute(value);
			} else {
				reject.execute(error);
			}
		});
	}

	@Test
	void thenStepsReceiveThePreviousValue() throws Exception {
		// The steps run in order: 2 * 3 = 6, then 6 + 1 = 7.
		Promise<Integer> p = later(2, null).then(v -> (Integer) v * 3).then(v -> (Integer) v + 1);
		assertEquals(7, p.get());
	}

	@Test
	void rejectionSkipsThenUntilCatchWhoseResultGoesOn() throws Exception {
		// The rejection skips the first then. _catch turns it into the message "boom", and the
		// last then appends "!".
		Promise<Object> p = later((Object) 1, new IllegalStateException("boom"))
				.<Object>then(v -> "not reached")
				.<Object>_catch(e -> ((Exception) e).getMessage())
				.then(v -> v + "!");
		assertEquals("boom!", p.get());
	}

	@Test
	void exceptionInThenRejectsTheChain() {
		Promise<Object> p = later(1, null).then(v -> {
			throw new IllegalArgumentException("bad");
		});
		PromiseGetException e = assertThrows(PromiseGetException.class, p::get);
		assertEquals("bad", e.getCause().getMessage());
	}

	@Test
	void resolverThatNeverAnswersTimesOut() {
		// The resolver never calls resolve or reject, so only timeout(300) can end get, which
		// should throw TimeoutException.
		Promise<Object> p = new Promise<Object>("silent", (resolve, reject) -> {
		}).timeout(300);
		assertThrows(TimeoutException.class, p::get);
	}

	@Test
	@SuppressWarnings("unchecked")
	void raceRejectsWithTheReasonOfTheRejectedPromise() throws Exception {
		// With a single rejected entry, the race must reject with that entry's own reason.
		Promise<Object> raced = Promises.race(later(1, new IllegalStateException("lost")));
		Promise<Object> p = raced.<Object>_catch(e -> "caught " + ((Exception) e).getMessage());
		assertEquals("caught lost", p.get());
	}
}
