package common.base.util.function;

/**
 * Tells whether a value is acceptable: false for an invalid one.
 */
public interface Validator<T> {

    boolean validate(T t);
}
