/*
 * Runs error handlers in two stages. Throwable handlers turn an exception into a code and message,
 * then code handlers act on that pair. In each stage handlers are tried from the last added to the
 * first, and the stage stops at the first handler returning true. The pair passes between the two
 * stages through the errorCode and errorMessage fields, which stay set between calls.
 */
package com.belrebex.base.core;

import com.belrebex.component.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ErrorHandler2 {
    /**
     * Written by the callback given to throwable handlers. If the accepting handler never calls
     * that callback, the value from an earlier handle call is passed on.
     */
    private int errorCode;

    private String errorMessage;

    private List<CodeHandler> codeHandlers;
    private List<ThrowableHandler> throwableHandlers;

    public ErrorHandler2 addCodeHandler(CodeHandler handler) {
        if (codeHandlers == null) {
            codeHandlers = new ArrayList<>();
        }
        codeHandlers.add(handler);
        return this;
    }

    public ErrorHandler2 addThrowableHandler(ThrowableHandler handler) {
        if (throwableHandlers == null) {
            throwableHandlers = new ArrayList<>();
        }
        throwableHandlers.add(handler);
        return this;
    }


    /**
     * Handled only if a throwable handler maps the error and a code handler then accepts it.
     */
    public boolean handle(Throwable t) {
        boolean isHandled = false;

        boolean isThrowHandler = CollectionUtils.isNotEmptyCollection(throwableHandlers);

        if (isThrowHandler) {
            // Example: with handlers A then B added, B is tried first and A only when B returns
            // false.
            for (int i = throwableHandlers.size() - 1; i >= 0; i--) {
                final ThrowableHandler throwableHandler = throwableHandlers.get(i);
                isHandled = throwableHandler.handle(t, (code, message) -> {
                    errorCode = code;
                    errorMessage = message;
                });
                if (isHandled) {
                    break;
                }
            }
        }

        boolean isCodeHandled = false;
        // Code handlers run only after a throwable handler returned true; with no code handlers
        // the result is false.
        if (isHandled && CollectionUtils.isNotEmptyCollection(codeHandlers)) {
            for (int j = codeHandlers.size() - 1; j >= 0; j--) {
                final CodeHandler codeHandler = codeHandlers.get(j);
                isCodeHandled = codeHandler.handle(errorCode, errorMessage);
                if (isCodeHandled) {
                    break;
                }
            }
        }
        return isHandled && isCodeHandled;
    }

    public interface CodeHandler {
        boolean handle(Integer errorCode, String errorMessage);
    }

    public interface ThrowableHandler {
        boolean handle(Throwable t, com.annimon.stream.function.BiConsumer<Integer, String> errorCallback);
    }
}
