package pro.calratra.sxyh_market105.base;

import java.util.NoSuchElementException;

/**
 * Holds a reply's data, which may be null (RxJava cannot emit null itself).
 */
public class Optional<M> {
    private final M optional;

    public Optional(M optional) {
        this.optional = optional;
    }

    /**
     * The data; throws when it is null.
     */
    public M get() {
        if (optional == null) {
            throw new NoSuchElementException("No value present");
        }
        return optional;
    }

    /**
     * The data, or null.
     */
    public M getIncludeNull() {
        return optional;
    }
}
