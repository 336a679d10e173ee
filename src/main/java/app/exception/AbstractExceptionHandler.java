package app.exception;

import eventloop.c1_2;
import eventloop.f0_2;

/**
 * Abstract base type combining {@link c1_2} with {@link f0_2}.
 */
public abstract class AbstractExceptionHandler extends c1_2 implements f0_2 {}
