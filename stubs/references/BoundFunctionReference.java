package references;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Stand-in alias: Kotlin's bound {@link FunctionReferenceImpl} under a made-up name. */
public abstract class BoundFunctionReference extends FunctionReferenceImpl {

    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
