package framework.util.result;

/**
 * The result of a call that may carry no data: success() holds none, ofNullable(value) holds the
 * value when there is one.
 */
public class ResultUtil<T> {
    private final T data;

    private ResultUtil(T data) {
        this.data = data;
    }

    public static <T> ResultUtil<T> success() {
        return new ResultUtil<>(null);
    }

    public static <T> ResultUtil<T> ofNullable(T data) {
        return new ResultUtil<>(data);
    }

    public boolean hasData() {
        return data != null;
    }

    public T getData() {
        return data;
    }
}
