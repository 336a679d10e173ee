/*
 * Holds a static filter builder, a value supplier and a continuation-resume helper.
 * toleranceFilter keeps the sizes within a relative aspect-ratio tolerance and picks the largest
 * by area. get returns the current value of FlagSource. resume turns a task's stored state into
 * either a result or a wrapped failure and passes it to a continuation, optionally running it
 * under that continuation's own thread context.
 */
package app.sequence;

import continuations.ExecutionContext;
import continuations.Resumable;

import eventloop.ContextUpdates;
import eventloop.Task;
import eventloop.ThreadContextGuard;

import failures.FailureFactory;

import flags.FlagSource;

import java.util.List;

import suppliers.Registry;
import suppliers.ValueSupplier;

import threads.DispatchingContinuation;
import threads.ThreadContexts;

import units.NoValue;

public final class AspectRatioSelector implements ValueSupplier {
    public static final AspectRatioSelector INSTANCE = new AspectRatioSelector();

    /**
     * tolerance is relative to the ratio and must be in [0, 1]. Example: ratio 1.3333, tolerance
     * 0.1 gives 0.1334 absolute, so ratios from 1.1999 to 1.4667 pass. If none pass,
     * LargestAreaSelector throws NoSuchElementException.
     */
    public static final FilterAndThen toleranceFilter(float ratio, double tolerance) {
        LargestAreaSelector selector = LargestAreaSelector.INSTANCE;
        FilterAndThen filterAndThen;
        // The negated form also rejects a NaN tolerance, because both comparisons are false for
        // NaN.
        if (!(0.0d <= tolerance && tolerance <= 1.0d)) {
            throw new IllegalArgumentException("Tolerance must be between 0.0 and 1.0.");
        }
        // The 1e-4 slack lets a tolerance of 0 still accept sizes whose float ratio differs from
        // the target only by rounding.
        AspectRatioMatcher matcher = new AspectRatioMatcher(ratio * tolerance + 1.0E-4d, ratio);
        filterAndThen = new FilterAndThen(selector, matcher);
        return filterAndThen;
    }

    @Override
    public Object get() {
        List entries = Registry.entries;
        return FlagSource.INSTANCE.get().getValue();
    }

    public static final void resume(Task task, Resumable continuation, boolean undispatched) {
        // The state is taken once and then read for either an exception or a successful value.
        Object state = task.takeState();
        Throwable exception = task.exceptionalResult(state);
        Object result;
        if (exception != null) {
            // A failure is wrapped by FailureFactory, so the continuation gets one result object
            // whichever way the task ended.
            result = FailureFactory.create(exception);
        } else {
            result = task.successfulResult(state);
        }
        // Undispatched resumption needs a DispatchingContinuation, or the cast throws. Its saved
        // context state is installed on the current thread before the delegate resumes.
        if (undispatched) {
            DispatchingContinuation dispatching = (DispatchingContinuation) continuation;
            Resumable delegate = dispatching.continuation;
            Object contextState = dispatching.contextState;
            ExecutionContext context = delegate.getContext();
            Object oldValue = ThreadContexts.update(context, contextState);
            ThreadContextGuard guard;
            // When update returns NO_ELEMENTS, no guard is made and the finally block always
            // restores.
            if (oldValue != ThreadContexts.NO_ELEMENTS) {
                guard = ContextUpdates.updateUndispatched(delegate, context, oldValue);
            } else {
                guard = null;
            }
            try {
                dispatching.continuation.resume(result);
                NoValue unit = NoValue.INSTANCE;
            } finally {
                // Restore the thread context unless a guard still holds it.
                if (guard == null || guard.release()) {
                    ThreadContexts.restore(context, oldValue);
                }
            }
        } else {
            continuation.resume(result);
        }
    }
}
